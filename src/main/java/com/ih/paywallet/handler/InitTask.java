/*
 * Starts a UnionPay plugin payment for an order string while a non-cancelable wait dialog is up.
 * onPreExecute builds and shows the dialog, doInBackground passes params[0] to
 * UPPayAssistEx.startPayByJAR, and onPostExecute dismisses the dialog, so the dialog field depends
 * on onPreExecute having run first.
 */
package com.ih.paywallet.handler;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;

import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;
import com.unionpay.uppay.PayActivity;

public class InitTask extends AsyncTask<String, Void, Boolean>{
    //银联接口调用相关
    
    private AlertDialog dialog = null;
    
    //支付银联订单信息
    private String orderInfo = null;
    
    public static final String SP_ID = "SpId";
    public static final String PAY_DATA = "PayData";
    public static final String SYS_PROVIDE = "SysProvide";
    public static final String SECURITY_CHIP_TYPE = "SecurityChipType";
    public static final String USE_TEST_MODE = "UseTestMode";
    private Activity activity = null;
    private int ret = -1;

    public InitTask(Activity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    protected void onPreExecute() {
        dialog = new InitDialog(this, activity);
        dialog.setTitle("提示信息");
        dialog.setMessage("请稍等正在获取订单交易信息!");
        dialog.setCancelable(false);
        // The dialog is still created when the activity is finishing, but it is shown only
        // otherwise.
        if (!activity.isFinishing())
            dialog.show();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    protected Boolean doInBackground(String... params) {
    	
        LogUtil.log("totp", "orderInfo: "+params[0]);
        // The last argument follows the stored url_api: a value starting with https sends "00",
        // anything else sends "01".
        if (PrefsUtil.getString(activity, "url_api").startsWith("https"))
        	com.unionpay.UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, params[0], "00");
        else
        	com.unionpay.UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, params[0], "01");
        // Always reports true; the plugin's outcome is not read here.
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        dialog.dismiss();
    }
}
