/*
 * On pull-up, clears act.refresh so the answer is appended rather than replacing the list. It then
 * asks for page+1 of the balance history or the points history, chosen by act.cardHistory, and
 * ends the pull indicator a second later through RefreshCompleteTask. Pull-down does nothing.
 */
package com.ih.coffee.page;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MemberHistoryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
    final Coffee_MemberCardHistory act;

    MemberHistoryRefreshListener(Coffee_MemberCardHistory act){
        this.act = act;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        act.refresh = false;
        if (act.cardHistory)
            act.mHandler.getUserHistory(act.page+1, act.m_usercode);
        else
            act.mHandler.getUserIntegral(act.page+1, act.m_usercode);
        act.handler.postDelayed(new RefreshCompleteTask(this), 1000);
    }
}
