/*
 * Robolectric tests of the order pay screen, each starting from a logged-in user and a server-side
 * mall order O1001 of 45.00 that is awaiting payment with status 11. setUp opens Pay_SelectionAct
 * for that order and waits until its channel list has rows. choose then picks a channel by its
 * label, and each test drives the screen that channel starts and reads back the server's wallet
 * and order records. Wallet amounts are compared in hundredths, so a 45.00 payment moves 4500.
 * PayTask.resultStatus is static, so it is set before launch and reset afterwards.
 */
package com.ih.paywallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ih.TestApp;
import com.ih.impl.util.PrefsUtil;
import com.unionpay.uppay.PayActivity;
import com.ih.paywallet.R;
import com.ih.paywallet.quickpay.QuickPaySubmit;
import com.ih.paywallet.quickpay.QuickPayUserSign;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Paying an order on the pay screen: its channels, wallet pay with the pay password, Alipay. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
	/**
	 * The pay screen under test, created in setUp; tests read its actionlayout of channel rows and
	 * shadow it to catch activities it starts for a result.
	 */
	Pay_SelectionAct act;

	@Before
	public void setUp() throws Exception {
		WalletTests.loginWith("1");
		// a mall order waiting for payment (as MallMethods keeps one)
		TestApp.server.data.put("mall2_orders", new org.json.JSONArray().put(new JSONObject().put("code", "O1001").put("usercode", "u1001")
				.put("status", "11").put("amount", "45.00").put("logs", new org.json.JSONArray())));
		// Set before the screen launches so the Alipay channel comes back with this status; the
		// failing-channel test expects the same value echoed in its toast.
		PayTask.resultStatus = "6001";
		// as the mall and the phone pages open the pay screen
		act = TestApp.launch(Pay_SelectionAct.class, new Intent(RuntimeEnvironment.getApplication(), Pay_SelectionAct.class)
				.putExtra("Produce_code", "1079").putExtra("Amount", "45").putExtra("Order", "O1001").putExtra("fromMall", true));
		// The channel rows are filled in after launch; choosing before any row exists would find
		// nothing to click.
		TestApp.waitFor(() -> act.actionlayout != null && act.actionlayout.getChildCount() > 0);
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
		// Reset here too because the static field outlives this test instance and would otherwise
		// carry into the next test class.
		PayTask.resultStatus = "6001";
	}

	/**
	 * Reads the order seeded in setUp from the server's live data on each call, so status changes
	 * made by the app are visible to the assertions.
	 */
	private static JSONObject order() {
		return TestApp.server.data.optJSONArray("mall2_orders").optJSONObject(0);
	}

	private void choose(String channel) {
		WalletTests.choose(act.actionlayout, channel);
	}

	@Test
	public void paysTheOrderFromTheWallet() throws Exception {
		// The screen shows two decimals although the intent passed "45"; spaces are stripped
		// before comparing.
		assertEquals("订单金额：45.00", ((TextView) act.findViewById(R.id.total_price)).getText().toString().replace(" ", ""));
		choose("钱包支付");
		Payment_EnterPassword password = TestApp.launch(Payment_EnterPassword.class, TestApp.waitForStarted());
		EditText field = (EditText) password.findViewById(R.id.password_et);
		// Five digits fails the 6-12 length rule, so a toast is shown on the screen itself.
		field.setText("12345");
		password.findViewById(R.id.confirm_payment).performClick();
		assertEquals("请输入6-12位密码", ShadowToast.getTextOfLatestToast());
		field.setText("111111");
		password.findViewById(R.id.confirm_payment).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("支付密码错误"));
		// 4499 is one short of 4500, the 45.00 order in hundredths, so the server answers with
		// insufficient balance.
		WalletTests.serverWallet().put("balance", 4499);
		field.setText("123456");
		password.findViewById(R.id.confirm_payment).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("余额不足"));

		WalletTests.serverWallet().put("balance", 50000);
		// The field still holds 123456 from the previous try; only the balance changed, to 50000.
		password.findViewById(R.id.confirm_payment).performClick();
		Intent next = TestApp.waitForStarted();
		assertEquals(PayWallet_PayFinishAct.class.getName(), next.getComponent().getClassName());
		// 50000 - 4500 = 45500 after payment, and the order moves from status 11 to 20.
		assertEquals(45500, WalletTests.serverWallet().getLong("balance"));
		assertEquals("20", order().getString("status"));

		PayWallet_PayFinishAct finish = TestApp.launch(PayWallet_PayFinishAct.class, next);
		// a paid order is not paid twice
		choose("钱包支付");
		// The original pay screen is still open for the same order, so choosing wallet pay again
		// gets the server's already-paid-or-cancelled dialog.
		TestApp.waitFor(() -> TestApp.dialogText().contains("订单已支付或已取消"));
		assertTrue(TestApp.screenText(finish), TestApp.screenText(finish).contains("订单号：O1001"));
		finish.findViewById(R.id.mall_btn).performClick();
		// The mall activities are checked by class name only; they are not launched here.
		assertEquals("com.ih.mallstore.act.SC_HarvestOrdersDetailAct", TestApp.waitForStarted().getComponent().getClassName());
		finish.findViewById(R.id.finish_btn).performClick();
		assertEquals("com.ih.mallstore.act.MallFirstPage", TestApp.waitForStarted().getComponent().getClassName());
	}

	@Test
	public void billingServicesThatDoNotPayLeaveTheOrderUnpaid() throws Exception {
		choose("支付宝");
		TestApp.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
		// The status set in setUp appears verbatim at the end of the failure toast.
		assertEquals("支付失败,交易状态码为:6001", ShadowToast.getTextOfLatestToast());
		choose("微信支付");
		// The WeChat channel toasts that WeChat is not installed, and nothing else is checked.
		TestApp.waitFor(() -> "没有安装微信".equals(ShadowToast.getTextOfLatestToast()));

		choose("银联支付");
		TestApp.waitFor(() -> Shadows.shadowOf(act).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult plugin = Shadows.shadowOf(act).getNextStartedActivityForResult();
		// The UnionPay plugin is built from the intent the pay screen sent, and whatever result it
		// set during setup is delivered back; the screen reports it as a cancel.
		PayActivity unionPay = Robolectric.buildActivity(PayActivity.class, plugin.intent).setup().get();
		Shadows.shadowOf(act).receiveResult(plugin.intent, Shadows.shadowOf(unionPay).getResultCode(), Shadows.shadowOf(unionPay).getResultIntent());
		assertEquals("支付被取消!", ShadowToast.getTextOfLatestToast());
		// None of the three channels changed the order; it is still status 11.
		assertEquals("11", order().getString("status"));
	}

	@Test
	public void backingOutOfUnionPayKeepsThePayScreen() throws Exception {
		choose("银联支付");
		TestApp.waitFor(() -> Shadows.shadowOf(act).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult plugin = Shadows.shadowOf(act).getNextStartedActivityForResult();
		// the back key gives no result intent
		Shadows.shadowOf(act).receiveResult(plugin.intent, Activity.RESULT_CANCELED, null);
		assertEquals("11", order().getString("status"));
	}

	@Test
	public void asksAnotherPhoneToPay() throws Exception {
		choose("找人代付");
		Pay_ByOtherPhone other = TestApp.launch(Pay_ByOtherPhone.class, TestApp.waitForStarted());
		assertEquals("￥45.00", ((TextView) other.findViewById(R.id.amountText)).getText().toString());
		((EditText) other.findViewById(R.id.inputEdit)).setText("1380000000");
		// Ten digits is one short of the 11 the screen requires, so the request is refused with a
		// toast.
		other.findViewById(R.id.hintLayout).performClick();
		assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
		((EditText) other.findViewById(R.id.inputEdit)).setText("13800000002");
		other.findViewById(R.id.hintLayout).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("代付？"));
		// Confirming sends the request; the server resolves 13800000002 to user u1002 and stores
		// one entry naming that user and the order.
		other.dialog.findViewById(R.id.view_dialog_button_ok).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("请求已发出"));
		JSONObject asked = TestApp.server.data.getJSONArray("wallet_replace_pays").getJSONObject(0);
		assertEquals("u1002", asked.getString("rep_usercode"));
		assertEquals("O1001", asked.getString("order_code"));

		// or a contact from the address book (TransferTest's: 王明, 138-0000-0002)
		Robolectric.setupContentProvider(TransferTest.Contacts.class, ContactsContract.AUTHORITY);
		other.findViewById(R.id.toContactLayout).performClick();
		ShadowActivity.IntentForResult pick = Shadows.shadowOf(other).getNextStartedActivityForResult();
		// Drops the contact-picker start from the shared queue so the later waitForStarted returns
		// the finish screen instead.
		TestApp.nextStarted();
		Shadows.shadowOf(other).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
		// The contact's number is shown masked, with its middle four digits hidden.
		TestApp.waitFor(() -> TestApp.dialogText().contains("是否确定找(138****0002)代付？"));

		// or anyone, on the help platform
		other.findViewById(R.id.checkbox2).performClick();
		// With checkbox2 ticked, the next button goes straight to the finish screen and needs no
		// phone number.
		other.findViewById(R.id.nextButton).performClick();
		Pay_ByOtherPhone_Finish finish = TestApp.launch(Pay_ByOtherPhone_Finish.class, TestApp.waitForStarted());
		assertTrue(TestApp.screenText(finish).contains("已成功发送至求助平台"));
	}

	@Test
	public void quickPaySignsACardThenPaysWithTheBankCode() throws Exception {
		choose("快捷支付");
		// no card signed yet: the sign page first
		QuickPayUserSign sign = TestApp.launch(QuickPayUserSign.class, TestApp.waitForStarted());
		sign.findViewById(R.id.next_btn).performClick();
		// All fields are empty, and the ID number is the first one checked.
		assertTrue(TestApp.dialogText().contains("请输入证件号"));
		((EditText) sign.findViewById(R.id.card_edit)).setText("110101199001011234");
		((EditText) sign.findViewById(R.id.user_name)).setText("李丽");
		((EditText) sign.findViewById(R.id.bankcard_num)).setText("6222020200001234567");
		((EditText) sign.findViewById(R.id.phone_edit)).setText("1380000");
		sign.findViewById(R.id.next_btn).performClick();
		// Seven digits fails the 11-digit phone rule.
		assertTrue(TestApp.dialogText().contains("请正确输入11位手机号"));
		((EditText) sign.findViewById(R.id.phone_edit)).setText("13800000001");
		sign.findViewById(R.id.next_btn).performClick();

		QuickPaySubmit submit = TestApp.launch(QuickPaySubmit.class, TestApp.waitForStarted());
		submit.findViewById(R.id.next_btn).performClick();
		assertTrue(TestApp.dialogText().contains("请先获取验证码"));
		submit.findViewById(R.id.check_code_btn).performClick();
		// Asking for a code creates a payment record in wallet2_payments that holds the
		// verify_code; its first key is read because only one payment exists.
		TestApp.waitFor(() -> "验证码已发出".equals(ShadowToast.getTextOfLatestToast()));
		JSONObject payments = TestApp.server.data.getJSONObject("wallet2_payments");
		String code = payments.getJSONObject(payments.keys().next()).getString("verify_code");
		((EditText) submit.findViewById(R.id.check_code_edit)).setText(code.equals("111111") ? "222222" : "111111");
		((EditText) submit.findViewById(R.id.password_edit)).setText("123456");
		submit.findViewById(R.id.next_btn).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("验证码错误"));
		((EditText) submit.findViewById(R.id.check_code_edit)).setText(code);
		submit.findViewById(R.id.next_btn).performClick();
		assertEquals(PayWallet_PayFinishAct.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
		// The correct code completes payment and marks the order 20, the same as wallet pay.
		assertEquals("20", order().getString("status"));
	}

	@Test
	public void webPayPageOpensTheResultWhenItReturns() {
		choose("支付宝网页支付");
		PayWeb web = TestApp.launch(PayWeb.class, TestApp.waitForStarted());
		WebView page = (WebView) web.findViewById(R.id.web_view);
		// The loaded URL must point at an Alipay WAP page under /files/.
		assertTrue(Shadows.shadowOf(page).getLastLoadedUrl().contains("/files/alipay-wap-"));
		// the cashier sends the browser back to the shop's return address once paid
		Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://shop.example/smallpay/return?order=O1001");
		Intent next = TestApp.waitForStarted();
		assertEquals(PayWallet_PayFinishAct.class.getName(), next.getComponent().getClassName());
		assertEquals("O1001", next.getStringExtra("orderId"));
		assertTrue(web.isFinishing());
	}

	@Test
	public void cbsTwinPaysTheSameWay() {
		// The same extras without fromMall; only the wallet channel's hand-off is checked, to the
		// password screen with a non-empty payment_sn.
		Pay_SelectionCBS cbs = TestApp.launch(Pay_SelectionCBS.class, new Intent(RuntimeEnvironment.getApplication(), Pay_SelectionCBS.class)
				.putExtra("Produce_code", "1079").putExtra("Amount", "45").putExtra("Order", "O1001"));
		TestApp.waitFor(() -> cbs.actionlayout != null && cbs.actionlayout.getChildCount() > 0);
		WalletTests.choose(cbs.actionlayout, "钱包支付");
		Intent next = TestApp.waitForStarted();
		assertEquals(Payment_EnterPassword.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getStringExtra("payment_sn").length() > 0);
	}

	@Test
	public void bankCardPayConfirmsWithTheBankCode() throws Exception {
		// Stored before launch, this app_key makes the screen list the user's bank card as its
		// first row.
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "app_key", "630065");
		Pay_SelectionAct bankApp = TestApp.launch(Pay_SelectionAct.class, new Intent(RuntimeEnvironment.getApplication(), Pay_SelectionAct.class)
				.putExtra("Produce_code", "1079").putExtra("Amount", "45").putExtra("Order", "O1001"));
		TestApp.waitFor(() -> bankApp.actionlayout != null && bankApp.actionlayout.getChildCount() > 0);
		// Discards one start made while the screen loaded, so the next waitForStarted returns
		// BankPay.
		TestApp.nextStarted();
		// the user's bank card comes first
		bankApp.actionlayout.getChildAt(0).performClick();
		BankPay bank = TestApp.launch(BankPay.class, TestApp.waitForStarted());
		bank.findViewById(R.id.ze_commit_button).performClick();
		// An empty code is refused with a toast before the payment's verify_code is read.
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		JSONObject payments = TestApp.server.data.getJSONObject("wallet2_payments");
		JSONObject payment = payments.getJSONObject(payments.keys().next());
		((EditText) bank.findViewById(R.id.psw_otp_code)).setText(payment.getString("verify_code"));
		bank.findViewById(R.id.ze_commit_button).performClick();
		assertEquals(PayWallet_PayFinishAct.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
		// The bank card channel name is written into the order's log array.
		assertTrue(order().getJSONArray("logs").toString().contains("银行卡支付"));
	}

	@Test
	public void creditPayTakesTheCreditLine() throws Exception {
		choose("信用支付");
		Payment_EnterPassword password = TestApp.launch(Payment_EnterPassword.class, TestApp.waitForStarted());
		// Credit pay reuses the password screen under the credit card title.
		assertEquals("信用卡支付", ((TextView) password.findViewById(R.id.header_title)).getText().toString());
		((EditText) password.findViewById(R.id.password_et)).setText("123456");
		password.findViewById(R.id.confirm_payment).performClick();
		assertEquals(PayWallet_PayFinishAct.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
		// Payment takes 4500 (45.00) from the credit line of 20000 instead of from the balance.
		assertEquals(20000 - 4500, WalletTests.serverWallet().getLong("credit"));
	}

	@Test
	public void walletPayWithoutAWalletOffersToOpenOne() throws Exception {
		// Overriding the stored flag with "0" makes the screen treat the user as having no wallet,
		// so wallet pay offers the open-wallet activity instead.
		PrefsUtil.putString(act, "is_open_paycard", "0");
		choose("钱包支付");
		assertTrue(TestApp.dialogText().contains("尚未开通钱包支付，请先开通钱包功能"));
		act.vdialog.findViewById(R.id.view_dialog_button_ok).performClick();
		assertEquals(MyWallet_RegisterOnlineAct.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
	}
}
