/*
 * Touch listener that, while the "is_start" preference reads "1", calls the fragment's
 * refreshMallData on each press and each move, so start() runs again for every such event.
 */
package com.ih.coffee.act;

import com.ih.impl.util.LogUtil;
import android.view.MotionEvent;
import android.view.View;

import com.ih.impl.util.PrefsUtil;

class MallTouchListener implements android.view.View.OnTouchListener
{
    final MallBaseFragment fragment;

    MallTouchListener(MallBaseFragment fragment1)
    {
        fragment = fragment1;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch(event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if(PrefsUtil.getString(fragment.getActivity(), "is_start").equals("1"))
                {
                    fragment.refreshMallData();
                }
                LogUtil.log("DemoTest", "FragmentMallBase  onTouchEvent--");
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after this listener.
        return false;
    }
}
