// Stand-in for the LeanCloud SDK (com.avos.avoscloud.im.v2.messages.AVIMImageMessage): a chat
// message that carries a picture, by its uploaded URL or the sender's local file.
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMMessage;

public class AVIMImageMessage extends AVIMMessage {
	private final String localFilePath;
	private final String fileUrl;

	public AVIMImageMessage(String localFilePath, String fileUrl) {
		this.localFilePath = localFilePath;
		this.fileUrl = fileUrl;
	}

	public String getLocalFilePath() {
		return localFilePath;
	}

	public String getFileUrl() {
		return fileUrl;
	}
}
