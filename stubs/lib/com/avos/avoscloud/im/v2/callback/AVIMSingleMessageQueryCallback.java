// Stand-in for the LeanCloud SDK (com.avos.avoscloud.im.v2.callback.AVIMSingleMessageQueryCallback): the answer to
// asking a conversation for its last message, called on the main thread.
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMException;

public abstract class AVIMSingleMessageQueryCallback {
	public abstract void done(AVIMMessage message, AVIMException e);
}
