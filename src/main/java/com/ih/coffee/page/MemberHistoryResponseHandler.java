/*
 * Handles both the balance-history and the points-history answers on Coffee_MemberCardHistory. It
 * reads the page total and stops the refresh indicator. With act.refresh set, it replaces the list
 * and adapter; otherwise it appends and notifies. page then rises by one, matching the page+1 that
 * MemberHistoryRefreshListener asks for, and pulling is switched off once the total is reached.
 */
package com.ih.coffee.page;

import android.app.Activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.ToastUtils;

class MemberHistoryResponseHandler extends LoadingCallback
{

    final Coffee_MemberCardHistory act;

    MemberHistoryResponseHandler(Coffee_MemberCardHistory act,Activity activity,boolean loading){
        super(activity,loading);
        this.act = act;
    }


    @Override
    public void onSuccess(String jsonString) {
        if (message.equals("xd.for_user.user.history")
                || message.equals("xd.for_user.user.integral")){
            int total=JsonParser.getPageTotal(jsonString);
            act.mListView.onRefreshComplete();
            if (act.refresh){
                act.dataList= JsonParser.parseWalletRecords(jsonString);
                // A new inner HistoryAdapter is built on the new list, since the old adapter still
                // points at the replaced one.
                act.billadapter=act.new HistoryAdapter(act,act.dataList);
                act.mListView.setAdapter(act.billadapter);
            }else{
                act.dataList.addAll(JsonParser.parseWalletRecords(jsonString));
                act.billadapter.notifyDataSetChanged();
            }
            act.page++;
            // Example: with a total of 3, page reaching 2 keeps pull-up mode, while page reaching
            // 3 gives 3 <= 3, so the toast shows and pulling is disabled.
            if (total<=act.page){
                ToastUtils.showLongToast(act, "全部加载完成");
                act.mListView.setPullToRefreshEnabled(false);
            }
            else
                act.mListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        }
    }
}
