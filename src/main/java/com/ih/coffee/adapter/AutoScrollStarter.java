package com.ih.coffee.adapter;

/**
 * Starts the adapter's auto animation once it runs on the handler.
 */
class AutoScrollStarter implements Runnable {
	final ImageLayoutAdapter adapter;

	AutoScrollStarter(ImageLayoutAdapter imagelayoutadapter) {
		adapter = imagelayoutadapter;
	}

	public void run() {
		adapter.startAutoScroll2();
	}
}
