/*
 * Cyclic carousel of six circular image views. The slot centres in childInfo slide together on
 * drag through moveView and wrap between firstCenterX and lastCenterX, so imgSize data items
 * repeat endlessly, and onLayout sizes each view by its distance from the centre axis.
 * CoverImageListener supplies images through loadImage and hears the centred data index through
 * onImageSelected. A release or tap starts a ValueAnimator in shouldScrollToNext whose listeners
 * receive this view. initCoverImage must run before layout or touch, since it creates the
 * children, the scroller and the gesture detector.
 */
package com.ih.coffee.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Scroller;

import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import com.ih.mallstore.util.DensityUtil;

/**
 * 自定义画廊效果
 * 
 * 
 */

// ***** 自定义画廊的控件 *****
public class ImageCoverFlow extends ViewGroup {
	/**
	 * AutoScroll animations last as many milliseconds as the distance in pixels; the other two
	 * types last 300ms.
	 */
	enum ScrollType { // ----滚动类型 枚举 ----
		AutoScroll, // ---- 自动滚动 ----
		ScrollTo, // ---- 滚动到 ----
		ScrollToCenter
		// ---- 滚动到中心 ----
	};

	/**
	 * 每一张图片的信息，包括坐标位置和当前显示的图片序列
	 */
	class ChildInfo {
		/**
		 * X of the slot's centre, relative to this view's left edge.
		 */
		public int centerX = -1;
		public int imageIndex = -1;

		public ChildInfo(int centerX, int imageIndex) {
			this.centerX = centerX;
			this.imageIndex = imageIndex;
		}
	}
	
	class TapListener extends GestureDetector.SimpleOnGestureListener{
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			for (int i=0;i<getChildCount();i++) {
				// The hit test runs in creation order, not drawing order, so where views overlap
				// the lower-indexed slot wins.
				if (imgList.get(i).getLeft()<=e.getX()&&imgList.get(i).getRight()>=e.getX()&&imgList.get(i).getTop()<=e.getY()&&imgList.get(i).getBottom()>=e.getY()) {
					listener.onImageSelected(childInfo[i].imageIndex);
					if (i!=mCurrentImage) {
						if (anima!=null&&anima.isRunning()) {
							anima.cancel();
						}
						pressPos = i;
						// Distance that brings the tapped slot to the axis; e.g. a slot one step
						// to the right lies a fifth of the width away, giving a negative d.
						int d = FlowCenterX-childInfo[i].centerX;
						shouldScrollToNext(d, ScrollType.ScrollToCenter);
					}
					 Log.i("test","press: "+pressPos);
					break;
				}
			} 
			return false;
		}
	}
	private CoverImageListener listener;
	int height = 120;// 图片的高度
	float maxScale = 1.5f;// 中心图片最大显示比例
	int FlowCenterX = 0;// 中心轴坐标
	/**
	 * Slot index, not data index; slot 2 starts on the axis.
	 */
	int mCurrentImage = 2;// 当前图片序列
	private int ViewWidth;// 画廊的宽度
	ArrayList<ImageView> imgList = new ArrayList<ImageView>();
	/**
	 * Five slots fill the width and the sixth sits just past the right edge, at 330dp.
	 */
	ChildInfo[] childInfo = new ChildInfo[6];
	private VelocityTracker mVelocityTracker;
	private Scroller mScroller;
	private float mLastMotionX;
	private ScrollType type;
	ValueAnimator anima;
	private GestureDetector mGesture = null;

	private int firstCenterPos = 0;
	private int imgSize = -1;
	int pressPos = -1;

	public ImageCoverFlow(Context context) {
		super(context);
	}

	public ImageCoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * 初始化画廊
	 * @param listener 接口监听
	 * @param size 图片的总数量
	 * @param act 调用该类的activity
	 */
	public void initCoverImage(CoverImageListener listener, int size, Activity act) {
		this.listener = listener;
		this.imgSize = size;
		// All geometry uses this fixed 300dp, not the measured width.
		ViewWidth = DensityUtil.dpToPx(getContext(), 300);
		createImage();
		mGesture = new GestureDetector(getContext(), new TapListener());
		listener.onImageSelected(firstCenterPos);// 首次默认选中中心图片
	}

	/**
	 * 创建图片的imageview
	 */
	public void createImage() {
		height = DensityUtil.dpToPx(getContext(), 56);
		mScroller = new Scroller(getContext());
		FlowCenterX = ViewWidth / 2;

		// The wrap span runs a tenth of the width past each edge, 360dp in all, which is exactly
		// six 60dp slots, so wrapping keeps the spacing.
		lastCenterX = ViewWidth + ViewWidth / 10;
		firstCenterX = 0 - ViewWidth / 10;
		int j = -1;
		int stroke = DensityUtil.dpToPx(getContext(), 2);
		// j cycles through the data: with imgSize 4, the slots get 0, 1, 2, 3, 0, 1 and
		// firstCenterPos is 2.
		for (int i = 0; i < 6; i++) {
			j++;
			if (j==imgSize) {
				j = 0;
			}
			if (i==2) {
				firstCenterPos=j;
			}
			CircleImageView im = new CircleImageView(getContext());
			im.setScaleType(ImageView.ScaleType.CENTER_CROP);
			im.setBorderColor(0xFFFFFFFF);
			im.setBorderWidth(stroke);

			ViewGroup.LayoutParams para = new ViewGroup.LayoutParams(height,
					height);
			im.setLayoutParams(para);
			addView(im);
			imgList.add(im);
			// Centres sit at fifth-width steps: with 900px they are 90, 270, 450, 630, 810 and
			// 990, and slot 2 matches FlowCenterX.
			childInfo[i] = new ChildInfo(ViewWidth / 5 * (i + 1) - ViewWidth
					/ 5 / 2, j);
			setImage(j, im);
		}
		imgList.get(2).bringToFront();
	}

	/**
	 * 通过回调函数加载图片
	 * @param pos 图片显示位置
	 * @param img 图片imageview
	 */
	public void setImage(int pos, ImageView img) {
		listener.loadImage(pos, img);
	}

	public interface CoverImageListener {
		public void onImageSelected(int pos);

		// 选中中心的view，回调得到下标
		public void loadImage(int pos, ImageView img);
		// 加载图片
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		for (int i = 0; i < getChildCount(); i++) {
			float scale = 0;
			// Scale falls by one per FlowCenterX of distance: with axis 450 and height 168, a
			// centred view spans 252px, while one 180px away scales to 1.1, giving wid 92 and
			// offset 34, so both stay vertically centred.
			scale = maxScale
					- ((float) Math.abs(childInfo[i].centerX - FlowCenterX) / (float) FlowCenterX);
			int wid = (int) (scale * height) / 2;
			int hei = (int) (((float) maxScale * height / 2) - wid);
			imgList.get(i).layout(childInfo[i].centerX + l - wid, t + hei,
					childInfo[i].centerX + l + wid, t + hei + 2 * wid);
		}
	}
	private int firstCenterX;
	private int lastCenterX;

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (mScroller.isFinished()) { // finish上次的事件之后才执行本次的处理
			if (mVelocityTracker == null) {
				mVelocityTracker = VelocityTracker.obtain();
			}
			mVelocityTracker.addMovement(event);
			int action = event.getAction();
			float x = event.getX();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				mLastMotionX = x;
				// A new touch stops any running snap so the finger takes over at the current
				// position.
				if (anima!=null&&anima.isRunning()) {
					anima.cancel();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				int dx = (int) (x - mLastMotionX);
				mLastMotionX = x;
				moveView(dx);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				final VelocityTracker velocityTracker = mVelocityTracker;
				// Velocity per 500ms doubles as the snap distance: a 1000px/s flick moves about
				// 500px more over 500ms.
				velocityTracker.computeCurrentVelocity(500);
				int xvelocity = (int) velocityTracker.getXVelocity();
				Log.i("test", "up!");
				shouldScrollToNext(xvelocity, ScrollType.AutoScroll);
				if (mVelocityTracker != null) {
					mVelocityTracker.recycle();
					mVelocityTracker = null;
				}
				break;
			}
		}
		// Fed every event, even while touches are skipped above, so taps still reach TapListener.
		mGesture.onTouchEvent(event);
		return true;
	}

	/**
	 * 
	 * @param dx
	 *            每次滑动的距离
	 */
	final void moveView(int dx) { 
		for (int i = 0; i < 6; i++) {
			int x1 = childInfo[i].centerX;
			int x2 = childInfo[i].centerX + dx;
			childInfo[i].centerX += dx;
			// Selection fires when a centre crosses the axis in either direction, once per slot
			// change; here the listener receives the data index shown in the slot.
			if (((x1 >= FlowCenterX && x2 <= FlowCenterX) || (x1 <= FlowCenterX && x2 >= FlowCenterX))
					&& mCurrentImage != i) {
				mCurrentImage = i;
				listener.onImageSelected(childInfo[i].imageIndex);// 控制中心图片的五角星
			}
			childInfo[i].centerX = x2;
			// Slots near the axis are raised so the centre view draws over its neighbours.
			if (Math.abs(FlowCenterX - childInfo[i].centerX) < ViewWidth / 10 + 5) {
				imgList.get(i).bringToFront();
			}
			// Wrapping keeps the overshoot: with ends at -90 and 990, a centre of 1000 becomes
			// -80. The slot then shows the data item before its cyclic right neighbour's.
			if (childInfo[i].centerX > lastCenterX) {
				childInfo[i].centerX = firstCenterX
						+ (childInfo[i].centerX - lastCenterX);
				int next = 0;
				if (i + 1 == childInfo.length) {
					next = 0;
				} else {
					next = i + 1;
				}
				childInfo[i].imageIndex = (childInfo[next].imageIndex - 1) < 0 ? imgSize-1
						: (childInfo[next].imageIndex - 1);
				setImage(childInfo[i].imageIndex, imgList.get(i));
			} else if (childInfo[i].centerX < firstCenterX) {
				childInfo[i].centerX = lastCenterX
						+ (childInfo[i].centerX - firstCenterX);
				int pre = 0;
				if (i - 1 < 0) {
					pre = childInfo.length - 1;
				} else {
					pre = i - 1;
				}
				childInfo[i].imageIndex = (childInfo[pre].imageIndex + 1) >= imgSize ? 0
						: (childInfo[pre].imageIndex + 1);
				setImage(childInfo[i].imageIndex, imgList.get(i));
			}
		}
		// Relayout rescales every view for its new centre.
		requestLayout();
	}

	/**
	 * 准备向前回滚
	 * 
	 * @param distance 值较小
	 */
	private boolean shouldScrollToPrevious(int distance) {
		return false;
	}

	/**
	 * 准备向后回滚
	 * 
	 * @param distance 值较大，或者速度比较快
	 * @param scrollType 滚动类型
	 */
	final boolean shouldScrollToNext(int distance, ScrollType scrollType) {

		// Runs an int from 0 to distance, so a zero AutoScroll velocity gives a zero duration. The
		// result is always false.
		anima = ValueAnimator.ofInt(0, distance);
		anima.setInterpolator(AnimationUtils.loadInterpolator(getContext(),
				android.R.anim.decelerate_interpolator));
		if (scrollType == ScrollType.AutoScroll) {
			anima.setDuration(Math.abs(distance));
		} else {
			anima.setDuration(300L);
		}
		anima.addUpdateListener(new CoverFlowUpdateListener(this));
		anima.addListener(new CoverFlowAnimatorListener(this, scrollType));
		anima.start();
		return false;
	}
}
