/*
 * Builds one page of a category browser from the directory data held by MallData. onCreateView
 * reads the page index from the "Pos" argument. If the data has an entry at that index, it
 * attaches a ListAdapter over that entry's sublist plus a 65 dp blank footer. The adapter shows a
 * banner image at row 0. Each later row pairs a square name tile with a square image, swapping
 * sides from row to row, and puts a grid of third-level names three to a line beneath. Clicks are
 * handed to separate listener classes, which get the adapter and a position or list index.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.R;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.act.MallBaseFragment;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.ih.mallstore.view.LoadingStateView;
import com.nineoldandroids.animation.ValueAnimator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Category_Fragment extends MallBaseFragment {

	ListView categoryList;
	RelativeLayout bottomBtns;
	MallStoreRequest goodsHandler;
	ArrayList<CategoryBean> dirData = new ArrayList<CategoryBean>();
	ListAdapter adapter;
	int pos = 0;
	ImageLoader imageDownloader = ImageLoader.getInstance();
	TextView titleText;
	TextView subtitleText;
	private LoadingStateView loadview;
	private ImageView topImg;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.category_fragment, container,
				false);
		initViews(view);
		// getArguments() must be non-null; Category_MainAct's pager adapter always sets "Pos" to
		// the page index 0, 1 or 2.
		pos = getArguments().getInt("Pos");
		dirData = MallData.getDirData(getActivity());
		
		// With no entry at pos, the list gets no footer and no adapter, so it stays empty.
		if (dirData.size() > pos) {
			View header = new View(getActivity());
			header.setLayoutParams(new AbsListView.LayoutParams(-1,DensityUtil.dpToPx(getActivity(), 65)));
			categoryList.addFooterView(header);
			adapter = new ListAdapter(getActivity(), dirData.get(pos),dirData.get(pos).getPic(),dirData.get(pos).getId());
			categoryList.setAdapter(adapter);
		}
		return view;
	}
	
	
	private void initViews(View view) {
		categoryList = (ListView) view.findViewById(R.id.category_list);
		bottomBtns = (RelativeLayout) view
				.findViewById(R.id.bottom_btns);
		// Runs before the adapter is built, because the ListAdapter constructor reads
		// ScreenInfo.screenWidth and screenHeight from this cache.
		ScreenInfo.cacheScreenMetrics(getActivity());
	}

	/**
	 * Row 0 is the category banner, and rows 1..n map to sublist entries 0..n-1. Every call builds
	 * new views, because convertView is never reused.
	 */
	public class ListAdapter extends BaseAdapter {

		final Category_Fragment fragment = Category_Fragment.this;
		ArrayList<CategoryBean> items = new ArrayList<CategoryBean>();
		int width = 0;
		/**
		 * Holds a list position that counts the banner row, so -1 matches no row and every item
		 * row starts collapsed.
		 */
		int shownPos = -1;
		private Context mContext;
		CategoryBean item;
		String uri;
		private LayoutInflater inflater;
		String pic ="";
		String newId = "";
		int screenWidth ;
		int screenHeight;

		public ListAdapter(Context ctx, CategoryBean item,String pic ,String newId) {
			mContext = ctx;
			items = item.getSublist();
			this.newId = newId;
			shownPos = -1;
			this.item = item;
			uri = PrefsUtil.getString(mContext, "CMALL_PIC_PATH");
			// Two square tiles and the 2 px line between them fill the width. For a 1080 px
			// screen, width = 537, and 537 + 2 + 537 = 1076.
			width = (ScreenInfo.screenWidth - 6) / 2;
			screenWidth = ScreenInfo.screenWidth;
			screenHeight = ScreenInfo.screenHeight;
			this.pic = pic;
			inflater = LayoutInflater.from(getActivity());
		}

		@Override
		public int getCount() {
			// The extra row is the banner, so an empty sublist still shows the banner alone.
			return items.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = null;
			if (position == 0) {
				v = inflater.inflate(
						R.layout.category_top_item,
						null);
				topImg = (ImageView) v.findViewById(R.id.top_img);
				imageDownloader.displayImage(AppUtils.getPicBaseUrl(getActivity(), pic) + pic, topImg);
				topImg.setOnClickListener(new CategoryViewClickListener(this));
				// The banner is full width and a quarter of the screen height, for example 480 px
				// on a 1920 px tall screen.
				v.setLayoutParams(new AbsListView.LayoutParams(-1,screenHeight/4));
			} else {
				// Converts the list position to a sublist index by removing the banner row.
				position = position - 1;
				LinearLayout parentView = new LinearLayout(mContext);
				parentView.setOrientation(LinearLayout.VERTICAL);

				LinearLayout topView = new LinearLayout(mContext);
				topView.setOrientation(LinearLayout.HORIZONTAL);
				// Odd indexes put the image on the left: index 1 gives image, line, text. Even
				// indexes put the text first: index 0 gives text, line, image.
				if ((position+1)  % 2 == 0) {
					addImage(items.get(position).getPic(), topView);
					addLine(topView);
					addText(position, topView);
				} else {
					addText(position, topView);
					addLine(topView);
					addImage(items.get(position).getPic(), topView);
				}
				topView.setBackgroundResource(R.color.line_color);
				parentView.addView(topView);

				LinearLayout bottomView = new LinearLayout(mContext);
				bottomView.setOrientation(LinearLayout.VERTICAL);
				bottomView.setBackgroundResource(R.color.sub_bg);

				addSubView(bottomView, position);
				// the listener and shownPos work with the list position, header included
				topView.setOnClickListener(new CategoryPositionClickListener(this,position + 1));

				parentView.addView(bottomView);

				// Every row except the one whose list position equals shownPos is fixed to the
				// tile height. That height leaves no room for bottomView under the tiles, so its
				// grid stays out of view.
				if (shownPos != position + 1) {
					parentView.setLayoutParams(new AbsListView.LayoutParams(-1,width));
				}
				v = parentView;
			}
			return v;
		}

		/**
		 * Lays the third-level names out three per line, with each cell (screenWidth - 3) / 3 wide
		 * (359 px on a 1080 px screen) and 40 dp tall. A 1 px horizontal rule goes before each
		 * line, and 1 px vertical rules go after the first and second cells. Seven names give
		 * lines of 3, 3 and 1. An empty sublist adds nothing.
		 */
		private void addSubView(LinearLayout parentView, int position) {
			int dividerHeight = DensityUtil.dpToPx(mContext, 40f);
			int itemWidth = (screenWidth - 3) / 3;
			LinearLayout.LayoutParams txtLp = new LinearLayout.LayoutParams(itemWidth, dividerHeight);
			LinearLayout.LayoutParams linelp = new LinearLayout.LayoutParams(-1,1);
			LinearLayout.LayoutParams linelp1 = new LinearLayout.LayoutParams(1,dividerHeight);

			ArrayList<CategoryBean> data = items.get(position).getSublist();
			
			LinearLayout childLayout = null;
			for (int i = 0; i < data.size(); i++) {
				// childLayout is created at i == 0, so it is never null when a cell is added.
				if (i % 3 == 0) {
					View line = new View(mContext);
					line.setBackgroundResource(R.color.line_color);
					parentView.addView(line,linelp);
					childLayout = new LinearLayout(mContext);
					parentView.addView(childLayout);
				}
				View text = new TextView(mContext);
				((TextView) text).setText(data.get(i).getName());
				((TextView) text).setGravity(Gravity.CENTER);
				text.setBackgroundResource(R.drawable.sub_item_bg);
				((TextView) text).setOnClickListener(new CategorySerializableClickListener(this,data,i));
				childLayout.addView(text, txtLp);
				if (i % 3 != 2) {
					View line1 = new View(mContext);
					line1.setBackgroundResource(R.color.line_color);
					childLayout.addView(line1,linelp1);
				}
			}
		}

		private void showSubView(LinearLayout parentview, final int pos,final int pre,final int default_shownPostion) {
			int _pos = pos;
			int count = default_shownPostion;
			if (_pos % 3 == 0) {
				count = 0;
			}
			count = (pos / 3) + count;
			int subViewHeight = (DensityUtil.dpToPx(mContext, 40f)+1)*count;
			
			android.widget.AbsListView.LayoutParams itemlp = (android.widget.AbsListView.LayoutParams) parentview.getLayoutParams();
			ValueAnimator animator = ValueAnimator.ofInt(new int[] {parentview.getHeight(),parentview.getHeight() + subViewHeight });
			animator.setDuration(150);
			animator.start();
			final boolean islast = pre == getCount() - 1;
			animator.addUpdateListener(new CategoryExpandAnimatorListener(this, itemlp,
					parentview, islast));

		}

		private void addLine(LinearLayout parentView) {
			View line = new View(mContext);
			// A 2 px wide divider as tall as the tiles, between the text and image squares.
			LinearLayout.LayoutParams linelp = new LinearLayout.LayoutParams(2,width);
			line.setBackgroundResource(R.color.line_color);
			parentView.addView(line, linelp);
		}

		/**
		 * Wraps the name in a white width-by-width box, with the text centred horizontally and the
		 * box's content centred vertically.
		 */
		private void addText(int position, LinearLayout parentView) {
			LinearLayout textBg = new LinearLayout(mContext);
			textBg.setOrientation(LinearLayout.VERTICAL);
			textBg.setGravity(Gravity.CENTER_VERTICAL);
			textBg.setBackgroundColor(Color.WHITE);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1,-2);
			TextView text = new TextView(mContext);
			text.setTextSize(16);
			text.setGravity(Gravity.CENTER_HORIZONTAL);
			text.setTextColor(Color.BLACK);
			text.setText(items.get(position).getName());
			textBg.addView(text, lp);
			LinearLayout.LayoutParams lpbg = new LinearLayout.LayoutParams(width,width);
			parentView.addView(textBg, lpbg);
		}

		private void addImage(String picName, LinearLayout parentView) {
			ImageView image = new ImageView(mContext);
			image.setBackgroundColor(Color.WHITE);
			// The loader gets the base URL from AppUtils with picName appended, the same scheme
			// the banner uses.
			imageDownloader.displayImage(AppUtils.getPicBaseUrl(getActivity(), picName) + picName, image);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,width);
			parentView.addView(image, lp);
		}
	}
}
