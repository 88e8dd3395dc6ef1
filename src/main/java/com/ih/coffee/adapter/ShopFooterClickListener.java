/*
 * Handles taps on the shop detail footer, choosing by view id between the member card, phone
 * number and location views. Ids other than these three are ignored.
 */
package com.ih.coffee.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_MapAct;
import com.ih.coffee.page.Coffee_TobeMemberAct;
import com.ih.impl.util.LogUtil;
import com.ih.paywallet.util.CommonUtils;

class ShopFooterClickListener implements View.OnClickListener{
    final ShopDetailAdapter adapter;

    ShopFooterClickListener(ShopDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.memberCardLayout:
                // The member screen opens only when CommonUtils.redirectIfNoData returns true. It
                // receives the member description and the whole detail object, and it is started
                // for result with request code 51.
                if(CommonUtils.redirectIfNoData(adapter.activity)) {
                    Intent intent = new Intent(adapter.activity, Coffee_TobeMemberAct.class);
                    intent.putExtra("description", adapter.detail.getMemberDesc());
                    intent.putExtra("detail", adapter.detail);
                    adapter.activity.startActivityForResult(intent, 51);
                }
                break;
            case R.id.shopPhoneNum:
                // Opens a tel: URI built from the shop's link phone using ACTION_VIEW.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:"+adapter.detail.getLink_tel()));
                adapter.activity.startActivity(intent);
                break;
            case R.id.shopLocation:
                LogUtil.log("tt", "click_location");
                // The map opens only for a non-empty point containing a comma, and it receives the
                // shop name as name. For example, "31.2,121.4" passes, while "" or "31.2" are
                // skipped.
                if(adapter.detail.getPoint().length() > 0 && adapter.detail.getPoint().contains(",")) {
                    Intent locationIntent = new Intent(adapter.activity, OF_MapAct.class);
                    locationIntent.putExtra("name", adapter.detail.getName());
                    locationIntent.putExtra("point", adapter.detail.getPoint());
                    adapter.activity.startActivity(locationIntent);
                }
                break;
        }
    }
}
