/*
 * Shows one order received in the "bean" extra, as sent by the order list, and sets up its pay
 * button by status. Only an unpaid order ("0") gets OrderDetailPayClickListener; every other
 * status relabels the button and makes it unclickable.
 */
package com.ih.paywallet.phone;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.util.CommonUtils;

/**
 *	手机缴费订单详情 活动
 */
public class PayPhone_OrderDetailAct extends WalletAppFrameAct{

	private TextView orderNameTv;
	private TextView phoneNumTv;
	private TextView contentTv;
	private TextView priceTv;
	private TextView timeTv;
	private TextView orderStatuTv;
	TicketOrdersBean mBean;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payphone_order_detail);
		_setHeaderTitle("手机充值");
		// A missing "bean" extra leaves this null, and the setText calls below throw
		// NullPointerException.
		mBean = (TicketOrdersBean) getIntent().getSerializableExtra("bean");
		orderNameTv = (TextView) findViewById(R.id.order_name);
		phoneNumTv = (TextView) findViewById(R.id.buyer_phone);
		contentTv = (TextView) findViewById(R.id.content);
		priceTv = (TextView) findViewById(R.id.price);
		timeTv = (TextView) findViewById(R.id.order_time);
		
		phoneNumTv.setText(mBean.getBuyerPhone());
		contentTv.setText(CommonUtils.formatAmount(mBean.getPrice()));
		priceTv.setText(CommonUtils.formatAmount(mBean.getActualPay()));
		timeTv.setText(mBean.getOrderTime());
		orderNameTv.setText(mBean.getOrderName());
		
		Button confirmBtn = (Button) findViewById(R.id.confirm_btn);
		// 未支付
		if("0".equals(mBean.getOrderStatu())){
			confirmBtn.setOnClickListener(new OrderDetailPayClickListener(this));
		}else if("1".equals(mBean.getOrderStatu())){//已支付
			confirmBtn.setText("已支付");
			// No listener is attached in these branches, so setClickable(false) only stops the
			// button reacting to presses.
			confirmBtn.setClickable(false);
		}else if("2".equals(mBean.getOrderStatu())){//充值成功
			confirmBtn.setText("充值成功");
			confirmBtn.setClickable(false);
		}else if("7".equals(mBean.getOrderStatu())){//充值失败（待退款）
			confirmBtn.setText("充值失败（待退款）");
			confirmBtn.setClickable(false);
		}else if("8".equals(mBean.getOrderStatu())){//充值失败（已退款）
			confirmBtn.setText("充值失败（已退款）");
			confirmBtn.setClickable(false);
		}else{
			confirmBtn.setText("未知状态");
			confirmBtn.setClickable(false);
		}
		
	}
}
