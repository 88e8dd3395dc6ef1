package com.ih.coffee.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** The update screen as the start opens it: the text, the download, the retry. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
		// a device with a mounted card and room on it
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 90000, 90000);
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/** The update screen as the start opens it for a newer version on the server, its package at the file. */
	private AppUpdateAct open(String file) throws Exception {
		server.data.getJSONObject("version").put("version_code", "2").put("version_desc", "1. 新增会员卡")
				.put("url", server.apiUrl().replace("/platform/api", "/files/" + file));
		TestApp.startApp(true);
		return TestApp.launch(AppUpdateAct.class, TestApp.waitForStarted());
	}

	@Test
	public void downloadsTheUpdateFromTheServer() throws Exception {
		AppUpdateAct act = open("coffee.apk");
		assertEquals("1. 新增会员卡", ((TextView) act.findViewById(R.id.app_update_tv_content)).getText().toString());
		act.findViewById(R.id.app_update_btn_update).performClick();
		// all of the file arrives; it is no package signed like the app, so it is not installed
		TestApp.waitFor(() -> TestApp.dialogText().contains("更新失败"));
		assertEquals("100%", act.mTvProgress.getText().toString());
	}

	@Test
	public void failedDownloadOffersItsRetry() throws Exception {
		AppUpdateAct act = open("missing.apk");
		act.findViewById(R.id.app_update_btn_update).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("重试"));
		// retry starts the download again, which fails the same way
		Object failed = act.dialog;
		act.dialog.findViewById(R.id.view_dialog_button_ok).performClick();
		TestApp.waitFor(() -> act.dialog != failed && TestApp.dialogText().contains("重试"));
		act.dialog.dismiss();
		act.findViewById(R.id.app_update_btn_cancel).performClick();
		assertTrue(act.isFinishing());
	}
}
