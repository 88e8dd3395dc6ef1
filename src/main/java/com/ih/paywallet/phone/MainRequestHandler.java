/*
 * Receives the replies to the main phone top-up screen's requests and updates that screen. A
 * product-list reply refills its product list and enables the price buttons. A submit-order reply
 * opens the confirm screen with the parsed order.
 */
package com.ih.paywallet.phone;

import android.app.Activity;
import android.content.Intent;

import com.ih.paywallet.handler.ResultHandler;
import com.ih.paywallet.util.ApiEndpoints;

class MainRequestHandler extends ResultHandler {

	private final PayPhone_MainAct mainAct;

	MainRequestHandler(PayPhone_MainAct mainAct, Activity activity) {
		super(activity);
		this.mainAct = mainAct;
	}

	@Override
	public void onRetry(String commandCode, String response) {
		if (ApiEndpoints.EBP_QUERY_GET_PRODUCT_LIST.equals(commandCode)) {
			// 解析数据
			mainAct.mProductListBeans.clear();
			PayJsonParser.parseProductList(response, mainAct.mProductListBeans);
			if(mainAct.mProductListBeans.size()>0){
				mainAct.setPriceBtnShow();
				// The first product only supplies the operator label, province id followed by
				// carrier type. The selection is then reset to null, so the user must tap a price
				// before paying.
				mainAct.mProductListBean = mainAct.mProductListBeans.get(0);
				mainAct.mOperatorTv.setText(mainAct.mProductListBean.getProdProvinceid() + mainAct.mProductListBean.getProdIspType());
				mainAct.mProductListBean = null;
			}
		} else if (ApiEndpoints.EBP_PAY_SUBMIT_ORDER.equals(commandCode)) {
			PayPhone_OrderDetail orderDetail = new PayPhone_OrderDetail();
			orderDetail = PayJsonParser.parseOrderDetail(response);
			Intent toOrderDetail = new Intent();
			toOrderDetail.setClass(mainAct, PayPhone_ConfirmAct.class);
			toOrderDetail.putExtra("bean", orderDetail);
			// Reads the delay times from the product still selected on the main screen, so this
			// depends on that selection being set when the reply arrives.
			toOrderDetail.putExtra("time", mainAct.mProductListBean.getProdDelayTimes());
			mainAct.startActivity(toOrderDetail);
		} 
	}

	@Override
	public void showError(String commandCode, String error) {
		super.showError(commandCode, error);
	}

}
