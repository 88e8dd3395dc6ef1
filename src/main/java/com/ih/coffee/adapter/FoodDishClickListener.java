/*
 * Forwards a tap on a dish image to the adapter's FoodActionListener.onDishClick, together with
 * the FoodBean from the view tag.
 */
package com.ih.coffee.adapter;

import android.view.View;

import com.ih.coffee.bean.FoodBean;

/*package*/ class FoodDishClickListener implements View.OnClickListener {

    final FoodAdapter2 adapter;
    
    /*package*/ FoodDishClickListener(FoodAdapter2 adapter) {
        super();
         this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Needs a FoodBean tag, which FoodAdapter2 sets when binding, and a non-null action
        // listener.
        FoodBean food = (FoodBean) view.getTag();
        adapter.actionListener.onDishClick(view, food);
    }
}
