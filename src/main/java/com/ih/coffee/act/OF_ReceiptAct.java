/*
 * Screen for asking for an invoice. onCreate inflates the layout and binds the views, then fills
 * in data from the launching intent, and finally builds the CoffeeApi with its callback. The type
 * row and the confirm button share one click listener, and the slip switch gets its own change
 * listener. Both listeners and the callback are handed this activity, so they can work on its
 * package-visible fields. When the intent carries an invoiceTitle extra, the screen opens with the
 * switch on, the input area shown, and the type and title filled from the extras.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.http.CoffeeApi;
import com.ih.mallstore.view.MallSlipButton;

public class OF_ReceiptAct extends OF_AppFrameAct {
    LinearLayout need_receipt_lay;
    TextView receiptTip_tv;
    private ImageView img_receipt;
    /**
     * Set true here only when the caller passes an existing invoice title.
     */
    boolean isSelected = false;
    private MallSlipButton slipBtn;
    /**
     * Built during field initialisation, before onCreate runs, so the type row and the confirm
     * button receive the same instance.
     */
    View.OnClickListener listener = new ReceiptClickListener(this);

    TextView invoiceTypeTxt;
    CoffeeApi mHandler;
    EditText receiptTip_et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.of_receipt_act);
        // initView must run before initData, because initData writes to slipBtn, need_receipt_lay
        // and the text fields that initView looks up.
        initView();
        initData();
        initHandler();
    }

    private void initView() {
        _setRightHomeGone();
        _setHeaderTitle("索要发票");
        need_receipt_lay = (LinearLayout) findViewById(R.id.need_recepit_layout);
        receiptTip_tv = (TextView) findViewById(R.id.txt_receipt);
        invoiceTypeTxt = (TextView) findViewById(R.id.invoiceTypeTxt);
        receiptTip_et = (EditText) findViewById(R.id.receipt_head_et);
        findViewById(R.id.invoiceTypeLayout).setOnClickListener(listener);
        findViewById(R.id.ok_btn).setOnClickListener(listener);
        slipBtn = (MallSlipButton) findViewById(R.id.mallSlipBtn);
        slipBtn.SetOnChangedListener(new ReceiptSwitchListener(this));
    }

    private void initData(){
        Intent intent = this.getIntent();
        // Only the presence of invoiceTitle decides the prefilled state. invoiceType is read
        // without a check of its own, so if it is missing the type text is set from
        // getStringExtra's null result.
        if(intent.hasExtra("invoiceTitle")){
            // 此时初始化相关数据
            isSelected = true;
            // 设置按钮为选中的状态
            slipBtn.setNowChoose(true);
            // 设置布局状态
            need_receipt_lay.setVisibility(View.VISIBLE);
            // 接收发票类型
            invoiceTypeTxt.setText(intent.getStringExtra("invoiceType"));
            // 接收发票抬头信息
            receiptTip_et.setText(intent.getStringExtra("invoiceTitle"));

        }
    }

    private void initHandler(){
        mHandler = new CoffeeApi(this,new ReceiptTypeHttpCallback(this , this , true));
    }



}
