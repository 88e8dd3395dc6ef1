/*
 * Handles the toolbar buttons of the horizontal goods grid by dispatching on the clicked view id.
 * The filter button opens the goods selector with the owner's current filter fields. The two sort
 * buttons switch orderby between 6 and 2, flip sorttype between 1 and 2 on repeat presses, keep
 * both arrow icons in step, and then call owner.setSelection(). The scroll-type button toggles
 * speedrate, which the grid scroll listeners use to divide the scroll distance they copy to the
 * other grid.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.R;

import android.content.Intent;
import android.view.View;


class HorizontalClickListener
    implements View.OnClickListener
{

    final GridList_GoodAct_Horizontal owner;

    HorizontalClickListener(GridList_GoodAct_Horizontal horizontal)
    {
        owner = horizontal;
    }
	
    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        // Any expanded tab panel is collapsed before the selector starts; its result returns to
        // the owner with request code 51.
        if(id == R.id.filter_btn)
        {
        	owner.expandTabView.onPressBack();
        	Intent intent = new Intent(owner,Yoox_GoodsSelectorAct.class);
        	intent.putExtra("lastCMRes", owner.lastCMRes);
        	intent.putExtra("lastColorRes", owner.lastColorRes);
        	intent.putExtra("BrandId", owner.brand_id);
        	intent.putExtra("BrandName", owner.BrandName);
        	intent.putExtra("cm", owner.cm);
        	intent.putExtra("color", owner.color);
        	intent.putExtra("lastPriceRes", owner.lastPriceRes);
        	owner.startActivityForResult(intent,51);
        } else
        if(id == R.id.sort_left_btn)
        {
            // A repeat press on the active left sort flips sorttype between 1 (up arrow) and 2
            // (down arrow). Choosing it while another order is active sets orderby 6, resets
            // sorttype to 1 and blanks the right button's arrow.
            if(owner.orderby == 6)
            {
                if(owner.sorttype == 1)
                {
                    owner.sorttype = 2;
                    owner.topLBtnIcon.setBackgroundResource(R.drawable.sort_arrow_down);
                } else
                if(owner.sorttype == 2)
                {
                    owner.sorttype = 1;
                    owner.topLBtnIcon.setBackgroundResource(R.drawable.sort_arrow_up);
                }
            } else
            {
                owner.orderby = 6;
                owner.sorttype = 1;
                owner.topRBtnIcon.setBackgroundResource(R.drawable.sort_arrow_none);
                owner.topLBtnIcon.setVisibility(View.VISIBLE);
                owner.topLBtnIcon.setBackgroundResource(R.drawable.sort_arrow_up);
            }
            owner.setSelection();
        } else
        if(id == R.id.sort_right_btn)
        {
            // Mirror of the left button for orderby 2, but with the arrows reversed. For example,
            // from orderby 6 one press gives orderby 2, sorttype 1 and a down arrow; a second
            // press gives sorttype 2 and an up arrow.
            if(owner.orderby == 2)
            {
                if(owner.sorttype == 1)
                {
                    owner.sorttype = 2;
                    owner.topRBtnIcon.setBackgroundResource(R.drawable.sort_arrow_up);
                } else
                if(owner.sorttype == 2)
                {
                    owner.sorttype = 1;
                    owner.topRBtnIcon.setBackgroundResource(R.drawable.sort_arrow_down);
                }
            } else
            {
                owner.orderby = 2;
                owner.sorttype = 1;
                owner.topLBtnIcon.setBackgroundResource(R.drawable.sort_arrow_none);
                owner.topRBtnIcon.setVisibility(View.VISIBLE);
                owner.topRBtnIcon.setBackgroundResource(R.drawable.sort_arrow_down);
            }
            owner.setSelection();
        } else
        if(id == R.id.scroll_type_btn)
        {
        	// speedrate alternates between 3 and 1, and the label text is swapped with it. At 3, a
        	// 90 px scroll of one grid moves the other by 30 px; at 1, both move equally.
        	if(owner.speedrate ==3){
        		owner.speedrate =1;
        		owner.scrollType.setText("变速滑动");
        	}else{
        		owner.speedrate =3;
        		owner.scrollType.setText("均速滑动");
        	}
        }
    }
}
