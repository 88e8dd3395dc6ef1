package com.ih.coffee.scene;

import android.view.View;

/**
 * Event listener for Slide menu open button on main screen
 */
class SlideMenuOpenListener implements View.OnClickListener {
    final MainFragment fragment;

    SlideMenuOpenListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((CoffeeMain) fragment.getActivity()).openSlideMenu();
    }
}
