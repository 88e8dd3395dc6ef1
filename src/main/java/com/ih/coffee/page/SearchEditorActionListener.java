/*
 * Runs a goods search when the keyboard's search, done or unspecified action fires with a
 * non-blank keyword. New keywords go to the front of searchWords, which is capped at 12 by
 * dropping the last entry, so a 13th word pushes out the oldest.
 */
package com.ih.coffee.page;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ih.paywallet.util.DialogUtil;

/**
 * 搜索按钮点击事件
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final Coffee_SearchAct host;

    SearchEditorActionListener(Coffee_SearchAct activity) {
        host = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL ||
                actionId == EditorInfo.IME_ACTION_DONE) {
            if(!host.editSearch.getText().toString().trim().equals("")){
                // The untrimmed text is stored and searched; only the emptiness test trims it.
                String keyword = host.editSearch.getText().toString();
                if(!host.hasKeyword(keyword)){
                    host.searchWords.addFirst(keyword);
                    if(host.searchWords.size()>12){
                        host.searchWords.removeLast();
                    }
                }
                host.mHandler.searchGoods(host.is_takeout, keyword, host.bean.getMerchant_id());
            }else{
                DialogUtil.showToast(host, "请填写搜索关键字");
            }
        }
        // Returning true consumes every action, including those not handled above.
        return true;
    }
}
