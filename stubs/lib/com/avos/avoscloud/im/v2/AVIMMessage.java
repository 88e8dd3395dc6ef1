// Stand-in for the LeanCloud SDK (com.avos.avoscloud.im.v2.AVIMMessage): one chat message, its
// sender, time and text content.
package com.avos.avoscloud.im.v2;

public class AVIMMessage {
	String from;
	long timestamp;
	private String content = "";

	public String getFrom() {
		return from;
	}

	/** When the message was sent, in milliseconds. */
	public long getTimestamp() {
		return timestamp;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
