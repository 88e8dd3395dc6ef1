/*
 * Touch listener for a mall fragment that, on press and on release, calls the fragment's
 * getRetailCategory when the stored preference is_start equals "1", and logs the event. It returns
 * false so the touch is not consumed and the view's own handling still runs.
 */
package com.ih.mallstore.act;

import android.view.MotionEvent;
import android.view.View;

import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;

class FragmentTouchListener implements View.OnTouchListener {
    final MallBaseFragment fragment;

    FragmentTouchListener(MallBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Move, cancel and all other actions fall through the switch with no effect.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This check runs on both press and release, so one tap restarts the timer
                // twice.
                if(PrefsUtil.getString(fragment.getActivity(), "is_start").equals("1")){
                    fragment.getRetailCategory();
                }
                LogUtil.log("DemoTest", "FragmentMallBase  onTouchEvent--");
                break;
            case MotionEvent.ACTION_UP:
                if(PrefsUtil.getString(fragment.getActivity(), "is_start").equals("1")){
                    fragment.getRetailCategory();
                }
                LogUtil.log("DemoTest", "FragmentMallBase  onTouchEvent--");
                break;
        }

        return false;
    }
}
