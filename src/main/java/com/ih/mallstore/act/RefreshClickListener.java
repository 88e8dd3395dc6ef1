/*
 * Retry handler for the category goods screen. It requests the category names and then the first
 * products page with all three paging flags at "1", and shows the loading state until the
 * responses arrive.
 */
package com.ih.mallstore.act;

import android.view.View;

class RefreshClickListener
    implements android.view.View.OnClickListener
{

    final CategoryGoodsFragment fragment;

    RefreshClickListener(CategoryGoodsFragment categorygoodsfragment)
    {
        fragment = categorygoodsfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.dataHandler.loadCategoryNames();
        fragment.dataHandler.loadProductsByType(fragment.categoryId, fragment.pageSize, String.valueOf(fragment.pageNumber), "1", "1", "1");
        fragment.loadingView.showLoading();
    }
}
