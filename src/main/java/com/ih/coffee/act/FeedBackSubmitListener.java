/*
 * Checks the two feedback fields of FeedBackAct on click and, when both hold text, passes them to
 * the activity's httpConnectHandler for submission.
 */
package com.ih.coffee.act;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class FeedBackSubmitListener implements android.view.View.OnClickListener
{
    final FeedBackAct activity;

    FeedBackSubmitListener(FeedBackAct feedbackact)
    {
        activity = feedbackact;
    }

    @Override
    public void onClick(View view)
    {
        // The content field is checked first, so when both fields are empty only the content toast
        // appears; each missing field has its own toast.
        if(!TextUtils.isEmpty(activity.feed_back_content.getText()))
        {
            if(!TextUtils.isEmpty(activity.contact_way.getText()))
            {
                // The contact text is passed first and the content second.
                activity.httpConnectHandler.submitFeedback(activity.contact_way.getText().toString(), activity.feed_back_content.getText().toString());
            } else
            {
                Toast.makeText(activity, "\u8054\u7cfb\u65b9\u5f0f\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
            }
        } else
        {
            Toast.makeText(activity, "\u53cd\u9988\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
        }
    }
}
