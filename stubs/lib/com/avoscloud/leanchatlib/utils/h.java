// Stand-in for the chat UI library leanchatlib (com.avoscloud.leanchatlib, kept under the
// app's obfuscated names): a is called as a chat screen comes to the front; the messages of its
// conversation (Intent extra e.h) count as read.
package com.avoscloud.leanchatlib.utils;

import android.app.Activity;

public class h {
	public static void a(Activity activity) {
		String conversationId = activity.getIntent().getStringExtra(e.h);
		com.avoscloud.leanchatlib.a.c manager = com.avoscloud.leanchatlib.a.c.a();
		if (conversationId != null && manager != null)
			manager.e().c(conversationId);
	}
}
