/*
 * Shows a promotional web page inside a headerless screen with a translucent status bar, then
 * wires a back button and a register button. The page address is the publicity_page field of the
 * JSON stored under the "Service" preference. A progress dialog is built by reflection from a
 * class named by ClassNameResolver. PageWebViewClient keeps link navigation inside the WebView.
 * The register listener receives a base address chosen from the scheme of the stored "url_api"
 * preference.
 */
package com.ih.coffee.act;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.impl.config.ClassNameResolver;
import com.ih.paywallet.util.ResponseParser;
import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.paywallet.view.StatusBarUtil;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class BusinessPage extends SMallAppFrameAct {

	WebView webView;
	StringBuilder data = new StringBuilder();
	TextView activityTxt;
	Dialog dialogTmp=null;
	
    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.setTranslucentStatus(this);
		setContentView(R.layout.business_layout);
		
		Dialog dialog = null;
		// The loaded class needs a public no-argument constructor and a public
		// getProgressDialog(Context, String) returning a Dialog. Any failure (class not found,
		// method missing, bad cast) is only logged, leaving both dialog and dialogTmp null.
		try {
			Class supportClass = getClassLoader().loadClass(
					ClassNameResolver.getDialogClassName(this));
			Object supportClassObject = supportClass.newInstance();
			Method method = supportClass.getMethod("getProgressDialog",
					Context.class, String.class);

			dialog = (Dialog) method.invoke(supportClassObject, this,
					"数据加载中...");
			dialogTmp = dialog;
		} catch (Exception e) {
			LogUtil.logException(e);
		}
		
		_setHeaderGone();
		
		// The stored "Service" string is unwrapped by ResponseParser.getData, and the page URL is
		// read from its publicity_page key.
		String service = PrefsUtil.getString(this,"Service");
		
		String activityUrl = ResponseParser.getJsonString(ResponseParser.getData(service), "publicity_page");
		webView = (WebView)findViewById(R.id.webView);
		// Passing true also clears disk-cached files, so each opening of this screen fetches the
		// page again.
		webView.clearCache(true); 
		WebSettings webSettings = webView.getSettings();
		// JavaScript is on for the page, while both gesture zoom and the built-in zoom controls
		// are off.
		webSettings.setJavaScriptEnabled(true); 
		webSettings.setSupportZoom(false);  
        webSettings.setBuiltInZoomControls(false);
        
        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl(activityUrl);   
        
        // Choose the registration host depending on whether the API runs over https
        String jover_url = PrefsUtil.getString(this,"url_api");
        String photo_filepath = "http://shop.example/";
        if(!jover_url.startsWith("https")){
        	photo_filepath = "http://203.0.113.1:8088/";
        }
        
		findViewById(R.id.backBtn).setOnClickListener(new BusinessBackListener(this));
		findViewById(R.id.regsitBtn).setOnClickListener(new BusinessApplyClickListener(this,photo_filepath));
		
	}
    
	/**
	 * Returning true after loading the URL in the same view keeps every followed link inside this
	 * WebView. The two page callbacks only call through to the superclass.
	 */
	private class PageWebViewClient extends WebViewClient{  
        @Override  
        public boolean shouldOverrideUrlLoading(WebView view, String url) {  
            view.loadUrl(url);  
            return true;  
        }  
  
        @Override  
        public void onPageStarted(WebView view, String url, Bitmap favicon) {  
            super.onPageStarted(view, url, favicon);  
        }  
  
        @Override  
        public void onPageFinished(WebView view, String url) {  
            super.onPageFinished(view, url);  
        }  
    }  
	
}
