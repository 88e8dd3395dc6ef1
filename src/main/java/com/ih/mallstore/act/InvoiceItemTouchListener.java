/*
 * Touch handler on an invoice row that tells a horizontal swipe from a tap. The down and up x
 * positions are stored on the adapter, so every row's listener shares one pair of values. On
 * release a move of more than 10 pixels toggles the row's delete button, and a shorter move counts
 * as a tap that returns the invoice in pick mode.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.ih.impl.util.LogUtil;

class InvoiceItemTouchListener implements View.OnTouchListener {
    final SC_InvoiceAct.InvoiceAdapter adapter;
    final SC_InvoiceAct.InvoiceAdapter.InvoiceViewHolder holder;
    final int position;

    InvoiceItemTouchListener(SC_InvoiceAct.InvoiceAdapter adapter, SC_InvoiceAct.InvoiceAdapter.InvoiceViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This logs the previous startX before the new value overwrites it.
                LogUtil.log("Mall", "downx: " + adapter.startX);
                // startX keeps the down x; endX keeps the up or cancel x.
                adapter.startX = event.getX();

                break;
            case MotionEvent.ACTION_UP:
                adapter.endX = event.getX();
                handleTouchEnd();

                break;
            // Moves are ignored, because only the two end points decide the outcome.
            case MotionEvent.ACTION_MOVE:

                break;
            // A cancel counts only after a move of more than 10 pixels, so a cancelled tap never
            // selects the invoice.
            case MotionEvent.ACTION_CANCEL:
                LogUtil.log("Mall", "CANCEL");
                adapter.endX = event.getX();
                if (Math.abs(adapter.endX - adapter.startX) > 10) {
                    handleTouchEnd();
                }

                break;
            default:
                break;
        }

        // Returning true consumes every event, so the row goes on receiving events after DOWN and
        // no click listener on the view fires.
        return true;
    }

    public void handleTouchEnd() {
        //判定两次是否相同，进行动画操作

        if (Math.abs(adapter.endX - adapter.startX) > 10) {
            if (holder.deleteButton.isShown()) {

                AnimationSet aniSet = new AnimationSet(true);
                //平移动画

                TranslateAnimation t = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);

                t.setDuration(300);
                aniSet.addAnimation(t);
                aniSet.setFillAfter(true);
                holder.deleteButton.startAnimation(aniSet);
                aniSet.setAnimationListener(new InvoiceEditHideListener(this));
            } else {
                //如果子菜单没有显示，则显示
                holder.deleteButton.setVisibility(View.VISIBLE);
                adapter.activity.BtnAnimationIn(holder.deleteButton);

            }
        } else {
            // On a tap outside pick mode nothing happens; in pick mode the invoice goes back with
            // result code 2.
            if (adapter.activity.isGet) {
                Intent intent = new Intent();
                intent.putExtra("infoBean", adapter.invoices.get(position));
                adapter.activity.setResult(2, intent);
                adapter.activity.finish();
            }
        }
    }


}
