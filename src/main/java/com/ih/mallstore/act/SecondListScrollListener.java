/*
 * Mirrors horizontal scrolling of the right list onto categoryRecyclerView, but only while
 * lastScrollPosition is 2 and loading is set.
 */
package com.ih.mallstore.act;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

class SecondListScrollListener extends RecyclerView.OnScrollListener
{

    final CategoryGoodsFragment fragment;

    SecondListScrollListener(CategoryGoodsFragment categorygoodsfragment)
    {
        super();
        fragment = categorygoodsfragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerview, int i, int j)
    {
        Log.i("TEST", "2 onScrollChange:distanceX = " + i);
        if(fragment.lastScrollPosition == 2 && fragment.loading)
        {
            // dx is divided by leftColumnCount, so 100 px becomes 50 px with a count of 2 and
            // stays 100 px with a count of 1.
            fragment.categoryRecyclerView.scrollBy(i / fragment.leftColumnCount, 0);
        }
    }
}
