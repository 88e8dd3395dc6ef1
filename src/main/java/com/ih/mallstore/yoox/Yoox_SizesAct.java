/*
 * Shows a size chart in a WebView. It loads the URL from the "ImageUrl" extra after clearing the
 * cache, with JavaScript and zoom controls enabled.
 */
package com.ih.mallstore.yoox;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ih.mallstore.R;
import com.ih.mallstore.act.SMallAppFrameAct;

/**
 * 尺寸对照表
 */
public class Yoox_SizesAct extends SMallAppFrameAct{

	private Fragment brandsName;
	private FragmentManager fm;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.r_goods_detail_webview);
		_setHeaderTitle("尺码对照表");

		WebView webView = (WebView) findViewById(R.id.gd_detail_webview);
		webView.clearCache(true);

		// 设置WebView属性，能够执行Javascript脚本
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// 设置可以支持缩放
		settings.setSupportZoom(true);
		// 设置出现缩放工具
		settings.setBuiltInZoomControls(true);
		webView.setWebViewClient(new SizeWebViewClient());
		webView.loadUrl(getIntent().getStringExtra("ImageUrl"));
	}
	/**
	 * WebView 加载页面
	 */
	private class SizeWebViewClient extends WebViewClient {
		/**
		 * Loading the link here and returning true keeps every followed link inside this WebView
		 * instead of passing it to another app.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view. loadUrl(url);
			return true ;
		}
	}
}
