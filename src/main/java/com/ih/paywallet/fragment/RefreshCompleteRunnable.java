/*
 * When run, this tells the pull-to-refresh list of the listener's fragment that refreshing has
 * finished, reaching the list through listener.fragment.
 */
package com.ih.paywallet.fragment;

class RefreshCompleteRunnable implements Runnable {
	final PullRefreshListener listener;

	RefreshCompleteRunnable(PullRefreshListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void run() {
		this.listener.fragment.listView.onRefreshComplete();
	}
}
