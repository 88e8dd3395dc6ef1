/*
 * Opens Food_DishPage for the FoodBean that RecommendAdapter stored as the clicked view's tag,
 * passing it as the extra "Food".
 */
package com.ih.coffee.adapter;

import android.content.Intent;
import android.view.View;

import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.page.Food_DishPage;

/*package*/ class DishDetailClickListener implements View.OnClickListener {

    final RecommendAdapter adapter;
    
    /*package*/ DishDetailClickListener(RecommendAdapter adapter) {
        super();
         this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag must be a FoodBean; RecommendAdapter sets it on the same view it gives this
        // listener.
        FoodBean food = (FoodBean) view.getTag();
        Intent intent = new Intent(adapter.activity, Food_DishPage.class);
        intent.putExtra("Food", food);
        adapter.activity.startActivity(intent);
        
    }
}
