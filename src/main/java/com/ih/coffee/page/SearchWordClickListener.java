/*
 * Repeats a past search: the tapped history word, found by position in searchWords, fills the
 * search box and is searched at once. It is not moved to the front of the list.
 */
package com.ih.coffee.page;

import android.view.View;
import android.widget.AdapterView;

/**
 * 搜索关键字列表列表项点击事件
 */
class SearchWordClickListener implements AdapterView.OnItemClickListener {

    final Coffee_SearchAct host;

    SearchWordClickListener(Coffee_SearchAct activity) {
        host = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        String word = host.searchWords.get(position);
        host.editSearch.setText(word);
        host.mHandler.searchGoods(host.is_takeout, word, host.bean.getMerchant_id());
    }
}
