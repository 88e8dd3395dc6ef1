/*
 * Shows a pageable menu of goods groups and lets the user build a selection of dishes. The groups
 * are parsed from the "jsonData" intent extra. Each group gets one grid page in a ViewPager,
 * paired with a gallery title bar, and a page asks CoffeeApi for its goods the first time it is
 * created. Tapping a dish either raises the count of an entry already chosen or appends it to
 * addFoodlist and a thumbnail to the bottom row, while a snapshot of the tapped cell flies toward
 * that row. A result with request and result code 3 replaces the whole selection and rebuilds the
 * row.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.bean.ShuffledBean;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.SpUtils;
import com.ih.coffee.view.CustomGallery;
import com.ih.coffee.view.GalleryItemSelectedListener;
import com.ih.coffee.view.TitleAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import com.ih.impl.util.LogUtil;
import com.ih.paywallet.util.CommonUtils;
import com.ih.mallstore.util.ScreenInfo;
import com.ih.mallstore.util.DensityUtil;

public class OF_OrderFoodAct extends OF_AppFrameAct {

	private ViewPager myViewPager;
	RelativeLayout totallayout;

	private ImageLoader imageDownloader;
	private Button dish_commit;
	public boolean canbeclick = true;
	/**
	 * Dishes chosen so far, in first-tap order. Index i here and index i in dishitemlist always
	 * describe the same dish, which modifyAnima and hasAdded depend on.
	 */
	LinkedList<FoodBean> addFoodlist = new LinkedList<FoodBean>();
	private ArrayList<View> viewlist = new ArrayList<View>();
	ArrayList<ShuffledBean> tags = new ArrayList<ShuffledBean>();
	ArrayList<View> dishitemlist = new ArrayList<View>();

	private RelativeLayout bottomlayout;
	CoffeeApi mHandler;
	private String imgUrl;

	PopupWindow pop;
	private ImageView foodAdd, foodDel;

	/**
	 * padding is 8dp and dis is 70dp, both in pixels. dis is also the width of each thumbnail slot
	 * in the selection row, so one slot step is dis pixels.
	 */
	private int padding, dis;

	int pressedFood = -1;
	/**
	 * Goods per catalog key. dishclick reads the tapped item from here by grid position, so the
	 * catalog's list must already be stored before its grid can be tapped.
	 */
	HashMap<String, LinkedList<FoodBean>> foodmap = new HashMap<String, LinkedList<FoodBean>>();

	/**
	 * Sums each price rounded to cents times its count, then formats the total. For example, 12.5
	 * x 2 plus 3 x 1 gives 28 before formatting, and an empty list gives 0.
	 */
	final String getPrice(LinkedList<FoodBean> food) {
		Double tmpd = 0d;
		for (int i = 0; i < food.size(); i++) {
			tmpd = tmpd + CommonUtils.roundToCents(food.get(i).getPrice())
					* food.get(i).getNum();
		}
		return CommonUtils.formatDecimal(tmpd);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.of_orderfoodact);
		_setHeaderTitle("买单");

		tags = JsonParser
				.parseGoodsGroups(getIntent().getStringExtra("jsonData"));
		// With no groups, initView, initData and initHandle are all skipped, so the pager, the
		// popup and mHandler stay unset.
		if (tags.size() > 0) {
			ScreenInfo.cacheScreenMetrics(this);

			// initView must come first because initData sets adapters on the pager and the gallery
			// that it finds. Pages call mHandler, so initHandle has to run before any page is
			// instantiated.
			initView();
			initData();
			initHandle();
		}
	}

	private void initData() {
		imgUrl = SpUtils.getPicUrl(this);
		imageDownloader = ImageLoader.getInstance();
		dis = DensityUtil.dpToPx(this, 70f);
		padding = DensityUtil.dpToPx(this, 8);
		getLayoutInflater();
		LayoutInflater inflater = LayoutInflater.from(this);
		// One grid page is inflated per group up front and kept, so pager position i always maps
		// to tags.get(i).
		for (int i = 0; i < tags.size(); i++) {
			View view = inflater.inflate(R.layout.of_foodgrid, null);
			viewlist.add(view);
		}
		myViewPager.setAdapter(new OrderFoodPagerAdapter());
		gallery.setAdapter(new TitleAdapter(this, tags));
		gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this,
				myViewPager, tags.size()));
		myViewPager.setOnPageChangeListener(new GalleryPageChangeListener(this));
	}

	/**
	 * Serves the prebuilt pages from viewlist instead of inflating a new view per position, so
	 * each page's grid and its loaded goods survive being scrolled out of view.
	 */
	public class OrderFoodPagerAdapter extends PagerAdapter {
		final OF_OrderFoodAct activity = OF_OrderFoodAct.this;

		public OrderFoodPagerAdapter() {
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getCount() {
			return viewlist.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			LogUtil.log("totp", "destoryItem: " + position);

			// The view only leaves the container. It stays in viewlist with its grid adapter, so
			// the next instantiateItem reuses it.
			container.removeView(viewlist.get(position));
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			LogUtil.log("totp", "creatItem: " + position);

			View view = viewlist.get(position);

			GridView foodgrid = (GridView) view
					.findViewById(R.id.dishgrid);

			container.addView(viewlist.get(position));

			// A grid with no adapter has not loaded yet, so goods are requested once per group.
			// Before the request, the hint is hidden and the progress icon is shown.
			if (foodgrid.getAdapter() == null) {
				final String tag = tags.get(position).getSubtitle();

				final View progress = view.findViewById(R.id.progressIcon);
				final TextView hintText = (TextView) view
						.findViewById(R.id.hintText);

				hintText.setVisibility(View.GONE);
				progress.setVisibility(View.VISIBLE);

				mHandler.getGoodsByTag(tag, new TagGoodsCallback(this,
						OF_OrderFoodAct.this, false, progress, foodgrid, tag,
						hintText, position), "");
			}
			return view;
		}

	}

	/**
	 * Updates the count badge of the entry at the given index from addFoodlist and pops it from
	 * 1.2x back to normal size over 500 ms.
	 */
	final void modifyAnima(int pressedFood) {
		Button num = (Button) dishitemlist.get(pressedFood).findViewById(
				R.id.dishnum);
		num.setText(addFoodlist.get(pressedFood).getNum() + "");

		// These pivot arguments are absolute pixels, so the shrink is anchored near the badge's
		// top-left corner.
		ScaleAnimation smallAni = new ScaleAnimation(1.2f, 1f, 1.2f, 1f, 1, 1);

		smallAni.setInterpolator(AnimationUtils.loadInterpolator(this,
				android.R.anim.decelerate_interpolator));
		smallAni.setDuration(500);
		num.startAnimation(smallAni);
	}

	LinearLayout dishslayout;

	View.OnClickListener poplistener = new FoodCountClickListener(this);

	/**
	 * Ignored while canbeclick is false. A repeated food only has its count raised by hasAdded. A
	 * new food is appended to both lists, and its new thumbnail starts invisible while a copy of
	 * the tapped view animates toward it.
	 */
	public void dishclick(final View view, final int position,
			final String catalog) {
		if (!canbeclick)
			return;

		final FoodBean fb = foodmap.get(catalog).get(position);

		if (hasAdded(fb))
			return;
		addFoodlist.add(fb);
		addDish(fb, false);
		// The cache is copied with createBitmap so the bitmap stays valid after the cache is
		// turned off again on the next line.
		view.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);

		final ImageView imageview = new ImageView(this);
		imageview.setImageBitmap(bitmap);
		totallayout.addView(imageview);

		int srcloc[] = new int[2];
		view.getLocationOnScreen(srcloc);

		int toloc[] = new int[2];
		// The target is the thumbnail just before the new one, whose slot sits dis pixels to the
		// left of the new slot. With 3 dishes, dishitemlist has 3 views, so index 1 is measured
		// and the flight ends dis to its right, on index 2.
		if (addFoodlist.size() > 1 && addFoodlist.size() <= 4) {
			// 移动到add减1的那个位置上
			dishitemlist.get(dishitemlist.size() - 2)
					.findViewById(R.id.dishimg).getLocationOnScreen(toloc);
		} else if (dishitemlist.size() > 4) {
			dishitemlist.get(dishitemlist.size() - 3)
					.findViewById(R.id.dishimg).getLocationOnScreen(toloc);
		}
		// 添加的黑点为空时，或两个食品
		else {
			// For the first dish there is no earlier thumbnail, so the bar's corner is used,
			// shifted down by padding and left by dis - padding. After the +dis added below, the x
			// end is bar x + padding.
			bottomlayout.getLocationOnScreen(toloc);
			toloc[1] = toloc[1] + padding;
			toloc[0] = toloc[0] - dis + padding;
		}

		// Vertical positions are turned into coordinates inside totallayout, where the flying
		// image was added.
		int rootloc[] = new int[2];
		totallayout.getLocationOnScreen(rootloc);

		float scalerate = (float) dis / (ScreenInfo.screenWidth / 2 - 30);
		LogUtil.log("test", "scalerate:" + scalerate);
		AnimationSet as = new AnimationSet(true);
		// Shrinks to one third around the top-left corner while moving, so the end point is the
		// image's top-left.
		as.addAnimation(new ScaleAnimation(1, 1 / 3f, 1, 1 / 3f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f));
		as.addAnimation(new TranslateAnimation(srcloc[0],

		toloc[0] + dis, srcloc[1] - rootloc[1], toloc[1] - rootloc[1]));
		as.setInterpolator(AnimationUtils.loadInterpolator(this,
				android.R.anim.accelerate_interpolator));
		as.setDuration(500);
		imageview.startAnimation(as);

		// The listener gets the image view and the bitmap it shows, to act on them when the flight
		// ends.
		as.setAnimationListener(new AddFoodAnimationListener(this, imageview,
				bitmap));

	}

	/**
	 * Decodes at one quarter of the width and height, so 800x600 becomes 200x150. If the picture
	 * is not cached or cannot be decoded, it falls back to the default drawable with the same options.
	 */
	protected Bitmap getBitmapSaled(String name) {

		Bitmap food;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = 4;
		// imgUrl is a network address: the picture is read from the image loader's disk cache.
		food = BitmapFactory.decodeFile(ImageLoader.getInstance().getDiskCache().get(imgUrl + name).getPath(), opts);

		if (food == null)
			food = BitmapFactory.decodeResource(getResources(),
					R.drawable.old_default_img, opts);

		LogUtil.log("test", "imgname:" + imgUrl + name);
		return food;
	}

	// 已添加则数量加一并返回TRUE
	protected boolean hasAdded(FoodBean fb) {
		boolean res = false;
		for (int i = 0; i < addFoodlist.size(); i++) {
			// Matching is by id, so a different FoodBean instance with the same id counts as the
			// same dish. Only the first match changes.
			if (fb.getId().equals(addFoodlist.get(i).getId())) {
				addFoodlist.get(i).addDish();
				modifyAnima(i);
				res = true;
				break;
			}
		}

		return res;
	}

	/**
	 * Inflates a 70dp-wide thumbnail with the dish image and count and appends it to the selection
	 * row and to dishitemlist. otherreson false leaves it invisible for the fly-in. true shows it
	 * at once, as when the row is rebuilt.
	 */
	public void addDish(FoodBean fb, boolean otherreson) {

		View foodview = LayoutInflater.from(this).inflate(
				R.layout.imagewithnum, null);
		ImageView sub = (ImageView) foodview.findViewById(R.id.dishimg);

		imageDownloader.displayImage(imgUrl + fb.getImg(), sub);
		Button num = (Button) foodview.findViewById(R.id.dishnum);
		num.setText(fb.getNum() + "");

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				dis, LinearLayout.LayoutParams.WRAP_CONTENT);
		dishslayout.addView(foodview, layoutParams);
		if (!otherreson)
			foodview.setVisibility(View.INVISIBLE);

		dishitemlist.add(foodview);

		foodview.setOnClickListener(new FoodItemPopupListener(this, fb));
	}

	private void initView() {
		dishslayout = (LinearLayout) findViewById(R.id.dishitemlayout);
		bottomlayout = (RelativeLayout) findViewById(R.id.bottomlayout);
		totallayout = (RelativeLayout) findViewById(R.id.totallayout);
		dish_commit = (Button) findViewById(R.id.dish_commit);
		dish_commit.setOnClickListener(listener);

		myViewPager = (ViewPager) findViewById(R.id.foodListviewpager);
		gallery = (CustomGallery) findViewById(R.id.dishtitlebar);

		// The add and delete buttons in the popup share poplistener. popHeight and popWitdh hold
		// 80dp and 40dp in pixels.
		View view = LayoutInflater.from(this).inflate(R.layout.foodpopmenu,
				null);
		pop = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, false);
		foodAdd = (ImageView) view.findViewById(R.id.foodAdd);
		foodDel = (ImageView) view.findViewById(R.id.foodDel);

		// PopupWindow needs a background drawable for the outside-touch dismissal set next to take
		// effect.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		popHeight = DensityUtil.dpToPx(this, 80);
		popWitdh = DensityUtil.dpToPx(this, 40);
		foodAdd.setOnClickListener(poplistener);
		foodDel.setOnClickListener(poplistener);
	}

	int popHeight, popWitdh;
	private View.OnClickListener listener = new OrderFoodCommitListener(this);
	CustomGallery gallery;

	/**
	 * Creates the API helper used for both the per-page goods requests and its default callback.
	 */
	private void initHandle() {

		mHandler = new CoffeeApi(this, new GoodsTagCallback(this, this, true));
	}

	/**
	 * Returns the index of the first entry whose id equals fooditemid, or -1 for no match or an
	 * empty list. Unlike hasAdded, it does not change any count.
	 */
	protected int finditem(String fooditemid) {
		boolean isfirst = false;
		int index = 0;

		while (!isfirst && index < addFoodlist.size()) {
			if (fooditemid.equals(addFoodlist.get(index).getId())) {
				isfirst = true;
			} else
				index++;
		}
		if (!isfirst)
			return -1;
		else
			return index;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request and result code 3 carry the edited order as "foodData". The row is emptied, the
		// selection is replaced by the returned goods and every thumbnail is re-added as visible.
		if (requestCode == 3 && resultCode == 3) {
			this.dishslayout.removeAllViews();
			OrderDetailBean bean = ((OrderDetailBean) data
					.getSerializableExtra("foodData"));
			this.addFoodlist = bean.getGoods_info();
			// dishitemlist is cleared before the rebuild so the re-added views line up index for
			// index with the new addFoodlist.
			dishitemlist.clear();
			for (int i = 0; i < addFoodlist.size(); i++) {
				addDish(addFoodlist.get(i), true);
			}
		}
	}
}
