/*
 * Shows the user's order list, either dine-in orders or, for any other order type, takeout orders,
 * as chosen by the launching intent's "order_type" extra. Requests go through a CoffeeApi tied to
 * a BillRequestCallback. The callback and the item-click and pull-up refresh listeners each
 * receive this activity and share its fields: list, adapter, page counters and order type. Rows
 * come from the inner adapter, one per OrderDetailBean. A "jsonData" extra fills the list right
 * away, and a preference flag asks for a reload of page one when the screen is shown again.
 */
package com.ih.coffee.act;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ih.coffee.R;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.http.LoadingCallback;
import com.ih.impl.util.PrefsUtil;

import java.util.ArrayList;

/**
 * 我的点餐单 - 我的外卖单
 */
public class OF_BillAct extends OF_AppFrameAct {

	TextView listHint;
	PullToRefreshListView	mListView;
	ArrayList<OrderDetailBean> orderlist = new ArrayList<OrderDetailBean>();
	CoffeeApi mHandler;
	OrderAdapter orderAdapter;
	/**
	 * page and total start at 1; page is set back to 1 whenever the first page is requested again
	 * in onResume.
	 */
	int page = 1, total=1;
	
	private LoadingCallback httpcallback;
	String order_type = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_bill_result_list);
		
		// The launching intent must supply this extra, because it is compared with equals on the
		// next line and passed on to every list request.
		order_type = getIntent().getStringExtra("order_type");
		
		// Only the exact value "meal" gets the dine-in title; any other value is titled and shown
		// as takeout.
		if (!order_type.equals("meal")){
			_setHeaderTitle("我的外卖");
		}else{
			_setHeaderTitle("我的点菜单");
		}
		
		listHint = (TextView)findViewById(R.id.listHint);
		listHint.setOnClickListener(new BillRefreshClickListener(this));
		
		mListView = (PullToRefreshListView)findViewById(R.id.tc_bill_result_listview);
		mListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		// Must run before the jsonData block below and before onResume, since both use
		// httpcallback or mHandler created here.
		initHandle();

		mListView.setOnItemClickListener(new BillItemClickListener(this));
		mListView.setOnRefreshListener(new BillRefreshListener(this));

		// 如果 有 json 数据，显示  
		if(getIntent().hasExtra("jsonData")){
			// The callback's message is set to the order-list method name first, then the intent's
			// JSON goes through onSuccess, so the list is filled from that data without a request
			// being sent here.
			httpcallback.message = "ih.xdining.order.list";
			httpcallback.onSuccess(getIntent().getStringExtra("jsonData"));
		}
	}

	@Override
    protected void onResume() {
        super.onResume();
        //返回刷新
        if( PrefsUtil.getString(this , "BillNeedRefresh" ).equals("1") ){
        	page = 1;
    		// Page "1" is requested with the same order type this screen was opened with.
    		mHandler.getOrderList("1", order_type);
    		//清空刷新标记
    		PrefsUtil.putString(this , "BillNeedRefresh" , "___no_data___" );
        }
	}
	
	/**
	 * Creates the callback before the CoffeeApi, because the API object is built with that
	 * callback.
	 */
	private void initHandle() {
		httpcallback = new BillRequestCallback(this, OF_BillAct.this, true);
		mHandler = new CoffeeApi(OF_BillAct.this, httpcallback);
	}
	
	////////// Struct ///////////////
	final class OrderAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private ArrayList<OrderDetailBean> orders;
		public OrderAdapter(Context context, ArrayList<OrderDetailBean> orders) {
			this.inflater = LayoutInflater.from(context);
			this.orders = orders;
		}
		public int getCount() {
			// Returns the list size, which is 0 for an empty list.
			return (orders.size() > 0) ? orders.size() : 0;
		}
		public Object getItem(int position) {
			return (orders != null) ? orders.get(position) : null;
		}
		public long getItemId(int position) {
			// Every row reports id 0, so row ids cannot tell orders apart.
			return 0;
		}
		
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is not reused, so the holder
			// only groups the views for this one call.
			ViewHolder holder = new ViewHolder();
			
        	convertView  = inflater.inflate(R.layout.of_bill_result_list_item, null);
        	
        	holder.orderId = (TextView)convertView.findViewById(R.id.tc_bill_result_list_item_orderid);
        	holder.merchantName = (TextView)convertView.findViewById(R.id.tc_bill_result_list_item_name);
        	holder.time = (TextView)convertView.findViewById(R.id.tc_bill_result_list_item_time);
        	holder.money = (TextView)convertView.findViewById(R.id.tc_bill_result_list_item_money);
        	holder.state = (TextView)convertView.findViewById(R.id.tc_bill_result_list_item_state);
        	holder.number = (TextView)convertView.findViewById(R.id.tc_bill_result_list_item_number);
        	
        	holder.orderId.setText(orders.get(position).getOrder_sn());
        	String shopName = "";
        	shopName = orders.get(position).getMerchant_name();
        	// A non-empty branch is added in parentheses; for example merchant "Cafe" with branch
        	// "East" shows as "Cafe(East)".
        	if(orders.get(position).getBranch().length()>0){
        		shopName += "("+ orders.get(position).getBranch() + ")";
        	}
        	holder.merchantName.setText(shopName);
        	holder.time.setText(orders.get(position).getCreate_time());
        	holder.money.setText("￥" + orders.get(position).getAmount());
        	
        	// When is_bind is "1", a non-empty pre-table name is shown with a pending-confirmation
        	// suffix, and the text is turned red. When it is "2", the table name is shown. Any
        	// other value leaves the number field as inflated.
        	if(orders.get(position).getIs_bind().equals("1")){
        		String tmpPreText = orders.get(position).getPre_table_name();
        		if(tmpPreText.length() > 0){
        			holder.number.setText(tmpPreText + "   待确认");
        		}
        		holder.number.setTextColor(getResources().getColor(R.color.red));
        	}else if(orders.get(position).getIs_bind().equals("2")){
        		holder.number.setText(orders.get(position).getTable_name());
        	}
        	
        	holder.state.setText(orders.get(position).getStatus_desc());

        	// This uses the screen-wide order type, not each order's own type, so every row on a
        	// takeout screen hides the table-number area.
        	if(!order_type.equals("meal")){
        		//外卖单没翻台号
        		convertView.findViewById(R.id.numLayout).setVisibility(View.GONE);
        	}
        	// The payment row is shown only when a payment name is present; otherwise it keeps the
        	// layout's default visibility.
        	if(orders.get(position).getPayment_name().length()>0){
        		convertView.findViewById(R.id.payTypeLayout).setVisibility(View.VISIBLE);
        		TextView payType = (TextView)convertView.findViewById(R.id.tc_bill_result_list_paytype);
        		payType.setText(orders.get(position).getPayment_name());
        	}
        	
			return convertView;
		}
		
		private final class ViewHolder {
			TextView orderId;
			TextView merchantName;
			TextView time;
			TextView money;
			TextView state;
			TextView number;
		}
	}
	
	
}
