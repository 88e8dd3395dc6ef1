// Stand-in for the chat UI library leanchatlib (com.avoscloud.leanchatlib, kept under the
// app's obfuscated names), an outside IM library that can't be had here: the chat manager. It
// exists once the chat service is started (a(boolean)) or a chat user is signed in (the first user
// put in the user cache, utils.c); until then a() gives null. It keeps the rooms of the signed-in
// user (e()) and lists them (findRecentRooms).
package com.avoscloud.leanchatlib.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avoscloud.leanchatlib.db.RoomsTable;
import com.avoscloud.leanchatlib.model.d;

import java.util.ArrayList;
import java.util.List;

public class c {
	private static c instance;

	private final RoomsTable roomsTable = new RoomsTable();

	/** The chat manager, or null while the chat service has not started. */
	public static synchronized c a() {
		if (instance == null && AVUser.getCurrentUser() != null)
			instance = new c();
		return instance;
	}

	/** Starts the chat service; the flag asks for debug logs, which this stand-in doesn't write. */
	public static synchronized void a(boolean debugEnabled) {
		if (instance == null)
			instance = new c();
	}

	/** Init with the application context: nothing to set up for the in-memory service. */
	public void a(Context context) {
	}

	/** The rooms table. */
	public RoomsTable e() {
		return roomsTable;
	}

	/** The chat client of the signed-in user. */
	public AVIMClient client() {
		return AVIMClient.getInstance(AVUser.getCurrentUser().getObjectId());
	}

	/** Hands the rooms of the signed-in user to callback, on the main thread. */
	public void findRecentRooms(final d.a_2 callback) {
		final List<d> rooms = new ArrayList<d>();
		for (String id : roomsTable.ids())
			rooms.add(new d(client().getConversation(id)));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.a(rooms, null);
			}
		});
	}
}
