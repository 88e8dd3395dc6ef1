package com.ih.mallstore.wheel;

/**
 * Tells the recycler which wheel positions are still in the visible range.
 */
public interface ItemVisibilityFilter {
	boolean isVisible(int position);
}
