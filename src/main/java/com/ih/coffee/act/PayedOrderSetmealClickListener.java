/*
 * Shows or hides a set meal's component dishes under one paid-order row. Only items with goods
 * type "2" react. An open list is hidden. A closed one is rebuilt from the FoodBean's setmeal list
 * and then shown, so the rows always match the data at open time.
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

class PayedOrderSetmealClickListener implements OnClickListener
{
	OF_PayedOrder.OrderDetailAdapter adapter;
	int position;
	/**
	 * The holder and position must belong to the same row, because the data is read from
	 * adapter.foods at position and drawn into this holder.
	 */
	OF_PayedOrder.OrderDetailAdapter.OrderDetailViewHolder holder;
	PayedOrderSetmealClickListener(OF_PayedOrder.OrderDetailAdapter adapter, int position, OF_PayedOrder.OrderDetailAdapter.OrderDetailViewHolder holder)
	{
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v)
	{
		if(((FoodBean) adapter.foods.get(position)).getGoods_type().equals("2"))
		{
			// isShown is false when any ancestor is hidden, so in that case the list is rebuilt
			// instead of hidden.
			if(holder.setmealList.isShown())
			{
				holder.setmealList.setVisibility(View.GONE);
			}
			else
			{
				// Old rows are removed first so that repeated opens do not duplicate them.
				holder.setmealList.removeAllViews();
				ArrayList<SetmealBean> setmeallst = ((FoodBean) adapter.foods.get(position)).getSetmeallist();
				for(int i = 0; i < setmeallst.size(); i++)
				{
					// The text is name, " x ", count and unit with no space; for example, name A,
					// count 3 and unit U give "A x 3U".
					TextView tv = ViewUtil.createTextView(adapter.context, setmeallst.get(i).getDishName() + " x " + setmeallst.get(i).getDishNum() + setmeallst.get(i).getUnit(), 15, R.color.hard_gray);
					tv.setGravity(Gravity.CENTER);
					LinearLayout.LayoutParams currParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					// With a remark, the gap of adapter.imageSize goes under the remark line.
					// Without one, it goes under the dish line, so each group is spaced once.
					if(setmeallst.get(i).getRemark().length() > 0)
					{
						holder.setmealList.addView(tv, currParam);
						TextView remarkTv = ViewUtil.createTextView(adapter.context, setmeallst.get(i).getRemark(), 13, R.color.normal_gray);
						remarkTv.setGravity(Gravity.CENTER);
						LinearLayout.LayoutParams remarkParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						remarkParam.bottomMargin = adapter.imageSize;
						holder.setmealList.addView(remarkTv, remarkParam);
					}
					else
					{
						currParam.bottomMargin = adapter.imageSize;
						holder.setmealList.addView(tv, currParam);
					}
				}
				holder.setmealList.setVisibility(View.VISIBLE);
			}
		}
	}
}
