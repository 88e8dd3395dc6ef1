/*
 * Taps on a merchant name request that merchant's details through the adapter's shared CoffeeApi;
 * ShopDetailCallback handles the reply.
 */
package com.ih.coffee.adapter;

import android.view.View;

/*package*/ class TagSearchClickListener implements View.OnClickListener{

    final RecommendAdapter adapter;

    /*package*/ TagSearchClickListener(RecommendAdapter adapter) {
        super();
         this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag set during binding is turned into text; a missing tag becomes "null".
        String merchantId = String.valueOf(view.getTag());
        adapter.shopRequest.getMerchantDetail(merchantId);
    }

}
