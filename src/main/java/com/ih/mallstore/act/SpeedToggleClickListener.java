/*
 * Toggles the scroll mode of the category goods screen by switching both column counts between 2
 * and 1 together. The scroll listeners divide mirrored distances by leftColumnCount, so a count of
 * 1 gives equal-speed mirroring and a count of 2 gives half-speed mirroring.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.view.View;


class SpeedToggleClickListener
    implements android.view.View.OnClickListener
{

    final CategoryGoodsFragment fragment;

    SpeedToggleClickListener(CategoryGoodsFragment categorygoodsfragment)
    {
        this.fragment = categorygoodsfragment;
    }

    @Override
    public void onClick(View view)
    {
        // Only the left_filter button changes the mode.
        if(view.getId() == R.id.left_filter)
        {
            // Any count other than 2 (1 included) switches to 2. A count of 1 gets the
            // "variable-speed" label and a count of 2 the "even-speed" label.
            if(this.fragment.leftColumnCount == 2)
            {
                this.fragment.leftColumnCount = 1;
                SpeedToggleClickListener.this.fragment.rightColumnCount = 1;

                this.fragment.filterButton.setText("变速滑动");
            } 
            else{
                this.fragment.leftColumnCount = 2;
                SpeedToggleClickListener.this.fragment.rightColumnCount = 2;
                this.fragment.filterButton.setText("均速滑动");
            }
        }
    }
}
