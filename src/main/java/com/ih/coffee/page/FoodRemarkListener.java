/*
 * Once a remark is confirmed, takes a fresh bean from editFood, stamps it with the remark text and
 * editImg, appends it to addFoodlist and then hands it to addDish.
 */
package com.ih.coffee.page;

import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.view.FilterDialog;

class FoodRemarkListener implements FilterDialog.OnFilterConfirmListener {

    final Coffee_GoodDetailAct act;

    FoodRemarkListener(Coffee_GoodDetailAct act){
        this.act = act;
    }

    @Override
    public void onConfirm(String text) {
        FoodBean bean = act.editFood.getNewFoodBean();
        bean.setRemark(text);
        bean.setImg(act.editImg);
        act.addFoodlist.add(bean);
        act.addDish(bean);
    }
}
