/*
 * Keeps a chat message from the AVOS Cloud IM library beside plain strings for its sender,
 * conversation, body and timestamp, plus an unread count.
 */
package com.ih.coffee.bean;

import com.avos.avoscloud.im.v2.AVIMMessage;
import java.io.Serializable;

public class ImMessageBean implements Serializable {

	private String senderId = "";
	private String conversationId = "";
	private String body = "";
	private String timestamp = "";
	/**
	 * Stays null until setMessage is called, while the string fields start empty.
	 */
	private AVIMMessage message;
	/**
	 * Defaults to 0 until setUnreadCount is called.
	 */
	private int unreadCount;

	public String getSenderId() {
		return senderId;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	public void setConversationId(String conversationId) {
		this.conversationId = conversationId;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public AVIMMessage getMessage() {
		return message;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setMessage(AVIMMessage message) {
		this.message = message;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}
}
