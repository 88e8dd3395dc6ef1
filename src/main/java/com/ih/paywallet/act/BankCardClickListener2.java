/*
 * Click handler for one entry of a bank-card list. It records the entry's author field as the
 * selected card and submits a payment form to the endpoint that matches the entry's url code. The
 * six codes map one-to-one to six submit endpoints, and PayResponseCallback handles all six
 * replies in one branch.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.bean.ArticleBean;
import com.ih.paywallet.util.ApiEndpoints;

import java.util.ArrayList;

class BankCardClickListener2 implements View.OnClickListener{
	final Pay_SelectionDiningAct act;
	/**
	 * Raw list of ArticleBean items; index picks this listener's entry and is fixed at
	 * construction.
	 */
	final ArrayList list;
	final int index;
	BankCardClickListener2(Pay_SelectionDiningAct act, ArrayList list2, int i) {
           this.act=act;
           this.list=list2;
           this.index=i;
	}
	public void onClick(View v) {
		// bankCard is set before the code checks, so it changes even when the code matches none of
		// the six values and nothing is submitted.
		act.bankCard = ((ArticleBean) list.get(index)).getAuthor();
		if (((ArticleBean) list.get(index)).getUrl().equals("PO_MSWALLET")) {
			// Every branch passes the same product code, order code and card and differs only in
			// the endpoint, e.g. "MS_CCB" goes to BOSS_MS_CCB_SUBMIT.
			act.goodshandler.submitPaymentForm(
							act.infoBean.getProduce_code(),
							act.infoBean.getCode(),
							act.bankCard,
							((ArticleBean) list.get(index)).getUrl(),
							ApiEndpoints.BOSS_MSPAY_SUBMIT);
		} else if (((ArticleBean) list.get(index)).getUrl().equals(
				"MS_ABC")) {
			act.goodshandler.submitPaymentForm(
							act.infoBean.getProduce_code(),
							act.infoBean.getCode(),
							act.bankCard,
							((ArticleBean) list.get(index)).getUrl(),
							ApiEndpoints.BOSS_MS_ABC_SUBMIT);
		} else if (((ArticleBean) list.get(index)).getUrl().equals(
				"MS_CEB")) {
			act.goodshandler.submitPaymentForm(
							act.infoBean.getProduce_code(),
							act.infoBean.getCode(),
							act.bankCard,
							((ArticleBean) list.get(index)).getUrl(),
							ApiEndpoints.BOSS_MS_CEB_SUBMIT);
		} else if (((ArticleBean) list.get(index)).getUrl().equals(
				"MS_CCB")) {
			act.goodshandler.submitPaymentForm(
							act.infoBean.getProduce_code(),
							act.infoBean.getCode(),
							act.bankCard,
							((ArticleBean) list.get(index)).getUrl(),
							ApiEndpoints.BOSS_MS_CCB_SUBMIT);
		} else if (((ArticleBean) list.get(index)).getUrl().equals(
				"MS_ICBC")) {
			act.goodshandler.submitPaymentForm(
							act.infoBean.getProduce_code(),
							act.infoBean.getCode(),
							act.bankCard,
							((ArticleBean) list.get(index)).getUrl(),
							ApiEndpoints.BOSS_MS_ICBC_SUBMIT);
		} else if (((ArticleBean) list.get(index)).getUrl().equals(
				"MS_BOC")) {
			act.goodshandler.submitPaymentForm(
							act.infoBean.getProduce_code(),
							act.infoBean.getCode(),
							act.bankCard,
							((ArticleBean) list.get(index)).getUrl(),
							ApiEndpoints.BOSS_MS_BOC_SUBMIT);
		}
	}
}
