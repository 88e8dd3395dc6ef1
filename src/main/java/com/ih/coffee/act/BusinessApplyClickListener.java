/*
 * Opens ApplyCooperationAct from BusinessPage when clicked. It passes a title and a URL built from
 * the base URL given at construction.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.view.View;

 class BusinessApplyClickListener implements View.OnClickListener {
     final BusinessPage businessPage;
     final  String  url;

     BusinessApplyClickListener(BusinessPage businessPage,String url){
      this.businessPage=businessPage;
         this.url=url;
     }

    public void onClick(View v){
        Intent  intent = new Intent(this.businessPage, ApplyCooperationAct.class);
       intent.putExtra("title", "开通账号");
        // The fixed path is appended directly to the base, so a base of "base/" yields
        // "base/xd/a"; the base must already end with its separator.
        intent.putExtra("Url",this.url+"xd/a");
        this.businessPage.startActivity(intent);
    }
}
