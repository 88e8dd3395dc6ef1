/*
 * Shows one order passed in the "OrderDetail" extra: its prices, creation time, merchant name and
 * order number. It then decides which bottom buttons to show and puts an OrderDetailFragment,
 * given the same bean, in the fragment frame. Button clicks go to OrderInfoClickListener. A scan
 * result with request code 3 and result code 1 has its "code" field read, and that code is used to
 * bind the order to a table through CoffeeApi.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.view.MessageDialog;

public class OF_OrderInfoAct extends OF_AppFrameAct {
	public static final String ListType = "ListType";

	public static final int FirstOrder = 0;
	public static final int OrderNotScan = 1;
	public static final int OrderScan = 2;

	private static String comment = null;
	OrderDetailBean bean;
	private int status = -1;

	private EditText edt;
	CoffeeApi mHandler;

	private Fragment foodlistFragment;
	private MessageDialog dialog;
	private View fragmentFrame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_orderdetail_act);
		_setHeaderTitle("我的点菜单");

		bean = (OrderDetailBean) getIntent().getSerializableExtra("OrderDetail");
		// The list type defaults to FirstOrder when the extra is absent.
		status = getIntent().getIntExtra(ListType, FirstOrder);
		initHandle();
		initView();
	}

	private void initHandle() {
		mHandler = new CoffeeApi(this, new OrderInfoHttpCallback(this, this, true));
	}

	View.OnClickListener listener = new OrderInfoClickListener(this);

	private void initView() {

		findViewById(R.id.topInfo).setVisibility(View.VISIBLE);
		fragmentFrame = findViewById(R.id.fragmentFrame);

		TextView amount, total = (TextView) findViewById(R.id.oPrice);

		amount = (TextView) findViewById(R.id.aPrice);
		total.setText("￥" + bean.getTotal_price());

		// The bind hint needs a non-empty table name, and the scan button below needs an empty
		// one, so the two never show together.
		if (bean.getIs_bind().equals("1") && bean.getPre_table_name().length() > 0)
			findViewById(R.id.bindHint).setVisibility(View.VISIBLE);

		// The prices are compared as strings, so "10" and "10.00" count as different and both are
		// shown. When they are equal, the discount line is hidden and the total turns blue.
		if (bean.getAmount().equals(bean.getTotal_price())) {
			findViewById(R.id.aPriceHint).setVisibility(View.GONE);
			total.setTextColor(getResources().getColor(R.color.normal_blue));
		} else
			amount.setText("￥" + bean.getAmount());

		((TextView) findViewById(R.id.createTime)).setText(bean.getCreate_time());
		findViewById(R.id.mNameLayout).setOnClickListener(listener);
		TextView mName = (TextView) findViewById(R.id.mName);
		String name = bean.getMerchant_name();

		// The branch, when present, goes in parentheses, for example "Cafe" with "East" gives
		// "Cafe(East)".
		mName.setText(bean.getBranch().length() > 0 ? (name + "(" + bean.getBranch() + ")") : name);

		TextView ordercode = (TextView) findViewById(R.id.orderCode);

		if (bean.getOrder_sn() != null && bean.getOrder_sn().length() > 0)
			ordercode.setText(bean.getOrder_sn());

		findViewById(R.id.bottomLayoutOrder).setVisibility(View.GONE);
		layout = findViewById(R.id.bottomLayoutOrderNotUsed);

		View scanBtn = findViewById(R.id.scanOrder);
		View modifyBtn = findViewById(R.id.modifyBtn);
		View onceMoreBtn = findViewById(R.id.onceMoreBtn);

		// showLayout counts the buttons made visible. The modify button appears only when both the
		// once-more and scan buttons are shown, which brings the count to 3.
		if (bean.getStatus().equals("15") || bean.getStatus().equals("10")
				|| bean.getStatus().equals("12") || bean.getStatus().equals("11")) {
			onceMoreBtn.setOnClickListener(listener);
			onceMoreBtn.setVisibility(View.VISIBLE);
			showLayout++;
		}
		if (bean.getIs_bind().equals("1") && bean.getPre_table_name().length() == 0) {
			scanBtn.setOnClickListener(listener);
			scanBtn.setVisibility(View.VISIBLE);
			showLayout++;
		}
		if (showLayout == 2) {
			modifyBtn.setOnClickListener(listener);
			modifyBtn.setVisibility(View.VISIBLE);
			showLayout++;
		}
		// With no buttons, the bottom bar stays hidden and the frame's bottom margin is cleared,
		// so the fragment uses the freed space.
		if (showLayout > 0)
			layout.setVisibility(View.VISIBLE);
		else {
			RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) fragmentFrame
					.getLayoutParams();
			params.bottomMargin = 0;
			fragmentFrame.setLayoutParams(params);
		}
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		foodlistFragment = new OrderDetailFragment();
		Bundle args = new Bundle();
		args.putSerializable("OrderDetail", bean);
		foodlistFragment.setArguments(args);
		ft.replace(R.id.fragmentFrame, foodlistFragment);
		ft.commit();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 3 && resultCode == 1) {
			String content = data.getStringExtra("id");
			// The scanned "id" text is itself parsed for a "code" field. A null or empty code
			// shows an error dialog and makes no request.
			content = JsonParser.getStringField(content, "code");
			if (content != null && content.length() > 0)
				mHandler.bindOrderWithTable(bean.getOrder_sn(), content);
			else
				new MessageDialog(this, "提示", "未能识别此二维码").show();
		}
	}

	int showLayout = 0;

	View layout;
}
