/*
 * Read-only confirmation screen: it shows the ordered FoodBean from the intent and the branch
 * name, and its only action is finish().
 */
package com.ih.coffee.page;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.utils.SpUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 订单确认：shows the dish just ordered on Food_DishPage (extra "order") and the branch
 * ("Branch"); the button closes the page.
 */
public class Food_OrderConfirmation extends OF_AppFrameAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_order_confirmation);
		_setHeaderTitle("订单确认");
		// Required extra: without "order" the next line throws NullPointerException.
		FoodBean order = (FoodBean) getIntent().getSerializableExtra("order");
		ImageLoader.getInstance().displayImage(SpUtils.getPicUrl(this) + order.getLimg(),
				(ImageView) findViewById(R.id.orderImg));
		((TextView) findViewById(R.id.orderName)).setText(order.getName());
		((TextView) findViewById(R.id.orderPrice)).setText("￥" + order.getPrice() + " x " + order.getNum());
		((TextView) findViewById(R.id.orderBranch)).setText(getIntent().getStringExtra("Branch"));
		findViewById(R.id.orderOkBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
