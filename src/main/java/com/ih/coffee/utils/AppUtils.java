package com.ih.coffee.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.ih.coffee.bean.FoodBean;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.util.CommonUtils;

/**
 * App-wide helpers of the coffee screens that the mall and wallet helpers do not have.
 */
public class AppUtils {

	/**
	 * The cart total: each line's unit price, rounded to cents, times its count, as "##0.00".
	 * For example 12.5 x 2 plus 3 x 1 gives "28.00".
	 */
	public static String calculateTotalPrice(List<FoodBean> foods) {
		double total = 0;
		for (FoodBean food : foods) {
			total += CommonUtils.roundToCents(food.getPrice()) * food.getNum();
		}
		return CommonUtils.formatDecimal(total);
	}

	/** Ends the app's process. */
	public static void exitApp() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Keeps the signed-in user as the chat user: avatar, a name (用户 plus the phone when none is
	 * given) and the user code as its id.
	 */
	public static void saveCurrentUser(Context context, String avatar, String phone, String username) {
		String userCode = PrefsUtil.getUserCode(context);
		com.avoscloud.leanchatlib.model.a_2 user = AVUser.newAVUser(com.avoscloud.leanchatlib.model.a_2.class, null);
		if (avatar.length() > 0 && !avatar.equals("___no_data___")) {
			user.put("avatar", avatar);
		}
		if (username.length() == 0 || username.equals("___no_data___")) {
			username = new StringBuffer("用户").append(phone).toString();
		}
		user.put("username", username);
		user.setObjectId(userCode);
		com.avoscloud.leanchatlib.utils.c.a(userCode, user);
	}

	/**
	 * Opens a conversation between the signed-in user and the given member, keeps it in the
	 * chat rooms and shows the chat screen; context must be an Activity.
	 */
	public static void subscribeChannelWithCache(String memberId, Context context) {
		AVIMClient client = AVIMClient.getInstance(PrefsUtil.getUserCode(context));
		client.createConversation(Arrays.asList(memberId), new HashMap<String, Object>(),
				new ChatCreatedCallback(context, com.avoscloud.leanchatlib.a.c.a()));
	}

	/** The SIM state as text, for the log. */
	public static String getSimStateText(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		switch (tm.getSimState()) {
		case TelephonyManager.SIM_STATE_ABSENT:
			return "无SIM卡";
		case TelephonyManager.SIM_STATE_READY:
			return "SIM卡就绪";
		case TelephonyManager.SIM_STATE_PIN_REQUIRED:
		case TelephonyManager.SIM_STATE_PUK_REQUIRED:
		case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
			return "SIM卡已锁定";
		default:
			return "SIM卡状态未知";
		}
	}

	/** Makes a list inside a scroll view as tall as all its rows and dividers. */
	public static void setListViewHeightByContent(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
		listView.setLayoutParams(params);
	}
}
