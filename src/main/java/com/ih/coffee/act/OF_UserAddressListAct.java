/*
 * Lists the saved delivery addresses held in the shared list MallData.addressList. When the
 * "selection" extra is present, the chosen address id is kept and the screen runs in selection
 * mode. On each resume, if CommonUtils.redirectIfNoData returns true, the list is either requested
 * again through mBaseHandler (when needRefresh is set and the list is empty) or bound to the
 * ListView. appState switches rows between tap-to-select and showing edit and delete icons. The
 * shared lists are cleared when the activity is destroyed.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.mallstore.bean.MailingAddressInfoBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreApiRequester;

import java.util.ArrayList;
import com.ih.paywallet.util.CommonUtils;

/**
 * 
 *@description :收货地址
 */
public class OF_UserAddressListAct extends OF_AppFrameAct {

	AddressAdapter listAdapter;
	/**
	 * getView reads this value: 0 makes the whole row clickable, 1 shows the edit and delete
	 * icons, and any other value wires neither.
	 */
	int appState = 0; // 默认：0 编辑：1
	private ListView mAddressList;
	int indexDel = 0;
	int beforeindex = 0;
	int nowindew = 0;
	boolean isSelect = false; // 是否是选择地址
	String addressId = ""; // 选择的地址Id
	View.OnClickListener listener = new AddressListClickListener(this);
	MallStoreApiRequester mBaseHandler = new MallStoreApiRequester(this,
			new AddressListResultHandler(this, this));

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_user_address_list);

		if (getIntent().hasExtra("selection")) {
			addressId = getIntent().getStringExtra("selection");
			isSelect = true;
		}

		initData();
	}

	@Override
	protected void onDestroy() {
		// Emptying the static lists means the next open finds addressList empty, so onResume
		// requests fresh data.
		MallData.addressList.clear();
		MallData.addressInvoice.clear();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (CommonUtils.redirectIfNoData(this)) {
			// A new request is made only if a refresh is wanted and nothing is cached; otherwise
			// the list already held is bound directly.
			if (needRefresh && MallData.addressList.isEmpty()) {
				mBaseHandler.requestSessionData();

			} else {
				initView();
			}
		}
	}

	final class AddressAdapter extends BaseAdapter {
		final OF_UserAddressListAct activity = OF_UserAddressListAct.this;
		LayoutInflater inflater = LayoutInflater
				.from(getApplicationContext());
		/**
		 * Holds the same list object passed in, which initView takes from MallData.addressList.
		 */
		final ArrayList<MailingAddressInfoBean> addresses;

		public AddressAdapter(ArrayList<MailingAddressInfoBean> list) {
			this.addresses = list;
		}

		@Override
		public int getCount() {
			return addresses.size();
		}

		@Override
		public Object getItem(int position) {
			// Rows are not reached through getItem; the row listeners get the position and the
			// adapter instead.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = new ViewHolder();
			// A new row is inflated on every call and convertView is ignored, so no listener or
			// visibility from another position carries over.
			convertView = inflater.inflate(R.layout.of_user_address_list_item,
					null);
			holder.nameView = ((TextView) convertView.findViewById(R.id.name));
			holder.phoneView = ((TextView) convertView.findViewById(R.id.phone));
			holder.addressView = (TextView) convertView
					.findViewById(R.id.address);
			holder.editLayout = (RelativeLayout)convertView.findViewById(R.id.eidt_lay);
			holder.selectIcon = (ImageView)convertView.findViewById(R.id.sel_icon);
			
			if (appState == 0) {
				holder.editLayout.setVisibility(View.GONE);
				convertView.setOnClickListener(new AddressItemSelectListener(this, position));

			} else if (appState == 1) {
				holder.editLayout.setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.eidt_icon).setOnClickListener(new AddressItemEditListener(this, position));
				convertView.findViewById(R.id.delete_icon).setOnClickListener(new AddressItemDeleteListener(this, position));
			}
			// The address line joins province, city, district and street with no separator. If any
			// part is null, the exception is swallowed, and the name and phone already set still
			// show.
			try {
				holder.nameView.setText(addresses.get(position).getUsername());
				holder.phoneView.setText(addresses.get(position).getPhone());
				holder.addressView.setText(addresses.get(position).getProvince().getProvince_name()
							+ addresses.get(position).getCity().getCity_name()
							+ addresses.get(position).getDistrict()
									.getDistrict_name()
							+ addresses.get(position).getAddress());
			} catch (Exception e) {
			}

			return convertView;
		}

		private final class ViewHolder {
			private TextView nameView;
			private TextView phoneView;
			private TextView addressView;
			private ImageView selectIcon;
			private RelativeLayout editLayout;


		}
	}

	/**
	 * Each call builds a new adapter over the shared list, so a resume shows whatever the list
	 * holds at that moment. It also rewires the header and the two footer rows.
	 */
	final void initView() {
		listAdapter = new AddressAdapter(MallData.addressList);
		mAddressList = (ListView) findViewById(R.id.manage_out_list);
		mAddressList.setAdapter(listAdapter);
		
		_setRightHomeGone();
		_setHeaderTitle("地址管理");

		findViewById(R.id.pos_relat).setOnClickListener(listener);
		findViewById(R.id.addNewAddress).setOnClickListener(listener);
		// The "编辑" button flips appState through EditToggleListener.
		_setRightHomeText("编辑", new EditToggleListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For request 153 both branches request session data, so any result code reloads the list.
		if (requestCode == 153) {
			if (resultCode == 1) {
				mBaseHandler.requestSessionData();

			} else {
				mBaseHandler.requestSessionData();
			}
		}
	}
	
	private void initData() {
	}

}
