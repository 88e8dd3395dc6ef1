/*
 * Shows one order's details. onCreate reads the order state from the starting Intent, and initData
 * fills datas with three fixed dish entries. initView then attaches OrderDetailFoodAdapter to the
 * dish list, passes the list to AppUtils.setListViewHeightByContent, and writes fixed texts into
 * the order fields. The order state decides whether the pay row is shown and clickable. The phone
 * row, the restaurant row and, when shown, the pay row share one OrderDetailClickListener2 built
 * with this activity.
 */
package com.ih.coffee.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 订单详情
 */
public class OF_UserOrderDetailAct extends OF_AppFrameAct {
	private TextView dinner_roomName_tv ,contact_person_tv,create_order_time_tv,total_price_tv,contact_phone_tv,
	address_tv,arrivaltime_tv,orderId_tv,tips_tv,receipt_tv,payType_tv;
	TextView deliver_phone_tv;
	private RelativeLayout dinnerRoom_lay , pay_lay;
	private ListView mFoodList;
	/**
	 * Each dish is a JSONObject with string values under "name", "num" and "price", and getView
	 * reads them by these keys.
	 */
	private List<JSONObject> datas = new ArrayList<JSONObject>();
	private String[] mStringArray = new String[] {"俟江南复兴门店", "俟江南西单店", "俟江南国贸店" };
	private String selectedDinnerRoom = "";
	String orderState = "";
	/**
	 * One listener instance, created with this activity at construction, serves every clickable
	 * row set in initView.
	 */
	View.OnClickListener listener = new OrderDetailClickListener2(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_user_order_detail);
		
		// The starting Intent must carry a String extra "orderState", because initView calls
		// equals on it with no null check.
		orderState = (String)this.getIntent().getSerializableExtra("orderState");
		
		// initData runs before initView, so datas already holds its three entries when the adapter
		// is set and the list is passed to AppUtils.
		initData();
		initView();
	}

	private void initView() {
		_setHeaderTitle("订单详情");
		mFoodList = (ListView)findViewById(R.id.my_food_list);
		mFoodList.setAdapter(new OrderDetailFoodAdapter());
		AppUtils.setListViewHeightByContent(mFoodList);
		findViewById(R.id.phone_relat).setOnClickListener(listener);
		dinnerRoom_lay = (RelativeLayout)findViewById(R.id.dinner_room_relat);
		dinnerRoom_lay.setOnClickListener(listener);
		pay_lay = (RelativeLayout)findViewById(R.id.pay_relat);
		/********************************初始化订单信息*********************************/
		//餐厅名称
		dinner_roomName_tv = (TextView)findViewById(R.id.dinner_room_name);
		//联系人 
		contact_person_tv = (TextView)findViewById(R.id.contact_person);
		//送餐电话 
		deliver_phone_tv = (TextView)findViewById(R.id.deliver_phone);
		//订单创建时间 
		create_order_time_tv = (TextView)findViewById(R.id.create_order_time);
		//合计
		total_price_tv = (TextView)findViewById(R.id.total_price);
		//联系电话
		contact_phone_tv = (TextView)findViewById(R.id.contact_phone);
		//送货地址
		address_tv = (TextView)findViewById(R.id.address);
		//送达时间
		arrivaltime_tv = (TextView)findViewById(R.id.arrival_time);
		//订单号
		orderId_tv = (TextView)findViewById(R.id.order_id);
		//备注
		tips_tv = (TextView)findViewById(R.id.tips);
		//发票抬头
		receipt_tv = (TextView)findViewById(R.id.receipt);
		//支付方式
		payType_tv = (TextView)findViewById(R.id.pay_type);
		
		// Every order field gets a fixed literal text; none comes from the Intent or from datas.
		contact_person_tv.setText("lucy");
		deliver_phone_tv.setText("110");
		create_order_time_tv.setText("2014-9-8 10:00");
		total_price_tv.setText("4菜 ￥300 （含送餐费￥6）");
		contact_phone_tv.setText("120");
		address_tv.setText("长安街一号xx大厦102");
		arrivaltime_tv.setText("2014-9-8 12:00");
		orderId_tv.setText("1222");
		tips_tv.setText("不要放姜片");
		receipt_tv.setText("xxx公司");
		payType_tv.setText("在线支付");
		dinner_roomName_tv.setText("北京饭店建国门店");
		
		// Only the unpaid state "未支付" shows the pay row and wires its click. Any other state, for
		// example "已关闭", hides the row and leaves it without a listener.
		if(orderState.equals("未支付")) {
			pay_lay.setVisibility(View.VISIBLE);
			pay_lay.setOnClickListener(listener);
		} else {
			pay_lay.setVisibility(View.GONE);
		}
	}
	
	private void initData() {
		JSONObject obj1 = new JSONObject();
		
		// put with non-null string keys and string values does not throw here, and each object is
		// added to datas after its try block either way.
		try {
			obj1.put("name", "土豆丝");
			obj1.put("num", "2");
			obj1.put("price", "10");
		} catch (Exception e) {
		}
		datas.add(obj1);
		
		JSONObject obj2 = new JSONObject();
		
		try {
			obj2.put("name", "鲍鱼");
			obj2.put("num", "2");
			obj2.put("price", "100");
		} catch (Exception e) {
		}
		datas.add(obj2);
		
		JSONObject obj3 = new JSONObject();
		
		try {
			obj3.put("name", "尖椒肉丝");
			obj3.put("num", "2");
			obj3.put("price", "200");
		} catch (Exception e) {
		}
		datas.add(obj3);
	}
	
	/**
     * 订单菜品适配器
     */
    private final class OrderDetailFoodAdapter extends BaseAdapter {
        LayoutInflater inflater;

        public OrderDetailFoodAdapter() {
            inflater = LayoutInflater.from(getApplicationContext());
        }
        
        public int getCount() {
            return datas.size();
        }

        public Object getItem(int position) {
            // Returns null, so a dish is reached only through datas by position.
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
        	FoodItemHolder viewhodler = new FoodItemHolder();
        	// Each call inflates a new row and ignores convertView, so the holder is not kept
        	// between calls.
        	convertView = inflater.inflate(R.layout.of_user_food_list_item, null);
        	
            viewhodler.nameTv = (TextView)convertView.findViewById(R.id.name);
            viewhodler.numTv = (TextView)convertView.findViewById(R.id.num);
            viewhodler.priceTv = (TextView)convertView.findViewById(R.id.price);
            
            // A missing key makes getString throw, and the empty catch leaves the rest of the row
            // at its layout defaults.
            try {
            	viewhodler.nameTv.setText(datas.get(position).getString("name"));
            	viewhodler.numTv.setText(datas.get(position).getString("num"));
            	// The per-dish price is shown as stored with a ￥ prefix, so "10" becomes "￥10";
            	// num is shown beside it and is not multiplied in.
            	viewhodler.priceTv.setText("￥" + datas.get(position).getString("price"));
            } catch (Exception e) {
            }

            return convertView;
        }

        /**
         * Groups the dish row's views for the single getView call that fills them.
         */
        private final class FoodItemHolder {
        	private TextView nameTv;
        	private TextView numTv;
        	private TextView priceTv;
        }
    }
}
