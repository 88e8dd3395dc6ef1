/*
 * Deletes one favorite row. It records the row position in the activity's indexDel, hides the
 * row's delete button and submits a remark action for the item's id through the goods handler.
 * FavoriteResultHandler removes the dataList entry at indexDel when its collect response arrives,
 * so indexDel is set before the request goes out.
 */
package com.ih.mallstore.act;

import android.view.View;

class FavoriteDeleteClickListener implements View.OnClickListener {

    final SC_MyFavoriteAct.FavoriteAdapter owner;
    final int position;
    final SC_MyFavoriteAct.FavoriteAdapter.FavoriteViewHolder holder;

    FavoriteDeleteClickListener(final SC_MyFavoriteAct.FavoriteAdapter owner, int position, SC_MyFavoriteAct.FavoriteAdapter.FavoriteViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(View v) {
        this.owner.activity.indexDel = this.position;
        this.holder.deleteButton.setVisibility(View.GONE);
        this.owner.activity.mGoodsHandler.submitObjectActionRemark("1", this.owner.items.get(this.position).getId(), "0", "");
    }
}
