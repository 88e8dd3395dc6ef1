/*
 * Forwards a save result to the stored callback together with the list it was created with,
 * passing the exception or null. The callback must not be null, since it is called with no check.
 */
package com.ih.coffee.util;

import com.avos.avoscloud.AVException;

import java.util.List;

class ListSaveCallback extends com.avoscloud.leanchatlib.utils.a_2.a_3 {
  final List list;
  final com.avoscloud.leanchatlib.model.d.a_2 callback;
  final ConversationOwner owner;

  ListSaveCallback(ConversationOwner owner, com.avoscloud.leanchatlib.model.d.a_2 callback, List list) {
    super();
    this.owner = owner;
    this.callback = callback;
    this.list = list;
  }

  @Override
  public void a(AVException e) {
    if (e != null) {
      callback.a(list,e);
    } else {
      callback.a(list,null);
    }
  }
}
