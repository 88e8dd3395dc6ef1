/*
 * Opens the product detail screen for the tapped search result, sending the item's getCover()
 * value as "id" and marking the launch as coming from search.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.util.AppUtils;

class GridSearchItemClickListener implements AdapterView.OnItemClickListener {
    final SGoods_GridSearchResult search;

    GridSearchItemClickListener(SGoods_GridSearchResult search) {
        this.search = search;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        Intent intent = new Intent(search, SGoods_DetailAct.class);
        intent.putExtra("id", ((TopicItemBean) search.datalist.get(position)).getCover());
        intent.putExtra("search", true);

        // Only search types 0 and 3 save the temporary product code before leaving.
        if (search.type == 0 || search.type == 3){
            AppUtils.saveProduceCodeTmp(search);
        }
        search.startActivityForResult(intent, 0);
    }
}
