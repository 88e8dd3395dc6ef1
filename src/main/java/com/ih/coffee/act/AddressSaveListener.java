/*
 * Validates the new-address form on OF_UserAddAddressNewAct and sends it through the activity's
 * mBaseHandler as an add or an update, chosen by activity.config. Checks run in order and the
 * first failure shows a toast and returns, so one message appears per tap. If config is neither
 * 'add' nor 'edit', nothing is sent; server replies are handled by AddressNewResultHandler.
 */
package com.ih.coffee.act;

import android.view.View;

import com.ih.paywallet.util.StringUtil;

 class AddressSaveListener implements View.OnClickListener
 {

	final OF_UserAddAddressNewAct activity;
	
	AddressSaveListener(OF_UserAddAddressNewAct af) 
	{
		activity = af;
	}
	
	@Override
	public void onClick(View v) 
	{
		String name           = activity.et_name.getText().toString();
        String address        = activity.et_address.getText().toString();
        String phoneNumber    = activity.et_phone.getText().toString();
        String province       = activity.tv_province.getText().toString();
        
        
        
        
        if (StringUtil.isEmpty(activity.et_name))
		{
			activity._setShowToast("请填入联系人姓名!");
			return;
		}
		
        if (StringUtil.isEmpty(activity.et_phone))
		{
			activity._setShowToast("请填入联系人电话!");
			return;
		}
        
        // Exactly 11 characters are required; e.g. a 10-character entry is rejected even though it
        // is non-empty, and the length counts characters, not digits.
        if (activity.et_phone.getText().length() != 11)
		{
			activity._setShowToast("请填入11位手机号!");
			return;
		}
        
        // Requires a province with a non-empty id; the add and update calls below also read
        // mBean's city and district ids.
        if (activity.mBean == null || activity.mBean.getProvince() == null || activity.mBean.getProvince().getProvince_id().length() == 0)
        {
        	activity._setShowToast("请选择所在城市");
        	return;
        }
        
        if (StringUtil.isEmpty(activity.et_address))
		{
			activity._setShowToast("请填入送餐地址!");
			return;
		}
        
        if (StringUtil.isEmpty(activity.et_mailcode))
		{
			activity._setShowToast("请填入邮政编码!");
			return;
		}
        if ("add".equals(activity.config))
        {
        	// Where the update passes mBean's is_default, the add passes '0'.
        	activity.mBaseHandler.addAddress(name, activity.mBean.getProvince().getProvince_id(), activity.mBean.getCity().getCity_id(), activity.mBean.getDistrict().getDistrict_id(), address,activity.et_mailcode.getText().toString(),"",phoneNumber,"0","");
        }else if ("edit".equals(activity.config))
        {
        	// The update keeps mBean's id and its current default flag.
        	activity.mBaseHandler.updateAddress(activity.mBean.getId(), name, activity.mBean.getProvince().getProvince_id(), activity.mBean.getCity().getCity_id(), activity.mBean.getDistrict().getDistrict_id(), address, activity.et_mailcode.getText().toString(), "", phoneNumber, activity.mBean.getIs_default(), "");
        }


		
	}
}
