/*
 * Seeds the server's wallet log with one old and one current entry, opens the statement from the
 * wallet home, and checks that only this week's entry is listed and how its amounts render. It
 * then works the date calendar by synthetic touches to show that a start date after the end date
 * is refused on query.
 */
package com.ih.paywallet.act;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.paywallet.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The statement of the last week, as the wallet home opens it. */
@RunWith(RobolectricTestRunner.class)
public class StatementTest {
	@Before
	public void setUp() throws Exception {
		WalletTests.loginWith("1");
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void listsTheWeeksMoneyMovements() throws Exception {
		// Today's date in the same yyyy-MM-dd form as transaction_date, so the second log falls
		// inside the week and the 2020 one outside it.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		TestApp.server.data.put("wallet2_logs", new JSONArray()
				.put(new JSONObject().put("usercode", "u1001").put("transaction_date", "2020-01-01").put("transaction_time", "09:00:00")
						.put("money", "500").put("balance", "50500").put("dc_flag", "C").put("resume", "old"))
				.put(new JSONObject().put("usercode", "u1001").put("transaction_date", today).put("transaction_time", "10:00:00")
						.put("money", "1250").put("balance", "49250").put("dc_flag", "D").put("resume", "转账给13800000002")));
		WalletTests.walletHome().findViewById(R.id.transaction_query_btn).performClick();
		B1_JYQuery act = TestApp.launch(B1_JYQuery.class, TestApp.waitForStarted());
		ListView list = act.findViewById(R.id.jymx_list);
		TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		// Header and footer views count in the adapter, so they are subtracted to leave the entry
		// rows: here 1, the 2020 entry being dropped.
		assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		android.view.View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		// Amounts are kept in cents: the debit ("D") 1250 shows as ￥-12.50 and the balance 49250
		// as ￥492.50.
		assertEquals("￥-12.50", ((TextView) row.findViewById(R.id.jymx_shurugriekd)).getText().toString());
		assertEquals("￥492.50", ((TextView) row.findViewById(R.id.balanceEditText)).getText().toString());
		assertEquals("转账给13800000002", ((TextView) row.findViewById(R.id.jymx_zhaiyao)).getText().toString());

		// a start date picked in next month's calendar is after the end date
		act.findViewById(R.id.jymx_start).performClick();
		View calendar = act.findViewById(R.id.calendarView);
		TestApp.waitFor(() -> calendar.getHeight() > 0);
		// a tap on the week header picks no day
		tap(calendar, calendar.getWidth() / 2f, 1.5f);
		assertEquals(View.VISIBLE, act.findViewById(R.id.calender_layout).getVisibility());
		// Row 0.5 is the title row; this tap at three quarters of its width is what moves the
		// calendar to next month before a day is picked.
		tap(calendar, calendar.getWidth() * 3 / 4f, 0.5f);
		tap(calendar, calendar.getWidth() / 2f, 3.5f);
		// Picking a day closes the calendar layout, unlike the header tap above.
		assertEquals(View.GONE, act.findViewById(R.id.calender_layout).getVisibility());
		act.findViewById(R.id.jymx_query).performClick();
		assertEquals("结束日期不能小于开始日期", ShadowToast.getTextOfLatestToast());
	}

	/** A tap on the calendar at x and the given row (of its eight: title, week header, six weeks). */
	static void tap(View calendar, float x, float row) {
		// Each of the eight rows is height/8 tall, so a row value of 1.5 is the middle of the week
		// header: on an 800-pixel calendar, y = 150.
		TestApp.touch(calendar, MotionEvent.ACTION_UP, x, calendar.getHeight() / 8f * row);
		// Idling the main looper runs what the touch posted, so the visibility checks that follow
		// see its result.
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
	}
}
