// Stand-in for the chat UI library leanchatlib (com.avoscloud.leanchatlib, kept under the
// app's obfuscated names): message files; a gives the local file of a picture message (its
// sender's copy), or null.
package com.avoscloud.leanchatlib.a;

import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;

public class q {
	public static String a(AVIMImageMessage message) {
		return message.getLocalFilePath();
	}
}
