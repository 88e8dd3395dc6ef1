/*
 * Handles a tap on one of the bank cards listed for the order. It stores the card's author value
 * on the activity as the chosen card, then submits a payment form to the endpoint that matches the
 * card's url code. Six codes are recognised, each with its own submit endpoint. The reply comes
 * back through the activity's HTTP callback, which puts the stored card into the intent for the
 * bank pay screen.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.bean.ArticleBean;
import com.ih.paywallet.util.ApiEndpoints;

import java.util.ArrayList;

class BankCardClickListener implements View.OnClickListener {

	final Pay_SelectionAct activity;
	/**
	 * Raw list whose elements are cast to ArticleBean. The index is fixed at construction, so the
	 * list must still hold that entry when the tap arrives, or get throws.
	 */
	final ArrayList bankCards;
	final int index;

	BankCardClickListener(Pay_SelectionAct activity2, ArrayList bankCards,
			int index) {
		this.activity = activity2;
		this.bankCards = bankCards;
		this.index = index;
	}

	public void onClick(View v) {
		// Set before any request is sent because the bank-submit reply handler reads bankCard when
		// it builds the next screen's intent.
		activity.bankCard = ((ArticleBean) bankCards.get(index)).getAuthor();
		// A url code that matches none of the branches still updates bankCard but sends no
		// request, so the tap has no visible effect.
		if (((ArticleBean) bankCards.get(index)).getUrl().equals(
				"PO_MSWALLET")) {
			// 参数：产品Code、订单code、卡id
			activity.goodshandler.submitPaymentForm(activity.infoBean
					.getProduce_code(), activity.infoBean.getCode(),
					activity.bankCard,
					((ArticleBean) bankCards.get(index)).getUrl(),
					ApiEndpoints.BOSS_MSPAY_SUBMIT);
		} else if (((ArticleBean) bankCards.get(index)).getUrl().equals(
				"MS_ABC")) {
			activity.goodshandler.submitPaymentForm(activity.infoBean.getProduce_code(), activity.infoBean.getCode(),
					activity.bankCard, ((ArticleBean) bankCards.get(index)).getUrl(), ApiEndpoints.BOSS_MS_ABC_SUBMIT);
		} else if (((ArticleBean) bankCards.get(index)).getUrl().equals(
								"MS_CEB")) {
			activity.goodshandler.submitPaymentForm(activity.infoBean.getProduce_code(), activity.infoBean.getCode(),
					activity.bankCard, ((ArticleBean) bankCards.get(index)).getUrl(), ApiEndpoints.BOSS_MS_CEB_SUBMIT);
		} else if (((ArticleBean) bankCards.get(index)).getUrl().equals(
								"MS_CCB")) {
			activity.goodshandler.submitPaymentForm(activity.infoBean.getProduce_code(), activity.infoBean.getCode(),
					activity.bankCard, ((ArticleBean) bankCards.get(index)).getUrl(), ApiEndpoints.BOSS_MS_CCB_SUBMIT);
		} else if (((ArticleBean) bankCards.get(index)).getUrl().equals(
								"MS_ICBC")) {

			activity.goodshandler.submitPaymentForm(activity.infoBean.getProduce_code(), activity.infoBean.getCode(),
					activity.bankCard, ((ArticleBean) bankCards.get(index)).getUrl(), ApiEndpoints.BOSS_MS_ICBC_SUBMIT);
		} else if (((ArticleBean) bankCards.get(index)).getUrl().equals(
								"MS_BOC")) {

			activity.goodshandler.submitPaymentForm(activity.infoBean.getProduce_code(), activity.infoBean.getCode(),
					activity.bankCard, ((ArticleBean) bankCards.get(index)).getUrl(), ApiEndpoints.BOSS_MS_BOC_SUBMIT);
		}

	}

}
