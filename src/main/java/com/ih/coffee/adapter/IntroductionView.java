/*
 * A vertical stack of full-screen pages, each holding a background image and a sub image that
 * starts hidden below the page's bottom edge. Touch handling drives two levels of scrolling:
 * dragging up first slides the current page's sub image into view, and a later upward swipe moves
 * the whole stack to the next page. Dragging down hides the sub image or moves back a page.
 * position, subImageShow and inAnima hold this state between events. setImages must run before any
 * touch, because onTouchEvent indexes subImgs by position.
 */
package com.ih.coffee.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ih.coffee.bean.TenStringBean;
import com.ih.mallstore.util.AppUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ValueAnimator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class IntroductionView extends LinearLayout {

	private float pressY, screenWidth;
	private DisplayImageOptions options;
	private ImageLoader imageloader;
	private float lastMotionY;
	
	int position = 0;
	int sceenHeight;
	boolean subImageShow = false;
	private ArrayList<RelativeLayout> latyouts = new ArrayList<RelativeLayout>();
	private ArrayList<ImageView> imgs = new ArrayList<ImageView>();
	ArrayList<ImageView> subImgs = new ArrayList<ImageView>();
	boolean inAnima = false;
	private ArrayList<TenStringBean> datas = new ArrayList<TenStringBean>();

	public static interface PageListener {
		public void onFinished();
		public void onPageSelected(int position);
	}

	enum Status {
		ScrollUp, ScrollDown, Idle
	}

	public IntroductionView(Context context) {
		super(context);
	}

	public IntroductionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The width and height set the size of every page; initView adds one page per entry, so
	 * repeated calls append to the existing pages.
	 */
	public void setImages(ArrayList<TenStringBean> values, int w, int screenHeight) {
		datas = values;
		this.sceenHeight = screenHeight;
		this.screenWidth = w;
		initView();
	}

	private void initView() {
		imageloader = ImageLoader.getInstance();
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.cacheOnDisk(true);
		builder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
		builder.bitmapConfig(Bitmap.Config.RGB_565);
		options = builder.build();
		LayoutParams layout = new LinearLayout.LayoutParams((int) screenWidth, sceenHeight);
		RelativeLayout.LayoutParams layoutImg = new RelativeLayout.LayoutParams((int) screenWidth, sceenHeight);
		RelativeLayout rl;
		ImageView iv;
		for (int i = 0; i < datas.size(); i++) {
			rl = new RelativeLayout(getContext());
			iv = new ImageView(getContext());
			iv.setLayoutParams(layoutImg);
			rl.addView(iv);
			rl.addView(getChildView(i));
			addView(rl, layout);
			// The background image URL is the app's picture path plus the entry's fourth value.
			imageloader.displayImage(AppUtils.getPicPlusPath(getContext()) + datas.get(i).getFourth(), iv, options, listener);
			latyouts.add(rl);
			imgs.add(iv);
		}
	}

	/**
	 * This field is set when the view is constructed, before setImages can call initView, so the
	 * image loads there already get a listener.
	 */
	ImageLoadingListener listener = new IntroImageListener(this);

	/**
	 * The sub image is screen-wide, and its height is the ninth value scaled by screenWidth
	 * divided by the eighth value; for screenWidth 1080, eighth 540 and ninth 300, scale is 2 and
	 * the height is 600. Both values must be integer strings, or Integer.valueOf throws.
	 */
	private ImageView getChildView(int i) {
		ImageView iv = new ImageView(getContext());
		int h = Integer.valueOf(datas.get(i).getEighth());
		int w = Integer.valueOf(datas.get(i).getNinth());
		float scale = screenWidth / h;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) screenWidth, (int) (w * scale));
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		iv.setLayoutParams(params);
		subImgs.add(iv);
		// start hidden below the bottom edge
		iv.scrollTo(0, -params.height);
		imageloader.displayImage(AppUtils.getPicPlusPath(getContext()) + datas.get(i).getSeventh(), iv, options, listener);
		return iv;
	}

	/**
	 * The drag direction is set from the total movement since ACTION_DOWN, not from the last step,
	 * so small jitters don't flip it.
	 */
	private Status status = Status.Idle;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are refused while inAnima is true.
		if (inAnima)
			return false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionY = event.getY();
			pressY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float y = event.getY();
			float offset = lastMotionY - y;
			float totleOffset = pressY - y;
			if (totleOffset > 0) {
				status = Status.ScrollUp;
			} else if (totleOffset < 0) {
				status = Status.ScrollDown;
			}
			if (status == Status.ScrollUp) {
				if (subImageShow) {// move the pages, scrollY++
					scrollBy(0, (int) offset);
				} else {
					// A sub image's scrollY runs from minus its height (hidden) to 0 (fully
					// shown); this clamp stops an upward drag at 0.
					if (subImgs.get(position).getScrollY() + (int) offset > 0) {
						subImgs.get(position).scrollTo(0, 0);
					} else {
						subImgs.get(position).scrollBy(0, (int) offset);
					}
				}
			} else if (status == Status.ScrollDown) {
				if (!subImageShow) {
					scrollBy(0, (int) offset);// move the pages, scrollY--
				} else {
					// This clamp stops a downward drag at minus the height, the hidden position.
					if ((int) offset + subImgs.get(position).getScrollY() < -subImgs.get(position).getHeight()) {
						subImgs.get(position).scrollTo(0, -subImgs.get(position).getHeight());
					} else {
						subImgs.get(position).scrollBy(0, (int) offset);
					}
				}
			}
			lastMotionY = y;
			break;
		case MotionEvent.ACTION_UP:
			status = Status.Idle;
			float offsetUp = pressY - event.getY();
			if (offsetUp > 0) {// swipe up
				if (subImageShow) {// sub image shown: go to the next page
					if (position < datas.size() - 1) {
						position++;
						subImageShow = false;
					}
					// At the last page position is unchanged, so the stack springs back to the
					// current page's offset, position times the page height.
					transAnima(getScrollY(), position * sceenHeight);
				} else {// sub image hidden: reveal it if pulled far enough
					// The sub image snaps open only when the swipe covers more than a third of its
					// height; for a 600 px image that is over 200 px, and anything shorter snaps
					// it back to hidden.
					int maxPull = subImgs.get(position).getHeight() / 3;
					if (Math.abs(offsetUp) > maxPull) {
						transAnimaSub(subImgs.get(position).getScrollY(), 0);
					} else {
						transAnimaSub(subImgs.get(position).getScrollY(), -subImgs.get(position).getHeight());
					}
				}
			} else if (offsetUp < 0) {// swipe down
				if (!subImageShow) {// sub image hidden: go to the previous page
					if (position > 0) {
						position--;
						// On the previous page the sub image is treated as shown; at the first
						// page position stays 0 and the stack springs back.
						subImageShow = true;
					}
					transAnima(getScrollY(), position * sceenHeight);
				} else {// sub image shown: hide it if pulled far enough
					// The same one-third threshold decides whether a downward release hides the
					// sub image or snaps it back open.
					int maxPull = subImgs.get(position).getHeight() / 3;
					if (Math.abs(offsetUp) > maxPull) {
						transAnimaSub(subImgs.get(position).getScrollY(), -subImgs.get(position).getHeight());
					} else {
						transAnimaSub(subImgs.get(position).getScrollY(), 0);
					}
				}
			}
			break;
		}
		return true;
	}

	/**
	 * Animates a sub image's scroll from start to end over 200 ms with deceleration;
	 * IntroAnimaListener is given the end value.
	 */
	private void transAnimaSub(int start, int end) {
		AnimatorSet set = new AnimatorSet();
		int[] values = new int[] { start, end };
		ValueAnimator va = ValueAnimator.ofInt(values);
		va.addUpdateListener(new IntroScrollUpdater(this));
		va.addListener(new IntroAnimaListener(this, end));
		set.playTogether(new Animator[] { va });
		Interpolator curve = AnimationUtils.loadInterpolator(getContext(), android.R.anim.decelerate_interpolator);
		set.setInterpolator(curve);
		set.setDuration(200);
		set.start();
	}

	/**
	 * Animates the stack's scroll offset from start to end over 250 ms with deceleration;
	 * IntroScrollListener receives each value.
	 */
	private void transAnima(int start, int end) {
		AnimatorSet set = new AnimatorSet();
		int[] values = new int[] { start, end };
		ValueAnimator va = ValueAnimator.ofInt(values);
		va.addUpdateListener(new IntroScrollListener(this));
		set.playTogether(new Animator[] { va });
		va.addListener(new IntroAnimaEndListener(this));
		Interpolator curve = AnimationUtils.loadInterpolator(getContext(), android.R.anim.decelerate_interpolator);
		set.setInterpolator(curve);
		set.setDuration(250);
		set.start();
	}

	/**
	 * Recycles any drawing-cache bitmap of every background and sub image, then drops those
	 * caches.
	 */
	public void destroyImages() {
		Bitmap cache;
		for (int i = 0; i < imgs.size(); i++) {
			cache = imgs.get(i).getDrawingCache();
			if (cache != null)
				cache.recycle();
			imgs.get(i).destroyDrawingCache();
		}
		for (int i = 0; i < subImgs.size(); i++) {
			cache = subImgs.get(i).getDrawingCache();
			if (cache != null)
				cache.recycle();
			subImgs.get(i).destroyDrawingCache();
		}
	}

}
