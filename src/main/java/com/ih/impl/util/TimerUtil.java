/*
 * Keeps one shared Runnable on the main looper that opens the main screen named by
 * ClassNameResolver in a new task, clearing the screens above it, once the set number of minutes
 * passes without another start(). getInstance must come first because it sets the context and
 * minutes that start() and run() read. Any later call replaces both values.
 */
package com.ih.impl.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ih.impl.config.ClassNameResolver;

/**
 * Inactivity timer of the "is_start" mode: each start() restarts the count, and when it runs out
 * the main screen is opened again.
 */
public class TimerUtil implements Runnable {
	private static TimerUtil instance;
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private Context context;
	private int minutes;

	public static synchronized TimerUtil getInstance(Context context, int minutes) {
		if (instance == null) {
			instance = new TimerUtil();
		}
		// The application context is kept so that the long-lived singleton holds no activity.
		instance.context = context.getApplicationContext();
		instance.minutes = minutes;
		return instance;
	}

	public void start() {
		handler.removeCallbacks(this);
		// Removing the pending run first makes start() a restart, so at most one run is queued;
		// for example, 5 minutes becomes 300000 ms.
		handler.postDelayed(this, minutes * 60 * 1000L);
	}

	@Override
	public void run() {
		try {
			Intent intent = new Intent(context, context.getClassLoader().loadClass(
					ClassNameResolver.getMainActivityName(context)));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		} catch (ClassNotFoundException e) {
			LogUtil.logException(e);
		}
	}
}
