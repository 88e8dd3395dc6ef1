/*
 * Exercises the transfer flow against the stub server, opening each screen from the Intent the
 * previous one started. The helpers chain: transfer() opens the transfer screen from the wallet
 * home, pad() adds the payee confirmation to reach the digit pad, and password() fills whichever
 * password dialog is latest. The tests check balances in cents on the server, with u1001 starting
 * at 50000 and u1002 at 10000. A small ContentProvider answers the address-book query.
 */
package com.ih.paywallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.paywallet.R;
import com.ih.impl.util.PrefsUtil;
import com.ih.server.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Transfer: the payee by phone, the amount screens, the pay password, the history with one payee. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
	/**
	 * Set from TestApp.server after loginWith has started it, so each test reads that run's server
	 * data.
	 */
	StubServer server;

	@Before
	public void setUp() throws Exception {
		WalletTests.loginWith("1");
		server = TestApp.server;
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/** The transfer screen, as the wallet home's recent-transfers button opens it. */
	static Pay_Transfer transfer() {
		WalletTests.walletHome().findViewById(R.id.first_page_btn).performClick();
		return TestApp.launch(Pay_Transfer.class, TestApp.waitForStarted());
	}

	/** The digit pad for 王明 (13800000002), as the transfer screen opens it where the app key is 600025. */
	static Pay_Transfer_Inputpad pad() {
		// Stored before the transfer screen opens; this helper relies on it to reach the digit
		// pad, while the first test, without it, reaches Pay_Transfer_Input.
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "app_key", "600025");
		Pay_Transfer transfer = transfer();
		((EditText) transfer.findViewById(R.id.input_edit)).setText("13800000002");
		transfer.hintLayout.performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("是否确定给(*明)转账？"));
		click(ShadowDialog.getLatestDialog(), R.id.view_dialog_button_ok);
		return TestApp.launch(Pay_Transfer_Inputpad.class, TestApp.waitForStarted());
	}

	static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
	}

	/** Types the pay password into the password dialog and confirms. */
	static void password(String psw) {
		// The latest dialog is the one the commit button just opened, so callers must trigger that
		// first.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.password_input)).setText(psw);
		click(dialog, R.id.password_ok);
	}

	@Test
	public void payeeByPhoneThenTransferMovesTheMoney() throws Exception {
		Pay_Transfer transfer = transfer();
		EditText phone = transfer.findViewById(R.id.input_edit);
		// Ten digits trips the length check before any payee lookup.
		phone.setText("1380000000");
		transfer.hintLayout.performClick();
		assertEquals("请输入11位手机号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// An 11-digit number the server has no wallet for is refused with a dialog.
		phone.setText("13800000003");
		transfer.hintLayout.performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("该用户没有开通钱包"));
		phone.setText("13800000002");
		transfer.hintLayout.performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("是否确定给(*明)转账？"));
		click(ShadowDialog.getLatestDialog(), R.id.view_dialog_button_ok);
		Intent next = TestApp.waitForStarted();
		// The next screen carries the payer's balance as text: 50000 cents show as 500.00.
		assertEquals("500.00", next.getStringExtra("balance"));

		Pay_Transfer_Input input = TestApp.launch(Pay_Transfer_Input.class, next);
		input.zMoney.setText("0");
		input.findViewById(R.id.transferCommit).performClick();
		assertTrue(TestApp.dialogText().contains("请输入有效金额"));
		// 600 is above the 500.00 balance, so the commit ends in the insufficient-balance dialog.
		input.zMoney.setText("600");
		input.zpsw.setText("123456");
		input.findViewById(R.id.transferCommit).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("余额不足"));
		// 100.5 yuan is 10050 cents, leaving the payer at 39950 and the payee at 20050.
		input.zMoney.setText("100.5");
		input.findViewById(R.id.transferCommit).performClick();
		Intent done = TestApp.waitForStarted();
		assertEquals("您已成功向*明(138****0002)转账 ￥100.5", done.getStringExtra("Name"));
		assertEquals(50000 - 10050, ChargeTest.balance(server, "u1001"));
		assertEquals(10000 + 10050, ChargeTest.balance(server, "u1002"));
	}

	/** The address book: one contact, 王明, with one number. */
	public static class Contacts extends android.content.ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(android.net.Uri uri) {
			return null;
		}

		@Override
		public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
			return null;
		}

		@Override
		public int delete(android.net.Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
			return 0;
		}

		@Override
		public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
			// Whatever the URI, the cursor holds the single contact; its id 7 matches the URI
			// handed back below, and the dashed number still leads to the same confirmation as
			// 13800000002 typed.
			android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[] {"contact_id", "display_name", "data1"});
			cursor.addRow(new Object[] {"7", "王明", "138-0000-0002"});
			return cursor;
		}
	}

	@Test
	public void payeeFromRecentContactsOrTheAddressBook() throws Exception {
		// u1001 once transferred to 王明
		server.data.put("wallet_transfers", new org.json.JSONArray()
				.put(new JSONObject().put("payer", "u1001").put("payee", "u1002").put("amount", 300).put("comment", "").put("create_time", "2026-12-01 12:00:00")));
		Pay_Transfer transfer = transfer();
		ListView recent = transfer.findViewById(R.id.recent_contact_list);
		// The first recent row is u1002 from the seeded transfer, and tapping it starts the next
		// screen with that phone.
		recent.performItemClick(recent, 0, 0);
		assertEquals("13800000002", TestApp.waitForStarted().getStringExtra("phone"));

		// Registers the provider under the contacts authority so the app's query on the picked
		// contact's URI reaches it.
		org.robolectric.Robolectric.setupContentProvider(Contacts.class, android.provider.ContactsContract.AUTHORITY);
		transfer.findViewById(R.id.to_contact_text).performClick();
		// nextStarted takes the pick Intent the app started; receiveResult then returns it with
		// RESULT_OK as if contact 7 had been chosen.
		Intent pick = TestApp.nextStarted();
		org.robolectric.Shadows.shadowOf(transfer).receiveResult(pick, android.app.Activity.RESULT_OK,
				new Intent().setData(android.net.Uri.withAppendedPath(android.provider.ContactsContract.Contacts.CONTENT_URI, "7")));
		TestApp.waitFor(() -> TestApp.dialogText().contains("是否确定给(*明)转账？"));
	}

	@Test
	public void digitPadWritesTheAmountInWordsAndConfirmAsksThePayPassword() throws Exception {
		Pay_Transfer_Inputpad pad = pad();
		// Keys 1, 2, dot, 5 type 12.5; the pad shows it as digits and in Chinese capital amount
		// words.
		for (int key : new int[] {R.id.keyOne, R.id.keyTwo, R.id.keyDot, R.id.keyFive}) {
			pad.findViewById(key).performClick();
		}
		assertEquals("12.5", pad.autoTxt.getText().toString());
		assertEquals("壹拾贰元伍角", pad.chineseCash.getText().toString());
		pad.findViewById(R.id.keypadConfirm).performClick();
		Pay_Transfer_Comfirm confirm = TestApp.launch(Pay_Transfer_Comfirm.class, TestApp.nextStarted());
		confirm.findViewById(R.id.commit_button).performClick();
		// A wrong pay password brings an error dialog; it is dismissed so that the next commit's
		// password dialog is the latest.
		password("000000");
		TestApp.waitFor(() -> TestApp.dialogText().contains("支付密码错误"));
		ShadowDialog.getLatestDialog().dismiss();
		confirm.findViewById(R.id.commit_button).performClick();
		password("123456");
		assertTrue(TestApp.waitForStarted().getStringExtra("Name").endsWith("转账 ￥12.50"));
		// 12.50 yuan is 1250 cents taken from u1001.
		assertEquals(50000 - 1250, ChargeTest.balance(server, "u1001"));
	}

	@Test
	public void historyListsTheTransfersWithOnePayeeAndTransfersAgain() throws Exception {
		// One transfer each way, of 300 and 100 cents.
		server.data.put("wallet_transfers", new org.json.JSONArray()
				.put(new JSONObject().put("payer", "u1001").put("payee", "u1002").put("amount", 300).put("comment", "午饭").put("create_time", "2026-12-01 12:00:00"))
				.put(new JSONObject().put("payer", "u1002").put("payee", "u1001").put("amount", 100).put("comment", "").put("create_time", "2026-12-02 12:00:00")));
		Pay_Transfer_History history = WalletTests.open(pad(), "转账记录", Pay_Transfer_History.class);
		ListView list = history.transferHistoryList.getRefreshableView();
		// More than two items means both transfers are loaded along with the list's other rows.
		TestApp.waitFor(() -> list.getAdapter().getCount() > 2);
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			android.view.View row = list.getAdapter().getView(i, null, list);
			for (int id : new int[] {R.id.historyDescription, R.id.historyAmount}) {
				// Rows lacking these views are skipped, so only transfer rows add text.
				if (row.findViewById(id) != null) {
					rows.append(((TextView) row.findViewById(id)).getText()).append('\n');
				}
			}
		}
		// The 12-02 transfer from 王明 comes before the 12-01 one to him, each with its amount in
		// yuan.
		assertEquals("*明给我转账\n￥1.00\n我转账给*明\n￥3.00\n", rows.toString());

		// nothing in the app opens this input screen: it is addressed here by its name, with what the history screen has
		Pay_Transfer_InputNew inputNew = TestApp.launch(Pay_Transfer_InputNew.class, new Intent(history.getIntent()).setClass(history, Pay_Transfer_InputNew.class));
		inputNew.zMoney.setText("2");
		inputNew.findViewById(R.id.transferCommit).performClick();
		password("123456");
		assertTrue(TestApp.waitForStarted().getStringExtra("Name").endsWith("转账 ￥2"));
		// 2 yuan is 200 cents added to u1002's 10000.
		assertEquals(10000 + 200, ChargeTest.balance(server, "u1002"));
	}
}
