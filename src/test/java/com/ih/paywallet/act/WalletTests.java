package com.ih.paywallet.act;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.coffee.scene.CoffeeMain;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** What the wallet tests share: a logged-in user whose app is in the foreground, the pattern pad, the pay channels. */
public final class WalletTests {
	/** Logs u1001 in with the wallet flag given, the app's screen on top (error messages show only then). */
	public static void loginWith(String isOpenPaycard) throws Exception {
		TestApp.startServer();
		TestApp.login("u1001");
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "is_open_paycard", isOpenPaycard);
		TestApp.foreground();
	}

	/** The main screen the start goes on to, once it has logged back in with the stored token. */
	public static CoffeeMain main() {
		TestApp.startApp(true);
		CoffeeMain main = TestApp.launch(CoffeeMain.class, TestApp.waitForStarted());
		TestApp.waitFor(() -> !PrefsUtil.getUserInfo(main).equals("___no_data___"));
		return main;
	}

	/** The wallet as the main screen's slide menu opens it (我的钱包). */
	public static MyWallet_RegisterOnlineAct openWallet() {
		main().findViewById(com.ih.coffee.R.id.vip_relat).performClick();
		return TestApp.launch(MyWallet_RegisterOnlineAct.class, TestApp.waitForStarted());
	}

	/** The wallet home, shown. */
	public static MyWallet_RegisterOnlineAct walletHome() {
		MyWallet_RegisterOnlineAct act = openWallet();
		TestApp.waitFor(() -> act.findViewById(R.id.menu_grid) != null);
		return act;
	}

	/** The wallet settings, as the wallet frame's header menu opens them. */
	public static com.ih.paywallet.fragment.MyWallet_SettingsAct settings() {
		walletHome().findViewById(R.id.app_home).performClick();
		return TestApp.launch(com.ih.paywallet.fragment.MyWallet_SettingsAct.class, TestApp.waitForStarted());
	}

	/** Taps the text on the screen (the nearest view that listens for taps) and starts the screen the app opens for it. */
	public static <T extends Activity> T open(Activity act, String text, Class<T> cls) {
		View view = TestApp.find(act.getWindow().getDecorView(), TextView.class, text);
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		return TestApp.open(view, cls);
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
