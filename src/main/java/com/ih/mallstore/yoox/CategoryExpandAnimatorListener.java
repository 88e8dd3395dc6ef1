/*
 * Drives a row's expand or collapse animation by copying each animated height onto the row layout,
 * and can keep the category list scrolled to its end.
 */
package com.ih.mallstore.yoox;

import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.nineoldandroids.animation.ValueAnimator;

class CategoryExpandAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final Category_Fragment.ListAdapter adapter;
    final AbsListView.LayoutParams params;
    final LinearLayout linearLayout;
    final boolean isSelect;

    CategoryExpandAnimatorListener(Category_Fragment.ListAdapter adapter, AbsListView.LayoutParams params, LinearLayout linearLayout, boolean isSelect) {
        this.adapter = adapter;
        this.params = params;
        this.linearLayout = linearLayout;
        this.isSelect = isSelect;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, because the cast fails for any other type. The
        // params object is reused and set again on the layout, which requests a new layout each
        // frame.
        params.height = (Integer) animation.getAnimatedValue();
        linearLayout.setLayoutParams(params);
        // With isSelect set, each frame selects the adapter's last row; for example, row 9 when
        // getCount() is 10.
        if (isSelect) {
            adapter.fragment.categoryList.setSelection(adapter.getCount() - 1);
        }
    }
}
