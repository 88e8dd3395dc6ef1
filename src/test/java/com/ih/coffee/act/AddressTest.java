/*
 * Robolectric tests of the address and invoice screens. Each test logs in as u1001 against a fresh
 * stub server and reads the stored data back through entries. Screens are driven by clicks.
 * Results that Android would pass between activities are handed over by hand with receiveResult.
 * waitFor runs the main looper until a request has changed the static MallData lists or finished a
 * screen.
 */
package com.ih.coffee.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.mallstore.act.SC_MailingAddressAddAct;
import com.ih.mallstore.bean.MailingAddressInfoBean;
import com.ih.mallstore.bean.MallData;
import com.ih.server.StubServer;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Delivery addresses (list, select, delete, add with the region picker) and invoice titles. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
	/**
	 * Kept so that entries can read what the server stored after a screen saves or deletes.
	 */
	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
		TestApp.login("u1001");
		// Both lists are static and would keep rows from an earlier test, which would break the
		// size waits below.
		MallData.addressList.clear();
		MallData.addressInvoice.clear();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/**
	 * Gives the server's stored array under a key such as "addresses" or "invoices". The tests use
	 * it to confirm that a request reached the server.
	 */
	JSONArray entries(String key) throws Exception {
		return server.data.getJSONArray(key);
	}

	@Test
	public void addressListSelectsAndDeletes() throws Exception {
		// the takeout checkout's address row opens the list to choose one
		OF_OrderDetailAct checkout = TestApp.launch(OF_OrderDetailAct.class, OrderCheckoutTest.checkout(true, "美式咖啡"));
		checkout.findViewById(R.id.addAddressLayout).performClick();
		OF_UserAddressListAct select = TestApp.launch(OF_UserAddressListAct.class, TestApp.waitForStarted());
		// Waits until the list request has filled the static list with the single seeded address.
		TestApp.waitFor(() -> MallData.addressList.size() == 1);
		assertTrue(TestApp.screenText(select).contains("北京北京市朝阳区建国路1号"));
		ListView list = (ListView) select.findViewById(R.id.manage_out_list);
		list.getAdapter().getView(0, null, list).performClick();
		// In selection mode a row click ends the screen with result code 4 and the chosen bean
		// under "address".
		assertEquals(4, Shadows.shadowOf(select).getResultCode());
		assertEquals("Lily", ((MailingAddressInfoBean) Shadows.shadowOf(select).getResultIntent()
				.getSerializableExtra("address")).getUsername());

		// the user centre's address row opens it to manage them
		UserCenterTest.centre().findViewById(R.id.manage_relat).performClick();
		OF_UserAddressListAct manage = TestApp.launch(OF_UserAddressListAct.class, TestApp.waitForStarted());
		manage.findViewById(R.id.addNewAddress).performClick();
		Intent add = TestApp.nextStarted();
		assertEquals(SC_MailingAddressAddAct.class.getName(), add.getComponent().getClassName());
		assertEquals("add", add.getStringExtra("config"));
		// The header's right button is pressed before the row's delete icon, as a user would press
		// them.
		manage.findViewById(R.id.tv_app_right).performClick();
		ListView rows = (ListView) manage.findViewById(R.id.manage_out_list);
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.delete_icon).performClick();
		// Deleting the only seeded address empties both the static list and the server's array.
		TestApp.waitFor(() -> MallData.addressList.isEmpty());
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, entries("addresses").length());
	}

	@Test
	public void newAddressChecksTheFormAndTakesTheRegionFromThePicker() throws Exception {
		OF_UserAddAddressNewAct form = addForm();
		// The name is checked before the phone. With neither filled the toast asks for the name,
		// and once Tom is set it asks for the phone.
		form.findViewById(R.id.tv_app_right).performClick();
		assertEquals("请填入联系人姓名!", ShadowToast.getTextOfLatestToast());
		form.et_name.setText("Tom");
		form.findViewById(R.id.tv_app_right).performClick();
		assertEquals("请填入联系人电话!", ShadowToast.getTextOfLatestToast());

		OF_UserAddAddressCityAct picker = pickCity(form);
		picker.findViewById(R.id.nextSelector).performClick();
		// Each nextSelector press moves the picker on a level. The press made at status 3 finishes
		// it with result 1.
		TestApp.waitFor(() -> picker.status == 3);
		picker.findViewById(R.id.nextSelector).performClick();
		assertEquals(1, Shadows.shadowOf(picker).getResultCode());
		// The picker's result Intent is handed to the form by hand under request code 1, as
		// Android would deliver it.
		Shadows.shadowOf(form).receiveResult(picker.getIntent(), 1, Shadows.shadowOf(picker).getResultIntent());
		// Province, city and district are joined with two spaces each.
		assertEquals("北京  北京市  朝阳区", form.tv_province.getText().toString());

		form.et_phone.setText("13900000002");
		((EditText) form.findViewById(R.id.c_mailing_address_add_address_et)).setText("长安街2号");
		((EditText) form.findViewById(R.id.c_mailing_code_add_address_et)).setText("100010");
		form.findViewById(R.id.tv_app_right).performClick();
		TestApp.waitFor(() -> form.isFinishing());
		assertEquals(1, Shadows.shadowOf(form).getResultCode());
		// The new address is at index 1, since the seeded one stays at index 0.
		JSONObject saved = entries("addresses").getJSONObject(1);
		assertEquals("Tom", saved.getString("username"));
		assertEquals("朝阳区", saved.getJSONObject("district").getString("name"));
	}

	/** A form that nothing in the app opens, started by its class. */
	private static OF_UserAddAddressNewAct addForm() {
		return TestApp.launch(OF_UserAddAddressNewAct.class,
				new Intent(RuntimeEnvironment.getApplication(), OF_UserAddAddressNewAct.class).putExtra("config", "add"));
	}

	/** Opens the form's region picker and steps it from the provinces to the first province's cities. */
	private static OF_UserAddAddressCityAct pickCity(OF_UserAddAddressNewAct form) {
		form.findViewById(R.id.c_mailing_address_add_city_layout).performClick();
		OF_UserAddAddressCityAct picker = TestApp.launch(OF_UserAddAddressCityAct.class, TestApp.nextStarted());
		// Waits for the two seeded provinces to load before stepping on.
		TestApp.waitFor(() -> picker.provinceList != null && picker.provinceList.size() == 2);
		picker.findViewById(R.id.nextSelector).performClick();
		TestApp.waitFor(() -> picker.status == 2);
		return picker;
	}

	@Test
	public void thePickersFinishButtonHandsTheRegionToTheForm() {
		OF_UserAddAddressNewAct form = addForm();
		OF_UserAddAddressCityAct picker = pickCity(form);
		picker.findViewById(R.id.finishSelector).performClick();
		assertEquals(1, Shadows.shadowOf(picker).getResultCode());
		Shadows.shadowOf(form).receiveResult(picker.getIntent(), 1, Shadows.shadowOf(picker).getResultIntent());
		// Finishing at the city step leaves the district empty, so the text ends in the two-space
		// separator.
		assertEquals("北京  北京市  ", form.tv_province.getText().toString());
	}

	@Test
	public void olderAddressFormChecksItsFieldsAndReturnsTheAddress() {
		HashMap<String, String> old = new HashMap<>();
		// With phone and address filled in, the empty name is the only gap the first save can
		// report.
		old.put("name", "");
		old.put("phone", "13800000001");
		old.put("address", "建国路1号");
		old.put("index", "0");
		// a form that nothing in the app opens, started by its class
		OF_UserAddAddresslAct form = TestApp.launch(OF_UserAddAddresslAct.class,
				new Intent(RuntimeEnvironment.getApplication(), OF_UserAddAddresslAct.class).putExtra("address", old));
		form.findViewById(R.id.tv_app_right).performClick();
		assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
		form.concat_person_et.setText("Lily");
		form.findViewById(R.id.tv_app_right).performClick();
		// The input map had no "city", so the "北京" in the result map comes from the form itself.
		assertEquals(153, Shadows.shadowOf(form).getResultCode());
		HashMap<?, ?> back = (HashMap<?, ?>) Shadows.shadowOf(form).getResultIntent().getSerializableExtra("address");
		assertEquals("Lily", back.get("name"));
		assertEquals("北京", back.get("city"));
	}

	@Test
	public void invoiceTitlesAreAddedEditedAndDeleted() throws Exception {
		// a list that nothing in the app opens, started by its class
		ActivityController<OF_UserReceiptListAct> controller = Robolectric.buildActivity(OF_UserReceiptListAct.class,
				new Intent(RuntimeEnvironment.getApplication(), OF_UserReceiptListAct.class)).setup();
		OF_UserReceiptListAct titles = controller.get();
		TestApp.waitFor(() -> MallData.addressInvoice.size() == 1);
		assertTrue(TestApp.screenText(titles).contains("IH科技有限公司"));

		titles.findViewById(R.id.pos_relat).performClick();
		Intent add = TestApp.nextStarted();
		OF_UserAddReceiptAct form = TestApp.launch(OF_UserAddReceiptAct.class, add);
		form.findViewById(R.id.tv_app_right).performClick();
		assertEquals("请填入发票抬头", ShadowToast.getTextOfLatestToast());
		form.et_name.setText("小付咖啡公司");
		form.findViewById(R.id.tv_app_right).performClick();
		TestApp.waitFor(() -> form.isFinishing());
		// The result is delivered between pause and resume, as Android does when a started screen
		// finishes. This lets the list reload before the size wait.
		controller.pause();
		Shadows.shadowOf(titles).receiveResult(add, Shadows.shadowOf(form).getResultCode(), Shadows.shadowOf(form).getResultIntent());
		controller.resume();
		TestApp.waitFor(() -> MallData.addressInvoice.size() == 2);

		titles.findViewById(R.id.tv_app_right).performClick();
		ListView rows = (ListView) titles.findViewById(R.id.manage_out_list);
		// Row 1 is the title added above. Its edit icon opens the same form with that title filled
		// in.
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.eidt_icon).performClick();
		OF_UserAddReceiptAct edit = TestApp.launch(OF_UserAddReceiptAct.class, TestApp.nextStarted());
		assertEquals("小付咖啡公司", edit.et_name.getText().toString());
		edit.et_name.setText("小付咖啡有限公司");
		edit.findViewById(R.id.tv_app_right).performClick();
		TestApp.waitFor(() -> edit.isFinishing());
		// The edit replaces the entry in place, so it stays at index 1 on the server.
		assertEquals("小付咖啡有限公司", entries("invoices").getJSONObject(1).getString("content"));

		// Deleting row 0, the seeded title, leaves the edited title alone at index 0.
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.delete_icon).performClick();
		TestApp.waitFor(() -> MallData.addressInvoice.size() == 1);
		assertEquals(1, entries("invoices").length());
		assertEquals("小付咖啡有限公司", entries("invoices").getJSONObject(0).getString("content"));
	}
}
