/*
 * Click handler for a card row that passes the position fixed at construction to the adapter's
 * CardItemListener.
 */
package com.ih.coffee.adapter;

import android.view.View;

/*package*/ class CardItemClickListener2 implements View.OnClickListener {

    final CardAdapter adapter;
    final CardAdapter.CardHolder holder;
    final int position;
    
    /*package*/ CardItemClickListener2(CardAdapter.CardHolder holder, CardAdapter adapter, int position) {
        super();
         this.holder = holder;
         this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Does nothing when the adapter was created without a listener.
        if(adapter.itemClickListener != null)        {
            adapter.itemClickListener.onClick(position);
        }
    }
        
}
