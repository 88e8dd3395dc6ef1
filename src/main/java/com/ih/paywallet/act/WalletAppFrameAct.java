/*
 * Base wallet screen that wraps every subclass page in a shared frame with a header bar holding a
 * back button, a title and a home button. onCreate installs the frame and styles the header from
 * saved preferences. The overridden setContentView then inflates subclass layouts into the frame's
 * content area, so subclasses may call it only after super.onCreate. Fragments can be swapped into
 * that same area on a back stack, and both the back key and the header back button pop it,
 * finishing the screen once one entry or none is left. getResources pins the font scale.
 */
package com.ih.paywallet.act;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.impl.callback.HttpCallback;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.view.StatusBarUtil;

import java.util.Timer;

/**
 * 带标题栏（返回、首页按钮和标题）的基础Activity，页面内容加载到框架布局中
 */
public abstract class WalletAppFrameAct extends FragmentActivity implements HttpCallback {

	protected final static int Menu_ItemId_Exit = Integer.MIN_VALUE;
	private static Timer timer;
	/**
	 * Holds the last fragment passed to toNextFragement or addNextPage; popping the back stack
	 * does not change it.
	 */
	public Fragment curFragment;
    private NavClickListener listener;
	/**
	 * 标题栏按钮
	 */
	ImageButton app_home, app_back;
    LinearLayout headerLayout;
    TextView header_title;
    private boolean flag = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// After the parent's setup, the frame layout is set through FragmentActivity's own
		// setContentView, because this class's override adds views into app_frame_content, which
		// exists only once that frame layout is set.
		super.onCreate(savedInstanceState);

        // 改变系统通知栏颜色
        StatusBarUtil.setStatusBarColor2(this, getResources().getColor(R.color.status_bar));

		// 加载框架布局
		WalletAppFrameAct.super.setContentView(R.layout.app_frame);
        
        /**
         * 设置左右监听
         */
        listener = new NavClickListener();
        // 右侧
        app_home = (ImageButton) findViewById(R.id.app_home);
        app_home.setOnClickListener(listener);
        // 左侧
        app_back = (ImageButton) findViewById(R.id.app_back);
        app_back.setOnClickListener(listener);
        // 主体标题文本框
        header_title = (TextView) findViewById(R.id.header_title);
        // 标题栏整体背景
        headerLayout = (LinearLayout) findViewById(R.id.header_layout);
        // A stored 0 counts as unset and keeps the layout's own colour, so a stored colour of 0
        // (fully transparent black) cannot be applied.
        int headerColor = PrefsUtil.getInt(this, "header_layout_color", 0);
        if (headerColor != 0) {
            headerLayout.setBackgroundColor(headerColor);
        }
        // 标题文本颜色
        headerColor = PrefsUtil.getInt(this, "header_title_color", 0);
        if (headerColor != 0) {
            header_title.setTextColor(headerColor);
        }
        // 首页按钮图标
        int iconId = PrefsUtil.getInt(this, "app_home_icon", 0);
        if (iconId != 0) {
            app_home.setImageResource(iconId);
        }
        // 返回按钮图标
        iconId = PrefsUtil.getInt(this, "app_back_icon", 0);
        if (iconId != 0) {
            app_back.setImageResource(iconId);
        }

	}
	
	// 设置左侧返回监听
	protected void _setLeftBackListener(View.OnClickListener listener) {
		// Replaces the shared NavClickListener, so the back-stack popping and finishing it did
		// stop unless the new listener does them.
		ImageButton app_back = (ImageButton) this.findViewById(R.id.app_back);
		app_back.setOnClickListener(listener);
	}
	
	@Override 
	public void setContentView(int resId) {
        // Inflating with a null parent drops the root's own layout params, which are replaced by
        // MATCH_PARENT in both directions. Index -1 appends, so a second call stacks another
        // layout on top instead of replacing the first.
        LayoutInflater inflater  = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View parent = inflater.inflate(resId, null);
		FrameLayout flc = (FrameLayout) findViewById(R.id.app_frame_content);
        flc.addView(parent, -1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
	
	// 设置主体title文字
	public void _setHeaderTitle(String txt) {
        this.header_title.setVisibility(View.VISIBLE);
        this.header_title.setText(txt);
	}
	
	// 设置标题部分可见
	protected View _setHeaderVisible() {
        LinearLayout headerLayout = (LinearLayout) this.findViewById(R.id.header_layout);
        headerLayout.setVisibility(View.VISIBLE);
        return headerLayout;
    }
	
	// 设置标题部分GONE
	protected View _setHeaderGone() {
	    this.headerLayout.setVisibility(View.GONE);
	    return this.headerLayout;
	}
	
	// 设置标题部分背景图片
    protected View _setHeaderBackground(int bgResId) {
       this.headerLayout.setBackgroundResource(bgResId);
       return this.headerLayout;
    }
	
		// ---- left ----
	protected void _setLeftBackGone() {
		ImageButton app_back = (ImageButton) this.findViewById(R.id.app_back);
		// INVISIBLE rather than GONE keeps the button's space, so the rest of the header does not
		// shift.
		app_back.setVisibility(View.INVISIBLE);
		flag = true;
	}
		// ---- right -----
	protected void _setRightHomeGone() {
		ImageButton app_home = (ImageButton) this.findViewById(R.id.app_home);
		app_home.setVisibility(View.INVISIBLE);
	}

    protected void _setRightHome(int iconResId, View.OnClickListener listener) {
        ImageButton btn = (ImageButton) this.findViewById(R.id.app_home);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(listener);
        btn.setImageResource(iconResId);
    }

    // 设置右侧按钮
    protected void _setRightTxt(String txt, View.OnClickListener listener) {
		TextView btn = (TextView) this.findViewById(R.id.header_right_txt);
		btn.setVisibility(View.VISIBLE);
		// The text button takes the home button's place, so the home icon is hidden.
		app_home.setVisibility(View.INVISIBLE);
		btn.setOnClickListener(listener);
		btn.setText(txt);
	}

    public void _setRightHomeMenu() {
                _setRightHome(R.drawable.header_menu, new WalletAppFrameSettingsClickListener(this));
    }

    // 短暂提示
    protected void _setShowToast(String msg) {
        DialogUtil.showToast(this, msg);
    }

	//供继承类重写的方法
	protected void clickShow() {
		
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}
	
	@Override
	protected void onResume() {
		super.onResume();
        // Runs on every resume, before any subclass code placed after super.onResume().
        CommonUtils.initImageLoader(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 自下而上的动画显示
	 * @param view
	 */
	public void ViewAnimationTop(View view){
		// Slides the view up from half its own height below its place to its place in 300 ms.
		// fillAfter keeps it at the end position once the animation stops.
		AnimationSet animationset = new AnimationSet(true);
		TranslateAnimation translateanimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
				TranslateAnimation.RELATIVE_TO_SELF, 0.5F,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0F);
		translateanimation.setDuration(300);
		animationset.addAnimation(translateanimation);
		animationset.setFillAfter(true);
		view.startAnimation(animationset);
		animationset.setAnimationListener(new TopSlideAnimationListener(this));
	}
	
	public void BtnAnimationIn(View view){
		AnimationSet animationset = new AnimationSet(true);
		// Slides the view in horizontally from two of its own widths to the right, over 300 ms.
		TranslateAnimation translateanimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 2.0F,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0F);
		translateanimation.setDuration(300);
		animationset.addAnimation(translateanimation);
		animationset.setFillAfter(true);
		view.startAnimation(animationset);
		animationset.setAnimationListener(new InSlideAnimationListener(this));
	}

    @Override
    public void httpCallback(String tag, String response) {

    }
	
    /* 换页 */

    /**
     * fragment 加载方法
     *      直接替换原来页面
     *
     * @param fragment
     * @param bundle
     */
    public void toNextFragement(Fragment fragment, Bundle bundle) {
        // replace removes whatever fragments sit in the content area. Because the transaction is
        // on the back stack, popping it puts them back.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft;
        curFragment = (Fragment) fragment;
        ft = fm.beginTransaction();
        // Arguments are attached before the transaction is built; the support library may reject
        // setArguments on a fragment that is already in use.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        ft.replace(R.id.app_frame_content, curFragment);
        // 在后退操作时，实际上是在根据维护的Fragment队列，依次remove掉最后一个fragment
        // 使新的最后一个fragment变为可见。所以它没有逻辑额外的逻辑，只是可见性以及生命周期的方法被弹出的fragment调用而已。
        // 将当前事务添加到了回退栈中，这样按返回键的时候就会回到上一步
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * 添加fragment到栈中并进行显示
     *
     * @param fragment
     * @param bundle
     */
    public void addNextPage(Fragment fragment, Bundle bundle) {
        FragmentManager fm = getSupportFragmentManager();
        curFragment = fragment;
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentTransaction ft = fm.beginTransaction();
        // add keeps earlier fragments in the content area beneath the new one. They stay attached
        // and can show through wherever the new page draws nothing.
        ft.add(R.id.app_frame_content, curFragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * 返回到已经加载完全的第一个页面
     */
    public void showHome(){
        FragmentManager fm = getSupportFragmentManager();
        // Index 1 is the second back stack entry, and popping it inclusively leaves only the first
        // page. With fewer than two entries, the first page is already showing.
        if (fm.getBackStackEntryCount() < 2) {
            return;
        }
        // Example: with pages A, B, C and D on the stack (count 4), entry 1 is B. Popping it
        // inclusively removes B, C and D and leaves A.
        int id = fm.getBackStackEntryAt(1).getId();
        fm.popBackStack(id,FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

	@Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // Popping the last entry would leave the content area empty, so with one entry or none the
        // screen closes instead.
        if (fm == null || fm.getBackStackEntryCount() <= 1) {
        	finish();
        }else{
            fm.popBackStack();// 返回（弹出）栈顶（最上面）Fragment对象
        }
    }

    // 新的标题显示
    public void setTitleButton(boolean back,boolean home){
        if(back){
            app_back.setVisibility(View.VISIBLE);
        }else{
            app_back.setVisibility(View.INVISIBLE);
        }
        if(home){
            app_home.setVisibility(View.VISIBLE);
        }else{
            app_home.setVisibility(View.INVISIBLE);
        }
    }

    //软键盘取消
    public void KeyBoardCancle() {
        //关闭软键盘
        View view = getWindow().peekDecorView();
        // peekDecorView returns null until the window's decor view exists, and without it there is
        // no window token to hide the keyboard from.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 屏蔽字体大小设置
     * @return
     */
    @Override
    public Resources getResources() {
        // setToDefaults gives a font scale of 1, and updateConfiguration applies it to the shared
        // Resources on every call, so text sizes ignore the system font size. onCreate already
        // reaches this through getColor, before any layout is inflated.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 事件监听类，主要监听返回、首页事件
     *
     */
    private final class NavClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id ==R.id.app_home) {
                CommonUtils.startHomeActivity(WalletAppFrameAct.this);
            }else if(id == R.id.app_back){
                // Works like onBackPressed, except that it hides the soft keyboard before
                // finishing. The home branch above hands off to CommonUtils.startHomeActivity.
                FragmentManager fm = getSupportFragmentManager();
                if (fm == null || fm.getBackStackEntryCount() <= 1) {
                    KeyBoardCancle();
                    finish();
                }else{
                    fm.popBackStack();// 返回（弹出）栈顶（最上面）Fragment对象
                }
            }
        }

    }
}
