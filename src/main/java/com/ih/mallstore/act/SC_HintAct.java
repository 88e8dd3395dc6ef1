/*
 * Shows the service agreement screen: it inflates the sc_hint layout and sets the header title to
 * 服务协议.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.os.Bundle;


public class SC_HintAct extends SMallAppFrameAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_hint);
        initView();
    }

    private void initView() {
        _setHeaderTitle("服务协议");
    }

}
