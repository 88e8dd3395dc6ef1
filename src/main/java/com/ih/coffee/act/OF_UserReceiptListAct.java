/*
 * Manages invoice titles. onResume either asks MallStoreApiRequester to reload them, with replies
 * going to InvoiceResponseHandler, or builds the list from the shared MallData.addressInvoice.
 * appState decides for each row whether a tap goes to ReceiptExpandClickListener or whether edit
 * and delete icons are shown, and ReceiptEditToggleListener sits on the header's right text.
 * onActivityResult records in addSuccess whether request 153 returned result 2, and a true value
 * forces a reload on the next onResume.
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
import com.ih.mallstore.bean.InvoiceBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreApiRequester;

import java.util.List;
import com.ih.paywallet.util.CommonUtils;

/**
 * 发票抬头管理
 */
public class OF_UserReceiptListAct extends OF_AppFrameAct {
	
	static final int SEND_SMS_REQUEST = 0;   
	
	private ListView mAddressList;
	ReceiptListAdapter listAdapter;
	int appState = 0; //0-正常模式；1-编辑模式
	int indexDel = 0;
	int beforeindex = 0;
	int nowindew = 0;
	
	/**
	 * Set in onCreate when the Intent has a "selection" extra; only the extra's presence counts,
	 * not its value.
	 */
	boolean isSelect=false;
	boolean isGet = false;
	boolean toAdd = false;
	boolean addSuccess = false;
	
	View.OnClickListener listener = new ReceiptAddClickListener(this);
    /**
     * The requester and its response handler are bound to this activity when the activity is
     * constructed.
     */
    MallStoreApiRequester mBaseHandler = new MallStoreApiRequester(this, new InvoiceResponseHandler(this, this));
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.of_user_receipt_list);
		
		if(getIntent().hasExtra("selection")){
			isSelect=true;
		}
		
		initData();

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Nothing below runs when CommonUtils.redirectIfNoData returns false.
		if(CommonUtils.redirectIfNoData(this)) {
			// && binds tighter than ||, so this reloads when needRefresh is set and the list is
			// empty, or whenever addSuccess is true. For example, needRefresh false with
			// addSuccess true reloads, while needRefresh true with two stored titles goes to
			// initView.
			if(this.needRefresh&&MallData.addressInvoice.isEmpty() || addSuccess)
			{
				// 重新请求发票抬头列表
				mBaseHandler.requestCartList();
			}
			else
			{
				// Runs on each resume that does not reload, building a fresh adapter so the rows
				// reflect the current appState.
				initView();
			}
		}
	}
	private void initData() {
		
	}

	final void initView(){
		// The adapter keeps a reference to MallData.addressInvoice, not a copy, so getCount and
		// getView read its current contents.
		listAdapter = new OF_UserReceiptListAct.ReceiptListAdapter(MallData.addressInvoice);
		mAddressList = (ListView)findViewById(R.id.manage_out_list);
		mAddressList.setAdapter(listAdapter);
		
		this._setRightHomeGone();
		this._setHeaderTitle("发票抬头管理");
		findViewById(R.id.pos_relat).setOnClickListener(listener);
		findViewById(R.id.addNewAddress).setOnClickListener(listener);
		this._setRightHomeText("编辑", new ReceiptEditToggleListener(this));
	}
	
	final class ReceiptListAdapter extends BaseAdapter{
		final OF_UserReceiptListAct receiptListAct = OF_UserReceiptListAct.this;
		final List<InvoiceBean> invoices;
		LayoutInflater inflater;
		
		public ReceiptListAdapter(List<InvoiceBean> aInvoices){
			inflater = LayoutInflater.from(OF_UserReceiptListAct.this.getApplicationContext());
			invoices = aInvoices;
		}
		
		@Override
		public int getCount() {
			return invoices.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ReceiptItemHolder viewhodler = new ReceiptItemHolder();
			convertView = inflater.inflate(R.layout.of_user_receipt_list_item, null);
			
			viewhodler.addressTv =  (TextView)convertView.findViewById(R.id.address);
			viewhodler.editLayout = (RelativeLayout)convertView.findViewById(R.id.eidt_lay);
			viewhodler.selIcon = (ImageView)convertView.findViewById(R.id.sel_icon);
			
			// appState 0 hides the edit area and makes the whole row clickable. appState 1 shows
			// the edit area, hides the selection icon and wires the edit and delete icons. Any
			// other value sets neither.
			if(appState == 0) {
				viewhodler.editLayout.setVisibility(View.GONE);
				convertView.setOnClickListener(new ReceiptExpandClickListener(this, viewhodler, position));
			} else if(appState == 1) {
				viewhodler.editLayout.setVisibility(View.VISIBLE);
				viewhodler.selIcon.setVisibility(View.GONE);
				convertView.findViewById(R.id.eidt_icon).setOnClickListener(new ReceiptEditClickListener(this, position));
				convertView.findViewById(R.id.delete_icon).setOnClickListener(new ReceiptDeleteClickListener(this, position));
			}
			
			try {
				// If reading the content throws, the empty catch leaves the address text at its
				// layout default.
				viewhodler.addressTv.setText(invoices.get(position).getContent());
			} catch (Exception e) {
			}
			
			return convertView;
		}

		final class ReceiptItemHolder {
			private TextView addressTv;
			private RelativeLayout editLayout;
			ImageView selIcon;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// When returning to this activity, onActivityResult runs before onResume, so addSuccess is
		// set before the reload check. Result 1 clears it, result 2 sets it, and any other result
		// leaves it unchanged.
		if(requestCode == 153) {
			if(resultCode == 1) {
				addSuccess = false;
			} else if(resultCode == 2) {
				addSuccess = true;
			}
		}
	}
}
