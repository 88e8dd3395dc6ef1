// Stand-in for the LeanCloud SDK (com.avos.avoscloud.im.v2.AVIMClient), an outside IM service that
// can't be had here: one chat client per user id, inside this process. Conversations and their
// messages live in memory (AVIMConversation) and are shared by all clients; answers come on the
// main thread.
package com.avos.avoscloud.im.v2;

import android.os.Handler;
import android.os.Looper;

import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVIMClient {
	private static final Map<String, AVIMClient> CLIENTS = new HashMap<String, AVIMClient>();
	static final Handler MAIN = new Handler(Looper.getMainLooper());

	private final String clientId;

	private AVIMClient(String clientId) {
		this.clientId = clientId;
	}

	public static synchronized AVIMClient getInstance(String clientId) {
		AVIMClient client = CLIENTS.get(clientId);
		if (client == null) {
			client = new AVIMClient(clientId);
			CLIENTS.put(clientId, client);
		}
		return client;
	}

	public String getClientId() {
		return clientId;
	}

	/** The conversation of this client with these members; made on first use. */
	public void createConversation(List<String> members, Map<String, Object> attributes,
			final AVIMConversationCreatedCallback callback) {
		List<String> all = new ArrayList<String>(members);
		if (!all.contains(clientId))
			all.add(clientId);
		final AVIMConversation conversation = new AVIMConversation(this, AVIMConversation.idFor(all));
		MAIN.post(new Runnable() {
			@Override
			public void run() {
				callback.done(conversation, null);
			}
		});
	}

	public AVIMConversation getConversation(String conversationId) {
		return new AVIMConversation(this, conversationId);
	}
}
