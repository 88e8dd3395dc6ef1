/*
 * Opens the goods detail screen for the TopicItemBean stored as the clicked view's tag, passing
 * its cover value as the "id" extra.
 */
package com.ih.mallstore.adapter;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.act.SGoods_DetailAct;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.util.AppUtils;

class BrandDetailClickListener implements View.OnClickListener{
    final BrandDetailAdapter adapter;

BrandDetailClickListener(BrandDetailAdapter adapter){
    this.adapter = adapter;
}

    @Override
    public void onClick(View v) {
        // The view must carry a TopicItemBean tag; without one, this cast gives null and getCover
        // throws.
        TopicItemBean item = (TopicItemBean) v.getTag();

        Intent intent = new Intent(adapter.mContext, SGoods_DetailAct.class);
        intent.putExtra("id",item.getCover());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        AppUtils.saveProduceCodeTmp(adapter.mContext);
        adapter.mContext.startActivity(intent);
    }

}
