/*
 * Shows or hides the component dishes of a set meal under one order-detail row. Only items whose
 * goods type is "2" react. If the holder's setmealList is showing, it is hidden. Otherwise it is
 * rebuilt from the FoodBean's setmeal list and then shown, so each open reflects the current data.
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

class FoodSetmealClickListener implements OnClickListener
{
	OrderDetailFragment.OrderDetailAdapter adapter;
	int position;
	/**
	 * The holder is the row's views and position indexes adapter.foods, so both must refer to the
	 * same row when the listener is built.
	 */
	OrderDetailFragment.OrderDetailAdapter.OrderDetailViewHolder holder;
	FoodSetmealClickListener(OrderDetailFragment.OrderDetailAdapter adapter, int position, OrderDetailFragment.OrderDetailAdapter.OrderDetailViewHolder holder)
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
			// isShown is also false when any ancestor is hidden, so a list under a hidden parent
			// counts as closed and is rebuilt.
			if(holder.setmealList.isShown())
			{
				holder.setmealList.setVisibility(View.GONE);
			}
			else
			{
				// Clearing first keeps repeated opens from stacking duplicate rows.
				holder.setmealList.removeAllViews();
				ArrayList<SetmealBean> setmeallst = ((FoodBean) adapter.foods.get(position)).getSetmeallist();
				for(int i = 0; i < setmeallst.size(); i++)
				{
					// The line reads name, " x ", count, then unit with no space between them; for
					// example, name A, count 2 and unit U give "A x 2U".
					TextView tv = ViewUtil.createTextView(adapter.context, setmeallst.get(i).getDishName() + " x " + setmeallst.get(i).getDishNum() + setmeallst.get(i).getUnit(), 15, R.color.hard_gray);
					tv.setGravity(Gravity.CENTER);
					LinearLayout.LayoutParams currParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					// When a remark exists, the bottom gap is put under the remark line instead of
					// the dish line, so each dish group gets exactly one gap.
					if(setmeallst.get(i).getRemark().length() > 0)
					{
						holder.setmealList.addView(tv, currParam);
						TextView remarkTv = ViewUtil.createTextView(adapter.context, setmeallst.get(i).getRemark(), 13, R.color.normal_gray);
						remarkTv.setGravity(Gravity.CENTER);
						LinearLayout.LayoutParams remarkParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						remarkParam.bottomMargin = adapter.paddingPx;
						holder.setmealList.addView(remarkTv, remarkParam);
					}
					else
					{
						currParam.bottomMargin = adapter.paddingPx;
						holder.setmealList.addView(tv, currParam);
					}
				}
				holder.setmealList.setVisibility(View.VISIBLE);
			}
		}
	}
}
