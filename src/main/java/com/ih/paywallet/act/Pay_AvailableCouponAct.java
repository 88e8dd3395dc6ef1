/*
 * Lists coupons a merchant accepts for a payment amount. On creation it requests page 1 for the
 * merchant_id and Amount extras with an empty code. The search button repeats the request with the
 * typed code. Results go to the CouponListCallback held in walletcallback, and list taps go to
 * CouponItemClickListener.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ih.impl.callback.HttpCallback;
import com.ih.paywallet.R;
import com.ih.paywallet.adapter.AvailableCouponAdapter;
import com.ih.paywallet.bean.CouponBean;
import com.ih.paywallet.handler.WalletApiClient;

import java.util.ArrayList;

public class Pay_AvailableCouponAct extends WalletAppFrameAct implements View.OnClickListener {
    AvailableCouponAdapter adapter;
    ListView couponList;
    private EditText areaEdt;

    ArrayList<CouponBean> coupons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.available_coupon);
        // walletcallback is a field initializer, so it is already built when onCreate passes it
        // here.
        mHandler = new WalletApiClient(this, walletcallback);
        initView();
        mHandler.listCouponsForMerchant(getIntent().getStringExtra("merchant_id"), getIntent().getStringExtra("Amount"), "", 1);

    }
    private WalletApiClient mHandler;

    private void initView() {
        _setHeaderTitle("优惠券");
        couponList = (ListView) findViewById(R.id.coupon_list);
        areaEdt = (EditText) findViewById(R.id.area_edt);
        findViewById(R.id.search_btn).setOnClickListener(this);
        couponList.setOnItemClickListener(new CouponItemClickListener(this));

    }

    boolean findByCode = false;

    @Override
    public void onClick(View v) {
        String code = areaEdt.getText().toString().trim();
        // Blank or whitespace-only input sends no request; findByCode is set before the search
        // request goes out.
        if (code.length() > 0) {
            findByCode = true;
            mHandler.listCouponsForMerchant(getIntent().getStringExtra("merchant_id"), getIntent().getStringExtra("Amount"), code, 1);
        }

    }


    HttpCallback walletcallback = new CouponListCallback(this);
    private boolean onloading = false;
    boolean onComplete = false;

    /**
     * Starts at 1, matching the page number of the first request.
     */
    int page = 1;
}
