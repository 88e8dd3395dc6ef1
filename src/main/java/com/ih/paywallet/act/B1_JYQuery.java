/*
 * Shows an account's or pay card's transaction history for a chosen date range, in a paged list.
 * Each resume resets the range to the default start date and today, and fetches page 1 only while
 * nothing is loaded yet. Tapping the start or end box opens a calendar whose handler writes the
 * picked day into whichever side `centerInto` marks. The query button checks the range and
 * refetches from page 1. `DetailTask` posts the request off the UI thread, then replaces or
 * extends the shown list, or reports the error code.
 */
package com.ih.paywallet.act;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.impl.http.HttpClient;
import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;
import com.ih.impl.util.RequestLogger;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.AccountBean;
import com.ih.paywallet.bean.JsonMessage;
import com.ih.paywallet.bean.PalmAccountDetail;
import com.ih.paywallet.calendar.CalendarView;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.ResponseParser;
import com.ih.mallstore.view.XListView;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public final class B1_JYQuery extends WalletAppFrameAct {
	private ImageButton mQuery;
	private TextView mStart_mouth, mStart_year, mEnd_mouth, mEnd_year, mShow;
	private LinearLayout layout, startLayout, endLayout;
	private CalendarView calendarView;
	private XListView listView;
	/**
	 * Set true when a request starts in the background and false after its result is handled.
	 */
	boolean onloading = false;
	/**
	 * The page last parsed from the server; null after a failed parse.
	 */
	ArrayList<PalmAccountDetail> palmAccountDetails = new ArrayList<PalmAccountDetail>();
	/**
	 * The rows the adapter shows: page 1 replaces this list and later pages are appended to it.
	 */
	private ArrayList<PalmAccountDetail> clonePalmAccountDetails = new ArrayList<PalmAccountDetail>();
	private String startDate = "", endDate = "";
	/**
	 * `centerInto` true means calendar picks go to the start date, false to the end date.
	 * `isPayCard` switches both the request parameters and the money formatting.
	 */
	private boolean centerInto = true, isPayCard = false;
	int page = 1;
	/**
	 * Evaluated once when the object is built, while page is 1, so every request sends a count of
	 * 10.
	 */
	private int count = page * 10;
	AccountBean mBean;
	private LayoutInflater mInflater;
	protected static final int SUCCESS = 200;
	protected static final int FAILURE = 400;
	public static final int SHOW_CALENDAR = 4097;
	public static final int HIDE_CALENDAR = 4098;
	public static final int UPDATE_TEXT = 4096;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b1_jy);
		mInflater = LayoutInflater.from(this);
		initView();
	}

	private void initView() {
		_setHeaderTitle("交易明细");

		ActionClickListener listener = new ActionClickListener();
		ControlHandler handler = new ControlHandler();
		mStart_mouth = (TextView) findViewById(R.id.jymx_start_mouth);
		mStart_year = (TextView) findViewById(R.id.jymx_start_year);
		mEnd_mouth = (TextView) findViewById(R.id.jymx_end_mouth);
		mEnd_year = (TextView) findViewById(R.id.jymx_end_year);
		listView = (XListView) findViewById(R.id.jymx_list);
		mShow = (TextView) findViewById(R.id.jymx_show_time);
		layout = (LinearLayout) findViewById(R.id.calender_layout);
		startLayout = (LinearLayout) findViewById(R.id.jymx_start);
		endLayout = (LinearLayout) findViewById(R.id.jymx_end);
		mQuery = (ImageButton) findViewById(R.id.jymx_query);
		calendarView = (CalendarView) findViewById(R.id.calendarView);
		calendarView.setHandler(handler);
		calendarView.showPre();
		mQuery.setOnClickListener(listener);
		startLayout.setOnClickListener(listener);
		endLayout.setOnClickListener(listener);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(new LoadMoreListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		initDate();
	}

	/**
	 * Runs on every resume. It rereads the intent extras and resets both dates, but keeps the rows
	 * already shown, because the fetch only fires while the shown list is empty.
	 */
	private void initDate() {
		mBean = (AccountBean) this.getIntent().getSerializableExtra(
				"AccountBean");
		if (getIntent().hasExtra("isPayCard")) {
			isPayCard = true;
		}
		setShow();
		defaultData();
		if (clonePalmAccountDetails.size() == 0) {
			new DetailTask().execute(mBean.getAccount());
		}
	}

	/**
	 * Fades and scales the calendar panel from 70% to full size over 300 ms around its centre, and
	 * sets the background of `openlayout` fully transparent; `HIDE_CALENDAR` restores it to 255.
	 */
	private void openCalendar() {
		layout.setVisibility(View.VISIBLE);

		if (layout.getVisibility() == View.VISIBLE) {
			findViewById(R.id.openlayout).getBackground().setAlpha(0);
		}

		ScaleAnimation scaleAnim = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnim.setDuration(300);

		AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
		alphaAnim.setDuration(300);

		AnimationSet animSet = new AnimationSet(true);
		animSet.addAnimation(alphaAnim);
		animSet.addAnimation(scaleAnim);
		layout.setAnimation(animSet);
		animSet.start();
	}

	/**
	 * Puts today's date in the summary label using a Chinese year-month-day pattern.
	 */
	private void setShow() {
		SimpleDateFormat dateFm = new SimpleDateFormat("yyyy年M月d日");
		String s = dateFm.format(Calendar.getInstance().getTime());
		mShow.setText(s);
	}

	/**
	 * The start comes from `CommonUtils.formatDateOffset` and the end is today, both as
	 * yyyy-MM-dd. Each is split on '-' into year, month and day, shown as "yyyy年" over "MM.dd",
	 * and stored in the form the request sends.
	 */
	private void defaultData() {
		String date = CommonUtils.formatDateOffset("yyyy-MM-dd", 0, -7);
		String[] q = date.split("-");
		SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd");
		String s = dateFm.format(Calendar.getInstance().getTime());
		if (s.contains("-")) {
			String s1[] = s.split("-");
			mStart_year.setText(q[0] + "年");
			mStart_mouth.setText(q[1] + "." + q[2]);
			mEnd_year.setText(s1[0] + "年");
			mEnd_mouth.setText(s1[1] + "." + s1[2]);
			startDate = date;
			Log.i("DemoTest", "startDate----->" + startDate);
			endDate = s;
		}
	}

	/**
	 * Binds each transaction row. Views are inflated once per recycled row and found again through
	 * the `ViewHolder` tag.
	 */
	private final class TransactionAdapter extends BaseAdapter {
		private ArrayList<PalmAccountDetail> details;

		public TransactionAdapter(ArrayList<PalmAccountDetail> details) {
			this.details = details;
		}

		@Override
		public int getCount() {
			// Returns the list size; an empty list gives 0.
			return details.size() > 0 ? details.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return details.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.b1_jy_item, null);
				holder = new ViewHolder();
				holder.timeView = (TextView) convertView
						.findViewById(R.id.jymx_time);
				holder.dayView = (TextView) convertView
						.findViewById(R.id.numberTextView);
				holder.dateView = (TextView) convertView
						.findViewById(R.id.dateTextView);
				holder.summaryView = (TextView) convertView
						.findViewById(R.id.jymx_zhaiyao);
				holder.amountView = (TextView) convertView
						.findViewById(R.id.jymx_shurugriekd);
				holder.balanceView = (TextView) convertView
						.findViewById(R.id.balanceEditText);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Element 0 of the split goes to `dateView` and element 1 to `dayView`.
			String[] date = CommonUtils.splitYearMonthDay(details.get(position).getTransaction_date());
			holder.dateView.setText(date[0]);
			holder.dayView.setText(date[1]);
			holder.timeView.setText(details.get(position).getTransaction_time());
			String amount = "";
			// Pay-card amounts go through formatCents, account amounts through formatAmount;
			// the balance below uses the same split.
			if (isPayCard) {
				amount = CommonUtils.formatCents(details.get(position).getMoney());
			} else {
				amount = CommonUtils.formatAmount(details.get(position).getMoney());
			}

			// A debit flag of "D" prints the amount with a leading minus; any other flag prints it
			// unsigned.
			if (details.get(position).getDc_flag().equals("D")) {
				holder.amountView.setText("￥-" + amount);

			} else {
				holder.amountView.setText("￥" + amount);
			}
			String banlance = "";
			if(isPayCard){
				banlance = CommonUtils.formatCents(details.get(position).getBalance());
			}else{
				banlance = CommonUtils.formatAmount(details.get(position).getBalance());
			}
			holder.balanceView.setText("￥" + banlance);
			holder.summaryView.setText(details.get(position).getResume());
			return convertView;
		}

		private final class ViewHolder {
			TextView timeView, dayView, dateView, amountView, summaryView,
					balanceView;
		}
	}

	/**
	 * One fetch of the current page with the current dates. A new instance is made for each query,
	 * since an `AsyncTask` can run only once.
	 */
	final class DetailTask extends AsyncTask<String, Void, Integer> {

		Dialog progressDialog = null;
		final B1_JYQuery activity = B1_JYQuery.this;
		private String json;

		/**
		 * Loads the dialog class by the name `ClassNameResolver` returns, and calls its
		 * `getProgressDialog(Context, String)` on a fresh instance. Any exception along the way is
		 * only logged.
		 */
		public DetailTask() {
			try {
				// The progress dialog is created by a class whose name is resolved at runtime
				String className = com.ih.impl.config.ClassNameResolver.getDialogClassName(B1_JYQuery.this);
				ClassLoader loader = B1_JYQuery.this.getClassLoader();
				Class<?> cls = loader.loadClass(className);
				Object instance = cls.newInstance();
				Method m = cls.getMethod("getProgressDialog", Context.class, String.class);
				Object ret = m.invoke(instance, B1_JYQuery.this, "数据加载中");
				progressDialog = (Dialog) ret;

			} catch (Exception e) {
				LogUtil.logException(e);
			}
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doInBackground(String... params) {
			onloading = true;
			String uri = PrefsUtil.getString(getApplicationContext(), "url_api");
			String api = ApiEndpoints.CARDCENTER_CARD_GET_LOGS;
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("sessionid", PrefsUtil.getSessionId(B1_JYQuery.this));
			if (isPayCard) {
				map.put("code", "");
				map.put("start_date", startDate);
				map.put("end_date", endDate);
				map.put("current_page", "" + page);
				map.put("count", "" + count);
			} else {
				map.put("account", params[0]);
				map.put("start", startDate);
				map.put("end", endDate);
				map.put("current_page", "" + page);
				map.put("count", "" + count);
			}

			RequestLogger.log(B1_JYQuery.this, uri, api, map);

			json = HttpClient.post(uri, api, map, B1_JYQuery.this);
			palmAccountDetails = ResponseParser.parseAccountDetails(json);
			// The result depends only on whether parsing gave a list, so an empty list still
			// counts as `SUCCESS`.
			return palmAccountDetails != null ? SUCCESS : FAILURE;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();

			switch (result) {
			case SUCCESS:
				// A full page of 10 rows suggests more may follow, so pull-to-load stays on; any
				// shorter page turns it off.
				if (palmAccountDetails.size() == 10) {
					listView.setPullLoadEnable(true);
				} else {
					listView.setPullLoadEnable(false); // 新数据加载完成，设置脚部布局消失
				}

				if (palmAccountDetails.size() > 0) {
					// Page 1 replaces the list. Later pages append and scroll to the first appended row.
					if (page == 1) {
						// Copies the page so that the next fetch, which reassigns
						// `palmAccountDetails`, leaves the shown rows alone.
						clonePalmAccountDetails = (ArrayList<PalmAccountDetail>)palmAccountDetails.clone();
						listView.setAdapter(new TransactionAdapter(
								clonePalmAccountDetails));

					} else {
						for (PalmAccountDetail accountDetail : palmAccountDetails) {
							clonePalmAccountDetails.add(accountDetail);
						}
						listView.setAdapter(new TransactionAdapter(
								clonePalmAccountDetails));
						// Scrolls to the first new row. For example, 10 rows plus an appended page
						// of 10 makes 20, and 20 − 10 selects index 10.
						listView.setSelection(clonePalmAccountDetails.size() - palmAccountDetails.size());
					}
				} else {
					// An empty page 1 clears the display. An empty later page leaves the shown
					// rows as they are.
					if (page == 1) {
						clonePalmAccountDetails = (ArrayList<PalmAccountDetail>)palmAccountDetails.clone();
						listView.setAdapter(new TransactionAdapter(
								palmAccountDetails));
					}
				}

				
				break;
			case FAILURE:
				// Steps the page counter back so the next load-more asks for the same page again.
				if (page > 1) {
					page--;
				}
				JsonMessage message = ResponseParser.parseJsonMessage(json);
				// These five codes prompt the user to log in again through
				// `RelaunchClickListener`. Every other code shows the server's message in an
				// alert.
				if (message.getCode().equals("-230002")
						|| message.getCode().equals("-112004")
						|| message.getCode().equals("-240016")
						|| message.getCode().equals("-250003")
						|| message.getCode().equals("-211006")) {
					DialogUtil.showConfirmDialog(B1_JYQuery.this,
							message.getCode(), "会话超时，请重新登录",
							new RelaunchClickListener(this));
				} else {
					JsonMessage mm = ResponseParser.parseJsonMessage(json);
					DialogUtil.showAlertDialog(B1_JYQuery.this, mm.getCode(),
							mm.getMessage());
				}
				break;
			}
			onloading = false;
		}
	}

	private final class ActionClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			// The flag is set right after opening the calendar, which is still before the user can
			// pick a day.
			if (id == R.id.jymx_start) {
				openCalendar();
				centerInto = true;
			} else if (id == R.id.jymx_end) {
				openCalendar();
				centerInto = false;
			} else if (id == R.id.jymx_query) {
				// `page` resets to 1 only when the range check passes, so the result replaces the
				// list instead of appending.
				boolean check = CommonUtils.checkDateRange(B1_JYQuery.this, startDate, endDate);
				if (check) {
					page = 1;
					new DetailTask().execute(mBean.getAccount());
				}
			}
		}
	}

	/**
	 * Applies calendar events on the UI thread. `UPDATE_TEXT` carries the picked day under "day",
	 * and the show/hide codes toggle the calendar panel.
	 */
	public class ControlHandler extends Handler {

		private int pendingCount = 0;

		/**
		 * Queues an empty message 0 only when none is pending, so repeated calls collapse into
		 * one. `handleMessage` lets what 0 drop through to default.
		 */
		void sendUpdateOnce() {
			if (!hasMessages(0))
				sendEmptyMessage(0);
		}

		/**
		 * Drops any queued message 0 and zeroes `pendingCount`.
		 */
		void reset() {
			pendingCount = 0;
			removeMessages(0);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) { // 更新UI线程中的控件显示
			case UPDATE_TEXT:
				String s = msg.getData().getString("day");
				// A day without '-' updates only the summary label. Otherwise its three parts fill
				// the start or end boxes, and that string becomes the request date.
				if (s.contains("-")) {
					String s1[] = s.split("-");
					if (centerInto == true) {
						mStart_year.setText(s1[0] + "年");
						mStart_mouth.setText(s1[1] + "." + s1[2]);
						startDate = s;
					} else {
						mEnd_year.setText(s1[0] + "年");
						mEnd_mouth.setText(s1[1] + "." + s1[2]);
						endDate = s;
					}
				}
				mShow.setText(s);
				break;

			case SHOW_CALENDAR:
				layout.setVisibility(View.VISIBLE);
				break;
			case HIDE_CALENDAR:
				layout.setVisibility(View.GONE);
				findViewById(R.id.openlayout).getBackground().setAlpha(255);
			default:
				break;
			}
		}
	}

}
