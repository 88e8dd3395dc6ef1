/*
 * Shows the user's phone-payment orders in a list and opens the detail screen for a tapped row.
 * onCreate wires the list view and its click listener, then builds the request handler and asks it
 * for the order list. The reply comes back through httpCallback, which parses it into the shared
 * list and installs a new adapter over it. The adapter, the click listener and the message handler
 * all read that same list object, so a row's position indexes the bean it displays.
 * getOrderStatusResID turns a numeric status string into a colored label for each row.
 */
package com.ih.paywallet.phone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class Center_OrderListAct extends WalletAppFrameAct{
	public static final String TITLE_NAME="订单列表";
	ListView mListView;
	/**
	 * Shared order list: httpCallback fills it, and every adapter and the click listener index
	 * into this same object rather than a copy.
	 */
	ArrayList<TicketOrdersBean> list=new ArrayList<TicketOrdersBean>();
	OrderAdapter mAdapter;
	protected EbpServiceReqHandler mEbpServiceReqHandler;
	
	private View footView;
	private OrderListRequestHandler mQueryOrderBean;
	private LayoutInflater mInflater;
	private boolean isClickMore=false;
	private boolean isRefresh=false;

	@Override
	public void httpCallback(String action, String resultJson) {
		// Only the order-list action is handled; replies for any other action are ignored.
		if("ih.ebp.query.getOrderList".equals(action)){
			PayJsonParser.parseTicketOrders(resultJson, list);
			// A new adapter is created for each reply, replacing any earlier one, instead of
			// notifying the old adapter of changes.
			mAdapter=new OrderAdapter(this, list);
	        mListView.setAdapter(mAdapter);
		}
	}
	
	private void initHandler() {
		mEbpServiceReqHandler = new EbpServiceReqHandler(this, new OrderListRequestHandler(this,this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_order_list);
		_setHeaderTitle("手机缴费");
		initView();
		initHandler();
		// Must run after initHandler, which creates mEbpServiceReqHandler; until the reply arrives
		// the list view has no adapter and shows no rows.
		mEbpServiceReqHandler.queryOrderList();
	}
	
	private void initView() {
		ItemClickListener listener=new ItemClickListener();
		mListView = (ListView) findViewById(R.id.order_list);
		mListView.setOnItemClickListener(listener);
	}
	
	//根据订单状态，显示画面显示
	public static void getOrderStatusResID(String status,TextView statusTv){
		// Throws NumberFormatException for a non-numeric status. Codes without a case, such as 3,
		// 5 or 6, change neither text nor color, so the row keeps whatever the freshly inflated
		// item layout defines.
		int temp= Integer.parseInt(status);
		switch (temp) {
		case 0:
			statusTv.setTextColor(Color.rgb(121, 165, 167));
			statusTv.setText("未支付");
			break;
		case 1:
			statusTv.setTextColor(Color.rgb(62, 122, 56));
			statusTv.setText("已支付");
			break;
		case 2:
			statusTv.setTextColor(Color.rgb(62, 122, 56));
			statusTv.setText("充值成功");
			break;
		case 4:
			statusTv.setTextColor(Color.rgb(121, 165, 167));
			statusTv.setText("已取消");
			break;
		case 7:
			statusTv.setTextColor(Color.RED);
			statusTv.setText("充值失败（待退款）");
			break;
		case 8:
			statusTv.setTextColor(Color.RED);
			statusTv.setText("充值失败（已退款）");
			break;
		default:
			break;
		}
	}
	
	/**
	 *	手机缴费订单列表适配器
	 */
	class OrderAdapter extends BaseAdapter{
		private Context context;
		private LayoutInflater inflater;
		private ArrayList<TicketOrdersBean> items;
		public OrderAdapter(Context context,ArrayList<TicketOrdersBean> items) {
			this.context=context;
			this.items=items;
			inflater=(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
			
			// A new row is inflated on every call and the recycled convertView is ignored, so the
			// holder only groups the lookups for this one row and is never reused.
			convertView=inflater.inflate(R.layout.center_order_list_item, null);
			ViewHolder holder= new ViewHolder();
			holder.orderNameTv=(TextView) convertView.findViewById(R.id.item_order_name);
			holder.timeTv=(TextView) convertView.findViewById(R.id.item_time);
			holder.dateTv=(TextView) convertView.findViewById(R.id.item_date);
			holder.dayTv=(TextView) convertView.findViewById(R.id.item_day);
			holder.priceTv=(TextView) convertView.findViewById(R.id.item_price);
			holder.statusTv=(TextView) convertView.findViewById(R.id.item_status);
			holder.actualPayTv=(TextView) convertView.findViewById(R.id.item_actual_pay);
			
			TicketOrdersBean bean=items.get(position);
			holder.orderNameTv.setText(bean.getOrderName());
			holder.timeTv.setText(bean.getTime());
			holder.dateTv.setText(bean.getDate());
			holder.dayTv.setText(bean.getDay());
			holder.actualPayTv.setText(CommonUtils.formatAmount(bean.getActualPay()));
			holder.priceTv.setText(CommonUtils.formatAmount(bean.getPrice()));
			// For example status "7" gives red text for a failed recharge awaiting refund, while
			// "1" and "2" share the same green.
			getOrderStatusResID(bean.getOrderStatu(),holder.statusTv);
			return convertView;
		}
		class ViewHolder{
			TextView orderNameTv;//缴费类型名称
			TextView timeTv;//订单时间
			TextView dateTv;//订单月日期
			TextView dayTv;//订单日
			TextView priceTv;//订单缴费金额
			TextView actualPayTv;//实际支付金额
			TextView statusTv;//订单状态
			TextView extraTvE;
			TextView extraTvF;
		}
	}
	
	/**
	 *	列表监听器
	 */
	class ItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent=new Intent();
			intent.setClass(Center_OrderListAct.this, PayPhone_OrderDetailAct.class);
			// The bean is sent under the key "bean", which the detail screen reads back; the cast
			// throws ClassCastException unless TicketOrdersBean is Serializable.
			intent.putExtra("bean", (Serializable) list.get(position));
			startActivity(intent);
		}
		
	}
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Any message, whatever its what value, rebuilds the adapter from the shared list.
			mAdapter= new OrderAdapter(Center_OrderListAct.this, list);
			mListView.setAdapter(mAdapter);
		}
	};
}
