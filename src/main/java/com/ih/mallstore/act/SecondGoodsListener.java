/*
 * Handles events from the right goods column's adapter. onPullProgress(i) is used as a tap on row
 * i and opens that product's detail screen. onPullRefresh asks the fragment's data handler for the
 * next page.
 */
package com.ih.mallstore.act;

import android.content.Intent;

import com.ih.mallstore.adapter.PullListener;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.util.AppUtils;

class SecondGoodsListener
    implements PullListener
{

    final GoodsListCallback callback;

    SecondGoodsListener(GoodsListCallback goodslistcallback)
    {
        callback = goodslistcallback;
    }

    @Override
    public void onPullProgress(int i)
    {
        Intent intent = new Intent(callback.fragment.getActivity(), SGoods_DetailAct.class);
        // The "id" extra takes the item's cover value, read from the right list at the tapped
        // index.
        intent.putExtra("id", ((TopicItemBean)callback.fragment.rightList.get(i)).getCover());
        // Fragments opened with a "fromAct" argument flag the detail screen as a search result.
        if(callback.fragment.getArguments().containsKey("fromAct"))
        {
            intent.putExtra("search", true);
        }
        intent.addFlags(0x4000000);
        AppUtils.saveProduceCodeTmp(callback.fragment.getActivity());
        callback.fragment.startActivityForResult(intent, 0);
    }

    @Override
    public void onPullRefresh()
    {
            // Clearing hasMore sends the coming response down GoodsListCallback's append branch,
            // so the existing adapters are kept.
            callback.fragment.hasMore = false;
            // columnCount % 2 + 1 gives 1 or 2 for a non-negative count, and selectedPosition + 1
            // requests the next page.
            callback.fragment.dataHandler.loadProductsByType(callback.fragment.categoryId, callback.fragment.pageSize, String.valueOf(callback.fragment.pageNumber), String.valueOf(callback.fragment.columnCount % 2 + 1), String.valueOf(callback.fragment.selectedPosition + 1), "1");
    }
}
