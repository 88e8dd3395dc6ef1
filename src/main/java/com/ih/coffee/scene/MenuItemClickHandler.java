/*
 * Routes taps on image-layout menu entries by the bean's title string. Each recognised title
 * either opens an activity with extras taken from the bean, starts a request on the fragment's
 * HTTP client, or calls fragment.onMenuAction with a code. The bean's getters are used for other
 * purposes in places: getImageUrl supplies the "title" extra and getIconUrl the value saved as
 * Produce_code. onIndexChanged adjusts the fragment's pendingIndex, which ScrollToggleListener
 * compares with pageIndex to show or hide the menu.
 */
package com.ih.coffee.scene;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.ih.coffee.adapter.ImageLayoutAdapter;
import com.ih.coffee.bean.ListImgLayoutBean;
import com.ih.mallstore.yoox.Yoox_WebAct;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.act.SC_GoodTopicAct;
import com.ih.mallstore.act.SGoods_DetailAct;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.yoox.Goods_DetailAct;
import com.ih.paywallet.act.MyWallet_RegisterOnlineAct;
import com.ih.impl.util.LogUtil;

class MenuItemClickHandler implements ImageLayoutAdapter.ImageLayoutListener {
	final MainFragment fragment;
	MenuItemClickHandler(MainFragment f) {
		fragment = f;
	}
	@Override
	public void onItemClick(ListImgLayoutBean bean) {
		// Stored before any branch runs, so the fragment records every tapped bean, even one whose
		// title matches nothing.
		fragment.mainBean = bean;
		// Titles match exactly and case-sensitively; an unmatched title does nothing beyond the
		// mainBean assignment, and a null title throws on equals.
		if (bean.getTitle().equals("ml_cate")){
			// All list screens share one builder; type is 1 for ml_cate, 2 for ml_brand and 4 for
			// search.
			Intent intent = AppUtils.buildListIntent(fragment.getActivity(), bean.getLabel());
			intent.putExtra("type", 1);
			intent.putExtra("cateData", new CategoryBean());
			intent.putExtra("title", bean.getImageUrl());
			intent.putExtra("id", bean.getSubtitle());
			PrefsUtil.putString(fragment.getActivity(), "Produce_code", bean.getIconUrl());
			fragment.startActivity(intent);
		} else if (bean.getTitle().equals("ml_brand")){
			Intent intent = AppUtils.buildListIntent(fragment.getActivity(), bean.getLabel());
			intent.putExtra("type", 2);
			intent.putExtra("title", bean.getImageUrl());
			intent.putExtra("id", bean.getSubtitle());
			PrefsUtil.putString(fragment.getActivity(), "Produce_code", bean.getIconUrl());
			fragment.startActivity(intent);
		} else if (bean.getTitle().equals("link")){
			Intent intent = new Intent(fragment.getActivity(), Yoox_WebAct.class);
			intent.putExtra("title", bean.getImageUrl());
			intent.putExtra("Url", bean.getLinkUrl());
			fragment.startActivity(intent);
		} else if (bean.getTitle().equals("video")){
			// Implicit view intent, so the system chooses a player for the parsed link with a
			// video MIME type.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("oneshot", 0);
			intent.putExtra("configchange", 0);
			// If no installed app handles the intent, startActivity throws and the catch shows a
			// toast instead of crashing.
			try {
				Uri uri = Uri.parse(bean.getLinkUrl());
				intent.setDataAndType(uri, "video/*");
				fragment.startActivity(intent);
			} catch (Exception e){
				Toast.makeText(fragment.getActivity(), "找不到播放视频的软件", 500).show();;
			}
		} else if (bean.getTitle().equals("ml_goods")){
			Intent intent = new Intent();
			// Codes that AppUtils flags as special open Goods_DetailAct and all others open
			// SGoods_DetailAct; both receive the subtitle as "code".
			if (AppUtils.isSpecialProduceCodeValue(bean.getIconUrl())){
				intent.setClass(fragment.getActivity(), Goods_DetailAct.class);
			} else {
				intent.setClass(fragment.getActivity(), SGoods_DetailAct.class);
			}
			intent.putExtra("code", bean.getSubtitle());
			PrefsUtil.putString(fragment.getActivity(), "Produce_code", bean.getIconUrl());
			// Both Produce_code and Produce_code_Tmp get the icon URL value, as in the search and
			// topics branches.
			PrefsUtil.putString(fragment.getActivity(), "Produce_code_Tmp", bean.getIconUrl());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			fragment.startActivity(intent);
		} else if (bean.getTitle().equals("gd_goods")){
			// isOutTake is set before the request so it is already in place when the response is
			// handled; only the _ot variants set it true.
			fragment.isOutTake = false;
			fragment.httpClient.getGoodsView(bean.getSubtitle());
		}else if (bean.getTitle().equals("gd_merchant")){
			fragment.isOutTake = false;
			fragment.httpClient.getMerchantDetail(bean.getSubtitle());
		} else if (bean.getTitle().equals("gd_goods_ot")){
			fragment.isOutTake = true;
			fragment.httpClient.getGoodsView(bean.getSubtitle());
		}else if (bean.getTitle().equals("gd_merchant_ot")){
			fragment.isOutTake = true;
			// The out-take merchant case asks for goods grouped by tag with "1" instead of
			// merchant detail.
			fragment.httpClient.getGoodsGroupedByTag(bean.getSubtitle(), "1");
		} else if (bean.getTitle().equals("md_mall")){
			// onMenuAction codes by title: md_yoox 0, md_mall 1, md_dining 2, md_outtake 3,
			// md_usercenter 5.
			fragment.onMenuAction(1);
		} else if (bean.getTitle().equals("md_yoox")){
			fragment.onMenuAction(0);
		} else if (bean.getTitle().equals("md_dining")){
			fragment.onMenuAction(2);
		} else if (bean.getTitle().equals("md_wallet")){
			Intent intent = new Intent(fragment.getActivity(), MyWallet_RegisterOnlineAct.class);
			fragment.startActivity(intent);
		} else if (bean.getTitle().equals("md_outtake")){
			fragment.onMenuAction(3);
		} else if (bean.getTitle().equals("md_usercenter")){
			fragment.onMenuAction(5);
		}else if (bean.getTitle().equals("activity")){
			// API 14 and above open SceneMain and older versions SceneMain_old; both receive the
			// link URL as scene_name.
			if (Build.VERSION.SDK_INT >= 14) {
				Intent intent = new Intent(fragment.getActivity(), SceneMain.class);
				intent.putExtra("scene_name", bean.getLinkUrl());
				fragment.startActivity(intent);
			} else {
				Intent intent = new Intent(fragment.getActivity(), SceneMain_old.class);
				intent.putExtra("scene_name", bean.getLinkUrl());
				fragment.startActivity(intent);
			}

		} else if (bean.getTitle().equals("search")){
			Intent intent = AppUtils.buildListIntent(fragment.getActivity(), bean.getLabel());
			intent.putExtra("type", 4);
			intent.putExtra("title", bean.getImageUrl());
			intent.putExtra("search", bean.getSubtitle());
			PrefsUtil.putString(fragment.getActivity(), "Produce_code", bean.getIconUrl());
			PrefsUtil.putString(fragment.getActivity(), "Produce_code_Tmp", bean.getIconUrl());
			fragment.startActivity(intent);
		} else if (bean.getTitle().equals("topics")){
			PrefsUtil.putString(fragment.getActivity(), "Produce_code", bean.getIconUrl());
			PrefsUtil.putString(fragment.getActivity(), "Produce_code_Tmp", bean.getIconUrl());
			Intent intent = new Intent(fragment.getActivity(), SC_GoodTopicAct.class);
			intent.putExtra("topicId", bean.getSubtitle());
			intent.putExtra("title", bean.getImageUrl());
			fragment.startActivity(intent);
		} else if (bean.getTitle().equals("md_scan")){
			AppUtils.openWalletCapture(fragment.getActivity());
		}
	}
	@Override
	public void onIndexChanged(int delta) {
		MainFragment f = fragment;
		if (f.scrollOffset < 1) {
	    	f.pendingIndex = f.pendingIndex + delta;
	    	f.scrollOffset = f.scrollOffset + 1;
	    	LogUtil.log("totp", "menuEdge: " + f.pendingIndex);
		}
   	}
}
