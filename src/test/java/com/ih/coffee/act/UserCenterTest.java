/*
 * Tests of the user centre, run as user u1001 unless a test logs in another user, with the image
 * loader set up before any screen is launched. centre() reaches the centre the way its home tile
 * does, through MerchantListTest.tapTile. The avatar test walks the picker, crop and upload chain
 * by feeding each activity result by hand and then checks the server's upload record, the user's
 * stored avatar and the saved preference. The other tests check the centre's links for a user
 * without a wallet and the settings screen's version check, image clearing, about, password and
 * logout actions.
 */
package com.ih.coffee.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.page.MerchantListTest;
import com.ih.coffee.page.Coffee_AboutAct;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.act.Center_ModifyPsw;
import com.ih.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The user centre with its avatar upload, its links, and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
	/**
	 * The stub server, read after uploads to check stored files and users.
	 */
	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
		TestApp.login("u1001");
		com.ih.mallstore.util.AppUtils.initImageLoader(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/** The user centre as a home tile of the type md_usercenter opens it. */
	public static OF_UserCenterMainAct centre() throws Exception {
		// tapTile takes the tile type and its title pair and returns the intent that opens the
		// centre.
		return TestApp.launch(OF_UserCenterMainAct.class, MerchantListTest.tapTile("md_usercenter", "我的,MINE"));
	}

	@Test
	public void avatarFromTheGalleryIsCroppedUploadedAndSaved() throws Exception {
		OF_UserCenterMainAct centre = centre();
		// The signed-in user's phone number is shown on the centre.
		assertTrue(TestApp.screenText(centre).contains("13800000001"));
		centre.findViewById(R.id.photo_icon).performClick();
		Intent select = TestApp.waitForStarted();
		assertEquals(OF_UserSelectPhonoAct.class.getName(), select.getComponent().getClassName());

		// A real 40x30 PNG is written to the cache directory so the picked URI points at a
		// readable image.
		File picture = new File(centre.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The picker's answer comes back with result code 0x0099 and the file URI as data; the
		// centre then starts the crop action on it.
		Shadows.shadowOf(centre).receiveResult(select, 0x0099, new Intent().setData(Uri.fromFile(picture)));
		Intent crop = TestApp.waitForStarted();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The cropped image is returned as a 35x35 bitmap under the "data" extra.
		Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(35, 35, Bitmap.Config.ARGB_8888));
		Shadows.shadowOf(centre).receiveResult(crop, Activity.RESULT_OK, cropped);
		// The upload counts as done once the server holds member_uploads and the avatar URL
		// preference points at the images host.
		TestApp.waitFor(() -> server.data.has("member_uploads") && PrefsUtil.getString(centre, "userImageUrl").startsWith("http://images.example"));

		// The uploaded file is named after the centre's phoneTxtName plus ".png" with a leading
		// slash; that path is both the key in member_uploads and the tail of the user's avatar
		// URL.
		String name = "/" + centre.phoneTxtName + ".png";
		assertTrue(server.data.getJSONObject("member_uploads").has(name));
		assertEquals("http://images.example" + name, server.findUser("usercode", "u1001").getString("avatar"));
	}

	@Test
	public void centreLinksOpenBillsAndAddresses() throws Exception {
		// a user without a wallet
		TestApp.login("u1003");
		// Logging in again as u1003 replaces the u1001 session from setUp before the centre opens.
		OF_UserCenterMainAct centre = centre();
		centre.findViewById(R.id.out_relat).performClick();
		Intent open = TestApp.waitForStarted();
		assertEquals(OF_BillAct.class.getName(), open.getComponent().getClassName());
		// The out row opens the bill list filtered to takeout orders.
		assertEquals("takeout", open.getStringExtra("order_type"));
		centre.findViewById(R.id.manage_relat).performClick();
		assertEquals(OF_UserAddressListAct.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
		centre.findViewById(R.id.fix_pay_relat).performClick();
		// For this user the pay-password row shows a dialog asking to open a wallet instead of
		// starting a screen.
		assertTrue(TestApp.dialogText().contains("请开通钱包或使用已开通的账号登录"));
	}

	@Test
	public void settingsCheckTheVersionClearImagesAndLogOut() {
		// The settings screen is reached from the side menu's settings row.
		OF_UserSettingAct settings = TestApp.launch(OF_UserSettingAct.class, MerchantListTest.tapSideMenu(R.id.settings_relat));
		settings.findViewById(R.id.fresh_relat).performClick();
		// With the server's version data left as it is, the version check reports that the app is
		// up to date.
		TestApp.waitFor(() -> TestApp.dialogText().contains("已是最新版本"));
		settings.findViewById(R.id.delete_relat).performClick();
		assertEquals("sd文件数据删除", ShadowToast.getTextOfLatestToast());
		settings.findViewById(R.id.about_relat).performClick();
		assertEquals(Coffee_AboutAct.class.getName(), TestApp.nextStarted().getComponent().getClassName());
		settings.findViewById(R.id.fix_relat).performClick();
		Intent open = TestApp.nextStarted();
		assertEquals(Center_ModifyPsw.class.getName(), open.getComponent().getClassName());
		// The password row opens the wallet's modify screen with the userpassword flag set.
		assertTrue(open.getBooleanExtra("userpassword", false));

		assertEquals("退出当前账号", settings.applyBtn.getText().toString());
		settings.applyBtn.performClick();
		assertTrue(TestApp.dialogText().contains("您确定要退出登录吗？"));
		ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_button_ok).performClick();
		// After the confirmed logout both the session id and the phone read back as
		// "___no_data___", the value LoginTest also sees before any login.
		assertEquals("___no_data___", PrefsUtil.getSessionId(settings));
		assertEquals("___no_data___", PrefsUtil.getString(settings, "phone"));
	}
}
