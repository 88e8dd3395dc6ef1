/*
 * Records which chosen dish was tapped and opens the count popup above it, centred horizontally.
 * For example, a view 200 wide with a popup 120 wide gives an x offset of 40.
 */
package com.ih.coffee.page;

import android.view.View;

import com.ih.coffee.bean.FoodBean;

class FoodPopupClickListener implements View.OnClickListener
{
    final Coffee_GoodDetailAct act;
    final FoodBean bean;

    FoodPopupClickListener(Coffee_GoodDetailAct act,FoodBean bean){
        this.act = act;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        act.pressedFood = act.finditem(bean.getId());
        // The negative y offset, the view height plus the popup height, lifts the popup from below
        // the view to directly above it.
        act.pop.showAsDropDown(v, (v.getWidth() - act.popWitdh) / 2, -(v.getHeight() + act.popHeight));
    }
}
