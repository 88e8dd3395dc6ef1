/*
 * Shows and edits the user's reserved profile info (phone, name, message, avatar), taken from JSON
 * passed in the jsonData argument. onCreateView creates the API client and image loader before
 * initViews, which fills the views and attaches ReservedInfoClickListener to the avatar and save
 * button. When the profile-set request returns, httpCallback copies the saved values into
 * preferences and leaves the screen with a back press. setAvatarUrl lets outside code replace the
 * avatar shown and sent.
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
import com.ih.paywallet.util.ResponseParser;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.ApiEndpoints;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ReservedInfoFragment extends BaseFragment implements HttpCallback {
	
	TextView phoneView;
	EditText nameEdit;
	EditText messageEdit;
	String phone;
	String message;
	String avatarUrl = "";
	
	ImageLoader imageLoader;
	ImageView avatarView;
	
	View.OnClickListener clickListener = new ReservedInfoClickListener(this);
	WalletApiClient walletClient;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.reserved_info_fragment, container, false);
		setTitle("预留信息");
		// walletClient and imageLoader must exist before initViews runs, because initViews
		// displays the avatar right away and the click listener calls walletClient.
		walletClient = new WalletApiClient(getActivity(), this);
	    imageLoader = ImageLoader.getInstance();
	    setTitleButtons(true, false);
	    initViews(rootView);
		return rootView;
	}

	private void initViews(View view) {
		// Requires arguments holding a jsonData string; the profile fields are read from its data
		// part. SettingsFragment supplies this as the raw get-profile response.
		String args = getArguments().getString("jsonData");
		String data = ResponseParser.getData(args);
		avatarUrl = ResponseParser.getJsonString(data, "avatar");
		
		avatarView = (ImageView)view.findViewById(R.id.avatar_image);
		avatarView.setOnClickListener(clickListener);
		imageLoader.displayImage(avatarUrl, avatarView);		
		
		phoneView = (TextView)view.findViewById(R.id.account_text);
		phone = ResponseParser.getJsonString(data, "phone");
		// A value is shown only when it is non-empty and not the literal text "null"; the same
		// rule applies to the name and message below. Otherwise the view keeps its layout default.
		if(phone.length() > 0 && !phone.equals("null")) {
			phoneView.setText(phone);
		}
		String userName = ResponseParser.getJsonString(data, "username");
		nameEdit = (EditText)view.findViewById(R.id.name_edit);
		if(userName.length() > 0 && !userName.equals("null")) {
			nameEdit.setText(userName);
		}
		
		message = ResponseParser.getJsonString(data, "message");
		messageEdit = (EditText)view.findViewById(R.id.message_edit);
		if(message.length() > 0 && !message.equals("null")) {
			messageEdit.setText(message);
		}

		view.findViewById(R.id.save_button).setOnClickListener(clickListener);
	}

	@Override
	public void httpCallback(String url, String data) {
		// Only the profile-set response is handled. The loaded phone, the current avatarUrl and
		// message, and the name text as it is now are stored, and then the activity, which must be
		// a WalletAppFrameAct, is backed out of.
		if(ApiEndpoints.USER_AUTH_SET_PROFILE.equals(url)) {
			PrefsUtil.putString(getActivity(), "phone", phone);
			PrefsUtil.putString(getActivity(), "userImageUrl", avatarUrl);
			PrefsUtil.putString(getActivity(), "UserMessage", message);
			PrefsUtil.putString(getActivity(), "username", nameEdit.getText().toString());
			WalletAppFrameAct activity = (WalletAppFrameAct)this.getActivity();
			activity.onBackPressed();
		}
	}

	/**
	 * Stores the URL for the next save and redisplays it. imageLoader and avatarView are set only
	 * in onCreateView, so this needs the view to exist already.
	 */
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
		imageLoader.displayImage(this.avatarUrl, avatarView);
	}
}
