/*
 * Loads and shows the goods of one tag page in OF_OrderFoodAct's pager. A successful response is
 * parsed, cached in the activity's foodmap under the tag id and bound to the page's grid. A server
 * error or a network failure shows a tappable hint. Tapping it calls reload, which repeats the
 * request with this same callback and shows the loading view again.
 */
package com.ih.coffee.act;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.view.FoodImageAdapter;
import com.lidroid.xutils.exception.HttpException;

import java.util.LinkedList;

class TagGoodsCallback extends LoadingCallback {

    final OF_OrderFoodAct.OrderFoodPagerAdapter adapter;

    final View loadingView;

    final GridView gridView;

    final String tagId;

    final TextView emptyHint;

    final int tagIndex;

    /**
     * One retry listener per callback, shared by both failure paths.
     */
    View.OnClickListener retryListener = new RetryClickListener(this);

    TagGoodsCallback(OF_OrderFoodAct.OrderFoodPagerAdapter adapter, Activity context, boolean showDialog,
                     View loadingView, GridView gridView,
                     String tagId, TextView emptyHint, int tagIndex) {
        super(context, showDialog);
        this.adapter = adapter;
        this.loadingView = loadingView;
        this.gridView = gridView;
        this.tagId = tagId;
        this.emptyHint = emptyHint;
        this.tagIndex = tagIndex;
    }

    @Override
    public void onSuccess(String result) {
        loadingView.setVisibility(View.GONE);
        // The loading view is hidden even when no grid is given; in that case the response is
        // neither parsed nor cached.
        if (gridView != null) {
            LinkedList<FoodBean> foods = JsonParser.parseGoodsInfo(result);
            adapter.activity.foodmap.put(tagId, foods);
            gridView.setAdapter(new FoodImageAdapter(adapter.activity, foods, null, tagId));
            gridView.setOnItemClickListener(new TagGoodsItemClickListener(this));
            // An empty result still replaces the cache entry and the adapter, then shows the
            // empty-category hint.
            if (foods.size() == 0) {
                emptyHint.setVisibility(View.VISIBLE);
                emptyHint.setText("该分类下无菜品");
            } else {
                emptyHint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showErrorDialog(String code, String message) {
        loadingView.setVisibility(View.GONE);
        emptyHint.setVisibility(View.VISIBLE);
        emptyHint.setText("未获取到数据，点击刷新");
        emptyHint.setOnClickListener(retryListener);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        loadingView.setVisibility(View.GONE);
        emptyHint.setVisibility(View.VISIBLE);
        emptyHint.setText("抱歉，您的网络无法连通，请您检查网络设置后重试。");
        emptyHint.setOnClickListener(retryListener);
    }

    final void reload() {
        // The request key is the subtitle of the tag at tagIndex, not tagId. Passing this callback
        // means the retried response fills the same views and the same foodmap key.
        adapter.activity.mHandler.getGoodsByTag(adapter.activity.tags.get(tagIndex)
                .getSubtitle(), this, "");
        loadingView.setVisibility(View.VISIBLE);
        emptyHint.setVisibility(View.GONE);
    }
}
