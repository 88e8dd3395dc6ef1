package com.ih.mallstore.menuselector;

/**
 * A drop-down panel of ExpandTabView, told when it is shown and hidden.
 */
public interface Toggleable {
	void hide();

	void show();
}
