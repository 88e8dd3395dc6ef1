/*
 * Adapter that supplies one screen-sized SceneImageView per SceneData and loads each page's image
 * from that item's summary URL through an ImageLoadCallback, which receives the adapter, the view
 * and the position. Clicks on views with id first_page or last_page ask the optional PageCallback
 * to jump to page 0 or to the last page.
 */
package com.ih.coffee.scene;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class FlipAdapter extends BaseAdapter implements View.OnClickListener  {
	/*-------------------------------------------------------------------------------*
	 * View Holder
	 *-------------------------------------------------------------------------------*/
	static class ViewHolder {
		TextView  title;
		Button first;
		Button second;
	}
	/*-------------------------------------------------------------------------------*
	 * Page select callback
	 *-------------------------------------------------------------------------------*/
	public interface PageCallback {
		public void selectPage(int page);
	}

	// Member variables
	private LayoutInflater   inflater;
	private SceneImageView.OnTapListener    listener;
	private PageCallback     callback;
	private ImageLoader imageDownloader;
	private Activity context;
	private int screenW;
	private int screenH;
	ArrayList<SceneData> scenelist;
	/**
	 * The screen size is read once here, so every page view gets the same dimensions.
	 */
	public FlipAdapter(Activity context, SceneImageView.OnTapListener listener,ArrayList<SceneData> scenelist) {
		this.context   = context;
		this.inflater = LayoutInflater.from(context);
		this.listener = listener;
		this.scenelist = scenelist;
		imageDownloader = ImageLoader.getInstance();
		
		screenW = ScreenUtils.getScreenWidth(context);
		screenH = ScreenUtils.getScreenHeight(context);
 
	}
	public void setCallback(PageCallback callback) {
		this.callback = callback;
	}
	@Override
	public int getCount() {
		return scenelist.size();
	}

	/**
	 * Both the item and the id are the position itself.
	 */
	@Override
	public Object getItem(int location) {
		return location;
	}

	@Override
	public long getItemId(int location) {
		return location;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}
	/**
	 * Each call builds a new SceneImageView that passes taps to listener and starts an
	 * asynchronous load; the view is returned before the image arrives.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		//获取此页面
		SceneImageView img = new SceneImageView(context, listener);
		img.setScaleType(ImageView.ScaleType.CENTER);
		img.setLayoutParams(new RelativeLayout.LayoutParams(screenW, screenH));
    	img.setBackgroundColor(Color.WHITE);
    			
	
        String url = scenelist.get(position).getSummary();
        
        imageDownloader.loadImage(url, new ImageLoadCallback(this,img,position));
        
		return img;
  
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.first_page:
			// Without a registered callback these clicks do nothing; last_page uses getCount() −
			// 1, which is −1 for an empty list.
			if (callback != null)
				callback.selectPage(0);
			break;
		case R.id.last_page:
			if (callback != null)
				callback.selectPage(getCount() - 1);
			break;
		}
	}
}
