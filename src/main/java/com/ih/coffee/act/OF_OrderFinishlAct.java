/*
 * Shows the summary of a placed order passed in the "OrderDetail" extra: prices, merchant, order
 * number and, for takeout, delivery and box fees. The dish list is drawn by an OrderDetailFragment
 * given the same bean. The "ListType" extra picks which bottom buttons appear, and their clicks go
 * to OrderFinishClickListener. A scan result returned to onActivityResult is parsed for a table
 * code, which is bound to the order through CoffeeApi.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.ToastUtils;
import com.ih.coffee.view.MessageDialog;
import com.ih.impl.util.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OF_OrderFinishlAct extends OF_AppFrameAct {

	OrderDetailBean bean;
	MessageDialog dialog;
	CoffeeApi mHandler;
	/**
	 * Intent extra key for the list type; the three constants below are its values, and a missing
	 * extra means FirstOrder.
	 */
	public static final String ListType = "ListType";

	public static final int FirstOrder = 0;
	public static final int OrderNotScan = 1;
	public static final int OrderScan = 2;

	private int status = -1;

	/**
	 * Static, so it is shared by all instances of this activity.
	 */
	private static String comment = null;
	private EditText edt;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_orderdetail_act);
		_setLeftBackGone();
		_setRightHomeGone();
		bean = (OrderDetailBean) getIntent()
				.getSerializableExtra("OrderDetail");
		// Takeout orders replace the merchant-name title with a fixed takeout title.
		_setHeaderTitle(bean.getMerchant_name());
		if (bean.isOutTake()) {
			_setHeaderTitle("外卖订单");
		}
		status = getIntent().getIntExtra(ListType, FirstOrder);
		initHandle();
		initView();
	}

	/**
	 * Replies to requests made through mHandler, such as table binding, are handled by
	 * OrderFinishCallback.
	 */
	private void initHandle() {
		CoffeeApi api = new CoffeeApi(OF_OrderFinishlAct.this,
				new OrderFinishCallback(OF_OrderFinishlAct.this, OF_OrderFinishlAct.this, true));
		mHandler = api;
	}

	private void initView() {
		findViewById(R.id.topInfo).setVisibility(View.VISIBLE);
		TextView aPrice = (TextView) findViewById(R.id.aPrice);
		TextView oPrice = (TextView) findViewById(R.id.oPrice);
		oPrice.setText("￥" + bean.getTotal_price());
		// Equal amount and total hide the second price line and color the total blue; otherwise
		// the amount is shown beside the total.
		if (bean.getAmount().equals(bean.getTotal_price())) {
			findViewById(R.id.aPriceHint).setVisibility(View.GONE);
			oPrice.setTextColor(getResources().getColor(R.color.normal_blue));
		} else {
			aPrice.setText("￥" + bean.getAmount());
		}
		TextView createTime = (TextView) findViewById(R.id.createTime);
		createTime.setText(bean.getCreate_time());
		TextView mName = (TextView) findViewById(R.id.mName);
		String mNameStr = bean.getMerchant_name();
		if (bean.getBranch().length() > 0) {
			mNameStr = mNameStr + "(" + bean.getBranch() + ")";
		}
		mName.setText(mNameStr);
		if (bean.isOutTake()) {
			TextView postAmount = (TextView) findViewById(R.id.postAmount);
			postAmount.setText("含配送费  ￥" + bean.getPost_amount());
			findViewById(R.id.infolayout3).setVisibility(View.VISIBLE);
			TextView packAmount = (TextView) findViewById(R.id.pack_amount);
			packAmount.setText("餐盒费  ￥" + bean.getPack_amount());
		}
		TextView orderCode = (TextView) findViewById(R.id.orderCode);
		if (bean.getOrder_sn() != null && bean.getOrder_sn().length() > 0) {
			orderCode.setText(bean.getOrder_sn());
		}
		findViewById(R.id.bottomLayoutOrder).setVisibility(View.GONE);

		// Only a first order shows the scan bar; takeout hides the scan button, and an unpaid
		// takeout ("0" pay info) relabels the two remaining buttons as cancel and confirm.
		if (status == FirstOrder) {
			findViewById(R.id.arrowRight).setVisibility(View.GONE);

			findViewById(R.id.bottomLayoutScan).setVisibility(View.VISIBLE);

			TextView goonBtn = (TextView) findViewById(R.id.goonBtn);
			goonBtn.setOnClickListener(listener);
			TextView scanBtn = (TextView) findViewById(R.id.scanBtn);
			scanBtn.setOnClickListener(listener);

			TextView orderDetailBtn = (TextView) findViewById(R.id.orderDetailBtn);
			orderDetailBtn.setOnClickListener(listener);

			if (bean.isOutTake()) {
				scanBtn.setVisibility(View.GONE);
				if (bean.getTakeBean().getPayInfo().equals("0")) {
					goonBtn.setText("取消下单");
					orderDetailBtn.setText("确认下单");
				}
			}
		}
		TextView totalPriceHint = (TextView) findViewById(R.id.priceHint);
		if (bean.isOutTake()) {
			totalPriceHint.setText("总价(含配送费" + bean.getPost_amount() + "元)");
		}

		// The fragment gets the same bean as its argument and replaces whatever is in
		// fragmentFrame.
		FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		foodlistFragment = new OrderDetailFragment();

		Bundle b = new Bundle();
		b.putSerializable("OrderDetail", bean);
		foodlistFragment.setArguments(b);
		fragmentTransaction.replace(R.id.fragmentFrame, foodlistFragment);
		fragmentTransaction.commit();
	}

	private Fragment foodlistFragment;

	/**
	 * Created during construction, so initView can attach it right away.
	 */
	View.OnClickListener listener = new OrderFinishClickListener(OF_OrderFinishlAct.this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles only request 3 with result 1, where the scanned text is in the "id" extra.
		if (requestCode == 3 && resultCode == 1) {
			String qrString = data.getStringExtra("id");
			if (qrString.contains("table=")) {
				// Takes the text after the first "table=" up to the next "&", e.g.
				// "...?table=A12&s=1" gives "A12"; split with -1 keeps an empty piece, so "table="
				// at the very end gives an empty code.
				String code = qrString.split("table=", -1)[1].split("&", -1)[0];
				if (code != null && code.length() > 0) {
					// The code is saved under "QRTableCode" before binding.
					PrefsUtil.putString(OF_OrderFinishlAct.this,
							"QRTableCode", code);
					mHandler.bindOrderWithTable(bean.getOrder_sn(), code);
				} else {
					ToastUtils.showShortToast(this, "未识别该二维码");
				}
			} else {
				String data2 = null;
				try {
					// Text that is not JSON leaves data2 null and ends in the unrecognized-code
					// dialog.
					JSONObject jo = new JSONObject(qrString);
					data2 = jo.toString();
				} catch (JSONException e) {
					com.lidroid.xutils.util.LogUtils.e(e.getMessage(), e.getCause());
				}
				if (data2 != null) {
					String type = JsonParser.getStringField(data2, "type");
					// Reads the code from the parsed JSON when its type is "table"; for any other
					// type it reads "code" from the scanned text and shows the dialog when that is
					// empty.
					if (type.equals("table")) {
						String code = JsonParser.getStringField(data2, "code");
						mHandler.bindOrderWithTable(bean.getOrder_sn(), code);
					} else {
						String code = JsonParser
								.getStringField(qrString, "code");
						if (code != null && code.length() > 0) {
							mHandler.bindOrderWithTable(bean.getOrder_sn(), code);
						} else {
							new MessageDialog(this, "提示", "未能识别此二维码").show();
						}
					}
				} else {
					new MessageDialog(this, "提示", "未能识别此二维码").show();
				}

			}
		}
	}

}
