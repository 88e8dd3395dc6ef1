/*
 * Moves the transfer content by reposting itself on the activity handler until the duration has
 * passed. It then fixes the content's top margin for search or normal mode.
 */
package com.ih.paywallet.act;

import android.widget.RelativeLayout;

import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.util.DialogUtil;

class PayTransferScrollRunnable implements Runnable {

	final float duration;
	final long startTime;
	final float speed;
	final  Pay_Transfer transfer;

	PayTransferScrollRunnable(
			Pay_Transfer pay_Transfer, float df, long l, float velocity) {
		transfer=pay_Transfer;
		duration=df;
		startTime=l;
		speed=velocity;
	}

	// Moves the content step by step until the duration has elapsed, then fixes its top margin.
	@Override
  public void run()
  {
      long now = System.currentTimeMillis();
      // Elapsed time is capped at duration, so the final step lands exactly on speed times
      // duration.
      float elapsedTime = Math.min(duration, (float)(now - startTime));
      // Only the change since the last frame is applied, with _dy holding the total so far.
      // Example: with speed 0.5 and duration 300, the content moves 50 at 100 ms, 75 more at 250
      // ms and 25 more at the end, 150 in all.
      transfer.postTranslate(0, speed * elapsedTime - transfer._dy);
      transfer._dy = speed * elapsedTime;
      
      if (elapsedTime < duration) {
          transfer.mHandler.post(this);
      }else{
      	RelativeLayout.LayoutParams params =  (android.widget.RelativeLayout.LayoutParams) transfer.contentView.getLayoutParams();
          if(transfer.inSearch){            
            // Search mode keeps the content raised by 50 dp.
            params.topMargin=-DialogUtil.dpToPx(transfer, 50);
          }else{           
            params.topMargin=0;
          }          
        transfer.contentView.setLayoutParams(params);
      }
  }
	
}
