/*
 * Receives the all-brands response for BrandsName_Fragment. It stores the data in MallData, reads
 * it back into the fragment's brand list, sorts and groups it, and attaches a fresh
 * ContentAdapter. Errors and server messages replace the loading overlay with text.
 */
package com.ih.mallstore.yoox;

import android.app.Activity;

import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.MallJsonParser;

class BrandsNameCallback extends MallStoreHttpCallback {
    final BrandsName_Fragment fragment;

    BrandsNameCallback(BrandsName_Fragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void handleResult(String code, String result) {
        // getActivity returns null once the fragment is detached, and in that case the response is
        // dropped.
        if (fragment.getActivity() != null) {
            fragment.loadingOverlay.removeCurrent();
            // The brand list is stored and then read back through MallData rather than parsed
            // here. addAll appends, so each successful load adds to whatever brands already holds.
            if (code.equals(AppUtils.getAppPrefix(fragment.getActivity()) + ApiConstants.brandAllListApi)) {
                MallData.setBrandData(fragment.getActivity(), result);
            fragment.brands.addAll(MallData.getBrandData(fragment.getActivity()));
            fragment.sortAndGroupBrands();
            }

            // A new adapter is attached even when the code does not match, so the list is rebuilt
            // from the fragment's current data.
            BrandsName_Fragment.ContentAdapter adapter = fragment.new ContentAdapter(fragment.getActivity());
            fragment.listView.setAdapter(adapter);

        }

    }

    /**
     * The base class handles the error first, then the overlay shows the message parsed from the
     * error body.
     */
    @Override
    public void showError(String code, String error) {
        super.showError(code, error);
        fragment.loadingOverlay.showMessage(MallJsonParser.getReturnMessage(error));
    }

    @Override
    public void showMessage(String code, String result) {
        // An empty message is replaced by a fixed server-maintenance notice, so the overlay never
        // shows blank text.
        if (result.equals("")) {
            result = "抱歉，服务器正在维护，请您稍后重试。";
        }
        fragment.loadingOverlay.showMessage(result);
    }
}
