/*
 * Shows a CartFragment in the fragment container under a cart title. openCart runs after
 * setContentView so that the container view exists.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ih.mallstore.yoox.CartFragment;

public class SGoods_CartAAct extends SMallAppFrameAct
{
	private FragmentManager fragmentMgr;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sgoods_cart);
		initView();
		fragmentMgr = getSupportFragmentManager();

		openCart();
	}

	private Fragment mainPage = null;
	private void openCart()
	{
		FragmentTransaction ft = fragmentMgr.beginTransaction();
		mainPage = new CartFragment();
		_setHeaderTitle("购物车");
		// replace drops any fragment already in the container, so only one cart page is shown.
		ft.replace(R.id.fragment_container, mainPage);
		ft.commit();
	}

	private void initView()
	{

	}
}
