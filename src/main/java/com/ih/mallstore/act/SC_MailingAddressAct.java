/*
 * Lists the shipping addresses in MallData.addressList, with per-row listeners for select, delete,
 * edit and set-default, and the header add button opens SC_MailingAddressAddAct for a result. In
 * pick mode (getAddress=true) a tapped row is returned with result 1, together with any selected
 * agency pickup point. When the stored app_key is "600025" and pick mode is on, a top agency row
 * is shown; tapping it calls goodHandler.loadNoticePickList, and a result code of 86 delivers the
 * chosen agency. The back key and the header back button both go through onBackAction, which
 * decides what to return.
 */
package com.ih.mallstore.act;

import com.ih.impl.util.PrefsUtil;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.R;
import com.ih.mallstore.bean.AgencyAddressBean;
import com.ih.mallstore.bean.MailingAddressInfoBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreApiRequester;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.paywallet.util.DialogUtil;

import java.util.ArrayList;

public class SC_MailingAddressAct extends SMallAppFrameAct {
	private   ImageButton btn_add;
	private View topLayout;
	private ListView lv_ordres;
	private LayoutInflater inflater;
	boolean isGet = false;
	static final int SEND_SMS_REQUEST = 0;
	/**
	 * A single instance serves the header buttons, the agency row and list item clicks, branching
	 * on view id.
	 */
	private final AddressClickListener clickListener = new AddressClickListener();
	AddressAdapter adapter;
	/**
	 * Set from the "Agency" extra or from a result code 86; once non-null, onBackAction requires a
	 * recipient before it leaves.
	 */
	AgencyAddressBean selectedAgency = null;
	private TextView agencyCollection;
	AlertDialog alert; // 弹出框
	ArrayList<AgencyAddressBean> datas;
	private int pos;
	/**
	 * Comes from the "Address" extra; onBackAction replaces it when exactly one address exists.
	 */
	private MailingAddressInfoBean infoBean = null;

	MallStoreApiRequester mBaseHandler = new MallStoreApiRequester(this, new MailingAddressHandler(this, this));
	private MallStoreRequest goodHandler = new MallStoreRequest(this, new PickAgencyHandler(this, this));
	/**
	 * Makes the automatic jump to the add screen happen at most once per activity instance, even
	 * though initView runs on every resume.
	 */
	private boolean autoAddAddress = false;
	

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE); 
		setContentView(R.layout.sc_address_list);

		Intent intent = getIntent();
		if (intent.hasExtra("getAddress")) {
			isGet = intent.getBooleanExtra("getAddress", false);
			
		} 
		
		// sc_address_list is a shared layout, so its extra view is hidden here.
		findViewById(R.id.list_extra_view).setVisibility(View.GONE);

		topLayout = findViewById(R.id.agency_layout);

		btn_add = (ImageButton) findViewById(R.id.header_right_btn);
		btn_add.setImageResource(R.drawable.icon_add);
		btn_add.setOnClickListener(clickListener);
		findViewById(R.id.header_back_btn).setOnClickListener(clickListener);

		// 初始化集货点
		agencyCollection = (TextView) findViewById(R.id.agency_collection);

		if (intent.hasExtra("Agency")) {// 父Activity传来的集货点
			selectedAgency = (AgencyAddressBean) intent.getSerializableExtra("Agency");
			agencyCollection.setText(selectedAgency.getAddress());
		}
		if (intent.hasExtra("Address")) {
			infoBean = (MailingAddressInfoBean) intent.getSerializableExtra("Address");
		}
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		// Unlike the invoice screen there is no success flag; a result code of 1 from the add
		// screen triggers requestSessionData directly in onActivityResult.
		if (needRefresh&&MallData.addressList.isEmpty()) {
			mBaseHandler.requestSessionData();
		} else {
			initView();
		}
	}
	
	@Override
	public void onBackPressed() {
		// The back key goes through onBackAction, so a result is always set before finishing.
		onBackAction();
	}
	
	final void initView() {
		_setHeaderTitle("收货地址");
		boolean isAgencyApp = PrefsUtil.getString(this, "app_key").equals("600025");
		// The agency row appears only when both conditions hold; otherwise it stays hidden and has
		// no click listener.
		boolean isCollection = isAgencyApp && isGet;
		// app_key 为 600025 且作为收货地址调进来时，访问集货点
		if (isCollection ) {
			topLayout.setOnClickListener(clickListener);
			topLayout.setVisibility(View.VISIBLE);
		} else {
			topLayout.setVisibility(View.GONE);
		}
		lv_ordres = (ListView) this.findViewById(R.id.address_listview);
		lv_ordres.setVisibility(View.VISIBLE);
		lv_ordres.setOnItemClickListener(clickListener);
		// The adapter wraps the shared list itself, so positions in onItemClick index
		// MallData.addressList directly.
		adapter = new AddressAdapter(MallData.addressList);
		lv_ordres.setAdapter(adapter);
		// Dividers are turned off for this list.
		lv_ordres.setDividerHeight(0);
		
		//判断当前传来的收货地址个数，如果没有就取消此布局
		if (MallData.addressList != null && MallData.addressList.size() == 0 && isGet) {
			topLayout.setVisibility(View.GONE);
			
			// 如果没有收货地址，就去添加收货地址
			if (!autoAddAddress) {
				autoAddAddress = true;
				Intent intent = new Intent();
				intent.setClass(this, SC_MailingAddressAddAct.class);
				intent.putExtra("config", "add");
				startActivityForResult(intent, SEND_SMS_REQUEST);
			}
		}
		

	}
	class AddressAdapter extends BaseAdapter{
		final SC_MailingAddressAct activity = SC_MailingAddressAct.this;
		final ArrayList<MailingAddressInfoBean> addresses;
		protected float startX;
		protected float startY;
		
		public AddressAdapter(ArrayList<MailingAddressInfoBean> addresses){
			this.addresses = addresses;
		}
		
		@Override
		public int getCount() {
			// size() is never negative, so this returns the size, or 0 for an empty list.
			return addresses.size()>0?addresses.size():0;
		}

		@Override
		public Object getItem(int position) {
			return addresses.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		class AddressViewHolder{
			TextView regionText;//地址
			TextView addressText;//门牌号
			TextView nameText;//联系人
			TextView phoneText;//手机号
			TextView defaultText;//按钮文字
			ImageView defaultIcon;//单选图标
			Button deleteButton;//删除按钮
			RelativeLayout itemLayout;
			LinearLayout defaultLayout;
			LinearLayout editLayout;
			LinearLayout deleteLayout;
		}

		@Override
		public View getView(final int position, View converView, ViewGroup parent) {
			// A new row is inflated on every call; converView is not reused.
			View view = inflater.inflate(R.layout.sc_address_item,null);
			AddressViewHolder holder = new AddressViewHolder();
			holder.itemLayout = (RelativeLayout) view.findViewById(R.id.address_item_layout);
			holder.defaultLayout = (LinearLayout) view.findViewById(R.id.address_default_layout);
			holder.editLayout = (LinearLayout) view.findViewById(R.id.address_edit_layout);
			holder.deleteLayout = (LinearLayout) view.findViewById(R.id.address_delete_layout);
			holder.regionText = (TextView) view.findViewById(R.id.address_region);
			holder.addressText = (TextView) view.findViewById(R.id.address_detail);
			holder.nameText = (TextView) view.findViewById(R.id.address_username);
			holder.phoneText = (TextView) view.findViewById(R.id.address_phone);
			holder.defaultIcon = (ImageView) view.findViewById(R.id.address_default_icon);
			holder.defaultText = (TextView) view.findViewById(R.id.address_default_text);
			
			// Joins the province, city and district names with single spaces, for example "A B C".
			holder.regionText.setText(
					addresses.get(position).getProvince().getProvince_name() + " " 
					+ addresses.get(position).getCity().getCity_name() + " " 
					+ addresses.get(position).getDistrict().getDistrict_name());
			holder.nameText.setText(addresses.get(position).getUsername());
			holder.addressText.setText(addresses.get(position).getAddress());
			holder.phoneText.setText(addresses.get(position).getPhone());
			
			if(addresses.get(position).getIs_default().equals("1")){
				// Overwritten for each default row as it is drawn, so it ends at the last drawn
				// row marked "1".
				beforeindex = position;
				holder.defaultIcon.setImageResource(R.drawable.address_checked);
				holder.defaultText.setText("默认地址");
			}else{
				holder.defaultIcon.setImageResource(R.drawable.address_unchecked);
				holder.defaultText.setText("设为默认");
			}
			
			// The row's root view gets its own select listener, built from the adapter and
			// position.
			view.setOnClickListener(new AddressSelectListener(this, position));
			
			holder.deleteLayout.setOnClickListener(new AddressDeleteListener(this, position));
						
			holder.editLayout.setOnClickListener(new AddressEditClickListener(this, position));
			
			holder.defaultLayout.setOnClickListener(new AddressDefaultClickListener(this, position));
			
			return view;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result code of 1 for the add request triggers a reload; any other request code is
		// checked for the agency result code 86.
		if (requestCode == SEND_SMS_REQUEST){
			if (resultCode == 1) { // 收货地址返回
				mBaseHandler.requestSessionData();
			} 
		} else {
			if (resultCode == 86){ // 集货点返回
				selectedAgency = (AgencyAddressBean) data.getSerializableExtra("selectedAgency");
				
				// A null agency means the user chose none, so the prompt text and hint colour are
				// restored; a chosen agency leaves the screen at once through onBackAction.
				if (selectedAgency == null) {
					// 选择城市客厅代收货服务
					agencyCollection.setText("选择城市客厅代收货服务");
					agencyCollection.setTextColor(this.getResources().getColor(
							R.color.hint_text));
				} else {
					onBackAction();
				}
			}
		}
	}
	
	private void onBackAction() {
		// Example: with an agency set and exactly one address, both are returned; with two
		// addresses and no "Address" extra, infoBean is null, so a dialog appears and the screen
		// stays open.
		if (selectedAgency != null) {
			boolean addressSet = false;
			if (MallData.addressList != null && MallData.addressList.size() == 1) {
				infoBean = MallData.addressList.get(0);
				addressSet = true;
			}
			if (infoBean != null) {
				Intent intent = new Intent();
				intent.putExtra("Agency", selectedAgency);
				// infoBean from the "Address" extra is not put back; only the single-address case
				// adds it.
				if (addressSet) {
					intent.putExtra("infoBean", infoBean);
				}
				setResult(1, intent);
				finish();
			} else {
				DialogUtil.showAlertDialog(this, "提示", "请选择收件人");
			}
		} else {
			Intent intent = new Intent();
			// Without an agency, result code 1 is returned in every case, carrying the address
			// only when exactly one exists.
			if (MallData.addressList != null && MallData.addressList.size() == 1) {
				intent.putExtra("infoBean", MallData.addressList.get(0));
			}
			setResult(1, intent);
			finish();
		}
	}
	
	int indexDel = 0;
	/**
	 * Written by AddressAdapter.getView for each row whose is_default is "1".
	 */
	int beforeindex = 0;
	int nowindew = 0;
	
	private class AddressClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
		
		@Override
		public void onClick(View view) {
			int id = view.getId();
			// This id can only arrive when initView wired the agency row, that is, for app_key
			// "600025" in pick mode.
			if (id == R.id.agency_layout) {
				
				goodHandler.loadNoticePickList();
				
			} else if (id == R.id.header_right_btn) {
				
				Intent intent = new Intent();
				intent.setClass(SC_MailingAddressAct.this,SC_MailingAddressAddAct.class);
				// The "add" config value is the same one initView uses when it opens the add
				// screen automatically.
				intent.putExtra("config", "add");
				startActivityForResult(intent, SEND_SMS_REQUEST);
			} else if(id == R.id.header_back_btn){
				
				onBackAction();
			} 
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Outside pick mode, list item taps are ignored here.
			if (isGet) {
				
				Intent intent = new Intent();
				intent.putExtra("infoBean", MallData.addressList.get(position));
				// A selected agency travels back with the chosen address under "Agency".
				if (selectedAgency != null) {
					intent.putExtra("Agency", selectedAgency);
				}
				setResult(1, intent);
				finish();
			}
		}
	}
	
}
