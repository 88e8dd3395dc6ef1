/*
 * Shows one chef, taken from the ChefBean in the "Data" extra. Name, label and intro title appear
 * as text, the top-left quarter of the chef image becomes the picLayout background, and the intro
 * HTML goes into a WebView with JavaScript and zoom enabled. The WebView is first pointed at the
 * "Url" extra and is then given the intro content.
 */
package com.ih.coffee.page;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.bean.ChefBean;
import com.ih.coffee.utils.SpUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class Food_PersonDetail extends OF_AppFrameAct{

	ImageView img;
	private TextView title,nameTxt,labelTxt;
	private ImageLoader imageloader;
	private TextView detail;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.food_person_detail);
        _setHeaderTitle("厨师");
        initView();
    }
    
    private void initView(){
    	// data is dereferenced at once, so a missing "Data" extra makes the following setText
    	// calls throw.
    	ChefBean data = (ChefBean) getIntent().getSerializableExtra("Data");
    	img = (ImageView) findViewById(R.id.img);
    	title = (TextView) findViewById(R.id.title);
    	nameTxt = (TextView) findViewById(R.id.nameTxt);
    	nameTxt.setText(data.getName());
    	labelTxt = (TextView) findViewById(R.id.labelTxt);
    	labelTxt.setText(data.getLabel());
    	imageloader = ImageLoader.getInstance();
    	final View picLayout=findViewById(R.id.picLayout);
    	imageloader.loadImage(SpUtils.getPicUrl(this)+data.getImg(), new ImageLoadingListener() {
			
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// Crops width/2 by height/2 from the origin, so a 400 by 300 image yields its 200
				// by 150 top-left part, which the drawable then stretches over picLayout.
				Bitmap bitmap = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth()/2, loadedImage.getHeight()/2);
				picLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
			}
			
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				
			}
		});
    	title.setText(data.getIntro_title());
    	WebView webView = (WebView) findViewById(R.id.webView);  
    	// clearCache(true) removes the WebView's disk cache as well as its memory cache before
    	// anything loads.
    	webView.clearCache(true);  
        WebSettings setting = webView.getSettings();  
        setting.setJavaScriptEnabled(true);  
        setting.setSupportZoom(true);  
        // With built-in zoom controls enabled, the user can pinch or use the on-screen controls to
        // zoom the intro page.
        setting.setBuiltInZoomControls(true); 
    	// 加载页面  
    	webView.loadUrl(getIntent().getStringExtra("Url"));  
        //加载网页代码  
        webView.loadDataWithBaseURL(null, data.getIntro_content(), "text/html", "utf-8", null); 
    }
}
