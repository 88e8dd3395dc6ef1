/*
 * Fills a coupon detail screen from the CouponBean passed as a serializable intent extra. It shows
 * the validity date, and greys the card with an unavailable mark when the coupon cannot be used.
 * Code and description text are set by coupon type, and numbered usage hints list the merchants
 * where the coupon applies. A CoffeeApi with a CouponDetailCallback is created first, though this
 * screen makes no request of its own.
 */
package com.ih.coffee.page;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.bean.CouponBean;
import com.ih.coffee.bean.MerchantInfo;
import com.ih.coffee.http.CoffeeApi;

public class Coffee_CouponDetail extends OF_AppFrameAct {
	
	private CoffeeApi mHandler;
	
	private void initHandle(){
		CouponDetailCallback callback=new CouponDetailCallback(this,this,true);
		mHandler=new CoffeeApi(this,callback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coupon_detail);
        
		initHandle();
		initView();

	}
	
	private void initView(){
		CouponBean mCoupon =(CouponBean) getIntent().getSerializableExtra("CouponBean");
		ImageView cardImg=(ImageView) findViewById(R.id.cardImg);
		ImageView unavailableIcon=(ImageView) findViewById(R.id.unavailableIcon);
		TextView hintTxt1=(TextView) findViewById(R.id.hintTxt1);
		TextView hintTxt2=(TextView) findViewById(R.id.hintTxt2);
		TextView hintTxt3=(TextView) findViewById(R.id.hintTxt3);
		TextView availableDate=(TextView) findViewById(R.id.availableDate);
		TextView codeTxt=(TextView) findViewById(R.id.codeTxt);
		TextView desc1=(TextView) findViewById(R.id.desc1);
		TextView desc2=(TextView) findViewById(R.id.desc2);
		
		availableDate.setText("有效期限："+mCoupon.getFinish_time());

		// Only 0 marks a coupon as unusable; any other value leaves the card as laid out.
		if(mCoupon.getCan_be_use()==0){
			unavailableIcon.setVisibility(View.VISIBLE);
			cardImg.setBackgroundResource(R.color.coupon_gray);
		}
		
		// "goods" marks a goods coupon showing its goods description; any other type is treated as
		// a cash voucher showing its amount followed by 元.
		if(mCoupon.getCoupon_type().equals("goods")){
			codeTxt.setText("实物券:"+mCoupon.getCoupon_code());
			desc2.setText(mCoupon.getTitle());
			desc1.setText(mCoupon.getGoods_coupon());
			this._setHeaderTitle("实物券详情");
		}
		else {
			codeTxt.setText("代金券:"+mCoupon.getCoupon_code());
			desc1.setText(mCoupon.getAmount() + "元");
			desc2.setText(mCoupon.getTitle());
			this._setHeaderTitle("代金券详情");
		}
		hintTxt1.setText("1.本券在店消费"+mCoupon.getTitle()+",特殊折扣菜品除外。");
		String merchantStr="";
		if(mCoupon.getMinfos().size()>0){
			String merchantsStr="";
			for (MerchantInfo merchantinfo : mCoupon.getMinfos()) {
				merchantsStr+=merchantinfo.getMerchant_name()+" "+merchantinfo.getBranch()+", ";
			}
			// Each merchant adds "name branch, ", and cutting the last two characters drops the
			// final separator, so merchants A/B1 and C/D2 give "A B1, C D2". With no merchants the
			// sentence keeps an empty name.
			merchantStr=merchantsStr.substring(0, merchantsStr.length()-2);
		}
		hintTxt2.setText("2.本券仅限在"+merchantStr+"使用。");
		// The third hint is set only when the coupon has a remark.
		if(mCoupon.getRemark().length()>0)
			hintTxt3.setText("3."+mCoupon.getRemark()+"。");

	}
	

	
}
