/*
 * Watches vertical drags on a view of the vertical goods list. On down, onTouch records the
 * finger's y; on each move more than 40 px away from it, it sets menuMode and calls
 * animateTopMenu, which starts a fade only when none is running. TopMenuAnimationListener then
 * clears the animation and sets the final visibility from menuMode.
 */
package com.ih.mallstore.yoox;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ih.impl.util.LogUtil;

/**
 * Fades the top menu in when the finger drags down and out when it drags up.
 */
class TopMenuTouchListener
    implements View.OnTouchListener
{

    final GridList_GoodAct_Vertical owner;

    TopMenuTouchListener(GridList_GoodAct_Vertical vertical)
    {
        owner = vertical;
        lastTouchY = -1F;
        menuMode = -1;
        animListener = new TopMenuAnimationListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Actions 0 and 2 are ACTION_DOWN and ACTION_MOVE; returning false leaves the event to the
        // view's own handling.
        if(event.getAction() == 0)
        {
            lastTouchY = event.getY();
            LogUtil.log("totp", "down");
        } else
        if(event.getAction() == 2)
        {
            float offY = event.getY() - lastTouchY;
            // Offsets within 40 px either way change nothing; for example, a down at 300 followed
            // by a move to 350 gives +50 and shows the menu.
            if(offY > 40F)
            {
                menuMode = 1;
                animateTopMenu(event.getY());
            } else
            if(offY < -40F)
            {
                menuMode = 0;
                animateTopMenu(event.getY());
            }
            LogUtil.log("totp", "move");
        }
		return false;
    }

    private void animateTopMenu(float currentY)
    {
        // While a fade runs, the reference y moves to the finger so the next trigger needs another
        // 40 px of travel.
        if(owner.topMenuNew.getAnimation() != null)
        {
            lastTouchY = currentY;
        } else
        {
            Animation animation = null;
            if(menuMode == 0)
            {
                // No fade starts when the menu is already in the target visibility.
                if(!owner.topMenuNew.isShown())
                    return;
                animation = AnimationUtils.loadAnimation(owner, android.R.anim.fade_out);
            } else
            if(menuMode == 1)
            {
                if(owner.topMenuNew.isShown())
                    return;
                animation = AnimationUtils.loadAnimation(owner, android.R.anim.fade_in);
                // The menu is made visible before its fade-in starts so the animation can be seen.
                owner.topMenuNew.setVisibility(View.VISIBLE);
            }
            // Fill-after holds the final alpha until the listener sets the real visibility.
            animation.setFillAfter(true);
            animation.setAnimationListener(animListener);
            owner.topMenuNew.startAnimation(animation);
        }
    }

    float lastTouchY;
    // 1 shows the menu, 0 hides it
    int menuMode;
    Animation.AnimationListener animListener;



}
