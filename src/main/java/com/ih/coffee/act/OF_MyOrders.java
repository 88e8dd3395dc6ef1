/*
 * Lists the user's checkout orders of all types, filtered by a sort value that a header popup menu
 * can change. onCreate builds the popup, attaches the listeners, creates a CoffeeApi with an
 * OrderListResponseCallback, and requests page one with the current sort. The callback and the
 * listeners each receive this activity and share its list, adapter, page counters, popup and
 * order_sort. On resume, a preference flag triggers a reload of page one. Unlike the single-type
 * bill screen, each row uses its own order's type to decide whether the table-number area is
 * shown, and the payment row is always visible.
 */
package com.ih.coffee.act;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
 * 我的食库 - 我的结账单
 */
public class OF_MyOrders extends OF_AppFrameAct {

	TextView listHint;
	PullToRefreshListView	mListView;
	ArrayList<OrderDetailBean> orderlist = new ArrayList<OrderDetailBean>();
	CoffeeApi mHandler;
	OrderAdapter orderAdapter;
	int page = 1, total=1;
	
	private LoadingCallback httpcallback;
	String order_type = "";
	/**
	 * Starts empty, so the first request on creation is sent with an empty sort value.
	 */
	String order_sort = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_bill_result_list);
		
		_setHeaderTitle("我的结账单");
		
		// Sets up the popup before the list; it relies on the listener field, which is already set
		// when the activity is constructed, even though it is declared further down.
		initPopup();
		
		listHint = (TextView)findViewById(R.id.listHint);
		listHint.setOnClickListener(new OrderSortClickListener(this));
		
		mListView = (PullToRefreshListView)findViewById(R.id.tc_bill_result_listview);
		mListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		initHandle();

		mListView.setOnItemClickListener(new OrderItemClickListener(this));
		mListView.setOnRefreshListener( new OrderListRefreshListener(this));

		// Loads page "1" as soon as the screen is created, unlike a screen that waits for data
		// passed in the intent.
		mHandler.payOrder("1", order_sort);
	}

	/** 弹出菜单初始化 */
	private void initPopup(){
		//绑定顶部左边的菜单按钮
		ImageButton img_btn = (ImageButton) findViewById(R.id.app_home);
		((ImageButton) findViewById(R.id.app_home)).setImageResource(R.drawable.myorders_menu);
		// The header layout goes to the button's click handler together with this activity.
		LinearLayout headerLayout = (LinearLayout) findViewById(R.id.header_layout);

		img_btn.setOnClickListener(new SortPopupClickListener(this, headerLayout));
		
		final View menuView = LayoutInflater.from(this).inflate(R.layout.myorder_popmenu, null);
		// The popup spans the full width and wraps its content height.
		popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Without a background drawable, older Android versions do not dismiss a PopupWindow on a
		// touch outside it or on the back key.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		
		// All seven menu entries share one listener, which gets this activity and so can reach
		// order_sort and the popup.
		menuView.findViewById(R.id.menuAll).setOnClickListener(listener);
		menuView.findViewById(R.id.menuCash).setOnClickListener(listener);
		menuView.findViewById(R.id.menuSign).setOnClickListener(listener);
		menuView.findViewById(R.id.menuCard).setOnClickListener(listener);
		menuView.findViewById(R.id.menuPre).setOnClickListener(listener);
		menuView.findViewById(R.id.menuWallet).setOnClickListener(listener);
		menuView.findViewById(R.id.menuOther).setOnClickListener(listener);
	}
	
	PopupWindow popupWindow;
	/**
	 * Field initializers run during construction, before onCreate, so initPopup sees this listener
	 * as non-null.
	 */
	View.OnClickListener listener = new SortMenuClickListener( this );
	
	
	@Override
    protected void onResume() {
        super.onResume();
        //返回刷新
        if( PrefsUtil.getString(this , "BillNeedRefresh" ).equals("1") ){
        	page = 1;
    		// The current order_sort is passed again, so reloading after coming back keeps the
    		// filter that was last chosen.
    		mHandler.payOrder("1", order_sort);
    		//清空刷新标记
    		PrefsUtil.putString(this , "BillNeedRefresh" , "___no_data___" );
        }
	}
	
	private void initHandle() {
		httpcallback = new OrderListResponseCallback(this, OF_MyOrders.this, true);
		mHandler = new CoffeeApi(OF_MyOrders.this, httpcallback);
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
			// Every row reports id 0.
			return 0;
		}
		
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on each call and convertView is replaced, so the holder
			// lives only for this call.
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
        	// A non-empty branch is added in parentheses, for example "Cafe" and "East" give
        	// "Cafe(East)".
        	if(orders.get(position).getBranch().length()>0){
        		shopName += "("+ orders.get(position).getBranch() + ")";
        	}
        	holder.merchantName.setText(shopName);
        	holder.time.setText(orders.get(position).getCreate_time());
        	holder.money.setText("￥" + orders.get(position).getAmount());
        	
        	// When is_bind is "1", a non-empty pre-table name is shown with a pending-confirmation
        	// suffix in red. When it is "2", the table name is shown. Other values leave the field
        	// as inflated.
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

        	// The payment row is always made visible here, even when the payment name is empty.
        	convertView.findViewById(R.id.payTypeLayout).setVisibility(View.VISIBLE);
        	TextView payType = (TextView)convertView.findViewById(R.id.tc_bill_result_list_paytype);
        	payType.setText(orders.get(position).getPayment_name());
        	
        	// The decision comes from each order's own type, so dine-in and takeout rows can be
        	// mixed. Both branches set the visibility explicitly.
        	if(!orders.get(position).getOrder_type().equals("meal")){
        		//外卖单没翻台号
        		convertView.findViewById(R.id.numLayout).setVisibility(View.GONE);
        	}else{
        		convertView.findViewById(R.id.numLayout).setVisibility(View.VISIBLE);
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
