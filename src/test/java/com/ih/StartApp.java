package com.ih;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.act.OF_AppHomeAct;
import com.ih.coffee.scene.CoffeeMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): starts the backend replacement, launches the manifest's launcher
 * as Android would, lets it go on to the main screen, prints that screen's text and saves a
 * screenshot at target/start-screen.png. Named without "Test" so the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void start() throws Exception {
		TestApp.startServer();
		// the user allows what the start asks for
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
				Manifest.permission.RECORD_AUDIO);
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(RuntimeEnvironment.getApplication(), OF_AppHomeAct.class.getName());
		Robolectric.buildActivity(OF_AppHomeAct.class, launcher).setup();
		Intent[] next = new Intent[1];
		TestApp.waitFor(() -> (next[0] = TestApp.nextStarted()) != null);
		Activity main = TestApp.launch(CoffeeMain.class, next[0]);
		TestApp.waitFor(() -> true);
		File png = TestApp.screenshot(main, new File("target/start-screen.png"));
		System.out.println("=== " + main.getClass().getSimpleName() + " ===");
		System.out.println(TestApp.screenText(main));
		System.out.println("screenshot: " + png.getAbsolutePath());
	}
}
