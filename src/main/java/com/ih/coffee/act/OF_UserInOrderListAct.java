/*
 * Shows a dine-in order list. onCreate loads the list layout, initView attaches InOrderListAdapter
 * and an item-click listener to the ListView, and initData fills the shared datas list with three
 * fixed JSONObject orders. The adapter keeps no copy and reads datas by position on each call, so
 * the list shows whatever datas holds when the ListView asks. Each row shows name, state, date,
 * price and desk number, and closed orders go to a separate state view.
 */
package com.ih.coffee.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.coffee.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 堂食
 */
public class OF_UserInOrderListAct extends OF_AppFrameAct {
	private ListView orderList;
	/**
	 * Each entry is a JSONObject with string values under "name", "date", "state", "price" and
	 * "desknum", and getView reads all five by these keys.
	 */
	private List<JSONObject> datas = new ArrayList<JSONObject>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_user_my_order_list);
		
		// initView attaches the adapter before initData fills datas; the adapter reads datas only
		// when the ListView calls it.
		initView();
		initData();
	}

	private void initView() {
		_setHeaderTitle("账单");
		orderList = (ListView)findViewById(R.id.my_out_list);
		orderList.setAdapter(new InOrderListAdapter());
		// Row clicks are handled by OrderListItemClickListener, which is given this activity.
		orderList.setOnItemClickListener(new OrderListItemClickListener(this));
	}
	
	private void initData() {
		JSONObject obj1 = new JSONObject();
		
		// put with non-null string keys and string values does not throw here, and each object is
		// added to datas after its try block either way.
		try {
			obj1.put("name", "奇奇火锅");
			obj1.put("date", "2014-1-12 10:00");
			obj1.put("state", "已提交");
			obj1.put("price", "100");
			obj1.put("desknum", "10");
		} catch (Exception e) {
		}
		datas.add(obj1);
		
		JSONObject obj2 = new JSONObject();
		
		try {
			obj2.put("name", "北京饭店");
			obj2.put("date", "2014-2-12 10:00");
			obj2.put("state", "未支付");
			obj2.put("price", "100");
			obj2.put("desknum", "12");
		} catch (Exception e) {
		}
		datas.add(obj2);
		
		JSONObject obj3 = new JSONObject();
		
		try {
			obj3.put("name", "俟江南");
			obj3.put("date", "2014-3-12 10:00");
			obj3.put("state", "已关闭");
			obj3.put("price", "100");
			obj3.put("desknum", "14");
		} catch (Exception e) {
		}
		datas.add(obj3);
	}

	/**
     * 堂食适配器
     */
    private final class InOrderListAdapter extends BaseAdapter {
        LayoutInflater inflater;

        public InOrderListAdapter() {
            inflater = LayoutInflater.from(getApplicationContext());
        }
        
        public int getCount() {
            return datas.size();
        }

        public Object getItem(int position) {
            // Returns null, so a row's data is reached only through datas by position.
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
        	// Each call inflates a new row and ignores convertView, so the holder lives only for
        	// this call and is never stored as a view tag.
        	InOrderItemHolder viewhodler = new InOrderItemHolder();
        	convertView = inflater.inflate(R.layout.of_user_my_order_list_item, null);
        	
        	viewhodler.deskLayout = (LinearLayout)convertView.findViewById(R.id.desk_layout);
        	// The take-out list in OF_UserOutOrderListAct uses the same row layout but never
        	// touches desk_layout; only this list makes it visible and fills the desk number.
        	viewhodler.deskLayout.setVisibility(View.VISIBLE);
        	viewhodler.deskNumTv = (TextView)convertView.findViewById(R.id.deskNum);
            viewhodler.nameTv = (TextView)convertView.findViewById(R.id.name);
            viewhodler.stateTv = (TextView)convertView.findViewById(R.id.state);
            viewhodler.stateCloseTv = (TextView)convertView.findViewById(R.id.state_close);
            viewhodler.dateTv = (TextView)convertView.findViewById(R.id.date);
            viewhodler.priceTv = (TextView)convertView.findViewById(R.id.price);
            
            // A missing key makes getString throw JSONException, and the empty catch then stops
            // filling, so the remaining views keep their layout defaults.
            try {
            	viewhodler.nameTv.setText(datas.get(position).getString("name"));
            	String msg = datas.get(position).getString("state");
            	// Exactly one of the two state views is visible. "已关闭" goes to state_close, so
            	// obj3 shows in stateCloseTv with stateTv gone, while "已提交" and "未支付" go to
            	// stateTv.
            	if(msg.equals("已关闭")) {
            		viewhodler.stateCloseTv.setVisibility(View.VISIBLE);
            		viewhodler.stateCloseTv.setText(msg);
            		viewhodler.stateTv.setVisibility(View.GONE);
            	} else {
            		viewhodler.stateTv.setVisibility(View.VISIBLE);
            		viewhodler.stateTv.setText(msg);
            		viewhodler.stateCloseTv.setVisibility(View.GONE);
            	}
            	viewhodler.dateTv.setText(datas.get(position).getString("date"));
            	// The price gets a yuan sign in front, so "100" is shown as "￥100".
            	viewhodler.priceTv.setText("￥" + datas.get(position).getString("price"));
            	viewhodler.deskNumTv.setText("" + datas.get(position).getString("desknum"));
            } catch (Exception e) {
            }

            return convertView;
        }

        /**
         * Groups the row's views for the single getView call that fills them.
         */
        private final class InOrderItemHolder {
        	private TextView nameTv;
        	private TextView stateTv;
        	private TextView stateCloseTv;
        	private TextView dateTv;
        	private TextView priceTv;
        	private TextView deskNumTv;
        	private LinearLayout deskLayout;
        }
    }
}
