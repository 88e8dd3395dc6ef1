// Stand-in for the LeanCloud SDK (com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback): the answer to
// creating a conversation, called on the main thread.
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;

public abstract class AVIMConversationCreatedCallback {
	public abstract void done(AVIMConversation conversation, AVIMException e);
}
