/*
 * Tests of app start: each one starts the stub server, edits its data where needed, starts the app
 * through TestApp.startApp and checks which screen's intent is started next. An up-to-date start
 * opens the main screen and stores the device id, the init answer and the home page answer in
 * preferences; a newer server version opens the update screen; a maintenance flag shows its dialog
 * instead. Starting with startApp(false) leads to the missing-permission dialog, whose button
 * sends the user to the app's settings, and the start resumes once a result comes back with the
 * permissions granted.
 */
package com.ih.coffee.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

import com.ih.TestApp;
import com.ih.coffee.scene.CoffeeMain;
import com.ih.coffee.update.AppUpdateAct;
import com.ih.impl.util.PrefsUtil;
import com.ih.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The start: permissions, init, home page and version check, and where each answer leads. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * The stub server whose data the tests edit to change what the start receives.
	 */
	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void upToDateStartOpensTheMainScreen() {
		TestApp.startApp(true);
		Intent next = TestApp.waitForStarted();
		assertEquals(CoffeeMain.class.getName(), next.getComponent().getClassName());
		// the device id is made once (a UUID and "0000"), the init and home page answers are kept
		assertEquals(40, PrefsUtil.getString(RuntimeEnvironment.getApplication(), "deviceid").length());
		// The init answer is stored as text under "init", checked here by a key it contains.
		assertTrue(PrefsUtil.getString(RuntimeEnvironment.getApplication(), "init").contains("SPLASH_PIC_URL"));
		assertTrue(PrefsUtil.getString(RuntimeEnvironment.getApplication(), "MainPageInfo").contains("md_mall"));
	}

	@Test
	public void newerVersionOpensTheUpdateScreenAndMaintenanceShowsItsDialog() throws Exception {
		// Version code "2" with update type "2" makes the start choose the update screen, which
		// gets the update type and an apk url as extras.
		server.data.getJSONObject("version").put("version_code", "2").put("update_type", "2");
		TestApp.startApp(true);
		Intent next = TestApp.waitForStarted();
		assertEquals(AppUpdateAct.class.getName(), next.getComponent().getClassName());
		assertEquals("2", next.getStringExtra("update_type"));
		assertTrue(next.getStringExtra("url").endsWith("/files/coffee.apk"));

		// Within the same test, a maintenance flag makes a second start show the maintenance
		// dialog rather than open a screen.
		server.data.put("maintenance", true);
		TestApp.startApp(true);
		TestApp.waitFor(() -> TestApp.dialogText().contains("系统正在维护中"));
	}

	@Test
	public void refusedPermissionShowsItsDialogAndAsksAgainOnComingBackFromTheSettings() {
		// Started without permissions, the start only shows the dialog and starts no screen, hence
		// the null check below.
		OF_AppHomeAct start = TestApp.startApp(false).get();
		TestApp.waitFor(() -> TestApp.dialogText().contains("缺少相关权限"));
		assertEquals(null, TestApp.nextStarted());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog's positive button opens the app details settings for a result with request
		// code 100.
		Intent settings = TestApp.waitForStarted();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		assertEquals(100, Shadows.shadowOf(start).getNextStartedActivityForResult().requestCode);
		// allowed there, the user comes back and the start goes on
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(start.needPermissions);
		// Delivering any result for that request, here RESULT_CANCELED, makes the start check
		// again; with the permissions now granted it goes on to the main screen.
		Shadows.shadowOf(start).receiveResult(settings, Activity.RESULT_CANCELED, null);
		assertEquals(CoffeeMain.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
	}
}
