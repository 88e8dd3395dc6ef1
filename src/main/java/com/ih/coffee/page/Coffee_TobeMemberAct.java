package com.ih.coffee.page;

import android.os.Bundle;

import com.ih.coffee.bean.MerchantDetail;

/**
 * 成为会员: the shop's get-a-card page, opened from a shop's member row with the shop's
 * "description" and "detail"; the card images and the merchant come from the detail.
 */
public class Coffee_TobeMemberAct extends Coffee_GetMemberAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		MerchantDetail detail = (MerchantDetail) getIntent().getSerializableExtra("detail");
		getIntent().putStringArrayListExtra("card_list", detail.getCardImgs());
		getIntent().putExtra("MerchantId", detail.getId());
		super.onCreate(savedInstanceState);
	}
}
