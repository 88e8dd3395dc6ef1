package com.ih.paywallet.act;

import android.content.Intent;
import com.ih.TestApp;
import com.ih.paywallet.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpShotTest {
	@After
	public void tearDown() { TestApp.stopServer(); }

	@Test
	public void shots() throws Exception {
		WalletTests.loginWith("1");
		MyWallet_RegisterOnlineAct act = WalletTests.openWallet();
		TestApp.waitFor(() -> act.findViewById(R.id.wallet_info_btn) != null);
		TestApp.screenshot(act, new File("/tmp/h11-home.png"));
		TestApp.server.data.put("mall2_orders", new org.json.JSONArray().put(new org.json.JSONObject().put("code", "O1").put("usercode", "u1001").put("status", "11").put("amount", "45.00").put("logs", new org.json.JSONArray())));
		Pay_SelectionAct pay = TestApp.launch(Pay_SelectionAct.class, new Intent(RuntimeEnvironment.getApplication(), Pay_SelectionAct.class)
				.putExtra("Produce_code", "1079").putExtra("Amount", "45").putExtra("Order", "O1"));
		TestApp.waitFor(() -> pay.actionlayout != null && pay.actionlayout.getChildCount() > 0);
		TestApp.waitFor(() -> true);
		TestApp.screenshot(pay, new File("/tmp/h11-pay.png"));
	}
}
