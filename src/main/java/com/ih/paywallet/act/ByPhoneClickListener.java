/*
 * Routes clicks on the Pay_ByOtherPhone screen by view id. The header buttons go home or close the
 * screen. The two checkboxes switch between the contact-entry layout and the next button. The
 * dialog OK button and the next button both call walletHandler.applyReplacePay with infoBean's
 * produce code, code and amount passed through yuanToFen.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.R;
import com.ih.paywallet.util.CommonUtils;

class ByPhoneClickListener  implements View.OnClickListener{
	
	final Pay_ByOtherPhone activity;

	ByPhoneClickListener(Pay_ByOtherPhone activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.headerRightButton) {
			CommonUtils.startHomeActivity(activity);
		} else if (id == R.id.headerLeftButton) {
			activity.finish();
		} else if (id == R.id.view_dialog_button_ok) {
			activity.dialog.dismiss();
			// The OK path sends the activity's usercode and phone as the payee, while the next
			// button sends null for both.
			activity.walletHandler.applyReplacePay(activity.infoBean.getProduce_code(), activity.infoBean.getCode(),CommonUtils.yuanToFen(activity.infoBean.getAmount()), activity.usercode, activity.phone);
		}else if(id == R.id.checkbox1){
			activity.checkbox1.setCompoundDrawables(activity.checked,null,null,null);
			activity.checkbox2.setCompoundDrawables(activity.uncheck,null,null,null);
			activity.nextBtn.setVisibility(View.GONE);
			activity.exline.setVisibility(View.VISIBLE);
			activity.toContacelayout.setVisibility(View.VISIBLE);
			activity.findViewById(R.id.contact_line).setVisibility(View.VISIBLE);
		}else if(id == R.id.checkbox2){
			activity.checkbox1.setCompoundDrawables(activity.uncheck,null,null,null);
			activity.checkbox2.setCompoundDrawables(activity.checked,null,null,null);
			activity.toContacelayout.setVisibility(View.GONE);
			activity.exline.setVisibility(View.GONE);
			activity.findViewById(R.id.contact_line).setVisibility(View.GONE);
			activity.nextBtn.setVisibility(View.VISIBLE);
		}else if(id == R.id.nextButton){
			// This records that the request is not by contact before it is sent.
			activity.payByContact = false;
			activity.walletHandler.applyReplacePay(activity.infoBean.getProduce_code(), activity.infoBean.getCode(),CommonUtils.yuanToFen(activity.infoBean.getAmount() ), null,
					null);
		}
	}

}
