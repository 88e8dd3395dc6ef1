/*
 * Builds the conversation list on CM_MessageListAct when the room query returns. When
 * filterException accepts the result, it updates last messages and caches related users first.
 * Only after that does it sort the rooms and hand them to itemAdapter.
 */
package com.ih.coffee.act;

import com.avos.avoscloud.AVException;

import java.util.List;

 class MessageRoomsQueryCallback extends com.avoscloud.leanchatlib.model.d.a_2 {
 final CM_MessageListAct messageListAct;

      MessageRoomsQueryCallback(CM_MessageListAct messageListAct)
      {
        super();
         this.messageListAct=messageListAct;
      }
      @Override
        public void a(List<com.avoscloud.leanchatlib.model.d> rooms, AVException e) {
            // 首先用最近聊天的人刷新adapter
            if (messageListAct.filterException(e)) {
                messageListAct.updateLastMessage(rooms);
                messageListAct.cacheRelatedUsers(rooms);
                // Sorting comes last because it works on rooms that updateLastMessage has just
                // updated.
                List sortedRooms = messageListAct.sortRooms(rooms);
               messageListAct.itemAdapter.setDataList(sortedRooms);
                messageListAct.itemAdapter.notifyDataSetChanged();
            }
        }
}
