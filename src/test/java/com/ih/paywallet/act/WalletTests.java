package com.ih.paywallet.act;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** What the wallet tests share: a logged-in user whose app is in the foreground, the pattern pad, the pay channels. */
final class WalletTests {
	/** Logs u1001 in with the wallet flag given, the app's screen on top (error messages show only then). */
	static void loginWith(String isOpenPaycard) throws Exception {
		TestApp.startServer();
		TestApp.login("u1001");
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "is_open_paycard", isOpenPaycard);
		TestApp.foreground();
	}

	/** The wallet screen as coffee opens it. */
	static MyWallet_RegisterOnlineAct openWallet() {
		return TestApp.launch(MyWallet_RegisterOnlineAct.class,
				new Intent(RuntimeEnvironment.getApplication(), MyWallet_RegisterOnlineAct.class));
	}

	/** u1001's wallet as the server keeps it. */
	static JSONObject serverWallet() {
		return TestApp.server.data.optJSONObject("wallet_accounts").optJSONObject("u1001");
	}

	static void enterPayPassword(MyWallet_RegisterOnlineAct act, String password) {
		TestApp.waitFor(() -> act.findViewById(R.id.submitPasswordBtn) != null);
		((EditText) act.findViewById(R.id.payPasswordEt)).setText(password);
		act.findViewById(R.id.submitPasswordBtn).performClick();
	}

	/** Drags a finger over the pattern pad's points (0 to 8, row by row). */
	static void draw(View pad, int... points) {
		float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
		for (int i = 0; i < points.length; i++) {
			float x = (pad.getWidth() - cell * 3) / 2 + cell * (points[i] % 3 + 0.5f);
			float y = (pad.getHeight() - cell * 3) / 2 + cell * (points[i] / 3 + 0.5f);
			TestApp.touch(pad, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
			if (i == points.length - 1) {
				TestApp.touch(pad, MotionEvent.ACTION_UP, x, y);
			}
		}
	}

	/** Taps the pay screen's row of the channel. */
	static void choose(LinearLayout rows, String channel) {
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (((TextView) rows.getChildAt(i).findViewById(R.id.channel_title)).getText().toString().equals(channel)) {
				rows.getChildAt(i).performClick();
				return;
			}
		}
		throw new AssertionError("no channel " + channel);
	}

	/** u1001's one coffee order on the server (as OrderMethods keeps it), unpaid, of the amount in yuan. */
	static void order(String orderSn, String amount) throws Exception {
		TestApp.server.data.put("ordering_orders", new JSONArray().put(new JSONObject().put("order_sn", orderSn).put("usercode", "u1001")
				.put("merchant_id", "m1").put("status", "0").put("amount", amount).put("total_price", amount)));
	}
}
