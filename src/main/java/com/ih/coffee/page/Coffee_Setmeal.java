package com.ih.coffee.page;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.adapter.SetmealAdapter;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.utils.JsonParser;

/**
 * 套餐选择：lists the groups and dishes of the set meal in "foodBean" (details in "jsonData");
 * the confirm button returns the chosen dishes as result 4.
 */
public class Coffee_Setmeal extends OF_AppFrameAct {

	SetmealAdapter adapter;
	FoodBean setmeal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coffee_setmeal);
		_setHeaderTitle(getIntent().getStringExtra("title"));
		setmeal = (FoodBean) getIntent().getSerializableExtra("foodBean");
		RecyclerView list = (RecyclerView) findViewById(R.id.setmealList);
		list.setLayoutManager(new LinearLayoutManager(this));
		adapter = new SetmealAdapter(this, JsonParser.parseSetmeals(getIntent().getStringExtra("jsonData")));
		list.setAdapter(adapter);
		findViewById(R.id.setmealConfirm).setOnClickListener(new SetmealConfirmClickListener(this));
	}
}
