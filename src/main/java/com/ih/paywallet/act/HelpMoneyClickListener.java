/*
 * Handles clicks on the help-for-money form. The two checkboxes switch checkpos between 1 and 2
 * and hide or show the day and repay fields. Submit first validates the amount, then looks up a
 * phone number when checkpos is 1 or submits a public bill when it is 2. The contact button opens
 * the system contact picker.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.util.StringUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.util.CommonUtils;
import com.ih.coffee.view.MessageDialog;

class HelpMoneyClickListener implements View.OnClickListener{
	final Pay_HelpForMoney activity;

	HelpMoneyClickListener(Pay_HelpForMoney activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Each branch acts only when the other option is selected, so tapping the already checked
		// box changes nothing.
		if (id == R.id.checkbox1_icon) {
			if (activity.checkpos == 2) {

				activity.checkpos = 1;
				activity.checkbox1Icon.setBackgroundResource(R.drawable.checkbox_checked);
				activity.checkbox2Icon.setBackgroundResource(R.drawable.checkbox_unchecked);
				activity.edtDayLayout.setVisibility(View.GONE);
				activity.edtRepayLayout.setVisibility(View.GONE);
			}
		} else if (id == R.id.checkbox2) {
			if (activity.checkpos == 1) {
				activity.checkpos = 2;
				activity.checkbox1Icon.setBackgroundResource(R.drawable.checkbox_unchecked);
				activity.checkbox2Icon.setBackgroundResource(R.drawable.checkbox_checked);
				activity.edtDayLayout.setVisibility(View.VISIBLE);
				activity.edtRepayLayout.setVisibility(View.VISIBLE);

			}
		} else if (id == R.id.submit_btn) {
			if (CommonUtils.isInvalidAmount(activity.cashEdt.getText().toString())) {
				new MessageDialog(activity, "提示", "请输入金额").show();
			} else if (Double.valueOf(activity.cashEdt.getText().toString()) == 0.0) {
				new MessageDialog(activity, "提示", "输入金额必须大于0").show();
			} else {
				if (activity.checkpos == 1) {
					String phone = PrefsUtil.getString(activity.getApplicationContext(), "phone");
					// The number must be non-empty, pass isMobileNumber, be exactly 11 characters
					// long and differ from the "phone" value saved in PrefsUtil.
					if (!StringUtil.isEmpty(activity.phoneNumEdt) && CommonUtils.isMobileNumber(activity.phoneNumEdt.getText().toString())
							&& activity.phoneNumEdt.getText().toString().length() == 11) {
						if (activity.phoneNumEdt.getText().toString().equals(phone)) {
							new MessageDialog(activity, "提示", "请勿输入当前帐号的手机号").show();
						} else {
							activity.mHandler.queryPhoneInfo(activity.phoneNumEdt.getText().toString());
						}
					} else {
						new MessageDialog(activity, "提示", "请输入11位手机号").show();
					}
				}
				else
				{
					String amount=activity.repayAmount.getText().toString();
					String circle=activity.repayTime.getText().toString();
					// Repay amount and period must be given together or not at all; one without
					// the other shows a prompt, and when both are empty the bill is still
					// submitted.
					if(circle.length()==0&&amount.length()!=0)
					{
						new MessageDialog(activity, "提示", "请输入借款周期").show();
					}else if(amount.length()==0&&circle.length()!=0)
					{
						new MessageDialog(activity, "提示", "请输入还款金额").show();
					}else
					{
						activity.mHandler.submitPublicBill(CommonUtils.yuanToFen(activity.cashEdt.getText().toString() ),
								activity.commentEdt.getText().toString(), activity.urls,amount,circle);
					}
				}
			}
		} else if (id == R.id.contact_btn) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_PICK);
			// 设置类别为联系人列表
			intent.setData(ContactsContract.Contacts.CONTENT_URI);
			// Request code 4 lets the activity's result handling recognise the contact pick.
			activity.startActivityForResult(intent, 4);
		}
	}
}
