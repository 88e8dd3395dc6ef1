package com.ih.mallstore.act;

import android.os.Bundle;

import com.ih.mallstore.R;

/**
 * Landing page of a category ad: the "title" extra in the header and the goods grid of the
 * "cate_id" category.
 */
public class SAds_Act extends SMallAppFrameAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sads_act);
		_setHeaderTitle(getIntent().getStringExtra("title"));
		GridListFragment page = new GridListFragment();
		Bundle b = new Bundle();
		b.putString("cate_id", getIntent().getStringExtra("cate_id"));
		page.setArguments(b);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.ads_container, page).commit();
	}
}
