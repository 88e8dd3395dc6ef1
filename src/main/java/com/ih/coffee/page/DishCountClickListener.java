/*
 * Handles the plus and minus buttons of the dish-count popup for the entry at act.pressedFood,
 * which FoodPopupClickListener sets when a dish is tapped. A value of -1 means no dish is chosen,
 * and then clicks do nothing.
 */
package com.ih.coffee.page;

import android.view.View;

import com.ih.coffee.R;

class DishCountClickListener implements View.OnClickListener{

    final Coffee_GoodDetailAct act;

    DishCountClickListener(Coffee_GoodDetailAct act){
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        if(act.pressedFood != -1){
            int view = v.getId();
            if(view == R.id.foodAdd){
                act.addFoodlist.get(act.pressedFood).addDish();
                act.modifyAnima(act.pressedFood);
            }else if(view == R.id.foodDel){
                // delDish reports whether the dish is still kept. On false, the popup closes and
                // the entry leaves addFoodlist, dishitemlist and the layout at the same index, so
                // both lists stay index-aligned.
                boolean readd = act.addFoodlist.get(act.pressedFood).delDish();
                if(readd){
                    act.modifyAnima(act.pressedFood);
                }else{
                    act.pop.dismiss();
                    act.addFoodlist.remove(act.pressedFood);
                    // The row view is fetched while it is still in dishitemlist; removing the list
                    // entry first would make this index point at the next row.
                    act.dishslayout.removeView(act.dishitemlist.get(act.pressedFood));
                    act.dishitemlist.remove(act.pressedFood);
                }
            }
        }
    }
}
