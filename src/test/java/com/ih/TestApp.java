package com.ih;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ih.coffee.act.OF_AppHomeAct;
import com.ih.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as Android would under Robolectric: the backend replacement on a localhost port,
 * the "url_api" setting pointed at it, screens started with the Intents the app sends.
 */
public final class TestApp {
	public static StubServer server;

	/**
	 * Starts the backend replacement and points the app's "url_api" setting at it, on a device
	 * with a phone id, as the start expects.
	 */
	public static StubServer startServer() throws Exception {
		// the message dialog of an earlier test's screen is gone with its screen
		java.lang.reflect.Field dialog = com.ih.paywallet.util.DialogUtil.class.getDeclaredField("dialog");
		dialog.setAccessible(true);
		dialog.set(null, null);
		server = StubServer.start();
		System.setProperty("url_api", server.apiUrl());
		System.setProperty("url_upload", server.apiUrl().replace("/platform/api", "/upyun/wallet-images"));
		System.setProperty("url_express", server.apiUrl().replace("/platform/api", "/express/"));
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		Shadows.shadowOf(phone).setDeviceId("860000000000001");
		Shadows.shadowOf(phone).setSubscriberId("460000000000001");
		return server;
	}

	public static void stopServer() {
		if (server != null) {
			// the requests still in flight finish and hand on their answers here, not in the next test
			ThreadPoolExecutor requests = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
			for (long end = System.currentTimeMillis() + 40000; requests.getActiveCount() > 0 && System.currentTimeMillis() < end; ) {
				step();
			}
			step();
			server.stop();
			server = null;
		}
	}

	/**
	 * The state a login leaves (coffee login/LoginCallback): a server session for the seeded user
	 * and the preferences the screens read.
	 */
	public static String login(String usercode) throws Exception {
		org.json.JSONObject user = server.findUser("usercode", usercode);
		String sessionId = server.openSession(user);
		Context app = RuntimeEnvironment.getApplication();
		com.ih.impl.util.PrefsUtil.setSessionId(app, sessionId);
		com.ih.impl.util.PrefsUtil.putString(app, "sessionid_wallet", sessionId);
		com.ih.impl.util.PrefsUtil.setUserCode(app, usercode);
		com.ih.impl.util.PrefsUtil.putString(app, "tokenid", user.getString("token"));
		com.ih.impl.util.PrefsUtil.putString(app, "phone", user.getString("phone"));
		com.ih.impl.util.PrefsUtil.putString(app, "username", user.getString("nickname"));
		return sessionId;
	}

	/** The start as the launcher opens it; allow says whether the user grants its permissions. */
	public static ActivityController<OF_AppHomeAct> startApp(boolean allow) {
		if (allow) {
			Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
					Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
					Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
					Manifest.permission.RECORD_AUDIO);
		}
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(RuntimeEnvironment.getApplication(), OF_AppHomeAct.class.getName());
		return Robolectric.buildActivity(OF_AppHomeAct.class, launcher).setup();
	}

	/** Waits for the next screen the app starts. */
	public static Intent waitForStarted() {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted()) != null);
		return next[0];
	}

	/** The text of the dialog on top, or "" when none shows. */
	public static String dialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing()) {
			return "";
		}
		StringBuilder out = new StringBuilder();
		collect(dialog.getWindow().getDecorView(), out);
		return out.toString();
	}

	/** Runs the main looper (and its clock) until done is true; fails after 20 s. */
	public static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			step();
		}
	}

	/** Runs the main looper (and its clock) for the given rounds of 100 ms, as waitFor does while it waits. */
	public static void idle(int rounds) {
		for (int i = 0; i < rounds; i++) {
			step();
		}
	}

	private static void step() {
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** The next Activity the app started, or null. */
	public static Intent nextStarted() {
		return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts the activity of an Intent the app sent, as Android would; fails when the Intent names another screen. */
	public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
		if (intent.getComponent() == null || !intent.getComponent().getClassName().equals(cls.getName())) {
			throw new AssertionError("the app opened " + intent.getComponent() + ", not " + cls.getName());
		}
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Clicks the view and starts the screen the app opens. */
	public static <T extends Activity> T open(View view, Class<T> cls) {
		view.performClick();
		return launch(cls, waitForStarted());
	}

	/** The raw answer of a server method to the form, as the app hands it to the next screen in "jsonData". */
	public static String post(String form) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL(server.apiUrl()).openConnection();
		http.setDoOutput(true);
		try (OutputStream out = http.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** Puts the app's screen on top, as paywallet's messages show only then (CommonUtils.isAppInForeground). */
	public static void foreground() {
		Context app = RuntimeEnvironment.getApplication();
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, OF_AppHomeAct.class);
		Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
	}

	/** Types the text into the screen's field of the id. */
	public static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Sends the view one touch event of the action at x, y. */
	public static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** A finger put down and lifted at x, y of the view. */
	public static void tap(View view, float x, float y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	/** The row of a RecyclerView at the position, made and bound by its adapter. */
	public static View row(RecyclerView list, int position) {
		RecyclerView.Adapter adapter = list.getAdapter();
		RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
		adapter.bindViewHolder(holder, position);
		return holder.itemView;
	}

	/** The first view under root (root included) of the class, with the text if one is given, or null. */
	public static <T extends View> T find(View root, Class<T> cls, String text) {
		if (cls.isInstance(root) && (text == null || ((TextView) root).getText().toString().equals(text))) {
			return cls.cast(root);
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), cls, text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The visible text of a screen, one line per text or described view. */
	public static String screenText(Activity activity) {
		StringBuilder out = new StringBuilder();
		collect(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		} else if (view.getContentDescription() != null) {
			out.append(view.getContentDescription()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/** Draws the screen into a PNG file. */
	public static File screenshot(Activity activity, File file) throws Exception {
		View root = activity.getWindow().getDecorView();
		int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
