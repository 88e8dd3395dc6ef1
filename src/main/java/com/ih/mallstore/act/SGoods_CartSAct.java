/*
 * Loads the saved cart and recent lists into the MallData statics, then shows a MeFragment in the
 * container. The header depends on the launch extras: with no extras it sets a title, three app
 * key values each select a header background, and any other key sets a title. On destroy the same
 * statics are written back under the same "StoreMallData" key.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.bean.SaveData;
import com.ih.mallstore.util.DataStorage;

public class SGoods_CartSAct extends SMallAppFrameAct
{
	private FragmentManager fragmentMgr;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sgoods_cart);
		initView();
		// Restores the statics before the fragment is created and committed.
		getMallData("StoreMallData");
		fragmentMgr = getSupportFragmentManager();

		openCart();
	}

	private Fragment mainPage = null;
	private void openCart()
	{
		FragmentTransaction ft = fragmentMgr.beginTransaction();
		mainPage = new MeFragment();
		Bundle bundle = getIntent().getExtras();
		String appKey = "";

		if(bundle == null)
		{
			_setHeaderTitle("我的商城");
		}
		else
		{
			if(bundle.containsKey("appKey"))
			{
				appKey = bundle.getString("appKey");
			}

			// Comparing from the constant side stays false even if the bundle held a null
			// "appKey".
			if ("600020".equals(appKey))
			{
				_setHeaderBackgroundResource( R.drawable.header_bg_600020);
			}
			else if ("600043".equals(appKey))
			{
				_setHeaderBackgroundResource( R.drawable.header_bg_600043);
			}
			else if ("600016".equals(appKey))
			{
				_setHeaderBackgroundResource(R.drawable.header_bg_600016);
			}
			else
			{
				_setHeaderTitle("我");
			}
		}

		ft.replace(R.id.fragment_container, mainPage);
		ft.commit();
	}

	private void initView()
	{

	}

	@Override
	protected void onDestroy()
	{
		// Saves before super.onDestroy so that cart changes made on this screen persist.
		saveCartData();
		super.onDestroy();
	}

	private void saveCartData()
	{
		SaveData data = new SaveData();
		data.setCart(MallData.cart);
		data.setRecent(MallData.recent);
		DataStorage.saveObject(data, "StoreMallData",this);
	}
	private void getMallData(String name)
	{
		SaveData saveData = DataStorage.loadObject(
				name, this);
		MallData.cart = saveData.getCart();
		MallData.recent = saveData.getRecent();
	}
}
