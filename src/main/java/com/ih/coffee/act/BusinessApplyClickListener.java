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

    public void onClick(View paramView){
        Intent  localIntent = new Intent(this.businessPage, ApplyCooperationAct.class);
       localIntent.putExtra("title", "开通账号");
        // "xd/a" is appended with no separator added, so url must already end in "/".
        localIntent.putExtra("Url",this.url+"xd/a");
        this.businessPage.startActivity(localIntent);
    }
}
