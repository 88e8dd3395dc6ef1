/*
 * Moves the activity's targetCenter view vertically while an int ValueAnimator runs.
 */
package com.ih.coffee.act;

import android.animation.ValueAnimator;

class MarkerAnimatorListener implements android.animation.ValueAnimator.AnimatorUpdateListener
{
    final CM_TargetLocationAct activity;

    MarkerAnimatorListener(CM_TargetLocationAct targetLocationAct)
    {
        activity = targetLocationAct;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator)
    {
        // The cast needs an Integer-valued animator; for example, value -20 with markerY 300
        // places the view at Y 280.
        int i = ((Integer)valueanimator.getAnimatedValue()).intValue();
        activity.targetCenter.setY(i + activity.markerY);
    }
}
