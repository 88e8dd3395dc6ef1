/*
 * On click, calls KeyBoardCancle on CM_MessageChatAct and then starts the home activity through
 * CommonUtils.
 */
package com.ih.coffee.act;

import android.view.View;

import com.ih.paywallet.util.CommonUtils;

class ChatKeyboardClickListener  implements View.OnClickListener
 {
   final CM_MessageChatAct chatAct;

   ChatKeyboardClickListener (CM_MessageChatAct act)
    {
      this.chatAct=act;
    }
   @Override
    public void onClick(View view) {
        chatAct.KeyBoardCancle();
        CommonUtils.startHomeActivity(chatAct);
    }



}
