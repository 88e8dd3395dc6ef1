/*
 * Opens the goods grid for the category bean at a fixed index of a given list. The target screen
 * is the same one CategoryPositionClickListener opens, but here there is no one-row offset.
 */
package com.ih.mallstore.yoox;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.bean.CategoryBean;

import java.io.Serializable;
import java.util.ArrayList;

class CategorySerializableClickListener implements View.OnClickListener {
    final Category_Fragment.ListAdapter adapter;
    final ArrayList list;
    final int index;

    CategorySerializableClickListener(Category_Fragment.ListAdapter adapter, ArrayList list, int index) {
        this.adapter = adapter;
        this.list = list;
        // The list and index are captured when the listener is created, so later changes to the
        // list change which bean a click opens.
        this.index = index;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), GridList_GoodAct_Vertical.class);
        intent.putExtra("type", 1);
        // Each element must be a CategoryBean that is also Serializable, because it is cast to
        // both types for the extras.
        intent.putExtra("id", ((CategoryBean) list.get(index)).getId());
        intent.putExtra("cateData", (Serializable) list.get(index));
        intent.putExtra("title", ((CategoryBean) list.get(index)).getName());
        adapter.fragment.startActivity(intent);
    }
}
