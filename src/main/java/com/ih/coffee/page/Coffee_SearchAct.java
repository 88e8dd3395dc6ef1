/*
 * Dish search and ordering screen. onCreate reads the merchant name and the OrderDetailBean,
 * builds a CoffeeApi with SearchCallback, and redraws the dishes chosen earlier in the bottom bar.
 * The helper listener classes created in the field initialisers call back into the package-private
 * fields and methods here. addFoodlist and dishitemlist are kept in step, so hasAdded, modifyAnima
 * and finditem can use one index for both lists. onActivityResult rebuilds the bar after the dish
 * detail screen returns, and appends a confirmed set meal.
 */
package com.ih.coffee.page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.adapter.FoodRecommendAdapter2;
import com.ih.coffee.adapter.WordsAdapter;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.bean.TagInfo;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.scene.EaseOutQuartInterpolator;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.utils.SpUtils;
import com.ih.coffee.view.FilterDialog;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.util.DensityUtil;
import com.nineoldandroids.animation.ValueAnimator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 菜品搜索：searches the dishes of the merchant in "foodData" (an OrderDetailBean holding the
 * dishes chosen so far), adds found dishes to the bottom bar like Coffee_OrderFoodAct, and returns
 * the chosen dishes as result 3 under "foodData".
 */
public class Coffee_SearchAct extends Activity {

	CoffeeApi mHandler;
	OrderDetailBean bean;
	String merchantName = "";
	/**
	 * Stays "0" unless the bean reports takeout, in which case onCreate sets it to "1".
	 */
	String is_takeout = "0";
	String img = "";

	/** Chosen dishes; index i matches index i of dishitemlist. */
	LinkedList<FoodBean> addFoodlist = new LinkedList<FoodBean>();
	ArrayList<View> dishitemlist = new ArrayList<View>();
	int pressedFood = -1;
	FoodBean editFood = null;
	FoodBean setmeal;
	View setmealView;
	/**
	 * Set to true just before a confirmed set meal is passed to onclicklistener; nothing in this
	 * class resets it.
	 */
	boolean confirmSetmeal = false;

	ArrayList<FoodBean> foodList = new ArrayList<FoodBean>();
	LinkedList<String> searchWords = new LinkedList<String>();
	GridView wordsList;
	EditText editSearch;
	TextView hintTxt;

	RelativeLayout totallayout;
	RelativeLayout bottomlayout;
	LinearLayout dishslayout;
	HorizontalScrollView mScrollView;
	RecyclerView recyclerList;
	LinearLayoutManager layoutManager;
	PopupWindow pop;
	ImageView foodAdd;
	/**
	 * Filled in initView with 80 dp and 40 dp converted to pixels.
	 */
	int popHeight, popWitdh;
	/**
	 * 60 dp in pixels: the width of each bar item and the end value of scrollBottomBar's
	 * animation.
	 */
	int dis;
	int padding;
	boolean bottomStatusShown = true;
	boolean canbeclick = true;

	private ImageLoader imageDownloader;
	private String imgUrl;
	protected Interpolator SMOOTH_INTERPOLATOR = new EaseOutQuartInterpolator();

	/**
	 * These listeners are built during field initialisation and each holds this activity.
	 */
	FoodRecommendAdapter2.FoodActionListener onclicklistener = new FoodAdapterClickListener(this);
	FilterDialog.OnFilterConfirmListener dialogListener = new RemarkCallback(this);
	private View.OnClickListener listener = new SearchClickListener2(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coffee_search_act);
		merchantName = getIntent().getStringExtra("merchantName");
		// The extra is required: without it bean is null and the next line throws
		// NullPointerException.
		bean = (OrderDetailBean) getIntent().getSerializableExtra("foodData");
		if (bean.isOutTake()) {
			is_takeout = "1";
		}
		// Prefix that addDish puts in front of each dish's image name.
		imgUrl = SpUtils.getPicUrl(this);
		imageDownloader = ImageLoader.getInstance();
		dis = DensityUtil.dpToPx(this, 60);
		padding = DensityUtil.dpToPx(this, 8);
		mHandler = new CoffeeApi(this, new SearchCallback(this, this, true));
		// initView must run before the loop below, because addDish adds views to dishslayout,
		// which initView looks up.
		initView();
		// The dishes chosen before the search are shown in the bar again.
		if (bean.getGoods_info() != null) {
			// The earlier list replaces the empty one, and each entry gets a bar view with
			// noAnimat true so it shows at once; this keeps dishitemlist in step with addFoodlist.
			addFoodlist = bean.getGoods_info();
			for (int i = 0; i < addFoodlist.size(); i++) {
				addDish(addFoodlist.get(i), true);
			}
		}
	}

	/**
	 * Wires back, home and commit to SearchClickListener2, the keyboard action to
	 * SearchEditorActionListener, and the keyword grid over searchWords. It also attaches
	 * BottomBarScrollListener to the list and builds the count popup, whose + and − buttons share
	 * one FoodCountClickListener.
	 */
	private void initView() {
		findViewById(R.id.of_back_imagebtn).setOnClickListener(listener);
		findViewById(R.id.of_back_home_imagebtn).setOnClickListener(listener);
		editSearch = (EditText) findViewById(R.id.editSearch);
		editSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
		hintTxt = (TextView) findViewById(R.id.hintTxt);
		wordsList = (GridView) findViewById(R.id.wordsList);
		wordsList.setAdapter(new WordsAdapter(this, searchWords));
		wordsList.setOnItemClickListener(new SearchWordClickListener(this));
		recyclerList = (RecyclerView) findViewById(R.id.recyclerList);
		layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerList.setLayoutManager(layoutManager);
		recyclerList.addOnScrollListener(new BottomBarScrollListener(this));
		totallayout = (RelativeLayout) findViewById(R.id.totallayout);
		bottomlayout = (RelativeLayout) findViewById(R.id.bottomlayout);
		dishslayout = (LinearLayout) findViewById(R.id.dishitemlayout);
		mScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
		((Button) findViewById(R.id.dish_commit)).setOnClickListener(listener);

		View popmenu = LayoutInflater.from(this).inflate(R.layout.foodpopmenu, null);
		pop = new PopupWindow(popmenu, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
		foodAdd = (ImageView) popmenu.findViewById(R.id.foodAdd);
		ImageView foodDel = (ImageView) popmenu.findViewById(R.id.foodDel);
		// On older platform versions a PopupWindow closes on an outside touch only when it has a
		// background, so an empty BitmapDrawable is set.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		popHeight = DensityUtil.dpToPx(this, 80);
		popWitdh = DensityUtil.dpToPx(this, 40);
		View.OnClickListener poplistener = new FoodCountClickListener(this);
		foodAdd.setOnClickListener(poplistener);
		foodDel.setOnClickListener(poplistener);
	}

	final boolean hasKeyword(String keyword) {
		// An exact match through equals, so keywords that differ only in case or spacing count as
		// new.
		return searchWords.contains(keyword);
	}

	/**
	 * Stored tastes of the dish's merchant open the remark dialog at once; otherwise they are
	 * fetched and SearchCallback opens it.
	 */
	final void showAddtionDialog(FoodBean editFood) {
		this.editFood = editFood;
		// The stored JSON holds one TagInfo per merchant, with the merchant id as its name and the
		// tastes as its values. "___no_data___" marks nothing stored; that case, like a merchant
		// with no entry, ends in the request below.
		String taste = PrefsUtil.getString(this, ScreenUtils.TASTE_KEY);
		if (!taste.equals("___no_data___")) {
			ArrayList<TagInfo> list = JsonParser.parseTastes(taste);
			for (TagInfo tagInfo : list) {
				if (tagInfo.getName().equals(editFood.getMerchant_id())) {
					new FilterDialog(this, editFood.getRemark(), tagInfo.getValues(), dialogListener).show();
					return;
				}
			}
		}
		mHandler.getMerchantTaste(editFood.getMerchant_id());
	}

	/**
	 * Animates an int up to dis over 500 ms with the ease-out interpolator; each frame goes to
	 * SearchScrollAnimatorListener.
	 */
	protected void scrollBottomBar() {
		ValueAnimator animator = ValueAnimator.ofInt(dis).setDuration(500);
		animator.setInterpolator(SMOOTH_INTERPOLATOR);
		animator.start();
		animator.addUpdateListener(new SearchScrollAnimatorListener(this));
	}

	/**
	 * A dish already chosen gets its count raised instead; returns whether it was found.
	 */
	protected boolean hasAdded(FoodBean d) {
		for (int i = 0; i < addFoodlist.size(); i++) {
			// Matches by id only, so choosing the same dish again raises its count rather than
			// adding a second bar item.
			if (d.getId().equals(addFoodlist.get(i).getId())) {
				addFoodlist.get(i).addDish();
				modifyAnima(i);
				return true;
			}
		}
		return false;
	}

	/**
	 * Index i must be valid in both addFoodlist and dishitemlist. The pivot (1, 1) is in absolute
	 * pixels, so the count button shrinks from 1.2 to 1.0 toward its top-left corner.
	 */
	final void modifyAnima(int i) {
		Button btn = (Button) dishitemlist.get(i).findViewById(R.id.dishnum);
		btn.setText("" + addFoodlist.get(i).getNum());
		ScaleAnimation sa = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, 1.0f, 1.0f);
		sa.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.decelerate_interpolator));
		sa.setDuration(500);
		btn.startAnimation(sa);
	}

	/**
	 * Appends the dish's view to the bar; with noAnimat false it stays invisible until the fly
	 * animation ends.
	 */
	public void addDish(FoodBean d, boolean noAnimat) {
		View view = LayoutInflater.from(this).inflate(R.layout.imagewithnum, null);
		ImageView dishimg = (ImageView) view.findViewById(R.id.dishimg);
		// A null or empty image name falls back to the default dish drawable.
		if (d.getImg() != null && d.getImg().length() > 0) {
			imageDownloader.displayImage(imgUrl + d.getImg(), dishimg);
		} else {
			dishimg.setImageResource(R.drawable.of_foodimg_default);
		}
		((Button) view.findViewById(R.id.dishnum)).setText("" + d.getNum());
		((TextView) view.findViewById(R.id.dishtxt)).setText(d.getName());
		// The view is inflated without a parent, so its size comes from these params: each item is
		// dis wide.
		dishslayout.addView(view, new LinearLayout.LayoutParams(dis, LinearLayout.LayoutParams.WRAP_CONTENT));
		if (!noAnimat) {
			// Whatever runs the fly animation has to make the view visible again.
			view.setVisibility(View.INVISIBLE);
		}
		// The view goes to the end, so the caller must keep the matching bean at the same index of
		// addFoodlist.
		dishitemlist.add(view);
		view.setOnClickListener(new FoodPopupClickListener2(this, d));
	}

	/**
	 * Returns the index of the dish with this id, or -1; id must not be null.
	 */
	protected int finditem(String id) {
		for (int i = 0; i < addFoodlist.size(); i++) {
			if (id.equals(addFoodlist.get(i).getId())) {
				return i;
			}
		}
		return -1;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request codes 3 and 4 are each paired with the same result code.
		if (requestCode == 3 && resultCode == 3) {
			// The dish detail screen returns the edited choice.
			dishslayout.removeAllViews();
			// Both view lists are emptied before the rebuild, so the bar shows only the returned
			// choice.
			dishitemlist.clear();
			addFoodlist = ((OrderDetailBean) data.getSerializableExtra("foodData")).getGoods_info();
			for (int i = 0; i < addFoodlist.size(); i++) {
				addDish(addFoodlist.get(i), true);
			}
		} else if (requestCode == 4 && resultCode == 4) {
			// The confirmed set meal is added like a tap on the set meal's view.
			confirmSetmeal = true;
			setmeal = (FoodBean) data.getSerializableExtra("foodBean");
			// The set meal is appended before onItemClicked runs. setmealView is not assigned in
			// this class, so whatever it holds is passed on as the tapped view.
			addFoodlist.add(setmeal);
			onclicklistener.onItemClicked(setmealView, setmeal);
		}
	}
}
