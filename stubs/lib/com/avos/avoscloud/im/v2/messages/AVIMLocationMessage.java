// Stand-in for the LeanCloud SDK (com.avos.avoscloud.im.v2.messages.AVIMLocationMessage): a chat
// message that carries a place and its address text.
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.im.v2.AVIMMessage;

public class AVIMLocationMessage extends AVIMMessage {
	private AVGeoPoint location;

	public AVGeoPoint getLocation() {
		return location;
	}

	public void setLocation(AVGeoPoint location) {
		this.location = location;
	}

	public void setText(String text) {
		setContent(text);
	}
}
