/*
 * Handles three menu page replies, each matched by the app prefix plus a constant: the goods list,
 * the category names and the banner activity list. The goods list is paged, with tmppage as the
 * page just requested and page as the last page handled. The category reply builds the tabs with a
 * leading all entry and then requests the first goods page.
 */
package com.ih.mallstore.act;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.ih.impl.util.LogUtil;
import com.ih.mallstore.adapter.MenuItemAdapter;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.bean.ProductDetailBean;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.MallJsonParser;

import java.util.ArrayList;

class MenuPageHandler extends MallStoreHttpCallback {
    final Good_MenuPage owner;

    MenuPageHandler(Good_MenuPage owner, Activity currentActivity) {
        super(currentActivity);
        this.owner = owner;
    }

    @Override
    @SuppressLint("NewApi")
    public void handleResult(String apiCode, String result) {
        if (apiCode.equals(AppUtils.getAppPrefix(owner) + ApiConstants.goodsForMaterialListApi)) {

            // Page 1 builds a new list and a new adapter. Later pages append to that list and only
            // notify the existing adapter, so page 1 must be handled before any other page.
            if (owner.tmppage == 1) {
                owner.datalist.clear();
                owner.datalist = MallJsonParser
                        .parseGoodsSimple(result);
                owner.menuAdapter = new MenuItemAdapter(owner,
                        owner.datalist);
                owner.mGridView.setAdapter(owner.menuAdapter);
            } else {
                owner.datalist.addAll(MallJsonParser
                        .parseGoodsSimple(result));
                owner.menuAdapter.notifyDataSetChanged();
            }
            // page advances only when a goods reply is handled here.
            owner.page = owner.tmppage;
            LogUtil.log("totp", "listnum: " + owner.datalist.size());

        } else if (apiCode.equals(AppUtils.getAppPrefix(owner) + ApiConstants.gcategoryAllNamesApi)) {

            MallData.setDirData(owner, result);
            CategoryBean tag = new CategoryBean();
            // The first tab is an added category named for all goods. No other field is set on it,
            // and it comes ahead of the server's categories.
            tag.setName("全部");
            owner.tags.add(tag);
            owner.tags.addAll(MallData.getDirData(owner));
            owner.initMenu();
            owner.mHandler.loadCategoryPage(1, "");

        } else if (apiCode.equals(AppUtils.getAppPrefix(owner) + ApiConstants.activityListApi)) {
            ArrayList<ProductDetailBean> bannerList = MallJsonParser.parseActivityList(result);
            owner.mViewPager.setAdapter(owner.new BannerPagerAdapter(bannerList));
            // The scroll dots get one point per banner, with index 0 as the starting point.
            owner.mScrollPoints.initPoints(owner, bannerList.size(), 0);
            owner.mViewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
        }

    }

}
