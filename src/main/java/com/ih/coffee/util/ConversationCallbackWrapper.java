/*
 * Forwards the result of a conversation operation to the wrapped callback: the exception on
 * failure, null on success. A null callback is skipped, and owner is stored but not used in done.
 */
package com.ih.coffee.util;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;

class ConversationCallbackWrapper extends AVIMConversationCallback {
  final ConversationOwner owner;
  final AVIMConversationCallback callback;

  ConversationCallbackWrapper(ConversationOwner owner, AVIMConversationCallback callback) {
    super();
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void done(AVIMException e) {
    if (e != null) {
      if (callback != null) {
        callback.done(e);
      }
    } else {
      if (callback != null) {
        callback.done(null);
      }
    }
  }
}
