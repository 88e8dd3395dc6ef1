/*
 * Handles taps on the wallet home's top buttons and login area, choosing the action by view id.
 * Most actions first pass CommonUtils.redirectIfNoData, then either start a request through the
 * owner's payHandler, whose response reaches WalletHomeFragment.httpCallback, or launch an
 * activity. Offline pay reports to the owner's callBack instead, using the hasOfflinePassword flag
 * refreshed in the owner's onResume.
 */
package com.ih.paywallet.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.act.B1_JYQuery;
import com.ih.paywallet.act.MyWallet_RegisterOnlineAct;
import com.ih.paywallet.bean.AccountBean;
import com.ih.paywallet.util.CommonUtils;

class HeaderClickListener implements View.OnClickListener {


	final WalletHomeFragment owner;

	HeaderClickListener(WalletHomeFragment owner) {
		this.owner = owner;
	}


	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (id ==R.id.wallet_info_btn) {
			if (CommonUtils.redirectIfNoData(owner.getActivity())) {
				owner.payHandler.getWalletInfo();
			}

		} else if (id ==R.id.transaction_query_btn) {
			if (CommonUtils.redirectIfNoData(owner.getActivity())) {
				AccountBean accountBean = new AccountBean();
				Intent intent =new Intent(owner.getActivity(), B1_JYQuery.class);
				intent.putExtra("跑完一个业务操作流程后，点击确认按钮应该回到的界面",MyWallet_RegisterOnlineAct.class);
				intent.putExtra("AccountBean", accountBean);
				intent.putExtra("isPayCard", "1");
				owner.startActivity(intent);
			}

		} else if (id ==R.id.offline_pay_btn) {
			// There are three outcomes. With a stored password and either the "passwordError" flag
			// or "change_device" equal to "1", onPayPasswordResult(true) is called. With a stored
			// password and neither condition, onFinish() is called. With no stored password,
			// onPayPasswordResult(false) is called.
			if(owner.hasOfflinePassword &&
					(PrefsUtil.getBoolean(owner.getActivity(),"passwordError",false) || PrefsUtil.getString(owner.getActivity(), "change_device").equals("1"))){
                owner.callBack.onPayPasswordResult(true);
            }
            else if(owner.hasOfflinePassword){
                owner.callBack.onFinish();
            }
            else{
                owner.callBack.onPayPasswordResult(false);
            }
		}  else if (id == R.id.balance_btn) {
			if (CommonUtils.redirectIfNoData(owner.getActivity())) {
				owner.payHandler.getDepositChannels();
			}

		} else if (id == R.id.first_page_btn) {
			if (CommonUtils.redirectIfNoData(owner.getActivity())) {
				owner.payHandler.getRecentTransfers();
			}

		} else if (id == R.id.coming_soon_btn) {
			Toast.makeText(owner.getActivity(), "敬请期待", 500).show();
		}else if (id == R.id.login_area) {
			// The login area runs only the redirect check, and its result is ignored.
			CommonUtils.redirectIfNoData(owner.getActivity());
		}
	}
}
