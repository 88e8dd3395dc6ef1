/*
 * Handles taps on SettingsFragment's rows: login password, pay password change, pay password
 * recovery, offline password reset, avatar and profile save. Most actions first need
 * CommonUtils.redirectIfNoData to pass, and some also check the stored is_open_paycard value,
 * showing an alert instead of starting the target activity. Saving checks the message and name
 * fields and sends the update through the fragment's walletClient, whose reply arrives in
 * SettingsFragment.httpCallback.
 */
package com.ih.paywallet.fragment;

import android.content.Intent;
import android.view.View;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.act.Center_ModifyPsw;
import com.ih.paywallet.act.Center_findPayPsw;
import com.ih.paywallet.act.MyWallet_RegisterOnlineAct;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.StringUtil;
import com.ih.paywallet.view.PhotoSelectDialog;

class SettingsClickListener implements View.OnClickListener {
	final SettingsFragment fragment;

	SettingsClickListener(SettingsFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onClick(View v) {
		int id = v.getId();
		// Read on each click so the checks below use the latest stored value; ___no_data___ is
		// treated the same as "0".
		final String istip = PrefsUtil.getString(
				this.fragment.getActivity(), "is_open_paycard");
		if (id == R.id.modify_login_password) {
			// The login password can be changed whenever redirectIfNoData passes, with no
			// is_open_paycard check. The same Center_ModifyPsw activity opens with the extra
			// userpassword here and paypassword below.
			if (CommonUtils.redirectIfNoData(this.fragment.getActivity())) {
				Intent intent = new Intent(this.fragment.getActivity(),
						Center_ModifyPsw.class);
				intent.putExtra("userpassword", true);
				this.fragment.startActivity(intent);
			}
		} else if (id == R.id.modify_pay_password) {
			if (CommonUtils.redirectIfNoData(this.fragment.getActivity())) {
				// Pay password actions need is_open_paycard to be neither ___no_data___ nor "0";
				// any other value, for example "1", opens the activity.
				if (istip.equals("___no_data___") || "0".equals(istip)) {
					DialogUtil.showAlertDialog(this.fragment.getActivity(),
							"提示", "请开通钱包或使用已开通的账号登录");
				} else {
					Intent intent = new Intent(this.fragment.getActivity(),
							Center_ModifyPsw.class);
					intent.putExtra("paypassword", true);
					this.fragment.startActivity(intent);
				}
			}
		} else if (id == R.id.find_pay_password) {
			if (CommonUtils.redirectIfNoData(this.fragment.getActivity())) {
				if (istip.equals("___no_data___") || "0".equals(istip)) {
					DialogUtil.showAlertDialog(this.fragment.getActivity(),
							"提示", "请开通钱包或使用已开通的账号登录");
				} else {
					Intent intent = new Intent(this.fragment.getActivity(),
							Center_findPayPsw.class);
					this.fragment.startActivity(intent);
				}
			}
		} else if (id == R.id.reset_offline_password) {
			if (CommonUtils.redirectIfNoData(this.fragment.getActivity())) {
				// The offline reset also blocks "1", so only values other than ___no_data___, "0"
				// and "1" reach MyWallet_RegisterOnlineAct with resetPayPssword set.
				if (istip.equals("___no_data___") || "0".equals(istip)
						|| "1".equals(istip)) {
					DialogUtil.showAlertDialog(this.fragment.getActivity(),
							"提示", "请开通离线支付或使用已开通的账号登录");
				} else {
					Intent intent = new Intent(this.fragment.getActivity(),
							MyWallet_RegisterOnlineAct.class);
					intent.putExtra("resetPayPssword", true);
					this.fragment.startActivity(intent);
				}
			}
		} else if (id == R.id.avatar_image) {
			// SettingsUploadCallback later passes an uploaded image's URL to
			// SettingsFragment.setAvatarUrl.
			PhotoSelectDialog dialog = new PhotoSelectDialog(this.fragment.getActivity());
			dialog.show();
		} else if (id == R.id.save_button) {
			if (CommonUtils.redirectIfNoData(this.fragment.getActivity())) {
				if (StringUtil.isEmpty(this.fragment.messageEdit)) {
					DialogUtil.showToast(this.fragment.getActivity(), "请设置预留信息");
				} else if (StringUtil.isEmpty(this.fragment.nameEdit)) {
					DialogUtil.showToast(this.fragment.getActivity(), "请设置姓名");
				} else {
					// userMessage is kept on the fragment so httpCallback writes exactly the
					// message that was sent. avatarUrl is whatever preferences or setAvatarUrl
					// last set.
					this.fragment.userMessage = this.fragment.messageEdit
							.getText()
							.toString();
					this.fragment.walletClient.updateProfileMessage(
							this.fragment.userMessage,
							this.fragment.avatarUrl,
							this.fragment.nameEdit.getText().toString());
				}
			}
		}
	}
}
