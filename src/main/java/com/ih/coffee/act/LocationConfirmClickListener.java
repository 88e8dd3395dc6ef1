/*
 * Confirms a picked location on CM_TargetLocationAct: on click it packs longitude, latitude and
 * address into a result Intent, returns RESULT_OK and finishes, or keeps the screen open with a
 * toast when no address is known.
 */
package com.ih.coffee.act;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ih.coffee.utils.ToastUtils;
import com.ih.coffee.utils.ScreenUtils;

class LocationConfirmClickListener implements View.OnClickListener
{
    final CM_TargetLocationAct activity;
    final String longitudeText;
    final String latitudeText;

    LocationConfirmClickListener(CM_TargetLocationAct targetLocationAct, String longitude, String latitude)
    {
        activity = targetLocationAct;
        longitudeText = longitude;
        latitudeText = latitude;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        // A chosen map point wins; otherwise the coordinate strings given at construction are
        // parsed, and Double.valueOf throws NumberFormatException if they are not numeric.
        if(activity.mPoint != null)
        {
            intent.putExtra(ScreenUtils.EXTRA_LONGITUDE, activity.mPoint.longitude);
            intent.putExtra(ScreenUtils.EXTRA_LATITUDE, activity.mPoint.latitude);
        } else
        {
            intent.putExtra(ScreenUtils.EXTRA_LONGITUDE, Double.valueOf(longitudeText));
            intent.putExtra(ScreenUtils.EXTRA_LATITUDE, Double.valueOf(latitudeText));
        }
        // Non-blank typed text, trimmed, overwrites activity.lastLocation, and it stays set on the
        // activity for later clicks.
        if(!activity.edit_address_content.getText().toString().trim().equals(""))
        {
            activity.lastLocation = activity.edit_address_content.getText().toString().trim();
        }
        if(activity.lastLocation != null && activity.lastLocation.length() > 0)
        {
            intent.putExtra(ScreenUtils.EXTRA_ADDRESS, activity.lastLocation);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return;
        } else
        {
            // On this path the Intent built above is dropped and the activity stays open.
            ToastUtils.showLongToast(activity, "\u672a\u83b7\u53d6\u5230\u5730\u5740\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
            return;
        }
    }
}
