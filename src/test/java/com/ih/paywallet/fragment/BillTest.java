/*
 * Tests the bill screens inside MyWallet_OrderListAct, which shows a BillListFragment or a
 * BillDetailFragment in one content frame; shown() reads which is current, and the helpers wait on
 * it since each appears only after loading. Bills come from the stub server's wallet2_bills, and
 * paying changes that data or the wallet balances the tests read back. setUp logs u1001 in without
 * the wallet flag that WalletTests.loginWith sets.
 */
package com.ih.paywallet.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.paywallet.R;
import com.ih.paywallet.act.MyWallet_RegisterOnlineAct;
import com.ih.paywallet.act.Pay_HelpForMoney;
import com.ih.paywallet.act.WalletTests;
import com.ih.paywallet.act.PayWallet_PayFinishAct;
import com.ih.paywallet.act.Pay_SelectionAct;
import com.ih.paywallet.act.Payment_EnterPassword;
import com.ih.paywallet.act.Pay_Transfer_Input;
import com.ih.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bills: the list by tab and category, a bill's detail and paying it; asking a contact for money. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {
	StubServer server;

	@Before
	public void setUp() throws Exception {
		// startServer returns the server, kept for reading bills and balances after each payment.
		server = TestApp.startServer();
		TestApp.login("u1001");
		TestApp.foreground();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	static Fragment shown(MyWallet_OrderListAct act) {
		return act.getSupportFragmentManager().findFragmentById(R.id.app_frame_content);
	}

	/** The bill list, as the wallet home's menu opens it. */
	static MyWallet_OrderListAct bills() {
		return WalletTests.open(WalletTests.walletHome(), "账单", MyWallet_OrderListAct.class);
	}

	/** Taps the first bill row of the list shown and waits for its detail page. */
	static BillDetailFragment openFirstBill(MyWallet_OrderListAct act, BillListFragment list) {
		ListView rows = list.listView.getRefreshableView();
		// the first bill's row (after the list's header), laid out on the page
		TestApp.waitFor(() -> list.bills.size() > 0 && rows.getFirstVisiblePosition() <= 1 && rows.getLastVisiblePosition() >= 1);
		// Position 1 is turned into a child index by subtracting the first visible position: with
		// position 0 first on screen, the row is child 1.
		rows.performItemClick(rows.getChildAt(1 - rows.getFirstVisiblePosition()), 1, rows.getItemIdAtPosition(1));
		TestApp.waitFor(() -> shown(act) instanceof BillDetailFragment);
		return (BillDetailFragment) shown(act);
	}

	/** Opens the category menu with the transfer tab and picks its transfer bills. */
	static BillListFragment transferBills(MyWallet_OrderListAct act) {
		BillListFragment list = (BillListFragment) shown(act);
		ListView rows = list.listView.getRefreshableView();
		TestApp.waitFor(() -> rows.getAdapter() != null);
		// The current adapter is kept so the wait below can tell when the category's bills have
		// replaced it.
		android.widget.ListAdapter shopping = rows.getAdapter();
		act.findViewById(R.id.tab_transfer).performClick();
		TestApp.waitFor(() -> list.menuGrid.isShown() && list.menuGrid.getChildCount() > 2);
		// The grid item at index 2 is the transfer category that the callers expect.
		list.menuGrid.performItemClick(list.menuGrid.getChildAt(2), 2, 2);
		TestApp.waitFor(() -> rows.getAdapter() != shopping);
		return list;
	}

	@Test
	public void shoppingBillIsPaidOnThePayScreen() throws Exception {
		MyWallet_OrderListAct act = bills();
		BillListFragment list = (BillListFragment) shown(act);
		// The bill list opens with the category grid hidden.
		assertFalse(list.menuGrid.isShown());
		BillDetailFragment detail = openFirstBill(act, list);
		assertEquals("拿铁外卖", ((TextView) detail.getView().findViewById(R.id.bill_name)).getText().toString());
		assertEquals("付  款", ((TextView) detail.getView().findViewById(R.id.bill_pay_button)).getText().toString());
		assertTrue(detail.getView().findViewById(R.id.bill_pay_button).isShown());
		detail.getView().findViewById(R.id.bill_pay_button).performClick();
		Intent pay = TestApp.nextStarted();
		assertEquals(Pay_SelectionAct.class.getName(), pay.getComponent().getClassName());
		// The amount as yuan text and the order number go to the pay screen as extras.
		assertEquals("28.00", pay.getStringExtra("Amount"));
		assertEquals("O1001", pay.getStringExtra("Order"));

		// paid from the wallet, the bill is paid on the server
		Pay_SelectionAct selection = TestApp.launch(Pay_SelectionAct.class, pay);
		LinearLayout rows = (LinearLayout) selection.findViewById(R.id.action_layout);
		TestApp.waitFor(() -> rows.getChildCount() > 0);
		// The first channel row leads to the password screen.
		rows.getChildAt(0).performClick();
		Payment_EnterPassword password = TestApp.launch(Payment_EnterPassword.class, TestApp.waitForStarted());
		((EditText) password.findViewById(R.id.password_et)).setText("123456");
		password.findViewById(R.id.confirm_payment).performClick();
		assertEquals(PayWallet_PayFinishAct.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
		// Status "10" on the server's first bill marks it paid.
		assertEquals("10", server.data.getJSONArray("wallet2_bills").getJSONObject(0).getString("status"));
		// opened again, the paid bill shows its state and no pay button
		act.onBackPressed();
		TestApp.waitFor(() -> shown(act) instanceof BillListFragment);
		detail = openFirstBill(act, list);
		assertFalse(detail.getView().findViewById(R.id.bill_pay_button).isShown());
		assertEquals("已付款", ((TextView) detail.getView().findViewById(R.id.bill_status_text)).getText().toString());
	}

	@Test
	public void transferTabOpensTheCategoryGridAgain() throws Exception {
		MyWallet_OrderListAct act = bills();
		BillListFragment list = transferBills(act);
		act.findViewById(R.id.tab_transfer).performClick();
		// Idles so the second tab click has taken effect before the grid is checked.
		TestApp.idle(10);
		// A second tap on the tab, after a category was picked, shows the grid again.
		assertTrue(list.menuGrid.isShown());
	}

	@Test
	public void askedContactPaysTheBillWithAWalletTransfer() throws Exception {
		MyWallet_RegisterOnlineAct home = WalletTests.walletHome();
		Pay_HelpForMoney help = WalletTests.open(home, "找人代付", Pay_HelpForMoney.class);
		help.findViewById(R.id.cash_edt).performClick();
		((TextView) help.findViewById(R.id.cash_edt)).setText("0");
		help.findViewById(R.id.submit_btn).performClick();
		// An amount of 0 is refused before anything is sent.
		assertTrue(TestApp.dialogText().contains("输入金额必须大于0"));
		((TextView) help.findViewById(R.id.cash_edt)).setText("30");
		// a public bill with a repayment needs its period too
		help.findViewById(R.id.checkbox2).performClick();
		((TextView) help.findViewById(R.id.repay_amount)).setText("35");
		help.findViewById(R.id.submit_btn).performClick();
		// With the repayment amount set but no period, submit asks for the period.
		assertTrue(TestApp.dialogText().contains("请输入借款周期"));
		((TextView) help.findViewById(R.id.repay_time)).setText("30");
		help.findViewById(R.id.submit_btn).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("账单已发送"));
		// The new bill lands at index 1, after the bill the server already holds at index 0.
		assertEquals("众筹账单", server.data.getJSONArray("wallet2_bills").getJSONObject(1).getString("bill_title"));
		// the public bill's page takes no more than the 30.00 still open
		MyWallet_OrderListAct act = WalletTests.open(home, "账单", MyWallet_OrderListAct.class);
		BillListFragment list = transferBills(act);
		BillDetailFragment detail = openFirstBill(act, list);
		((TextView) detail.getView().findViewById(R.id.bill_amount_input)).setText("31");
		detail.getView().findViewById(R.id.bill_pay_button).performClick();
		assertTrue(TestApp.dialogText(), TestApp.dialogText().contains("输入金额需大于0且小于￥30.00"));

		help = WalletTests.open(home, "找人代付", Pay_HelpForMoney.class);
		((TextView) help.findViewById(R.id.cash_edt)).setText("30");
		((TextView) help.findViewById(R.id.phone_num_edt)).setText("13800000001");
		help.findViewById(R.id.submit_btn).performClick();
		// 13800000001 is u1001's own number, which is refused.
		assertTrue(TestApp.dialogText().contains("请勿输入当前帐号的手机号"));
		((TextView) help.findViewById(R.id.phone_num_edt)).setText("13800000002");
		help.findViewById(R.id.submit_btn).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("账单已发送"));

		// the contact finds the bill under the transfer category and pays it with the pay password
		TestApp.login("u1002");
		act = bills();
		list = transferBills(act);
		detail = openFirstBill(act, list);
		assertTrue(detail.getView().findViewById(R.id.bill_pay_button).isShown());
		detail.getView().findViewById(R.id.bill_pay_button).performClick();
		Intent input = TestApp.waitForStarted();
		// The pay button starts the transfer input with the asker's phone and the bill's 30.00.
		assertEquals("13800000001", input.getStringExtra("phone"));
		assertEquals("30.00", input.getStringExtra("amount"));
		Pay_Transfer_Input pay = TestApp.launch(Pay_Transfer_Input.class, input);
		((TextView) pay.findViewById(R.id.transferPassword)).setText("654321");
		pay.findViewById(R.id.transferCommit).performClick();
		TestApp.waitFor(() -> TestApp.nextStarted() != null);
		// 30.00 yuan is 3000 cents, moved from u1002 (10000) to u1001 (50000).
		assertEquals(50000 + 3000, server.data.getJSONObject("wallet_accounts").getJSONObject("u1001").getLong("balance"));
		assertEquals(10000 - 3000, server.data.getJSONObject("wallet_accounts").getJSONObject("u1002").getLong("balance"));
	}
}
