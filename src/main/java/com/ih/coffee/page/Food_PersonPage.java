/*
 * Lists chefs page by page in a list that refreshes on pull-up. tmp marks the kind of load: 1 for
 * the first request, which clears dataList and reads the page total, and 2 for pulls, which only
 * append. page is the next page to ask for and rises by one per answer. Pulls stop requesting once
 * page passes total. Tapping a row opens Food_PersonDetail with that chef.
 */
package com.ih.coffee.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.adapter.PersonAdapter;
import com.ih.coffee.bean.ChefBean;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.http.NetDefinition;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.ToastUtils;

import java.util.ArrayList;

public class Food_PersonPage extends OF_AppFrameAct {

	PullToRefreshListView mListView;
	CoffeeApi mHandler;
	int page = 1;
	private int total = 1;
	int tmp = 1;
	ArrayList<ChefBean> dataList = new ArrayList<ChefBean>();
	PersonAdapter adapter;
	private void initHandle(){
		mHandler = new CoffeeApi(this, new LoadingCallback(this, true) {
			public void onSuccess(String jsonString) {
				super.onSuccess(jsonString);
				if (message
						.equals(NetDefinition.OPEN_CHEF)) {
					// Example: with a total of 3, the first answer moves page to 2, and pulls then
					// fetch 2 and 3, moving page to 4.
					page++;
					ArrayList<ChefBean> list = JsonParser.parseChefs(jsonString);
					if (tmp == 1) {
						dataList.clear();
						// The page total is read only from the first answer; later answers leave
						// it as it is.
						total = JsonParser.getPageTotal(jsonString);
					}
					dataList.addAll(list);
					// The adapter is built once on dataList. Later answers change that same list
					// and only notify the adapter.
					if (adapter == null) {
						adapter = new PersonAdapter(Food_PersonPage.this, dataList);
						mListView.setAdapter(adapter);
					} else {
						adapter.notifyDataSetChanged();
					}
					// Each answer ends the refresh indicator one second later.
					mListView.postDelayed(new Runnable() {
						@Override
						public void run() {
							mListView.onRefreshComplete();
						}
					}, 1000);
				}
			}
		});
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.food_person_list);
		if(getIntent().hasExtra("nextTitle")){
			_setHeaderTitle(getIntent().getStringExtra("nextTitle"));
		}else{
			_setHeaderTitle("厨师");
		}
		
        initHandle();
        initView();
    }

    private void initView() {
		mListView = (PullToRefreshListView) findViewById(R.id.tc_bill_result_listview);
		mListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The reused intent still carries this screen's extras, such as "nextTitle", to
				// the detail page.
				Intent intent = getIntent();
				intent.setClass(ByClient(), Food_PersonDetail.class);
				// The position is shifted down by one because the pull-to-refresh list places its
				// header row at position 0.
				intent.putExtra("Data", dataList.get(position-1));
				startActivity(intent);
			}
		});
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				tmp = 2;
				// Continuing the example, a pull at page 4 finds 4 greater than 3, so it shows the
				// all-loaded toast and only closes the indicator.
				if(page<=total)
					mHandler.getChefList(page);
				else {
					ToastUtils.showLongToast(ByClient(),"全部加载完成");
					mListView.post(new Runnable() {
						@Override
						public void run() {
							mListView.onRefreshComplete();
						}
					});
				}
			}
		});
		// tmp is set to 1 before the first request so that its answer clears the list and reads
		// the total.
		tmp = 1;
		mHandler.getChefList(1);
	}
}
