/*
 * Drives the phone-recharge screens under Robolectric against an in-process stub server, with user
 * u1001 logged in before each test and the server stopped after it. The first test goes from the
 * main screen's number and price, through the confirm dialog and confirm screen, to the
 * pay-selection intent with its amount and order id. The second test covers number entry: a
 * malformed number is refused with a toast, a valid one is looked up for its operator, and a
 * contact is picked on both the main screen and the number editor. The third test seeds one unpaid
 * order on the server and follows it from the order list through the detail screen to payment.
 */
package com.ih.paywallet.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.paywallet.R;
import com.ih.paywallet.act.Pay_SelectionAct;
import com.ih.paywallet.act.TransferTest;
import com.ih.paywallet.act.WalletTests;
import com.ih.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Phone recharge: the number and price, the order and its confirmation, the order list, the number editor. */
@RunWith(RobolectricTestRunner.class)
public class PhoneRechargeTest {
	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
		TestApp.login("u1001");
		TestApp.foreground();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void rechargeOrderForTheUsersNumberGoesToThePayScreen() throws Exception {
		// Opens the recharge screen by tapping the item with this label on the wallet home.
		PayPhone_MainAct main = WalletTests.open(WalletTests.walletHome(), "手机充值", PayPhone_MainAct.class);
		// the products of the user's own number come first
		TestApp.waitFor(() -> main.mOperatorTv.getText().length() > 0);
		assertEquals("北京移动", main.mOperatorTv.getText().toString());
		main.findViewById(R.id.pay_btn).performClick();
		// Pay is refused with a toast while no price has been chosen, even though the user's own
		// number is already filled in.
		assertEquals("手机号码或充值金额选择不正确", ShadowToast.getTextOfLatestToast());
		main.mPrice50Btn.performClick();
		// The 50 button shows 49.80, so the displayed price comes from the product data rather
		// than the face value. That same figure reaches the confirm screen and the pay intent
		// below.
		assertEquals("49.80元", main.mPriceTv.getText().toString());
		main.findViewById(R.id.pay_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
		// The order is made asynchronously after the dialog is confirmed, so the test waits for
		// the confirm screen's intent before launching it.
		Intent confirm = TestApp.waitForStarted();
		PayPhone_ConfirmAct act = TestApp.launch(PayPhone_ConfirmAct.class, confirm);
		assertEquals("13800000001", ((TextView) act.findViewById(R.id.phone_num)).getText().toString());
		assertEquals("49.80", ((TextView) act.findViewById(R.id.price)).getText().toString());
		act.findViewById(R.id.confirm_btn).performClick();
		Intent pay = TestApp.nextStarted();
		assertEquals(Pay_SelectionAct.class.getName(), pay.getComponent().getClassName());
		assertEquals("49.80", pay.getStringExtra("Amount"));
		// The pay screen gets the amount as a string and the order id from the bean held by the
		// confirm screen.
		assertEquals(act.mBean.getId(), pay.getStringExtra("Order"));
	}

	@Test
	public void numberTypedPickedOrEditedAndAMalformedOneRefused() {
		PayPhone_MainAct main = WalletTests.open(WalletTests.walletHome(), "手机充值", PayPhone_MainAct.class);
		// The format check runs as soon as the text changes, so the toast is there without any
		// button press.
		main.mPhoneNumTv.setText("23456789012");
		assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
		main.mPhoneNumTv.setText("13900000001");
		TestApp.waitFor(() -> "上海移动".equals(main.mOperatorTv.getText().toString()));
		// the address book holds 王明, 138-0000-0002
		Robolectric.setupContentProvider(TransferTest.Contacts.class, ContactsContract.AUTHORITY);
		// The same contacts provider is registered under both authorities, so the picked contact
		// URI resolves whichever one the screen queries.
		Robolectric.setupContentProvider(TransferTest.Contacts.class, "contacts");
		Intent contact = new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7"));
		main.findViewById(R.id.contacts_btn).performClick();
		// The picker's result is delivered by hand, pointing at contact 7.
		Shadows.shadowOf(main).receiveResult(TestApp.nextStarted(), android.app.Activity.RESULT_OK, contact);
		// The main screen shows the number in 3-4-4 groups. The editor, by contrast, keeps the
		// same number unspaced.
		assertEquals("138 0000 0002", main.mPhoneNumTv.getText().toString());
		TestApp.waitFor(() -> "北京移动".equals(main.mOperatorTv.getText().toString()));

		// nothing in the app opens the number editor: it is addressed here by its name
		PayPhone_EditAct edit = TestApp.launch(PayPhone_EditAct.class,
				new Intent(main, PayPhone_EditAct.class).putExtra("phoneNum", "13800000001"));
		edit.mPhoneNumET.setText("1380000");
		// On the editor, app_home acts as confirm. A seven-digit number is refused with a toast,
		// and the screen stays open.
		edit.findViewById(R.id.app_home).performClick();
		assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
		edit.findViewById(R.id.contacts_btn).performClick();
		Shadows.shadowOf(edit).receiveResult(TestApp.nextStarted(), android.app.Activity.RESULT_OK, contact);
		assertEquals("13800000002", edit.mPhoneNumET.getText().toString());
		edit.mPhoneNumET.setText("139 0000 0002");
		edit.findViewById(R.id.app_home).performClick();
		// Spaces typed into the editor are removed before the number is returned in the phoneNum
		// result extra, and the editor then finishes.
		assertEquals("13900000002", Shadows.shadowOf(edit).getResultIntent().getStringExtra("phoneNum"));
		assertTrue(edit.isFinishing());
	}

	@Test
	public void orderListShowsTheOrdersAndAnUnpaidOneCanBePaid() throws Exception {
		// Seeds one order with orderStatus "0", which the list shows as unpaid. Its actualPay of
		// 49.80 differs from its price of 50.00.
		server.data.put("wallet2_phone_orders", new org.json.JSONArray().put(new org.json.JSONObject().put("id", "PH1").put("orderName", "手机充值50.00元")
				.put("price", "50.00").put("actualPay", "49.80").put("buyerId", "u1001").put("buyerPhone", "13800000001")
				.put("orderStatus", "0").put("orderTime", "2026-12-01 10:20:30")));
		// nothing in the app opens the order list: it is addressed here by its name
		Center_OrderListAct list = TestApp.launch(Center_OrderListAct.class,
				new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Center_OrderListAct.class));
		ListView orders = list.findViewById(R.id.order_list);
		// The list is filled after an asynchronous load, so the test waits for an adapter holding
		// exactly one row.
		TestApp.waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 1);
		// The row is built straight from the adapter so its status and month texts can be read
		// without laying out the list.
		android.view.View row = orders.getAdapter().getView(0, null, orders);
		assertEquals("未支付", ((TextView) row.findViewById(R.id.item_status)).getText().toString());
		assertEquals("2026年12月", ((TextView) row.findViewById(R.id.item_date)).getText().toString());
		orders.performItemClick(row, 0, 0);
		// The item click only starts an intent, so the detail screen is launched from it
		// explicitly.
		PayPhone_OrderDetailAct detail = TestApp.launch(PayPhone_OrderDetailAct.class, TestApp.nextStarted());
		detail.findViewById(R.id.confirm_btn).performClick();
		Intent pay = TestApp.nextStarted();
		assertEquals("PH1", pay.getStringExtra("Order"));
		// The pay intent carries actualPay, not the list price.
		assertEquals("49.80", pay.getStringExtra("Amount"));
	}
}
