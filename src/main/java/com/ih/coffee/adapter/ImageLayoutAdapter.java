package com.ih.coffee.adapter;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ih.coffee.R;
import com.ih.coffee.bean.ListImgLayoutBean;
import com.ih.coffee.scene.ScaleImageView;
import com.ih.coffee.view.ExtendedViewPager;
import com.ih.impl.util.LogUtil;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.view.ScrollPoints;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import com.ih.paywallet.util.BitmapUtils;

/**
 * Lays out one list row per bean from a recursive bean tree, and cycles a one-shot animation over
 * images with certain titles.
 */
public class ImageLayoutAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Replaced by the list passed to the constructor, so later changes to that list show up here.
	 */
	private ArrayList<ListImgLayoutBean> layoutBeans = new ArrayList<ListImgLayoutBean>();
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private Activity activity;
	private ImageLayoutListener listener;
	private LayoutInflater inflater;
	private Handler handler = new Handler();
	/**
	 * Images picked for the auto animation. It grows only alongside count, so count equals its
	 * size.
	 */
	private ArrayList<ScaleImageView> scaleViews = new ArrayList<ScaleImageView>();
	private int count = 0;
	boolean running = false;
	/**
	 * Remaining shuffled indexes into scaleViews. Entries are taken from the end.
	 */
	private LinkedList<Integer> randomIndexes = new LinkedList<Integer>();

	public interface ImageLayoutListener {
		public void onItemClick(ListImgLayoutBean bean);

		public void onIndexChanged(int rows);
	}

	public class LayoutViewHolder extends RecyclerView.ViewHolder {

		ArrayList<ImageView> images;
		ArrayList<ScrollPoints> points;
		ArrayList<ExtendedViewPager> pagers;
		ArrayList<RecyclerView> recyclerViews;

		public LayoutViewHolder(View itemView,
				ArrayList<ImageView> viewImages,
				ArrayList<ExtendedViewPager> viewPagers,
				ArrayList<ScrollPoints> viewPoints,
				ArrayList<RecyclerView> recyclerViews2) {
			super(itemView);
			points = viewPoints;
			images = viewImages;
			pagers = viewPagers;
			recyclerViews = recyclerViews2;
		}
	}

	public ImageLayoutAdapter(Activity activity,
			ArrayList<ListImgLayoutBean> beans, ImageLayoutListener listener) {
		this.activity = activity;
		layoutBeans = beans;
		this.listener = listener;
		inflater = LayoutInflater.from(activity);
		// startAutoScroll2 does nothing while count is 0, and count grows only as holders are
		// built. So the start is delayed by one second.
		autoScrollStarter = new AutoScrollStarter(this);
		handler.postDelayed(autoScrollStarter, 1000);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LogUtil.log("totp", "create: " + viewType);
		// viewType is the adapter position, because getItemViewType returns the position.
		ListImgLayoutBean bean = layoutBeans.get(viewType);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		ArrayList<ImageView> images = new ArrayList<ImageView>();
		ArrayList<ExtendedViewPager> viewPagers = new ArrayList<ExtendedViewPager>();
		ArrayList<ScrollPoints> viewPoints = new ArrayList<ScrollPoints>();
		ArrayList<RecyclerView> recyclerViews = new ArrayList<RecyclerView>();
		buildLayout(bean, images, layout, viewPagers, viewPoints,
				recyclerViews);
		return new LayoutViewHolder(layout, images, viewPagers, viewPoints,
				recyclerViews);
	}

	/**
	 * Recursively builds the views of a layout bean into the given layout and
	 * collects the created images, pagers, points and horizontal lists.
	 */
	@SuppressWarnings("deprecation")
	private void buildLayout(ListImgLayoutBean bean,
			ArrayList<ImageView> images, LinearLayout layout,
			ArrayList<ExtendedViewPager> viewPagers,
			ArrayList<ScrollPoints> viewPoints,
			ArrayList<RecyclerView> recyclerViews) {

		// For images, columns gives the width and rows the height of the layout params.
		if (bean.getType() == ListImgLayoutBean.TYPE.IMG) {
			android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
					bean.getColumns(), bean.getRows());
			ScaleImageView image = new ScaleImageView(activity, listener);
			image.setTag(bean);
			images.add(image);
			image.setLayoutParams(lp);
			layout.addView(image);
			String category = bean.getTitle();
			// Only images with these five titles join the auto animation. Every other image is
			// just displayed.
			if (category.equals("md_mall") || category.equals("md_yoox")
					|| category.equals("md_dining")
					|| category.equals("md_wallet")
					|| category.equals("md_scan")) {
				count++;
				scaleViews.add(image);
				image.setTitle(bean.getLinkUrl());
			}

		} else if (bean.getType() == ListImgLayoutBean.TYPE.LAYOUT) {
			// The gallery and scroller heights come from the first child, so these beans need at
			// least one child.
			if (bean.getContent().equals("gallery")) {
				View view = inflater.inflate(R.layout.scoffee_main_viewpage,
						null);
				view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
						((ListImgLayoutBean) bean.getChildren().get(0)).getRows()));
				layout.addView(view);
				ExtendedViewPager pager = (ExtendedViewPager) view
						.findViewById(R.id.galleryImgs);
				pager.setTag(bean);
				viewPagers.add(pager);
				// The pager and its points are added together, so index i in viewPoints belongs to
				// index i in viewPagers.
				ScrollPoints points = (ScrollPoints) view
						.findViewById(R.id.mScrollPoints);
				points.initPoints(activity, bean.getChildren().size(), 0);
				viewPoints.add(points);
			} else if (bean.getContent().equals("scroller")) {
				View recyclerView = inflater.inflate(
						R.layout.home_hori_listitem, null);
				recyclerView.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT, ((ListImgLayoutBean) bean.getChildren().get(0))
								.getRows()));
				layout.addView(recyclerView);
				RecyclerView mListJustify = (RecyclerView) recyclerView
						.findViewById(R.id.goodGridlist);
				mListJustify.setTag(bean);
				mListJustify.setHasFixedSize(true);
				LinearLayoutManager layoutManager = new LinearLayoutManager(
						activity);
				layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
				mListJustify.setLayoutManager(layoutManager);
				recyclerViews.add(mListJustify);
			} else {
				LinearLayout layoutSub = new LinearLayout(activity);
				// Only "column" stacks children vertically. Any other container content lays them
				// out horizontally.
				if (bean.getContent().equals("column")) {
					layoutSub.setOrientation(LinearLayout.VERTICAL);
				} else {
					layoutSub.setOrientation(LinearLayout.HORIZONTAL);
				}
				// Children are built depth-first in order, so the images list follows the tree
				// order.
				for (int i = 0; i < bean.getChildren().size(); i++) {
					buildLayout((ListImgLayoutBean) bean.getChildren().get(i), images, layoutSub,
							viewPagers, viewPoints, recyclerViews);
				}
				layout.addView(layoutSub);
			}
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder vh, int index) {
		LogUtil.log("totp", "Bind: " + index);
		LayoutViewHolder holder = (LayoutViewHolder) vh;
		// Positions 0 and 1 report their height through onIndexChanged. If the row has no pager or
		// image, a fresh bean's rows are reported.
		if (index == 0) {
			ListImgLayoutBean bean = new ListImgLayoutBean();
			if (holder.pagers.size() > 0) {
				// 判断有没有viewpager
				bean = (ListImgLayoutBean) ((ListImgLayoutBean) holder.pagers.get(0).getTag()).getChildren().get(0);
			} else if (holder.images.size() > 0) {
				// 判断有没有图片
				bean = (ListImgLayoutBean) holder.images.get(0).getTag();
			}
			listener.onIndexChanged(bean.getRows());
		} else if (index == 1) {
			ListImgLayoutBean bean = new ListImgLayoutBean();
			if (holder.images.size() > 0) {
				// 判断有没有图片
				bean = (ListImgLayoutBean) holder.images.get(0).getTag();
			}
			listener.onIndexChanged(bean.getRows());
		}
		DisplayImageOptions option = BitmapUtils.createDisplayOptions(R.drawable.scoffee_bg);
		for (int i = 0; i < holder.images.size(); i++) {
			ListImgLayoutBean tag = (ListImgLayoutBean) holder.images.get(i)
					.getTag();
			String url = AppUtils.getPicBaseUrl(activity,
					tag.getDescription()) + tag.getDescription();
			LogUtil.log("ImageUrl", "url: " + url);
			imageLoader.displayImage(url, holder.images.get(i),
					option, new ImageFadeInListener(this));
		}
		// Each bind gives the pagers a new adapter, resets the points to 0 and restarts the 5000
		// ms auto scroll.
		for (int i = 0; i < holder.pagers.size(); i++) {
			holder.pagers.get(i).setAdapter(
					new ListImagePagerAdapter(activity, ((ListImgLayoutBean) holder.pagers.get(i)
							.getTag()).getChildren(), listener));
			holder.points.get(i).changeSelectedPoint(0);
			holder.pagers.get(i).setOnPageChangeListener(
					new PagePointListener(this, holder, i));
			holder.pagers.get(i).startAutoScroll(5000);
		}
		for (int i = 0; i < holder.recyclerViews.size(); i++) {
			RecyclerView view = holder.recyclerViews.get(i);
			view.setAdapter(new GoodsScrollAdapter(activity, ((ListImgLayoutBean) view
					.getTag()).getChildren(), listener));
		}

	}

	@Override
	public int getItemCount() {
		return layoutBeans.size();
	}

	public void clear() {

	}

	Runnable autoScrollTask;
	private Runnable autoScrollStarter;

	final void scheduleAutoScroll() {
		autoScrollTask = new AnimaRunnable(this);
		// Each run animates one image and schedules the next run 4000 ms later.
		handler.postDelayed(autoScrollTask, 4000);
	}

	public void stopAutoScroll() {
		// Cleared first so that a run already in progress does not reschedule. removeCallbacks
		// drops a pending run.
		running = false;
		if (autoScrollStarter != null) {
			handler.removeCallbacks(autoScrollStarter);
		}
		if (autoScrollTask != null) {
			handler.removeCallbacks(autoScrollTask);
		}
	}

	public void startAutoScroll2() {
		if (count != 0) {
			running = true;
			scheduleAutoScroll();
		}
	}

	@Override
	public int getItemViewType(int position) {
		// A distinct type per position keeps each position's custom-built view tree out of reuse
		// by other positions.
		return position;
	}

	/**
	 * Returns the next image to animate, taken in random order.
	 */
	final ScaleImageView nextScaleImage() {
		ScaleImageView scaleImageView = null;
		try {
			int pos = 0;
			if (randomIndexes.size() > 0) {
				pos = randomIndexes.getLast();
			} else {
				// Draws a permutation of 0..count-1. For example, with count 3 this gives [2,0,1],
				// used back to front, so each image plays once per round.
				randomIndexes = pickRandomIndexes(0, count, count);
				pos = randomIndexes.getLast();
			}
			// When count is 0, getLast throws on the empty list, the catch swallows it, and null
			// is returned.
			randomIndexes.removeLast();
			scaleImageView = scaleViews.get(pos);
		} catch (Exception e) {

		}
		return scaleImageView;
	}

	/**
	 * Returns distinct random numbers from min (inclusive) to max (exclusive),
	 * or null if the range is invalid
	 * 
	 * @param min
	 *            start num
	 * @param max
	 *            end num
	 * @param count
	 *            random nums count
	 */
	public LinkedList<Integer> pickRandomIndexes(int min, int max, int count) {
		LinkedList<Integer> devidList = null;
		if (count > max - min + 1 || max < min) {
			return devidList;
		}
		if (devidList == null) {
			devidList = new LinkedList<Integer>();
		}
		// 开始处理
		int currentCount = 0;
		while (currentCount < count) {
			// This gives a value from min to max-1. For example, min 0 and max 3 yields 0, 1 or 2.
			int currentNum = (int) (Math.random() * (max - min)) + min;
			LogUtil.log("radom", "r: " + currentNum);
			// Holds true while currentNum is not yet in the list. Repeated numbers are drawn
			// again.
			boolean isExist = true;
			for (int i = 0; i < devidList.size(); i++) {
				if (currentNum == devidList.get(i)) {
					isExist = false;
				}
			}
			if (isExist) {
				devidList.add(currentNum);// 添加一次成功就累加一次
				currentCount++;
			}
		}
		return devidList;
	}
}
