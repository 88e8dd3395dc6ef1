/*
 * Lists a member's transaction or points history, chosen by whether the "CardLog" or "PointLog"
 * extra is present; with neither extra, no request is sent. Both modes ask CoffeeApi for page 1
 * using the "m_usercode" extra, and replies go to MemberHistoryResponseHandler. Pulling up the
 * list triggers MemberHistoryRefreshListener. Rows are drawn by HistoryAdapter, which reads
 * cardHistory to decide how amounts are formatted.
 */
package com.ih.coffee.page;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.http.CoffeeApi;
import com.ih.paywallet.bean.UserProfileBean;
import com.ih.paywallet.util.CommonUtils;

import java.util.ArrayList;

public class Coffee_MemberCardHistory extends OF_AppFrameAct {
	PullToRefreshListView mListView;
	HistoryAdapter billadapter;
	CoffeeApi mHandler;
	private String type = "", tab_id = "1";
	boolean refresh = true;
	int page = 0;
	String m_usercode = "";
	ArrayList<UserProfileBean> dataList = new ArrayList<UserProfileBean>();
	boolean cardHistory = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_history_act);
		m_usercode = getIntent().getStringExtra("m_usercode");
		initHandle();
		setfunction();
		if (getIntent().hasExtra("CardLog")) {
			_setHeaderTitle("交易明细");
			mHandler.getUserHistory(1, m_usercode);
		} else if (getIntent().hasExtra("PointLog")) {
			_setHeaderTitle("积分明细");
			cardHistory = false;
			mHandler.getUserIntegral(1, m_usercode);
		}
	}

	private void setfunction() {
		mListView = (PullToRefreshListView) findViewById(R.id.tc_bill_result_listview);
		// Only pull-up is enabled, so the list can load further pages but cannot refresh from the
		// top.
		mListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		mListView.setOnRefreshListener(new MemberHistoryRefreshListener(this));
	}

	private void initHandle() {
		mHandler = new CoffeeApi(this, new MemberHistoryResponseHandler(this, this, true));

	}

	Handler handler = new Handler();

	/**
	 * Reuses UserProfileBean fields for history rows: province is the name, gender is the time,
	 * postcode is the amount and bankCard is the status.
	 */
	public class HistoryAdapter extends BaseAdapter {
		ArrayList<UserProfileBean> dataList = new ArrayList<UserProfileBean>();
		LayoutInflater inflater;
		private Activity act;
		String imgUrl;

		public HistoryAdapter(Activity act, ArrayList<UserProfileBean> dataList) {
			this.act = act;
			// Keeps the caller's list itself rather than a copy, so changes to it show after
			// notifyDataSetChanged. This field shadows the activity's dataList.
			this.dataList = dataList;
			this.inflater = LayoutInflater.from(this.act);
		}

		@Override
		public int getCount() {
			return dataList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the row bean.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder mHolder = null;
			if (view != null) {
				mHolder = (ViewHolder) view.getTag();
			} else {
				view = inflater.inflate(R.layout.card_member_historyitem, null);
				mHolder = new ViewHolder();
				mHolder.nameText = (TextView) view.findViewById(R.id.billName);
				mHolder.timeText = (TextView) view.findViewById(R.id.billTime);
				mHolder.amountText = (TextView) view.findViewById(R.id.billAmount);
				mHolder.statusText = (TextView) view.findViewById(R.id.billStatus);
				mHolder.dateText = (TextView) view.findViewById(R.id.dateTxt);
				view.setTag(mHolder);
			}
			UserProfileBean bean = dataList.get(position);
			mHolder.nameText.setText(bean.getProvince());
			mHolder.timeText.setText(bean.getGender());
			// Transaction amounts get a ￥ prefix and go through formatAmount. Points are shown
			// exactly as stored.
			if (cardHistory)
				mHolder.amountText.setText("￥" + CommonUtils.formatAmount(bean.getPostcode()));
			else
				mHolder.amountText.setText(bean.getPostcode());
			mHolder.statusText.setText(bean.getBankCard());
			setDate(position, mHolder.dateText);
			return view;
		}

		/**
		 * Shows a month header above the first row and above any row whose year-month differs from
		 * the row before it. For example, a time starting with YYYY-MM becomes "YYYY年MM月". Time
		 * strings must have at least seven characters, or substring throws.
		 */
		private void setDate(int position, TextView dateTxt) {
			String ym = dataList.get(position).getGender().substring(0, 7);
			String mdate = ym.replace("-", "年") + "月";
			if (position == 0) {
				dateTxt.setText(mdate);
				dateTxt.setVisibility(View.VISIBLE);
			} else {
				String ym2 = dataList.get(position - 1).getGender().substring(0, 7);
				if (!ym2.equals(ym)) {
					dateTxt.setText(mdate);
					dateTxt.setVisibility(View.VISIBLE);
				} else {
					dateTxt.setVisibility(View.GONE);
				}
			}
		}

		class ViewHolder {
			TextView dateText, nameText, timeText, amountText, statusText;
		}
	}

}
