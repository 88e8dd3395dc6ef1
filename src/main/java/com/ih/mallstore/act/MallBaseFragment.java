package com.ih.mallstore.act;

import android.support.v4.app.Fragment;
import android.view.View;

import com.ih.impl.util.ActionLauncher;
import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;

/**
 * Fragment基类
 */
public class MallBaseFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        String is_start = PrefsUtil.getString(getActivity(), "is_start");
        // Only the exact stored value "1" starts the data task, and it is checked again on every
        // resume.
        if (is_start.equals("1")) {
            /*
			 * 启动数据任务
			 */
            startTask();
            LogUtil.debug("DemoTest", "FragmentMallBase small is_start");
        }
    }

    public void setTouchListener(View view) {
        LogUtil.debug("DemoTest", "FragmentMallBase  onTouchEvent--" + "注册回调");
        view.setOnTouchListener(new FragmentTouchListener(this));
    }

    private void startTask() {
        // The returned Runnable runs at once on the calling thread, which is the main thread
        // during onResume.
        Runnable run = ActionLauncher.start(getActivity(), 5);
        run.run();
    }
}
