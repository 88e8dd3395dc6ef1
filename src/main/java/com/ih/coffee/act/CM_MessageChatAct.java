/*
 * Customizes the ChatActivity chat screen by adding an app header and title, and by passing the
 * current user's name and avatar. It also handles chat events for picking a location, viewing a
 * location and viewing an image. Picking a location starts CM_TargetLocationAct for result under
 * LOCATION_REQUEST. When that screen returns OK, onActivityResult builds and sends an
 * AVIMLocationMessage. setHeaderTitle only stores the title, and onCreate reads it once after
 * super.onCreate returns.
 */
package com.ih.coffee.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avoscloud.leanchatlib.activity.ChatActivity;
import com.ih.coffee.R;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.mallstore.act.ShowWebImageActivity;

import java.util.ArrayList;
import com.ih.mallstore.util.DensityUtil;

public class CM_MessageChatAct extends ChatActivity {
	/**
	 * Request codes told apart in onActivityResult; they must stay distinct from each other.
	 */
	public static final int LOCATION_REQUEST = 100;
	public static final int QUIT_GROUP_REQUEST = 200;

	String titleName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout headerLayout = (LinearLayout) findViewById(R.id.headerLayout);

		LayoutInflater inflater = LayoutInflater.from(this);
		View myhead = inflater.inflate(R.layout.of_app_header, null);
		// 45 dp converted to pixels for the header height; -1 is MATCH_PARENT, so the header spans
		// the full width.
		int headHeight = DensityUtil.dpToPx(this, 45.0F);
		headerLayout.addView(myhead, new LinearLayout.LayoutParams(-1, headHeight));

		View titleHome = myhead.findViewById(R.id.of_back_home_imagebtn);
		titleHome.setOnClickListener(new ChatKeyboardClickListener(this));

		TextView tv = (TextView) findViewById(R.id.of_header_title_tv);
		tv.setVisibility(View.VISIBLE);
		// Only a title stored through setHeaderTitle before this point is shown; an empty or null
		// title falls back to the fixed customer-service text.
		if (this.titleName != null && this.titleName.length() > 0) {
			tv.setText(titleName);
		} else {
			tv.setText("客服");
		}

		View titleBack = myhead.findViewById(R.id.of_back_imagebtn);
		titleBack.setOnClickListener(new ChatBackClickListener(this));

		com.avoscloud.leanchatlib.model.a_2 loginUser = ((com.avoscloud.leanchatlib.model.a_2) AVUser.getCurrentUser());
		String avatar = (String) loginUser.get("avatar");
		// A missing avatar becomes an empty string, so setNameAndAvatar never receives null for
		// it.
		if (avatar == null) {
			avatar = "";
		}
		setNameAndAvatar((String) loginUser.get("username"), avatar);
	}

	@Override
	public void setHeaderTitle(String title) {
		this.titleName = title;
	}

	@Override
	protected void onResume() {
		com.avoscloud.leanchatlib.utils.h.a(this);
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored for both request codes.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case LOCATION_REQUEST:
				// 地理位置选择返回

				double lat = data.getDoubleExtra(ScreenUtils.EXTRA_LATITUDE, 0);
				// Missing coordinates default to 0. A message is sent only when an address came
				// back. For example, lat 31.2, lng 121.5 and address "X" send a location at (31.2,
				// 121.5) with text "X"; an empty address only shows a toast.
				double lng = data.getDoubleExtra(ScreenUtils.EXTRA_LONGITUDE, 0);
				String address = data.getStringExtra(ScreenUtils.EXTRA_ADDRESS);
				if (!TextUtils.isEmpty(address)) {
					AVIMLocationMessage locMsg = new AVIMLocationMessage();
					locMsg.setLocation(new AVGeoPoint(lat, lng));
					locMsg.setText(address);
					sendMessage(locMsg);
				} else {
					showToast("未能获得地理位置");
				}

				break;

			// Returning OK from the quit-group flow closes this chat as well.
			case QUIT_GROUP_REQUEST:
				finish();
				break;
			}
		}
	}

	/*
	 * 重写地理位置选择和地理位置查看处理
	 */
	public void onEvent(com.avoscloud.leanchatlib.b.f event) {
		android.content.Intent intent = new Intent(this,
				CM_TargetLocationAct.class);
		// The LocationSelection flag opens the target screen for picking; its result returns to
		// the LOCATION_REQUEST case above.
		intent.putExtra("LocationSelection", true);
		startActivityForResult(intent, LOCATION_REQUEST);
	}

	public void onEvent(com.avoscloud.leanchatlib.b.j event) {
		// Acts only when the event's field holds a location message. It then opens the same screen
		// with that message's coordinates, without the selection flag and not for result, so
		// nothing comes back.
		if (event != null && event.a != null
				&& event.a instanceof AVIMLocationMessage) {
			AVIMLocationMessage locationMsg = (AVIMLocationMessage) event.a;
			android.content.Intent intent = new Intent(this,
					CM_TargetLocationAct.class);
			intent.putExtra(ScreenUtils.EXTRA_LATITUDE, locationMsg.getLocation().getLatitude());
			intent.putExtra(ScreenUtils.EXTRA_LONGITUDE, locationMsg.getLocation()
					.getLongitude());
			startActivity(intent);
		}
	}
	
	/*
	 * 重写图片消息查看处理
	 */
	public void onEvent(com.avoscloud.leanchatlib.b.d event){
		if (event != null && event.a != null && event.a instanceof AVIMImageMessage) {
			AVIMImageMessage imageMsg = (AVIMImageMessage)event.a;
			ArrayList<String> urls = new ArrayList<String>();
			String imgPath = com.avoscloud.leanchatlib.a.q.a(imageMsg);
			// The remote file URL wins. When it is empty, the path from q.a is used, and when both
			// are empty no viewer opens. Exactly one image is passed, so position is always 0.
			if(imageMsg.getFileUrl()!=null && imageMsg.getFileUrl().length()>0){//优先从网络获取图片地址
				urls.add(imageMsg.getFileUrl());
			}else if(imgPath!=null && imgPath.length()>0){
				urls.add(imgPath);
			}else{
				return;
			}
			android.content.Intent intent = new Intent(this,
					ShowWebImageActivity.class);
			intent.putExtra("image", urls.get(0));
			intent.putExtra("pos", 0);
			startActivity(intent);
		}
		
	}

	/* 收起键盘 */
	public void KeyBoardCancle() {
		// peekDecorView returns null when the window has no decor view yet, in which case nothing
		// is hidden.
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

}
