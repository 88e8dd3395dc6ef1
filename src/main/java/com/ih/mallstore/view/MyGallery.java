/*
 * Lets a gallery of MyImageView pages also pan, pinch-zoom and double-tap-zoom the selected image.
 * onScroll pans an image larger than the screen until one of its edges reaches the screen edge,
 * then passes the drag to the gallery. onTouchEvent feeds the double-tap detector, sets isScale
 * while a second finger is down, and on release animates the image back into vertical bounds and
 * up to its minimum scale. onFling turns any fling into one D-pad key step. Only the two-argument
 * constructor installs the double-tap detector and the pinch listener.
 */
package com.ih.mallstore.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import com.ih.impl.util.LogUtil;
import com.ih.mallstore.util.ScreenInfo;

public class MyGallery extends Gallery {

	/**
	 * Stays null when the one- or three-argument constructor is used, which is why onTouchEvent
	 * checks it before use.
	 */
	private GestureDetector gestureScanner;
	MyImageView imageView;
	/**
	 * True from a second finger going down until ACTION_UP, and while true onScroll neither pans
	 * the image nor scrolls the gallery in the branches that test it.
	 */
	private boolean isScale = false;

	public MyGallery(Context context) {
		super(context);
	}
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureScanner = new GestureDetector(new DoubleTapListener());
		setOnTouchListener(new GalleryPinchZoomListener(this));
	}

	public MyGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Always returns false. The zoomed image's edges come from matrix index 2 (x translation) plus
	 * the scaled width.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		View v = getSelectedView();
		if (v instanceof MyImageView) {
			imageView = (MyImageView) v;
			float[] vvs = new float[9];
			imageView.getImageMatrix().getValues(vvs);
			float w = (float) imageView.getImageWidth() * imageView.getScale();
			float h = (float) imageView.getImageHeight() * imageView.getScale();
			if ((int) w > ScreenInfo.screenWidth
					|| (int) h > ScreenInfo.screenHeight) {
				float llmove = vvs[2];
				float right = vvs[2] + w;

				Rect mRect = new Rect();
				imageView.getGlobalVisibleRect(mRect);
				// Dragging left: pan only while the right edge stays at or past the screen edge.
				// For example, right 1200, screen width 1080 and distanceX 100 give 1100, so the
				// image pans; distanceX 150 gives 1050, so the gallery scrolls instead.
				if (distanceX > 0) {// 向左边移动
					if (mRect.left > 0) {
						super.onScroll(e1, e2, distanceX, distanceY);
					} else {
						if (right < ScreenInfo.screenWidth) {
							super.onScroll(e1, e2, distanceX, distanceY);
						} else {
							if (!isScale) { // 图片放大里面滑动
								LogUtil.log("test", "getRight:" + right
										+ "  dis: " + distanceX);
								if (right - distanceX >= ScreenInfo.screenWidth) {
									imageView
											.postTranslate(-distanceX, -distanceY);
								} else {
									super.onScroll(e1, e2, distanceX, distanceY);
								}
							}
						}
					}
				} else if (distanceX < 0) {// 向右边移动
					if (mRect.right < ScreenInfo.screenWidth) {
						super.onScroll(e1, e2, distanceX, distanceY);
					} else {
						if (llmove > 0) { // 图片左边完全显示
							super.onScroll(e1, e2, distanceX, distanceY);
						} else {
							if (!isScale) { // 图片放大里面滑动
								if (-llmove + distanceX >= 0) {
									imageView
											.postTranslate(-distanceX, -distanceY);
								} else {
									super.onScroll(e1, e2, distanceX, distanceY);
								}

							}
						}
					}
				}

			} else {
				super.onScroll(e1, e2, distanceX, distanceY);
			}
		} else {
			super.onScroll(e1, e2, distanceX, distanceY);
		}
		return false;
	}

	/**
	 * Passes a null event to onKeyDown so a fling moves the selection by one key step, not a free
	 * scroll.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		int keyCode;
		boolean isScrollingLeft = isScrollingLeft(e1, e2);
		if (isScrollingLeft) {
			keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
		} else {
			keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
		}
		onKeyDown(keyCode, null);

		return true; // 返回true拦截事件
	}

	/**
	 * 惯性左右滑动判断 return 向左滑动：true 向右滑动：false
	 */
	private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
		// True when the finger moved right.
		return e2.getX() > e1.getX();
	}
	 
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (gestureScanner != null) {
			gestureScanner.onTouchEvent(ev);
		}
		// getAction() is compared unmasked, so these cases only match events whose action carries
		// no other bits.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_POINTER_2_DOWN:
			isScale = true;
			break;

		case MotionEvent.ACTION_UP:
			View v = getSelectedView();
			if (v instanceof MyImageView) {
				imageView = (MyImageView) v;
				float w = (float) imageView.getImageWidth()
						* imageView.getScale();
				float h = (float) imageView.getImageHeight()
						* imageView.getScale();
				
				float[] vvs = new float[9];
				imageView.getImageMatrix().getValues(vvs);
				float top = vvs[5]; 
				float bottom = vvs[5] + h; 
				

				// Index 5 is the y translation. An image taller than the screen has top or bottom
				// gaps closed over 200 ms. A shorter one is shifted only when it sticks out on one
				// side while the other edge is inside the screen.
				if ((int) h > ScreenInfo.screenHeight) {
					if (top > 0) {
						imageView.postTranslateDur(-top, 200);
					}
					LogUtil.log("test", "bottom:" + bottom);
					
					if (bottom < ScreenInfo.screenHeight) {
						imageView.postTranslateDur(ScreenInfo.screenHeight -bottom, 200);
					}
					
				} else {// 上下居中
					if(top <0&& bottom < ScreenInfo.screenHeight ){
						imageView.postTranslateDur(-top, 200);
					}
					LogUtil.log("test", "bottom:" + bottom);
					if (bottom > ScreenInfo.screenHeight  && top > 0) {
						imageView.postTranslateDur(ScreenInfo.screenHeight -bottom, 200);
					}
					
				}
				
				// Once the gestures end, an image below getScaleRate is zoomed back to it around
				// the screen centre.
				if(imageView.getScale() <imageView.getScaleRate() ){
					imageView.zoomTo(imageView.getScaleRate(), ScreenInfo.screenWidth / 2,ScreenInfo.screenHeight / 2, 200);
				}

			}
			isScale = false;
			break;

		default:
			break;
		}
		return super.onTouchEvent(ev);
	}
	private class DoubleTapListener extends GestureDetector.SimpleOnGestureListener{

		@Override
		public boolean onDoubleTap(MotionEvent e) {

			View v = getSelectedView();
			if (v instanceof MyImageView) {
				imageView = (MyImageView) v;

				// Toggles the zoom: above getScaleRate it returns to that rate, otherwise it goes
				// to 1.0.
				if(imageView.getScale()  > imageView.getScaleRate() ){
					imageView.zoomTo(imageView.getScaleRate(), ScreenInfo.screenWidth / 2,ScreenInfo.screenHeight / 2, 200);
				}else{
					imageView.zoomTo(1.0f, ScreenInfo.screenWidth / 2,ScreenInfo.screenHeight / 2, 200);
				}
			}
			return true;
			
		}
		
	}

}
