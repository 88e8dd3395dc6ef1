// Stand-in for the chat UI library leanchatlib (com.avoscloud.leanchatlib, kept under the
// app's obfuscated names): a room of the recent-chats list, one conversation of the signed-in
// user with its last message and unread count. d.a_2 receives a list of rooms.
package com.avoscloud.leanchatlib.model;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avoscloud.leanchatlib.a.c;

import java.util.List;

public class d {
	/** The answer to a rooms query. */
	public abstract static class a_2 {
		public abstract void a(List<d> rooms, AVException e);
	}

	private final AVIMConversation conversation;
	private AVIMMessage lastMessage;

	public d(AVIMConversation conversation) {
		this.conversation = conversation;
		List<AVIMMessage> messages = conversation.getMessages();
		if (!messages.isEmpty())
			lastMessage = messages.get(messages.size() - 1);
	}

	/** The conversation. */
	public AVIMConversation c() {
		return conversation;
	}

	/** Messages from others since the signed-in user last had this room open. */
	public int e() {
		AVUser self = AVUser.getCurrentUser();
		long lastRead = c.a().e().a(conversation.getConversationId());
		int unread = 0;
		for (AVIMMessage message : conversation.getMessages()) {
			if (message.getTimestamp() > lastRead
					&& (self == null || !message.getFrom().equals(self.getObjectId())))
				unread++;
		}
		return unread;
	}

	/** The time of the last message, 0 without one. */
	public long b() {
		return lastMessage == null ? 0 : lastMessage.getTimestamp();
	}

	/** The last message, null without one. */
	public AVIMMessage d() {
		return lastMessage;
	}

	/** Sets the last message. */
	public void a(AVIMMessage message) {
		lastMessage = message;
	}
}
