/*
 * Handles every row click on the settings screen, choosing the action by view id. Account actions
 * first pass CommonUtils.redirectIfNoData. The payment actions also check the cached
 * is_open_paycard preference before opening the password or offline-payment screens. The version
 * row sends the app's versionCode through mHandler, and SettingVersionResponseHandler receives the
 * result. Logout stores a confirmation dialog on the activity, and LogoutClickListener2 later
 * dismisses it.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.ih.coffee.R;
import com.ih.coffee.page.Coffee_AboutAct;
import com.ih.mallstore.util.AppUtils;
import com.ih.coffee.utils.ToastUtils;
import com.ih.coffee.view.MessageDialog;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.act.Center_ModifyPsw;
import com.ih.paywallet.act.Center_findPayPsw;
import com.ih.paywallet.act.MyWallet_RegisterOnlineAct;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

 class SettingClickListener implements View.OnClickListener {
    final OF_UserSettingAct settingAct;

    SettingClickListener (OF_UserSettingAct settingAct)
     {
      this.settingAct=settingAct;
     }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        String isOpenPayCard = "";
        // The wallet flag is read once at the top of each click, even for rows that never use it.
        isOpenPayCard = PrefsUtil.getString(settingAct, "is_open_paycard");
        if (id == R.id.fix_relat) // 修改密码
        {
            if (CommonUtils.redirectIfNoData(settingAct)) {
                Intent intent = new Intent(settingAct, Center_ModifyPsw.class);
                // Center_ModifyPsw is opened for both password types; the boolean extra
                // "userpassword" or "paypassword" tells it which one to change.
                intent.putExtra("userpassword", true);
                settingAct.startActivity(intent);
            }
        }
        else if (id == R.id.fix_pay_relat) // 修改支付密码
        {
            if (CommonUtils.redirectIfNoData(settingAct)) {
                // Payment-password changes are refused when the flag is the ___no_data___ marker
                // or "0".
                if (isOpenPayCard.equals("___no_data___") || "0".equals(isOpenPayCard)) {
                    DialogUtil.showAlertDialog(settingAct, "提示", "请开通钱包或使用已开通的账号登录");
                }
                else {
                    Intent intent = new Intent(settingAct, Center_ModifyPsw.class);
                    intent.putExtra("paypassword", true);
                    settingAct.startActivity(intent);
                }
            }
        }
        else if (id == R.id.reset_relat) // 重置支付密码
        {
            if (CommonUtils.redirectIfNoData(settingAct)) {

                // Resetting the pay password uses the same wallet check as changing it.
                if (isOpenPayCard.equals("___no_data___") || "0".equals(isOpenPayCard)) {
                    DialogUtil.showAlertDialog(settingAct, "提示", "请开通钱包或使用已开通的账号登录");
                }
                else {
                    Intent intent = new Intent(settingAct, Center_findPayPsw.class);
                    settingAct.startActivity(intent);
                }
            }
        }
        else if (id == R.id.hand_relat) // 手机开通离线支付
        {
            if (CommonUtils.redirectIfNoData(settingAct)) {
                // Offline payment also refuses "1": a flag of "1" passes the pay-password checks
                // above but shows the alert here.
                if (isOpenPayCard.equals("___no_data___") || "0".equals(isOpenPayCard) || "1".equals(isOpenPayCard)) {
                    DialogUtil.showAlertDialog(settingAct, "提示", "请开通离线支付或使用已开通的账号登录");
                }
                else {
                    Intent intent = new Intent(settingAct, MyWallet_RegisterOnlineAct.class);
                    intent.putExtra("resetPayPssword", true);
                    settingAct.startActivity(intent);
                }

            }
        }
        else if (id == R.id.fresh_relat) // 版本
        {
            // Starts at "0", so a failed package lookup still sends a version check.
            String version = "0";
            try
            {

                // versionCode is an int, and concatenating it with "" turns it into the string
                // checkVersion takes; for example 12 becomes "12".
                version = "" + settingAct.getPackageManager().getPackageInfo(
                        settingAct.getPackageName(), 0).versionCode;
            }
            catch (PackageManager.NameNotFoundException e2)
            {
                e2.printStackTrace();
            }
            // The result comes back to SettingVersionResponseHandler, which passes it to
            // settingAct.checkVersion.
            settingAct.mHandler.checkVersion(version);
        }
        else if (id == R.id.delete_relat) // 删除图片
        {
            // ImageLoader must be initialised before getInstance() is used, so initImageLoader
            // runs before the clearDiskCache() and clearMemoryCache() calls.
            AppUtils.initImageLoader(settingAct);
            ImageLoader.getInstance().clearDiskCache();
            ImageLoader.getInstance().clearMemoryCache();
            // Both the disk and the memory cache are cleared before the toast appears.
            ToastUtils.showLongToast(settingAct, "sd文件数据删除");

        }
        else if (id == R.id.about_relat) // 关于
        {
            Intent intent = new Intent(settingAct, Coffee_AboutAct.class);
            settingAct.startActivity(intent);

        }
        else if (id == R.id.applyBtn) // 退出登陆
        {
            if(CommonUtils.redirectIfNoData(settingAct))
            {
                // The dialog is kept in settingAct.dialog because LogoutClickListener2 reaches it
                // through this listener to dismiss it.
                settingAct.dialog = new MessageDialog(settingAct, "提示",
                        "您确定要退出登录吗？", new LogoutClickListener2(this),false);
                settingAct.dialog.show();
            }

        }

    }

}
