/*
 * Applies the result of a last-message query to a single conversation row in CM_MessageListAct.
 * When there is no filtered exception and a message came back, the message is passed to room.a.
 * Only that room's adapter item is then refreshed.
 */
package com.ih.coffee.act;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMSingleMessageQueryCallback;

import java.util.List;

class MessageItemQueryCallback extends AVIMSingleMessageQueryCallback {

final CM_MessageListAct messageListAct;
final com.avoscloud.leanchatlib.model.d room;
final  List rooms;
     MessageItemQueryCallback(CM_MessageListAct messageListAct,com.avoscloud.leanchatlib.model.d room , List rooms)
{
    super();
    this.messageListAct=messageListAct;
    this.room=room;
    this.rooms=rooms;
}

    @Override
    public void done(AVIMMessage message, AVIMException e) {
        if (messageListAct.filterException(e)) {
            if (message != null) {
                room.a(message);
                // The position comes from the rooms list captured at construction, so it matches
                // the adapter only while that list is the one being shown.
                int  position = rooms.indexOf(room);
                messageListAct.itemAdapter.notifyItemChanged(position);
            }
        }
    }

}
