/*
 * Account menu fragment. onCreateView wires each menu button to one MenuClickListener and shows or
 * hides some buttons based on the stored app_key and an onlyOrders argument. It then calls
 * startTask to create the MallStoreRequest used for the points lookup. Phone, hint and
 * recently-viewed open at once. Every other entry first passes AppUtils.launchSetupIfNeeded and
 * then starts an activity for result, except user points, which requests data and lets
 * UserPointHandler open the points screen.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.AppUtils;
import com.ih.paywallet.act.Center_ModifyPsw;

public class MeFragment extends MallBaseFragment {

	/**
	 * Set by startTask; the user-point button uses it, so startTask must have run before that
	 * click.
	 */
	com.ih.mallstore.handler.MallStoreRequest handler;
	
	public void startTask() {
		handler = new MallStoreRequest(getActivity(), new UserPointHandler(this, getActivity()));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// One listener instance serves every button and tells them apart by view id.
		MenuClickListener clickListener = new MenuClickListener();
		
		View view = inflater.inflate(R.layout.fragment_me, container, false);
		
		View waitPayButton = view.findViewById(R.id.wait_pay_btn);
		waitPayButton.setOnClickListener(clickListener);
	
		View waitRecvButton = view.findViewById(R.id.wait_receive_btn);
		waitRecvButton.setOnClickListener(clickListener);
		
		View rjButton = view.findViewById(R.id.rejected_orders_btn);
		rjButton.setOnClickListener(clickListener);
		
		View allOrdersButton = view.findViewById(R.id.all_orders_btn);
		allOrdersButton.setOnClickListener(clickListener);
		view.findViewById(R.id.user_point_btn).setOnClickListener(clickListener);
		
		//查看和客服的联系方式
		View btnCallPhone = view.findViewById(R.id.call_phone_btn);
		btnCallPhone.setOnClickListener(clickListener);
		
		View favoriteButton = view.findViewById(R.id.favorite_btn);
		favoriteButton.setOnClickListener(clickListener);
		
		/**
		 * 指定应用可以修改密码
		 */
		String appkey = PrefsUtil.getString(getActivity(), "app_key");
		// The password button is made visible and clickable only for this app key; for others it
		// keeps its layout default and has no listener.
		if(appkey.equals("610108")){
			View modifyPassword = view.findViewById(R.id.modify_password_btn);
			modifyPassword.setVisibility(View.VISIBLE);
			modifyPassword.setOnClickListener(clickListener);
		}
		
		View mailAddrButton = view.findViewById(R.id.recently_viewed_btn);
		mailAddrButton.setOnClickListener(clickListener);
		
		
		View invoiceButton = view.findViewById(R.id.mailing_address_btn);
		invoiceButton.setOnClickListener(clickListener);
		
		View salesReturnsButton = view.findViewById(R.id.invoice_btn);
		salesReturnsButton.setOnClickListener(clickListener);
		
		View hotQuestionsButton = view.findViewById(R.id.hint_btn);
		hotQuestionsButton.setOnClickListener(clickListener);
		String hintAppKey = PrefsUtil.getString(getActivity(), "app_key");
		// The hint button is made visible only for this app key.
		if(hintAppKey.equals("600043")){
			hotQuestionsButton.setVisibility(View.VISIBLE);
		}
		
		String app_key = PrefsUtil.getString(getActivity(), "app_key");
		// Under this app key the button with id mailing_address_btn is hidden.
		if(app_key.equals("600025")){
			invoiceButton.setVisibility(View.GONE);
		}
			
		// An onlyOrders argument hides the favorites and recently-viewed entries.
		if(getArguments() != null && getArguments().containsKey("onlyOrders")) {
			view.findViewById(R.id.favorite_btn).setVisibility(View.GONE);
			view.findViewById(R.id.recently_viewed_btn).setVisibility(View.GONE);
		}
		
		setTouchListener(view);
		
		// startTask runs before the view is returned, so the handler exists by the time any button
		// can be tapped.
		this.startTask();
		
		return view;
	}
	
	
	
	
	//查看和客服的联系方式
	private class MenuClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			
				int rid = v.getId();
				
				// These three entries skip the login check below.
				if (rid == R.id.call_phone_btn)
				{
					Intent intent_Phone = new Intent(Intent.ACTION_VIEW,Uri.parse("tel:" + "4001234567"));
					 startActivity(intent_Phone);
				}
				else if (rid == R.id.hint_btn)
				{
					Intent intent_Phone = new Intent(getActivity(),SC_HintAct.class);
					 startActivity(intent_Phone);
				}
				else if (rid == R.id.recently_viewed_btn)
				{
					Intent intent_Phone = new Intent(getActivity(),SC_RecentlyViewedAct.class);
					 startActivity(intent_Phone);
				}
				
				else
				{
					// 必须要登录
					if (!AppUtils.launchSetupIfNeeded(getActivity()))
					{
						// A false result from launchSetupIfNeeded ends the click with no
						// navigation.
						return;
					}
					
					Intent intent = new Intent();
					
					if (rid == R.id.wait_pay_btn)
					{
						intent.setClass(getActivity(),SC_PayMentOrdersAct.class);
						// OrderType values used here: 3 for wait-pay, 2 for wait-receive (plus
						// center), and 0 for wait-ship, all orders and rejected orders.
						intent.putExtra("OrderType", 3);
					}
					else if (rid == R.id.wait_receive_btn)
					{
						intent.setClass(getActivity(),SC_PayMentOrdersAct.class);
						intent.putExtra("OrderType", 2);
						intent.putExtra("center", true);
					}
					else if (rid == R.id.wait_ship_btn)
					{
						intent.setClass(getActivity(),SC_PayMentOrdersAct.class);
						intent.putExtra("OrderType", 0);
					}
					else if (rid == R.id.favorite_btn)
					{
						intent.setClass(getActivity(),SC_MyFavoriteAct.class);
					}
					else if (rid == R.id.mailing_address_btn)
					{
						intent.setClass(getActivity(),SC_MailingAddressAct.class);
					}
					else if (rid == R.id.invoice_btn)
					{
						intent.setClass(getActivity(),SC_InvoiceAct.class);
					}
					else if(rid == R.id.user_point_btn){
						// The points screen is not opened here: the response reaches
						// UserPointHandler, which starts it, and the return skips
						// startActivityForResult.
						handler.loadUserPoints();
						return;
					}
					else if (rid == R.id.all_orders_btn)
					{
						intent.setClass(getActivity(),SC_PayMentOrdersAct.class);
						intent.putExtra("OrderType", 0);
					}
					//查看退款
					else if(rid == R.id.rejected_orders_btn){
						intent.setClass(getActivity(),SC_GoodsRejectedOrder.class);
						intent.putExtra("OrderType", 0);
					}
					// 修改密码
					else if (rid == R.id.modify_password_btn)
					{
						intent.setClass(getActivity(),Center_ModifyPsw.class);
						intent.putExtra("userpassword", true);
					}
					// Every destination starts with request code 0 through the hosting activity,
					// so the result goes to the activity's onActivityResult, not this fragment's.
					getActivity().startActivityForResult(intent, 0);
				}
			}
		}
}
