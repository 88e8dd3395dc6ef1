/*
 * Handles a tap on one bank card row of the payment selection screen. It records that card on the
 * activity and submits a payment form to the endpoint that matches the card's channel code. Each
 * listener is bound to one position in a shared card list, which is read only at click time. The
 * channel code comes from the bean's url field and the card identifier from its author field. Six
 * codes are mapped; any other code records the card but submits nothing.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.bean.ArticleBean;
import com.ih.paywallet.util.ApiEndpoints;

import java.util.ArrayList;

class BankCardSelectListener implements View.OnClickListener {

    final Pay_SelectionCBS activity;
    /**
     * Shared by all row listeners; every element must be an ArticleBean, because each access casts
     * it.
     */
    final ArrayList bankCards;
    /**
     * Position of this row in bankCards; it must still be valid when the click happens.
     */
    final int index;

    BankCardSelectListener(Pay_SelectionCBS activity, ArrayList bankCards,
                           int index) {
        this.activity = activity;
        this.bankCards = bankCards;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Stored on the activity before submitting, so the submit response handler can pass it on
        // to BankPay as cardid.
        activity.bankCard = ((ArticleBean) bankCards.get(index))
                .getAuthor();
        // The channel code itself is also sent as the channel argument. For example, a card whose
        // url is MS_CCB is posted to BOSS_MS_CCB_SUBMIT with MS_CCB as its channel.
        if (((ArticleBean) bankCards.get(index)).getUrl().equals(
                "PO_MSWALLET"))
            activity.goodshandler.submitPaymentForm(activity.infoBean.getProduce_code(),
                    activity.infoBean.getCode(),
                    activity.bankCard,
                    ((ArticleBean) bankCards.get(index))
                            .getUrl(), ApiEndpoints.BOSS_MSPAY_SUBMIT);
        else if (((ArticleBean) bankCards.get(index)).getUrl().equals(
                "MS_ABC"))
            activity.goodshandler.submitPaymentForm(activity.infoBean.getProduce_code(),
                    activity.infoBean.getCode(),
                    activity.bankCard,
                    ((ArticleBean) bankCards.get(index))
                            .getUrl(), ApiEndpoints.BOSS_MS_ABC_SUBMIT);
        else if (((ArticleBean) bankCards.get(index)).getUrl().equals(
                "MS_CEB"))
            activity.goodshandler.submitPaymentForm(activity.infoBean.getProduce_code(),
                    activity.infoBean.getCode(),
                    activity.bankCard,
                    ((ArticleBean) bankCards.get(index))
                            .getUrl(), ApiEndpoints.BOSS_MS_CEB_SUBMIT);
        else if (((ArticleBean) bankCards.get(index)).getUrl().equals(
                "MS_CCB"))
            activity.goodshandler.submitPaymentForm(activity.infoBean.getProduce_code(),
                    activity.infoBean.getCode(),
                    activity.bankCard,
                    ((ArticleBean) bankCards.get(index))
                            .getUrl(), ApiEndpoints.BOSS_MS_CCB_SUBMIT);
        else if (((ArticleBean) bankCards.get(index)).getUrl().equals(
                "MS_ICBC"))
            activity.goodshandler.submitPaymentForm(activity.infoBean.getProduce_code(),
                    activity.infoBean.getCode(),
                    activity.bankCard,
                    ((ArticleBean) bankCards.get(index))
                            .getUrl(), ApiEndpoints.BOSS_MS_ICBC_SUBMIT);
        else if (((ArticleBean) bankCards.get(index)).getUrl().equals(
                "MS_BOC"))
            activity.goodshandler.submitPaymentForm(activity.infoBean.getProduce_code(),
                    activity.infoBean.getCode(),
                    activity.bankCard,
                    ((ArticleBean) bankCards.get(index))
                            .getUrl(), ApiEndpoints.BOSS_MS_BOC_SUBMIT);
    }
}
