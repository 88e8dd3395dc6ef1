/*
 * Settings screen that loads the cached profile (username, phone, avatar URL, message) from
 * preferences, attaches one SettingsClickListener to every row, and lets the user edit name and
 * message. initViews hides the password rows for one app key and shows the phone when no name is
 * stored. httpCallback handles two replies: a profile fetch opens ReservedInfoFragment with the
 * raw response as jsonData, and a profile save writes the sent values back to preferences and
 * shows a toast. SettingsUploadCallback uses setAvatarUrl to supply a new avatar.
 */
package com.ih.paywallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.impl.callback.HttpCallback;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SettingsFragment extends BaseFragment implements HttpCallback {
	
	/**
	 * One listener serves every clickable view and tells them apart by view id.
	 */
	View.OnClickListener clickListener = new SettingsClickListener(this);
	TextView nameView;
	EditText nameEdit;
	EditText messageEdit;
	String phone;
	String userMessage;
	/**
	 * Replaced from preferences in initViews and by setAvatarUrl; the value held when save is
	 * pressed is sent and later stored.
	 */
	String avatarUrl = "";
	
	ImageView avatarView;
	
	WalletApiClient walletClient;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.settings_fragment, container, false);
		setTitle("设置");
		// Created before initViews so the save button's listener has a client to call.
		walletClient = new WalletApiClient(getActivity(), this);
		setTitleButtons(true, false);
		initViews(rootView);
		return rootView;
	}

	private void initViews(View view) {
		View modifyLoginPassword = view.findViewById(R.id.modify_login_password);
		modifyLoginPassword.setOnClickListener(clickListener);
		View modifyPayPassword = view.findViewById(R.id.modify_pay_password);
		modifyPayPassword.setOnClickListener(clickListener);
		View findPayPassword = view.findViewById(R.id.find_pay_password);
		findPayPassword.setOnClickListener(clickListener);
		View resetOfflinePassword = view.findViewById(R.id.reset_offline_password);
		resetOfflinePassword.setOnClickListener(clickListener);

		String appkey = PrefsUtil.getString(getActivity(), "app_key");
		// This app key shows a reduced settings screen without the password entries
	    if (appkey.equals("610163")){
	    	view.findViewById(R.id.alt_settings_layout).setVisibility(View.VISIBLE);
	    	modifyLoginPassword.setVisibility(View.GONE);
	    	modifyPayPassword.setVisibility(View.GONE);
	    	findPayPassword.setVisibility(View.GONE);
	    	resetOfflinePassword.setVisibility(View.GONE);
	    	view.findViewById(R.id.wallet_settings_section).setVisibility(View.GONE);
	    }
	    String name = PrefsUtil.getString(getActivity(), "username");
	    // phone is only read here, never edited; it is kept so the save reply can write it back
	    // unchanged.
	    phone = PrefsUtil.getString(getActivity(), "phone");
	    avatarUrl = PrefsUtil.getString(getActivity(), "userImageUrl");
	    userMessage = PrefsUtil.getString(getActivity(), "UserMessage");
	    
	    avatarView = (ImageView)view.findViewById(R.id.avatar_image);
	    avatarView.setOnClickListener(clickListener);
	    // The loader is initialized right before getInstance, here and in setAvatarUrl, so
	    // displaying does not rely on other code having done it.
	    CommonUtils.initImageLoader(getActivity());
		ImageLoader imageLoader = ImageLoader.getInstance();
	    imageLoader.displayImage(avatarUrl, avatarView);
	    
	    nameView = (TextView)view.findViewById(R.id.account_text);
	    // The header prefers the stored username. When the name is empty or the text "null", the
	    // phone is shown instead.
	    if(name.length() > 0 && !name.equals("null")) {
	    	nameView.setText(name);
	    } else {
	    	nameView.setText(phone);
	    }
	    
	    nameEdit = (EditText)view.findViewById(R.id.name_edit);
	    // In that case the edit stays empty, so the user must type a name before saving.
	    if(name.length() > 0 && !name.equals("null")) {
	    	nameEdit.setText(name);
	    }
	    
	    messageEdit = (EditText)view.findViewById(R.id.message_edit);
	    if(userMessage.length() > 0 && !userMessage.equals("null")) {
	    	messageEdit.setText(userMessage);
	    }
	    
	    view.findViewById(R.id.save_button).setOnClickListener(clickListener);
	}

	@Override
	public void httpCallback(String url, String data) {
		// The get-profile response is passed unparsed; ReservedInfoFragment reads its data part
		// itself.
		if(ApiEndpoints.USER_AUTH_GET_PROFILE.equals(url)) {
			Bundle args = new Bundle();
			args.putString("jsonData", data);
			ReservedInfoFragment nextFragment = new ReservedInfoFragment();
			goToFragment(nextFragment, args);
		} else if(ApiEndpoints.USER_AUTH_SET_PROFILE.equals(url)) {
			// The save reply can arrive after the fragment has lost a live activity. It stops
			// there, because the preference writes and toast need that activity.
			if(this.getActivity() == null || this.getActivity().isFinishing()) {
				return;
			}
			// Message and avatar come from the fields set when save was pressed, while the name is
			// read from the edit when the reply arrives.
			PrefsUtil.putString(getActivity(), "phone", phone);
			PrefsUtil.putString(getActivity(), "userImageUrl", avatarUrl);
			PrefsUtil.putString(getActivity(), "UserMessage", userMessage);
			PrefsUtil.putString(getActivity(), "username", nameEdit.getText().toString());
			DialogUtil.showToast(getActivity(), "修改成功");
		}
	}

	/**
	 * Updates only the field and the image; nothing is sent until the save button is pressed.
	 */
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
		CommonUtils.initImageLoader(getActivity());
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.displayImage(this.avatarUrl, avatarView);
	}
}
