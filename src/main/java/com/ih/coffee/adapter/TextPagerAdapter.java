/*
 * Supplies a ViewPager with a fixed 1000 pages of centred grey text, cycling through the summaries
 * of the given items so the pages repeat.
 */
package com.ih.coffee.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ih.coffee.bean.ShuffledBean;

import java.util.ArrayList;

public class TextPagerAdapter extends PagerAdapter {
    ArrayList<ShuffledBean> items;
    Context context;
    public TextPagerAdapter(Context context, ArrayList<ShuffledBean> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The page count is fixed and independent of the list, so swiping keeps wrapping through
        // the items up to page 999.
        return 1000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView text = new TextView(context);
        // Page position maps to item position % size, so 3 items put page 7 on item 1. items must
        // not be empty, since % 0 throws ArithmeticException.
        text.setText(items.get(position % items.size()).getSummary());
        // 18 is in scaled pixels (sp), the unit setTextSize(float) uses.
        text.setTextSize(18);
        text.setTextColor(Color.GRAY);
        text.setGravity(Gravity.CENTER);
        container.addView(text);
        return text;
    }
}
