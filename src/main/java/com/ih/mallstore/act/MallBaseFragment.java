/*
 * Base fragment that, on every resume, starts a timer task through TimerUtil when the "is_start"
 * preference equals "1". It also offers a helper that installs a FragmentTouchListener on a view.
 */
package com.ih.mallstore.act;

import android.support.v4.app.Fragment;
import android.view.View;

import com.ih.impl.util.TimerUtil;
import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;

/**
 * Fragment基类
 */
public class MallBaseFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        // The flag is read on each resume, so the timer can start again each time the fragment
        // returns to the foreground.
        String is_start = PrefsUtil.getString(getActivity(), "is_start");
        if (is_start.equals("1")) {
            /*
			 * 启动数据任务
			 */
            getRetailCategory();
            LogUtil.log("DemoTest", "FragmentMallBase small is_start");
        }
    }

    public void setTouchListener(View view) {
        LogUtil.log("DemoTest", "FragmentMallBase  onTouchEvent--" + "注册回调");
        // The listener receives this fragment, so touches on the view are reported back to it.
        view.setOnTouchListener(new FragmentTouchListener(this));
    }

    void getRetailCategory() {
        // The timer starts at once on the calling thread, which is the main thread during
        // onResume.
        TimerUtil.getInstance(getActivity(), 5).start();
    }
}
