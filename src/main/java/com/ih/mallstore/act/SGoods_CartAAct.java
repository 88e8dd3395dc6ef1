package com.ih.mallstore.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ih.mallstore.AppResources;
import com.ih.mallstore.yoox.CartFragment;

/**
 * Shows CartFragment in fragment_container under the cart title.
 */
public class SGoods_CartAAct extends SMallAppFrameAct
{
	private FragmentManager fragmentMgr;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutRes.sgoods_cart);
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
		ft.replace(AppResources.IdRes.fragment_container, mainPage);
		ft.commit();
	}

	private void initView()
	{

	}
}
