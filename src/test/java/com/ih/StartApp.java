package com.ih;

import android.app.Activity;

import com.ih.coffee.scene.CoffeeMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
		TestApp.startApp(true);
		Activity main = TestApp.launch(CoffeeMain.class, TestApp.waitForStarted());
		File png = TestApp.screenshot(main, new File("target/start-screen.png"));
		System.out.println("=== " + main.getClass().getSimpleName() + " ===");
		System.out.println(TestApp.screenText(main));
		System.out.println("screenshot: " + png.getAbsolutePath());
	}
}
