// Stand-in for the chat UI library leanchatlib (com.avoscloud.leanchatlib, kept under the
// app's obfuscated names): the chat users known to this device, by id. The first user put here is
// signed in as the current chat user (the app puts its own user first). c.a_2 is the answer to a
// refresh of users, with its error or null.
package com.avoscloud.leanchatlib.utils;

import android.os.Handler;
import android.os.Looper;

import com.avos.avoscloud.AVUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c {
	private static final Map<String, com.avoscloud.leanchatlib.model.a_2> USERS =
			new HashMap<String, com.avoscloud.leanchatlib.model.a_2>();

	public abstract static class a_2 {
		public abstract void a(Exception e);
	}

	/** Keeps the user under id. */
	public static synchronized void a(String id, com.avoscloud.leanchatlib.model.a_2 user) {
		USERS.put(id, user);
		if (AVUser.getCurrentUser() == null)
			AVUser.changeCurrentUser(user, true);
	}

	/** The user kept under id, or null. */
	public static synchronized com.avoscloud.leanchatlib.model.a_2 a(String id) {
		return USERS.get(id);
	}

	/** Refreshes these users: all are kept on this device, so callback gets null at once. */
	public static void a(List<String> ids, final a_2 callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.a(null);
			}
		});
	}
}
