/*
 * Handles the search page's header and commit buttons. Commit and back both write addFoodlist into
 * host.bean and return it as foodData with result code 3 before finishing, so picks made during
 * the search reach the caller either way. The home button starts the home activity.
 */
package com.ih.coffee.page;

import android.content.Intent;
import android.view.View;

import com.ih.coffee.R;
import com.ih.paywallet.util.CommonUtils;

class SearchClickListener2 implements View.OnClickListener {

    final Coffee_SearchAct host;

    SearchClickListener2(Coffee_SearchAct activity) {
        host = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dish_commit) {
            Intent intent = new Intent();
            host.bean.setGoods_info(host.addFoodlist);
            intent.putExtra("foodData", host.bean);
            host.setResult(3, intent);
            host.finish();

        } else if (id == R.id.of_back_home_imagebtn) {
            CommonUtils.startHomeActivity(host);

        } else if (id == R.id.of_back_imagebtn) {
            Intent intent = new Intent();
            host.bean.setGoods_info(host.addFoodlist);
            intent.putExtra("foodData", host.bean);
            host.setResult(3, intent);
            host.finish();
        }
    }
}
