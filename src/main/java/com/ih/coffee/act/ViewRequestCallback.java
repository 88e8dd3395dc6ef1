/*
 * Runs the same start-up chain as HomeRequestCallback, but for the intro view and without timing
 * text. The init reply is saved and copied to preferences before the main page and welcome image
 * load. The version reply picks between showing the enter button, opening AppUpdateAct or a dialog
 * that finishes the activity. A service-list reply is only cached.
 */
package com.ih.coffee.act;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.ih.coffee.bean.UserProfile;
import com.ih.coffee.bean.VersionBean;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.login.ApiConstants;
import com.ih.coffee.update.AppUpdateAct;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.view.MessageDialog;

import com.ih.impl.util.PrefsUtil;

class ViewRequestCallback extends LoadingCallback 
{
	final OF_AppHomeViewAct owner;
	
	ViewRequestCallback( OF_AppHomeViewAct owner, Activity activity, boolean dialog )
	{
		super( activity, dialog );
		this.owner = owner;
	}
	
	@Override
    public void onSuccess( String rs )
    {
	    if ( message.equals( ApiConstants.baseSysInitApi ) )
	    {
	    	PrefsUtil.putString( owner, "init", rs );
	    	// loadInitConfig receives the activity, not rs, and runs only after "init" is saved.
	    	UserProfile initData = JsonParser.loadInitConfig( owner );
		    PrefsUtil.putString( owner, "CMALL_PIC_PATH", initData.getRegisterTime());
		    PrefsUtil.putString( owner, "PUBLIC_KEY", initData.getAvatar() );
		    PrefsUtil.putString( owner, "CMALL_PIC_PLUS", initData.getDepartment());
		    PrefsUtil.putString( owner, "BillProductLogo", initData.getJobTitle() );
		    
		    PrefsUtil.putString(owner, "pic_url", initData.getAddress());
			PrefsUtil.putString( owner, "wellcome_img", initData.getCompany());
			
		    owner.handler2.loadMainPage();
		    owner.loadImage( initData.getCompany() );
	    }
	    else 
	    	if ( message.equals( ApiConstants.baseSysCheckVersionApi ) )
	    	{
	    		VersionBean vBean = JsonParser.parseVersion(rs);
	    		// A reply that does not parse is treated as "3", the dialog branch.
	    		if(vBean == null){
		    		owner.update_type = "3";
		    	}else{
	    		owner.update_type = vBean.getUpdate_type();
		    	}
	    		// Only an up-to-date reply fades enterBtn in and makes it visible.
	    		if("0".equals(owner.update_type)){//最新
	    			owner.enterBtn.startAnimation(AnimationUtils.loadAnimation(
							owner, android.R.anim.fade_in));
					owner.enterBtn.setVisibility(View.VISIBLE);
	    		}else if("1".equals(owner.update_type) || "2".equals(owner.update_type)){
	    			// vBean is never null here, because a null parse forced "3".
	    			Intent intent=new Intent();
				intent.setClass(owner, AppUpdateAct.class);
				intent.putExtra("content",vBean.getVersion_desc());
				intent.putExtra("url", vBean.getUrl());
				intent.putExtra("update_type",vBean.getUpdate_type());
				owner.startActivityForResult(intent, 0);
	    	}else if("3".equals(owner.update_type)){
	    		// Its button, ViewDialogDismissListener, dismisses the dialog and finishes this
	    		// activity; update_type values outside 0 to 3 do nothing.
	    		owner.dialog = new MessageDialog(owner, "提示", "系统正在维护中，请稍后重试", new ViewDialogDismissListener(this), true);
				owner.dialog.show();
	    		
	    	}
	    }
	    
		else  if (message.equals("xd.for_user.service.list"))
		{
			// The service-list reply is only cached under Service.
			PrefsUtil.putString( owner, "Service", rs );

			try
			{
				String ver = owner.getPackageManager().getPackageInfo(owner.getPackageName(), 0).versionCode + "";
			}
			catch ( PackageManager.NameNotFoundException e )
			{
				e.printStackTrace();
			}
		}
    }

}
