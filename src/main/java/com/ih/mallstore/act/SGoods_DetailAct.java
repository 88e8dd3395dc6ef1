/*
 * Shows the detail screen for one mall product. onCreate binds the views, builds a
 * MallStoreRequest around a GoodsDetailHandler, and asks for the product by the "id" extra or,
 * failing that, the "code" extra. initData then fills every section from the detail field: price,
 * specs, attributes, shipping and refund notes, an image pager with dot indicators, and HTML
 * description and notice WebViews. JavaScript injected into the description page sends image taps
 * back through ImageJsBridge, which opens ShowWebImageActivity. A single GoodsDetailClickListener
 * handles most taps, and onResume refreshes the cart badge from MallData.cart and reloads the
 * product when pressCollection is set.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.bean.GoodBean;
import com.ih.mallstore.bean.GoodDetailBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.paywallet.util.StringUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.ih.mallstore.view.BounceScrollView;
import com.ih.mallstore.view.CustomDialog;
import com.ih.mallstore.view.GoodSpecDialog;
import com.ih.mallstore.view.Move2LinearLayout;
import com.ih.mallstore.view.ScrollPoints;
import com.ih.mallstore.yoox.AnimaView;
import com.ih.mallstore.yoox.GoodsListAdapter;
import com.ih.paywallet.view.ActivityHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View fields stay null until initView binds them in onCreate, so nothing that touches a view may
 * run before that.
 */
public class SGoods_DetailAct extends Activity {
    ImageButton detailBtn, cartBtn, shareBtn, collectBtn;
    TextView cartNum, title, addtocart, goodprices;
    TextView store_good_price, store_storename, stock,
            store_detail_name, promotionTxt;
    WebView store_good_detail;
    TextView goodCode, goodDetail, goodYunfei, store_good_original_price, goodbrand, goodlabel,
            tuihuan, fahuo, typeTxt;

    private float scale = 1.0f; // 比例
    private GridView goodGridlist;

    LinearLayout bottomlayou, typeLayout2, attrLayout, store_labellayout, hederLayout,
            store_brandlayout, animaLayout, promotionLayout, noticeLayout, recommentLayout;
    View goodYunfei_line, goodYunfei_title, tuihuan_line, tuihuan_title, fahuo_title, fahuo_line, designerClick;
    Move2LinearLayout detaillayout;
    RelativeLayout typeLayout, galleryLayout;
    BounceScrollView scroll;
    TextView hintTxtType;
    /**
     * initData reads this on almost every line without a null check, so it must be assigned before
     * initData is called.
     */
    GoodDetailBean detail;

    ViewPager mViewPager;
    WebView storeNotice;
    CustomDialog dialog;
    Button addBtn, storeBtn, buyBtn;

    /**
     * When true, the next onResume requests the product again by the same extra and then clears
     * the flag, so the reload happens once.
     */
    boolean pressCollection = false;
    /**
     * 400dp in pixels, given to the scroll view's listener in initData as its threshold.
     */
    int GalleryHeight = 0;
    GoodBean gooditem = null;
    int nextType = 0;
    AnimaView animaView;
    /**
     * 50dp in pixels, used by startAnimation to offset the animation's start point from the add
     * button.
     */
    private int topHeight = 0;
    /**
     * Base picture URL for the first gallery image; startAnimation joins it with animaImg. Both
     * stay empty when the product has no pictures.
     */
    private String uri = "";
    private String animaImg = "";
    /**
     * Holds whichever extra was used, the product id or the scanned code, so this one field can
     * carry either kind of key.
     */
    String id = "";
    TextView store_brand;
    ArrayList<TopicItemBean> recommendGoods;

    private String appkey = "";

    ImageButton app_home;
    ImageView app_back;

    /**
     * Must run before any load call, because onCreate and onResume both issue requests through
     * goodshandler.
     */
    private void initHandler() {

        goodshandler = new MallStoreRequest(SGoods_DetailAct.this,
                new GoodsDetailHandler(SGoods_DetailAct.this, this));

    }

    /**
     * A field initializer, so this shared listener already exists when onCreate calls setHeader
     * and when initData registers it on the buttons.
     */
    View.OnClickListener listener = new GoodsDetailClickListener(this);

    LinearLayout gooddetailLayout;
    GoodSpecDialog typedialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.init(this);
        setContentView(R.layout.sgoods_detail);
        appkey = PrefsUtil.getString(this, "app_key");
        GalleryHeight = DensityUtil.dpToPx(this, 400.0f);
        // The order matters: the handler must exist before a request is sent, and initView and
        // setHeader bind the views the results will be written into.
        initHandler();
        initView();
        setHeader();
        // The "id" extra takes priority over "code". If neither is present, no request is made and
        // the screen keeps its layout defaults.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
            goodshandler.loadGoodsDetail(id);
        } else if (getIntent().hasExtra("code")) {
            id = getIntent().getStringExtra("code");
            goodshandler.loadGoodsByQrCode(id);
        }

        // Set after the request is sent, and read only by startAnimation.
        topHeight = DensityUtil.dpToPx(this, 50.0f);
    }

    MallStoreRequest goodshandler;

    private void setHeader() {
        app_back = (ImageView) findViewById(R.id.app_back);
        app_back.setOnClickListener(listener);
    }

    @Override
    protected void onDestroy() {
        AppUtils.removeCurrent(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.setCurrent(this);
        // Runs on every resume so that cart changes made on other screens show in the badge here.
        refreshItemNum();
        ScreenInfo.cacheScreenMetrics(this);
        if (pressCollection) {
            if (getIntent().hasExtra("id")) {
                id = getIntent().getStringExtra("id");
                goodshandler.loadGoodsDetail(id);
            } else if (getIntent().hasExtra("code")) {
                id = getIntent().getStringExtra("code");
                goodshandler.loadGoodsByQrCode(id);
            }
            pressCollection = false;
        }
    }

    /**
     * 加载界面的数据
     */
    @SuppressLint("JavascriptInterface")
    final void initData() {
        // spec_qty must be a decimal integer string; any other value makes valueOf throw
        // NumberFormatException.
        int specQty = Integer.valueOf(detail.getSpec_qty());

        if (specQty > 0) {
            typeLayout2.setVisibility(View.VISIBLE);
            String specText = detail.getSpec_k1();
            // Example: spec_qty 2 with k1 "Color" and k2 "Size" gives the hint "Color,Size". Any
            // other positive count shows only k1.
            if (specQty == 2) {

                specText += "," + detail.getSpec_k2();

            }
            hintTxtType.setText(specText);

            typeLayout2.setOnClickListener(listener);
        }


        // Only the first picture is used for the add-to-cart animation.
        if (detail.getL_pic().size() > 0) {
            animaImg = detail.getL_pic().get(0);
            uri = AppUtils.getPicBaseUrl(this, animaImg);

        }

        // The spec picker is built from the full detail and reports the user's choice through
        // SpecSelectedListener.
        typedialog = new GoodSpecDialog(this, detail, new SpecSelectedListener(this));

        store_storename.setText(detail.getStore_name());
        // 逐个注册按钮的点击事件
        typeLayout.setOnClickListener(listener);
        addBtn.setOnClickListener(listener);
        buyBtn.setOnClickListener(listener);
        shareBtn.setOnClickListener(listener);
        cartNum.setOnClickListener(listener);
        cartBtn.setOnClickListener(listener);
        collectBtn.setOnClickListener(listener);
        storeBtn.setOnClickListener(listener);

        // attrs must be a JSON object string. If parsing fails, the error is printed and any rows
        // already added stay on screen.
        if (detail.getAttrs().length() > 0) {
            try {
                addAttrInfo();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // The description HTML is shown in two places: as styled text in goodDetail, and further
        // down as a full page in the WebView.
        Spanned spanned = Html.fromHtml(detail.getDescription());
        goodDetail.setText(spanned);
        goodCode.setText(detail.getCode());
        if (detail.getBrand().length() > 0) {
            store_brand.setText(detail.getBrand());
        }

        // Each optional section (shipping, shipping time, refund) stays hidden unless its text is
        // non-empty. When it has text, its title and divider become visible and the title gets the
        // shared click listener.
        String shippingDesc = detail.getShipping_desc();
        if (StringUtil.isNotEmpty(shippingDesc)) {
            goodYunfei.setText(shippingDesc);
            goodYunfei_line.setVisibility(View.VISIBLE);
            goodYunfei_title.setVisibility(View.VISIBLE);
            goodYunfei_title.setOnClickListener(listener);
        }

        store_good_price.setText("￥" + detail.getPrice());

        store_detail_name.setText(detail.getName());
        mViewPager.setAdapter(new ImagePagerAdapter(detail.getL_pic()));

        // An is_collected value of "0" shows the normal icon. Any other value shows the selected
        // icon.
        if (detail.getIs_collected().equals("0")) {
            collectBtn
                    .setImageResource(R.drawable.collect_normal);
        } else {
            collectBtn
                    .setImageResource(R.drawable.collect_selected);
        }

        AppUtils.showStrikePrice(detail.getPrice(), detail.getOriginal_price(),
                store_good_original_price);

        String shippingTimeDesc = detail.getShipping_time_desc();
        if (StringUtil.isNotEmpty(shippingTimeDesc)) {
            fahuo.setText(shippingTimeDesc);
            fahuo_line.setVisibility(View.VISIBLE);
            fahuo_title.setVisibility(View.VISIBLE);
            fahuo_title.setOnClickListener(listener);
        }

        String refirdDesc = detail.getRefund_desc();
        if (StringUtil.isNotEmpty(refirdDesc)) {
            tuihuan.setText(refirdDesc);
            tuihuan_line.setVisibility(View.VISIBLE);
            tuihuan_title.setVisibility(View.VISIBLE);
            tuihuan_title.setOnClickListener(listener);
        }
        goodCode.setText(detail.getCode());

        // 设置WebView支持JavaScript
        if (detail.getDescription().length() > 0) {
            // The name "imagelistner" must match window.imagelistner in the script injected by
            // addImageClickListner, or image taps reach nothing.
            store_good_detail.clearCache(true);

            store_good_detail.getSettings().setJavaScriptEnabled(true);
            store_good_detail.loadDataWithBaseURL(null, detail.getDescription(), "text/html", "utf-8", null);
            store_good_detail.addJavascriptInterface(new ImageJsBridge(this), "imagelistner");
            store_good_detail.setWebViewClient(new DetailWebViewClient());
            store_good_detail.setVerticalScrollBarEnabled(false);
            store_good_detail.getSettings().setSupportZoom(true);
            store_good_detail.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
            store_good_detail.getSettings().setBuiltInZoomControls(true);
        } else {
            // With no description, the WebView setup is skipped and the empty-detail hint is shown
            // in its place.
            findViewById(R.id.empty_detail_hint).setVisibility(View.VISIBLE);
        }

        // The notice is loaded only when is_show is "1". It uses the same client, so finishing it
        // also triggers the image-click injection.
        if (detail.getIs_show().equals("1")) {
            noticeLayout.setVisibility(View.VISIBLE);

            storeNotice.loadDataWithBaseURL(null, detail.getNotice(), "text/html", "utf-8", null);
            storeNotice.setWebViewClient(new DetailWebViewClient());

        }
        // For promotions, the original price text set by showStrikePrice is replaced. The
        // strike-through flag is ORed into the existing paint flags so the other flags are kept.
        if (detail.getIs_promotion().equals("1")) {
            store_good_original_price.setText("￥" + detail.getOriginal_price());
            store_good_original_price.setVisibility(View.VISIBLE);
            store_good_original_price.getPaint().setFlags(
                    store_good_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            promotionLayout.setVisibility(View.VISIBLE);
            promotionTxt.setText(detail.getPromotion());
        }

        // One dot per picture, starting at the pager's current page. The dots are pinned
        // bottom-centre over the gallery with a 15px margin, and GalleryPageListener updates them
        // as pages change.
        ScrollPoints points = new ScrollPoints(this);
        points.initPoints(this, detail.getL_pic().size(), mViewPager.getCurrentItem());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.bottomMargin = 15;
        galleryLayout.addView(points, layoutParams);
        mViewPager.setOnPageChangeListener(new GalleryPageListener(this, points));

        // Passes GalleryHeight as the scroll offset the listener works against.
        scroll.setListener(GalleryHeight, new GalleryScrollListener(this));
    }

    /**
     * 动画
     */
    protected void startAnimation() {
        // Example: addBtn at screen (300, 1200) with topHeight 100 gives a start of left 350 and
        // top 1100. A cartBtn 90px wide gives toLeft 30.
        int[] location = new int[2];
        addBtn.getLocationOnScreen(location);

        int left = location[0] + topHeight / 2;
        int top = location[1] - topHeight;
        int toLeft = (cartBtn.getWidth() / 3);
        animaView.setData(left, top, uri + animaImg, toLeft);
    }

    /**
     * Looks up every view from the sgoods_detail layout, then stacks an AnimaView over the root
     * layout.
     */
    private void initView() {

        typeTxt = (TextView) findViewById(R.id.type_txt);

        hintTxtType = (TextView) findViewById(R.id.hint_txt_type);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        animaLayout = (LinearLayout) findViewById(R.id.anima_layout);

        buyBtn = (Button) findViewById(R.id.buy_btn);
        shareBtn = (ImageButton) findViewById(R.id.share_btn);
        scroll = (BounceScrollView) findViewById(R.id.scroll_view);
        typeLayout = (RelativeLayout) findViewById(R.id.type_layout);
        typeLayout2 = (LinearLayout) findViewById(R.id.type_layout2);
        goodDetail = (TextView) findViewById(R.id.good_detail);

        attrLayout = (LinearLayout) findViewById(R.id.attr_layout);

        collectBtn = (ImageButton) findViewById(R.id.collect_btn);

        cartBtn = (ImageButton) findViewById(R.id.cart_btn);
        cartNum = (TextView) findViewById(R.id.cart_num);
        storeBtn = (Button) findViewById(R.id.store_btn);
        addBtn = (Button) findViewById(R.id.add_btn);

        fahuo = (TextView) findViewById(R.id.fahuo);

        fahuo_title = findViewById(R.id.fahuo_title);
        fahuo_line = findViewById(R.id.fahuo_line);

        store_brand = (TextView) findViewById(R.id.store_brand);
        stock = (TextView) findViewById(R.id.stock);
        tuihuan = (TextView) findViewById(R.id.tuihuan);

        tuihuan_title = findViewById(R.id.tuihuan_title);
        tuihuan_line = findViewById(R.id.tuihuan_line);
        goodCode = (TextView) findViewById(R.id.good_code);

        goodYunfei = (TextView) findViewById(R.id.good_yunfei);
        goodYunfei_title = findViewById(R.id.good_yunfei_title);
        goodYunfei_line = findViewById(R.id.good_yunfei_line);

        store_good_detail = (WebView) findViewById(R.id.store_good_detail);
        store_good_price = (TextView) findViewById(R.id.store_good_price);
        store_storename = (TextView) findViewById(R.id.store_storename);
        store_detail_name = (TextView) findViewById(R.id.store_detail_name);
        goodlabel = (TextView) findViewById(R.id.good_label);
        bottomlayou = (LinearLayout) findViewById(R.id.bottom_layout);
        promotionTxt = (TextView) findViewById(R.id.promotion_txt);
        storeNotice = (WebView) findViewById(R.id.store_notice);

        store_good_original_price = (TextView) findViewById(R.id.store_good_original_price);
        store_labellayout = (LinearLayout) findViewById(R.id.store_label_layout);
        galleryLayout = (RelativeLayout) findViewById(R.id.gallery_layout);
        store_brandlayout = (LinearLayout) findViewById(R.id.store_brand_layout);
        noticeLayout = (LinearLayout) findViewById(R.id.notice_layout);
        promotionLayout = (LinearLayout) findViewById(R.id.promotion_layout);
        RelativeLayout layaout = (RelativeLayout) findViewById(R.id.root_layout);
        animaView = new AnimaView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Added last and sized to match the parent, so the animation draws above all other
        // content.
        layaout.addView(animaView, params);
    }

    /**
     * Builds one row per JSON key: the name in a fixed 90dp single-line column, ellipsized at the
     * end, and the value beside it. Rows follow the key order that JSONObject.keys returns.
     */
    private void addAttrInfo() throws JSONException {
        int width = DensityUtil.dpToPx(this, 90.0f);
        int padding = DensityUtil.dpToPx(this, 5.0f);
        int color = getResources().getColor(R.color.attr_name_color);
        int color2 = getResources().getColor(R.color.attr_value_color);
        JSONObject attr = new JSONObject(detail.getAttrs());

        // One params object is shared by every name label, so all names share the same fixed
        // width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                width, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView attrView = null;
        TextView attrValue = null;
        for (Iterator iterator = attr.keys(); iterator.hasNext(); ) {
            LinearLayout layout = new LinearLayout(this);
            layout.setPadding(0, padding, 0, 0);

            String key = (String) iterator.next();

            attrView = new TextView(this);
            attrView.setSingleLine();
            attrView.setEllipsize(TextUtils.TruncateAt.END);
            attrView.setTextColor(color);
            attrView.setTextSize(16);
            attrView.setLayoutParams(params);
            attrView.setText(key);
            attrValue = new TextView(this);
            attrValue.setTextSize(14);
            attrValue.setTextColor(color2);
            // getString throws JSONException when the key has no value, which stops the loop and
            // ends in initData's catch.
            attrValue.setText(attr.getString(key));
            layout.addView(attrView);
            layout.addView(attrValue);

            attrLayout.addView(layout);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity first; on Lollipop and later,
        // finishAfterTransition is then called as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        }
    }

    /**
     * Sets an onclick on every img present when the script runs; images added to the page later
     * are not covered. The script always runs in store_good_detail, whichever WebView finished
     * loading.
     */
    private void addImageClickListner() {
        // 遍历所有的图片，并添加onClick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        store_good_detail
                .loadUrl("javascript:(function(){"
                        + "var objs = document.getElementsByTagName(\"img\"); "
                        + "for(var i=0;i<objs.length;i++)  " + "{"
                        + "    objs[i].onclick=function()" + "      {"
                        + "          window.imagelistner.openImage(this.src);"
                        + "      }  " + "}" + "})()");
    }

    /**
     * One full-size page per picture name. A new adapter is created each time initData runs.
     */
    class ImagePagerAdapter extends PagerAdapter {

        private ArrayList<String> imageUrls;

        final SGoods_DetailAct activity;
        private int pageCount;

        private Context context;

        com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        DisplayImageOptions displayOptions;

        public ImagePagerAdapter(ArrayList<String> imageUrls) {
            this.activity = SGoods_DetailAct.this;
            // Clears the shared image loader's memory cache each time an adapter is built.
            this.imageLoader.clearMemoryCache();
            this.context = SGoods_DetailAct.this;
            this.imageUrls = imageUrls;
            // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, and images are cached
            // both in memory and on disc.
            displayOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisc(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        /**
         * The image URL is the base from getPicBaseUrl followed by the picture name. The view
         * itself is returned as the page key, which is why isViewFromObject can compare by
         * identity.
         */
        public View createPageView(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.displayImage(
                    AppUtils.getPicBaseUrl(context, imageUrls.get(position))
                            + imageUrls.get(position), imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The listener gets this adapter and the page position, so a tap knows which picture
            // was hit.
            imageView.setOnClickListener(new GoodsImageClickListener(this,
                    position));

            return imageView;

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPageView(container, position);

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Removes the same view that createPageView added for this position.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Shared by the description and notice WebViews. JavaScript is switched on again at page start
     * and at page finish.
     */
    class DetailWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);

            super.onPageFinished(view, url);
            // html加载完成之后，添加监听图片的点击js函数
            addImageClickListner();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    // 注入js函数监听
    public class ImageJsBridge {
        private Context context;

        public ImageJsBridge(Context c) {
            this.context = c;
        }

        /**
         * Runs when injected JavaScript calls imagelistner.openImage. It starts
         * ShowWebImageActivity with the tapped image's src as the "image" extra; the activity
         * context means no new-task flag is needed.
         */
        public void openImage(String img) {
            System.out.println(img);
            Intent intent = new Intent();
            intent.putExtra("image", img);
            intent.setClass(context,
                    ShowWebImageActivity.class);
            context.startActivity(intent);
            System.out.println(img);
        }
    }

    /**
     * Lays out the recommended goods in a two-column grid with an explicit height of rows × item
     * height + 15. Example: 5 goods gives 5/2 + 5%2 = 3 rows; at an item height of 200 that is
     * 615.
     */
    private void addRecommendGoods() {
        recommendGoods = detail.getRecommend_goods();
        goodGridlist = new GridView(this);
        goodGridlist.setNumColumns(2);
        goodGridlist.setFadingEdgeLength(0);

        GoodsListAdapter adapter = new GoodsListAdapter(this, recommendGoods, false);
        goodGridlist.setAdapter(adapter);
        goodGridlist.setOnItemClickListener(new RecommendItemClickListener(this));
        int count = recommendGoods.size() / 2 + recommendGoods.size() % 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, adapter.getItemHeight() * count + 15);
        ((LinearLayout) findViewById(R.id.recommend_layout)).addView(goodGridlist, params);
    }

    /**
     * The badge shows the total quantity, not the number of cart lines. Example: lines with
     * quantities 2 and 3 show "5". An empty cart hides the badge.
     */
    final void refreshItemNum() {
        if (MallData.cart.size() > 0) {
            int count = 0;
            int i = 0;
            while (i < MallData.cart.size()) {
                count += MallData.cart.get(i).getNum();
                i++;
            }
            cartNum.setText(count + "");
            cartNum.setVisibility(View.VISIBLE);
        } else {
            cartNum.setVisibility(View.GONE);
        }
    }


}
