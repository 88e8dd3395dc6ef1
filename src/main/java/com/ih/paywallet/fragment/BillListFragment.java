/*
 * Lists the user's bills by tab and by category, loading them page by page, and opens a bill's
 * detail. The four tab buttons share tabClickListener: three of them reset paging and query with a
 * fixed status, while the transfer tab slides a grid of category codes in or out, and picking a
 * category queries with that code and status "4". Every list query goes through
 * handler.queryBillTab, and httpCallback either replaces the list (firstPage) or appends to it,
 * advancing page each time. Tapping a row requests its detail, and the detail response is handed
 * to a new BillDetailFragment through addPage.
 */
package com.ih.paywallet.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ih.impl.callback.HttpCallback;
import com.ih.paywallet.R;
import com.ih.paywallet.adapter.BillAdapter;
import com.ih.paywallet.adapter.MenuTxtAdapter;
import com.ih.paywallet.bean.RangeBean;
import com.ih.paywallet.bean.UserProfileBean;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.ResponseParser;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class BillListFragment extends BaseFragment implements HttpCallback {

	private Button tabShopping, tabPayment, tabTransfer, tabRecharge;
	private View tabIndicator;
	PullToRefreshListView listView;
	GridView menuGrid;

	private ImageLoader imageLoader;
	private BillAdapter adapter;
	WalletApiClient handler;
	/**
	 * menuCodes lines up index by index with menuLabels: grid position n sends menuCodes[n] as the
	 * category code.
	 */
	String[] menuLabels = { "购物", "缴费", "转账", "充值", "提现", "退款", "信用卡还款",
			"理财", "积分" };
	String[] menuCodes = { "0100", "0200", "0300", "0400", "0500", "0600",
			"0700", "0800", "0900" };
	private ArrayList<RangeBean> items = new ArrayList<RangeBean>();

	private Button activeTab = null;

	/**
	 * True while the category grid is shown; it changes only at the end of the slide animations.
	 */
	boolean indicatorVisible = false;

	/**
	 * selectedTab starts at -1 so the first selectTab call always redraws; menuHeight is the
	 * grid's height in pixels, used as the slide distance.
	 */
	private int selectedTab = -1, menuHeight = 0;

	String selectedCode = "";
	String selectedStatus = "1";

	/**
	 * firstPage tells httpCallback to replace the list rather than append to it; page is the next
	 * page number to request.
	 */
	boolean firstPage = true;
	int page = 1;
	/**
	 * Backing list for the adapter; list view position n maps to bills[n - 1].
	 */
	ArrayList<UserProfileBean> bills = new ArrayList<UserProfileBean>();

	Handler uiHandler = new Handler();
	View.OnClickListener tabClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// the transfer tab opens or closes the category menu
			if (v == tabTransfer) {
				if (indicatorVisible) {
					slideMenuUp();
				} else {
					slideMenuDown();
				}
				return;
			}
			int index;
			String status;
			// Shopping maps to tab 0 with status "1", payment to tab 1 with "2", and the remaining
			// button, recharge, to tab 3 with "3".
			if (v == tabShopping) {
				index = 0;
				status = "1";
			} else if (v == tabPayment) {
				index = 1;
				status = "2";
			} else {
				index = 3;
				status = "3";
			}
			// Tapping the tab that is already selected makes selectTab return false, so nothing
			// reloads; otherwise paging restarts at page 1 with the category code cleared.
			if (selectTab(index)) {
				selectedCode = "";
				selectedStatus = status;
				firstPage = true;
				page = 1;
				handler.queryBillTab(selectedCode, selectedStatus, page);
			}
		}
	};
	/**
	 * The row tapped last; httpCallback reads it when the detail response arrives.
	 */
	UserProfileBean selectedBill;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_bill_list, container,
				false);
		setTitle("账单列表");
		handler = new WalletApiClient(getActivity(), this);
		imageLoader = ImageLoader.getInstance();
		bindViews(v);
		// The first load is tab 0 with status "1" and page 1.
		selectTab(0);
		handler.queryBillTab(selectedCode, selectedStatus, page);
		return v;
	}

	private void bindViews(View v) {
		tabIndicator = v.findViewById(R.id.tab_indicator);
		menuGrid = (GridView) v.findViewById(R.id.menu_grid);
		tabShopping = (Button) v.findViewById(R.id.tab_shopping);
		tabShopping.setOnClickListener(tabClickListener);
		tabPayment = (Button) v.findViewById(R.id.tab_payment);
		tabPayment.setOnClickListener(tabClickListener);
		tabTransfer = (Button) v.findViewById(R.id.tab_transfer);
		tabTransfer.setOnClickListener(tabClickListener);
		tabRecharge = (Button) v.findViewById(R.id.tab_recharge);
		tabRecharge.setOnClickListener(tabClickListener);
		menuGrid.setAdapter(new MenuTxtAdapter(getActivity(), menuLabels));
		// three menu entries per row
		menuHeight = menuLabels.length / 3;
		if (menuLabels.length % 3 != 0) {
			menuHeight++;
		}
		// The whole right side is evaluated before multiplying: nine labels give 3 rows of 45dp
		// plus 1px each, so where 45dp is 90px the height is 3 * 91 = 273px.
		menuHeight *= DialogUtil.dpToPx(getActivity(), 45) + 1;

		menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// A category pick always queries from page 1 with status "4", then closes the
				// menu.
				selectedCode = menuCodes[position];
				firstPage = true;
				selectedStatus = "4";
				page = 1;
				handler.queryBillTab(selectedCode, selectedStatus, 1);

				slideMenuUp();
			}
		});

		listView = (PullToRefreshListView) v.findViewById(R.id.bill_list);
		// Only pull-up is enabled; it loads the next page.
		listView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// the list header takes position 0
				selectedBill = bills.get(position - 1);
				handler.queryBillDetail(selectedBill.getBankName(),
						selectedBill.getBirthday(), selectedBill.getHobby(),
						selectedBill.getCode());
			}
		});
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Before the first response there is no adapter, so pulling requests nothing;
				// either way the refresh indicator is cleared after one second.
				if (adapter != null) {
					firstPage = false;
					handler.queryBillTab(selectedCode, selectedStatus, page);
				}
				uiHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						listView.onRefreshComplete();
					}
				}, 1000);

			}

		});

	}

	/**
	 * Slides the grid up by menuHeight over 300ms, then hides it, clears indicatorVisible and
	 * redraws the current tab so the transfer indicator points down again.
	 */
	final void slideMenuUp() {
		TranslateAnimation anim = new TranslateAnimation(0, 0, 0, -menuHeight);
		anim.setDuration(300);
		menuGrid.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				menuGrid.clearAnimation();
				menuGrid.setVisibility(View.GONE);
				indicatorVisible = false;
				selectTab(selectedTab);
			}
		});
	}

	/**
	 * The grid is made visible when the animation starts; when it ends, the menu counts as open
	 * and the transfer tab is selected with the up indicator.
	 */
	final void slideMenuDown() {
		TranslateAnimation anim = new TranslateAnimation(0, 0, -menuHeight, 0);
		anim.setDuration(300);
		menuGrid.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				menuGrid.setVisibility(View.VISIBLE);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				menuGrid.clearAnimation();
				indicatorVisible = true;
				selectTab(2);
			}
		});
	}

	/**
	 * Restores the previous tab's normal look, then gives the new tab the selected look; returns
	 * true only when it redrew.
	 */
	private boolean selectTab(int index) {
		boolean tabChanged = false;

		// the transfer tab is redrawn even when already selected to update its indicator
		if (index != selectedTab || index == 2) {
			switch (selectedTab) {
			case 0:
				tabShopping.setBackgroundResource(R.drawable.tab_first_normal);

				tabShopping.setTextColor(getResources().getColor(
						R.color.tab_text_normal));
				break;
			case 1:
				tabPayment.setBackgroundResource(R.drawable.tab_normal);

				tabPayment.setTextColor(getResources().getColor(
						R.color.tab_text_normal));
				break;
			case 2:
				tabTransfer.setBackgroundResource(R.drawable.tab_transfer_normal);

				tabTransfer.setTextColor(getResources().getColor(
						R.color.tab_text_normal));
				// Leaving the transfer tab while the menu is open also slides the menu closed.
				if (indicatorVisible && index != 2) {
					slideMenuUp();
				}
				tabIndicator.setBackgroundResource(R.drawable.tab_indicator_normal);
				break;
			case 3:
				tabRecharge.setBackgroundResource(R.drawable.tab_normal);

				tabRecharge.setTextColor(getResources().getColor(
						R.color.tab_text_normal));
				break;
			}
			switch (index) {
			case 0:
				tabShopping.setBackgroundResource(R.drawable.tab_first_selected);
				tabShopping.setTextColor(Color.WHITE);

				break;
			case 1:
				tabPayment.setBackgroundResource(R.drawable.tab_selected);

				tabPayment.setTextColor(Color.WHITE);
				break;
			case 2:
				tabTransfer.setBackgroundResource(R.drawable.tab_transfer_selected);

				tabTransfer.setTextColor(Color.WHITE);
				if (indicatorVisible)
					tabIndicator.setBackgroundResource(R.drawable.tab_indicator_up);
				else
					tabIndicator.setBackgroundResource(R.drawable.tab_indicator_down);
				break;
			case 3:
				tabRecharge.setBackgroundResource(R.drawable.tab_selected);

				tabRecharge.setTextColor(Color.WHITE);
				break;

			}
			selectedTab = index;
			tabChanged = true;
		}

		return tabChanged;
	}

	@Override
	public void httpCallback(String api, String json) {
		if (ApiEndpoints.BOSS_BILL_GET.equals(api)) {

			// Both branches below advance page, so once page 1 has loaded it holds 2.
			int totalPage = ResponseParser.getTotalPage(json);

			if (firstPage) {
				page++;
				bills = ResponseParser.parseBills(json);
				adapter = new BillAdapter(getActivity(), bills);
				listView.setAdapter(adapter);
			} else {
				page++;
				bills.addAll(ResponseParser.parseBills(json));
				adapter.notifyDataSetChanged();

			}

			// Once page passes totalPage, pulling is switched off: with totalPage 3, the third
			// response sets page to 4, and 3 < 4 disables it.
			if (totalPage < page) {
				listView.onRefreshComplete();
				listView.setPullToRefreshEnabled(false);
			} else if (page == 2) {
				listView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);

			}

		} else if (ApiEndpoints.BOSS_BILL_GET_DETAIL.equals(api)) {

			// The detail fragment gets the raw detail JSON and the row's getBankName as billType.
			// Rows with getHobby "0100" or "0200" also pass getRemark as userName, which
			// BillDetailFragment shows as the name.
			Bundle args = new Bundle();
			args.putString("jsonData", json);
			args.putString("billType", selectedBill.getBankName());
			if (selectedBill.getHobby().equals("0200") || selectedBill.getHobby().equals("0100")) {
				args.putString("userName", selectedBill.getRemark());
			}
			addPage(new BillDetailFragment(), args);

		}

	}

}
