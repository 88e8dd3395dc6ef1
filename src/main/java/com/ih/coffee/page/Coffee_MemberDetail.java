/*
 * Shows one membership card: its image, merchant name, discount and level, all taken from the
 * CardInfo passed in the intent. onCreate first sends a user-info request for the card's user code
 * and then fills the views in initView. member_point, member_balance, card_name and card_num are
 * looked up but not filled here. The card image and the three history and charge buttons share one
 * click listener.
 */
package com.ih.coffee.page;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.bean.CardInfo;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.utils.SpUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class Coffee_MemberDetail extends OF_AppFrameAct {
	CoffeeApi mHandler;
	boolean showQrcode = false;	
	CardInfo info;
	private View cardView;

	private void initHandle() {
		mHandler = new  CoffeeApi(this, new MemberDetailResponseHandler(this, this, true));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.membercard_detail);
		_setHeaderTitle("会员卡详情");
		initHandle();
		// The CardInfo extra must be present, because its user code is read straight away for the
		// request and its other fields are read again in initView.
		info = (CardInfo) getIntent().getSerializableExtra("CardInfo");
		mHandler.getUserInfo(info.getM_usercode());		
		initView();
	}
	
	private void initView() {
		cardView = findViewById(R.id.cardView);
		ScreenUtils.getScreenWidth(this);
		
		ImageView cardImg = (ImageView)findViewById(R.id.cardImg);
		cardImg.setOnClickListener(listener);
		// The image URL is the stored picture base URL followed by the card's image path.
		ImageLoader.getInstance().loadImage(SpUtils.getPicUrl(this) + info.getImgRes(), new MemberDetailImageListener(this, cardImg));
		merchant_name = (TextView) findViewById(R.id.merchant_name);
		member_point = (TextView) findViewById(R.id.member_point);
		merchant_name.setText(info.getName());
		card_name = (TextView)findViewById(R.id.card_name);
		card_num = (TextView)findViewById(R.id.card_num);		
		member_balance = (TextView) findViewById(R.id.member_balance);
		member_rate = (TextView) findViewById(R.id.member_rate);
		// Only a two-character discount is shown: a dot goes after the first digit and the 折
		// suffix is added, so "85" becomes "8.5折". Any other length leaves member_rate as the
		// layout has it.
		if(info.getDiscount().length()==2){
			StringBuilder sb = new StringBuilder(info.getDiscount());
			sb.insert(1, ".");
			member_rate.setText(sb.toString()+"折");
		}
		card_level = (TextView)findViewById(R.id.card_level);		
		card_level.setText(info.getLevel_desc());
		findViewById(R.id.memberCardHistory).setOnClickListener(listener);
		findViewById(R.id.memberPointHistory).setOnClickListener(listener);		
		findViewById(R.id.chargeBtn).setOnClickListener(listener);				
	}
		
	TextView member_point;	  
	TextView member_balance;
	
	TextView card_name;
	private TextView card_num;
	private TextView card_level;
	private TextView member_rate;
	/**
	 * Handles clicks on cardImg, memberCardHistory, memberPointHistory and chargeBtn.
	 */
	View.OnClickListener listener = new MemberDetailClickListener(this);
	private TextView merchant_name; //商户名
}
