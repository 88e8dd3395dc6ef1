/*
 * Handles the server reply to a feedback submission: when the inherited message matches the
 * feedback service name, it shows a short toast and closes the FeedBackAct.
 */
package com.ih.coffee.act;

import android.app.Activity;
import android.widget.Toast;

import com.ih.coffee.http.LoadingCallback;

class FeedBackResponseCallback extends LoadingCallback
{
    final FeedBackAct activity;

    FeedBackResponseCallback(FeedBackAct feedbackact, Activity context, boolean loading)
    {
        super(context, loading);
        activity = feedbackact;
    }

    @Override
    public void onSuccess(String result)
    {
        // Any other message value leaves the screen open and shows no toast.
        if(message.equals("xd.merchant.service.feedback"))
        {
            Toast.makeText(activity, "\u53cd\u9988\u6210\u529f", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
