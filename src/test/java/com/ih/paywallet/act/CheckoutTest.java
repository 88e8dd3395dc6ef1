package com.ih.paywallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ih.TestApp;
import com.ih.paywallet.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Paying an order on the pay screen: its channels, wallet pay with the pay password, Alipay. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
	Pay_SelectionAct act;

	@Before
	public void setUp() throws Exception {
		WalletTests.loginWith("1");
		WalletTests.order("O1001", "45.00");
		PayTask.resultStatus = "6001";
		// as the mall and the phone pages open the pay screen
		act = TestApp.launch(Pay_SelectionAct.class, new Intent(RuntimeEnvironment.getApplication(), Pay_SelectionAct.class)
				.putExtra("Produce_code", "1079").putExtra("Amount", "45").putExtra("Order", "O1001").putExtra("fromMall", true));
		TestApp.waitFor(() -> act.actionlayout != null && act.actionlayout.getChildCount() > 0);
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
		PayTask.resultStatus = "6001";
	}

	private void choose(String channel) {
		LinearLayout rows = act.actionlayout;
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (((TextView) rows.getChildAt(i).findViewById(R.id.channel_title)).getText().toString().equals(channel)) {
				rows.getChildAt(i).performClick();
				return;
			}
		}
		throw new AssertionError("no channel " + channel);
	}

	@Test
	public void paysTheOrderFromTheWallet() throws Exception {
		assertEquals("订单金额：45.00", ((TextView) act.findViewById(R.id.total_price)).getText().toString().replace(" ", ""));
		choose("钱包支付");
		Payment_EnterPassword password = TestApp.launch(Payment_EnterPassword.class, TestApp.waitForStarted());
		EditText field = (EditText) password.findViewById(R.id.password_et);
		field.setText("12345");
		password.findViewById(R.id.confirm_payment).performClick();
		assertEquals("请输入6-12位密码", ShadowToast.getTextOfLatestToast());
		field.setText("111111");
		password.findViewById(R.id.confirm_payment).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("支付密码错误"));

		field.setText("123456");
		password.findViewById(R.id.confirm_payment).performClick();
		Intent next = TestApp.waitForStarted();
		assertEquals(PayWallet_PayFinishAct.class.getName(), next.getComponent().getClassName());
		assertEquals(45500, WalletTests.serverWallet().getLong("balance"));
		JSONObject order = TestApp.server.data.getJSONArray("ordering_orders").getJSONObject(0);
		assertEquals("10", order.getString("status"));

		PayWallet_PayFinishAct finish = TestApp.launch(PayWallet_PayFinishAct.class, next);
		assertTrue(TestApp.screenText(finish), TestApp.screenText(finish).contains("订单号：O1001"));
		finish.findViewById(R.id.mall_btn).performClick();
		assertEquals("com.ih.mallstore.act.SC_HarvestOrdersDetailAct", TestApp.waitForStarted().getComponent().getClassName());
	}

	@Test
	public void alipayThatIsNotPaidLeavesTheOrderUnpaid() throws Exception {
		choose("支付宝");
		TestApp.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
		assertEquals("支付失败,交易状态码为:6001", ShadowToast.getTextOfLatestToast());
		assertEquals("0", TestApp.server.data.getJSONArray("ordering_orders").getJSONObject(0).getString("status"));
	}
}
