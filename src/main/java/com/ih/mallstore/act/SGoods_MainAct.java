/*
 * Hosts the mall's goods screens in one activity by swapping fragments into mainFrame: a category
 * home, a sub-category selector, a goods grid, and side pages for scanning, the cart and search.
 * Two counters steer it: goodStatue records depth inside the category flow and pageStatue which
 * side page is shown, while posList keeps the positions tapped so deeper pages get their path and
 * back presses can pop it. Intent extras either open a list page at once or ask for the cart or
 * scan page, which onResume applies through goSubPage. On creation it stores a placeholder search
 * hint and requests search notices; on destroy it writes the cart and recent lists to storage.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;
import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.bean.SaveData;

import java.util.ArrayList;

public class SGoods_MainAct extends SMallAppFrameAct {

    private View view;
    private TextView cartNum;
    RelativeLayout selectorlayout;
    TextView titletext; // 页面标题

    TextView cartbtn; // 购物车

    TextView scanbtn; // 扫码

    TextView goodbtn; // 商品搜索

    TextView homeBtn; // 主页按钮

    /**
     * Values used here are 0 for the category home (toTotalCategory), 1 for the sub-category
     * selector (toSubCategory) and 2 for the goods grid (toGoodsList); setBack reads it only while
     * pageStatue is 0.
     */
    int goodStatue = 0; // 当前显示的分类页面

    /**
     * 0 means the category flow is showing; goSubPage builds the scan page for 2 and the cart for
     * 3, and onResume calls goSubPage for any value other than 0 and 1.
     */
    int pageStatue = 0; // 当前显示的主页面

    /**
     * Cleared by onActivityResult when request 0 returns result 1, so the next onResume skips the
     * toCart/toQrcode intent checks once and keeps pageStatue at 3; that onResume sets it back to
     * true.
     */
    private boolean isOnResume = true;

    ImageButton app_home;
    private ImageButton app_back; // 返回按钮
    Fragment mainPage = null; // 主页面
    private boolean isfirst = true;
    private FrameLayout frame; // 主页面框架
    FragmentManager fragmentMgr; // fragment管理器
    private String title = "";
    private ListView categorylist; // 分类列表
    private int position;
    /**
     * Works as a stack of the tapped positions: toSubCategory and toGoodsList push, setBack pops,
     * and each new page receives it under "posList".
     */
    ArrayList<Integer> posList = new ArrayList<Integer>(); // 已抵达的位置列表

    // 选择器的dialog
    com.ih.mallstore.view.SelectorDialog dialog;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        com.ih.paywallet.view.StatusBarUtil.setStatusBarColor2(this, getResources().getColor(R.color.status_bar));

        setContentView(R.layout.goods_main);
        initView();
        fragmentMgr = getSupportFragmentManager();
        // "card" and "slide" both open GridListFragment and "list" opens CategoryGoodsFragment;
        // the intent's cate_id is forwarded to the chosen page.
        if (getIntent().hasExtra("listType")) {
            String listType = getIntent().getStringExtra("listType");

            FragmentTransaction ft = fragmentMgr.beginTransaction();
            if (listType.equals("card")) {
                mainPage = new GridListFragment();
            } else if (listType.equals("list")) {
                mainPage = new CategoryGoodsFragment();
            } else if (listType.equals("slide")) {
                mainPage = new GridListFragment();
            }
            Bundle b = new Bundle();
            b.putString("cate_id", getIntent().getStringExtra("cate_id"));
            mainPage.setArguments(b);
            _setHeaderTitle("列表");
            ft.replace(R.id.mainFrame, mainPage);
            ft.commit();
        } else if (getIntent().hasExtra("toQrcode") || getIntent().hasExtra("toCart")) {

        } else
            toTotalCategory(true);
        initHandler();
    }

    com.ih.mallstore.handler.MallStoreRequest goodhandler;

    private void initHandler() {
        // Search notice results are delivered to SearchHintHandler.
        goodhandler = new com.ih.mallstore.handler.MallStoreRequest(this, new SearchHintHandler(this, this));

        // The search screens treat this value as no hint, so a hint from earlier is not shown
        // while loadSearchNotices runs.
        PrefsUtil.putString(getApplicationContext(), "search_hint", "___no_data___");
        goodhandler.loadSearchNotices();
    }

    // 初始化View
    private void initView() {
        view = findViewById(R.id.headerArea);
        view.setOnClickListener(listener);
        cartNum = (TextView) findViewById(R.id.cartNum);
        selectorlayout = (RelativeLayout) findViewById(R.id.selectorLayout);
        titletext = (TextView) findViewById(R.id.titleText);
        titletext.setText("分类");
        frame = (FrameLayout) findViewById(R.id.mainFrame);
        cartbtn = (TextView) findViewById(R.id.cartBtn);
        scanbtn = (TextView) findViewById(R.id.scanBtn);
        goodbtn = (TextView) findViewById(R.id.goodBtn);
        homeBtn = (TextView) findViewById(R.id.homeBtn);
        findViewById(R.id.categoryBtn).setOnClickListener(lister);
        cartbtn.setOnClickListener(lister);
        scanbtn.setOnClickListener(lister);
        goodbtn.setOnClickListener(lister);
        homeBtn.setOnClickListener(lister);

        app_home = (ImageButton) findViewById(R.id.appHome);
        app_home.setImageResource(R.drawable.app_home_icon);
        app_home.setOnClickListener(listener);
        app_back = (ImageButton) findViewById(R.id.appBack);
        app_back.setOnClickListener(listener);
        homeBtn.setSelected(true);
    }

    // 设定Title文字
    public void setTitle(String text) {
        titletext.setText(text);
    }

    // 跳到产品分类首页
    public void toTotalCategory(boolean isRefresh) {
        _setHeaderGone();
        FragmentTransaction ft = fragmentMgr.beginTransaction();
        mainPage = new SearchHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRefresh", isRefresh);
        bundle.putString("cate_id", getIntent().getStringExtra("cate_id"));
        bundle.putBoolean("fromAct", true);
        mainPage.setArguments(bundle);
        app_home.setImageResource(R.drawable.app_home_category_icon);
        if (pageStatue != 0)
            ft.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit);
        ft.replace(R.id.mainFrame, mainPage);
        ft.commit();
        goodStatue = 0;
    }

    // 跳到子分类列表页
    public void toSubCategory(int category, boolean isBack) {
        if (!isBack) posList.add(Integer.valueOf(category));
        FragmentTransaction ft = fragmentMgr.beginTransaction();
        mainPage = new CategorySelectorFragment();
        Bundle b = new Bundle();
        b.putIntegerArrayList("posList", posList);
        mainPage.setArguments(b);
        app_home.setImageResource(R.drawable.app_home_category_icon);
        ft.replace(R.id.mainFrame, mainPage);
        ft.commit();
        goodStatue = 1;

    }

    // 跳到商品展示页
    public void toGoodsList(int category, int sub, boolean isBack) {
        if (!isBack) {
            if (category != -1) // 将一级分类点击事件添加到已走过列表
                posList.add(Integer.valueOf(category));
            if (sub != -1) // 将二级分类点击事件添加到已走过列表
                posList.add(Integer.valueOf(sub));
        }
        FragmentTransaction ft = fragmentMgr.beginTransaction();
        mainPage = new GridListFragment();
        Bundle b = new Bundle();
        b.putIntegerArrayList("posList", posList);
        mainPage.setArguments(b);
        app_home.setImageResource(R.drawable.app_home_page_icon);
        ft.replace(R.id.mainFrame, mainPage);
        ft.commit();
        goodStatue = 2;
    }

    // 侧边栏标签图标置灰
    protected void setUnselected() {
        cartbtn.setSelected(false);
        scanbtn.setSelected(false);
        goodbtn.setSelected(false);
        homeBtn.setSelected(false);
    }

    // 侧边栏标签点击监听器
    View.OnClickListener lister = new TabClickListener(this);

    View.OnClickListener listener = new MainClickListener(this);

    com.ih.mallstore.util.Callback cb = new EmptyCallback(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.log("test", "requestCode = " + requestCode + " resultCode = " + resultCode);
        if (requestCode == 0 && resultCode == 1) {
            pageStatue = 3;
            isOnResume = false;
        }
        if (requestCode == 1 && resultCode == 1) { // qrcode success
            Intent qrintent = new Intent(this, SGoods_DetailAct.class);
            qrintent.putExtra("code", data.getStringExtra("id"));
            com.ih.mallstore.util.AppUtils.saveProduceCodeTmp(getApplicationContext());
            startActivityForResult(qrintent, 0);
        }
    }

    /**
     * The badge shows the sum of getNum over MallData.cart, e.g. lines with 2 and 3 items show
     * "5"; it is hidden when the cart is null or empty or the sum is not positive.
     */
    public void refreshPrice() {
        if (MallData.cart != null && MallData.cart.size() > 0) {
            int nums = 0;
            for (int i = 0; i < MallData.cart.size(); i++) {
                nums += MallData.cart.get(i).getNum();
            }
            if (nums > 0) {
                cartNum.setVisibility(View.VISIBLE);
                cartNum.setText("" + nums);
            } else
                cartNum.setVisibility(View.GONE);
        } else
            cartNum.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshPrice();
        if (isOnResume) {
            if (getIntent().hasExtra("toCart")) {
                if (getIntent().getBooleanExtra("toCart", false))
                    pageStatue = 3;
                getIntent().putExtra("toCart", false);
            } else if (getIntent().hasExtra("toQrcode")) {
                if (getIntent().getBooleanExtra("toQrcode", false))
                    pageStatue = 2;
                getIntent().putExtra("toQrcode", false);
            }
        } else
            isOnResume = true;

        if (pageStatue != 0 && pageStatue != 1)
            goSubPage();
        LogUtil.log("test", "requestCode onResume");
    }

    /**
     * Rebuilds the side page for the current pageStatue and clears the other tabs' selected state
     * first.
     */
    private void goSubPage() {
        FragmentTransaction ft = fragmentMgr.beginTransaction();
        setUnselected();
        if (pageStatue == 2) {
            _setHeaderVisible();
            scanbtn.setSelected(true);
            app_home.setImageResource(R.drawable.app_home_page_icon);
            mainPage = new BrowseFragment();
            titletext.setText("拍购");
        } else if (pageStatue == 3) {
            _setHeaderVisible();
            cartbtn.setSelected(true);
            mainPage = new com.ih.mallstore.yoox.CartFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("PaddingBottom", true);
            mainPage.setArguments(bundle);
            app_home.setImageResource(R.drawable.app_home_page_icon);
            titletext.setText("购物车");
            // The cart page can change item counts, so the badge is recomputed whenever it opens.
            refreshPrice();
        } else if (pageStatue == 1) {
            pageStatue = 1;
            _setHeaderGone();
            goodbtn.setSelected(true);
            mainPage = new SGoods_SearchFrg();
        }
        // Every side page ends with the page icon, overriding the icon set inside the branches.
        app_home.setImageResource(R.drawable.app_home_page_icon);
        ft.replace(R.id.mainFrame, mainPage);
        // This runs from onResume, where commit would throw if the state had already been saved;
        // commitAllowingStateLoss does not.
        ft.commitAllowingStateLoss();
    }

    // 拦截返回键，按下时交由setBack处理
    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        // Both the down and up events of the back key are consumed, but setBack runs only on the
        // down event, so one press moves back one step.
        if (KeyEvent.KEYCODE_BACK == ev.getKeyCode()) {
            if (ev.getAction() == KeyEvent.ACTION_DOWN) {
                setBack();
            }
            return true;
        } else {
            return super.dispatchKeyEvent(ev);
        }
    }

    /**
     * In the category flow, the home page finishes the activity, and the selector or grid pops
     * posList: with one entry left it clears it and returns to the home without refresh, otherwise
     * it removes the last entry and reopens the selector. Example: [3] returns to the home; [3, 5]
     * becomes [3] on the selector. From any side page back finishes the activity.
     */
    final void setBack() {
        if (pageStatue == 0) {
            switch (goodStatue) {
            case 0:
                finish();
                break;
            case 1:
            case 2:
                if (posList.size() == 1) {
                    posList.clear();
                    toTotalCategory(false); // 回到分类页
                } else {
                    posList.remove(posList.size() - 1);
                    toSubCategory(-1, true); // 回到子分类
                }
            }
        } else
            finish();
    }

    @Override
    protected void onDestroy() {
        // The cart and recent lists are written out before the activity is torn down.
        saveCartData();
        super.onDestroy();
    }

    /**
     * Both lists are wrapped in one SaveData and stored under the key "StoreMallData" through
     * DataStorage.
     */
    final void saveCartData() {
        // 当销毁时，将当前 ArrayList 保存到文件中
        SaveData saveData = new SaveData();
        saveData.setCart(MallData.cart);
        saveData.setRecent(MallData.recent);
        com.ih.mallstore.util.DataStorage.saveObject(saveData, "StoreMallData", this);
    }
}
