/*
 * Menu screen with a banner pager, a row of category tabs built from tags, and a paged goods grid.
 * onCreate finds the views and creates MallStoreRequest with a MenuPageHandler, which receives the
 * answers. It then asks for the activity list and the category names. Scrolling to the grid's end
 * requests the next page of cruTag, with page and tmppage guarding against repeats. initMenu
 * rebuilds the tabs from tags, and BannerPagerAdapter turns each ProductDetailBean into a
 * clickable image.
 */
package com.ih.mallstore.act;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.mallstore.R;
import com.ih.mallstore.adapter.MenuItemAdapter;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.ProductDetailBean;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.view.ScrollPoints;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Category menu page: a banner pager with points over a row of category tabs and the goods grid
 * of the chosen category. MenuPageHandler answers the three requests sent here.
 */
public class Good_MenuPage extends SMallAppFrameAct {
	ArrayList<TopicItemBean> datalist = new ArrayList<TopicItemBean>();
	List<CategoryBean> tags = new ArrayList<CategoryBean>();
	/**
	 * A next-page request goes out only while tmppage equals page; onScroll raises tmppage by one,
	 * so no further request is sent until page is brought up to match it.
	 */
	int page = 1;
	int tmppage = 1;
	/**
	 * The category key sent with each page request; it starts as "".
	 */
	String cruTag = "";
	int blue = Color.BLUE;
	TextView oldSelection;
	View lineView;
	LinearLayout dishMenuLayout;
	GridView mGridView;
	MenuItemAdapter menuAdapter;
	ViewPager mViewPager;
	ScrollPoints mScrollPoints;
	MallStoreRequest mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.good_menu_page);
		String title = getIntent().getStringExtra("nextTitle");
		_setHeaderTitle(title == null ? "商品" : title);
		AppUtils.initImageLoader(this);
		mViewPager = (ViewPager) findViewById(R.id.menu_banner);
		mScrollPoints = (ScrollPoints) findViewById(R.id.menu_points);
		dishMenuLayout = (LinearLayout) findViewById(R.id.menu_tabs);
		mGridView = (GridView) findViewById(R.id.menu_grid);
		mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// At the end of the grid the next page is asked for once.
				if (total > 0 && first + visible >= total && tmppage == page) {
					tmppage = page + 1;
					mHandler.loadCategoryPage(tmppage, cruTag);
				}
			}
		});
		mHandler = new MallStoreRequest(this, new MenuPageHandler(this, this));
		// The activity list request fills the banner.
		mHandler.loadActivityList();
		mHandler.loadCategoryNames();
	}

	/**
	 * One tab per entry of tags, the first selected.
	 */
	void initMenu() {
		// The old tabs are removed first, so repeated calls do not stack duplicate tabs.
		dishMenuLayout.removeAllViews();
		for (int i = 0; i < tags.size(); i++) {
			LinearLayout tab = new LinearLayout(this);
			tab.setOrientation(LinearLayout.VERTICAL);
			TextView name = new TextView(this);
			name.setText(tags.get(i).getName());
			name.setTextColor(Color.BLACK);
			name.setPadding(20, 10, 20, 10);
			View line = new View(this);
			line.setBackgroundColor(blue);
			// The underline is INVISIBLE rather than GONE, so every tab keeps the same height
			// while the selection moves.
			line.setVisibility(View.INVISIBLE);
			tab.addView(name);
			tab.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4));
			tab.setOnClickListener(new CategoryTabClickListener(this, name, line, i));
			dishMenuLayout.addView(tab);
			if (i == 0) {
				name.setTextColor(blue);
				line.setVisibility(View.VISIBLE);
				// The first tab's text and underline become the current selection; when tags is
				// empty, the previous values stay.
				oldSelection = name;
				lineView = line;
			}
		}
	}

	class BannerPagerAdapter extends PagerAdapter {
		final List<ProductDetailBean> items;
		final Good_MenuPage owner = Good_MenuPage.this;

		BannerPagerAdapter(List<ProductDetailBean> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView image = new ImageView(owner);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			// The default image shows until ImageLoader finishes loading the base URL joined with
			// the item's link value.
			image.setImageResource(AppUtils.getDefaultImageRes(owner));
			String img = items.get(position).getLinkUrl();
			ImageLoader.getInstance().displayImage(AppUtils.getPicBaseUrl(owner, img) + img, image);
			image.setOnClickListener(new CategoryItemClickListener(this, position));
			// Each page is a new ImageView that is also returned as the page key, which matches
			// the identity test in isViewFromObject; destroyItem removes that same view.
			container.addView(image);
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
