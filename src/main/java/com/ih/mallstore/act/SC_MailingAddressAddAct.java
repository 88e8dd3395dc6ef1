/*
 * Collects a shipping address and submits it as a new address or as an update to an existing one,
 * chosen by the "config" intent extra. The address is a recipient name, an 11-digit phone, a
 * region, a street address, a postal code and a delivery-time option. A region can be picked two
 * ways: a cascade dialog that reports back through selectotListener, or three in-page lists whose
 * row clicks set the shared Province_name, City_name and District_name holders. On save,
 * ButtonClickListener reads those holders for "add" and reads mBean's region for "edit", so every
 * selection route has to keep both in step. All server calls go through mBaseHandler.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;
import com.ih.impl.util.PrefsUtil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ih.mallstore.bean.CategoryNode;
import com.ih.mallstore.bean.MailingAddressInfoBean;
import com.ih.mallstore.bean.ProvinceListOrCityBean;
import com.ih.mallstore.handler.MallStoreApiRequester;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.StringUtil;
import com.ih.mallstore.util.MallJsonParser;
import com.ih.mallstore.view.CascadePickerDialog;
import com.ih.mallstore.view.SelectorListener;

import java.util.ArrayList;

public class SC_MailingAddressAddAct extends SMallAppFrameAct implements SelectorListener{

	private EditText editArea;
	
	private EditText et_name,et_phone,et_address,et_mail;
	Button nextSelector,finishSelector;
	private LinearLayout layout_content,buttonLayout;
	
	 private ScrollView scroll;
	Bundle bundle = new Bundle();
	Intent intent = new Intent();
	
	TextView  addresshint;
	ListView lv_province;
	ListView lv_city;	
	ListView lv_district;
	ProvinceAdapter mPrivincedapter;
	CityAdapter mCityAdapter;
	DistrictAdapter mDistrictAdapter;
	
	TextView tv_province;
	
	TextView delivTime;
	
	private ImageButton btn_add;
	
	/**
	 * The three delivery-time labels. delivSelection indexes this array, and save sends the label
	 * text itself, so renaming or reordering entries changes the stored values and stops stored
	 * times from matching in initViewForEdit.
	 */
	String[] mCategoryList = new String[] {"工作日、休息日均可送货", "只工作日送货", "只双休日、假日送货" };
	/**
	 * Index into mCategoryList. It starts at 0, so a new address defaults to the first option; it
	 * is set by DeliveryTimeSelectListener and initViewForEdit.
	 */
	int delivSelection = 0;
	
	//几级，省，市，区
	ArrayList<ProvinceListOrCityBean> provinceList = new ArrayList<ProvinceListOrCityBean>();
	
	ArrayList<ProvinceListOrCityBean> cityList = new ArrayList<ProvinceListOrCityBean>();
	ArrayList<ProvinceListOrCityBean> districtList = new ArrayList<ProvinceListOrCityBean>();
	
	
	/**
	 * Step of the in-page selector that next_selector acts on: 1 requests cities, 2 requests
	 * districts, 3 finishes with the chosen district. It starts at 1.
	 */
	int status = 1 ;
	/**
	 * With "edit" the form is filled from the passed bean and saved through updateAddress, and
	 * with "add" it is saved through addAddress. With any other value, null included, save still
	 * validates but sends no request.
	 */
	String config;
	/**
	 * The address being edited; edit mode replaces it with the intent's bean. The cascade dialog
	 * and the finish step overwrite its province, city and district, so updateAddress sends the
	 * newly chosen ids.
	 */
	MailingAddressInfoBean mBean = new MailingAddressInfoBean();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.sc_mailing_address_add);
		
		initView();
		
	
		
		// When the value stored under "storeprovinceString" equals the marker "___no_data___", a
		// server request is made instead. Otherwise the cached JSON is parsed, its first province
		// is preselected and the list is bound to lv_province.
		if(PrefsUtil.getString(this, "storeprovinceString").equals("___no_data___")){
			mBaseHandler.requestBrands();
			
		}else{
			provinceList = MallJsonParser.parseProvinces(PrefsUtil.getString(this, "storeprovinceString"));
			// Province_name now refers to the list element itself, not a copy, so later isSelected
			// changes on the list are seen through it.
			Province_name = provinceList.get(0);
			Province_name.isSelected = true;
			mPrivincedapter = new ProvinceAdapter(this, provinceList);
			lv_province.setAdapter(mPrivincedapter);
		}
		
		// Read after the province setup, so initViewForEdit runs last and its title and field
		// values override the add-mode defaults that initView set.
		config = getIntent().getStringExtra("config");
		if("edit".equals(config)) {
			MailingAddressInfoBean bean = (MailingAddressInfoBean)getIntent().getSerializableExtra("bean");
			initViewForEdit(bean);
		}
		
	}

	private void initViewForEdit(MailingAddressInfoBean bean) {
		mBean = bean;
		_setHeaderTitle("编辑收货地址");
		et_name.setText(bean.getUsername());
		et_phone.setText(bean.getPhone());
		et_address.setText(bean.getAddress());
		et_mail.setText(bean.getZipcode());
		// The region is shown as three names joined by two spaces, e.g. province A, city B,
		// district C gives "A  B  C"; selectotListener and the finish step use the same format.
		editArea.setText(bean.getProvince().getProvince_name()+"  "
				+ bean.getCity().getCity_name()+"  "
				+ bean.getDistrict().getDistrict_name());

		// The label is set from the stored receipt time, and delivSelection is moved to the
		// matching option, since save sends mCategoryList[delivSelection].
		if(mBean.getReceipt_time().length() == 0){
			delivTime.setText(mCategoryList[0]);
		}else{
			delivTime.setText(mBean.getReceipt_time());
			for(int i = 0; i < mCategoryList.length; i++){
				if(mCategoryList[i].equals(mBean.getReceipt_time())){
					delivSelection = i;
				}
			}
		}
	}

	/**
	 * Wires the views to one shared ButtonClickListener, which dispatches on view id, so any new
	 * clickable view needs a branch there. It also sets the add-mode title, which initViewForEdit
	 * later replaces.
	 */
	private void initView() {
		ButtonClickListener listener = new ButtonClickListener();
		
		_setHeaderTitle("添加收货地址");
		btn_add = (ImageButton) findViewById(R.id.btn_add);
		// btn_add serves as the save button by swapping its image.
		btn_add.setImageResource(R.drawable.ic_save); 
		btn_add.setOnClickListener(listener);
		
		editArea = (EditText) findViewById(R.id.edit_area);
		editArea.setOnClickListener(listener);
		
		finishSelector = (Button) findViewById(R.id.finish_selector);
		nextSelector = (Button) findViewById(R.id.next_selector);
		finishSelector.setOnClickListener(listener);
		nextSelector.setOnClickListener(listener);
		
		findViewById(R.id.btn_back).setOnClickListener(listener);
		
		scroll = (ScrollView) findViewById(R.id.scroll);
		layout_content=(LinearLayout) findViewById(R.id.layout_content);
		buttonLayout=(LinearLayout) findViewById(R.id.button_layout);
		
		et_name = (EditText) findViewById(R.id.et_name);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_address = (EditText) findViewById(R.id.et_address);
		// The focus listener is attached only to the street address and postal code fields.
		et_address.setOnFocusChangeListener(focus);
		et_mail = (EditText) findViewById(R.id.et_mail);
		et_mail.setOnFocusChangeListener(focus);
		
		delivTime = (TextView)findViewById(R.id.deliv_time);
		// delivSelection is still 0 here, so the label starts at the first option.
		delivTime.setText(mCategoryList[delivSelection]);
		
		tv_province         = (TextView) findViewById(R.id.tv_province);
		
		addresshint         = (TextView) findViewById(R.id.address_hint);
		
		lv_province   =(ListView) findViewById(R.id.lv_province);
	
		
		lv_city   =(ListView) findViewById(R.id.lv_city);
		
		lv_district   =(ListView) findViewById(R.id.lv_district);
		
		findViewById(R.id.area_layout).setOnClickListener(listener);
		findViewById(R.id.deliv_time_layout).setOnClickListener(listener);
		findViewById(R.id.btn_locate).setOnClickListener(listener);
	
	}
	
	//3个适配器
	class ProvinceAdapter extends BaseAdapter {
		final SC_MailingAddressAddAct activity = SC_MailingAddressAddAct.this;

		/**
		 * Keeps the caller's list by reference, so the item click listener can flip isSelected on
		 * the same beans and notifyDataSetChanged redraws them.
		 */
		ArrayList<ProvinceListOrCityBean> items;
		private LayoutInflater inflater;

		ProvinceAdapter(Context context, ArrayList<ProvinceListOrCityBean> data) {

			items = data;// 初始化数据
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		@Override
		public int getCount() {

			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A row is inflated only when convertView is null; otherwise the holder stored as the
			// view's tag spares repeated findViewById lookups. The holder field is overwritten on
			// each call, so it only has meaning within one getView.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.region_list_item, null);
				holder = new ProvinceViewHolder();
				holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
				holder.checkIcon = (ImageView) convertView.findViewById(R.id.item_check);
				convertView.setTag(holder);
			} else {
				holder = (ProvinceViewHolder) convertView.getTag();
			}
			
			ProvinceListOrCityBean mBean = items.get(position);
			holder.nameView.setText(mBean.getProvince_name());
			// The check icon follows the bean's isSelected flag, which the click listener sets on
			// the tapped row after clearing every other row.
			if(mBean.isSelected){
				holder.checkIcon.setImageResource(R.drawable.ic_checked);
			}else{
				holder.checkIcon.setImageResource(R.drawable.ic_unchecked);
			}
			
			// A new listener is attached on every bind, so a recycled row always acts on its
			// current position.
			convertView.setOnClickListener(new ProvinceItemClickListener(this,position));

			return convertView;
		}

		private ProvinceViewHolder holder;

		class ProvinceViewHolder {
			TextView nameView;			
			ImageView checkIcon;
		}

	}
	
	class CityAdapter extends BaseAdapter {
	
		final SC_MailingAddressAddAct activity = SC_MailingAddressAddAct.this;

		ArrayList<ProvinceListOrCityBean> items;
		private LayoutInflater inflater;

		CityAdapter(Context context, ArrayList<ProvinceListOrCityBean> data) {

			items = data;// 初始化数据
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		@Override
		public int getCount() {

			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.region_list_item, null);
				holder = new CityViewHolder();
				holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
				holder.checkIcon = (ImageView) convertView.findViewById(R.id.item_check);
				convertView.setTag(holder);
			} else {
				holder = (CityViewHolder) convertView.getTag();
			}
			
			ProvinceListOrCityBean mBean = items.get(position);
			// The same bean type is used at all three levels; this adapter shows the city name
			// field and the district adapter the district name field.
			holder.nameView.setText(mBean.getCity_name());
			
			if(mBean.isSelected){
				holder.checkIcon.setImageResource(R.drawable.ic_checked);
			}else{
				holder.checkIcon.setImageResource(R.drawable.ic_unchecked);
			}
			
			convertView.setOnClickListener(new CityItemClickListener(this,position));

			return convertView;
		}

		private CityViewHolder holder;

		class CityViewHolder {
			TextView nameView;			
			ImageView checkIcon;
		}

	}
	
	class DistrictAdapter extends BaseAdapter {
	
		final SC_MailingAddressAddAct activity = SC_MailingAddressAddAct.this;

		ArrayList<ProvinceListOrCityBean> items;
		private LayoutInflater inflater;

		DistrictAdapter(Context context, ArrayList<ProvinceListOrCityBean> data) {

			items = data;// 初始化数据
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		@Override
		public int getCount() {

			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.region_list_item, null);
				holder = new DistrictViewHolder();
				holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
				holder.checkIcon = (ImageView) convertView.findViewById(R.id.item_check);
				convertView.setTag(holder);
			} else {
				holder = (DistrictViewHolder) convertView.getTag();
			}
			
			ProvinceListOrCityBean mBean = items.get(position);
			holder.nameView.setText(mBean.getDistrict_name());
			if(mBean.isSelected){
				holder.checkIcon.setImageResource(R.drawable.ic_checked);
			}else{
				holder.checkIcon.setImageResource(R.drawable.ic_unchecked);
			}
			
			// As with provinces, the listener is bound to this position so that District_name
			// becomes the tapped entry of districtList.
			convertView.setOnClickListener(new DistrictItemClickListener(this,position));

			return convertView;
		}

		private DistrictViewHolder holder;

		class DistrictViewHolder {
			TextView nameView;			
			ImageView checkIcon;
		}

	}


	/**
	 * Shows the selector container and all three lists and hides the save button while a region is
	 * being picked.
	 */
	final void visibleView() {
		
		findViewById(R.id.btn_add).setVisibility(View.INVISIBLE);
		
		findViewById(R.id.selector_layout).setVisibility(View.VISIBLE);
		
		lv_province.setVisibility(View.VISIBLE);
		lv_city.setVisibility(View.VISIBLE);
		lv_district.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Hides the selector container and all three lists; both finish paths of the in-page selector
	 * call this.
	 */
	final void GoneView() {
		_setRightHomeShown();
		findViewById(R.id.selector_layout).setVisibility(View.GONE);
		
		lv_province.setVisibility(View.GONE);
		lv_city.setVisibility(View.GONE);
		lv_district.setVisibility(View.GONE);
	}

	class ButtonClickListener implements View.OnClickListener {
		final SC_MailingAddressAddAct activity = SC_MailingAddressAddAct.this;

		@Override
		public void onClick(View v) {
			
			int id = v.getId();
			// Save: the checks run in this order and stop at the first failure with a toast, so
			// the user sees one message at a time.
			if(id == R.id.btn_add){
				String consignee    = et_name.getText().toString();
				String address      = et_address.getText().toString();
				String zipcode      = et_mail.getText().toString();
				
				String mobilephone  = et_phone.getText().toString();
				tv_province.getText().toString();
				if(StringUtil.isEmpty(et_name)){
					_setShowToast("请填入收货人姓名!");
				}else if(StringUtil.isEmpty(et_phone)){
					_setShowToast("请填入收货人电话!");
				}else if(et_phone.getText().length() != 11){
					_setShowToast("请填入11位手机号!");
				}else if(Province_name ==null || Province_name.getProvince_name().length() == 0
						|| ("add".equals(config) && (City_name.getCity_id() == null || City_name.getCity_id().length() == 0
						|| District_name.getDistrict_id() == null || District_name.getDistrict_id().length() == 0))){
					_setShowToast("请选择收件省市区县");				
				}else if(StringUtil.isEmpty(et_address)){
					_setShowToast("请填入详细地址!");
				}else if(StringUtil.isEmpty(et_mail)){
					_setShowToast("请填入邮政编码!");
				}else if("add".equals(config)) {					
					mBaseHandler.addAddress(consignee,
							Province_name.getProvince_id(),
							City_name.getCity_id(),
							District_name.getDistrict_id(),
							address,
							zipcode,
							"",
							mobilephone,
							"0",
							mCategoryList[delivSelection]
							);
				}else if("edit".equals(config)) {	
					// Keeps the bean's id and default flag, so only the form fields, the region
					// and the delivery time change.
					mBaseHandler.updateAddress(
							mBean.getId(), 
							consignee, 
							mBean.getProvince().getProvince_id(), 
							mBean.getCity().getCity_id(), 
							mBean.getDistrict().getDistrict_id(), 
							address, 
							zipcode, 
							"", 
							mobilephone, 
							mBean.getIs_default(),
							mCategoryList[delivSelection]);
				}
			}else if(id == R.id.btn_back){
				SC_MailingAddressAddAct.this.finish();
				
			}else if(id == R.id.area_layout ||id == R.id.edit_area){
				// The area picker needs area data cached under "ExportArea"; when that equals the
				// marker, an init-data request is made instead of opening the dialog.
				String areaData = PrefsUtil.getString(getApplicationContext(), "ExportArea");
				
				if(!areaData.equals("___no_data___")){
					// The activity is passed as the SelectorListener, so the dialog's choice
					// arrives in selectotListener.
					CascadePickerDialog test = new CascadePickerDialog(SC_MailingAddressAddAct.this,areaData,SC_MailingAddressAddAct.this);
					test.show();					
				}else{
					mBaseHandler.requestInitData();
				}
			}else if(id == R.id.finish_selector){//缩回选择框
				
				// Builds the region label from the current holders. In edit mode it also copies
				// them into mBean so that updateAddress uses the new ids.
				tv_province.setText(Province_name.getProvince_name()+"  "+City_name.getCity_name()+"  "+District_name.getDistrict_name());
				
				GoneView();
				if("edit".equals(config)) {
					mBean.setProvince(Province_name);
					mBean.setCity(City_name);
					mBean.setDistrict(District_name);
				}
				
			}else if(id == R.id.next_selector){//去选择下一级：市或区县
				
				// Each request uses the id of the currently selected holder, so cities are asked
				// for the province picked (or preselected in onCreate) at that moment.
				if(status == 1){//获取市列表
					mBaseHandler.requestCities(Province_name.getProvince_id());
				}else if(status == 2){//获取区县列表
					
					mBaseHandler.requestDistricts(City_name.getCity_id());
					
				}else if(status == 3){
					
					// Appends the district name to the label, which already holds the province and
					// city, then closes the selector.
					tv_province.setText(tv_province.getText().toString()+"  "+District_name.getDistrict_name());
					
					GoneView();
					if("edit".equals(config)) {
						mBean.setDistrict(District_name);
					}
				}
				
			}else if(id == R.id.deliv_time_layout) {
				// Picking an option is handled by DeliveryTimeSelectListener.
				new AlertDialog.Builder(SC_MailingAddressAddAct.this)
				.setItems(mCategoryList, new DeliveryTimeSelectListener())
				.show();
				
			}else if(id == R.id.btn_locate) {
				// Fills the street field from the address cached under "my_address", or shows a
				// toast when that value equals the marker.
				String address = PrefsUtil.getString(SC_MailingAddressAddAct.this, "my_address");
				if(address.equals("___no_data___")) {
					DialogUtil.showToast(SC_MailingAddressAddAct.this, "未获取到位置信息");
				} else {
					et_address.setText("");
					et_address.setText(address);
				}
			}


		}
		
	}
	    //=====================以下是地址信息处理部分============================================================	
		/**
		 * 存储经过筛选后的省市区名字信息
		 */
		ProvinceListOrCityBean Province_name = new ProvinceListOrCityBean();
		/**
		 * The holders start as empty beans, so they are non-null before any choice. Item clicks
		 * replace them with list elements, while the cascade dialog fills them in place.
		 */
		ProvinceListOrCityBean City_name = new ProvinceListOrCityBean();
		ProvinceListOrCityBean District_name = new ProvinceListOrCityBean();
		
		class ProvinceItemClickListener implements View.OnClickListener{

			private ProvinceAdapter mAdapter;		
			private int position;
			public ProvinceItemClickListener(ProvinceAdapter provinceAdapter, int pos) {
				mAdapter = provinceAdapter;
				position = pos;
			}

			@Override
			public void onClick(View v) {
				
				// Single-choice rule: clear every flag, mark the tapped bean and redraw, so only
				// the tapped row shows the check icon.
				Province_name = provinceList.get(position);
					for(ProvinceListOrCityBean bean :provinceList){
						bean.isSelected = false;
					}
					
					Province_name.isSelected = true;
					mAdapter.notifyDataSetChanged();
					

			}

		}
		
		class CityItemClickListener implements View.OnClickListener{

			private CityAdapter mAdapter;		
			private int position;
			public CityItemClickListener(CityAdapter cityAdapter, int pos) {
				mAdapter = cityAdapter;
				position = pos;
			}

			@Override
			public void onClick(View v) {
				
				// Same single-choice rule applied to cityList.
				City_name = cityList.get(position);
					
					for(ProvinceListOrCityBean bean :cityList){
						bean.isSelected = false;
					}
					
					City_name.isSelected = true;
					mAdapter.notifyDataSetChanged();
					
					
			}

		}
		
		class DistrictItemClickListener implements View.OnClickListener{

			private DistrictAdapter mAdapter;		
			private int position;
			public DistrictItemClickListener(DistrictAdapter mDistrictadapter, int pos) {
				mAdapter = mDistrictadapter;
				position = pos;
			}

			@Override
			public void onClick(View v) {
				
				// Same single-choice rule applied to districtList.
				District_name = districtList.get(position);
				for(ProvinceListOrCityBean bean :districtList){
					bean.isSelected = false;
				}
				
				District_name.isSelected = true;
				mAdapter.notifyDataSetChanged();

			}

		}

		/**
		 * Writes each node's fields into the existing holder beans instead of replacing them, then
		 * points mBean's region at the same three objects and shows them in editArea. If
		 * Province_name still refers to the list element parsed in onCreate, that list entry
		 * changes too.
		 */
		@Override
		public void selectotListener(CategoryNode pvc, CategoryNode city, CategoryNode district) {
			
					Province_name.setProvince_id(pvc.getName());
					Province_name.setProvince_name(pvc.getCode());
					
					City_name.setCity_id(city.getName());
					City_name.setCity_name(city.getCode());
					
					District_name.setDistrict_id(district.getName());
					District_name.setDistrict_name(district.getCode());
					
					mBean.setProvince(Province_name);
					mBean.setCity(City_name);
					mBean.setDistrict(District_name);
					
					editArea.setText(Province_name.getProvince_name()+"  "+City_name.getCity_name()+"  "+District_name.getDistrict_name());
		}
		
		/**
		 * This runs on both gaining and losing focus; on gaining focus it requests focus again
		 * for the view that fired it.
		 */
		View.OnFocusChangeListener focus = new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					findViewById(v.getId()).setFocusableInTouchMode(true);
					findViewById(v.getId()).requestFocus();
					findViewById(v.getId()).requestFocusFromTouch();
				}

			}
		};
		
		/**
		 * Created as a field initializer during construction, so it already exists when onCreate
		 * calls it. The activity is passed both as the first argument and into the
		 * AddressRegionHandler.
		 */
		private MallStoreApiRequester mBaseHandler = new MallStoreApiRequester(this, new AddressRegionHandler(this, this));
		
		private class DeliveryTimeSelectListener implements DialogInterface.OnClickListener{
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Ignores indices outside the three options, which keeps
				// mCategoryList[delivSelection] in range at save.
				if(which >= 0 && which < mCategoryList.length) {
					delivSelection = which;
					delivTime.setText(mCategoryList[which]);
				}
			}
		}
	
}
