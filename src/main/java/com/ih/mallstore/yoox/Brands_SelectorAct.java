/*
 * Hosts BrandsName_Fragment alone in brands_selector_container under a 品牌 header, with
 * BrandSelector set to true so the fragment runs in selector mode.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ih.mallstore.act.SMallAppFrameAct;

public class Brands_SelectorAct extends SMallAppFrameAct {
	private Fragment brandsName;
	private FragmentManager fm;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.brands_selector_act );
		_setHeaderTitle( "品牌" );
		initView();

	}

	private void initView() {
		brandsName = new BrandsName_Fragment();
		Bundle arg = new Bundle();
		arg.putBoolean( "BrandSelector", true );
		// The arguments are attached before the commit, since the fragment reads BrandSelector in
		// onCreateView.
		brandsName.setArguments( arg );

		fm = getSupportFragmentManager();

		FragmentTransaction ft = fm.beginTransaction();
		ft.replace( R.id.brands_selector_container, brandsName );
		ft.commit();
	}
}
