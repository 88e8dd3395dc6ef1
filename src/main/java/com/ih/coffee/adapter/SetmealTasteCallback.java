/*
 * Handles the merchant taste reply. The raw data is cached under TASTE_KEY, so later
 * showRemarkDialog calls can skip the request. It is then parsed, and for each entry whose name
 * equals the adapter's merchantId, a FilterDialog opens with the selected item's remark. The base
 * LoadingCallback is given the context and the progress flag.
 */
package com.ih.coffee.adapter;

import android.app.Activity;

import com.ih.coffee.bean.TagInfo;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.view.FilterDialog;
import java.util.ArrayList;
import com.ih.impl.util.PrefsUtil;

class SetmealTasteCallback extends LoadingCallback {
    final SetmealAdapter adapter;

    SetmealTasteCallback(SetmealAdapter adapter, Activity context, boolean showProgress) {
        super(context, showProgress);
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(String data) {
        PrefsUtil.putString(adapter.context, ScreenUtils.TASTE_KEY, data);
        ArrayList<TagInfo> list = JsonParser.parseTastes(data);
        for (TagInfo item : list) {
            if (item.getName().equals(adapter.merchantId)) {
                new FilterDialog(adapter.context,
                        adapter.items.get(adapter.selectedPosition).getRemark(),
                        item.getValues(),
                        adapter.remarkListener).show();
            }
        }
    }
}
