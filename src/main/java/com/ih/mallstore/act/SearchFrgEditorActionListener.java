/*
 * Editor action handler for the search fragment's keyword box. On Done, Search or an unspecified
 * action it starts the goods grid in type-4 search mode, or shows a toast when the box is blank.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.yoox.GridList_GoodAct_Vertical;

/**
 * 搜索按钮状态改变处理
 * @see TextView.OnEditorActionListener
 */
class SearchFrgEditorActionListener implements TextView.OnEditorActionListener {
    final SGoods_SearchFrg frg;


    SearchFrgEditorActionListener(SGoods_SearchFrg fragment) {
        frg = fragment;
    }


    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Unspecified actions are accepted along with Done and Search, so these editor actions
        // search too.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                || actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Only the trimmed text decides whether there is a keyword. The untrimmed text is what
            // gets sent as the query and title.
            if (!frg.editSearch.getText().toString().trim().equals("")) {
                String keyword = frg.editSearch.getText().toString();
                Intent intent = new Intent(frg.getActivity(), GridList_GoodAct_Vertical.class);
                intent.putExtra("type", 4);
                // The query string is "key_word=" followed by the raw text. The title receives the
                // text alone.
                intent.putExtra("search", "key_word=" + keyword);
                intent.putExtra("title", keyword);
                frg.startActivity(intent);
            } else {
                DialogUtil.showToast(frg.getActivity(), "请填写搜索关键字");
            }
        }
        // Every action is consumed, even ones this handler ignores.
        return true;
    }
}
