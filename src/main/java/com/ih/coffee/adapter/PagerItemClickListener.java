/*
 * Reports the bean bound to a tapped pager page to the ListImagePagerAdapter's ImageLayoutListener
 * through onItemClick.
 */
package com.ih.coffee.adapter;

import android.view.View;

import com.ih.coffee.bean.ListImgLayoutBean;

class PagerItemClickListener implements View.OnClickListener {
    final ListImagePagerAdapter adapter;
    final ListImgLayoutBean bean;

    PagerItemClickListener(ListImagePagerAdapter adapter, ListImgLayoutBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(bean);
    }
}
