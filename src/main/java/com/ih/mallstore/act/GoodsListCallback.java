/*
 * Handles the goods-list responses of CategoryGoodsFragment and splits each page between a left
 * and a right list. On the first response it builds one adapter per list and attaches the two pull
 * listeners. Later responses append to the same lists. Its errors show on the fragment's loading
 * view while no goods are loaded yet.
 */
package com.ih.mallstore.act;

import android.app.Activity;

import com.ih.mallstore.adapter.GoodsAdapter;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.MallJsonParser;

import java.util.ArrayList;

class GoodsListCallback extends MallStoreHttpCallback
{

    final CategoryGoodsFragment fragment;

    GoodsListCallback(CategoryGoodsFragment categorygoodsfragment, Activity activity)
    {
        super(activity);
        fragment = categorygoodsfragment;
    }

    @Override
    public void handleResult(String s, String s1)
    {
        // A response that arrives after the fragment has detached is dropped, because the code
        // below needs its activity.
        if (fragment.getActivity() == null)
        {
            return;
        }
        fragment.loadingView.removeCurrent();

        // Only responses from the goods-list URL are handled; any other URL leaves the fragment
        // unchanged apart from the loading view.
        if ((AppUtils.getAppPrefix(fragment.getActivity()) + ApiConstants.goodsListApi).equals(s))
        {
            fragment.selectedPosition = 1 + fragment.selectedPosition;
            fragment.pageIndex = MallJsonParser.parsePageTotal(s1);
            // hasMore picks the branch. While it is set, fresh adapters are built. The pull
            // listeners clear it before each later request, so those responses take the append
            // branch instead.
            if (fragment.hasMore)
            {
                ArrayList<TopicItemBean> arraylist = MallJsonParser.parseGoodsList(s1);
                fragment.distributeGoods(arraylist, true);

                // Item height is half the empty view's height, e.g. 800 px gives 400 px per item.
                fragment.categoryAdapter = new GoodsAdapter(fragment.getActivity(), fragment.leftList, fragment.emptyView.getHeight() / 2);
                fragment.goodsAdapter = new GoodsAdapter(fragment.getActivity(), fragment.rightList, fragment.emptyView.getHeight() / 2);

                fragment.categoryRecyclerView.setAdapter(fragment.categoryAdapter);
                fragment.goodsRecyclerView.setAdapter(fragment.goodsAdapter);
                // selectedPosition is reset to 1 after a full rebuild, overriding the increment
                // above.
                fragment.selectedPosition = 1;

                fragment.categoryAdapter.setLoadMoreListener(new FirstGoodsListener(this));
                fragment.goodsAdapter.setLoadMoreListener(new SecondGoodsListener(this));
            } else
            {
                ArrayList<TopicItemBean> arraylist1 = MallJsonParser.parseGoodsList(s1);
                fragment.distributeGoods(arraylist1, false);
                // The adapters are notified only when the page had at least one item.
                if (arraylist1.size() > 0)
                {
                    fragment.categoryAdapter.notifyDataSetChanged();
                    fragment.goodsAdapter.notifyDataSetChanged();
                }
            }

            // hasMore is cleared on every handled response, so at most one rebuild happens unless
            // something sets it again.
            fragment.hasMore = false;
        }
    }


    @Override
    public void showError(String s, String s1)
    {

        // With no goods shown yet, the error goes to the loading view in place of the list;
        // otherwise the base class reports it.
        if (fragment.goodsList.size()==0)
        {
            fragment.loadingView.showMessage(MallJsonParser.getReturnMessage(s1));
        } else
        {
            super.showError(s, s1);
        }

    }

    @Override
    public void showMessage(String s, String s1)
    {

        if (fragment.goodsList.size()==0)
        {
            String s2;
            // An empty message text falls back to a fixed "server under maintenance, try later"
            // message.
            if (s1.length() == 0)
            {
                s2 = "抱歉，服务器正在维护，请您稍后重试。";
            } else
            {
                s2 = s1;
            }
            fragment.loadingView.showMessage(s2);
        } else
        {
            super.showMessage(s, s1);
        }

    }
}
