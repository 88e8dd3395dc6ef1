/*
 * Gallery that draws its children with a cover-flow style 3D effect: with static transformations
 * enabled, the framework asks getChildStaticTransformation for each child, which derives a depth
 * and a vertical shift from the child's horizontal distance to the gallery centre and applies them
 * through one shared Camera. The centre is cached in mGalleryFlowCenterX and recomputed on
 * measure, layout and size change, so the transformations use the latest width and padding.
 */
package com.ih.coffee.adapter;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

public class CoverFlowGallery extends Gallery { 
	private final String TAG = "GalleryFlow";  
	private final float MAX_ROTATION_ANGLE = 180.0f;//最大旋转角度  
	private final float MAX_TRANSLATE_DISTANCE = -100.0f;  
	private Camera mCamera = new Camera();  
	/** 
	 * Coverflow视图的中点x坐标 
	 */  
	private int mGalleryFlowCenterX;  
	/** 
	 * 计算Coverflow视图的中点x坐标 
	 * @return 返回Coverflow视图的中点x坐标 
	 */  
	private int getCenterXOfCoverflow() {  
		// Centre of the content area: for width 500 with padding 20 left and 40 right, (500 - 20 -
		// 40) / 2 + 20 = 240.
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();  
	}  
	/** 
	 * 计算View的中点x坐标 
	 * @param view 
	 * @return 返回view的中点x坐标 
	 */  
	private int getCenterXOfView(View view) {  
		return view.getLeft() + view.getWidth() / 2;  
	}  

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		mGalleryFlowCenterX = getCenterXOfCoverflow();
		Log.d(TAG, "onMeasure, mGalleryFlowCenterX = " + mGalleryFlowCenterX);
	}  
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		mGalleryFlowCenterX = getCenterXOfCoverflow();
		Log.d(TAG, "onLayout, mGalleryFlowCenterX = " + mGalleryFlowCenterX);
	}  

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mGalleryFlowCenterX = getCenterXOfCoverflow();
		Log.d(TAG, "onSizeChanged, mGalleryFlowCenterX = " + mGalleryFlowCenterX);
	}  
	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {  
		final float rotationAngle = calculateRotationAngle(child);
		final float translateDistance = calculateTranslateDistance(child);
		transformChildView(child, t, rotationAngle, translateDistance);  
		// Returning true tells the framework to apply the filled transformation to this child.
		return true;  
	}  
	/** 
	 * 计算Child View的旋转角度 
	 * @param childView 
	 * @return Child View的旋转角度 
	 */  
	private float calculateRotationAngle(View childView) {  
		// Although named an angle, the value computed below is passed to Camera.translate as the z
		// distance, not used as a rotation; with centre 200 and child centre 300 it is |1 - 1.5| *
		// 180 = 90, and a centred child gets 0. If the centre is still 0, the float division gives
		// infinity or NaN instead of throwing.
		final int childCenter = getCenterXOfView(childView);  
		// 与CoverFlow中心的相对偏离程度，正中间为0
		float rotationAngle = Math.abs(1.0f - (float) childCenter / mGalleryFlowCenterX) * MAX_ROTATION_ANGLE;  
		Log.i("totp", "num: " + childView.getId()+"rate: "+(float) childCenter / mGalleryFlowCenterX);
		return rotationAngle;  
	}  
	/** 
	 * 计算Child View的平移距离 
	 * @param childView 
	 * @return Child View的平移距离 
	 */  
	private float calculateTranslateDistance(View childView) {  
		final int childCenter = getCenterXOfView(childView);  
		float translateDistance = 0.0f;  

		// Only an exact pixel match with the centre gets the -100 shift; a child even one pixel
		// off gets 0.
		if (childCenter == mGalleryFlowCenterX) {  
			translateDistance = MAX_TRANSLATE_DISTANCE;  
		}  
		return translateDistance;  
	}  
	/** 
	 * 转换child view, 实现翻转效果 
	 * @param childView 
	 * @param t 
	 * @param rotationAngle 
	 * @param translationY 
	 */  
	private void transformChildView(View childView, Transformation t, float rotationAngle, float translationY) {  
		t.clear();  
		t.setTransformationType(Transformation.TYPE_MATRIX);  

		final Matrix matrix = t.getMatrix();  
		final int childWidth = childView.getWidth();  
		final int childHeight = childView.getHeight();  

		// Saving and restoring keeps the shared Camera unchanged from one child to the next.
		mCamera.save();  
		mCamera.translate(0, translationY, rotationAngle);  
		mCamera.getMatrix(matrix);  
		// The pre and post translations move the pivot from the child's top-left corner to its
		// centre, so the depth effect is applied around the middle of the child.
		matrix.preTranslate(-childWidth / 2, -childHeight / 2);  
		matrix.postTranslate(childWidth / 2, childHeight / 2);  
		mCamera.restore();  
	}  


	public CoverFlowGallery(Context context, AttributeSet attrs) {  
		super(context, attrs);  
		setStaticTransformationsEnabled(true);  
	}  
}
