package com.ih.mallstore.act;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ih.mallstore.R;
import com.ih.mallstore.bean.AgencyAddressBean;
import com.ih.mallstore.util.MallJsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Collection point picker: lists the points of the "jsonData" extra; a tap returns the point
 * and the clear button returns none, both with result code 86.
 */
public class PickListSelectAct extends SMallAppFrameAct {
	List<AgencyAddressBean> datas;
	AgencyAddressBean selectedAgency;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pick_list_select);
		_setHeaderTitle("选择自提点");
		datas = MallJsonParser.parseAgencyAddresses(getIntent().getStringExtra("jsonData"));
		List<String> names = new ArrayList<String>();
		for (AgencyAddressBean agency : datas) {
			names.add(agency.getAddress());
		}
		ListView list = (ListView) findViewById(R.id.pick_list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new PickListItemClickListener(this));
		findViewById(R.id.pick_clear).setOnClickListener(new PickListClearClickListener(this));
	}
}
