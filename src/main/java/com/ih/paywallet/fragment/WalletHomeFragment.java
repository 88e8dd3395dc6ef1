/*
 * Builds the wallet home screen. onCreateView sets the title, takes callBack from the host
 * MyWallet_RegisterOnlineAct, creates a WalletApiClient that reports back to this fragment, and
 * builds the views. The fixed top buttons share HeaderClickListener, and the menu grid, four items
 * per row, uses MenuClickListener. onResume refreshes the login display and the offline-password
 * flag from preferences, which the listeners read on click. httpCallback receives WalletApiClient
 * responses: the balance goes to callBack as a message, and deposit channels or recent transfers
 * open an activity with the raw JSON.
 */
package com.ih.paywallet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.impl.callback.HttpCallback;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.act.MyWallet_ChargeSelector;
import com.ih.paywallet.act.MyWallet_RegisterOnlineAct;
import com.ih.paywallet.act.Pay_Transfer;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.bean.RangeBean;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletHomeFragment extends BaseFragment implements HttpCallback{

	private ImageView avatarView;
	private TextView nameView;
	private View loginView;
	private TextView messageView;
	LinearLayout gridLayout;
	private ImageLoader imageLoader;
	/**
	 * iconIds and labelIds are parallel, so index i of each describes one menu item. initItems
	 * loops over labelIds, so iconIds must be at least as long.
	 */
	private int[] iconIds = { R.drawable.ic_menu_first, R.drawable.ic_member_cards, R.drawable.ic_coupons,
							  R.drawable.ic_menu_fourth, R.drawable.ic_orders, R.drawable.ic_help_pay,
							  R.drawable.ic_phone_recharge, R.drawable.ic_menu_eighth };

	private int[] labelIds = { R.string.menu_first, R.string.menu_member_cards, R.string.menu_coupons,
							   R.string.menu_fourth, R.string.menu_orders, R.string.menu_help_pay,
							   R.string.menu_phone_recharge, R.string.menu_eighth };

	private ArrayList<RangeBean> items = new ArrayList<RangeBean>();
	/**
	 * callBack is set only when an activity is attached, and that activity must be a
	 * MyWallet_RegisterOnlineAct or the cast in initCallbacks throws.
	 */
	MyWallet_RegisterOnlineAct.RegisterCallback callBack;
	WalletApiClient payHandler;

    /**
     * Recomputed on every onResume and read by HeaderClickListener when offline pay is tapped.
     */
    boolean hasOfflinePassword = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.wallet_home, container, false);
		setTitle("我的钱包");
		imageLoader = ImageLoader.getInstance();
		
		initCallbacks();
		initItems();
		initViews(root);
		((WalletAppFrameAct) getActivity())._setRightHomeMenu();

		return root;
	}


	private void initCallbacks() {
		MyWallet_RegisterOnlineAct activity = (MyWallet_RegisterOnlineAct) getActivity();
		if (activity != null) {
			callBack = activity.getCallBack();
		}
		// Passing this fragment as the callback makes every payHandler response arrive in
		// httpCallback.
		payHandler = new WalletApiClient(getActivity(), this);

	}

	// ----------------------------------------------------------------------
	// INITIALIZATION METHODS
	// ----------------------------------------------------------------------


	private void initItems() {
		for (int index = 0; index < labelIds.length; index++) {
			RangeBean info = new RangeBean();
			// RangeBean is reused as a pair: maxValue holds the drawable id and minValue holds the
			// label string id.
			info.setMaxValue(iconIds[index]);
			info.setMinValue(labelIds[index]);
			items.add(info);
		}
	}

	@SuppressWarnings("deprecation")
	private void initViews(View root) {

		avatarView = (ImageView) root.findViewById(R.id.user_avatar);
		nameView = (TextView) root.findViewById(R.id.user_name);
		loginView =  root.findViewById(R.id.login_area);
		messageView = (TextView) root.findViewById(R.id.user_message);

		root.findViewById(R.id.wallet_info_btn).setOnClickListener(topClickListener);
		root.findViewById(R.id.transaction_query_btn).setOnClickListener(topClickListener);
		root.findViewById(R.id.offline_pay_btn).setOnClickListener(topClickListener);
		root.findViewById(R.id.balance_btn).setOnClickListener(topClickListener);
		root.findViewById(R.id.first_page_btn).setOnClickListener(topClickListener);
		root.findViewById(R.id.coming_soon_btn).setOnClickListener(topClickListener);

		LayoutInflater mInflater = LayoutInflater.from(getActivity());
		gridLayout = (LinearLayout) root.findViewById(R.id.menu_grid);
		// A value of -1 is MATCH_PARENT. Rows span the full width at 80dp high, and each item
		// fills its row share with weight 1, so cells are equal.
		int containerWidth = -1 ;
		LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(containerWidth, DialogUtil.dpToPx(getActivity(), 80));
		LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(-1, -1);
		itemParams.weight=1.0f;

		LinearLayout container = null;

		for (int index = 0; index < items.size(); index++) {
			// A new row starts at every fourth index. For 8 items, rows begin at indexes 0 and 4.
			if (index % 4 ==0) {
				container = new LinearLayout(getActivity());
				container.setOrientation(LinearLayout.HORIZONTAL);// 準備一圍列，準備加入四個單位
				container.setGravity(Gravity.CENTER);
				gridLayout.addView(container, containerParams);// 新增一個Container
			}
			View itemView = mInflater.inflate(R.layout.wallet_menu_item, null);
			TextView textView = (TextView) itemView.findViewById(R.id.menu_item_text);
			textView.setText(items.get(index).getMinValue());
			ImageView icon = (ImageView) itemView.findViewById(R.id.menu_item_icon);
			icon.setImageResource(items.get(index).getMaxValue());

			itemView.setBackgroundResource(R.drawable.menu_item_bg);
			// The tag is the label string id, which MenuClickListener compares against its known
			// menu entries.
			itemView.setTag(items.get(index).getMinValue());
			itemView.setOnClickListener(itemClickListener);
			container.addView(itemView, itemParams);
		}

		// Blank weighted views pad a partial last row so its cells keep the same width. With 6
		// items, the remainder is 2 and 2 blanks are added. With 8 items, the remainder is 0, the
		// count is 4, and nothing is added.
		int lastRowItemCount = items.size() % 4;
		int needToComplefill = 4 - lastRowItemCount;
		if (needToComplefill != 4) {
			for (int index = 0; index < needToComplefill; index++) {
				View	transparentView= new View(getActivity());
				container.addView(transparentView, itemParams);
			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();

        String passwordString = PrefsUtil.getString(getActivity(), "offline_password");
        // A password counts only if it is longer than five characters and is not "___no_data___",
        // the marker this code treats as no stored value.
        if(passwordString.length()>5 && passwordString.equals("___no_data___") == false){
            hasOfflinePassword = true;
        }
        else{
            hasOfflinePassword = false;
        }

		String userName = PrefsUtil.getString(getActivity(), "username");
		String userImage = PrefsUtil.getString(getActivity(), "userImageUrl");
		String userMessage = PrefsUtil.getString(getActivity(), "UserMessage");
		String token = PrefsUtil.getToken(getActivity());
		// When no username is stored, or it is empty, the stored phone number is shown instead.
		if(userName.equals("___no_data___")||userName.length()==0){
			userName=PrefsUtil.getString(getActivity(), "phone");
		}
		// The logged-out view is shown when the name, after the phone fallback, or the token is
		// the marker. Only this branch attaches the login-area click handler.
		if (userName.equals("___no_data___")||token.equals("___no_data___")) {
			nameView.setText("点击登录");
			nameView.setTextSize(18);
			loginView.setOnClickListener(topClickListener);
			messageView.setVisibility(View.GONE);
		} else {
			nameView.setText(userName);
			nameView.setTextSize(18);
			messageView.setText(userMessage);
			messageView.setVisibility(View.VISIBLE);
			// The avatar is loaded only when an image URL is stored. Otherwise the view keeps
			// whatever image it already has.
			if (!userImage.equals("___no_data___")) {
				imageLoader.displayImage(userImage, avatarView);
			}
		}
	}

	/**
	 * Dispatches on apiName, and responses for any other API are ignored.
	 */
	@Override
	public void httpCallback(String apiName, String jsonString) {
		// If parsing fails, no balance is passed on. callBack
		// must be set.
		if(ApiEndpoints.CARDCENTER_CARD_GET_BALANCE.equals(apiName)){
			JSONObject jsonObj;
			String balanceStr = "";
			try {
				jsonObj = new JSONObject(jsonString);
				JSONObject data = jsonObj.getJSONObject("data");
				balanceStr = data.getString("available_balance");
			} catch (JSONException e) {
				e.printStackTrace();
				return;
			}
			callBack.onMessage("您的账户余额为: ￥" + CommonUtils.formatCents(balanceStr));
		}
		else if(ApiEndpoints.BOSS_INFO_GET_DEPOSIT_CHANNELS.equals(apiName)){
			// The response is not parsed here. The raw JSON string is handed to the next activity
			// under "jsonData".
			Intent intent = new Intent(getActivity(), MyWallet_ChargeSelector.class);
			intent.putExtra("jsonData",jsonString);
			startActivity(intent);
		}
		else if(ApiEndpoints.BOSS_BILL_GET_RECENT_TRANSFERS.equals(apiName)){
			Intent intent = new Intent(getActivity(), Pay_Transfer.class);
			intent.putExtra("jsonData",jsonString);
			startActivity(intent);
		}
	}

	/** 所处层面高的按钮事件处理. */
	View.OnClickListener topClickListener = new HeaderClickListener(this);
	/**
	 * Both listeners are created during field initialization, before onCreateView, so they exist
	 * when initViews attaches them. They hold this fragment and read its fields, such as
	 * payHandler, callBack and hasOfflinePassword, when a click happens.
	 */
	View.OnClickListener itemClickListener = new MenuClickListener(this);


}
