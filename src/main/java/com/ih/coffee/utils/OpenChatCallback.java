/*
 * Conversation-created callback that shows a failure's message in a long toast, or on success
 * opens CM_MessageChatAct with the conversation id under the extra key e.h. Unlike
 * ChatCreatedCallback, it passes the id nowhere else before starting the activity.
 */
package com.ih.coffee.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.ih.coffee.act.CM_MessageChatAct;

final class OpenChatCallback extends AVIMConversationCreatedCallback {
    final Context context;

    OpenChatCallback(Context context){
        this.context=context;
    }

    @Override
    public void done(AVIMConversation conversation, AVIMException e) {
        if (e != null) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(context, CM_MessageChatAct.class);
            intent.putExtra(com.avoscloud.leanchatlib.utils.e.h, conversation.getConversationId());
            context.startActivity(intent);
        }
    }
}
