package com.ih.mallstore.yoox;

import android.os.Handler;
import android.os.Message;

/**
 * Drives an alpha animation for IndexScroller. State 1 fades in, 2 is held, 3 fades out and 0
 * stops.
 */
class IndexScroller$1
  extends Handler
{
  final IndexScroller scroller;

  IndexScroller$1(IndexScroller scroller)
  {
    this.scroller = scroller;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    super.handleMessage(message);
    switch (this.scroller.state)
    {
    case 1: 
      // fading in
      this.scroller.alpha = (float)(this.scroller.alpha + (1.0F - this.scroller.alpha) * 0.2D);
      if (this.scroller.alpha > 0.9D)
      {
        this.scroller.alpha = 1.0F;
        this.scroller.setState(2);
      }
      this.scroller.listView.invalidate();
      this.scroller.scheduleFade(10L);
      break;
    case 2: 
      // State 2 switches to fade-out as soon as its message arrives.
      this.scroller.setState(3);
      break;
    case 3: 
      // fading out
      this.scroller.alpha = (float)(this.scroller.alpha - this.scroller.alpha * 0.2D);
      if (this.scroller.alpha < 0.1D)
      {
        this.scroller.alpha = 0.0F;
        this.scroller.setState(0);
      }
      this.scroller.listView.invalidate();
      // This step runs even after state 0 is set; the next message falls through to default and
      // the loop ends.
      this.scroller.scheduleFade(10L);
      break;
    default: 
      break;
    }
  }
}
