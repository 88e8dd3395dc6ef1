/*
 * Handles taps on ReservedInfoFragment. The avatar opens a photo picker dialog, and the save
 * button checks both text fields and then sends the profile update through the fragment's
 * walletClient.
 */
package com.ih.paywallet.fragment;

import android.view.View;

import com.ih.paywallet.R;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.StringUtil;
import com.ih.paywallet.view.PhotoPickDialog;

class ReservedInfoClickListener implements View.OnClickListener {
	final ReservedInfoFragment fragment;

	ReservedInfoClickListener(ReservedInfoFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.avatar_image) {
			PhotoPickDialog pickDialog = new PhotoPickDialog(this.fragment.getActivity());
		    pickDialog.show();
		} else if (id == R.id.save_button) {
			// The message is checked before the name, so when both are empty only the message
			// prompt shows; nothing is sent until both are non-empty.
			if (StringUtil.isEmpty(this.fragment.messageEdit)) {
				DialogUtil.showToast(this.fragment.getActivity(), "请设置预留信息");
			} else if (StringUtil.isEmpty(this.fragment.nameEdit)) {
				DialogUtil.showToast(this.fragment.getActivity(), "请设置姓名");
			} else {
				// The message is copied into the fragment before the request because httpCallback
				// later writes that field to preferences, while the name is read from the edit
				// again at that point.
				this.fragment.message = this.fragment.messageEdit
						.getText()
						.toString();
				this.fragment.walletClient.updateProfileMessage(
						this.fragment.message,
						this.fragment.avatarUrl,
						this.fragment.nameEdit.getText().toString());
			}
		}
	}
}
