/*
 * Ordering screen for one merchant's menu. onCreate parses the jsonData extra into category tags
 * and a flat food list. It fills a title strip with the tag summaries and shows the foods in a
 * vertical RecyclerView. When a foodData extra is given, it also rebuilds the dishes already
 * chosen. Chosen dishes are held in addFoodlist, and their tiles in the horizontal dishslayout
 * strip are held in dishitemlist. hasAdded and modifyAnima rely on a dish and its tile sharing the
 * same index in those two lists. Adding, removing, remarks and server replies are handled by
 * listener and callback classes built with this activity, which use its package-visible fields.
 * Results from scanning, editing the order and setting up a set meal change the selection.
 */
package com.ih.coffee.page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.adapter.FoodAdapter2;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.bean.ShuffledBean;
import com.ih.coffee.bean.TagInfo;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.scene.EaseOutQuartInterpolator;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.utils.SpUtils;
import com.ih.coffee.utils.ToastUtils;
import com.ih.coffee.view.FilterDialog;
import com.ih.coffee.view.PageGridView;
import com.ih.coffee.view.TextSelectView;
import com.ih.impl.util.PrefsUtil;
import com.nineoldandroids.animation.ValueAnimator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import com.ih.impl.util.LogUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.ih.mallstore.util.DensityUtil;

/**
 * 点餐页面
 */
public class Coffee_OrderFoodAct extends Activity implements PageGridView.ClickListener {
 
	CoffeeApi mHandler;
	HorizontalScrollView mScrollView;
	LinearLayout dishslayout; // 选择的菜的详情

	RelativeLayout bottomlayout;
	RelativeLayout totallayout;
	private Button dish_commit;
	public boolean canbeclick = true;
	PopupWindow pop;
 
	/**
	 * hasAdded and finditem search this list by id. addDish only adds a tile, so callers must keep
	 * this list in step with dishitemlist.
	 */
	LinkedList<FoodBean> addFoodlist = new LinkedList<FoodBean>();
	private ArrayList<View> viewlist = new ArrayList<View>();
 
	ArrayList<ShuffledBean> tags = new ArrayList<ShuffledBean>();
 	
	ArrayList<View> dishitemlist = new ArrayList<View>();

	int pressedFood = -1;
 
	boolean isOutTake = false;
	/**
	 * The string form of isOutTake: "1" for takeaway and "0" otherwise. It is only assigned in
	 * onCreate.
	 */
	private String is_takeout = "0";// 是否是外卖
	String merchantName = "";

	String img = "";
 
	boolean bottomStatusShown = true;

	TextView textview = null;

	String merchant_id = "";
	
	ArrayList<FoodBean> allfoodlist = new ArrayList<FoodBean> ();
	
	private View.OnClickListener listener = new OrderFoodClickListener(this);

	int posInTags = 0;
	
	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.log("ANRWarn", "orderfood Resume");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orderfood_layout_recy);
		
		merchantName = getIntent().getStringExtra("merchantName");		
		setHeaderView();
		String jsonData = getIntent().getStringExtra("jsonData");
		// Both parses read the same JSON. merchant_id comes from the first food, so it stays empty
		// when no food is parsed.
		tags = JsonParser.parseGoodsGroupsWithOffsets(jsonData);
		allfoodlist =JsonParser.parseFoodsByTag(jsonData);
		if(allfoodlist.size()>0){
			merchant_id = allfoodlist.get(0).getMerchant_id();
		}
		isOutTake = getIntent().getBooleanExtra("isOutTake", false);
		if (isOutTake) {is_takeout = "1";}
		dip5 = DensityUtil.dpToPx(this, 5);
		initView();
		// The food list, the image settings and the CoffeeApi handler are only set up when at
		// least one tag was parsed.
		if (tags.size() > 0) {
			ScreenInfo.cacheScreenMetrics(this);
			initData();
			initHandle();
		}
		// An order passed in has its dishes restored with noAnimat true, so the tiles are visible
		// at once.
		if (getIntent().hasExtra("foodData")) {			
			OrderDetailBean orderDetail = (OrderDetailBean) getIntent().getSerializableExtra("foodData");			
			addFoodlist = orderDetail.getGoods_info();
			dishitemlist.clear();
			for (int i = 0; i < addFoodlist.size(); i++) {
				addDish(addFoodlist.get(i), true);
			}
		}
	}
	private void setHeaderView() {
		TextView view = ((TextView)findViewById(R.id.of_header_title_tv));		
		view.setOnClickListener(new SearchClickListener(this));		
		ImageButton homeBtn = (ImageButton) findViewById(R.id.of_back_home_imagebtn);
		homeBtn.setOnClickListener(listener);		
		ImageButton bachBtn = (ImageButton) findViewById(R.id.of_back_imagebtn);
		bachBtn.setOnClickListener(listener);
	}
	RecyclerView recyclerList;
	LinearLayoutManager layoutManager;
	private void initData() {
		// Width used to tell whether a tap hit the add button: half of the screen width less 30dp.
		// On a 1080px screen at density 3 this is (1080 − 90) / 2 = 495px.
		addBtnWidth = (ScreenUtils.getScreenWidth(this) - DensityUtil.dpToPx(this, 30)) / 2;
		imgUrl = SpUtils.getPicUrl(this);
		imageDownloader = ImageLoader.getInstance();
		// dis (60dp) is both the width of each dish tile and the end value of the bottom-bar
		// animation.
		dis = DensityUtil.dpToPx(this, 60);
		padding = DensityUtil.dpToPx(this, 8);
		getLayoutInflater();
		LayoutInflater mInflater = LayoutInflater.from(this);
		// One of_foodgrid view is inflated for each tag and kept in viewlist.
		for (int i = 0; i < tags.size(); i++) {			
			View view = mInflater.inflate(R.layout.of_foodgrid, null);
			viewlist.add(view);
		}
		//懒加载显示
		recyclerList = (RecyclerView)findViewById(R.id.recyclerList);
		layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerList.setLayoutManager(layoutManager);
		FoodAdapter2 adapter = new FoodAdapter2(this, allfoodlist, onclicklistener);
		recyclerList.setAdapter(adapter);	
		recyclerList.addOnScrollListener(new TagScrollListener(this));		
	}
	TextSelectView titleView;
	private void initView() {
		titleView = (TextSelectView) findViewById(R.id.dishTitles);
		// Titles follow the order of tags, so a title's index is the index of its ShuffledBean in
		// tags.
		String[] titles = new String [tags.size()];
		for (int i = 0; i < tags.size(); i++) {
			titles[i] = tags.get(i).getSummary();
		}
		final int normalColor =  getResources().getColor(R.color.normal_blue);		
	 
		titleView.setTitles(titles, ScreenUtils.getScreenWidth(this), new TagSelectListener(this, normalColor));		
		
		mScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
		dishslayout = (LinearLayout) findViewById(R.id.dishitemlayout);
		bottomlayout = (RelativeLayout) findViewById(R.id.bottomlayout);
		totallayout = (RelativeLayout) findViewById(R.id.totallayout);
		dish_commit = (Button) findViewById(R.id.dish_commit);
		dish_commit.setOnClickListener(listener);

		// 弹出菜单
		View popmenu = LayoutInflater.from(this).inflate(R.layout.foodpopmenu, null);
		pop = new PopupWindow(popmenu, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
		foodAdd = (ImageView) popmenu.findViewById(R.id.foodAdd);
		foodDel = (ImageView) popmenu.findViewById(R.id.foodDel);
		// A background drawable together with outside-touchable lets a tap outside the popup
		// dismiss it.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		popHeight = DensityUtil.dpToPx(this, 80);
		popWitdh = DensityUtil.dpToPx(this, 40);
		foodAdd.setOnClickListener(poplistener);
		foodDel.setOnClickListener(poplistener);

	}


	private void initHandle() {		
		mHandler = new CoffeeApi(this, new GoodsDetailCallback(this, this, true));
	}

	FoodBean editFood = null;

	final void showAddtionDialog(FoodBean editFood) {
		this.editFood = editFood;
		String taste = (String) PrefsUtil.getString(this, ScreenUtils.TASTE_KEY);
		// Saved tastes are kept in preferences as JSON under TASTE_KEY, and the code treats
		// "___no_data___" as nothing saved. An entry whose name equals the food's merchant id
		// supplies the choices for the remark dialog, and the method then returns without a
		// network call.
		if (!taste.equals("___no_data___")) {
			ArrayList<TagInfo> list = JsonParser.parseTastes(taste);
			for (TagInfo tagInfo : list) {
				if (tagInfo.getName().equals(editFood.getMerchant_id())) {
					// 有保存用户口味
					new FilterDialog(this, editFood.getRemark(),tagInfo.getValues(), dialogListener).show();
					return;
				}
			}
		}		
		// No saved taste matched this merchant, so the merchant's tastes are requested from the
		// server. The reply goes to GoodsDetailCallback.
		mHandler.getMerchantTaste(editFood.getMerchant_id());
	}

	View.OnClickListener poplistener = new FoodAddDelClickListener(this);

	FilterDialog.OnFilterConfirmListener dialogListener = new RemarkInputListener(this);
	
	boolean confirmSetmeal = false;
 
	private int dip5;
	private ImageLoader imageDownloader;
	private String imgUrl;
	
	FoodAdapter2.FoodActionListener onclicklistener =  new FoodItemListener(this);
 
	int popHeight, popWitdh; // popmenu height
	int dis;
	int padding;

	int addBtnWidth;

	float clickX = -1;
	float clickY = -1;

	View setmealView;
	FoodBean setmeal;

	protected Interpolator SMOOTH_INTERPOLATOR = new EaseOutQuartInterpolator();

	protected void scrollBottomBar() {
		// Animates an int ending at dis over 500 ms with the ease-out interpolator.
		// ScrollAnimUpdateListener receives each value.
		ValueAnimator animator = ValueAnimator.ofInt(dis).setDuration(500);
		animator.setInterpolator(SMOOTH_INTERPOLATOR);
		animator.start();
		animator.addUpdateListener(new ScrollAnimUpdateListener(this));
		
	}

	ImageView foodAdd;
	private ImageView foodDel;

	protected Bitmap getBitmapSaled(String n) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 4;
		// imgUrl is a network address: the picture is read from the image loader's disk cache.
		Bitmap bm = BitmapFactory.decodeFile(ImageLoader.getInstance().getDiskCache().get(imgUrl + n).getPath(), opt);
		// decodeFile returns null for a picture not cached or undecodable, so the default drawable is
		// used instead.
		if (bm == null) {
			bm = BitmapFactory.decodeResource(getResources(), R.drawable.old_default_img, opt);
		}
		LogUtil.log("test", "imgname:" + imgUrl + n);
		return bm;
	}

	/**
	 * Returns true when a dish with the same id was already chosen: that entry's addDish is called
	 * and its tile's number is refreshed with an animation. Otherwise it returns false and changes
	 * nothing.
	 */
	protected boolean hasAdded(FoodBean d) {
		for (int i = 0; i < addFoodlist.size(); i++) {
			if (d.getId().equals(addFoodlist.get(i).getId())) {
				addFoodlist.get(i).addDish();
				modifyAnima(i);
				return true;
			}
		}
		return false;
	}

	final void modifyAnima(int i) {
		// i must be a valid index in both dishitemlist and addFoodlist.
		Button btn = (Button) dishitemlist.get(i).findViewById(R.id.dishnum);
		btn.setText("" + addFoodlist.get(i).getNum());
		// Shrinks the count button from 120% to 100% over 500 ms with deceleration. The pivot
		// arguments are absolute pixels, so the fixed point is (1,1), near the top-left corner.
		ScaleAnimation sa = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f,
				1.0f, 1.0f);
		Interpolator inter = AnimationUtils.loadInterpolator(this,
				android.R.anim.decelerate_interpolator);
		sa.setInterpolator(inter);
		sa.setDuration(500);
		btn.startAnimation(sa);
	}

	/**
	 * Appends a tile for d to the strip and to dishitemlist, but does not touch addFoodlist. An
	 * empty image name shows the default food picture; otherwise the image is loaded from imgUrl
	 * followed by the name.
	 */
	public void addDish(FoodBean d, boolean noAnimat) {
		View view = LayoutInflater.from(this).inflate(R.layout.imagewithnum, null);
		ImageView img = (ImageView) view.findViewById(R.id.dishimg);
		if (d.getImg().length() > 0) {
			imageDownloader.displayImage(imgUrl + d.getImg(), img);
		} else {
			img.setImageResource(R.drawable.of_foodimg_default);
		}
		Button cnum = (Button) view.findViewById(R.id.dishnum);
		TextView tv = (TextView) view.findViewById(R.id.dishtxt);
		tv.setText(d.getName());
		cnum.setText("" + d.getNum());
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dis, LinearLayout.LayoutParams.WRAP_CONTENT);
		dishslayout.addView(view, lp);
		// When animating, the tile is added invisible but still takes its place in the strip.
		if (!noAnimat) {
			view.setVisibility(View.INVISIBLE);
		}
		dishitemlist.add(view);
		// Each tile gets its own listener, which holds the FoodBean the tile shows.
		view.setOnClickListener(new FoodItemClickListener(this , d));
	}

	/**
	 * Returns the index of the chosen dish whose id is z, or -1 if it has not been chosen.
	 */
	protected int finditem(String z) {
		for (int i = 0; i < addFoodlist.size(); i++) {
			if (z.equals(addFoodlist.get(i).getId())) {
				return i;
			}
		}
		return -1;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == 1) {// 二维码扫描成功
			String id = data.getStringExtra("id");
			// A scan must contain both "source=" and "id=". Each value is the text after the first
			// occurrence, up to the next "&". For "…?source=3&id=42", source is "3" and gid is
			// "42". Only source 3 counts as a dish, which is then fetched as an eat-in item.
			if(id.contains("source=")&&id.contains("id=")){
				String after = id.split("source=", -1)[1];
				String source = after.split("&")[0];
				after = id.split("id=", -1)[1];
				String gid=after.split("&")[0];
				if(source.equals("3")){ 
					isOutTake = false;
					mHandler.getGoodsView(gid);
				}else{
					ToastUtils.showLongToast(this, "非菜品类二维码");
				}
			}else{
				ToastUtils.showLongToast(this, "未能识别此二维码");	
			}						
		} else if (requestCode == 3 && resultCode == 3) {
			// 修改完成 更新菜单
			dishslayout.removeAllViews();
			OrderDetailBean orderDetail = (OrderDetailBean) data.getSerializableExtra("foodData");		 
			addFoodlist = orderDetail.getGoods_info();
			dishitemlist.clear();
			for (int i = 0; i < addFoodlist.size(); i++) {
				addDish(addFoodlist.get(i), true);

			}
		} else if (requestCode == 4 && resultCode == 4) {
			// 确定好套餐内容
			confirmSetmeal = true;
			setmeal = (FoodBean) data.getSerializableExtra("foodBean");
			addFoodlist.add(setmeal);
			onclicklistener.onDishClick(setmealView, setmeal);
		}
	}

	private void setClickInfo(View view, int position, String saleTotal,String id) {
		LogUtil.log("totp", "click pos:" + position);
		// No tap position has been recorded yet (a coordinate is still -1), so nothing happens.
		if (clickX == -1 || clickY == -1) {
		} else {

			view.getWidth();
			int left = view.getLeft();
			int top = view.getTop();

			// The tap counts as the add button when it is right of left + addBtnWidth − dis and
			// below top + addBtnWidth. With left 0, top 0, addBtnWidth 495 and dis 180, that means
			// x > 315 and y > 495. Only then is the food's detail requested.
			if (clickX > left + addBtnWidth - dis
					&& clickY > top + addBtnWidth) {// 点击区域在右下角，即加菜添加按钮区域
				
				 mHandler.getGoodsView(id);
				
				LogUtil.log("totp", "click item");
			} else {
				LogUtil.log("totp", "click addView");
			}
		}
	}

	@Override
	public void setClickevent(float _clickX, float _clickY) {
		clickX = _clickX;
		clickY = _clickY;
				
	}

	

}
