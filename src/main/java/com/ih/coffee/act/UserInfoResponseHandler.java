/*
 * Turns profile responses into chat user data for CM_MessageListAct. A single-profile response
 * builds a chat user object from username, avatar and phone. It stores that object under
 * findUsercode through the chat library, then subscribes to that user's channel. A multi-profile
 * response saves every chat user and redraws the conversation list.
 */
package com.ih.coffee.act;

import android.app.Activity;

import com.avos.avoscloud.AVUser;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.login.ApiConstants;
import com.ih.coffee.utils.AppUtils;
import com.ih.coffee.utils.JsonParser;
import com.ih.paywallet.util.ResponseParser;

class UserInfoResponseHandler extends LoadingCallback {
    final CM_MessageListAct messageListAct;

   UserInfoResponseHandler(CM_MessageListAct act,Activity activity, boolean indicatorEnabled)
    {
       super(activity,indicatorEnabled);
     this.messageListAct=act;
    }

    @Override
    public void onSuccess (String result)
    {
        if(this.message.equals(ApiConstants.userGetProfileApi))
         {
            String data=ResponseParser.getData(result);
            String username=ResponseParser.getJsonString(data,"username");
            String userImage=ResponseParser.getJsonString(data,"avatar");
            String phone=ResponseParser.getJsonString(data,"phone");

            // A fresh user object is built each time, so no earlier profile data carries over.
            com.avoscloud.leanchatlib.model.a_2 a_user = AVUser.newAVUser(com.avoscloud.leanchatlib.model.a_2.class, null);
            // The avatar is set only when it is non-empty and not the ___no_data___ marker;
            // otherwise the key is left unset.
            if(userImage.length()>0&&!userImage.equals("___no_data___")){
                a_user.put("avatar",userImage);//设置用户头像URL
            }
            if(username.length()==0||username.equals("___no_data___")){
                // An empty or marker username becomes "用户" followed by the phone, for example
                // phone "123" gives "用户123".
                username=new StringBuffer("用户").append(phone).toString();
            }
            a_user.put("username",username);//设置用户名
            // The user code is stored as the objectId, so the object is keyed by the same code
            // passed to the next two calls.
            a_user.setObjectId(messageListAct.findUsercode);//userCode放在objectId里
            com.avoscloud.leanchatlib.utils.c.a(messageListAct.findUsercode,a_user);
            AppUtils.subscribeChannelWithCache(messageListAct.findUsercode,messageListAct);

         }else
        if(this.message.equals(ApiConstants.userGetProfilesApi))
         {
            JsonParser.saveChatUsers(result);
            // The list is redrawn after saving so that rows can show the newly saved user details.
            messageListAct.itemAdapter.notifyDataSetChanged();

         }
    }

}
