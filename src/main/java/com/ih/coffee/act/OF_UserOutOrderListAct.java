/*
 * Shows a take-out order list built like the dine-in list but without desk numbers. onCreate loads
 * the shared order-list layout, initView attaches OutOrderListAdapter and an
 * OutOrderItemClickListener, and initData fills datas with three fixed JSONObject orders. The
 * adapter keeps no copy and reads datas by position on each call. Each row shows name, state, date
 * and price, and closed orders go to a separate state view.
 */
package com.ih.coffee.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.coffee.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 外送
 */
public class OF_UserOutOrderListAct extends OF_AppFrameAct {
	private ListView orderList;
	/**
	 * Entries hold string values under "name", "date", "state" and "price"; no "desknum" key is
	 * stored.
	 */
	List<JSONObject> datas = new ArrayList<JSONObject>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.of_user_my_order_list);
		
		// The adapter is attached before datas is filled and reads datas only when the ListView
		// calls it.
		initView();
		initData();
	}


	private void initView() {
		_setHeaderTitle("账单");
		orderList = (ListView)findViewById(R.id.my_out_list);
		orderList.setAdapter(new OutOrderListAdapter());
		// Row clicks are handled by OutOrderItemClickListener, which is given this activity.
		orderList.setOnItemClickListener(new OutOrderItemClickListener(this));
	}
	
	private void initData() {
		JSONObject obj1 = new JSONObject();
		
		// put with non-null string keys and string values does not throw here, and each object is
		// added after its try block either way.
		try {
			obj1.put("name", "奇奇火锅");
			obj1.put("date", "2014-1-12 10:00");
			obj1.put("state", "已提交");
			obj1.put("price", "100");
		} catch (Exception e) {
		}
		datas.add(obj1);
		
		JSONObject obj2 = new JSONObject();
		
		try {
			obj2.put("name", "北京饭店");
			obj2.put("date", "2014-2-12 10:00");
			obj2.put("state", "未支付");
			obj2.put("price", "100");
		} catch (Exception e) {
		}
		datas.add(obj2);
		
		JSONObject obj3 = new JSONObject();
		
		try {
			obj3.put("name", "俟江南");
			obj3.put("date", "2014-3-12 10:00");
			obj3.put("state", "已关闭");
			obj3.put("price", "100");
		} catch (Exception e) {
		}
		datas.add(obj3);
	}
	
	/**
     * 外卖适配器
     */
    private final class OutOrderListAdapter extends BaseAdapter {
        LayoutInflater inflater;

        public OutOrderListAdapter() {
            inflater = LayoutInflater.from(getApplicationContext());
        }
        
        public int getCount() {
            return datas.size();
        }

        public Object getItem(int position) {
            // Returns null, so an order is reached only through datas by position.
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
        	OutOrderItemHolder viewhodler = new OutOrderItemHolder();
        	// Same row layout as the dine-in list; desk_layout is not touched here, so it keeps
        	// the visibility set in the layout file.
        	convertView = inflater.inflate(R.layout.of_user_my_order_list_item, null);
            viewhodler.nameTv = (TextView)convertView.findViewById(R.id.name);
            viewhodler.stateTv = (TextView)convertView.findViewById(R.id.state);
            viewhodler.stateCloseTv = (TextView)convertView.findViewById(R.id.state_close);
            viewhodler.dateTv = (TextView)convertView.findViewById(R.id.date);
            viewhodler.priceTv = (TextView)convertView.findViewById(R.id.price);
            
            // A missing key makes getString throw, and the empty catch leaves the remaining views
            // at their layout defaults.
            try {
            	viewhodler.nameTv.setText(datas.get(position).getString("name"));
            	String msg = datas.get(position).getString("state");
            	// Exactly one state view is visible. obj2's "未支付" shows stateTv with stateCloseTv
            	// gone, while obj3's "已关闭" does the reverse.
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
            	// The price gets a ￥ prefix, so "100" becomes "￥100".
            	viewhodler.priceTv.setText("￥" + datas.get(position).getString("price"));
            } catch (Exception e) {
            }

            return convertView;
        }

        private final class OutOrderItemHolder {
        	private TextView nameTv;
        	private TextView stateTv;
        	private TextView stateCloseTv;
        	private TextView dateTv;
        	private TextView priceTv;
        }
    }
}
