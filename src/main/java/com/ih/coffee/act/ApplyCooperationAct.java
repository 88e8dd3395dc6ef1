/*
 * Runs the merchant cooperation application form: it collects restaurant, address, login, contact
 * and needs data, checks it, and sends it through CoffeeApi. onCreate builds the API object first,
 * then the views, then asks for the province list. mHandler reacts to replies by comparing msg.obj
 * with == against API names, so the sender must pass those same String instances. A province reply
 * fills the province spinner from provinceList, and a city reply rebuilds the city adapter over
 * cityList. A verify reply shows a toast, and a join reply shows the result dialog.
 */
package com.ih.coffee.act;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ih.coffee.R;
import com.ih.coffee.adapter.CityListAdapter;
import com.ih.coffee.bean.CityBean;
import com.ih.coffee.bean.ProvinceBean;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.utils.VerifyCodeTimer;
import com.ih.mallstore.util.ApiConstants;
import com.ih.coffee.view.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApplyCooperationAct extends OF_AppFrameAct implements View.OnClickListener{
	private Spinner select_province_sp,select_city_sp;
	private EditText apply_cooperation_restaurant_name;
	private EditText restaurant_detail_address;
	private EditText apply_telphone,login_name,set_login_password,confirm_password;
	private EditText verfication_code;
	private TextView send_verfication_code;
	private Button apply_submit_btn;
	private EditText other_needs,qq_name,contact_name;
	private Spinner industry_edit;
	private LinearLayout layout_now_needs;
	private String merchantName = "" ;
	/**
	 * Filled from the login name field on submit and sent as the merchant id.
	 */
	private String merchant_id = "";
	private String login_passwordstr = "";
	private String telphonestr = "";
	private String verfy_codestr = "";
	private String detailAddress ="";
	private String  now_need_str="" ; 
	/**
	 * Stays null unless the other needs box has text at submit, and is passed to applyMerchantJoin
	 * as is.
	 */
	private String other_need_str =null;
	String  industry_str="" ;
	private String qq_str="";
    private String contact_str="";
	
	List<ProvinceBean> provinceList =new ArrayList<ProvinceBean>();
	List<CityBean> cityList =new ArrayList<CityBean>();
	
	private CityListAdapter cityAdapter;
	
	CoffeeApi mSmartOrderHandler;
	List<HashMap<String, Object>> dataList = new ArrayList<HashMap<String, Object>>();
	/**
	 * Labels for the needs checkboxes, in display order; the checked ones are joined with commas
	 * into now_need_str.
	 */
	private String now_needs_str[] = {"电子菜单","网络收银台","会员卡","优惠券","微信点餐"};
	
	/**
	 * province_str and city_str start as null, and submit rejects null, so a province and a city
	 * must be picked before a request is sent.
	 */
	String  province_str,city_str,hangye_strs[] = {"餐饮","其他"}; 
	
	/**
	 * Holds the checkboxes made by initNeedsData in the same order as now_needs_str; getNeedsData
	 * reads them back from here.
	 */
	private List<CheckBox> now_needs_cb =new ArrayList<CheckBox>();
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apply_cooperation_act);
		// Must run before initView and before getProvinceList, because clicks and the request
		// below both use mSmartOrderHandler.
		initHandle();
		if(savedInstanceState==null){
			Log.i("savedInstanceState", "savedInstanceState为空");
		}
		initView();
        //在onCreate中进行网络请求
		mSmartOrderHandler.getProvinceList();
	}
	
	

	private void initView() {
		_setRightHomeGone();
		_setHeaderTitle(getResources().getString(R.string.str_apply_title));
		
		select_province_sp = (Spinner) findViewById(R.id.select_province_sp);
		select_city_sp = (Spinner) findViewById(R.id.select_city_sp);
		apply_cooperation_restaurant_name =(EditText) findViewById(R.id. apply_cooperation_restaurant_name );
		restaurant_detail_address = (EditText) findViewById(R.id.restaurant_detail_address);
		login_name =(EditText) findViewById(R.id.set_login_name);
		set_login_password =(EditText) findViewById(R.id.set_login_password);
		confirm_password =(EditText) findViewById(R.id.confirm_password);
		apply_telphone = (EditText) findViewById(R.id.apply_telphone);
		verfication_code = (EditText) findViewById(R.id.verfication_code);
		send_verfication_code = (TextView) findViewById(R.id.send_verfication_code);
		send_verfication_code.setOnClickListener(this);
		apply_submit_btn = (Button) findViewById(R.id.apply_submit_btn);	
		apply_submit_btn.setOnClickListener(this);
		other_needs = (EditText) findViewById(R.id.other_needs);
		qq_name = (EditText) findViewById(R.id.qq_name);
		contact_name = (EditText) findViewById(R.id.contact_name);
		
		industry_edit = (Spinner) findViewById(R.id.industry_edit);
		layout_now_needs = (LinearLayout) findViewById(R.id.layout_now_needs);
	
		/**
		 *  初始化 行业选择器 把行业名称转成spinner
		 */
		industry_edit.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, hangye_strs));
		industry_edit.setOnItemSelectedListener(new IndustrySpinnerListener(this));
		 // Seeds industry_str from the starting selection (position 0 gives "餐饮"), so submit has a
		 // value even if the spinner is never touched.
		 industry_str=hangye_strs[industry_edit.getSelectedItemPosition()];
		initNeedsData();
	}
	@SuppressWarnings("unchecked")
	final void initProvinceData(final List<ProvinceBean> list1 ) {
		ProvinceBean pb=new ProvinceBean();
		pb.setProvince_id("");
		pb.setProvince_name("选择省份");
		list1.add(0, pb);
		List<HashMap<String, ProvinceBean>>pcityList=new ArrayList<HashMap<String, ProvinceBean>>();
		for (int i = 0; i < list1.size(); i++) {
			HashMap<String, ProvinceBean> map =new HashMap<String, ProvinceBean>();
			map.put("AddressName", list1.get(i));
			pcityList.add(map);
		}
		SimpleAdapter adapter =new SimpleAdapter(this, pcityList,R.layout.province_or_city_tv, new String[]{
				"AddressName"},new int[]{R.id.address_name});
		select_province_sp.setAdapter(adapter);
		select_province_sp.setOnItemSelectedListener(new ProvinceSelectedListener(this));
	}
	
    public void initCityData() {

		// Makes a new adapter over the shared cityList on each call, so the spinner shows whatever
		// that list holds at this moment.
		cityAdapter = new CityListAdapter(this,R.layout.province_or_city_tv, cityList);
		select_city_sp.setAdapter(cityAdapter);
		select_city_sp.setOnItemSelectedListener(new CitySpinnerListener(this));
	}
public void initNeedsData() {
		
		// Adds one unchecked CheckBox per label to the layout and to now_needs_cb, keeping both in
		// label order.
		for (int i = 0; i < now_needs_str.length; i++) {
			CheckBox cb = new CheckBox(this);
			cb.setText(now_needs_str[i]);
			cb.setChecked(false);
			layout_now_needs.addView(cb);
			now_needs_cb.add(cb);
		}
		
	}

public void getNeedsData() {
	// Starts from the "" literal, so the != check below is false only when no box was checked.
	now_need_str="";
	for (int i = 0; i < now_needs_cb.size(); i++) {
		CheckBox cb = now_needs_cb.get(i);
		if(cb.isChecked()){
			now_need_str += (cb.getText().toString()+",");
		}
	  
	}
	// Drops the trailing comma: checking the first and third boxes builds "电子菜单,会员卡," and leaves
	// "电子菜单,会员卡".
	if(now_need_str!="")now_need_str = now_need_str.substring(0, now_need_str.length()-1);
	
	
}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_verfication_code:
			
			telphonestr = apply_telphone.getText().toString();
			// Only the length is checked, so "1380013800" (10 chars) gets the format toast, while
			// any 11 characters pass.
			if (!telphonestr.equals("")) {
				if (telphonestr.length() != 11) {
					Toast.makeText(this, "联系电话不符合格式", Toast.LENGTH_SHORT).show();
				} else {
					// Starts a 90 s countdown with 1 s ticks on the send view before the code
					// request goes out.
					new VerifyCodeTimer(this, 90000, 1000,send_verfication_code).start();
	                mSmartOrderHandler.verifyApplyPhone(telphonestr);
				}
			} else {
				Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.apply_submit_btn:
			//获取现有需求数据
			getNeedsData();
			if(TextUtils.isEmpty(apply_cooperation_restaurant_name.getText())){
				Toast.makeText(this, "餐厅名称不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if(province_str==null||city_str==null||province_str.equals("选择省份")||city_str.equals("选择城市")){
				Toast.makeText(this, "餐厅所在省市不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if(TextUtils.isEmpty(restaurant_detail_address.getText())){
				Toast.makeText(this, "餐厅详细地址不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			
			// Needs 6 to 16 letters or digits, and the lookahead rejects a name made only of
			// digits: "abc123" passes, "123456" fails.
			if(!login_name.getText().toString().matches("^(?![0-9]+$)[0-9A-Za-z]{6,16}$")){
				Toast.makeText(this, "用户名必须为6-16个字母或数字组成", Toast.LENGTH_SHORT).show();
				return;
			}else if(!set_login_password.getText().toString().matches("^[0-9A-Za-z]{6,16}$")){
				Toast.makeText(this, "密码必须为6-16个字母或数字组成", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if(TextUtils.isEmpty(confirm_password.getText())||!set_login_password.getText().toString().equals(confirm_password.getText().toString())){
				Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
				return;
			}
			
            if(TextUtils.isEmpty(qq_name.getText())){
				
				Toast.makeText(this, "QQ号不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			
			
			// At submit the phone is only checked for emptiness, not length, and the code is not
			// checked locally.
			if(TextUtils.isEmpty(apply_telphone.getText())){
				Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if(TextUtils.isEmpty(verfication_code.getText())){
				Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			
			
			if(now_need_str.equals("")){
				Toast.makeText(this, "请至少选择一个现有需求", Toast.LENGTH_SHORT).show();
				return;
			}
			
		
			
			// other_need_str and contact_str are set only when their boxes have text, so each
			// keeps its earlier value if the box is emptied later.
			if(!TextUtils.isEmpty(other_needs.getText())){
					other_need_str =other_needs.getText().toString() ;
				}
			
			if(!TextUtils.isEmpty(contact_name.getText())){
						contact_str =contact_name.getText().toString() ;
					}
			

			merchantName=apply_cooperation_restaurant_name.getText().toString();
			merchant_id=login_name.getText().toString();
			login_passwordstr=set_login_password.getText().toString();
			telphonestr=apply_telphone.getText().toString();
			detailAddress=restaurant_detail_address.getText().toString();
			verfy_codestr=verfication_code.getText().toString();
			qq_str = qq_name.getText().toString();
			
			// The required fields were read fresh above; a success reply comes back to mHandler as
			// "xd.merchant.apply.join".
			mSmartOrderHandler.applyMerchantJoin(merchantName, province_str, city_str, industry_str, qq_str, now_need_str, other_need_str, detailAddress, merchant_id, login_passwordstr, telphonestr, verfy_codestr, contact_str);
			break;
			
		default:
			break;
		}
		
		
	}
	
	Handler mHandler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {

			if (msg.obj == ApiConstants.baseProvinceListApi) {
				initProvinceData(provinceList);
			} else if (msg.obj == ApiConstants.baseCityListApi) {
				initCityData();
			} 
			else if(msg.obj == "xd.merchant.apply.verify"){

				// Only what == 0 gets a toast; other values are ignored here.
				if (msg.what == 0) {
				   
					Toast.makeText(ApplyCooperationAct.this, "验证码发送成功",
							Toast.LENGTH_SHORT).show();
				}				
			}else if(msg.obj == "xd.merchant.apply.join"){
				if (msg.what == 0) {
					String result = getResources().getString(R.string.str_apply_result);
				     //弹出对话框 提供选择
					MessageDialog apply_result_md = new MessageDialog(ApplyCooperationAct.this, "", result, "确定", "取消", new CloseClickListener(ApplyCooperationAct.this));
					apply_result_md.show();
				}
			}
			super.handleMessage(msg);
		}

	};
	
	
	 private void initHandle() {
	    	// The same activity is passed to the response handler, which links API replies back to
	    	// this screen.
	    	mSmartOrderHandler = new CoffeeApi(this,new ApplyCooperationResponseHandler(this,this,true));	
		}
	
	 

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		Log.i("onRestoreInstanceState", "onRestoreInstanceState被调用");
	}

	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only logs; none of the form fields above are written to the bundle.
		super.onSaveInstanceState(outState);
		Log.i("onSaveInstanceState", "onSaveInstanceState被调用");
	}	
	
	

}
