/*
 * Builds the home screen. It inflates the layout, creates a CoffeeApi client whose replies go to
 * MainFragmentResponseHandler, and fills a vertical RecyclerView and a menu bar from the page
 * layout cached under "MainPageInfo". Menu and layout taps reach separate listener objects that
 * call back into this fragment, mainly onMenuAction. Fields such as coffeeType, hasLocation,
 * isOutTake and mainBean are read by the response handler when it builds the next screen's intent,
 * so they must hold the right values before a request is sent. The adapter's auto-scroll runs only
 * between onResume and onPause.
 */
package com.ih.coffee.scene;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_UserCenterMainAct;
import com.ih.coffee.adapter.ImageLayoutAdapter;
import com.ih.coffee.bean.ListImgLayoutBean;
import com.ih.coffee.bean.NameValuePair;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.page.Food_MainPage;
import com.ih.mallstore.util.AppUtils;
import com.ih.coffee.utils.JsonParser;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.act.MallFirstPage;
import com.ih.mallstore.util.ScreenInfo;
import com.ih.mallstore.yoox.YGoods_MainAct;
import com.ih.paywallet.util.SecureKeypad;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import com.ih.mallstore.util.DensityUtil;

public class MainFragment extends Fragment {
	private RecyclerView recyclerView;
	private ImageView avatarView;
	private Toolbar toolbar;
	LinearLayout menuLayout;

	public CoffeeApi httpClient;

	/**
	 * Copied into the intent of every merchant list reply. onMenuAction sets it to 2 just before a
	 * takeout list request.
	 */
	int coffeeType = 1;
	boolean hasLocation = false;

	int pageIndex = 0;
	int pendingIndex = -1;
	int scrollOffset = 0;

	public boolean isOutTake = false;

	private ArrayList<NameValuePair> menuItems = new ArrayList<NameValuePair>();
	private ImageLayoutAdapter menuAdapter;

	ListImgLayoutBean mainBean = new ListImgLayoutBean();

	/**
	 * Caches avatars in memory and on disk, decodes them as RGB_565 with in-sample scaling, and
	 * shows the default head icon while loading or for an empty URL.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisc(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.showImageOnLoading(R.drawable.icon_head1)
			.showImageForEmptyUri(R.drawable.icon_head1).bitmapConfig(Bitmap.Config.RGB_565)
			.build();

	ImageLayoutAdapter.ImageLayoutListener menuListener = new MenuItemClickHandler(this);
	View.OnClickListener menuClickListener = new MenuTagClickListener(this);
	Animation.AnimationListener animListener = new MenuAnimationListener(this);

	/**
	 * 创建Http接收类
	 */
	private void initHttpClient() {
		httpClient = new CoffeeApi(getActivity(), new MainFragmentResponseHandler(this, getActivity(),
				true));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.coffee_main, container, false);
		AppUtils.initImageLoader(getActivity());
		initHttpClient();
		bindViews(v);

		setupRecyclerView(v);
		return v;
	}


	@Override
	public void onPause() {
		// Pairs with startAutoScroll2 in onResume. The null check covers a pause before the
		// adapter exists.
		super.onPause();
		if (null != menuAdapter)
			menuAdapter.stopAutoScroll();
	}

	private void bindViews(View v) {
		menuLayout = (LinearLayout) v.findViewById(R.id.menuItemLayout);
		avatarView = (ImageView) v.findViewById(R.id.menuCenter);
		avatarView.setOnClickListener(new SlideMenuOpenListener(this));
	}

	/**
	 * Example: the name "咖啡,COFFEE" fills both lines with "咖啡" and "COFFEE"; a name without a
	 * comma fills only the first line. Each view is tagged with its pair's value, or "share" for
	 * the extra last item, and all of them share menuClickListener.
	 */
	private void buildMenuItems() {
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(DensityUtil.dpToPx(
				getActivity(), 85), LinearLayout.LayoutParams.MATCH_PARENT);
		int colorNormal = getResources().getColor(R.color.hard_gray);

		LayoutInflater inflater = LayoutInflater
				.from(getActivity());

		int padding = DensityUtil.dpToPx(getActivity(), 45);
		menuLayout.setPadding(padding, 0, 0, 0);

		// 添加菜单项
		for (int i = 0; i < menuItems.size() + 1; i++) {
			View view = inflater.inflate(R.layout.menu_item_layou, null);
			TextView txt1 = (TextView) view.findViewById(R.id.menuTxt1);
			TextView txt2 = (TextView) view.findViewById(R.id.menuTxt2);
			// 最后一个添加分享
			if (i == menuItems.size()) {
				txt1.setText("分享");
				txt2.setText("SHARE");
				view.setTag("share");
			} else {
				// 分割菜单
				if (menuItems.get(i).getName().contains(",")) {
					String[] name = menuItems.get(i).getName().split(",");
					txt1.setText(name[0]);
					txt2.setText(name[1]);
				} else {
					txt1.setText(menuItems.get(i).getName());
				}

				view.setTag(menuItems.get(i).getValue());
			}
			menuLayout.addView(view, param);
			view.setOnClickListener(menuClickListener);
		}
	}

	/**
	 * Maps the fixed keys to display titles, e.g. "md_wallet" to "钱包". Any other string comes back
	 * unchanged. title must not be null.
	 */
	private String translateMenuTitle(String title) {
		if (title.equals("md_mall")) {
			title = "商城";
		} else if (title.equals("md_yoox")) {
			title = "YOOX";
		} else if (title.equals("md_dining")) {
			title = "点餐";
		} else if (title.equals("md_wallet")) {
			title = "钱包";
		} else if (title.equals("md_outtake")) {
			title = "外卖";
		}
		return title;
	}

	private void setupRecyclerView(View v) {
		recyclerView = ((RecyclerView) v.findViewById(R.id.mRecyclerView));

		// On API levels above 19, the list gets bottom padding equal to the navigation bar height.
		if (android.os.Build.VERSION.SDK_INT > 19) {
			recyclerView.setPadding(0, 0, 0,
					SecureKeypad.getNavigationBarHeight(getActivity()));
		}
		recyclerView.setHasFixedSize(true);

		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(manager);
		recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 1); // 最大复用1个Holder

		recyclerView.setOnScrollListener(new ScrollToggleListener(this));
		ArrayList<ListImgLayoutBean> layouts = JsonParser
				.parseImageLayoutsWithSize(
						PrefsUtil.getString(getActivity(),
								"MainPageInfo"), menuItems,
						ScreenInfo.getScreenWidth(getActivity()),
						ScreenInfo.getScreenHeight(getActivity()));
		// Runs after the parse call, which is handed menuItems, so the bar is built from the list
		// as that call leaves it.
		buildMenuItems();
		menuAdapter = new ImageLayoutAdapter(getActivity(), layouts,
				menuListener);
		recyclerView.setAdapter(menuAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the avatar on each resume, so a URL stored while the fragment was hidden shows
		// up. It also restarts the scrolling stopped in onPause.
		refreshAvatar();
		if (null != menuAdapter)
			menuAdapter.startAutoScroll2();
	}

	/**
	 * Loads the stored "userImageUrl" only while user info is stored, i.e. not the "___no_data___"
	 * marker; otherwise the button keeps its current image. LoginResponseHandler also calls this
	 * after saving a new URL.
	 */
	public void refreshAvatar() {
		if (!PrefsUtil.getUserInfo(getActivity()).equals(
				"___no_data___")) {
			ImageLoader.getInstance().displayImage(
					PrefsUtil.getString(getActivity(),
							"userImageUrl"), avatarView,
					displayOptions);
		}
	}

	/**
	 * Indexes 0 and 1 store a fixed "Produce_code" and then start their shop screen. 2 and 5 start
	 * a screen directly. 3 and 4 only send requests, whose replies open the next screen. Any other
	 * index does nothing.
	 */
	void onMenuAction(int index) {
		switch (index) {
		case 3: // 外卖
			// Set before the request, so the merchant list reply passes coffeeType 2 to
			// Coffee_CoffeeshopAct.
			coffeeType = 2;
			httpClient.getMerchantListByTakeout("1", "1");
			break;
		case 2: // 点餐
			startActivity(new Intent(getActivity(), Food_MainPage.class));
			break;
		case 4:
			httpClient.getActivityList("20", "1");
			break;
		case 0: // 商城-->YOOX
			Intent intent_yoox = new Intent(getActivity(), YGoods_MainAct.class);
			PrefsUtil.putString(getActivity(), "Produce_code", "1085");
			startActivity(intent_yoox);
			break;
		case 1: // 商城
			 Intent intent_mall = new Intent(getActivity(),
			            MallFirstPage.class);
			 intent_mall.putExtra("noFirstPage", true);
			 PrefsUtil.putString(getActivity(), "Produce_code", "1100");
			 startActivity(intent_mall);
			break;
		case 5: // 我的
			// 进入个人中心
			startActivity(new Intent(getActivity(),
					OF_UserCenterMainAct.class));
			break;
		default:
			break;
		}
	}
}
