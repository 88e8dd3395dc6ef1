/*
 * A frame that shows a full-size image with a spinning progress bar over it until an image is set,
 * then removes the bar and clears the placeholder background.
 */
package com.ih.mallstore.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ih.mallstore.util.ScreenInfo;

public class MallImageProgressView extends RelativeLayout {
	private ImageView img;
	private ProgressBar progress;
	private String id = "";
	private Context context;
	/**
	 * Makes removeProgress act once; later calls find the bar already gone.
	 */
	private boolean isloaded=false;
	public ImageView getImageView(){
		return img;
	}
	public MallImageProgressView(Context context) {
		super(context);
		this.context=context;
		setView();
	}

	public MallImageProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		setView();
	}

	public MallImageProgressView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		setView();
	}

	private void setView(){
		img=new ImageView(context);
		LayoutParams imgParam=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		// The image is added first, so the progress bar added after it draws on top.
		addView(img, imgParam);
		setProgressCenter();
	}
	
	public void setProgressLeft(){
		LayoutParams imgParam=(LayoutParams) progress.getLayoutParams();
		// Passing 0 clears the centring rule, and the bar then sits vertically centred a quarter
		// of the screen width from the left. It needs progress, which every constructor creates.
		imgParam.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
		imgParam.addRule(RelativeLayout.CENTER_VERTICAL);
		imgParam.leftMargin=ScreenInfo.screenWidth/4;
		progress.setLayoutParams(imgParam);
	}
	public void setProgressCenter(){
		progress=new ProgressBar(context);
		// Size is in raw pixels, not dp.
		LayoutParams progressParam=new LayoutParams(70,70);
		progressParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(progress,progressParam);
	}

	public void setDefaultBackground(Drawable drawable){
		this.img.setBackgroundDrawable(drawable);
	}
	public void setDefaultBackground(int resId){
		this.img.setBackgroundResource(resId);
	}
	
	public void setImageBitmap(Bitmap bm){

		img.setImageBitmap(bm);
		removeProgress();
		img.setBackgroundColor(Color.TRANSPARENT);
	}
	public void removeProgress(){
		if(!isloaded){
			removeView(progress);
			isloaded=true;
		}
	}
	
	public void setImageDrawable(Drawable drawable){
		img.setImageDrawable(drawable);
		removeProgress();
		img.setBackgroundColor(Color.TRANSPARENT);
	}
	
	/**
	 * This overload is chosen for a ColorDrawable-typed argument, and it keeps both the progress
	 * bar and the background.
	 */
	public void setImageDrawable(ColorDrawable drawable){
		img.setImageDrawable(drawable);
	}

	public void setScaleType(ImageView.ScaleType type){
		img.setScaleType(type);
	}
	public Drawable getDrawable(){
		if(img!=null){
			return img.getDrawable();
		}else{
			return null;
		}
	}
}
