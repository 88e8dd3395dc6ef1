/*
 * Handles the result of creating an instant-messaging conversation. On failure it shows the error
 * message in a long toast; otherwise it passes the new conversation id to
 * conversationManager.e().b(...) and then opens CM_MessageChatAct with that id stored under the
 * extra key e.h.
 */
package com.ih.coffee.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avoscloud.leanchatlib.a.c;
import com.ih.coffee.act.CM_MessageChatAct;

final class ChatCreatedCallback extends AVIMConversationCreatedCallback {
    final Context context;
    final c conversationManager;

    ChatCreatedCallback(Context context, c conversationManager) {
        this.context = context;
        this.conversationManager = conversationManager;
    }

    @Override
    public void done(AVIMConversation conversation, AVIMException e) {
        if (e != null) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            // Runs before the activity is started, so the id is handed over before the chat screen
            // opens.
            conversationManager.e().b(conversation.getConversationId());
            Intent intent = new Intent(context, CM_MessageChatAct.class);
            intent.putExtra(com.avoscloud.leanchatlib.utils.e.h, conversation.getConversationId());
            context.startActivity(intent);
        }
    }
}
