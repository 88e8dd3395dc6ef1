package com.ih.coffee.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.CardInfo;
import com.ih.coffee.page.Coffee_MemberDetail;
import com.ih.coffee.utils.SpUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import com.ih.impl.util.LogUtil;

public class ScrollCardView extends LinearLayout {

	private Activity act;
	/**
	 * These two values only set the card aspect ratio; real heights come from the screen width in
	 * initCards.
	 */
	public static final int cardwidth = 490;
	public static final int cardheight = 310;
	int bigImgHeight = 160;
	int bannerImgHeight = 60;

	int showNum = 0;
	int ScreenWidth = 0;
	float lastY = 0;

	private ArrayList<CardInfo> datas = new ArrayList<CardInfo>();
	private LayoutInflater inflater;

	private ScrollCardView adapter;
	private GestureDetector mGesture = null;
	private VelocityTracker mVelocityTracker;
	private ArrayList<View> itemView = new ArrayList<View>();

	private float scale;
	private int totalHeight = 0;
	private int maxScrollHeight = 0;
	private Scroller scroller;
	private int mTouchSlop;
	private int mMinimumVelocity;
	private int mMaximumVelocity;

	private ImageLoader loader = ImageLoader.getInstance();
	private String urlImg = "";

	public ScrollCardView(Context context, AttributeSet attrs) {
		super(context, attrs);

		final ViewConfiguration conf = ViewConfiguration.get(context);
		mTouchSlop = conf.getScaledTouchSlop();
		mMinimumVelocity = conf.getScaledMinimumFlingVelocity();
		mMaximumVelocity = conf.getScaledMaximumFlingVelocity();

		urlImg = SpUtils.getPicUrl(context);

		scroller = new Scroller(context, AnimationUtils.loadInterpolator(
				context, android.R.anim.decelerate_interpolator));
	}

	public void initCards(Activity act, ArrayList<CardInfo> datas,
			int ScreenWidth, int showNum) {
		mGesture = new GestureDetector(getContext(), new TapListener());
		this.datas = datas;
		this.act = act;
		this.ScreenWidth = ScreenWidth;
		this.showNum = showNum;
		setOrientation(VERTICAL);
		// For a screen width of 1080, bigImgHeight is 683, bannerImgHeight is 683 / 5 * 2 = 272,
		// and scale is 411 / 683, about 0.60, the share of full height that a banner gains when it
		// grows.
		bigImgHeight = (int) (((float) cardheight / cardwidth) * ScreenWidth);
		bannerImgHeight = bigImgHeight / 5 * 2;
		scale = (float) (bigImgHeight - bannerImgHeight) / bigImgHeight;

		totalHeight = bigImgHeight * datas.size();
		// Scrolling stops once the last card reaches the top: one full height per earlier card, so
		// 3 cards of 683 give 1366.
		maxScrollHeight = bigImgHeight * (datas.size() - 1);
		inflater = LayoutInflater.from(act);
		initView();
	}

	private void initView() {
		// At most showNum card views are built; changeImageSize limits its lookups by the size of
		// itemView, not by datas.
		int child = datas.size() >= showNum ? showNum : datas.size();
		for (int i = 0; i < child; i++) {
			View v = getChildView(i);
			addView(v);
			itemView.add(v);
		}
	}

	private View getChildView(int p) {
		View view = inflater.inflate(R.layout.card_item, null);
		View scaleView = view.findViewById(R.id.scaleView);
		view.setTag(scaleView);
		TextView title = (TextView) view.findViewById(R.id.card_text1);
		TextView subtitle = (TextView) view.findViewById(R.id.card_text2);
		TextView disk = (TextView) view.findViewById(R.id.card_text3);
		title.setText(datas.get(p).getName() + datas.get(p).getBranch());
		subtitle.setText(datas.get(p).getLevel_desc());
		String discount = datas.get(p).getDiscount();
		// A two-character discount gets a decimal point after its first character, so "85" becomes
		// "8.5" inside the fixed label; any other length shows the no-discount text.
		if (discount.length() == 2) {
			StringBuilder b = new StringBuilder(discount);
			b.insert(1, ".");
			discount = "会员尊享" + b.toString() + "折";
			disk.setText(discount);
		} else {
			disk.setText("无优惠");
		}

		ImageView cardImg = (ImageView) view.findViewById(R.id.cardImg);
		cardImg.setScaleType(ImageView.ScaleType.MATRIX);
		Bitmap header = BitmapFactory.decodeResource(act.getResources(),
				R.drawable.membercard_default);
		cardImg.setImageBitmap(header);
		// The 25-pixel side paddings add up to the 50 pixels that setScaledBitmap subtracts from
		// the screen width, so the placeholder fits the padded area.
		cardImg.setPadding(25, 10, 25, 10);
		setScaledBitmap(cardImg, header.getWidth());

		// The remote image path is the stored base URL plus the card's image resource, and the
		// image view and placeholder are passed to ScrollCardImageListener.
		loader.loadImage(urlImg + datas.get(p).getImgRes(),
				new ScrollCardImageListener(this, cardImg, header));

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				ScreenWidth, bannerImgHeight);
		if (p == 0) {
			param = new LinearLayout.LayoutParams(ScreenWidth, bigImgHeight);
		}
		view.setLayoutParams(param);
		return view;
	}

	/**
	 * Scales the first card's image to 1 + scale, the size a full-height card shows; the pivot
	 * uses the image view's current width, which is zero before layout.
	 */
	public void setFirstScale() {
		if (itemView.size() > 0) {
			View first = itemView.get(0);
			setScaleView(first, 1f + scale, 0);
		}
	}

	/**
	 * Returning true claims every gesture, so all touches go through onTouchEvent here and not to
	 * the cards.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return true;
	}

	boolean isTap = false;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees each event first, so a single tap sets isTap before the ACTION_UP case
		// decides whether to fling; initCards must already have created it.
		mGesture.onTouchEvent(event);

		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isTap = false;
			scroller.forceFinished(true);
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// The finger's movement becomes a scroll delta, clamped so the scroll stays between 0
			// and maxScrollHeight, e.g. at scroll 10 a delta of -30 is cut to -10.
			int y = (int) (lastY - event.getY());

			if (getScrollY() + y < 0) {
				y = -getScrollY();
			}
			if (getScrollY() + y > maxScrollHeight) {
				y = maxScrollHeight - getScrollY();
			}

			// changeImageSize adds the delta to the scroll position before the move, so it has to
			// run before scrollBy.
			changeImageSize(y);

			scrollBy(0, y);
			lastY = event.getY();

			break;
		case MotionEvent.ACTION_UP:
			if (mVelocityTracker != null && !isTap) {
				mVelocityTracker.computeCurrentVelocity(1000);
				int initialVelocity = (int) mVelocityTracker.getYVelocity();
				Log.i("test", "initialVelocity: " + initialVelocity);
				// The velocity is negated because an upward swipe has a negative Y velocity but
				// must raise the scroll position; the tracker is recycled and obtained again on
				// the next event.
				fling(-initialVelocity);
				mVelocityTracker.clear();
				mVelocityTracker.recycle();
				mVelocityTracker = null;
			}
			break;
		}

		return true;
	}

	public void fling(int vel) {
		if (getChildCount() > 0) {
			// The fling is bounded by maxScrollHeight; computeScroll also stops it there.
			scroller.fling(0, getScrollY(), 0, vel, 0, 0, 0, maxScrollHeight);
			invalidate();
		}
	}

	public void autoMove(int distance) {
		scroller.startScroll(0, getScrollY(), 0, distance, 400);
		invalidate();
	}

	/**
	 * Resizes cards for a scroll delta: nowSeat is the slot now at the top, and y becomes the
	 * target scroll position, compared with that slot's top and bottom edges.
	 */
	private void changeImageSize(int y) {
		int nowSeat = getScrollY() / bigImgHeight;
		int currentBorder = nowSeat * bigImgHeight;
		int nextBorder = (nowSeat + 1) * bigImgHeight;
		y = y + getScrollY();

		// Passing the next edge makes the next card full height with its image at 1 + scale and
		// hidden, and grows the card after it by the distance past that edge.
		if (y > nextBorder) {
			if (nowSeat + 2 < itemView.size()) {
				final View next = itemView.get(nowSeat + 1);
				final View nextNext = itemView.get(nowSeat + 2);
				LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) next
						.getLayoutParams();
				param.height = bigImgHeight;
				next.setLayoutParams(param);
				setScaleView(next, 1.0f + scale, nowSeat + 1);

				LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) nextNext
						.getLayoutParams();

				param2.height = (int) (scale * Math.abs((nowSeat + 1)
						* bigImgHeight - y)) + bannerImgHeight;

				nextNext.setLayoutParams(param2);
				com.nineoldandroids.view.ViewHelper.setAlpha((View) next.getTag(), 0);

			}

		} else if (y < currentBorder) {
			// Moving above the current slot's top shrinks the next card back to a banner with an
			// unscaled image, and sizes the current card from the target's distance to the
			// previous slot's top.
			if (nowSeat + 1 < itemView.size()) {
				View next = itemView.get(nowSeat + 1);
				View cur = itemView.get(nowSeat);
				LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) next
						.getLayoutParams();
				param.height = bannerImgHeight;
				next.setLayoutParams(param);
				setScaleView(next, 1, nowSeat + 1);

				LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) cur
						.getLayoutParams();
				param2.height = (int) (scale * Math.abs((nowSeat - 1)
						* bigImgHeight - y)) + bannerImgHeight;

				cur.setLayoutParams(param2);

			}
		} else {
			if (nowSeat + 1 < itemView.size()) {
				// Inside a slot the next card grows in step with the distance: with 683, 272 and a
				// 300-pixel scroll, its height is 180 + 272 = 452 and its image scale about 1.26.
				int mThreshold = Math.abs(currentBorder - y);
				View next = itemView.get(nowSeat + 1);
				LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) next
						.getLayoutParams();

				param.height = (int) (scale * mThreshold) + bannerImgHeight;
				next.setLayoutParams(param);
				setScaleView(next, 1 + scale * mThreshold / bigImgHeight,
						nowSeat + 1);
			}
		}
	}

	/**
	 * The image to scale is the card's tag; it scales from its top center and shifts its content
	 * by 150 pixels per unit of extra scale.
	 */
	private void setScaleView(View next, float mScaleX, int pos) {
		View imageview = (View) next.getTag();
		com.nineoldandroids.view.ViewHelper.setPivotX(imageview, (float) (imageview.getWidth() / 2));
		com.nineoldandroids.view.ViewHelper.setPivotY(imageview, 0);
		com.nineoldandroids.view.ViewHelper.setScaleX(imageview, mScaleX);
		com.nineoldandroids.view.ViewHelper.setScaleY(imageview, mScaleX);
		com.nineoldandroids.view.ViewHelper.setScrollY(imageview, (int) ((mScaleX - 1) * 150));
		LogUtil.log("totp", "parent Y: " + getScrollY() + "  pos: " + pos);
		// The image hides once the scroll comes within 20 pixels of this card's slot top, e.g.
		// slot 1 at 683 hides from 663.
		if (getScrollY() >= bigImgHeight * pos - 20) {
			com.nineoldandroids.view.ViewHelper.setAlpha(imageview, 0);
		} else {
			com.nineoldandroids.view.ViewHelper.setAlpha(imageview, 1);
		}
	}

	@Override
	public void computeScroll() {
		// While the scroller runs, each frame is clamped to the scroll range and resizes cards by
		// its own delta, and postInvalidate asks for the next frame.
		if (scroller.computeScrollOffset()) {
			int offset = scroller.getCurrY() - getScrollY();
			if (getScrollY() + offset < 0) {
				offset = -getScrollY();
			}
			if (getScrollY() + offset > maxScrollHeight) {
				int hh = maxScrollHeight - getScrollY();
				scroller.forceFinished(true);
				changeImageSize(hh);
				scrollTo(0, maxScrollHeight);
			} else {
				changeImageSize(offset);
				scrollTo(0, scroller.getCurrY());
				postInvalidate();
				// A scroll that ends between slots snaps in the direction of its last step: with
				// 683 and a final 900, the remainder of 217 gives autoMove(466) to 1366 going up,
				// or autoMove(-217) to 683 otherwise.
				if (scroller.getCurrY() == scroller.getFinalY()) { // over
					int pos = scroller.getCurrY() % bigImgHeight;
					if (pos != 0) {
						if (offset > 0) {
							// up
							autoMove(bigImgHeight - pos);
						} else {
							autoMove(-pos);
						}
					}
				}
			}
		}
	}

	public void setScaledBitmap(ImageView iv, int picWidth) {
		// A 500-pixel-wide bitmap on a 1080 screen gets a matrix scale of 1030 / 500 = 2.06.
		int needWidth = ScreenWidth - 50;
		float scale = ((float) needWidth) / picWidth;
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		iv.setImageMatrix(matrix);
	}

	@Override
	public void destroyDrawingCache() {
		LogUtil.log("destroy", "destroy cache!!");
		for (int i = 0; i < itemView.size(); i++) {
			itemView.get(i).destroyDrawingCache();
		}
		super.destroyDrawingCache();
	}

	/**
	 * A tap stops any motion, finds the card under it and scrolls that card to the top; only a
	 * card already within 10 pixels of the top opens Coffee_MemberDetail, and the cast needs
	 * CardInfo to be Serializable.
	 */
	class TapListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			scroller.forceFinished(true);
			isTap = true;
			int y = (int) e.getY();
			int pos = getItemPosition(y);
			int offset = bigImgHeight * pos - getScrollY();
			autoMove(offset);
			if (Math.abs(offset) < 10) {
				Intent intent = new Intent(act, Coffee_MemberDetail.class);
				intent.putExtra("CardInfo", (Serializable) datas.get(pos));
				act.startActivity(intent);
			}
			return true;
		}
	}

	/**
	 * At scrollY 900 with 683 and 272, card 1 shows its last 466 pixels and card 2 is a 402-pixel
	 * growing bar, so a y up to 466 gives 1, up to 868 gives 2, and beyond that counts banners
	 * from 3.
	 */
	private int getItemPosition(int y) {
		int pos = getScrollY() / bigImgHeight;
		int residue = (int) (getScrollY() % bigImgHeight);
		if (residue > 0) {
			int needCount = bigImgHeight - residue;
			int smallBarHeight = bannerImgHeight
					+ (int) ((float) residue * scale);
			if (y > needCount) {
				if (y > needCount && y <= needCount + smallBarHeight) {
					pos = pos + 1;
				} else {
					pos = pos + 2;
					pos = pos + (y - needCount - smallBarHeight)
							/ bannerImgHeight;
				}
			}
		} else {
			// When the scroll is aligned, at scroll 0 a y of 1000 gives 1 + 317 / 272 = 2.
			if (y > bigImgHeight) {
				pos = pos + 1;
				pos = pos + (y - bigImgHeight) / bannerImgHeight;
			}
		}
		return pos;
	}
}
