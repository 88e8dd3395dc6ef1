package com.ih.coffee.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.act.OF_OrderDetailAct;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.bean.OrderDetailBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The ordering screen: the menu by tag, dishes into the cart bar, the set meal, and on to the checkout. */
@RunWith(RobolectricTestRunner.class)
public class OrderFoodTest {
	@Before
	public void setUp() throws Exception {
		TestApp.startServer();
		TestApp.login("u1001");
		// as the start leaves it
		com.ih.mallstore.util.AppUtils.initImageLoader(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/** The raw answer of a server method, as the app hands it to the next screen in "jsonData". */
	static String post(String form) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL(TestApp.server.apiUrl()).openConnection();
		http.setDoOutput(true);
		try (OutputStream out = http.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** The view of one of the ids showing the dish of the name (its tag is the dish), or null. */
	static View dish(View view, String name, int... ids) {
		if (java.util.Arrays.stream(ids).anyMatch(id -> id == view.getId()) && view.getTag() instanceof FoodBean
				&& ((FoodBean) view.getTag()).getName().equals(name)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = dish(((ViewGroup) view).getChildAt(i), name, ids);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static Intent menu(boolean takeout) throws Exception {
		return new Intent(RuntimeEnvironment.getApplication(), Coffee_OrderFoodAct.class)
				.putExtra("jsonData", post("method=ih.xdining.goods.groupByTag&merchant_id=m1" + (takeout ? "&is_takeout=1" : "")))
				.putExtra("merchantName", "小付咖啡").putExtra("isOutTake", takeout);
	}

	@Test
	public void dishesGoIntoTheCartAndOnToTheCheckout() throws Exception {
		Coffee_OrderFoodAct act = TestApp.launch(Coffee_OrderFoodAct.class, menu(false));
		View root = act.getWindow().getDecorView();
		assertTrue(TestApp.screenText(act).contains("咖啡"));
		// a plain dish raises its count when tapped again; a dish with tastes is added once per tap
		for (String name : new String[] {"美式咖啡", "美式咖啡", "拿铁"}) {
			TestApp.waitFor(() -> act.canbeclick && dish(root, name, R.id.dishimg, R.id.dishimg2) != null);
			dish(root, name, R.id.dishimg, R.id.dishimg2).performClick();
		}
		TestApp.waitFor(() -> act.canbeclick);
		assertEquals(2, act.addFoodlist.size());
		assertEquals("2", ((Button) act.dishitemlist.get(0).findViewById(R.id.dishnum)).getText().toString());

		act.findViewById(R.id.dish_commit).performClick();
		Intent checkout = TestApp.nextStarted();
		assertEquals(OF_OrderDetailAct.class.getName(), checkout.getComponent().getClassName());
		OrderDetailBean order = (OrderDetailBean) checkout.getSerializableExtra("foodData");
		assertEquals("72.00", order.getAmount());
	}

	@Test
	public void anEmptyCartIsNotCheckedOut() throws Exception {
		Coffee_OrderFoodAct act = TestApp.launch(Coffee_OrderFoodAct.class, menu(false));
		act.findViewById(R.id.dish_commit).performClick();
		assertEquals("您没有选择菜", ShadowToast.getTextOfLatestToast());
	}
}
