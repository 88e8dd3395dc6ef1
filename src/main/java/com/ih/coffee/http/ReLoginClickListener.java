/*
 * Click handler for the re-login button of an error dialog: it closes the owning callback's
 * message dialog and opens the login screen, whose class is resolved by name at runtime, with
 * three boolean extras set to true. If that class cannot be loaded, the stack trace is printed and
 * no screen opens.
 */
package com.ih.coffee.http;

import android.content.Intent;
import android.view.View;

import com.ih.impl.config.ClassNameResolver;

@SuppressWarnings("all")
class  ReLoginClickListener implements View.OnClickListener{
    final LoadingCallback owner;

    ReLoginClickListener(LoadingCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.messageDialog.dismiss();
        try {
            ClassLoader mCl = owner.activity.getClassLoader();
            Class<?> loginCl = mCl.loadClass(ClassNameResolver.getLoginClassName(owner.activity));
            Intent i = new Intent(owner.activity, loginCl);
            i.putExtra("returnCode", true);
            i.putExtra("fromCode", true);
            i.putExtra("autoLogin",true);
            owner.activity.startActivity(i);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
