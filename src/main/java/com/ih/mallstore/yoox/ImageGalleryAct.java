/*
 * Full-screen image viewer that pages through the "images" URL list, starting at the "position"
 * extra. Each page is a zoomable TouchImageView created by ImagePagerAdapter. An optional "imgUrl"
 * extra sets a fixed prefix; without it, a base URL is looked up for each entry. On API 21 and
 * above, Explode shared-element transitions are used when entering and leaving the viewer.
 */
package com.ih.mallstore.yoox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.transition.Explode;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ih.mallstore.R;
import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.view.ExtendedViewPager;
import com.ih.mallstore.view.ScrollPoints;
import com.ih.mallstore.view.TouchImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 
 * 图片浏览
 * 
 * 
 */
public class ImageGalleryAct extends SMallAppFrameAct {
	Activity context;
    private int type = 0;
    private Button btn_left;
    private Button btn_right;
    private EditText et_pwd;
    private String lefttxt = "";
    private boolean isTwoListener;
    private String mContentMsg;
    private TextView mContentTv;
    private View.OnClickListener mListener;
    private String mTitleMsg;
    private TextView mTitleTv;

    private ScrollPoints mScrollPoints;
    private ExtendedViewPager mViewPager;
    private ArrayList<String> images;//图片集合
    private int position = 0;
    private String imgUrl=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate and initView.
        if (Build.VERSION.SDK_INT >= 21){
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setSharedElementEnterTransition(new Explode());
            getWindow().setSharedElementExitTransition(new Explode());
        }
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        images=intent.getStringArrayListExtra("images");
        position=intent.getIntExtra("position", 0);
        if(getIntent().hasExtra("imgUrl")){
        	imgUrl=getIntent().getStringExtra("imgUrl");
        }
        initView();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // On API 21 and above, the transition-aware finish also runs after the normal back
        // handling.
        if (Build.VERSION.SDK_INT >= 21){
            finishAfterTransition();
        }
    }
    private void initView(){
        setContentView(R.layout.globle_imagegallery);
        this._setHeaderGone();
        findViewById(R.id.onclick_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewPager = (ExtendedViewPager)findViewById(R.id.viewpager);
        mViewPager.setAdapter(new ImagePagerAdapter());
        // The adapter is set first, so the starting page already exists when it is selected.
        mViewPager.setCurrentItem(position);
    }
    
	class ImagePagerAdapter extends PagerAdapter {
        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions displayOptions;
        private Context context;
        private int screenWidth;
        public ImagePagerAdapter() {
            super();
            // The memory cache is cleared every time a new adapter is built.
            imageLoader.clearMemoryCache();
            context = ImageGalleryAct.this;
            // The value returned by getDefaultImageRes is used as the image shown for an empty
            // URI.
            screenWidth = AppUtils.getDefaultImageRes(context);
            displayOptions = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(screenWidth)
                    .cacheInMemory(true).cacheOnDisc(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        }

        @Override
        public int getCount() {
            return images.size();
        }

        public View createPageView(ViewGroup container, int position) {
            TouchImageView imageView = new TouchImageView(container.getContext());
            // With a prefix P, entry "a.jpg" loads "Pa.jpg" using default options; otherwise the
            // entry is prefixed by its own base URL and loaded with displayOptions.
            if(imgUrl!=null)
            {
            	imageLoader.displayImage(imgUrl+images.get(position), imageView);
            }
            else
            {
            	imageLoader.displayImage(AppUtils.getPicBaseUrl(context,images.get(position))+ images.get(position), imageView, displayOptions);
            }
            // The view itself is returned as the page key, which is why isViewFromObject compares
            // by identity and destroyItem can remove it directly.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPageView(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
