/*
 * Single click dispatcher for the user-center screen, choosing a branch by view id. Most branches
 * first need CommonUtils.redirectIfNoData to return true, then start another screen or, for the
 * two order buttons, ask mHandler for page '1' of orders and record the order type. The wallet
 * branches also gate on the 'is_open_paycard' preference, read once per click.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.view.View;

import com.ih.coffee.R;
import com.ih.coffee.login.Center_ModifyPasswordAct;
import com.ih.coffee.view.MessageDialog;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.act.SGoods_CartSAct;
import com.ih.paywallet.act.Center_ModifyPsw;
import com.ih.paywallet.act.Center_findPayPsw;
import com.ih.paywallet.act.MyWallet_RegisterOnlineAct;
import com.ih.paywallet.util.CommonUtils;

 class UserCenterClickListener implements View.OnClickListener
 {

	final OF_UserCenterMainAct activity;
	
	UserCenterClickListener(OF_UserCenterMainAct af)
	{
		activity = af;
	}
	
	@Override
	public void onClick(View v) 
	{
		
		int id = v.getId();
		
		// Read on every click, even for ids that never use it; the checks below call equals on it,
		// so it must be non-null.
		String ischeckPrivateStr = PrefsUtil.getString(activity.getApplicationContext(), "is_open_paycard");
		
        if (id == R.id.manage_relat)
        {

            if (CommonUtils.redirectIfNoData(activity))
            {

                Intent intent = new Intent(activity, OF_UserAddressListAct.class);
                activity.startActivity(intent);
            }



        } else if (id == R.id.photo_icon)
        {

            if (CommonUtils.redirectIfNoData(activity))
            {
                Intent intent = new Intent();
                intent.setClass(activity.getApplicationContext(), OF_UserSelectPhonoAct.class);
                activity.startActivityForResult(intent, 153);
            }
        } else if (id == R.id.menu_relat)
        {

            if (CommonUtils.redirectIfNoData(activity))
            {
                // The meal and takeout branches differ only in the type string; order_type is set
                // after the request is started.
                activity.mHandler.getOrderList("1", "meal");
                activity.order_type = "meal";
            }

        } else if (id == R.id.out_relat)
        {

            if (CommonUtils.redirectIfNoData(activity))
            {
                activity.mHandler.getOrderList("1", "takeout");
                activity.order_type = "takeout";
            }

        } else if (id == R.id.shop_relat)
        {

            // The cart opens with no redirectIfNoData check.
            activity.startActivity(new Intent(activity.getApplicationContext(), SGoods_CartSAct.class));
            
        } else if (id == R.id.wallet_relat)
        {
        	
        	// Short-circuit: when the preference is '1' or '2' the wallet opens without calling
        	// redirectIfNoData; otherwise it opens only if that check returns true.
        	if (ischeckPrivateStr.equals("1") || ischeckPrivateStr.equals("2") || CommonUtils.redirectIfNoData(activity)) 
			{
        		Intent pintent = new Intent(
						activity.getApplicationContext(),
						MyWallet_RegisterOnlineAct.class);
				activity.startActivity(pintent);
			}

        } else if (id == R.id.fix_relat)
        {

            if (CommonUtils.redirectIfNoData(activity))
            {
                // Started for a result with request code 0, while photo_icon uses 153 and the
                // other screens here use plain startActivity.
                activity.startActivityForResult(new Intent(activity.getApplicationContext(), Center_ModifyPasswordAct.class), 0);
            }
        } else if (id == R.id.fix_pay_relat) {

            if (CommonUtils.redirectIfNoData(activity))
            {
            	
            	// The preference must be neither '___no_data___' nor '0'; e.g. '1' or '2' passes,
            	// while any other value shows the dialog and ends the click.
            	if (ischeckPrivateStr.equals("___no_data___") || "0".equals(ischeckPrivateStr)) 
    			{
    				new MessageDialog(activity, "提示", "请开通钱包或使用已开通的账号登录").show();
    				return;
    			}
            	
            	Intent intent = new Intent(activity.getApplicationContext(),Center_ModifyPsw.class);
				intent.putExtra("paypassword", true);
        		activity.startActivity(intent);
            }

        } else if (id == R.id.reset_relat)
        {

            if (CommonUtils.redirectIfNoData(activity))
            {
            	
            	// Same gate as the branch above before the find-pay-password screen opens.
            	if (ischeckPrivateStr.equals("___no_data___") || "0".equals(ischeckPrivateStr)) 
    			{
    				new MessageDialog(activity, "提示", "请开通钱包或使用已开通的账号登录").show();
    				return;
    			}
            	
                Intent intent = new Intent(activity.getApplicationContext(),
                        Center_findPayPsw.class);
                activity.startActivity(intent);
                
           
            }

        } else if (id == R.id.hand_relat) 
        {

            if (CommonUtils.redirectIfNoData(activity)) 
            {
            	// Stricter than the two branches above: '1' is also rejected, so e.g. '2' passes.
            	if (ischeckPrivateStr.equals("___no_data___") || "0".equals(ischeckPrivateStr) || "1".equals(ischeckPrivateStr)) 
    			{
    				new MessageDialog(activity, "提示", "请开通离线支付或使用已开通的账号登录").show();
    				return;
    			}
            	
            	
            	Intent intent = new Intent(activity.getApplicationContext(),
                        MyWallet_RegisterOnlineAct.class);
                // Reuses the wallet registration screen, told apart by the 'resetPayPssword' extra
                // set to true.
                intent.putExtra("resetPayPssword",true);
                activity.startActivity(intent);
            }

        }
        else if (id == R.id.walletLayout)
        {
        	// Opens the wallet screen with neither the preference check nor redirectIfNoData,
        	// unlike wallet_relat.
        	Intent intent = new Intent(activity, MyWallet_RegisterOnlineAct.class);
    		activity.startActivity(intent);
        }else if (id == R.id.user_my_phone)
        {
        	
        	 // The returned boolean is ignored; only the call's own effects matter here.
        	 CommonUtils.redirectIfNoData(activity);
        	
        }
	}

}
