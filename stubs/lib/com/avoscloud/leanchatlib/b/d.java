// Stand-in for the chat UI library leanchatlib (com.avoscloud.leanchatlib, kept under the
// app's obfuscated names): the event of a tap on a picture message in the chat screen (ChatActivity.onEvent); a is
// the message.
package com.avoscloud.leanchatlib.b;

import com.avos.avoscloud.im.v2.AVIMMessage;

public class d {
	public final AVIMMessage a;

	public d(AVIMMessage message) {
		a = message;
	}
}
