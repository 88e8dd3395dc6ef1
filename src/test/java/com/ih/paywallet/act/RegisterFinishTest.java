package com.ih.paywallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import android.content.Intent;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;

import com.ih.TestApp;
import com.ih.paywallet.R;
import com.ih.paywallet.upyun.UploadTask;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The last step of registering in the app: name and reserved message. */
@RunWith(RobolectricTestRunner.class)
public class RegisterFinishTest {
	@Before
	public void setUp() throws Exception {
		WalletTests.loginWith("0");
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void savesNameAndReservedMessage() throws Exception {
		// as coffee's register screen opens it
		RegisterFinish act = TestApp.launch(RegisterFinish.class, new Intent(RuntimeEnvironment.getApplication(), RegisterFinish.class));
		act.findViewById(R.id.header_right_txt).performClick();
		assertEquals("请设置预留信息", ShadowToast.getTextOfLatestToast());
		((EditText) act.findViewById(R.id.user_message)).setText("早安");
		act.findViewById(R.id.header_right_txt).performClick();
		assertEquals("请设置姓名", ShadowToast.getTextOfLatestToast());
		((EditText) act.findViewById(R.id.user_name)).setText("丽丽");
		act.findViewById(R.id.header_right_txt).performClick();
		assertEquals("com.ih.coffee.scene.CoffeeMain", TestApp.waitForStarted().getComponent().getClassName());
		JSONObject user = TestApp.server.findUser("usercode", "u1001");
		assertEquals("早安", user.getString("message"));
		assertEquals("丽丽", user.getString("nickname"));
	}

	@Test
	public void picksCropsAndUploadsTheAvatar() throws Exception {
		UploadTask.uploadUrl = TestApp.server.apiUrl().replace("/platform/api", "/upyun/wallet-images");
		RegisterFinish act = TestApp.launch(RegisterFinish.class, new Intent(RuntimeEnvironment.getApplication(), RegisterFinish.class));
		act.findViewById(R.id.photo_icon).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.photo_album).performClick();
		ShadowActivity.IntentForResult pick = Shadows.shadowOf(act).getNextStartedActivityForResult();
		assertEquals(17, pick.requestCode);
		// the gallery hands back a picture
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Shadows.shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		// then the system crop screen
		TestApp.waitFor(() -> Shadows.shadowOf(act).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult crop = Shadows.shadowOf(act).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		Shadows.shadowOf(act).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
		TestApp.waitFor(() -> act.picUrl.length() > 0);
		assertTrue(act.picUrl, act.picUrl.endsWith(".png"));
		assertTrue(TestApp.server.data.getJSONObject("member_uploads").length() > 0);
	}
}
