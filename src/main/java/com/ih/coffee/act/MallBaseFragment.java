/*
 * Base fragment that lets a root view report touches through MallTouchListener, which calls back
 * into refreshMallData to get a TimerUtil instance for the host activity and start it.
 */
package com.ih.coffee.act;

import android.support.v4.app.Fragment;
import android.view.View;

import com.ih.impl.util.TimerUtil;
import com.ih.impl.util.LogUtil;

public class MallBaseFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
    }

    public void registerTouchListener(View rootView) {
        LogUtil.log("DemoTest", "FragmentMallBase  onTouchEvent--注册回调");
        rootView.setOnTouchListener(new MallTouchListener(this));
    }

    final void refreshMallData() {
        TimerUtil impl = TimerUtil.getInstance(getActivity(), 5);
        impl.start();
    }
}
