/*
 * Loads further goods pages for the brand detail list when the user pulls up; pulling down does
 * nothing.
 */
package com.ih.mallstore.act;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BrandDetailRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final SGoods_BrandDetailAct act;

    BrandDetailRefreshListener(SGoods_BrandDetailAct act) {
        this.act = act;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Requests page currentpage + 1 with every current filter; currentpage itself is advanced
        // only when BrandDetailHandler receives the response.
        act.goodshandler.loadGroupedProducts(act.cate_id, act.orderby, act.sorttype, act.currentpage + 1, act.type,
                act.max, act.min, act.brand_id, act.cm, act.color, act.brand_group);
    }
}
