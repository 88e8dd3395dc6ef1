/*
 * Forwards a tap on a goods grid item to the activity's dishclick, passing the view and position
 * together with the owning callback's tagId, the same id that keys that grid's list in foodmap.
 */
package com.ih.coffee.act;

import android.view.View;
import android.widget.AdapterView;

class TagGoodsItemClickListener implements AdapterView.OnItemClickListener {

    final TagGoodsCallback parent;

    TagGoodsItemClickListener(TagGoodsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        parent.adapter.activity.dishclick(view, position, parent.tagId);
    }
}
