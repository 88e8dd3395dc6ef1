/*
 * Reacts to a new friend conversation: on success it passes the conversation to l and calls a with
 * a fixed text. On failure nothing happens, and the error is dropped.
 */
package com.ih.coffee.util;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;

class FriendConversationCreatedCallback extends AVIMConversationCreatedCallback {
  final ConversationOwner owner;

  FriendConversationCreatedCallback(ConversationOwner owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void done(AVIMConversation avimConversation, AVIMException e) {
    if(e == null){
      com.avoscloud.leanchatlib.a.l convLauncher = new com.avoscloud.leanchatlib.a.l(avimConversation);
      convLauncher.a("\u6211\u4eec\u5df2\u7ecf\u662f\u597d\u53cb\u4e86\uff0c\u6765\u804a\u5929\u5427");
    }
  }
}
