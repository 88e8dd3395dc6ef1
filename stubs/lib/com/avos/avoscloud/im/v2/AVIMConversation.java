// Stand-in for the LeanCloud SDK (com.avos.avoscloud.im.v2.AVIMConversation), an outside IM
// service that can't be had here: a conversation as one client sees it. Members and messages are
// kept in memory for the process, by conversation id; answers come on the main thread.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMSingleMessageQueryCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVIMConversation {
	private static final Map<String, List<String>> MEMBERS = new HashMap<String, List<String>>();
	private static final Map<String, List<AVIMMessage>> MESSAGES = new HashMap<String, List<AVIMMessage>>();

	private final AVIMClient client;
	private final String conversationId;

	AVIMConversation(AVIMClient client, String conversationId) {
		this.client = client;
		this.conversationId = conversationId;
	}

	/** The id of the conversation of exactly these members, made when first asked for. */
	static synchronized String idFor(List<String> members) {
		List<String> sorted = new ArrayList<String>(members);
		Collections.sort(sorted);
		for (Map.Entry<String, List<String>> entry : MEMBERS.entrySet()) {
			if (entry.getValue().equals(sorted))
				return entry.getKey();
		}
		String id = "conv" + (MEMBERS.size() + 1);
		MEMBERS.put(id, sorted);
		MESSAGES.put(id, new ArrayList<AVIMMessage>());
		return id;
	}

	public String getConversationId() {
		return conversationId;
	}

	public List<String> getMembers() {
		synchronized (AVIMConversation.class) {
			List<String> members = MEMBERS.get(conversationId);
			return members == null ? new ArrayList<String>() : new ArrayList<String>(members);
		}
	}

	/** The messages so far, oldest first. */
	public List<AVIMMessage> getMessages() {
		synchronized (AVIMConversation.class) {
			List<AVIMMessage> messages = MESSAGES.get(conversationId);
			return messages == null ? new ArrayList<AVIMMessage>() : new ArrayList<AVIMMessage>(messages);
		}
	}

	public void getLastMessage(final AVIMSingleMessageQueryCallback callback) {
		List<AVIMMessage> messages = getMessages();
		final AVIMMessage last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
		AVIMClient.MAIN.post(new Runnable() {
			@Override
			public void run() {
				callback.done(last, null);
			}
		});
	}

	/** Sends the message from this client; callback may be null. */
	public void sendMessage(AVIMMessage message, final AVIMConversationCallback callback) {
		message.from = client.getClientId();
		message.timestamp = System.currentTimeMillis();
		synchronized (AVIMConversation.class) {
			List<AVIMMessage> messages = MESSAGES.get(conversationId);
			if (messages != null)
				messages.add(message);
		}
		if (callback != null) {
			AVIMClient.MAIN.post(new Runnable() {
				@Override
				public void run() {
					callback.done(null);
				}
			});
		}
	}
}
