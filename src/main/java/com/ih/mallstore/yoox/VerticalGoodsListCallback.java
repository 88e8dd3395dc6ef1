/*
 * Receives goods-list responses for the vertical grid and applies them to the owner's paging and
 * list state. A response is used only when its tag is the app prefix followed by one of eight
 * goods-list API paths. The refresh flag then decides between replacing the list with a new
 * adapter and appending a page. Afterwards, the pull-to-refresh indicator is stopped, refresh is
 * cleared so later pages append, and loading more stays enabled only while the server's total
 * count exceeds the loaded items. Error and message callbacks also stop the indicator.
 */
package com.ih.mallstore.yoox;

import android.app.Activity;

import com.ih.mallstore.adapter.ActivityAdapter;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.MallJsonParser;

class VerticalGoodsListCallback extends MallStoreHttpCallback
{

    final GridList_GoodAct_Vertical owner;

    VerticalGoodsListCallback(GridList_GoodAct_Vertical vertical, Activity activity)
    {
        super(activity);
        owner = vertical;
    }

    @Override
    public void handleResult(String tag, String result)
    {
        // Tags from other requests are ignored, leaving the list and the refresh indicator
        // untouched.
        if(tag.equals((new StringBuilder(String.valueOf(AppUtils.getAppPrefix(owner)))).append(ApiConstants.goodsByIdListApi).toString()) || tag.equals((new StringBuilder(String.valueOf(AppUtils.getAppPrefix(owner)))).append(ApiConstants.goodsListApi).toString()) || tag.equals((new StringBuilder(String.valueOf(AppUtils.getAppPrefix(owner)))).append(ApiConstants.newGoodsListApi).toString()) || tag.equals((new StringBuilder(String.valueOf(AppUtils.getAppPrefix(owner)))).append(ApiConstants.yooxSearchApi).toString()) || tag.equals((new StringBuilder(String.valueOf(AppUtils.getAppPrefix(owner)))).append(ApiConstants.storeAllGoodsListApi).toString()) || tag.equals((new StringBuilder(String.valueOf(AppUtils.getAppPrefix(owner)))).append(ApiConstants.promotionGoodsListApi).toString()) || tag.equals((new StringBuilder(String.valueOf(AppUtils.getAppPrefix(owner)))).append(ApiConstants.goodsByMultiBrandListApi).toString()) || tag.equals((new StringBuilder(String.valueOf(AppUtils.getAppPrefix(owner)))).append(ApiConstants.goodsByMultiCateListApi).toString()))
        {
            // currentpage advances once per appended page; the refresh branch overrides it with 1.
            owner.currentpage = owner.currentpage + 1;
            owner.totalpage = MallJsonParser.parsePageTotal(result);
            if(owner.refresh)
            {
                owner.datalist = MallJsonParser.parseGoodsList(result);
                // oneColumns picks the adapter: false gives GoodsListAdapter and true gives
                // ActivityAdapter; either way, a fresh adapter is bound to mGridView.
                if (!owner.oneColumns) {
                	owner.adapter = new GoodsListAdapter(owner, owner.datalist,true);
                } else {
                	owner.adapter = new ActivityAdapter(owner,owner.datalist,true);
                }
               
                owner.mGridView.setAdapter(owner.adapter);
                owner.currentpage = 1;
                // An empty first page shows the no-goods prompt only for type 4, which
                // VerticalRefreshStateListener loads with a search query.
                if(owner.datalist.size() == 0 && 4 == owner.type)
                {
                    owner.promptTxt.setText("暂无商品信息");
                }
                if(owner.cateTitle.length() > 0)
                {
                    owner.expandTabView.setTitle(owner.cateTitle, 0);
                }
            } else
            {
                owner.datalist.addAll(MallJsonParser.parseGoodsList(result));
            }
            if(owner.datalist != null && owner.datalist.size() > 0)
            {
                owner.adapter.notifyDataSetChanged();
            }
            owner.gridlist.onRefreshComplete();
            owner.refresh = false;
            // For example, a total of 45 with 40 loaded keeps loading enabled; once the next page
            // brings the count to 45, further pulls are disabled.
            if(MallJsonParser.parseTotalCount(result) <= owner.datalist.size())
            {
                owner.gridlist.setPullToRefreshEnabled(false);
            } else
            {
                owner.gridlist.setPullToRefreshEnabled(true);
            }
        }
    }

    @Override
    public void showError(String tag, String msg)
    {
        super.showError(tag, msg);
        owner.gridlist.onRefreshComplete();
    }

    @Override
    public void showMessage(String tag, String msg)
    {
        super.showMessage(tag, msg);
        owner.gridlist.onRefreshComplete();
    }
}
