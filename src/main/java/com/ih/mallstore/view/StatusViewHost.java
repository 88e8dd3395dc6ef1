package com.ih.mallstore.view;

import android.view.View;

/**
 * Declares two callbacks taking a View: setEmptyView and attachView.
 */
public interface StatusViewHost {
	void setEmptyView(View view);

	void attachView(View view);
}
