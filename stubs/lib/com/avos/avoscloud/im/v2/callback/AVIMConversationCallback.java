// Stand-in for the LeanCloud SDK (com.avos.avoscloud.im.v2.callback.AVIMConversationCallback): the answer to
// an action on a conversation (sending a message), called on the main thread.
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMException;

public abstract class AVIMConversationCallback {
	public abstract void done(AVIMException e);
}
