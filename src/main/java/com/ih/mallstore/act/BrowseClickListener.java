/*
 * Handles both buttons of the browse page and tells them apart by view id. One opens the wallet
 * capture screen. The other opens product detail for a typed product code, and shows a prompt
 * toast when no code was entered.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.util.AppUtils;
import com.ih.paywallet.util.DialogUtil;

class BrowseClickListener implements View.OnClickListener {
    final BrowseFragment fragment;

    BrowseClickListener(BrowseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == (R.id.scan_btn)) {
            AppUtils.openWalletCapture(fragment.getActivity());
        } else if(id == (R.id.code_search_btn)) {
            // Trimming means an input of only spaces counts as empty and falls to the toast
            // branch.
            String code = fragment.codeEdit.getText().toString().trim();
            if(code.length()>0) {
                Intent intent = new Intent(fragment.getActivity(),SGoods_DetailAct.class);
                AppUtils.saveProduceCodeTmp(fragment.getActivity());
                intent.putExtra("code", code);
                // Started from the host activity with request code 0, so any result is delivered
                // to the activity's onActivityResult rather than this fragment's.
                fragment.getActivity().startActivityForResult(intent, 0);
            } else{
                DialogUtil.showToast(fragment.getActivity(), "请输入商品编码");
            }
        }
    }

}
