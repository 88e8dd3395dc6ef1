/*
 * Opens the goods detail screen for the good stored as the clicked view's tag, passing the good's
 * cover value as the "id" extra.
 */
package com.ih.mallstore.adapter;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.act.SGoods_DetailAct;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.util.AppUtils;

class GoodClickListener implements View.OnClickListener {
    final MallHomeAdapter adapter;

    GoodClickListener(MallHomeAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        // The tag is set in MallHomeAdapter's bind step, so only views bound there carry a
        // TopicItemBean.
        TopicItemBean good = (TopicItemBean) v.getTag();
        Intent intent = new Intent(adapter.activity, SGoods_DetailAct.class);
        intent.putExtra("id", good.getCover());
        // CLEAR_TOP brings back an existing detail activity in the task, finishing any above it,
        // instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppUtils.saveProduceCodeTmp(adapter.activity);
        adapter.activity.startActivityForResult(intent, 0);
    }
}
