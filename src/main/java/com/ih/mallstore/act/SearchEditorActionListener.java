/*
 * Runs a keyword search from the search box when the keyboard reports done, search or a null
 * action (as an Enter key gives). It opens the vertical goods grid with type 4, the query sent as
 * key_word=..., and the word as the title.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.yoox.GridList_GoodAct_Vertical;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchHomeFragment fragment;

    SearchEditorActionListener(SearchHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId==EditorInfo.IME_ACTION_DONE || actionId==EditorInfo.IME_NULL ||  actionId==EditorInfo.IME_ACTION_SEARCH){
            // Trimming is used only for the emptiness check. The untrimmed text is sent, so "shoes
            // " keeps its trailing space.
            if(!fragment.searchEdit.getText().toString().trim().equals("")) {
                String searchword = fragment.searchEdit.getText().toString();
                Intent intent=new Intent(fragment.getActivity(),GridList_GoodAct_Vertical.class);
                intent.putExtra("type",4);
                intent.putExtra("search","key_word="+searchword);
                intent.putExtra("title",searchword);
                fragment.startActivity(intent);
            } else {
                DialogUtil.showToast(fragment.getActivity(),"请填写搜索关键字");
            }
        }
        // Returns true for every action id, so the event is treated as consumed even when no
        // search ran.
        return true;
    }
}
