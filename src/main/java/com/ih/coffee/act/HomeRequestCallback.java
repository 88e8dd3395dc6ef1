/*
 * Drives the home screen's start-up chain on each reply. The init reply is saved, its fields are
 * copied into preference keys, and the main-page load starts; HomeMainPageCallback then asks for
 * the version check. The version reply sets update_type and then either moves on to CoffeeMain,
 * opens AppUpdateAct or shows a dialog that finishes the activity. A service-list reply is only
 * cached.
 */
package com.ih.coffee.act;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.UserProfile;
import com.ih.coffee.bean.VersionBean;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.login.ApiConstants;
import com.ih.coffee.scene.CoffeeMain;
import com.ih.coffee.update.AppUpdateAct;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.view.MessageDialog;

import com.ih.impl.util.PrefsUtil;

class HomeRequestCallback extends LoadingCallback
{
	final OF_AppHomeAct owner;
	
	HomeRequestCallback( OF_AppHomeAct owner, Activity activity, boolean dialog )
	{
		super( activity, dialog );
		this.owner = owner;
	}
	
	@Override
    public void onSuccess( String rs )
    {
	    if ( message.equals( ApiConstants.baseSysInitApi ) )
	    {
	    	TextView txt = (TextView) owner.findViewById( R.id.timeTxt1 );
	    	txt.setText( owner.getTimeRecord( true, rs ) );
	    	PrefsUtil.putString( owner, "init", rs );
		    
	    	// loadInitConfig receives the activity, not rs, and runs only after the reply has been
	    	// saved under "init".
	    	UserProfile initData = JsonParser.loadInitConfig( owner );
		    // Each getter's value is stored under the key on its own line; for example,
		    // getRegisterTime is saved as CMALL_PIC_PATH.
		    PrefsUtil.putString( owner, "CMALL_PIC_PATH", initData.getRegisterTime());
		    PrefsUtil.putString( owner, "PUBLIC_KEY", initData.getAvatar() );
		    PrefsUtil.putString( owner, "CMALL_PIC_PLUS", initData.getDepartment());
		    PrefsUtil.putString( owner, "BillProductLogo", initData.getJobTitle() );
		    
		    PrefsUtil.putString(owner, "pic_url", initData.getAddress());
			PrefsUtil.putString( owner, "wellcome_img", initData.getCompany());
			
		    owner.handler2.loadMainPage();
		    owner.startTimeRecord( true );
		    // getCompany, saved as wellcome_img above, is also the image loaded here.
		    owner.loadImage( initData.getCompany() );
	    }
	    else if ( message.equals( ApiConstants.baseSysCheckVersionApi ) )
	    {
	    	TextView txt = (TextView) owner.findViewById( R.id.timeTxt3 );
	    	txt.setText( owner.getTimeRecord( true, rs ) );
	    	VersionBean vBean = JsonParser.parseVersion(rs);
	    	// A reply that does not parse is treated as update_type "3", so the dialog below is
	    	// shown.
	    	if(vBean == null){
	    		owner.update_type = "3";
	    	}else{
	    		owner.update_type = vBean.getUpdate_type();
	    	}
	    	
	    	if("0".equals(owner.update_type)){//最新
				// If showfinish is already set, CoffeeMain opens at once. Otherwise intfinish
				// records that the version check has passed.
				if (owner.showfinish) {
					Intent intent = new Intent(owner.getApplicationContext(),
							CoffeeMain.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					owner.startActivity(intent);
					owner.finish();
					owner.overridePendingTransition(0, R.anim.zoom_out);				
				} else {
					owner.intfinish = true;
				}
	    	}else if("1".equals(owner.update_type) || "2".equals(owner.update_type)){
				Intent intent = new Intent();
				intent.setClass(owner, AppUpdateAct.class);
				// vBean is never null in this branch, because a null parse forced update_type "3".
				intent.putExtra("content", vBean.getVersion_desc());
				intent.putExtra("url", vBean.getUrl());
				intent.putExtra("update_type", vBean.getUpdate_type());
				// Request code 0; the update screen's result comes back to the home activity.
				owner.startActivityForResult(intent, 0);
	    	}else if("3".equals(owner.update_type)){
	    		// Its only button, DialogDismissFinishListener, closes the dialog and finishes the
	    		// home activity. Any update_type other than 0 to 3 takes no branch.
	    		owner.dialog = new MessageDialog(owner, "提示", "系统正在维护中，请稍后重试",
						new DialogDismissFinishListener(this), true);
				owner.dialog.show();
	    	}
	    }
	    else 
	    	if ( message.equals( "xd.for_user.service.list" ) )
		    {
	    	    // The service-list reply is only cached under Service.
	    	    PrefsUtil.putString( owner, "Service", rs );
	    	            
	    	    try {
                   String ver = owner.getPackageManager().getPackageInfo( owner.getPackageName(), 0 ).versionCode + "";
               } catch ( PackageManager.NameNotFoundException e ) {
                   e.printStackTrace();
               }
		    }

    }

}
