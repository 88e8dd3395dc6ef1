/*
 * Receives the conversation list for CM_MessageListAct and links conversations to the activity's
 * service beans. For each room, it derives a key from room.c() and compares it with every
 * service's getTimestamp(). Each match starts a last-message query, and LastMessageQueryCallback
 * applies the result to that bean.
 */
package com.ih.coffee.act;

import com.avos.avoscloud.AVException;
import com.ih.coffee.bean.ImMessageBean;

import java.util.List;

class MessageConversationsCallback extends com.avoscloud.leanchatlib.model.d.a_2 {
    final CM_MessageListAct messageListAct;

    MessageConversationsCallback(CM_MessageListAct messageListAct) {
        super();
       this.messageListAct=messageListAct;
    }

    @Override
    public void a(List<com.avoscloud.leanchatlib.model.d> rooms, AVException e) {

        if (messageListAct.filterException(e)) {
            for (com.avoscloud.leanchatlib.model.d room : rooms) {

                String rIiName= com.avoscloud.leanchatlib.a.i.c(room.c());
                for (ImMessageBean service : messageListAct.services) {

                    // The nested loop compares every room with every service, so one room can
                    // start several queries if more than one bean shares the key.
                    if (rIiName.equals(service.getTimestamp())) {

                        room.c().getLastMessage(new LastMessageQueryCallback(this,service,room));
                    }
                }

            }
        }

    }
}
