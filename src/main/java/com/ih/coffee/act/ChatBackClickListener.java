/*
 * Click listener for the chat screen's back control; it finishes CM_MessageChatAct, returning to
 * whatever screen lies beneath it.
 */
package com.ih.coffee.act;

import android.view.View;

class ChatBackClickListener implements View.OnClickListener
{
     final CM_MessageChatAct chatAct ;

      ChatBackClickListener (CM_MessageChatAct chatAct )
      {
      this.chatAct=chatAct ;

      }
      @Override
        public void onClick(View view) {
                chatAct.finish();
            }


}
