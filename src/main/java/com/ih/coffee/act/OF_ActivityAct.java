/*
 * Shows the detail page for one activity, built from the JSON string passed in the "jsonData"
 * intent extra and parsed into a MerchantGroup. onCreate parses first, because the API setup,
 * initView and initData all read actDetail. The activity's HTML content goes into a WebView and
 * its images into a swipeable ViewPager with a dot indicator; both sit in a header above a
 * ListView of participating merchants. initView must run before initData, since initData sets the
 * list adapter and the pager listener on views that initView looks up.
 */
package com.ih.coffee.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.MerchantDetail;
import com.ih.coffee.bean.MerchantGroup;
import com.ih.coffee.http.CoffeeApi;
import android.webkit.WebViewClient;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.SpUtils;
import com.ih.coffee.view.CustomGallery;
import com.ih.mallstore.view.ScrollPoints;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 活动详情
 */
public class OF_ActivityAct extends OF_AppFrameAct{
    private TextView textview = null;
    private WebView actDesc;
    private ListView actList;
    private CustomGallery gallery;
    private ImageLoader imageDownloader;
    /**
     * Replaced in onCreate by the parsed result; the adapters read it live.
     */
    private MerchantGroup actDetail = new MerchantGroup();
    private ViewPager myViewPager;
    /**
     * One ImageView per activity image, created in initView. ImagePagerAdapter indexes this list
     * by page position, so its size must equal the image count.
     */
    private ArrayList<ImageView> viewlist = new ArrayList<ImageView>();
    CoffeeApi mHandler;
    private ScrollPoints mScrollPoints;
    /**
     * 监听器
     */
    View.OnClickListener listener = new OrderButtonClickListener(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.of_actlist);
        imageDownloader = ImageLoader.getInstance();
        actDetail = JsonParser.parseActivityDetail(getIntent().getStringExtra("jsonData"));
        initHandle();
        initView();
        initData();
    }
    private void initData(){
        _setHeaderTitle(actDetail.getTitle());
        actList.setAdapter(new MerchantAdapter(this));
        //小点
        ScrollPoints point = (ScrollPoints) findViewById(R.id.mScrollPoints);
        // The dot count equals the image count and the first dot is selected. For example, 3
        // images give 3 dots with dot 0 active.
        point.initPoints(this, actDetail.getImages().size(), 0);
        // Keeps the highlighted dot in step with the page the user swipes to.
        myViewPager.setOnPageChangeListener(new PageIndicatorListener(this, point));
    }
    private void initView(){
        actList = (ListView) findViewById(R.id.actList);
        // Inflated with no parent because ListView.addHeaderView attaches it later.
        View content = LayoutInflater.from(this).inflate(R.layout.of_activity_act, null);
        actDesc = (WebView) content.findViewById(R.id.actDesc);
        myViewPager = (ViewPager) content.findViewById(R.id.topActImg);
        actDesc.clearCache(true);
        actDesc.getSettings().setJavaScriptEnabled(true);
        // With a null base URL the HTML string is rendered directly, so any relative links or
        // images in it have no base to resolve against.
        actDesc.loadDataWithBaseURL(null, actDetail.getContent(), "text/html",
                "utf-8", null);
        // Setting a plain WebViewClient makes link clicks load inside this WebView instead of
        // opening an external browser.
        actDesc.setWebViewClient(new WebViewClient());
        actDesc.setVerticalScrollBarEnabled(false);
        actDesc.getSettings().setSupportZoom(true); //支持缩放
        actDesc.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        actDesc.getSettings().setBuiltInZoomControls(true); //启用内置缩放装置
        // The views are built up front and reused, so the pager never creates ImageViews itself.
        for(int i=0; i<actDetail.getImages().size(); i++){
            ImageView iv=new ImageView(this);
            viewlist.add(iv);
        }
        //图片轮播
        myViewPager.setAdapter(new ImagePagerAdapter());

        // The header is added here, before initData calls setAdapter, because older ListView
        // versions reject addHeaderView after an adapter is set.
        actList.addHeaderView(content);
        //没有分店活动时不显示分割线
        if(actDetail.getMerchants().size() == 0){
            findViewById(R.id.actLineTxt).setVisibility(View.GONE);
         }
    }
    private void initHandle(){
		mHandler = new CoffeeApi(this, new ShopDetailResponseCallback(this, OF_ActivityAct.this, true));
    }
    /**
     * Builds one row per merchant in actDetail. getItem and getItemId return placeholders, so rows
     * are identified only by index.
     */
    final class MerchantAdapter extends BaseAdapter{
    	final OF_ActivityAct activity = OF_ActivityAct.this;
        private Context context;
        private LayoutInflater inflater;
        ArrayList<MerchantDetail> merchants = null;
        public MerchantAdapter(Context context){
            this.context = context;
            inflater = LayoutInflater.from(context);
            // Holds the same list object that actDetail returns at construction time.
            merchants = actDetail.getMerchants();
        }

        @Override
        public int getCount() {
            return merchants.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(int idx, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is ignored, so scrolling never
            // reuses recycled rows.
            View view = inflater.inflate(R.layout.of_activity_mitem, null);
            TextView merchant = (TextView) view.findViewById(R.id.resName);
            merchant.setText(merchants.get(idx).getName());
            TextView desc = (TextView) view.findViewById(R.id.actDesc);
            desc.setText(merchants.get(idx).getActdesc());
            ImageView mActImg = (ImageView) view.findViewById(R.id.actmimg);
            // The image URL is the picture base URL from SpUtils with the merchant's image path
            // appended.
            imageDownloader.displayImage(SpUtils.getPicUrl(OF_ActivityAct.this) + merchants.get(idx).getImage(), mActImg);
            //设置监听器
            mActImg.setOnClickListener(new MerchantItemClickListener(this, idx));
            // Only the final row drops its divider. For example, with 3 merchants the row at idx 2
            // hides divideLine.
            if(idx == merchants.size() - 1){//隐藏分割线
                view.findViewById(R.id.divideLine).setVisibility(View.GONE);
            }
            return view;
        }
    }



    /**
     * ViewPager轮播适配器
     */
    public class ImagePagerAdapter extends PagerAdapter {
        //view对象来自instantiateItem方法
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView itself, as returned by instantiateItem.
            return view == object;
        }
        //多少页
        @Override
        public int getCount() {
            return actDetail.getImages().size();
        }
        //销毁
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached from the pager; it stays in viewlist for the next
            // instantiateItem at this position.
            container.removeView(viewlist.get(position));
        }
        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
        //初始化
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same ImageView for this position is re-added and its image is requested again on
            // every instantiation.
            ImageView iv = viewlist.get(position);
            container.addView(viewlist.get(position));
            imageDownloader.displayImage(SpUtils.getPicUrl(OF_ActivityAct.this) + actDetail.getImages().get(position), iv);
            return iv;
        }
    }
}
