/*
 * Load callback for the left list. A loaded page clears loading, marks side 1 as the last scroller
 * and scrolls the goods list. Finishing sets loading again, which turns FirstListScrollListener's
 * mirroring back on.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.adapter.LoadCallback;

class FirstTabSelectListener
    implements LoadCallback
{

    final CategoryGoodsFragment fragment;

    FirstTabSelectListener(CategoryGoodsFragment categorygoodsfragment)
    {
        this.fragment = categorygoodsfragment;
    }

    @Override
    public void onPageLoaded(int i)
    {
        fragment.loading = false;
        fragment.lastScrollPosition = 1;
        fragment.goodsRecyclerView.scrollBy(i / fragment.leftColumnCount, 0);
    }

    @Override
    public void onLoadFinished()
    {
        fragment.loading = true;
    }
}
