// Stand-in for the chat UI library leanchatlib (com.avoscloud.leanchatlib, kept under the
// app's obfuscated names): conversation names. c gives the id of the other member of a two-person
// conversation (the signed-in user is the one left out).
package com.avoscloud.leanchatlib.a;

import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.im.v2.AVIMConversation;

public class i {
	public static String c(AVIMConversation conversation) {
		AVUser self = AVUser.getCurrentUser();
		String selfId = self == null ? null : self.getObjectId();
		for (String member : conversation.getMembers()) {
			if (!member.equals(selfId))
				return member;
		}
		return selfId == null ? "" : selfId;
	}
}
