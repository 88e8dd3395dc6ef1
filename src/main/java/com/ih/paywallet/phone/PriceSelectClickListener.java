/*
 * Handles the six amount buttons on the main screen as one exclusive group. Tapping an unselected
 * button selects it and deselects the other five. It then looks up the product whose content
 * matches that amount, shows its price and makes it the current selection. Tapping the button that
 * is already selected does nothing.
 */
package com.ih.paywallet.phone;

import android.view.View;

import com.ih.paywallet.R;

class PriceSelectClickListener implements View.OnClickListener {

	private final PayPhone_MainAct mainAct;

	PriceSelectClickListener(PayPhone_MainAct mainAct) {
		this.mainAct = mainAct;
	}

	@Override
	public void onClick(View v) {
		// Buttons are told apart by view id; a view with any other id passes through every branch
		// with no change.
		int id = v.getId();
		if (id == R.id.price_20_btn) {
			if (!mainAct.mPrice20Btn.isSelected()) {
				mainAct.mPrice20Btn.setSelected(true);
				mainAct.mPrice30Btn.setSelected(false);
				mainAct.mPrice50Btn.setSelected(false);
				mainAct.mPrice100Btn.setSelected(false);
				mainAct.mPrice200Btn.setSelected(false);
				mainAct.mPrice300Btn.setSelected(false);
				// Matching uses the exact prodContent text, such as "20.00"; content written as
				// "20" would not match.
				if(mainAct.mProductListBeans.size()!=0){
					for(PayPhone_ProductListBean bean : mainAct.mProductListBeans ){
						if("20.00".equals(bean.getProdContent())){
							mainAct.mPriceTv.setText(bean.getProdPrice()+"元");
							// The loop does not stop at a match, so if two products share the same
							// content, the later one is kept.
							mainAct.mProductListBean = bean;
						}
					}
				}
			}
		} else if (id == R.id.price_30_btn) {
			if (!mainAct.mPrice30Btn.isSelected()) {
				mainAct.mPrice30Btn.setSelected(true);
				mainAct.mPrice20Btn.setSelected(false);
				mainAct.mPrice50Btn.setSelected(false);
				mainAct.mPrice100Btn.setSelected(false);
				mainAct.mPrice200Btn.setSelected(false);
				mainAct.mPrice300Btn.setSelected(false);
				// With an empty list, or no product for 30.00, the button still turns selected
				// while the price text and the selection keep their earlier values, and those
				// earlier values are what PayClickListener reads.
				if(mainAct.mProductListBeans.size()!=0){
					for(PayPhone_ProductListBean bean : mainAct.mProductListBeans ){
						if("30.00".equals(bean.getProdContent())){
							mainAct.mPriceTv.setText(bean.getProdPrice()+"元");
							mainAct.mProductListBean = bean;
						}
					}
				}
			}
		} else if (id == R.id.price_50_btn) {
			if (!mainAct.mPrice50Btn.isSelected()) {
				mainAct.mPrice50Btn.setSelected(true);
				mainAct.mPrice20Btn.setSelected(false);
				mainAct.mPrice30Btn.setSelected(false);
				mainAct.mPrice100Btn.setSelected(false);
				mainAct.mPrice200Btn.setSelected(false);
				mainAct.mPrice300Btn.setSelected(false);
				if(mainAct.mProductListBeans.size()!=0){
					for(PayPhone_ProductListBean bean : mainAct.mProductListBeans ){
						if("50.00".equals(bean.getProdContent())){
							mainAct.mPriceTv.setText(bean.getProdPrice()+"元");
							mainAct.mProductListBean = bean;
						}
					}
				}
			}
		} else if (id == R.id.price_100_btn) {
			if (!mainAct.mPrice100Btn.isSelected()) {
				mainAct.mPrice100Btn.setSelected(true);
				mainAct.mPrice20Btn.setSelected(false);
				mainAct.mPrice30Btn.setSelected(false);
				mainAct.mPrice50Btn.setSelected(false);
				mainAct.mPrice200Btn.setSelected(false);
				mainAct.mPrice300Btn.setSelected(false);
				if(mainAct.mProductListBeans.size()!=0){
					for(PayPhone_ProductListBean bean : mainAct.mProductListBeans ){
						if("100.00".equals(bean.getProdContent())){
							mainAct.mPriceTv.setText(bean.getProdPrice()+"元");
							mainAct.mProductListBean = bean;
						}
					}
				}
			}
		} else if (id == R.id.price_200_btn) {
			if (!mainAct.mPrice200Btn.isSelected()) {
				mainAct.mPrice200Btn.setSelected(true);
				mainAct.mPrice20Btn.setSelected(false);
				mainAct.mPrice30Btn.setSelected(false);
				mainAct.mPrice50Btn.setSelected(false);
				mainAct.mPrice100Btn.setSelected(false);
				mainAct.mPrice300Btn.setSelected(false);
				if(mainAct.mProductListBeans.size()!=0){
					for(PayPhone_ProductListBean bean : mainAct.mProductListBeans ){
						if("200.00".equals(bean.getProdContent())){
							// The shown text is prodPrice followed by 元, while the match uses
							// prodContent, so the face amount and the displayed price come from
							// different fields.
							mainAct.mPriceTv.setText(bean.getProdPrice()+"元");
							mainAct.mProductListBean = bean;
						}
					}
				}
			}
		} else if (id == R.id.price_300_btn) {
			if (!mainAct.mPrice300Btn.isSelected()) {
				mainAct.mPrice300Btn.setSelected(true);
				mainAct.mPrice20Btn.setSelected(false);
				mainAct.mPrice30Btn.setSelected(false);
				mainAct.mPrice50Btn.setSelected(false);
				mainAct.mPrice100Btn.setSelected(false);
				mainAct.mPrice200Btn.setSelected(false);
				if(mainAct.mProductListBeans.size()!=0){
					for(PayPhone_ProductListBean bean : mainAct.mProductListBeans ){
						if("300.00".equals(bean.getProdContent())){
							mainAct.mPriceTv.setText(bean.getProdPrice()+"元");
							mainAct.mProductListBean = bean;
						}
					}
				}
			}
		}
	}

}
