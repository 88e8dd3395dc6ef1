/*
 * Reacts to pull-to-refresh state changes on the vertical goods grid by storing the state in
 * owner.action and acting on two values. State 1 ends the refresh at once. State 0 requests the
 * page after currentpage with the owner's sort and filter fields, clearing refresh first so
 * VerticalGoodsListCallback appends the result instead of replacing the list. The loader call
 * depends on owner.type.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.pullgrid.PullToRefreshBase;

class VerticalRefreshStateListener
    implements PullToRefreshBase.OnStateChangedListener
{

    final GridList_GoodAct_Vertical owner;
    VerticalRefreshStateListener(GridList_GoodAct_Vertical vertical)
    {
        owner = vertical;
    }

    @Override
    public void onStateChanged(int state)
    {
        owner.action = state;
        switch(state)
        {
        case 1:
            owner.gridlist.onRefreshComplete();
            break;

        case 0:
            // Load the next page for the current list type
            owner.refresh = false;
            if(owner.type == 1)
            {
                // A comma-separated cate_id is treated as several categories; a single id uses the
                // plain category loader.
                if(owner.cate_id.contains(","))
                {
                    owner.goodshandler.loadProductsByCategories(owner.cate_id, owner.orderby, owner.sorttype, owner.currentpage + 1, owner.type, owner.max, owner.min, owner.brand_id, owner.cm, owner.color);
                } else
                {
                    owner.goodshandler.loadCategoryProducts(owner.cate_id, owner.orderby, owner.sorttype, owner.currentpage + 1, owner.type, owner.max, owner.min, owner.brand_id, owner.cm, owner.color);
                }
            } else
            if(owner.type == 2)
            {
                // For type 2, several comma-separated brand ids go to the multi-brand loader, and
                // a single id goes to the category loader.
                if(owner.brand_id.contains(","))
                {
                    owner.goodshandler.loadProductsByCategoriesBrands(owner.cate_id, owner.orderby, owner.sorttype, owner.currentpage + 1, owner.type, owner.max, owner.min, owner.brand_id, owner.cm, owner.color);
                } else
                {
                    owner.goodshandler.loadCategoryProducts(owner.cate_id, owner.orderby, owner.sorttype, owner.currentpage + 1, owner.type, owner.max, owner.min, owner.brand_id, owner.cm, owner.color);
                }
            } else
            if(owner.type == 3)
            {
                owner.goodshandler.loadStoreProducts(owner.cate_id, owner.store_id, owner.orderby, owner.sorttype, owner.currentpage + 1, owner.max, owner.min, owner.brand_id, owner.cm, owner.color);
            } else
            if(owner.type == 4)
            {
                owner.goodshandler.loadProductsWithQuery(owner.searchWord, owner.currentpage + 1, owner.cate_id, owner.orderby, owner.sorttype, owner.max, owner.min, owner.brand_id, owner.cm, owner.color);
            } else
            if(owner.type == 5)
            {
                // Type 5 also passes pageSize; type 6 always asks for page 1 rather than the next
                // page; other types request nothing.
                owner.goodshandler.loadStoreGoodsSorted(owner.store_id, owner.pageSize, owner.currentpage + 1, owner.orderby, owner.sorttype);
            } else
            if(owner.type == 6)
            {
                owner.goodshandler.loadStoreProductList(owner.store_id, 1, owner.orderby, owner.sorttype);
            }
            break;

        default:
            break;
        }
    }
}
