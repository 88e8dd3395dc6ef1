/*
 * Tests the wallet's top-up paths under Robolectric against the stub server that
 * WalletTests.loginWith starts. The helpers depositChannels() and cardChannels() open the two
 * channel pickers. Tests pick a channel by its label, follow the intents that are started, and
 * feed results back as the payment activity or scanner would. Amounts are checked in the server's
 * payments, wallet accounts and cards, so a path that stays unpaid must leave the balance
 * unchanged.
 */
package com.ih.paywallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ih.TestApp;
import com.ih.coffee.page.Coffee_MemberCardList;
import com.ih.coffee.page.Coffee_MemberDetail;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.server.StubServer;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** Top-up: the deposit channels, the bank top-up, prepaid cards and their scanner, member-card recharge, card repayment. */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest {
	/**
	 * Copied from TestApp.server after the login, so tests can read the stub's data directly.
	 */
	StubServer server;

	@Before
	public void setUp() throws Exception {
		WalletTests.loginWith("1");
		server = TestApp.server;
		// the key the init hands out
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "PUBLIC_KEY", server.data.getJSONObject("config").getString("PUBLIC_KEY"));
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/**
	 * The balance is kept in hundredths: 50000 is ￥500.00, and a ￥100.00 card raises it to 60000.
	 * A user with no account entry makes getJSONObject throw.
	 */
	static long balance(StubServer server, String usercode) throws Exception {
		return server.data.getJSONObject("wallet_accounts").getJSONObject(usercode).getLong("balance");
	}

	/** The wallet's deposit channels, as the wallet home's top-up button opens them. */
	static MyWallet_ChargeSelector depositChannels() {
		// balance_btn on the wallet home starts the selector, and the started intent is launched
		// to get the live screen.
		WalletTests.walletHome().findViewById(R.id.balance_btn).performClick();
		return TestApp.launch(MyWallet_ChargeSelector.class, TestApp.waitForStarted());
	}

	/** A member card's recharge channels: 我的钱包 → 会员卡 → the card → 充值. */
	static MemberCard_ChargeSelector cardChannels() {
		Coffee_MemberCardList list = WalletTests.open(WalletTests.walletHome(), "会员卡", Coffee_MemberCardList.class);
		TestApp.waitFor(() -> list.findViewById(com.ih.coffee.R.id.scrollCardView) != null);
		// Taps inside the card scroller to open the card shown there.
		TestApp.tap(list.findViewById(com.ih.coffee.R.id.scrollCardView), 20, 10);
		Coffee_MemberDetail detail = TestApp.launch(Coffee_MemberDetail.class, TestApp.waitForStarted());
		// the page has the card's balance from the server
		TestApp.waitFor(() -> ((android.widget.TextView) detail.findViewById(com.ih.coffee.R.id.member_balance)).getText().length() > 0);
		detail.findViewById(com.ih.coffee.R.id.chargeBtn).performClick();
		return TestApp.launch(MemberCard_ChargeSelector.class, TestApp.waitForStarted());
	}

	@Test
	public void bankTopUpGoesToUnionPayWhichLeavesItUnpaid() throws Exception {
		MyWallet_ChargeSelector selector = depositChannels();
		// choose clicks the row in actionLayout that carries this label.
		WalletTests.choose(selector.findViewById(R.id.actionLayout), "银联卡充值");
		Intent bank = TestApp.nextStarted();
		// The bank channel passes its channel code on to the amount screen.
		assertEquals("PO_UPMP", bank.getStringExtra("paychannel"));
		MyWallet_BankCharge charge = TestApp.launch(MyWallet_BankCharge.class, bank);
		charge.chargenum.setText("0");
		charge.toChargeBtn.performClick();
		// An amount of zero is rejected before any order is made.
		assertTrue(TestApp.dialogText().contains("请输入有效金额"));
		charge.chargenum.setText("100");
		charge.toChargeBtn.performClick();
		Intent pay = TestApp.waitForStarted();
		assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
		// The payment stored under the tn handed to the payment activity holds the 100 entered as
		// 10000.
		assertEquals(10000, server.data.getJSONObject("wallet2_payments").getJSONObject(pay.getStringExtra("tn")).getLong("amount"));
		// The payment is never completed, so the balance stays at 50000.
		assertEquals(50000, balance(server, "u1001"));
	}

	@Test
	public void alipayWebTopUpOpensTheCashierPageAndStaysUnpaid() throws Exception {
		MyWallet_ChargeSelector selector = depositChannels();
		WalletTests.choose(selector.findViewById(R.id.actionLayout), "支付宝网页支付");
		MyWallet_BankCharge charge = TestApp.launch(MyWallet_BankCharge.class, TestApp.nextStarted());
		charge.chargenum.setText("100");
		charge.toChargeBtn.performClick();
		PayWeb web = TestApp.launch(PayWeb.class, TestApp.waitForStarted());
		// Fetching the address given to PayWeb checks that the server actually serves the cashier
		// page.
		java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(web.getIntent().getStringExtra("url")).openConnection();
		assertEquals(200, page.getResponseCode());
		assertEquals(50000, balance(server, "u1001"));
	}

	@Test
	public void prepaidCardCreditsTheWalletOnce() throws Exception {
		MyWallet_ChargeSelector selector = depositChannels();
		WalletTests.choose(selector.findViewById(R.id.actionLayout), "预付卡充值");
		MyWallet_ChargeAct act = TestApp.launch(MyWallet_ChargeAct.class, TestApp.nextStarted());
		act.findViewById(R.id.qrcode_btn).performClick();
		Intent scan = TestApp.nextStarted();
		assertEquals(WalletCaptureActivity.class.getName(), scan.getComponent().getClassName());
		// the scanner hands back the card's code: card number and cvn
		Shadows.shadowOf(act).receiveResult(scan, 1, new Intent().putExtra("id", "http://card/8800001234567890123"));
		// A scanned card number brings up the password row.
		assertEquals(android.view.View.VISIBLE, act.pswLayout.getVisibility());
		act.goodCode.setText("111111");
		act.findViewById(R.id.code_btn).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("卡号或密码错误"));
		act.goodCode.setText("888888");
		act.findViewById(R.id.code_btn).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("已成功充值：￥100.00"));
		// 50000 plus the card's ￥100.00 (10000) gives 60000.
		assertEquals(60000, balance(server, "u1001"));
		act.findViewById(R.id.code_btn).performClick();
		// A second use of the same card is refused.
		TestApp.waitFor(() -> TestApp.dialogText().contains("该卡已充值"));
	}

	@Test
	public void prepaidCardRechargesAMemberCard() throws Exception {
		MemberCard_ChargeSelector selector = cardChannels();
		WalletTests.choose(selector.actionlayout, "预付卡充值");
		MyWallet_ChargeAct act = TestApp.launch(MyWallet_ChargeAct.class, TestApp.nextStarted());
		act.findViewById(R.id.qrcode_btn).performClick();
		Shadows.shadowOf(act).receiveResult(TestApp.nextStarted(), 1, new Intent().putExtra("id", "8800009876543210456"));
		act.goodCode.setText("666666");
		// Clearing the log keeps earlier requests out of the log check at the end.
		ShadowLog.clear();
		act.findViewById(R.id.code_btn).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("已成功充值：￥50.00"));
		// The ￥50.00 goes to the card's own balance, which is now 170.50, while the wallet balance
		// stays at 50000.
		assertEquals("170.50", server.data.getJSONArray("cards").getJSONObject(0).getString("balance"));
		assertEquals(50000, balance(server, "u1001"));
		// then the app asks for the card's member level, and has it
		TestApp.waitFor(() -> ShadowLog.getLogsForTag("HttpAsyncTask").stream().anyMatch(log -> log.msg.contains("\"level_desc\":\"金卡会员\"")));
	}

	/**
	 * Native graphics give real pixels and real PNG encoding, so the decoder gets a readable
	 * image.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void scannerDecodesAPickedImage() throws Exception {
		// a phone with a camera, set to silent (no beep)
		Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
		MyWallet_ChargeSelector selector = depositChannels();
		WalletTests.choose(selector.findViewById(R.id.actionLayout), "预付卡充值");
		MyWallet_ChargeAct charge = TestApp.launch(MyWallet_ChargeAct.class, TestApp.nextStarted());
		charge.findViewById(R.id.qrcode_btn).performClick();
		WalletCaptureActivity act = TestApp.launch(WalletCaptureActivity.class, TestApp.nextStarted());
		// capture_btn2 asks the system for an image with ACTION_GET_CONTENT instead of using the
		// camera.
		act.findViewById(R.id.capture_btn2).performClick();
		Intent pick = TestApp.nextStarted();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// The card number's QR code is drawn on a 200 by 200 bitmap, black where the matrix is set
		// and white elsewhere.
		BitMatrix matrix = new QRCodeWriter().encode("8800001234567890123", BarcodeFormat.QR_CODE, 200, 200);
		Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 200; x++) {
			for (int y = 0; y < 200; y++) {
				image.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://media/external/images/1");
		// The content resolver answers the picked uri with the PNG bytes.
		Shadows.shadowOf(act.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		Shadows.shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		TestApp.waitFor(act::isFinishing);
		// The result has the form the charge screen takes from the scanner: code 1, with the
		// decoded number under id.
		assertEquals(1, Shadows.shadowOf(act).getResultCode());
		assertEquals("8800001234567890123", Shadows.shadowOf(act).getResultIntent().getStringExtra("id"));
	}

	@Test
	public void memberCardRechargeOrderGoesBackToTheChannelPage() throws Exception {
		// the card's channels as the server answers them
		MemberCard_ChargeSelector selector = cardChannels();
		WalletTests.choose(selector.actionlayout, "银联卡充值");
		MemberCard_ChargeInput act = TestApp.launch(MemberCard_ChargeInput.class, TestApp.nextStarted());
		act.chargenum.setText("50");
		act.findViewById(R.id.chargeConfirmButton).performClick();
		// The input screen does not pay by itself; it creates the order and finishes back to the
		// channel page.
		TestApp.waitFor(act::isFinishing);
		Intent result = Shadows.shadowOf(act).getResultIntent();
		assertEquals(136, Shadows.shadowOf(act).getResultCode());
		assertEquals("50", result.getStringExtra("amount"));
		// The 50 entered is stored as 5000 in the payment named by the returned code.
		assertEquals(5000, server.data.getJSONObject("wallet2_payments").getJSONObject(result.getStringExtra("code")).getLong("amount"));
	}

	@Test
	public void creditCardRepaymentIsCancelledByUnionPay() {
		// nothing in the app opens the repayment screen: it is addressed here by its name
		MyWallet_CreditPayBack act = TestApp.launch(MyWallet_CreditPayBack.class,
				new Intent(RuntimeEnvironment.getApplication(), MyWallet_CreditPayBack.class).putExtra("Amount", "20000"));
		// The repayment channels are filled in after the screen starts, so the test waits for at
		// least one.
		TestApp.waitFor(() -> act.actionlayout.getChildCount() > 0);
		act.actionlayout.getChildAt(0).performClick();
		Intent pay = TestApp.waitForStarted();
		assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
		// A cancel reported by the payment activity ends in a toast and no payment.
		Shadows.shadowOf(act).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
		assertEquals("支付被取消!", ShadowToast.getTextOfLatestToast());
	}
}
