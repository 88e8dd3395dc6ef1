/*
 * Displays one food item parsed from the "jsonData" extra: a header image, prices, an HTML
 * description, and a horizontal list of matching items whose taps build a bottom bar of chosen
 * dishes. addFoodlist holds the chosen FoodBeans and dishitemlist holds their bar tiles at the
 * same indices, so every add goes to addFoodlist first and then through addDish, which appends the
 * tile. Items that support tastes are added as separate entries, while other items are merged by
 * id with a count bump. Taste remarks are edited in a FilterDialog fed from cached taste lists,
 * with a CoffeeApi request answered by FoodDetailRequestCallback as the fallback.
 */
package com.ih.coffee.page;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.adapter.FoodAdapter;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.bean.TagInfo;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.scene.EaseOutQuartInterpolator;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.utils.SpUtils;
import com.ih.coffee.view.CustomGallery;
import com.ih.coffee.view.FilterDialog;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.util.CommonUtils;
import com.nineoldandroids.animation.ValueAnimator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import com.ih.impl.util.LogUtil;
import com.ih.mallstore.util.DensityUtil;

public class Coffee_GoodDetailAct extends OF_AppFrameAct implements FoodAdapter.FoodClickListener {

    CoffeeApi mHandler;
    HorizontalScrollView mScrollView;
    private String imgUrl;
    private ImageView foodDel;
    private Button dish_commit;
    private ImageView foodAdd;
    private ImageLoader imageDownloader;
    private int padding;
    PopupWindow pop;
    private int dis;
    ImageView goodImg;
    private CustomGallery gallery;
    private TextView actDesc;
    private TextView textview = null;
    private RecyclerView recyclerView;
    private RelativeLayout bottomlayout;
    /**
     * Replaced in onCreate by the parsed "jsonData". Views in initView read it, so the parse must
     * come first.
     */
    FoodBean actDetail = new FoodBean();
    private ArrayList<ImageView> viewlist = new ArrayList<ImageView>();
    ArrayList<View> dishitemlist = new ArrayList<View>();
    /**
     * Entry i here must match tile i in dishitemlist, because modifyAnima reads both lists with
     * the same index.
     */
    LinkedList<FoodBean> addFoodlist = new LinkedList<FoodBean>();
    /**
     * Index into actDetail's match goods whose remark dialogListener updates when no editFood is
     * set. -1 means no item has been chosen.
     */
    int pressedFood = -1;
    LinearLayout dishslayout;
    /**
     * True only when the "isOutTake" extra is present, and in that case initData relabels the
     * commit button.
     */
    boolean fromFirstPage = false;
    boolean isOutTake = false;
    FoodBean setmeal;
    String img = "";//第一屏主食img
    String editImg = "";
    OrderDetailBean bean = new OrderDetailBean();
    FoodBean editFood = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_detail_act);
        imageDownloader = ImageLoader.getInstance();
        actDetail = JsonParser.parseFoodDetail(getIntent().getStringExtra("jsonData"));
        img = actDetail.getSimg();
        if (getIntent().hasExtra("isOutTake")) {
            fromFirstPage = true;
            isOutTake = getIntent().getBooleanExtra("isOutTake", false);
        }
        // The order matters here: initData clears and fills dishslayout and sets dish_commit's
        // text, and both of those views are looked up only in initView.
        initHandle();
        initView();
        initData();
        flag = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityCompat.finishAfterTransition(this);
    }

    private void initData() {
        _setHeaderGone();
        // imgUrl and dis are set before the bar is rebuilt, because addDish uses imgUrl for tile
        // images and dis for tile width and scrolling.
        imgUrl = SpUtils.getPicUrl(this);
        dis = DensityUtil.dpToPx(this, 70) ;
        padding = DensityUtil.dpToPx(this, 8);
        dishslayout.removeAllViews();
        if (getIntent().hasExtra("foodData")) {
            bean = (OrderDetailBean) getIntent().getSerializableExtra("foodData");
            // The bar takes the passed order's goods list as addFoodlist. dishitemlist is cleared
            // so that each rebuilt tile lands at its item's index.
            addFoodlist = bean.getGoods_info();
            dishitemlist.clear();
            for (int i = 0; i < addFoodlist.size(); i++) {
                addDish(addFoodlist.get(i));
            }
        }
        if (fromFirstPage)
            dish_commit.setText("返回菜单");
        // The standard header is hidden, so this round back button carries the confirm handling.
        findViewById(R.id.round_app_back_imagebtn).setOnClickListener(new FoodDetailConfirmListener(this));
    }

    FilterDialog.OnFilterConfirmListener dialogListener = new FilterDialog.OnFilterConfirmListener() {

        @Override
        public void onConfirm(String result) {
            // The remark goes to the item opened through showAddtionDialog when one is set.
            // Otherwise it goes to the match item at pressedFood.
            boolean isEdit = editFood != null;
            if (isEdit) {
                editFood.setRemark(result);
            } else {
                ((FoodBean) actDetail.getMatch_goods().get(pressedFood)).setRemark(result);
            }
        }
    };

    private void initView() {
        boolean isOnlyShown = getIntent().hasExtra("onlyShown");
        bottomlayout = (RelativeLayout) findViewById(R.id.bottomlayout);
        dish_commit = (Button) findViewById(R.id.dish_commit);
        // listener and poplistener are field initializers, which run during construction, so they
        // are already non-null here even though they are declared further down.
        dish_commit.setOnClickListener(listener);
        dishslayout = (LinearLayout) findViewById(R.id.dishitemlayout);
        mScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        recyclerView = (RecyclerView) findViewById(R.id.goodGridlist);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        FoodAdapter adapter = new FoodAdapter(this, actDetail.getMatch_goods(), this, isOnlyShown);
        recyclerView.setAdapter(adapter);
        WebView webView = (WebView) findViewById(R.id.goodDesc);

        webView.clearCache(true);
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(true);
        webView.loadDataWithBaseURL(null, actDetail.getDesc(), "text/html", "utf-8", null);
        goodImg = (ImageView) findViewById(R.id.goodImg);
        // The header height keeps a 640:360 ratio to the screen width. For example, a 1080 px wide
        // screen gives 1080 / 640 * 360 = 607.5, which is truncated to 607 px.
        float imgHeight = ScreenUtils.getScreenWidth(this) / 640f * 360;
        LayoutParams lp = new LayoutParams(ScreenUtils.getScreenWidth(this), (int) imgHeight);
        goodImg.setLayoutParams(lp);
        TextView dishName = (TextView) findViewById(R.id.dishName);
        // The taste button is wired only when support_taste is "1" and goods_type is not "2".
        // Otherwise it is removed from the layout.
        if (actDetail.getSupport_taste().equals("1") && !actDetail.getGoods_type().equals("2"))
            findViewById(R.id.addtionBtn).setOnClickListener(listener);
        else
            findViewById(R.id.addtionBtn).setVisibility(View.GONE);
        dishName.setText(actDetail.getName());
        TextView goodOPrice = (TextView) findViewById(R.id.goodOPrice);
        // The original price appears only when its string differs from the current price. The
        // strike-through flag below is set either way and only matters when the view is visible.
        if (!actDetail.getOriginal_price().equals(actDetail.getPrice())) {
            goodOPrice.setText("原价：￥" + CommonUtils.formatIntegerIfWhole(actDetail.getOriginal_price()));
        } else {
            goodOPrice.setVisibility(View.GONE);
        }
        goodOPrice.getPaint().setFlags(goodOPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView goodPrice = (TextView) findViewById(R.id.goodPrice);
        goodPrice.setText("￥" + CommonUtils.formatIntegerIfWhole(actDetail.getPrice()));
        View addBtn = findViewById(R.id.addBtn);
        addBtn.setOnClickListener(listener);
        ImageLoader imageLoader = ImageLoader.getInstance();
        goodImg.setScaleType(ScaleType.CENTER_CROP);
        // The load is asynchronous: the full URL is the picture base plus the image name, and the
        // result is delivered to GoodImageLoadListener.
        imageLoader.loadImage(SpUtils.getPicUrl(this) + actDetail.getImg(), new GoodImageLoadListener(this));
        final ArrayList<String> imagesList = new ArrayList<String>();
        goodImg.setOnClickListener(new GalleryClickListener(this, imagesList));
        View popmenu = LayoutInflater.from(this).inflate(R.layout.foodpopmenu, null);
        pop = new PopupWindow(popmenu, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
        foodAdd = (ImageView) popmenu.findViewById(R.id.foodAdd);
        foodDel = (ImageView) popmenu.findViewById(R.id.foodDel);
        // A background drawable is set because PopupWindow only dismisses on outside touches and
        // the back key when it has a background.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        popHeight = DensityUtil.dpToPx(this, 80);
        popWitdh = DensityUtil.dpToPx(this, 40);
        foodAdd.setOnClickListener(poplistener);
        foodDel.setOnClickListener(poplistener);
        // View-only mode hides the order bar entirely. The add button is made INVISIBLE, so it
        // keeps its space in the layout.
        if (isOnlyShown) {
            bottomlayout.setVisibility(View.GONE);
            addBtn.setVisibility(View.INVISIBLE);
        }
    }

    int popHeight, popWitdh;
    View.OnClickListener poplistener = new DishCountClickListener(this);
    View.OnClickListener listener = new FoodDetailClickListener(this);

    private void initHandle() {
        mHandler = new CoffeeApi(this, new FoodDetailRequestCallback(this, this, true));
    }

    @Override
    public void dishclick(View v, int cg) {
        FoodBean food = ((FoodBean) actDetail.getMatch_goods().get(cg));
        // Taste items are appended as a new entry on every tap, even when an entry with the same
        // id exists, so repeated taps give separate tiles.
        if (food.getSupport_taste().equals("1")) {
            addFoodlist.add(food);
            // An empty main image falls back to the first entry of img_list, but only when that
            // list is non-empty.
            if (food.getImg().length() == 0 && food.getImg_list().size() > 0) {
                food.setImg(food.getImg_list().get(0));
            }
            addDish(food);
        } else {
            // Other items are merged: hasAdded bumps the count of an existing entry with the same
            // id and animates its badge, and only the first tap appends a tile.
            boolean isAdded = hasAdded(food);
            // In this branch the first img_list entry replaces the image whenever the list is
            // non-empty, unlike the taste branch, which only fills an empty image.
            if (food.getImg_list().size() > 0)
                food.setImg(food.getImg_list().get(0));
            if (!isAdded) {
                addFoodlist.add(food);
                addDish(food);
            }

        }
    }


    @Override
    public void addtionClick(FoodBean bean) {
        editImg = bean.getImg();
        showAddtionDialog(bean);
    }

    @Override
    public void toDetail(FoodBean bean) {
        mHandler.getGoodsView(bean.getId());
    }


    /**
     * Records bean in editFood so the dialog's confirm writes back to it. Cached tastes live in
     * prefs under TASTE_KEY, and "___no_data___" means nothing is stored. The dialog opens at once
     * when a cached TagInfo's name equals the item's merchant id; otherwise the tastes are
     * requested from the server.
     */
    final void showAddtionDialog(FoodBean bean) {
        editFood = bean;
        String jsonData = PrefsUtil.getString(this, ScreenUtils.TASTE_KEY);
        if (!jsonData.equals("___no_data___")) {
            ArrayList<TagInfo> tagList = JsonParser.parseTastes(jsonData);
            boolean isCache = false;
            for (TagInfo tag : tagList) {
                if (tag.getName().equals(bean.getMerchant_id())) {
                    isCache = true;
                    FilterDialog dialog = new FilterDialog(this, bean.getRemark(), tag.getValues(), dialogListener);
                    dialog.show();
                    break;
                }
            }
            if (!isCache) {
                mHandler.getMerchantTaste(bean.getMerchant_id());
            }
        } else {
            mHandler.getMerchantTaste(bean.getMerchant_id());
        }
    }

    /**
     * Despite its name, this changes state: on the first id match it increments that entry's count
     * and animates its tile before returning true.
     */
    protected boolean hasAdded(FoodBean bean) {
        boolean isFound = false;
        for (int f = 0; f < addFoodlist.size(); f++) {
            if (bean.getId().equals(addFoodlist.get(f).getId())) {
                addFoodlist.get(f).addDish();
                modifyAnima(f);
                isFound = true;
                break;
            }
        }
        return isFound;
    }

    /**
     * i indexes both addFoodlist and dishitemlist. The badge shrinks from 120% to full size over
     * 500 ms with deceleration, pivoting at the absolute point (1 px, 1 px) near the badge's
     * top-left corner.
     */
    final void modifyAnima(int i) {
        Button dishnum = ((Button) (dishitemlist.get(i).findViewById(R.id.dishnum)));
        dishnum.setText("" + addFoodlist.get(i).getNum());
        ScaleAnimation scale = new ScaleAnimation(1.2f, 1f, 1.2f, 1f, 1f, 1f);
        scale.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.decelerate_interpolator));
        scale.setDuration(500);
        dishnum.startAnimation(scale);
    }

    /**
     * Appends one tile for bean to the bar and to dishitemlist. Callers add bean to addFoodlist
     * first so the indices stay aligned. A null or empty image shows the default drawable instead
     * of starting a download.
     */
    public void addDish(final FoodBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.imagewithnum, null);
        ImageView dishimg = (ImageView) view.findViewById(R.id.dishimg);
        if (bean.getImg() != null && bean.getImg().length() > 0) {
            imageDownloader.displayImage(imgUrl + bean.getImg(), dishimg);
        } else {
            dishimg.setImageResource(R.drawable.of_foodimg_default);
        }
        LogUtil.log("DemoTest", imgUrl + bean.getImg());
        ((Button) view.findViewById(R.id.dishnum)).setText("" + bean.getNum());
        ((TextView) view.findViewById(R.id.dishtxt)).setText(bean.getName());
        // Every tile is dis (70 dp) wide, which is the same value scrollBottomBar animates.
        LayoutParams lp = new LayoutParams(dis, LayoutParams.WRAP_CONTENT);
        dishslayout.addView(view, lp);
        dishitemlist.add(view);
        scrollBottomBar();
        // Each tile's click handler is bound to its own bean.
        view.setOnClickListener(new FoodPopupClickListener(this, bean));
    }

    /**
     * A linear search that returns the first index in addFoodlist whose id equals id, or -1. id
     * must be non-null because equals is called on it.
     */
    protected int finditem(String id) {
        int item = -1;
        for (int i = 0; i < addFoodlist.size(); i++)
            if (id.equals(addFoodlist.get(i).getId())) {
                item = i;
                break;
            }
        return item;
    }

    protected Interpolator SMOOTH_INTERPOLATOR = new EaseOutQuartInterpolator();

    protected void scrollBottomBar() {
        // Animates a single value, dis, over 500 ms with an ease-out-quart curve.
        // ScrollAnimatorListener receives each animated value.
        ValueAnimator va = ValueAnimator.ofInt(new int[]{dis}).setDuration(500);
        va.setInterpolator(SMOOTH_INTERPOLATOR);
        va.start();
        va.addUpdateListener(new ScrollAnimatorListener(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A set meal is added only when both the request code and the result code are 4. The
        // returned bean gets the first screen's main image and is then appended to both lists.
        if (requestCode == 4 && resultCode == 4) {
            setmeal = (FoodBean) data.getSerializableExtra("foodBean");
            setmeal.setImg(img);
            addFoodlist.add(setmeal);
            addDish(setmeal);
        }
    }
}
