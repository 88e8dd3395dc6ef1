/*
 * Tests merchant m1's ordering screen, reached from its shop detail. menu walks there and returns
 * the intent that starts the screen. dish searches a view tree for a view with one of the given
 * ids whose tag is a FoodBean of the given name. tap scrolls the recycler list until that view
 * appears and the screen's canbeclick flag is set, then clicks it. Screens started for a result
 * are finished inside the test, and their result is handed back with receiveResult. setUp starts
 * the server, signs in u1001 and sets up the image loader.
 */
package com.ih.coffee.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.act.OF_OrderDetailAct;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.impl.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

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

	/** The view of one of the ids showing the dish of the name (its tag is the dish), or null. */
	static View dish(View view, String name, int... ids) {
		// The tests pass pairs such as dishimg and dishimg2. A view matches only with one of those
		// ids, a FoodBean tag and an equal name.
		if (java.util.Arrays.stream(ids).anyMatch(id -> id == view.getId()) && view.getTag() instanceof FoodBean
				&& ((FoodBean) view.getTag()).getName().equals(name)) {
			return view;
		}
		// Depth-first through children in order, so the first match found wins; a view that is not
		// a ViewGroup ends the loop at once.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = dish(((ViewGroup) view).getChildAt(i), name, ids);
			if (found != null) {
				return found;
			}
		}
		// Null tells the waitFor loops that the dish is not shown yet.
		return null;
	}

	/** The menu of m1 as its shop detail opens it: its 点餐 button, or for takeout its takeout shop. */
	public static Intent menu(boolean takeout) throws Exception {
		// Index 0 opens m1's shop detail.
		Food_ShopDetail shop = ShopDetailTest.open(0);
		// the start signs the user out; the main screen signs the user in again
		TestApp.waitFor(() -> !PrefsUtil.getUserInfo(shop).equals("___no_data___"));
		if (!takeout) {
			return MerchantListTest.tap(shop.findViewById(R.id.menuBtn));
		}
		// Takeout goes through the distribution shop list, whose shop row starts the menu.
		Food_DistributionShopList list = TestApp.launch(Food_DistributionShopList.class, MerchantListTest.tap(shop.findViewById(R.id.outtakeBtn)));
		return MerchantListTest.tap(list.findViewById(R.id.shopLayout));
	}

	@Test
	public void dishesGoIntoTheCartAndOnToTheCheckout() throws Exception {
		Coffee_OrderFoodAct act = TestApp.launch(Coffee_OrderFoodAct.class, menu(false));
		View root = act.getWindow().getDecorView();
		assertTrue(TestApp.screenText(act).contains("咖啡"));
		// a plain dish raises its count when tapped again; a dish with tastes is added once per tap
		for (String name : new String[] {"美式咖啡", "美式咖啡", "拿铁"}) {
			// Each tap waits again, because canbeclick stays unset until the previous tap's
			// animation is over.
			TestApp.waitFor(() -> act.canbeclick && dish(root, name, R.id.dishimg, R.id.dishimg2) != null);
			dish(root, name, R.id.dishimg, R.id.dishimg2).performClick();
		}
		TestApp.waitFor(() -> act.canbeclick);
		// Two entries: 美式咖啡 with count 2 and 拿铁 once.
		assertEquals(2, act.addFoodlist.size());
		assertEquals("2", ((Button) act.dishitemlist.get(0).findViewById(R.id.dishnum)).getText().toString());
		// the bar's popup: one more, one less, and a dish of one taken out
		View del = act.pop.getContentView().findViewById(R.id.foodDel);
		act.dishitemlist.get(0).performClick();
		act.foodAdd.performClick();
		del.performClick();
		// Row 0 goes from 2 up to 3 and back down to 2.
		assertEquals("2", ((Button) act.dishitemlist.get(0).findViewById(R.id.dishnum)).getText().toString());
		act.dishitemlist.get(1).performClick();
		del.performClick();
		// 拿铁's count of 1 drops to 0, which removes its entry.
		assertEquals(1, act.addFoodlist.size());
		// Adds 拿铁 back so that the checkout has both dishes.
		tap(act, "拿铁", R.id.dishimg, R.id.dishimg2);

		act.findViewById(R.id.dish_commit).performClick();
		Intent checkout = TestApp.nextStarted();
		assertEquals(OF_OrderDetailAct.class.getName(), checkout.getComponent().getClassName());
		OrderDetailBean order = (OrderDetailBean) checkout.getSerializableExtra("foodData");
		// 2 × 22.00 for 美式咖啡 plus 28.00 for 拿铁 gives 72.00.
		assertEquals("72.00", order.getAmount());
	}

	@Test
	public void anEmptyCartIsNotCheckedOut() throws Exception {
		Coffee_OrderFoodAct act = TestApp.launch(Coffee_OrderFoodAct.class, menu(false));
		act.findViewById(R.id.dish_commit).performClick();
		assertEquals("您没有选择菜", ShadowToast.getTextOfLatestToast());
	}

	/** Taps the view of the dish, once the list, scrolled down to it, shows it and the last animation is over. */
	public static void tap(Coffee_OrderFoodAct act, String name, int... ids) {
		View root = act.getWindow().getDecorView();
		// Each failed poll scrolls the list 200 px, so repeated polls walk down to dishes below
		// the first screen.
		TestApp.waitFor(() -> {
			if (dish(root, name, ids) == null) {
				act.recyclerList.scrollBy(0, 200);
				return false;
			}
			return act.canbeclick;
		});
		dish(root, name, ids).performClick();
	}

	@Test
	public void aDishWithTastesIsAddedWithTheChosenTaste() throws Exception {
		Coffee_OrderFoodAct act = TestApp.launch(Coffee_OrderFoodAct.class, menu(false));
		// The add button of a dish with tastes opens the taste dialog instead of adding at once.
		tap(act, "抹茶拿铁", R.id.addBtn, R.id.addBtn2);
		TestApp.waitFor(() -> TestApp.dialogText().contains("去冰"));
		android.app.Dialog tastes = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		android.view.ViewGroup boxes = (android.view.ViewGroup) tastes.findViewById(R.id.view_group);
		((android.widget.CheckBox) boxes.getChildAt(1).findViewById(R.id.checks_box)).setChecked(true);
		tastes.findViewById(R.id.filter_ok).performClick();
		assertEquals("抹茶拿铁 去冰", act.addFoodlist.get(0).getName() + " " + act.addFoodlist.get(0).getRemark());
	}

	@Test
	public void aDishDetailAddsItsSideDishToTheCart() throws Exception {
		Coffee_OrderFoodAct act = TestApp.launch(Coffee_OrderFoodAct.class, menu(false));
		// For 拿铁, the add button starts its detail page.
		tap(act, "拿铁", R.id.addBtn, R.id.addBtn2);
		Intent detail = TestApp.waitForStarted();
		assertEquals(Coffee_GoodDetailAct.class.getName(), detail.getComponent().getClassName());
		Coffee_GoodDetailAct page = TestApp.launch(Coffee_GoodDetailAct.class, detail);
		assertTrue(TestApp.screenText(page).contains("原价：￥32"));
		page.findViewById(R.id.addtionBtn).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("少糖"));
		// Closes the taste dialog that the addition button opened, so the page's own buttons can
		// be clicked.
		org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
		page.findViewById(R.id.addBtn).performClick();
		RecyclerView sides = (RecyclerView) page.findViewById(R.id.goodGridlist);
		TestApp.waitFor(() -> sides.getChildCount() > 0);
		// Adds the first side dish that the grid shows.
		sides.getChildAt(0).findViewById(R.id.addBtn).performClick();
		page.findViewById(R.id.dish_commit).performClick();
		ShadowActivity shadow = Shadows.shadowOf(page);
		assertEquals(3, shadow.getResultCode());
		Shadows.shadowOf(act).receiveResult(detail, 3, shadow.getResultIntent());
		assertEquals(2, act.addFoodlist.size());
		assertEquals("提拉米苏", act.addFoodlist.get(1).getName());
		// 拿铁 at 28.00 plus the side dish at 32.00 gives 60.00.
		assertEquals("60.00", com.ih.coffee.utils.AppUtils.calculateTotalPrice(act.addFoodlist));
	}

	@Test
	public void aSetMealIsAddedOnceItsGroupsAreChosen() throws Exception {
		Coffee_OrderFoodAct act = TestApp.launch(Coffee_OrderFoodAct.class, menu(false));
		tap(act, "下午茶套餐", R.id.dishimg, R.id.dishimg2);
		Intent choice = TestApp.waitForStarted();
		assertEquals(Coffee_Setmeal.class.getName(), choice.getComponent().getClassName());
		Coffee_Setmeal setmeal = TestApp.launch(Coffee_Setmeal.class, choice);
		RecyclerView list = (RecyclerView) setmeal.findViewById(R.id.setmealList);
		// Four group rows; child 3 is the dessert group.
		TestApp.waitFor(() -> list.getChildCount() == 4);
		assertTrue(TestApp.screenText(setmeal).contains("美式咖啡 x1"));
		// the dessert group is optional: one may be chosen, not two
		View dessert = list.getChildAt(3);
		dessert.findViewById(R.id.addBtn).performClick();
		dessert.findViewById(R.id.addBtn).performClick();
		// The second tap exceeds the group's limit of one, and the toast says so.
		assertEquals("甜点，只能选择1项", ShadowToast.getTextOfLatestToast());
		setmeal.findViewById(R.id.setmealConfirm).performClick();
		// The set meal returns code 4, where the detail and search pages return 3.
		assertEquals(4, Shadows.shadowOf(setmeal).getResultCode());
		Shadows.shadowOf(act).receiveResult(choice, 4, Shadows.shadowOf(setmeal).getResultIntent());
		TestApp.waitFor(() -> act.canbeclick);
		assertEquals(1, act.addFoodlist.size());
		// The set meal is one cart entry that holds its two chosen items.
		assertEquals(2, act.addFoodlist.get(0).getSetmeallist().size());
		assertEquals("45.00", com.ih.coffee.utils.AppUtils.calculateTotalPrice(act.addFoodlist));
	}

	/** The picture of the first dish cell that the grid shows. */
	static android.widget.ImageView firstDishImage(ViewGroup grid) {
		// Rows without a dishimg, such as tag headers, are skipped.
		for (int i = 0; i < grid.getChildCount(); i++) {
			View image = grid.getChildAt(i).findViewById(R.id.dishimg);
			if (image != null) return (android.widget.ImageView) image;
		}
		throw new AssertionError("no dish cell");
	}

	@Test
	public void theOlderMenusShowTheDishesOfEachTag() throws Exception {
		// two menus that nothing in the app opens, started as the code that names them would
		Intent menu = menu(false).setClass(RuntimeEnvironment.getApplication(), Coffee_OrderFoodActOld.class);
		Coffee_OrderFoodActOld old = TestApp.launch(Coffee_OrderFoodActOld.class, menu);
		TestApp.waitFor(() -> TestApp.screenText(old).contains("拿铁"));
		old.findViewById(R.id.dish_commit).performClick();
		assertEquals("您没有选择菜", ShadowToast.getTextOfLatestToast());

		com.ih.coffee.act.OF_OrderFoodAct pager = TestApp.launch(com.ih.coffee.act.OF_OrderFoodAct.class,
				new Intent(RuntimeEnvironment.getApplication(), com.ih.coffee.act.OF_OrderFoodAct.class)
						.putExtra("jsonData", TestApp.post("method=ih.xdining.goods.groupByTag&merchant_id=m1")));
		TestApp.waitFor(() -> TestApp.screenText(pager).contains("美式咖啡"));
		android.widget.GridView grid = (android.widget.GridView) pager.findViewById(R.id.dishgrid);
		// The first grid cell is 拿铁, so the order is that one dish at 28.00.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		pager.findViewById(R.id.dish_commit).performClick();
		OrderDetailBean order = (OrderDetailBean) TestApp.nextStarted().getSerializableExtra("foodData");
		assertEquals("拿铁 28.00", order.getGoods_info().get(0).getName() + " " + order.getAmount());

		// a menu of one dish: its cell is given its picture too
		org.json.JSONArray goods = TestApp.server.data.getJSONObject("goods").getJSONArray("m1");
		while (goods.length() > 1) goods.remove(1);
		Coffee_OrderFoodActOld one = TestApp.launch(Coffee_OrderFoodActOld.class,
				new Intent(menu).putExtra("jsonData", TestApp.post("method=ih.xdining.goods.groupByTag&merchant_id=m1")));
		TestApp.waitFor(() -> firstDishImage(one.food_grid).getDrawable() != null);
	}
}
