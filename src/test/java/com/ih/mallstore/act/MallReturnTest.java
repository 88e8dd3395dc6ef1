/*
 * Runs the after-sales flow under Robolectric against the stub server that setUp starts and
 * tearDown stops. Goods are picked on the rejected-orders screen, the reason and an uploaded photo
 * are set on the edit screen, and the stored request is then found in the records and opened. Each
 * screen is reached by waiting for the intent the previous one started and launching it, and the
 * checks read both screen fields and the server's stored data.
 */
package com.ih.mallstore.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.ih.TestApp;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.util.AppUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Mall after-sales: choosing the goods of a received order, the reason and photos, the request history. */
@RunWith(RobolectricTestRunner.class)
public class MallReturnTest {
	@Before
	public void setUp() throws Exception {
		TestApp.startServer();
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "Produce_code", "1100");
		AppUtils.initImageLoader(RuntimeEnvironment.getApplication());
		// The user is logged in before any account screen opens, because the order and return
		// requests are made for that user.
		TestApp.login("u1001");
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void receivedGoodsAreReturnedWithReasonAndPhoto() throws Exception {
		// Status "40" is written into the first seeded order before the screen loads, so the list
		// it fetches holds that order as its one row.
		TestApp.server.data.getJSONArray("mall2_orders").getJSONObject(0).put("status", "40");
		SC_GoodsRejectedOrder order = TestApp.open(MallOrderTest.account(MallHomeTest.goodsHome())
				.findViewById(R.id.rejected_orders_btn), SC_GoodsRejectedOrder.class);
		TestApp.waitFor(() -> order.itemList.size() == 1);
		order.findViewById(R.id.submit_btn).performClick();
		// Submitting with no row chosen stops at a dialog and starts nothing.
		assertTrue(TestApp.dialogText().contains("请选择需要退货的商品"));
		// The row that the adapter builds for position 0 is clicked to choose it.
		order.mAdapter.getView(0, null, order.mListView.getRefreshableView()).performClick();
		order.findViewById(R.id.submit_btn).performClick();
		Intent next = TestApp.waitForStarted();
		// The chosen goods reach the edit screen as one string extra.
		assertEquals("1_101", next.getStringExtra("goods_ids"));

		SC_GoodsRejectedEdit edit = TestApp.launch(SC_GoodsRejectedEdit.class, next);
		edit.findViewById(R.id.submit_btn).performClick();
		assertTrue(TestApp.dialogText().contains("请选择退货理由"));
		// a cropped photo is uploaded and shown before the submit
		edit.progressDialog = new android.app.ProgressDialog(edit);
		Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		edit.onActivityResult(34, android.app.Activity.RESULT_OK, cropped);
		// The photo counts as added once its uploaded address is in urls.
		TestApp.waitFor(() -> edit.urls.size() == 1);
		edit.findViewById(R.id.reason_radio_4).performClick();
		((android.widget.EditText) edit.findViewById(R.id.rejected_content)).setText("外盒压坏");
		edit.findViewById(R.id.submit_btn).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("申请已提交"));
		JSONObject request = TestApp.server.data.getJSONArray("mall2_returns").getJSONObject(0);
		// The remark is the fourth reason's label followed directly by the typed text, with no
		// separator: "商品破损" plus "外盒压坏".
		assertEquals("商品破损外盒压坏", request.getString("remark"));
		assertEquals(1, request.getJSONArray("images").length());

		SC_GoodsRejectedOrder history = TestApp.open(TestApp.find(order.getWindow().getDecorView(),
				android.widget.TextView.class, "申请记录"), SC_GoodsRejectedOrder.class);
		// In records mode the same screen class fills dataList rather than itemList.
		TestApp.waitFor(() -> history.dataList.size() == 1);
		// the records offer no submit, and their rows no buttons
		assertEquals(View.GONE, history.findViewById(R.id.submit_btn).getVisibility());
		assertEquals(View.GONE, history.mAdapter.getView(0, null, history.mListView.getRefreshableView())
				.findViewById(R.id.order_button1).getVisibility());
		// List position 1 opens the single record, so position 0 of the refreshable view holds no
		// record.
		history.mListView.getRefreshableView().performItemClick(null, 1, 1);
		SC_GoodsRejectedDetail detail = TestApp.launch(SC_GoodsRejectedDetail.class, TestApp.waitForStarted());
		TestApp.waitFor(() -> TestApp.screenText(detail).contains("售后处理中"));
	}
}
