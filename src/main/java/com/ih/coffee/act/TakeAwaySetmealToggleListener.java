/*
 * Shows or hides the component dishes of one set meal on the take-away screen. The food, the
 * target layout and the margin are fixed when the listener is built, so it stays bound to one row.
 * Items whose goods type is not "2" ignore taps.
 */
package com.ih.coffee.act;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.bean.SetmealBean;
import com.ih.mallstore.util.ViewUtil;

import java.util.ArrayList;

class TakeAwaySetmealToggleListener implements OnClickListener
{
	final OF_TakeAwayAct act;
	final FoodBean food;
	final LinearLayout layout;
	final int margin;
	
	TakeAwaySetmealToggleListener(OF_TakeAwayAct act, FoodBean food, LinearLayout layout, int margin)
	{
		this.act = act;
		this.food = food;
		this.layout = layout;
		this.margin = margin;
	}

	@Override
	public void onClick(View v)
	{
		if(food.getGoods_type().equals("2"))
		{
			// isShown is false when any ancestor is hidden, so that case also rebuilds the list.
			if(layout.isShown())
			{
				layout.setVisibility(View.GONE);
			}
			else
			{
				// The rows are rebuilt from scratch on each open. Remarks are not drawn here, and
				// every dish line gets the same bottom margin.
				layout.removeAllViews();
				ArrayList<SetmealBean> beans = food.getSetmeallist();
				for(int i = 0; i < beans.size(); i++)
				{
					// For example, name A, count 2 and unit U produce "A x 2U".
					TextView tv = ViewUtil.createTextView(act, beans.get(i).getDishName() + " x " + beans.get(i).getDishNum() + beans.get(i).getUnit(), 15, R.color.hard_gray);
					tv.setGravity(Gravity.CENTER);
					LinearLayout.LayoutParams currParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					currParam.bottomMargin = margin;
					layout.addView(tv, currParam);
				}
				layout.setVisibility(View.VISIBLE);
			}
		}
	}
	
}
