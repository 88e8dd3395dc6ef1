/*
 * Shows an editable form for a delivery address. onCreate takes a map from the "address" intent
 * extra, builds the views, then fills the contact, phone and address fields from that map's
 * "name", "phone" and "address" entries. A spinner over three fixed city names records the picked
 * name in selectedCity. Saving goes to AddressSubmitListener and taps on the phone row go to
 * PhoneRelatListener; both are given this activity.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.ih.coffee.R;

import java.util.HashMap;

/**
 *@description :收货地址
 */
public class OF_UserAddAddresslAct extends OF_AppFrameAct {

	EditText concat_person_et;//联系人
	EditText phone_et;//手机号码
	EditText address_et;//详细地址
	private Spinner mSpinner;//城市选择
	private String[] mStringArray = {"北京", "上海", "广州"};
	/**
	 * Stays empty until the spinner first reports a selection through CitySelectListener.
	 */
	String selectedCity = "";
	HashMap<String, String> oldData;
	View.OnClickListener listener = new PhoneRelatListener(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_user_add_address_new);
		Intent intent=getIntent();
		oldData=(HashMap<String, String>) intent.getSerializableExtra("address");
		// initView must run first, because initData writes into the EditText fields that initView
		// looks up.
		initView();
		initData();
	}

	private void initView() {
		_setHeaderTitle("订单详情");
		_setRightHomeGone();
		_setRightHomeText("保存", new AddressSubmitListener(this));
		findViewById(R.id.phone_relat).setOnClickListener(listener);
		
		mSpinner=(Spinner) findViewById(R.id.citys);
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mStringArray);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinner.setAdapter(adapter);
		mSpinner.setOnItemSelectedListener(new CitySelectListener());
		concat_person_et = (EditText) findViewById(R.id.contac_person);
		phone_et = (EditText)findViewById(R.id.phone);
		address_et = (EditText)findViewById(R.id.address);
	}
	
	
	private void initData() {
		concat_person_et.setText(oldData.get("name"));
		phone_et.setText(oldData.get("phone"));
		address_et.setText(oldData.get("address"));
	}
	
	private class CitySelectListener implements AdapterView.OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// The spinner's adapter is built on this same array, so the position maps straight to
			// a name: position 1 gives "上海".
			selectedCity = mStringArray[position];
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
	}
	
}
