/*
 * Handles taps on a dish's add button in FoodAdapter2, choosing a FoodActionListener callback from
 * the FoodBean stored as the button's tag.
 */
package com.ih.coffee.adapter;

import android.view.View;

import com.ih.coffee.bean.FoodBean;

/*package*/ class FoodTagClickListener implements View.OnClickListener {

    final FoodAdapter2 adapter;

    /*package*/ FoodTagClickListener(FoodAdapter2 adapter) {
        super();
         this.adapter = adapter;
    }
    
    @Override
    public void onClick(View view) {
        FoodBean bean = (FoodBean) view.getTag();
        // is_show "1" wins and reports the dish id; otherwise support_taste "1" passes the bean to
        // onTasteClick; with neither flag the tap does nothing.
        if(bean.getIs_show().equals("1")){
            adapter.actionListener.onIdSelected(bean.getId());
        }else if(bean.getSupport_taste().equals("1")){
            adapter.actionListener.onTasteClick(bean);
        }
    }

}
