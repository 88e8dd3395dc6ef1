/*
 * Mirrors horizontal scrolling of the left list onto goodsRecyclerView, but only while
 * lastScrollPosition is 1 and loading is set.
 */
package com.ih.mallstore.act;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

class FirstListScrollListener extends RecyclerView.OnScrollListener
{

    final CategoryGoodsFragment fragment;

    FirstListScrollListener(CategoryGoodsFragment categorygoodsfragment)
    {
        super();
        fragment = categorygoodsfragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerview, int i, int j)
    {
        Log.i("TEST", "1 onScrollChange:distanceX = " + i);
        if(fragment.lastScrollPosition == 1 && fragment.loading)
        {
            // dx is divided by leftColumnCount, so a 100 px scroll moves the other list 50 px when
            // the count is 2 and the full 100 px when it is 1.
            fragment.goodsRecyclerView.scrollBy(i / fragment.leftColumnCount, 0);
        }
    }
}
