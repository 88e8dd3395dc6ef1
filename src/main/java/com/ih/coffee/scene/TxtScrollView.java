/*
 * Shows scenes as a carousel: two stacked SceneImageViews cross-fade while a row of title and
 * subtitle captions, one screen width per scene, scrolls in step. A drag moves the offset x. On
 * release, or on toNext, a ValueAnimator eases x to a page, ScrollUpdateListener replays each step
 * through setXandAlpha, and ScrollAnimatorListener commits the page and flips which image is
 * current. The hidden image is reloaded with the neighbouring scene whenever the target neighbour
 * changes. Taps on scene items open mall screens or send CoffeeApi requests that
 * TxtScrollHttpHandler answers. addChildView must run with a non-empty list before touches or
 * toNext.
 */
package com.ih.coffee.scene;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.mallstore.view.ScrollPoints;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.act.SGoods_DetailAct;
import com.ih.mallstore.act.SGoods_GridSearchResult;
import com.ih.mallstore.act.Store_MainAct;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.yoox.Goods_DetailAct;
import com.ih.mallstore.yoox.GridList_GoodAct_Vertical;
import com.nineoldandroids.animation.ValueAnimator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import com.ih.impl.util.LogUtil;

public class TxtScrollView extends RelativeLayout implements SceneImageView.OnTapListener {
	ScrollPoints mScrollPoints;
	SceneImageView frontImage;
	SceneImageView backImage;
	/**
	 * Sends the requests made from onTap; replies arrive in TxtScrollHttpHandler.
	 */
	CoffeeApi mHandler;
	/**
	 * downX is where the current drag began and lastX is the previous event's x; each move scrolls
	 * by their difference.
	 */
	float downX;
	float lastX;
	float downY;
	float lastY;
	/**
	 * selectedPos is the committed scene index, and tempSelectedPos is the target of the running
	 * animation, copied into selectedPos when it ends.
	 */
	int selectedPos = 0;
	int tempSelectedPos = 0;
	/**
	 * Scene index last loaded into the hidden image, kept so that image is reloaded only when the
	 * wanted neighbour changes.
	 */
	private int nextImgPos = 0;
	private int oldPos = 0;
	/**
	 * Horizontal offset in pixels; scene n sits at n × SCREEN_WIDTH, for example 2160 for scene 2
	 * on a 1080-pixel-wide screen.
	 */
	private int x = 0;
	private int SCREEN_WIDTH = 0;
	private int SCREEN_HEIGHT = 0;
	boolean isCancel = false;
	private ValueAnimator animator;
	/**
	 * Read by TxtScrollHttpHandler when it opens the order screen.
	 */
	boolean isOutTake=true;
	private ImageLoader imageDownloader;
	/**
	 * 0 while frontImage shows the committed scene, 1 while backImage does.
	 */
	int pagePos = 0;
	ArrayList<SceneData> scenelist = new ArrayList<SceneData>();
	protected Interpolator SMOOTH_INTERPOLATOR = new EaseOutQuartInterpolator();
	/**
	 * Bitmaps are cached in memory and on disc, downsampled by an integer factor and decoded as
	 * RGB_565, which uses half the bytes per pixel of ARGB_8888; blankframe shows while loading or
	 * for an empty URI.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.showImageOnLoading(R.drawable.blankframe)
			.showImageForEmptyUri(R.drawable.blankframe)
			.bitmapConfig(Bitmap.Config.RGB_565).build();
	LinearLayout txtlayout;
	/**
	 * Opacity last given to the current image; the hidden image gets 255 minus this.
	 */
	int alpha = 255;

	Activity act;

	/**
	 * The screen size is read once here and used as the page width for every scene.
	 */
	public TxtScrollView(Activity act) {
		super(act);
		this.act = act;
		SCREEN_WIDTH = ScreenUtils.getScreenWidth(act);
		SCREEN_HEIGHT = ScreenUtils.getScreenHeight(act);
		imageDownloader = ImageLoader.getInstance();
		initHandle();
	}

	private void initHandle() {
		mHandler = new CoffeeApi(act, new TxtScrollHttpHandler(this, act, true));
	}

	/**
	 * Creates both image views, attaches this view to the parent, then builds one caption column
	 * per scene, each SCREEN_WIDTH wide. Caption i therefore starts at i × SCREEN_WIDTH, and
	 * scrolling the row to x lines it up with the image for that offset.
	 */
	public void addChildView(ViewGroup view,ArrayList<SceneData> list) {
		scenelist = list;
		setImage();
		view.addView(this);
		txtlayout = new LinearLayout(getContext());
		txtlayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams params_link = new LinearLayout.LayoutParams(
				SCREEN_WIDTH, LayoutParams.WRAP_CONTENT);
		params_link.setMargins(0, 10, 0, 0);
		for (int i = 0; i < list.size(); i++) {
			LinearLayout llayout = new LinearLayout(getContext());
			llayout.setOrientation(LinearLayout.VERTICAL);
			TextView tv = new TextView(getContext());
			tv.setText(list.get(i).getText());
			tv.setTextColor(Color.WHITE);
			tv.setSingleLine();
			tv.setTextSize(18);
			tv.setGravity(Gravity.CENTER_HORIZONTAL);
			llayout.addView(tv, params_link);
			
			TextView mtv = new TextView(getContext());
			mtv.setText(list.get(i).getSubtitle());
			mtv.setTextColor(Color.WHITE);
			mtv.setSingleLine();
			mtv.setTextSize(15);
			mtv.setGravity(Gravity.CENTER_HORIZONTAL);
			llayout.addView(mtv, params_link);
			txtlayout.addView(llayout,params_link);
		}

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				SCREEN_WIDTH, LayoutParams.WRAP_CONTENT);
		params.addRule(ALIGN_PARENT_BOTTOM);
		// The 280-pixel bottom padding lifts the captions above the bottom edge.
		txtlayout.setPadding(0, 0, 0, 280);
		addView(txtlayout, params);
	}

	/**
	 * backImage is added first so frontImage draws above it. Only scene 0 is loaded here and its
	 * label shown; setXandAlpha fills the back image when a drag begins.
	 */
	public void setImage() {
		frontImage = new SceneImageView(getContext(), this);
		backImage = new SceneImageView(getContext(), this);
		frontImage.setScaleType(ScaleType.CENTER);
		backImage.setScaleType(ScaleType.CENTER);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				SCREEN_WIDTH, SCREEN_HEIGHT);
		addView(backImage, params);
		addView(frontImage, params);
		setSceneImage(scenelist.get(0).getSummary(), frontImage, 0);
		dislabel(frontImage);
	}

	/**
	 * Each event first goes to the current image's gesture scanner, then drives the drag;
	 * returning true keeps the rest of the gesture coming here.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		if (pagePos == 0) {
			frontImage.gestureScanner.onTouchEvent(event);
		} else {
			backImage.gestureScanner.onTouchEvent(event);
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			lastX = event.getX();
			// Cancelling a running snap lets the finger take over from the animated offset.
			if (animator != null)
				animator.cancel();
			break;
		case MotionEvent.ACTION_MOVE:
			// lastX − x is positive when the finger moves left, which advances toward the next
			// scene.
			moveX(lastX - event.getX());
			lastX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastX = event.getX();
			touchUp(downX - lastX);
			break;
		}
		return true;
	}

	/**
	 * Advances one scene, wrapping from the last back to 0. With 3 scenes at selectedPos 2 the
	 * target is 0, so x animates from 2W back to 0, and isToNext tells setXandAlpha to fade over
	 * that whole run.
	 */
	public void toNext() {
		if (selectedPos < scenelist.size() - 1) {
			tempSelectedPos = selectedPos + 1;
		}
		if (selectedPos == scenelist.size() - 1) {
			tempSelectedPos = 0;
		}
		autoMove(tempSelectedPos * SCREEN_WIDTH, true);
	}

	/**
	 * Picks the page from how far x already lies past the current page, not from moveDis; more
	 * than a third of a screen selects the neighbour. With W=1080, selectedPos 1 and x 1500, the
	 * distance is 420, which exceeds 360, so the target is 2. The result is clamped to the list.
	 */
	private void touchUp(float moveDis) {
		int newMovedDis = x - selectedPos * SCREEN_WIDTH;
		if (newMovedDis > 0 && newMovedDis > SCREEN_WIDTH / 3) {
			tempSelectedPos = selectedPos + 1;
		} else {
			if (newMovedDis < 0 && newMovedDis < -SCREEN_WIDTH / 3) {
				tempSelectedPos = selectedPos - 1;
			} else {
				tempSelectedPos = selectedPos;
			}
		}
		if (tempSelectedPos < 0) {
			tempSelectedPos = 0;
		}
		if (tempSelectedPos >= scenelist.size()) {
			tempSelectedPos = scenelist.size() - 1;
		}
		autoMove(tempSelectedPos * SCREEN_WIDTH, false);
	}

	/**
	 * Each call builds a new 500 ms animator from the current x to back, with its own listeners,
	 * and replaces the field, so ACTION_DOWN cancels only the latest one.
	 */
	private void autoMove(int back, final boolean isToNext) {
		animator = ValueAnimator.ofInt(new int[] { x, back });
		animator.setDuration(500);
		animator.setInterpolator(SMOOTH_INTERPOLATOR);
		animator.start();
		animator.addUpdateListener(new ScrollUpdateListener(this, isToNext));

		animator.addListener(new ScrollAnimatorListener(this));
		invalidate();
	}

	/**
	 * The captions scroll by the finger delta, and the fade is recomputed from the new offset
	 * this.x + delta.
	 */
	private void moveX(float x) {
		txtlayout.scrollBy((int) x, 0);
		setXandAlpha(x + this.x, false);
	}

	/**
	 * Stores the offset and derives the cross-fade from the distance d past the current page.
	 * Dragging forward loads scene selectedPos+1 into the hidden image, or blank past the end, and
	 * fades by 1 − d/W: with W=1080 and d=270 that is 0.75, giving alpha 191. Dragging back
	 * mirrors this with selectedPos−1. In the toNext wrap case d is negative across size−1 pages,
	 * so the fade spans the whole run back to scene 0.
	 */
	final void setXandAlpha(float x, boolean isToNext) {
		this.x = (int) x;
		float moveDis = x - selectedPos * SCREEN_WIDTH;
		float radio = 0;
		SceneImageView newImage;
		SceneImageView oldImage;
		if (pagePos == 0) {
			newImage = frontImage;
			oldImage = backImage;
		} else {
			newImage = backImage;
			oldImage = frontImage;
		}
		if (moveDis > 0) {
			if (selectedPos + 1 != nextImgPos) {
				nextImgPos = selectedPos + 1;
				if (nextImgPos < scenelist.size()) {
					setSceneImage(scenelist.get(nextImgPos).getSummary(),
							oldImage, nextImgPos);
				} else {
					oldImage.setImageResource(R.drawable.blankframe);
				}
			}
			radio = 1 - (moveDis / SCREEN_WIDTH);

		} else {

			if (isToNext) {
				if (nextImgPos != 0) {
					nextImgPos = 0;
					setSceneImage(scenelist.get(nextImgPos).getSummary(),
							oldImage, nextImgPos);
				}
				nextImgPos = 0;
				LogUtil.log("DEMO", "moveDis: " + moveDis);
				radio = 1 + (moveDis / (SCREEN_WIDTH * (scenelist.size() - 1)));
			} else {
				if (selectedPos - 1 != nextImgPos) {
					nextImgPos = selectedPos - 1;
					if (nextImgPos >= 0) {
						setSceneImage(scenelist.get(nextImgPos).getSummary(),
								oldImage, nextImgPos);
					} else {
						oldImage.setImageResource(R.drawable.blankframe);
					}
				}
				nextImgPos = selectedPos - 1;
				radio = 1 + moveDis / SCREEN_WIDTH;
			}

		}
		alpha = (int) (radio * 255);
		// At zero alpha both images keep their previous opacity.
		if (alpha != 0) {
			newImage.setAlpha(alpha);
			oldImage.setAlpha(255 - alpha);
			LogUtil.log("DEMO", "alpha: " + alpha);
		}
	}

	/**
	 * Every child is first measured with no size limit (0, UNSPECIFIED) before the normal
	 * RelativeLayout pass runs.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int wMeasureSpec = MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED);
		int hMeasureSpec = MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED);
		for (int i = 0; i < getChildCount(); i++) {
			View view = getChildAt(i);
			view.measure(wMeasureSpec, hMeasureSpec);
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * The load runs asynchronously; the listener applies scene position's items only once the
	 * bitmap arrives.
	 */
	private void setSceneImage(String url, SceneImageView view,
			final int position) {
		imageDownloader.displayImage(url, view, options,
				new SceneImageLoadListener(this,view, position));
	}

	public void setScrollPoints(ScrollPoints points) {
		this.mScrollPoints = points;
	}

	// Hides the label of the image view passed in the message
	private Handler isShowLalelHandler = new Handler() {
		public void handleMessage(Message msg) {
			SceneImageView image_view = (SceneImageView) msg.getData()
					.getSerializable("imageview");
			image_view.setShowLabel(false);
			image_view.invalidate();
		}
	};

	/**
	 * Shows the label now and queues a hide 5 seconds later; each call queues its own hide.
	 * putSerializable compiles here only because SceneImageView is Serializable.
	 */
	final void dislabel(SceneImageView imageview) {
		imageview.setShowLabel(true);
		Bundle bundle = new Bundle();
		bundle.putSerializable("imageview", imageview);
		Message msg = new Message();
		msg.setData(bundle);
		isShowLalelHandler.sendMessageDelayed(msg, 5000);
	}

	/**
	 * Dispatches on the item's desc parsed as an integer, and non-numeric text throws
	 * NumberFormatException. Types 1, 2, 4, 6 and 7 store the item text under a Produce_code key
	 * and open mall screens directly. Types 8 to 11 send CoffeeApi requests answered through
	 * TxtScrollHttpHandler, and other values do nothing.
	 */
	@Override
	public void onTap(SceneItem item) {
		switch (Integer.valueOf(item.getDesc())) {
		case 1:
			Intent intent1 = new Intent(getContext(),
					SGoods_GridSearchResult.class);
			intent1.putExtra("activity_id", item.getExtra());
			intent1.putExtra("activity_title", item.getTag());
			intent1.putExtra("type", 3);
			PrefsUtil.putString(getContext(), "Produce_code",
					item.getText());
			getContext().startActivity(intent1);
			break;
		case 2:
			Intent intent2 = new Intent();
			// Codes accepted by AppUtils.isSpecialProduceCodeValue open Goods_DetailAct; all
			// others open SGoods_DetailAct.
			if(AppUtils.isSpecialProduceCodeValue(item.getText())){
				intent2.setClass(getContext(), Goods_DetailAct.class);
			}else{
				intent2.setClass(getContext(), SGoods_DetailAct.class);
			}
			intent2.putExtra("code", item.getExtra());
			PrefsUtil.putString(getContext(), "Produce_code_Tmp",
					item.getText());
			// CLEAR_TOP reuses a detail screen already in the task and finishes the screens above
			// it.
			intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			getContext().startActivity(intent2);
			break;
		case 4:
			Intent intent4 = new Intent(getContext(), Store_MainAct.class);
			intent4.putExtra("store_id", item.getExtra());
			PrefsUtil.putString(getContext(), "Produce_code_Tmp",
					item.getText());
			getContext().startActivity(intent4);
			break;
		case 6:
			Intent intent6 = new Intent(getContext(),
					GridList_GoodAct_Vertical.class);
			intent6.putExtra("type", 2);
			intent6.putExtra("id", item.getExtra());
			PrefsUtil.putString(getContext(), "Produce_code",
					item.getText());
			getContext().startActivity(intent6);
			break;
		case 7:
			Intent intent7 = new Intent(getContext(),
					GridList_GoodAct_Vertical.class);
			intent7.putExtra("type", 1);
			intent7.putExtra("cateData", new CategoryBean());
			intent7.putExtra("id", item.getExtra());
			PrefsUtil.putString(getContext(), "Produce_code",
					item.getText());
			getContext().startActivity(intent7);
			break;
		case 8:
			mHandler.getMerchantDetail(item.getExtra());
			break;
		case 9:
			// isOutTake must be set before the request because the reply handler reads it when it
			// opens the order screen.
			isOutTake=true;
			mHandler.getGoodsGroupedByTag(item.getExtra(),"1");
			break;
		case 10:
			mHandler.getActivityDetail(item.getExtra());
			break;
		case 11:
			isOutTake=false;
			mHandler.getGoodsGroupedByTag(item.getExtra(),"0");
			break;
		default:
			break;
		}

	}

}
