/*
 * Click listener tied to an OF_ActivityAct; onClick only tests whether the clicked view carries
 * the orderBtn id.
 */
package com.ih.coffee.act;

import android.view.View;

import com.ih.coffee.R;

class OrderButtonClickListener implements android.view.View.OnClickListener
{
    final OF_ActivityAct activity;

    OrderButtonClickListener(OF_ActivityAct ofActivityAct)
    {
        activity = ofActivityAct;
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.orderBtn)
        {
        }
    }
}
