/*
 * Shows the invoice-title list held in MallData.addressInvoice and lets the user add new titles
 * or, in pick mode, pick one. onResume either calls requestCartList on mBaseHandler or builds the
 * list directly with initView, depending on needRefresh, whether the shared list is empty, and
 * addSuccess. The header button opens SC_InvoiceAddAct for a result, and that result sets
 * addSuccess for the next onResume. Each row's default, touch and delete listeners receive the
 * adapter and the row position.
 */
package com.ih.mallstore.act;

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
import android.widget.TextView;

import com.ih.mallstore.R;
import com.ih.mallstore.bean.InvoiceBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreApiRequester;

import java.util.List;

public class SC_InvoiceAct extends SMallAppFrameAct {
	private   ImageButton btn_add;
	private ListView lv_ordres;
	private LayoutInflater inflater;
	/**
	 * True only when the launching intent carries getAddress=true; it makes a row tap return that
	 * row and close the screen.
	 */
	boolean isGet = false;
	/**
	 * Request code used when starting SC_InvoiceAddAct; onActivityResult matches on it.
	 */
	static final int SEND_SMS_REQUEST = 0;
	private int count = 1;
	InvoiceAdapter adapter;
	boolean toAdd = false;
	/**
	 * Result code 2 from the add screen sets this and result code 1 clears it; any other code,
	 * such as a cancel, leaves it as it was.
	 */
	boolean addSuccess=false;
	int indexDel = 0;
	int beforeindex = 0;
	int nowindew = 0;
	/**
	 * One requester, with its InvoiceHandler, is created per activity instance and serves every
	 * requestCartList call.
	 */
	MallStoreApiRequester mBaseHandler = new MallStoreApiRequester(this, new InvoiceHandler(this, this));

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // Obtained before any row is drawn, because getView inflates every row with it.
		 inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE); 
		setContentView(R.layout.sc_address_list);
		Intent intent = getIntent();
		if (intent.hasExtra("getAddress")) {
			isGet = intent.getBooleanExtra("getAddress", false);
		}
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// && binds tighter than ||, so this reads (needRefresh && list empty) || addSuccess; for
		// example, a non-empty list with addSuccess true still requests.
		if (needRefresh&&MallData.addressInvoice.isEmpty()||addSuccess) {
			mBaseHandler.requestCartList();
		} else {
			initView();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// There is no default case, so results for any other request code are ignored.
		switch (requestCode) {
		case SEND_SMS_REQUEST:
			if (resultCode == 1) {
				addSuccess=false;
			} else if(resultCode == 2){
				addSuccess=true;
			}
		}
	}

	/**
	 * Runs on every resume that skips the request, creating a new listener and adapter each time.
	 */
	final void initView() {

		InvoiceClickListener listener = new InvoiceClickListener();
		_setHeaderTitle("发票抬头");
		
		btn_add = (ImageButton) findViewById(R.id.header_right_btn);
		btn_add.setImageResource(R.drawable.icon_add);
		btn_add.setOnClickListener(listener);
		// sc_address_list is a shared layout, so its extra view is hidden for this screen.
		findViewById(R.id.list_extra_view).setVisibility(View.GONE);

		lv_ordres = (ListView) this.findViewById(R.id.address_listview);
		lv_ordres.setVisibility(View.VISIBLE);
		lv_ordres.setOnItemClickListener(listener);
		// The adapter keeps the shared list reference itself, so row positions line up with
		// MallData.addressInvoice in onItemClick.
		adapter = new InvoiceAdapter(MallData.addressInvoice);
		lv_ordres.setAdapter(adapter);
			
	}
	class InvoiceAdapter extends BaseAdapter{
		final SC_InvoiceAct activity = SC_InvoiceAct.this;
		final List<InvoiceBean> invoices;
		protected float startX;
		protected float endX;
		
		
		public InvoiceAdapter(List<InvoiceBean> invoices){
			this.invoices = invoices;
		}
		

		@Override
		public int getCount() {
			// size() is never negative, so this returns the size, or 0 for an empty list.
			return invoices.size()>0?invoices.size():0;
		}

		@Override
		public Object getItem(int position) {
			return invoices.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		
		class InvoiceViewHolder{
			TextView contentText;//文本
			TextView defaultText;//按钮文字
			ImageView defaultIcon;//单选图标
			Button deleteButton;//删除按钮
			LinearLayout itemLayout;
			LinearLayout defaultLayout;
		}


		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call; convertView is not reused and the holder only
			// groups views for this call.
			View view = inflater.inflate(R.layout.sc_invoice_item,null);
			InvoiceViewHolder holder = new InvoiceViewHolder();
			holder.itemLayout = (LinearLayout) view.findViewById(R.id.invoice_item_layout);
			holder.contentText = (TextView) view.findViewById(R.id.invoice_content);
			holder.defaultText = (TextView) view.findViewById(R.id.invoice_default_text);
			holder.deleteButton = (Button) view.findViewById(R.id.invoice_delete_btn);
			holder.defaultIcon = (ImageView) view.findViewById(R.id.invoice_default_icon);
			holder.contentText.setText(invoices.get(position).getContent());
			holder.defaultLayout = (LinearLayout) view.findViewById(R.id.invoice_default_layout);
			holder.defaultLayout.setOnClickListener(new InvoiceItemDefaultListener(this, position));
			if(invoices.get(position).getIsDefault().equals("1")){
				// Overwritten for each default row as it is drawn, so it holds the position of the
				// last drawn row marked "1".
				beforeindex = position;
				holder.defaultIcon.setImageResource(R.drawable.invoice_checked);
				holder.contentText.setSelected(true);
				holder.defaultText.setText("默认抬头");
			}else{
				holder.defaultIcon.setImageResource(R.drawable.invoice_unchecked);
				holder.contentText.setSelected(false);
				holder.defaultText.setText("设为默认");
			}
			// The touch listener gets the holder as well, so it can reach this row's views.
			holder.itemLayout.setOnTouchListener(new InvoiceItemTouchListener(this, holder, position));
			
			holder.deleteButton.setOnClickListener(new InvoiceItemDeleteListener(this, position));
			
			return view;
		}
		
	}
	
	
	/**
	 * One listener handles both the header add button and list row taps.
	 */
	private class InvoiceClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {

		@Override
		public void onClick(View v) {
			
			Intent intent = new Intent();
			intent.setClass(SC_InvoiceAct.this, SC_InvoiceAddAct.class);
			startActivityForResult(intent, SEND_SMS_REQUEST);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Outside pick mode, row taps do nothing here.
			if (isGet) {
				Intent intent = new Intent();
				intent.putExtra("infoBean", MallData.addressInvoice.get(position));
				// Result code 2 carries the chosen bean under "infoBean" back to the caller.
				setResult(2, intent);
				finish();
			}
		}
	}
}
