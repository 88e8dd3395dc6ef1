/*
 * Drives the cooperation application: a stub server runs around each test, and the shared helper
 * application() opens the slide menu's business page, checks that it loaded its publicity page,
 * taps register and returns the Intent that tap starts. Tests launch the form from that Intent
 * into the form field, which choose and submit both act on, so form must be assigned before either
 * is called. One test checks the form's first messages when the province list could not load. The
 * other walks the validation messages in form order, then submits with the code the server issued
 * and reads the stored application back from server.data.
 */
package com.ih.coffee.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.page.MerchantListTest;
import com.ih.server.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The business page of the slide menu and the cooperation application it leads to. */
@RunWith(RobolectricTestRunner.class)
public class CooperationTest {
	/**
	 * Set in setUp; its data object is where the server keeps the SMS codes it sent and the
	 * applications it received, read back by the tests.
	 */
	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/** The application form as the business page that the slide menu opens leads to it. */
	static Intent application() {
		Intent page = MerchantListTest.tapSideMenu(R.id.business_relat);
		assertEquals(BusinessPage.class.getName(), page.getComponent().getClassName());
		BusinessPage business = TestApp.launch(BusinessPage.class, page);
		// The business page must have loaded its publicity page before register is tapped; the
		// Intent returned is the next one started after that tap.
		assertTrue(Shadows.shadowOf(business.webView).getLastLoadedUrl().endsWith("/files/publicity.html"));
		business.findViewById(R.id.regsitBtn).performClick();
		return TestApp.nextStarted();
	}

	@Test
	public void businessPageShowsThePublicityPageAndLeadsToTheApplication() {
		Intent apply = application();
		assertEquals(ApplyCooperationAct.class.getName(), apply.getComponent().getClassName());
		assertEquals("开通账号", apply.getStringExtra("title"));
	}

	/**
	 * Shared by choose and submit; each test that calls them assigns it first.
	 */
	private ApplyCooperationAct form;

	/** Chooses as a user does: the spinner lays out its new row and then reports it. */
	private void choose(int spinner, int position) {
		// Set before each selection so the spinner goes through layout before reporting the
		// choice, as its comment says; idle(3) then runs the queued steps, so the listener's work
		// is done when choose returns.
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		((Spinner) form.findViewById(spinner)).setSelection(position);
		TestApp.idle(3);
	}

	private void submit() {
		form.findViewById(R.id.apply_submit_btn).performClick();
	}

	@Test
	public void submittingWhenTheProvincesFailedToLoadAsksForThem() {
		Intent apply = application();
		// Stopping the server after the Intent is taken but before the form starts makes the
		// province request fail, so the error dialog shows and no provinces are ever loaded.
		TestApp.stopServer();
		form = TestApp.launch(ApplyCooperationAct.class, apply);
		TestApp.waitFor(() -> TestApp.dialogText().contains("无法与服务器通讯"));
		TestApp.type(form, R.id.apply_cooperation_restaurant_name, "街角咖啡");
		// With the name filled, the next rule checked is province and city, which cannot pass with
		// nothing loaded.
		submit();
		assertEquals("餐厅所在省市不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void applicationIsSentWithTheSmsCodeAndFormMistakesGiveTheirMessages() throws Exception {
		form = TestApp.launch(ApplyCooperationAct.class, application());
		Spinner provinces = (Spinner) form.findViewById(R.id.select_province_sp);
		// Three adapter entries mean the provinces have arrived; position 2, chosen below, is the
		// last of them.
		TestApp.waitFor(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() == 3);

		// Each submit reports only the first failing rule, so fields are filled one at a time in
		// the order the form checks them: name, province and city, login name, password match,
		// then the code and needs.
		submit();
		assertEquals("餐厅名称不能为空", ShadowToast.getTextOfLatestToast());
		TestApp.type(form, R.id.apply_cooperation_restaurant_name, "街角咖啡");
		submit();
		assertEquals("餐厅所在省市不能为空", ShadowToast.getTextOfLatestToast());
		choose(R.id.select_province_sp, 2);
		Spinner cities = (Spinner) form.findViewById(R.id.select_city_sp);
		// Choosing a province reloads the city spinner; waiting until its selection reads as the
		// expected city makes sure the new city list is in place before position 0 is chosen.
		TestApp.waitFor(() -> cities.getAdapter() != null && "上海市".equals(cities.getSelectedItem().toString()));
		choose(R.id.select_city_sp, 0);
		TestApp.type(form, R.id.restaurant_detail_address, "浦东大道1号");
		TestApp.type(form, R.id.set_login_name, "123456");
		submit();
		assertEquals("用户名必须为6-16个字母或数字组成", ShadowToast.getTextOfLatestToast());
		TestApp.type(form, R.id.set_login_name, "jiejiao01");
		TestApp.type(form, R.id.set_login_password, "abc123");
		TestApp.type(form, R.id.confirm_password, "abc124");
		submit();
		assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
		TestApp.type(form, R.id.confirm_password, "abc123");
		TestApp.type(form, R.id.qq_name, "123456789");

		// A ten-digit number is refused before any code is requested; the eleven-digit number
		// below is accepted and a code is sent.
		TestApp.type(form, R.id.apply_telphone, "1390000123");
		form.findViewById(R.id.send_verfication_code).performClick();
		assertEquals("联系电话不符合格式", ShadowToast.getTextOfLatestToast());
		TestApp.type(form, R.id.apply_telphone, "13900001234");
		form.findViewById(R.id.send_verfication_code).performClick();
		TestApp.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
		// The server files each issued code under its phone number, so the test can type the code
		// that was really sent.
		String code = server.data.getJSONObject("home_apply_codes").getString("13900001234");

		TestApp.type(form, R.id.verfication_code, code);
		submit();
		// The needs rule is checked after the code is filled in; ticking the third checkbox of
		// layout_now_needs passes it, and its value appears in the stored application below.
		assertEquals("请至少选择一个现有需求", ShadowToast.getTextOfLatestToast());
		((CheckBox) ((LinearLayout) form.findViewById(R.id.layout_now_needs)).getChildAt(2)).setChecked(true);
		// Types a code sure to differ from the issued one: 111111 if the issued code is 000000,
		// otherwise 000000, so the server answers with its wrong-code dialog.
		TestApp.type(form, R.id.verfication_code, "000000".equals(code) ? "111111" : "000000");
		submit();
		TestApp.waitFor(() -> TestApp.dialogText().contains("验证码错误"));

		TestApp.type(form, R.id.verfication_code, code);
		submit();
		TestApp.waitFor(() -> TestApp.dialogText().contains("申请已提交"));
		// The first stored application; its fields joined with spaces must equal the typed name,
		// the chosen province and city, the ticked need and the industry.
		JSONObject application = server.data.getJSONArray("home_applications").getJSONObject(0);
		assertEquals("街角咖啡 上海 上海市 会员卡 餐饮", application.getString("merchant_name") + " " + application.getString("province")
				+ " " + application.getString("city") + " " + application.getString("requirement") + " " + application.getString("industry"));
		// Confirming the success dialog finishes the form.
		ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_button_ok).performClick();
		assertTrue(form.isFinishing());
	}
}
