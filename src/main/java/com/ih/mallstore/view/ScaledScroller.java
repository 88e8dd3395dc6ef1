package com.ih.mallstore.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller can be set scale after construction.
 * <p/>
 * Note : it should be called before calling startScroll method
 */
public class ScaledScroller extends Scroller {

  private double durationScale = 1.0;

  public ScaledScroller(Context context) {
    super(context);
  }

  public ScaledScroller(Context context, Interpolator interpolator) {
    super(context, interpolator);
  }

  /**
   * Set scale
   *
   * @param scale : 0.0~1.0 : fast 1.0~ : slow
   */
  public void setDurationScale (double scale) {
    durationScale = scale;
  }

  @Override
  public void startScroll(int startX, int startY, int dx, int dy, int duration) {
    // The scaled duration is truncated toward zero: 250 ms at scale 0.5 gives 125, and at 1.5
    // gives 375. A scale set after this call affects only later scrolls.
    super.startScroll(startX, startY, dx, dy, (int)(duration * durationScale));
  }

}
