/*
 * Load callback for the right list. A loaded page clears loading, marks side 2 as the last
 * scroller and scrolls the category list. Finishing sets loading again, which turns
 * SecondListScrollListener's mirroring back on.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.adapter.LoadCallback;

class SecondTabSelectListener
    implements LoadCallback
{

    final CategoryGoodsFragment fragment;

    SecondTabSelectListener(CategoryGoodsFragment categorygoodsfragment)
    {
        this.fragment = categorygoodsfragment;
    }

    @Override
    public void onPageLoaded(int i)
    {
        fragment.loading = false;
        fragment.lastScrollPosition = 2;
        fragment.categoryRecyclerView.scrollBy(i / fragment.leftColumnCount, 0);
    }

    @Override
    public void onLoadFinished()
    {
        fragment.loading = true;
    }
}
