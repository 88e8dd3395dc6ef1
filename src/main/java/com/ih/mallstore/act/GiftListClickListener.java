/*
 * Opens the gift list for the shown order. It reuses the detail activity's own intent, pointed at
 * SGoods_GiftList, so the extras already on it travel along with the gift JSON and the order code.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

class GiftListClickListener
    implements android.view.View.OnClickListener
{

    final SC_GoodsRejectedDetail activity;
    final String jsonData;

    GiftListClickListener(SC_GoodsRejectedDetail scgoodsrejecteddetail, String s)
    {
        this.activity = scgoodsrejecteddetail;
        jsonData = s;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = activity.getIntent();
        intent.setClass(activity, SGoods_GiftList.class);
        intent.putExtra("jsonData", jsonData);
        intent.putExtra("orderCode", activity.infoBean.getCode());
        activity.startActivity(intent);
    }
}
