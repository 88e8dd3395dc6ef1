/*
 * Shows a web page in a WebView, taking its header and address from the "title" and "Url" extras.
 * Links load inside the view, and the back key steps through the page history first. gotoPage
 * opens a category list, brand list or goods detail screen for a banner, depending on the banner's
 * type.
 */
package com.ih.mallstore.yoox;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.act.SGoods_DetailAct;
import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.bean.BannerBean;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.util.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class Yoox_WebAct extends SMallAppFrameAct {

	WebView webView;
	StringBuilder data = new StringBuilder();
	boolean isOutTake = false;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.r_yoox_webview);
		_setHeaderTitle(getIntent().getStringExtra("title"));

		webView = (WebView) findViewById(R.id.yoox_webview);
		webView.clearCache(true);

		// 设置WebView属性，能够执行Javascript脚本
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// 设置可以支持缩放
		settings.setSupportZoom(true);
		// 设置出现缩放工具
		settings.setBuiltInZoomControls(true);
		webView.setWebViewClient(new PageWebViewClient());
		webView.loadUrl(getIntent().getStringExtra("Url"));
	}

	/**
	 * WebView 加载页面
	 */
	private class PageWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			String realUrl = "";
			try {
				// The link is URL-decoded and lowercased before matching, so encoded or upper-case
				// forms of gotopage are found. If decoding fails, realUrl stays empty and the link
				// loads normally.
				realUrl = URLDecoder.decode(url, "UTF-8").toLowerCase();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Links containing gotopage are not loaded. The method returns true in both branches,
			// so the WebView never follows a link on its own.
			if (realUrl.contains("gotopage")) {
				String arr[] = realUrl.split("gotopage:");
				String result = arr.length > 1 ? arr[1] : "";
			} else {
				view.loadUrl(url);
			}
			return true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the WebView's history. Only when there is nothing left does the
		// activity handle the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack(); // 返回前一个页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 键盘取消
	 */
	public void KeyBoardCancle() {
		// peekDecorView gives null when the window has no decor yet; in that case nothing is
		// hidden.
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public void gotoPage(BannerBean banner) {
		// Each branch runs only for its own type, and any other type does nothing. Category and
		// brand banners open only when the product code passes isSpecialProduceCodeValue, and they
		// store that code under "Produce_code" before starting.
		if (banner.getType().equals("ml_cate")) {
			if (AppUtils.isSpecialProduceCodeValue(banner.getProduceCode())) {
				Intent intent = AppUtils.buildListIntent(this, banner.getMallType());
				// Category lists get type 1 with an empty CategoryBean; brand lists get type 2.
				// Both pass the banner id.
				intent.putExtra("type", 1);
				intent.putExtra("cateData", new CategoryBean());
				intent.putExtra("id", banner.getId());
				PrefsUtil.putString(this, "Produce_code", banner.getProduceCode());
				startActivity(intent);
			}
		} else if (banner.getType().equals("ml_brand")) {
			if (AppUtils.isSpecialProduceCodeValue(banner.getProduceCode())) {
				AppUtils.buildListIntent(this, banner.getMallType());
				Intent intent = new Intent(this, GridList_GoodAct_Vertical.class);
				intent.putExtra("type", 2);
				intent.putExtra("id", banner.getId());
				PrefsUtil.putString(this, "Produce_code", banner.getProduceCode());
				startActivity(intent);
			}
		} else if (banner.getType().equals("ml_goods")) {
			// Goods banners always open a detail screen, with the class chosen by the product
			// code, and they store the code under "Produce_code_Tmp". CLEAR_TOP reuses a running
			// instance of that screen in the task and closes the activities above it.
			Intent intent = new Intent();
			if (AppUtils.isSpecialProduceCodeValue(banner.getProduceCode())) {
				intent.setClass(this, Goods_DetailAct.class);
			} else {
				intent.setClass(this, SGoods_DetailAct.class);
			}
			intent.putExtra("code", banner.getId());
			PrefsUtil.putString(this, "Produce_code_Tmp", banner.getProduceCode());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}
}
