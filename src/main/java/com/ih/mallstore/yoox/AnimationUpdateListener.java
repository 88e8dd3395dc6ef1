/*
 * Drives an AnimaView along a path: each animation frame stores the animated float as cX, derives
 * cY by subtracting getY of the offset from toX from startY, logs that offset and redraws the
 * view.
 */
package com.ih.mallstore.yoox;

import com.ih.impl.util.LogUtil;
import com.nineoldandroids.animation.ValueAnimator;

class AnimationUpdateListener
    implements ValueAnimator.AnimatorUpdateListener
{

    final AnimaView owner;

    AnimationUpdateListener(AnimaView view)
    {
        owner = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        owner.cX = ((Float)animation.getAnimatedValue()).floatValue();
        LogUtil.log("totp", (new StringBuilder("x-> ")).append(owner.cX - owner.toX).toString());
        owner.cY = owner.startY - owner.getY(owner.cX - owner.toX);
        owner.invalidate();
    }
}
