/*
 * Shows the shipping trace of one order. The express trace arrives as JSON in the "jsonData" extra
 * and is parsed into an ExpressBean, while the order itself comes as a serialized extra. initTop
 * builds a header with the consignee, address, phone and carrier details, and the trace entries
 * fill the list below it through ShippingAdapter.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.mallstore.adapter.ShippingAdapter;
import com.ih.mallstore.bean.ExpressBean;
import com.ih.mallstore.bean.OrderInfoBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.MallJsonParser;

public class SC_ShippingDetail extends SMallAppFrameAct {

	private ListView shippingList;
	View selectedView = null;
	View.OnClickListener listener = new ShippingDetailClickListener(SC_ShippingDetail.this);
	/**
	 * The handler receives this activity twice, once as each of its two parameters.
	 */
	MallStoreRequest goodshandler = new MallStoreRequest(this, new ShippingDetailHandler(this, this));
	ExpressBean bean;
	OrderInfoBean infobean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shipping_detail);
		this._setHeaderTitle("物流信息");

		// No null check follows, so a missing or unparsable extra fails when getTraceList is
		// called below.
		bean = MallJsonParser.parseExpressTrace(this.getIntent().getStringExtra("jsonData"));
		// The key must match exactly the one the launching screen used, or infobean is null and
		// initTop fails.
		infobean = (OrderInfoBean) this.getIntent().getSerializableExtra("社区参数bean");
		shippingList = (ListView) findViewById(R.id.shipping_list);
		// The header is added before setAdapter, since older Android versions throw when
		// addHeaderView follows setAdapter.
		initTop();
		shippingList.setAdapter(new ShippingAdapter(this, bean.getTraceList()));
	}

	private void initTop() {
		// Inflated without a parent, because ListView lays the header out itself once it is added.
		View view = LayoutInflater.from(this).inflate(R.layout.shipping_detail_header, null);
		TextView consignee = (TextView) view.findViewById(R.id.consignee);
		TextView address = (TextView) view.findViewById(R.id.address);
		TextView phone_mob = (TextView) view.findViewById(R.id.phone_mob);
		TextView shopping_code = (TextView) view.findViewById(R.id.shipping_code);
		TextView shopping_name = (TextView) view.findViewById(R.id.shipping_name);
		shopping_name.setText(infobean.getShipping_name());
		shopping_code.setText("快递编号：" + infobean.getShipping_code());
		consignee.setText(infobean.getConsignee());
		address.setText(infobean.getAddress());
		phone_mob.setText(infobean.getPhone_mob());
		shippingList.addHeaderView(view);
	}

	/**
	 * Keeps every link inside the same WebView: it loads the URL itself and returns true so that
	 * no other app handles it.
	 */
	class ShippingWebClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
}
