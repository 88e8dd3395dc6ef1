/*
 * Runnable that stops the pull-to-refresh indicator on the member history list it reaches through
 * the listener.
 */
package com.ih.coffee.page;

class RefreshCompleteTask implements Runnable{

    final MemberHistoryRefreshListener task;

    RefreshCompleteTask(MemberHistoryRefreshListener task){
        this.task = task;
    }

    @Override
    public void run() {
        task.act.mListView.onRefreshComplete();
    }
}
