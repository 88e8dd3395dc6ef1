/*
 * Countdown for a verification-code button. On each tick the TextView becomes unclickable and
 * shows the remaining seconds on a hard_gray background with light_gray text. onFinish makes it
 * clickable again, shows the retry text and swaps the two colours back. The caller still has to
 * call start().
 */
package com.ih.coffee.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.ih.coffee.R;

public class VerifyCodeTimer extends CountDownTimer {

    private TextView tv_vertify_code;
    private Context context;

   public  VerifyCodeTimer(Context context,long millisInFuture, long countDownInterval,TextView tv_vertify_code) {
        super(millisInFuture, countDownInterval);
        this.tv_vertify_code = tv_vertify_code;
        this.context=context;
    }

    @Override
    public void onFinish() {
        tv_vertify_code.setText("重新获取验证码");
        tv_vertify_code.setClickable(true);
        tv_vertify_code.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
        tv_vertify_code.setTextColor(context.getResources().getColor(R.color.hard_gray));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tv_vertify_code.setClickable(false);
        // Integer division truncates, so 59500 ms left shows 59.
        tv_vertify_code.setText(millisUntilFinished/1000+"秒后可重新发送");
        tv_vertify_code.setBackgroundColor(context.getResources().getColor(R.color.hard_gray));
        tv_vertify_code.setTextColor(context.getResources().getColor(R.color.light_gray));
    }
}
