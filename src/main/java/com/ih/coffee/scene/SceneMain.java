/*
 * An activity that shows a scene as flippable pages and sends the user on to other screens when
 * scene items are tapped. onCreate builds the views, creates two request objects whose callbacks
 * receive this activity, asks for the scene's info and loads category names. onTap reads the
 * tapped item's numeric desc. Some codes open an activity with extras and write a "Produce_code"
 * preference; the others send a further CoffeeApi request. While a Timer runs, it posts every ten
 * seconds to mHandler, which advances detailTxt.
 */
package com.ih.coffee.scene;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.http.CoffeeApi;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.act.SGoods_DetailAct;
import com.ih.mallstore.act.SGoods_GridSearchResult;
import com.ih.mallstore.act.Store_MainAct;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.yoox.Goods_DetailAct;
import com.ih.mallstore.yoox.GridList_GoodAct_Vertical;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import se.emilsjolander.flipview.FlipView;
import se.emilsjolander.flipview.OverFlipMode;
import com.ih.mallstore.util.ScreenInfo;

public class SceneMain extends OF_AppFrameAct implements
        SceneImageView.OnTapListener {
    /**
     * Holds the running timer. startTimer sets it and cancelTimer clears it to null, so
     * cancelTimer can be called any number of times.
     */
    private Timer timer;
    TxtScrollView detailTxt;
    TextView currentPage, totalPage;
    FlipView mFlipView;


    private ViewPager bottombtns;
    private RelativeLayout totalframe;

    /**
     * Starts empty, so startTimer does nothing until more than one scene is in the list.
     */
    ArrayList<SceneData> scenelist = new ArrayList<SceneData>();
    int i = 1;
    boolean hasLocation = false;
    /**
     * Set just before each getGoodsGroupedByTag call: true for tap code 9 (second argument "1")
     * and false for code 11 (argument "0").
     */
    boolean isOutTake = true;
    private String[] titles = new String[]{"YOOX", "CruItaly", "点餐",
            "外卖", "活动", "个人中心"};
    private int animapos = 0;
    private MallStoreRequest handler2;

    private CoffeeApi handler;
    private FragmentManager fragmentMgr;
    private Fragment imagePage;

    /**
     * Must run before any request is sent: handler and handler2 stay null until this method
     * assigns them.
     */
    private void initHandle() {
        handler = new CoffeeApi(this, new SceneHttpCallback(this, this,
                true));
        handler2 = new MallStoreRequest(this, new MallDataCallback(this, this));
    }

    /**
     * This handler is created with the activity on its thread, so messages sent from the timer's
     * background thread run toNext there. The message content is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            detailTxt.toNext();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scene_layout);
        _setHeaderGone();
        ScreenInfo.cacheScreenMetrics(this);
        initView();
        initHandle();
        // Uses "scoffee" unless the intent has a "scene_name" extra. For example, an extra of
        // "abc" requests scene "abc".
        String sn = "scoffee";
        if (getIntent().hasExtra("scene_name")) {
            sn = getIntent().getStringExtra("scene_name");
        }
        handler.getSceneInfo(sn);
        // Sets a default produce code at startup; tap codes 1, 2, 6 and 7 later overwrite it with
        // the tapped item's text.
        PrefsUtil.putString(SceneMain.this, "Produce_code", "1085");
        handler2.loadCategoryNames();
    }

    private void initView() {
        currentPage = (TextView) findViewById(R.id.currentPage);
        totalPage = (TextView) findViewById(R.id.totalPage);

        mFlipView = (FlipView) findViewById(R.id.flip_view);
        // Disables peeking at the next page and uses a rubber-band effect when flipping past
        // either end. Both listeners receive this activity.
        mFlipView.peakNext(false);
        mFlipView.setOverFlipMode(OverFlipMode.RUBBER_BAND);
        mFlipView.setOnFlipListener(new PageFlipListener(this));
        findViewById(R.id.intro_back).setOnClickListener(
                new CloseClickListener(this));


    }

    /**
     * Starts only when there are at least two scenes. The first tick comes after 10 s and then
     * every 10 s. Each call creates a new Timer and replaces the field, so cancelTimer should run
     * before starting again.
     */
    private void startTimer() {

        if ((scenelist != null) && (scenelist.size() > 1)) {
            timer = new Timer();
            timer.scheduleAtFixedRate(new SceneTimerTask(), 10000, 10000);
        }

    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Runs on the Timer's background thread. It does not touch views directly; it forwards the
     * tick to mHandler.
     */
    private class SceneTimerTask extends TimerTask {

        @Override
        public void run() {
            mHandler.sendEmptyMessage(0);
        }

    }

    View.OnTouchListener ontouch = new SceneTouchListener(this);


    @Override
    public void onTap(SceneItem item) {
        switch (Integer.valueOf(item.getDesc())) {
            case 1:
                Intent it1 = new Intent(this, SGoods_GridSearchResult.class);
                it1.putExtra("activity_id", item.getExtra());
                it1.putExtra("activity_title", item.getTag());
                it1.putExtra("type", 3);
                PrefsUtil.putString(this, "Produce_code", item.getText());

                startActivity(it1);
                break;
            case 2:  //选单品
                Intent intent = new Intent();
                // The item text chooses the detail screen: a special produce code opens
                // Goods_DetailAct, and any other code opens SGoods_DetailAct. Both receive the
                // item extra as "code".
                if (AppUtils.isSpecialProduceCodeValue(item.getText())) {
                    intent.setClass(this, Goods_DetailAct.class);   //yoox
                } else {
                    intent.setClass(this, SGoods_DetailAct.class);
                }
                intent.putExtra("code", item.getExtra());
                PrefsUtil.putString(this, "Produce_code", item.getText());
                PrefsUtil.putString(this, "Produce_code_Tmp", item.getText());

                // If the detail activity is already in the back stack, the activities above it are
                // cleared instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case 4://商家
                Intent intent3 = new Intent(SceneMain.this, Store_MainAct.class);
                intent3.putExtra("store_id", item.getExtra());
                PrefsUtil.putString(this, "Produce_code_Tmp", item.getText());
                startActivity(intent3);
                break;
            case 6:
                Intent it3 = new Intent(SceneMain.this, GridList_GoodAct_Vertical.class);
                it3.putExtra("type", 2);
                it3.putExtra("id", item.getExtra());

                PrefsUtil.putString(this, "Produce_code", item.getText());

                startActivity(it3);
                break;
            case 7://分类
                Intent it4 = new Intent(SceneMain.this, GridList_GoodAct_Vertical.class);
                it4.putExtra("type", 1);
                // Passes an empty CategoryBean under "cateData" along with the id; only code 7
                // does this, while code 6 sends type 2 without it.
                it4.putExtra("cateData", new CategoryBean());
                it4.putExtra("id", item.getExtra());
                PrefsUtil.putString(this, "Produce_code", item.getText());

                startActivity(it4);
                break;
            case 8:
                // Codes 8 to 11 do not navigate here. They only send a CoffeeApi request, whose
                // response goes to the SceneHttpCallback set up in initHandle.
                handler.getMerchantDetail(item.getExtra());
                break;
            case 9:
                isOutTake = true;
                handler.getGoodsGroupedByTag(item.getExtra(), "1");
                break;
            case 10:
                handler.getActivityDetail(item.getExtra());
                break;
            case 11:
                isOutTake = false;
                handler.getGoodsGroupedByTag(item.getExtra(), "0");
                break;
        }
    }
}
