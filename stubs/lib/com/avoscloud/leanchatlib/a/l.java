// Stand-in for the chat UI library leanchatlib (com.avoscloud.leanchatlib, kept under the
// app's obfuscated names): sends messages into one conversation; a(text) sends a text message.
package com.avoscloud.leanchatlib.a;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessage;

public class l {
	private final AVIMConversation conversation;

	public l(AVIMConversation conversation) {
		this.conversation = conversation;
	}

	public void a(String text) {
		AVIMMessage message = new AVIMMessage();
		message.setContent(text);
		conversation.sendMessage(message, null);
	}
}
