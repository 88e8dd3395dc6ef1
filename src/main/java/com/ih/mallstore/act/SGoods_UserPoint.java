/*
 * Shows the user's points: the header reads "我的积分" and pointText gets the "myPoint" string passed
 * in the starting intent.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.os.Bundle;
import android.widget.TextView;

public class SGoods_UserPoint extends SMallAppFrameAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_point);
        _setHeaderTitle("我的积分");
        init();
    }

    private void init() {
        ((TextView) findViewById(R.id.pointText)).setText(getIntent().getStringExtra("myPoint"));
    }

}
