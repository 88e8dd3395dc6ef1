/*
 * Opens the goods detail screen for a good tapped in a HomeSectionAdapter goods row, passing the
 * good's cover value as the "id" extra.
 */
package com.ih.mallstore.adapter;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.act.SGoods_DetailAct;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.util.AppUtils;

class SectionGoodClickListener implements View.OnClickListener {
    final HomeSectionAdapter adapter;

    SectionGoodClickListener(HomeSectionAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Works the same as GoodClickListener: the good comes from the view tag set during bind.
     */
    public void onClick(View v) {
        TopicItemBean item = (TopicItemBean) v.getTag();
        Intent intent = new Intent(adapter.activity, SGoods_DetailAct.class);
        intent.putExtra("id", item.getCover());
        // CLEAR_TOP brings back an existing detail activity in the task and finishes any above it.
        // AppUtils.saveProduceCodeTmp runs before the activity starts for a result with request
        // code 0.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppUtils.saveProduceCodeTmp(adapter.activity);
        adapter.activity.startActivityForResult(intent, 0);
    }
}
