/*
 * Click listener for one merchant row: it looks up the merchant at the position fixed at
 * construction in the adapter's list and asks the activity's mHandler for that merchant's detail
 * by id.
 */
package com.ih.coffee.act;

import android.view.View;

import com.ih.coffee.bean.MerchantDetail;

class MerchantItemClickListener implements android.view.View.OnClickListener
{
    final OF_ActivityAct.MerchantAdapter adapter;
    final int position;

    MerchantItemClickListener(OF_ActivityAct.MerchantAdapter merchantadapter, int i)
    {
        adapter = merchantadapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        adapter.activity.mHandler.getMerchantDetail(((MerchantDetail)adapter.merchants.get(position)).getId());
    }
}
