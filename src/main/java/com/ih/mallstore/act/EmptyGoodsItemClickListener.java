/*
 * Item-click listener for the rejected-order detail screen; it keeps a reference to the activity,
 * and its onItemClick body is empty, so tapping a row does nothing.
 */
package com.ih.mallstore.act;

import android.view.View;
import android.widget.AdapterView;

class EmptyGoodsItemClickListener
    implements AdapterView.OnItemClickListener
{

    final SC_GoodsRejectedDetail activity;

    EmptyGoodsItemClickListener(SC_GoodsRejectedDetail scgoodsrejecteddetail)
    {
        this.activity = scgoodsrejecteddetail;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
    }
}
