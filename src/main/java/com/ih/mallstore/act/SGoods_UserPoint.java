package com.ih.mallstore.act;

import android.os.Bundle;
import android.widget.TextView;

public class SGoods_UserPoint extends SMallAppFrameAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ih.mallstore.AppResources.LayoutRes.userPoint);
        _setHeaderTitle("我的积分");
        init();
    }

    /**
     * Shows the "myPoint" extra exactly as passed; without it the text stays empty.
     */
    private void init() {
        ((TextView) findViewById(com.ih.mallstore.AppResources.IdRes.pointText)).setText(getIntent().getStringExtra("myPoint"));
    }

}
