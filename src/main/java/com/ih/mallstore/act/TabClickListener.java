/*
 * Switches the main activity's content when a bottom tab is clicked. The chosen tab is marked
 * selected and pageStatue records it (0 home, 1 goods, 2 scan, 3 cart). A new fragment is created
 * into mainPage and the header is adjusted. Comparing the old and new pageStatue chooses back or
 * forward animations for the replacement.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ih.mallstore.yoox.CartFragment;

/**
 * Bottom tab switching. The cart-act button starts a separate activity; every other tab replaces
 * mainFrame with a new fragment in one transaction.
 */
class TabClickListener implements View.OnClickListener
{
    final SGoods_MainAct activity;

   TabClickListener(SGoods_MainAct mainAct) {
       activity = mainAct;
   }

    @Override
    public void onClick(View v)
    {
        Intent intent;
        int oldPageStatus=-1;
        int id=v.getId();
        if(id == R.id.categoryBtn)
        {
            intent = new Intent(activity,SGoods_CartSAct.class);
            activity.startActivity(intent);
        }else{
            FragmentTransaction transaction=activity.fragmentMgr.beginTransaction();
            // All tabs are cleared first, so that exactly the clicked one ends up selected.
            activity.setUnselected();
            oldPageStatus=activity.pageStatue;

            if(id==R.id.cartBtn)
            {
                activity.cartbtn.setSelected(true);
                activity.pageStatue=3;
                activity.mainPage=new CartFragment();
                Bundle argument=new Bundle();
                // The cart fragment is given PaddingBottom set to true.
                argument.putBoolean("PaddingBottom", true);
                activity.mainPage.setArguments(argument);
                activity.app_home.setImageResource(R.drawable.title_home_icon);
                activity.titletext.setText("购物车");
                activity._setHeaderVisible();
            }else if(id == R.id.scanBtn)
            {
                activity._setHeaderVisible();
                activity.scanbtn.setSelected(true);
                activity.pageStatue=2;
                activity.mainPage=new BrowseFragment();
                activity.app_home.setImageResource(R.drawable.title_home_icon);
                activity.titletext.setText("拍购");
            }else if(id == R.id.homeBtn){
                activity.homeBtn.setSelected(true);
                activity.pageStatue=0;
                // The catalog is reset only when arriving from another tab. Clicking home while
                // already on it changes nothing beyond the selection.
                if(oldPageStatus!=activity.pageStatue) { //如果选中了不同的标签，则跳到品牌目录（并且不存储跳转痕迹）
                    activity.goodStatue = 0;
        			activity.posList.clear();
        			// goodStatue was just set to 0, so only the toTotalCategory branch runs.
        			switch (activity.goodStatue) {
        			case 0:
        			    activity.toTotalCategory(true);
        			    break;
        			case 1:
        			    activity.toSubCategory(-1,true);
        			    break;
        			case 2:
        			    activity.toGoodsList(-1,-1,true);
        			    break;
        			}
            	}
                // Returns before the replace and commit below, so the home tab never places
                // mainPage into mainFrame through this transaction.
                return;
            }else if(id == R.id.goodBtn)
            {
                activity.pageStatue=1;
                activity._setHeaderGone();
                activity.goodbtn.setSelected(true);
                activity.mainPage=new SGoods_SearchFrg();
            }
            // Example: going from cart (3) to goods (1) plays the back animations, and from scan
            // (2) to cart (3) the forward ones. Re-clicking the same tab sets no animation, but
            // the fragment is still replaced.
            if(oldPageStatus>activity.pageStatue)
            {
                transaction.setCustomAnimations(R.anim.back_enter, R.anim.back_exit);
            }else if(oldPageStatus<activity.pageStatue)
            {
                transaction.setCustomAnimations(R.anim.forward_enter, R.anim.forward_exit);
            }
            transaction.replace(R.id.mainFrame, activity.mainPage);
            transaction.commit();
        }
    }
}
