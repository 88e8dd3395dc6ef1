/*
 * Error callback that redraws the whole conversation list adapter of CM_MessageListAct when a
 * refresh fails.
 */
package com.ih.coffee.act;

class MessageRefreshErrorCallback extends com.avoscloud.leanchatlib.utils.c.a_2 {
    final CM_MessageListAct messageListAct;
    MessageRefreshErrorCallback(CM_MessageListAct messageListAct)
     {
       super();
       this.messageListAct=messageListAct;
     }

    @Override
    public void a(Exception exception) {
        messageListAct.itemAdapter.notifyDataSetChanged();
    }
}
