/*
 * Lets the user pick dishes from a grid grouped by category tags and builds a horizontal strip of
 * chosen dishes at the bottom. onCreate parses the "jsonData" extra into tags and allfoodlist and
 * builds the views. The grid adapter, listeners and CoffeeApi are wired only when at least one tag
 * was parsed. A "foodData" extra rebuilds the strip through addDish. addFoodlist and dishitemlist
 * are kept index-aligned: dish i is shown by view i, which hasAdded, modifyAnima and finditem rely
 * on. setClickevent must record a touch point before setClickInfo can tell whether a tap opens the
 * goods view or adds the item.
 */
package com.ih.coffee.page;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.bean.ShuffledBean;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.scene.EaseOutQuartInterpolator;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.utils.SpUtils;
import com.ih.coffee.view.FoodImageAdapter;
import com.ih.coffee.view.MyStickyGridHeadersGridView;
import com.ih.coffee.view.PageGridView;
import com.ih.coffee.view.TextSelectView;
import com.nineoldandroids.animation.ValueAnimator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import com.ih.impl.util.LogUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.ih.mallstore.util.DensityUtil;

public class Coffee_OrderFoodActOld extends OF_AppFrameAct implements
		PageGridView.ClickListener {
	MyStickyGridHeadersGridView food_grid;

	public boolean canbeclick = true;

	// 已经点选的菜单列表
	LinkedList<FoodBean> addFoodlist = new LinkedList<FoodBean>();

	// 菜类的GridView列表
	private ArrayList<View> viewlist = new ArrayList<View>();

	private ImageLoader imageDownloader;

	private Button dish_commit;

	private ImageView foodAdd;
	private ImageView foodDel;

	private String imgUrl;

	ArrayList<ShuffledBean> tags = new ArrayList<ShuffledBean>();

	// 顶部点选menu图标
	TextSelectView titleView;

	// 显示点选的菜品列表
	ArrayList<View> dishitemlist = new ArrayList<View>();

	private CoffeeApi mHandler;

	// 底部滚动大小
	int dis;
	int padding;
	int dip5;

	int pressedFood = -1;

	LinearLayout dishslayout;
	RelativeLayout totallayout;

	// 底部pop菜单
	PopupWindow pop;
	int popHeight;
	int popWitdh;

	// 外卖与否
	boolean isOutTake = false;
	private String is_takeout = "0";

	String merchantName = "";

	HorizontalScrollView mScrollView;

	String img = "";

	RelativeLayout bottomlayout;

	boolean bottomStatusShown = true;

	TextView textview = null;

	ArrayList<FoodBean> allfoodlist = new ArrayList<FoodBean>();

	int posInTags = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.coffee_orderfood);

		// 店家名称
		merchantName = getIntent().getStringExtra("merchantName");
		// With a changeMode extra the header shows a fixed add-dishes title instead of the
		// merchant name.
		if (getIntent().hasExtra("changeMode")) {
			_setHeaderTitle("添加菜品");
		} else {
			_setHeaderTitle(merchantName);
		}

		String jsonData = getIntent().getStringExtra("jsonData");

		tags = JsonParser.parseGoodsGroups(jsonData);

		allfoodlist = JsonParser.parseFoodsByTag(jsonData);

		isOutTake = getIntent().getBooleanExtra("isOutTake", false);
		if (isOutTake)
			is_takeout = "1";

		dip5 = DensityUtil.dpToPx(this, 5);

		initView();

		// imageDownloader and mHandler are set only inside initData and initHandle, and addDish
		// uses imageDownloader, so restoring foodData needs at least one parsed tag.
		if (tags.size() > 0) {
			ScreenInfo.cacheScreenMetrics(this);
			initData();
			initHandle();
		}

		// 填充数据
		if (getIntent().hasExtra("foodData")) {
			OrderDetailBean bean = (OrderDetailBean) getIntent()
					.getSerializableExtra("foodData");
			// addFoodlist is replaced by whatever getGoods_info returns. dishitemlist is emptied
			// so that each rebuilt view lands at the same index as its dish; init true keeps the
			// views visible.
			addFoodlist = bean.getGoods_info();
			dishitemlist.clear();
			for (int i = 0; i < addFoodlist.size(); i++) {
				addDish(addFoodlist.get(i), true);
			}
		}

	}

	/*
	 * 初始化数据
	 */
	private void initData() {
		// Half the screen width less 30dp, which setClickInfo uses as the cell size; for example,
		// 1080px at density 3 gives (1080 - 90) / 2 = 495.
		addBtnWidth = (ScreenUtils
				.getScreenWidth(this) - DensityUtil.dpToPx(this, 30)) / 2;
		imgUrl = SpUtils.getPicUrl(this);
		imageDownloader = ImageLoader.getInstance();
		// 加号宽度
		dis = DensityUtil.dpToPx(this, 60);
		padding = DensityUtil.dpToPx(this, 8);

		getLayoutInflater();
		LayoutInflater from = LayoutInflater.from(this);
		// One of_foodgrid view is inflated per tag, in tag order.
		for (int i = 0; i < tags.size(); i++) {
			View view = from.inflate(R.layout.of_foodgrid, null);
			viewlist.add(view);
		}

		food_grid.setAdapter(new CoffeeOrderAdapter(this, allfoodlist));

		food_grid.setOnItemClickListener(new OldFoodItemSelectListener(this));

		food_grid.setOnScrollListener(new OldBottomScrollListener(this));

		food_grid.setEventListener(new OldHeaderListener(this));
	}

	/*
	 * 初始化view
	 */
	private void initView() {
		titleView = (TextSelectView) findViewById(R.id.dishTitles);// 顶部tab

		// Tab titles come from each tag's summary in tag order. This runs before the tag check in
		// onCreate, so with no tags the tab bar gets an empty array.
		String[] titles = new String[tags.size()];

		for (int i = 0; i < tags.size(); i++) {
			titles[i] = tags.get(i).getSummary();
		}

		int blue = getResources().getColor(R.color.normal_blue);

		titleView.setTitles(titles, ScreenUtils
				.getScreenWidth(this),
				new OldTagSelectListener(this, blue));

		mScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
		dishslayout = (LinearLayout) findViewById(R.id.dishitemlayout);
		bottomlayout = (RelativeLayout) findViewById(R.id.bottomlayout);
		totallayout = (RelativeLayout) findViewById(R.id.totallayout);

		dish_commit = (Button) findViewById(R.id.dish_commit);
		dish_commit.setOnClickListener(listener);

		food_grid = (MyStickyGridHeadersGridView) findViewById(R.id.food_grid);

		food_grid.setAreHeadersSticky(false);

		// 加载poplayout
		View popview = LayoutInflater.from(this).inflate(R.layout.foodpopmenu,
				null);
		pop = new PopupWindow(popview, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, false);
		foodAdd = (ImageView) popview.findViewById(R.id.foodAdd);
		foodDel = (ImageView) popview.findViewById(R.id.foodDel);

		// A PopupWindow needs a background for setOutsideTouchable to dismiss it on outside taps.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);

		popHeight = DensityUtil.dpToPx(this, 80);
		popWitdh = DensityUtil.dpToPx(this, 40);

		// 加号事件
		foodAdd.setOnClickListener(poplistener);
		// 减号事件
		foodDel.setOnClickListener(poplistener);
	}

	/*
	 * 初始化service、handler
	 */
	private void initHandle() {

		mHandler = new CoffeeApi(this, new OldGoodsDetailCallback(this,
				this, true));
	}

	private View.OnClickListener listener = new CommitClickListener(this);

	protected Interpolator SMOOTH_INTERPOLATOR = new EaseOutQuartInterpolator();

	// 底部滑动动画
	protected void scrollBottomBar() {
		// Animates an int toward dis (60dp) over 500ms with an ease-out curve;
		// ScrollAnimatorListener2 receives each frame's value.
		ValueAnimator alphaAnimator = ValueAnimator.ofInt(dis).setDuration(500);
		alphaAnimator.setInterpolator(SMOOTH_INTERPOLATOR);
		alphaAnimator.start();
		alphaAnimator.addUpdateListener(new ScrollAnimatorListener2(this));
	}

	/*
	 * 加载压缩过的图片
	 */
	protected Bitmap getBitmapSaled(String url) {
		// 使用采样率减少加载的资源大小
		final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
		// A sample size of 4 quarters each side, so an 800x600 picture decodes to 200x150, a
		// sixteenth of the pixels.
		bitmapOptions.inSampleSize = 4;

		String imgname = imgUrl + url;
		// imgname is a network address: the picture is read from the image loader's disk cache.
		Bitmap ctkBitmap = BitmapFactory.decodeFile(ImageLoader.getInstance().getDiskCache().get(imgname).getPath(), bitmapOptions);

		// If the picture is not cached or can't be decoded, the default drawable is used at the same
		// sample size.
		if (ctkBitmap == null) {
			int foodicon_bg_id = R.drawable.old_default_img;
			ctkBitmap = BitmapFactory.decodeResource(this.getResources(),
					foodicon_bg_id, bitmapOptions);
		}

		LogUtil.log("test", "imgname:" + imgname);

		return ctkBitmap;
	}

	/*
	 * 是否之前已经添加过了
	 */
	protected boolean hasAdded(FoodBean bean) {
		// Not a pure query: on the first dish with an equal id it also adds one to that dish's
		// count and animates its badge, so callers must not count it again.
		boolean itExisted = false;

		for (int i = 0; i < addFoodlist.size(); i++) {
			if (bean.getId().equals(addFoodlist.get(i).getId())) {
				itExisted = true;
				addFoodlist.get(i).addDish();
				modifyAnima(i);

				break;
			}
		}
		return itExisted;
	}

	/*
	 * 底部弹出增加图标点击事件
	 */
	View.OnClickListener poplistener = new OldFoodAddDelClickListener(this);

	/**
	 * Updates badge i from addFoodlist entry i, which needs dishitemlist and addFoodlist to share
	 * indexes. The scale runs from 1.2 to 1.0 around an absolute pivot of one pixel, near the
	 * badge's top-left corner.
	 */
	final void modifyAnima(int i) {
		Button btn = (Button) dishitemlist.get(i).findViewById(R.id.dishnum);
		btn.setText("" + addFoodlist.get(i).getNum());

		ScaleAnimation a = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, 1.0f,
				1.0f);
		a.setInterpolator(AnimationUtils.loadInterpolator(this,
				android.R.anim.decelerate_interpolator));

		a.setDuration(500);
		btn.startAnimation(a);

	}

	/*
	 * 增加一份菜品的显示状态 正式场景下false 状态加载的时候true
	 */
	public void addDish(FoodBean bean, boolean init) {
		// Each dish gets an imagewithnum view dis wide, appended at the end of both dishslayout
		// and dishitemlist. Its index matches addFoodlist only when dishes are added in list
		// order.
		View view = LayoutInflater.from(this).inflate(
				R.layout.imagewithnum, null);

		ImageView dishimg = (ImageView) view.findViewById(R.id.dishimg);
		imageDownloader.displayImage(imgUrl + bean.getImg(), dishimg);
		Button dishnum = (Button) view.findViewById(R.id.dishnum);
		TextView dishtxt = (TextView) view.findViewById(R.id.dishtxt);
		dishtxt.setText(bean.getName());
		dishnum.setText(bean.getNum() + "");

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dis,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Views added while picking (init false) stay INVISIBLE but still keep their slot;
		// restored dishes (init true) show at once.
		dishslayout.addView(view, lp);

		// 加载状态
		if (!init)
			view.setVisibility(View.INVISIBLE);

		dishitemlist.add(view);
		view.setOnClickListener(new OldFoodItemClickListener(this, bean));
	}

	/*
	 * 根据主键寻找菜品
	 */
	protected int finditem(String id) {
		// Returns the index of the first chosen dish with this id, or -1; id must not be null
		// since equals is called on it.
		int flag = -1;
		for (int i = 0; i < addFoodlist.size(); i++) {
			if (id.equals(addFoodlist.get(i).getId())) {
				flag = i;
				break;
			}
		}
		return flag;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request 3 answered with result 3 is handled, and its data is assumed present. All
		// old strip views are removed first so the rebuilt list does not sit beside stale views.
		if (requestCode == 3) {
			if (resultCode == 3) {
				dishslayout.removeAllViews();
				OrderDetailBean bean = (OrderDetailBean) data
						.getSerializableExtra("foodData");
				addFoodlist = bean.getGoods_info();
				dishitemlist.clear();
				for (int i = 0; i < addFoodlist.size(); i++) {
					addDish(addFoodlist.get(i), true);
				}
			}
		}
	}

	int addBtnWidth;

	/*
	 * 圖像的点击 引发的事件
	 */
	FoodImageAdapter.OnItemClickListener onclicklistener = new FoodItemClickListener2(
			this);

	/*
	 * 获得最近一次的点击事件
	 */
	final void setClickInfo(View view, final int position, String id,
			String foodid) {
		LogUtil.log("totp", "click pos:" + position);

		// Without a recorded touch (still -1) the tap is ignored.
		if (clickX == -1 || clickY == -1)
			return;

		final int childWid = view.getWidth();
		final int childLeft = view.getLeft();
		final int childTop = view.getTop();

		// 点击的区域如果靠近右下角
		if ((clickX > (childLeft + addBtnWidth - dis))
				&& (clickY > (childTop + addBtnWidth))) {
			mHandler.getGoodsView(foodid);

			LogUtil.log("totp", "click item");
		} else {
			LogUtil.log("totp", "click addView");
			onclicklistener.onItemClick(view, position, id);
		}

	}

	/**
	 * -1 means no touch recorded yet; nothing here resets them, so later clicks reuse the last
	 * stored point.
	 */
	float clickX = -1;
	float clickY = -1;

	@Override
	public void setClickevent(float clickX, float clickY) {
		this.clickX = clickX;
		this.clickY = clickY;
	}

}
