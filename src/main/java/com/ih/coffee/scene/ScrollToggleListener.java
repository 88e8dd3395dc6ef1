/*
 * Shows or hides the fragment's menu layout as a list scrolls, adding each vertical delta to
 * pageIndex and comparing the total with pendingIndex.
 */
package com.ih.coffee.scene;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ih.coffee.R;

class ScrollToggleListener extends RecyclerView.OnScrollListener {
	final MainFragment fragment;
	ScrollToggleListener(MainFragment listener) {
		fragment = listener;
	}
	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		MainFragment f = fragment;
		f.pageIndex += dy;
		Animation anim;
		// Below pendingIndex, translate_left_1_0 plays only when the menu is shown and idle. At or
		// above it, translate_left_0_1 plays only when the menu is hidden and idle. A running
		// animation blocks both, so no animation restarts mid-play.
		if (f.pageIndex < f.pendingIndex) {
			if (!f.menuLayout.isShown() || f.menuLayout.getAnimation() != null)
				return;
			anim = AnimationUtils.loadAnimation(f.getActivity(), R.anim.translate_left_1_0);
		} else if (f.menuLayout.isShown() || f.menuLayout.getAnimation() != null)
			return;
		else
			anim = AnimationUtils.loadAnimation(f.getActivity(), R.anim.translate_left_0_1);
		f.menuLayout.setVisibility(View.VISIBLE);
		anim.setFillAfter(true);
		anim.setAnimationListener(f.animListener);
		f.menuLayout.startAnimation(anim);
	}
}
