/*
 * Focus listener for the password-change screen. When the view gains focus, it calls
 * Center_ModifyPasswordAct.scrollToBottom with the scroll container and the confirm-password
 * layout, looking both up by id each time; losing focus does nothing.
 */
package com.ih.coffee.login;

import android.view.View;

import com.ih.coffee.R;

class ScrollOnFocusListener implements View.OnFocusChangeListener {
   final Center_ModifyPasswordAct act;

   ScrollOnFocusListener(Center_ModifyPasswordAct act) {
      this.act = act;
   }

   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      if(hasFocus) {
         Center_ModifyPasswordAct.scrollToBottom(this.act.findViewById(R.id.center_modify_password_sl), this.act.findViewById(R.id.at_modify_password_new_confirm_layout));
      }

   }
}
