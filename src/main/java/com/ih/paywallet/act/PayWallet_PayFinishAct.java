/*
 * Shows the result of a finished payment and decides where the user goes next. When the stored
 * app_key matches one value, it passes the incoming intent unchanged to an activity loaded by
 * class name and closes. Otherwise it fills the pay_finish layout with a hint chosen by payStatus
 * plus the amount and order id from extras. The mall button opens an order-detail activity. The
 * finish button either exits to a lock-pattern activity when a PayResult preference exists, or
 * opens a main or mall page chosen by the stored product code. The back key is swallowed so only
 * these buttons leave the screen.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.util.CommonUtils;

/**
 * 显示支付状态页面
 */
public class PayWallet_PayFinishAct extends WalletAppFrameAct {
    private Button mallBtn, finishBtn;
    private TextView orderId, orderAmount, hintTxt;
    private String product_code = "";
    private int status = 0;
    RelativeLayout storePicLayout;
    ImageView storeGallery;

    LinearLayout storeAllGoods, storePreferGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!PrefsUtil.getString(getApplication(), "app_key").equals("610163")) {
            setContentView(R.layout.pay_finish);
            _setHeaderTitle("支付完成");
            _setLeftBackGone();
            _setRightHomeGone();
            // A stored value of 0 keeps the default header background.
            int defaultHead = PrefsUtil.getInt(this, "headDefault", 0);
            if (defaultHead != 0) {
                _setHeaderBackground(defaultHead);
            }

            // Defaults to 0, which initData shows as the plain success text.
            status = getIntent().getIntExtra("payStatus", 0);
            initView();
            initData();
        } else {
            try {
                Class nextClass = null;
                // Loaded by name at runtime; if the class is missing, the stack trace is printed
                // and the screen still finishes without showing anything.
                nextClass = getClassLoader().loadClass("com.ih.cbs.activity.PaySuccessful");
                Intent infoAct = getIntent();
                // Reuses the incoming intent, so all of its extras reach the next activity.
                infoAct.setClass(this, nextClass);
                startActivity(infoAct);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            finish();
        }

    }

    /**
     * 设置数据
     */
    private void initData() {
        // Status 3 gives the booking text, 2 the delivery text, and any other value (PayWeb sends
        // 0) the plain success text.
        if (status == 3) {
            hintTxt.setText("预定成功，请您尽快到店消费");
        } else if (status == 2) {
            //等待发货
            hintTxt.setText("订单支付成功! \n 我们将尽快安排为您送货!");

        } else {
            hintTxt.setText("订单支付成功!");
        }
        // A missing extra is concatenated as the text "null".
        orderAmount.setText("订单金额：" + getIntent().getStringExtra("orderAmount"));
        orderId.setText("订单号：" + getIntent().getStringExtra("orderId"));
    }

    /**
     * 初始化控件
     */
    private void initView() {
        FinishButtonListener listener = new FinishButtonListener();
        hintTxt = (TextView) findViewById(R.id.hint_txt);
        orderId = (TextView) findViewById(R.id.order_id);
        orderAmount = (TextView) findViewById(R.id.order_amount);
        finishBtn = (Button) findViewById(R.id.finish_btn);
        finishBtn.setOnClickListener(listener);

        mallBtn = (Button) findViewById(R.id.mall_btn);
        mallBtn.setOnClickListener(listener);


        // Read once here and used later by the finish button to pick the target page and its
        // index.
        product_code = PrefsUtil.getString(this, "produce_code_in_wallet");

        // When not launched from the mall, only the finish button stays visible.
        if (!PrefsUtil.getBoolean(this, "fromMall", false)) {
            finishBtn.setText("完        成");
            mallBtn.setVisibility(View.GONE);

        }
    }

    private class FinishButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String activityName = null;
            int id = v.getId();
            // The order id is passed as "query" along with the payment status.
            if (id == R.id.mall_btn) {

                Class nextClass = null;
                try {
                    activityName = "com.ih.mallstore.act.SC_HarvestOrdersDetailAct";
                    nextClass = getClassLoader().loadClass(activityName);
                    Intent infoAct = new Intent(PayWallet_PayFinishAct.this, nextClass);
                    infoAct.putExtra("status", status);
                    infoAct.putExtra("query", getIntent().getStringExtra("orderId"));
                    startActivity(infoAct);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }


            } else if (id == R.id.finish_btn) {

                //跳转。
                if (!PrefsUtil.getString(getApplication(), "PayResult").equals("___no_data___")) {


                    // Marks the result and exit preferences before jumping back to the
                    // lock-pattern activity with a clear-top intent; this branch does not call
                    // finish itself.
                    PrefsUtil.putString(getApplicationContext(), "PayResult", "1");
                    PrefsUtil.putString(getApplicationContext(), "ExitTo12333", "2");
                    // 退出到LockPatternAct

                    Intent actIntent = CommonUtils.createClearTopIntent(PayWallet_PayFinishAct.this, "com.ih.nmmswallet.wallet.LockPatternAct");
                    actIntent.putExtra("ExitTo12333", true);
                    startActivity(actIntent);

                } else {

                    // Code 1079 goes to the mall's first page; every other code goes to the main
                    // activity named by ClassNameResolver.
                    if (product_code.equals("1079")) {
                        activityName = "com.ih.mallstore.act.MallFirstPage";
                    } else {
                        activityName =  com.ih.impl.config.ClassNameResolver.getMainActivityName(PayWallet_PayFinishAct.this);
                    }

                    Class nextClass = null;
                    try {
                        nextClass = getClassLoader().loadClass(activityName);
                        Intent intent = new Intent(PayWallet_PayFinishAct.this, nextClass);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Only codes 1042, 1067 and 1077 add an index (2, 3 and 11); others open
                        // the activity with no index.
                        if (product_code.equals("1042")) {
                            intent.putExtra("index", 2);
                        } else if (product_code.equals("1067")) {
                            intent.putExtra("index", 3);
                        }
                        else if (product_code.equals("1077")) {
                            intent.putExtra("index", 11);
                        }
                        startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Runs even when class loading failed, so the screen always closes on this
                    // path.
                    finish();
                }
            }
        }

    }

    @Override
    public void httpCallback(String returnStr, String cmd) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both key events of back are consumed, so the user can only leave through the buttons.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // 屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
