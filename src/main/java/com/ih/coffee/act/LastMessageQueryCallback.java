/*
 * Fills in the last-message details for one service bean, once a single-message query for a
 * conversation returns. A message is applied only when the query raised no filtered exception and
 * returned a message. Its sender must also equal the bean's getTimestamp() value. The message and
 * the unread count from room.e() are stored on the bean. After that, the service adapter is reset
 * to the activity's services list and redrawn.
 */
package com.ih.coffee.act;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMSingleMessageQueryCallback;
import com.ih.coffee.bean.ImMessageBean;

class LastMessageQueryCallback extends AVIMSingleMessageQueryCallback {
    final MessageConversationsCallback conversationsCallback;
    final ImMessageBean service;
    final com.avoscloud.leanchatlib.model.d room;

    LastMessageQueryCallback(MessageConversationsCallback conversationsCallback,ImMessageBean service,com.avoscloud.leanchatlib.model.d room)
    {
        super();
        this.conversationsCallback=conversationsCallback;
        this.service=service;
        this.room=room;
    }
    @Override
    public void done(AVIMMessage message, AVIMException e) {
        if (conversationsCallback.messageListAct.filterException(e)) {

            if (message != null) {
                // Checking the sender stops a message from another participant from being shown as
                // this service's latest.
                if (message.getFrom().equals(service
                        .getTimestamp())) {

                    service.setMessage(message);

                    service.setUnreadCount(room
                            .e());
                    // The whole services list is set again, not just this bean, so one query
                    // callback redraws every service row.
                    conversationsCallback.messageListAct.serviceAdapter.setDataList(conversationsCallback.messageListAct.services);
                    conversationsCallback.messageListAct.serviceAdapter
                            .notifyDataSetChanged();
                }

            }
        }
    }


}
