/*
 * Shows a single delivering shop built from the intent's merchantImg and merchantName. A tap
 * requests that merchant's goods grouped by tag, with "1" as the second argument. When at least
 * one group comes back, the anonymous LoadingCallback opens Coffee_OrderFoodAct in takeout mode
 * with the raw JSON.
 */
package com.ih.coffee.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.SpUtils;
import com.ih.coffee.view.MessageDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 外卖门店：the shop that delivers for the merchant passed by Food_ShopDetail (merchantId,
 * merchantName, merchantImg); tapping it loads its takeout menu into Coffee_OrderFoodAct.
 */
public class Food_DistributionShopList extends OF_AppFrameAct {

	CoffeeApi mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_distribution_shoplist);
		// Final so that the anonymous callback and the click listener can capture them.
		final String merchantName = getIntent().getStringExtra("merchantName");
		final String merchantId = getIntent().getStringExtra("merchantId");
		_setHeaderTitle("外卖");
		ImageLoader.getInstance().displayImage(SpUtils.getPicUrl(this) + getIntent().getStringExtra("merchantImg"),
				(ImageView) findViewById(R.id.shopImg));
		((TextView) findViewById(R.id.shopName)).setText(merchantName);
		mHandler = new CoffeeApi(this, new LoadingCallback(this, true) {
			@Override
			public void onSuccess(String jsonString) {
				if (message.equals("ih.xdining.goods.groupByTag")) {
					// The reply is parsed here only to count the groups; the order page gets the
					// unparsed JSON. An empty result shows a dialog instead of opening the page.
					if (JsonParser.parseGoodsGroups(jsonString).size() > 0) {
						Intent intent = new Intent(Food_DistributionShopList.this, Coffee_OrderFoodAct.class);
						intent.putExtra("jsonData", jsonString);
						intent.putExtra("merchantName", merchantName);
						intent.putExtra("isOutTake", true);
						startActivity(intent);
					} else {
						new MessageDialog(Food_DistributionShopList.this, "提示", "没有获取到分类").show();
					}
				}
			}
		});
		findViewById(R.id.shopLayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap sends a new request; no reply is cached.
				mHandler.getGoodsGroupedByTag(merchantId, "1");
			}
		});
	}
}
