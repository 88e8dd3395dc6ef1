/*
 * Shows a static description screen from the app_describe_act layout under a fixed header title.
 */
package com.ih.coffee.login;

import android.os.Bundle;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;

public class AppDiscreteAct extends OF_AppFrameAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_describe_act);
        _setHeaderTitle("小付通行证");
    }
}
