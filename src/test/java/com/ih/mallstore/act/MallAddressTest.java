/*
 * Drives the mall's address and invoice-title screens under Robolectric against the test server
 * that setUp starts. Each test logs in as u1001 and walks from the goods home to a list screen
 * through its buttons. It waits for the list adapter to fill, clicks row views taken from that
 * adapter, and reads result codes and intents back through Robolectric shadows. Effects are
 * checked in two places: the server's JSON data in TestApp.server.data and the static MallData
 * lists. Because MallData.addressList and addressInvoice are static, setUp empties them, so each
 * test starts from what the server returns and not from an earlier test's rows.
 */
package com.ih.mallstore.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.AgencyAddressBean;
import com.ih.mallstore.bean.InvoiceBean;
import com.ih.mallstore.bean.MailingAddressInfoBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Mall account lists: delivery addresses with a collection point, and invoice titles. */
@RunWith(RobolectricTestRunner.class)
public class MallAddressTest {
	/**
	 * The server starts first so that login and every screen below have something to reach. The
	 * static address and invoice lists are cleared last, after login, so no row left by an earlier
	 * test survives into this one.
	 */
	@Before
	public void setUp() throws Exception {
		TestApp.startServer();
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "Produce_code", "1100");
		AppUtils.initImageLoader(RuntimeEnvironment.getApplication());
		TestApp.login("u1001");
		MallData.addressList.clear();
		MallData.addressInvoice.clear();
	}

	/**
	 * Stops the server that each setUp starts, so every test runs against its own server run.
	 */
	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/** Waits until the list screen shows its rows: its buttons work from then on. */
	private static void shows(Activity screen, int rows) {
		// The address and invoice screens share the R.id.address_listview id, so this helper
		// serves both; the invoice test calls it on SC_InvoiceAct.
		ListView list = (ListView) screen.findViewById(R.id.address_listview);
		// The adapter is null until the screen has set it, so both checks are needed; a different
		// count keeps it waiting, for example 1 row when 2 are expected.
		TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
	}

	/**
	 * Picks a collection point for the order's address and checks that the address screen hands
	 * both the point and the address back.
	 */
	@Test
	public void chosenCollectionPointGoesBackWithTheAddress() {
		// the collection points are offered in the app of this key
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "app_key", "600025");
		// buyNow leads to the order screen. Its 收货地址 row is found by its label, and the label's
		// parent view is clicked to open the address list.
		SPay_SubmitOrderAct submit = MallOrderTest.buyNow(MallHomeTest.goodsHome());
		SC_MailingAddressAct addresses = TestApp.open((View) TestApp.find(submit.getWindow().getDecorView(),
				TextView.class, "收货地址").getParent(), SC_MailingAddressAct.class);
		// One address is expected, the one the server holds for u1001, since setUp emptied the
		// local list.
		shows(addresses, 1);
		// The collection-point row starts a picker. The started intent is taken and launched by
		// hand, because Robolectric does not run started activities on its own.
		addresses.findViewById(R.id.agency_layout).performClick();
		Intent next = TestApp.waitForStarted();
		PickListSelectAct pick = TestApp.launch(PickListSelectAct.class, next);
		ListView points = (ListView) pick.findViewById(R.id.pick_list);
		// Position 1 picks the second point in the list, the one whose address is asserted below.
		points.performItemClick(null, 1, 1);
		ShadowActivity picked = Shadows.shadowOf(pick);
		// Robolectric does not deliver the picker's result back, so the picker's recorded code and
		// intent are passed to onActivityResult with request code 86.
		addresses.onActivityResult(86, picked.getResultCode(), picked.getResultIntent());

		Intent result = Shadows.shadowOf(addresses).getResultIntent();
		// The address screen answers with result code 1 and two extras: Agency holds the chosen
		// point, and infoBean holds the address, whose street comes from the server's stored
		// address.
		assertEquals(1, Shadows.shadowOf(addresses).getResultCode());
		assertEquals("海淀区中关村大街1号驿站", ((AgencyAddressBean) result.getSerializableExtra("Agency")).getAddress());
		assertEquals("建国路1号", ((MailingAddressInfoBean) result.getSerializableExtra("infoBean")).getAddress());
	}

	/**
	 * Changes the server's address array directly before the screen loads, so the list shows two
	 * rows.
	 */
	@Test
	public void addressesAreMadeDefaultDeletedAndOpenedForEditing() throws Exception {
		org.json.JSONArray stored = TestApp.server.data.getJSONArray("addresses");
		// Appends a copy of the first stored address with id 2, not default, and a new street
		// 光华路2号.
		stored.put(new org.json.JSONObject(stored.getJSONObject(0).toString()).put("id", "2").put("is_default", "0").put("address", "光华路2号"));
		SC_MailingAddressAct addresses = TestApp.open(MallOrderTest.account(MallHomeTest.goodsHome())
				.findViewById(R.id.mailing_address_btn), SC_MailingAddressAct.class);
		shows(addresses, 2);
		ListView list = (ListView) addresses.findViewById(R.id.address_listview);
		// Making row 1 the default clears is_default on the stored address at index 0, which the
		// assertion after the toast checks.
		list.getAdapter().getView(1, null, list).findViewById(R.id.address_default_layout).performClick();
		TestApp.waitFor(() -> "更改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("0", stored.getJSONObject(0).getString("is_default"));
		// Deleting row 0 removes the first stored address, so 光华路2号 moves to index 0 on the server
		// and the local list drops to one row.
		list.getAdapter().getView(0, null, list).findViewById(R.id.address_delete_layout).performClick();
		TestApp.waitFor(() -> MallData.addressList.size() == 1);
		assertEquals("光华路2号", stored.getJSONObject(0).getString("address"));

		// The edit button starts the add form with config set to edit; the form is launched by
		// hand with that intent.
		list.getAdapter().getView(0, null, list).findViewById(R.id.address_edit_layout).performClick();
		Intent edit = TestApp.waitForStarted();
		assertEquals("edit", edit.getStringExtra("config"));
		SC_MailingAddressAddAct form = TestApp.launch(SC_MailingAddressAddAct.class, edit);
		// the form's provinces come from the server the first time
		TestApp.waitFor(() -> form.Province_name.getProvince_name().length() > 0);
		((EditText) form.findViewById(R.id.et_address)).setText("光华路3号");
		// Saving writes the new street into the same stored address at index 0 rather than
		// appending one, and the form finishes.
		form.findViewById(R.id.btn_add).performClick();
		TestApp.waitFor(form::isFinishing);
		assertEquals("光华路3号", stored.getJSONObject(0).getString("address"));
	}

	/**
	 * Checks the add form's validation order: the name comes first, then an 11-digit phone
	 * (1380000 has 7 digits and is refused), then the area.
	 */
	@Test
	public void newAddressNeedsItsFieldsAndTakesTheAreaFromThePicker() throws Exception {
		SC_MailingAddressAct addresses = TestApp.open(MallOrderTest.account(MallHomeTest.goodsHome())
				.findViewById(R.id.mailing_address_btn), SC_MailingAddressAct.class);
		SC_MailingAddressAddAct add = TestApp.open(addresses.findViewById(R.id.header_right_btn), SC_MailingAddressAddAct.class);
		add.findViewById(R.id.btn_add).performClick();
		assertEquals("请填入收货人姓名!", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.et_name)).setText("Tom");
		((EditText) add.findViewById(R.id.et_phone)).setText("1380000");
		add.findViewById(R.id.btn_add).performClick();
		assertEquals("请填入11位手机号!", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.et_phone)).setText("13800000002");
		// the province the form starts with alone, with no city and district: the form refuses it and stays
		TestApp.waitFor(() -> add.Province_name.getProvince_name().length() > 0);
		((EditText) add.findViewById(R.id.et_address)).setText("光华路2号");
		((EditText) add.findViewById(R.id.et_mail)).setText("100020");
		// Name, phone, street and postcode are set but only the starting province, so the form
		// refuses with a toast, stays open, and the server still holds one address.
		add.findViewById(R.id.btn_add).performClick();
		assertEquals("请选择收件省市区县", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		assertEquals(1, TestApp.server.data.getJSONArray("addresses").length());

		// The area row opens a CascadePickerDialog. Confirming it without moving anything fills 北京
		// 北京市  朝阳区, which is the picker's starting choice.
		add.findViewById(R.id.area_layout).performClick();
		TestApp.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.ih.mallstore.view.CascadePickerDialog);
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
		assertEquals("北京  北京市  朝阳区", ((EditText) add.findViewById(R.id.edit_area)).getText().toString());
		add.findViewById(R.id.deliv_time_layout).performClick();
		// Item 1 of the delivery-time dialog is the one the server later stores as 只工作日送货.
		Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		((EditText) add.findViewById(R.id.et_address)).setText("光华路2号");
		((EditText) add.findViewById(R.id.et_mail)).setText("100020");
		add.findViewById(R.id.btn_add).performClick();
		TestApp.waitFor(add::isFinishing);
		// The new address is appended after the existing one, at index 1, with the district taken
		// from the picker.
		org.json.JSONObject saved = TestApp.server.data.getJSONArray("addresses").getJSONObject(1);
		assertEquals("朝阳区", saved.getJSONObject("district").getString("name"));
		assertEquals("只工作日送货", saved.getString("receipt_time"));
	}

	/**
	 * Adds an invoice title, then makes one the default, deletes one and picks the remaining title
	 * for an order.
	 */
	@Test
	public void invoiceTitlesAreAddedMadeDefaultChosenAndDeleted() throws Exception {
		SGoods_MainAct main = MallHomeTest.goodsHome();
		MallOrderTest.account(main).findViewById(R.id.invoice_btn).performClick();
		// Built through an ActivityController rather than launched, so the test can later pause
		// and resume it to make the list load again.
		org.robolectric.android.controller.ActivityController<SC_InvoiceAct> titles =
				org.robolectric.Robolectric.buildActivity(SC_InvoiceAct.class, TestApp.waitForStarted()).setup();
		shows(titles.get(), 1);
		titles.get().findViewById(R.id.header_right_btn).performClick();
		Intent adding = TestApp.waitForStarted();
		SC_InvoiceAddAct add = TestApp.launch(SC_InvoiceAddAct.class, adding);
		add.findViewById(R.id.header_right_btn).performClick();
		// Saving without a name only gives the name toast. With a name filled in, the form sets
		// result code 2, which the wait below watches for.
		assertEquals("请填写入发票名称!", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.invoice_name_edit)).setText("咖啡研究所");
		add.findViewById(R.id.header_right_btn).performClick();
		TestApp.waitFor(() -> Shadows.shadowOf(add).getResultCode() == 2);
		// back on the titles, which load again
		Shadows.shadowOf(titles.get()).receiveResult(adding, 2, Shadows.shadowOf(add).getResultIntent());
		titles.pause().resume();
		TestApp.waitFor(() -> MallData.addressInvoice.size() == 2);

		SPay_SubmitOrderAct submit = MallOrderTest.buyNow(main);
		// A second SC_InvoiceAct is opened from the order screen's 发票抬头 row. Its list is read at
		// once, with no call to shows().
		SC_InvoiceAct invoices = TestApp.open((View) TestApp.find(submit.getWindow().getDecorView(),
				TextView.class, "发票抬头").getParent(), SC_InvoiceAct.class);
		ListView list = (ListView) invoices.findViewById(R.id.address_listview);
		// Making row 1 the default sets is_default to 1 on the server's second invoice.
		list.getAdapter().getView(1, null, list).findViewById(R.id.invoice_default_layout).performClick();
		TestApp.waitFor(() -> "更改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("1", TestApp.server.data.getJSONArray("invoices").getJSONObject(1).getString("is_default"));
		// Deleting row 0 leaves one title, locally and on the server: the 咖啡研究所 title added above.
		list.getAdapter().getView(0, null, list).findViewById(R.id.invoice_delete_btn).performClick();
		TestApp.waitFor(() -> MallData.addressInvoice.size() == 1);
		assertEquals(1, TestApp.server.data.getJSONArray("invoices").length());

		// Clicking the remaining row picks it for the order: the screen returns result code 2 with
		// the title in infoBean.
		list.performItemClick(null, 0, 0);
		assertEquals(2, Shadows.shadowOf(invoices).getResultCode());
		assertEquals("咖啡研究所", ((InvoiceBean) Shadows.shadowOf(invoices).getResultIntent().getSerializableExtra("infoBean")).getContent());
	}
}
