/*
 * Supplies square picture cells to a Gallery, one per relative image path in the list. Each call
 * builds a fresh ImageView, so recycled views are never used. The picture loads from the
 * CMALL_PIC_PATH preference joined with a slash to the path.
 */
package com.ih.mallstore.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.util.DensityUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MallstoreGoodDetailGalleryAdapter extends BaseAdapter {

    private Context mContext;
    private Gallery gallery;
    private ImageLoader imageDownloader = ImageLoader.getInstance();
    /**
     * Caches in memory and on disc with RGB_565 bitmaps. No placeholders are set, so the gray
     * background shows until loading ends.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().bitmapConfig(
            Bitmap.Config.RGB_565).build();

    private List<String> datalist;

    public MallstoreGoodDetailGalleryAdapter(Context mContext, List<String> datalist, Gallery gallery) {
	this.mContext = mContext;
	this.gallery = gallery;
	this.datalist = datalist;
    }

    @Override
    public int getCount() {
	return this.datalist.size();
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
	ImageView imageView = new ImageView(this.mContext);
	// 200 dp in both directions, converted to pixels for this screen.
	imageView.setLayoutParams(new Gallery.LayoutParams(DensityUtil.dpToPx(mContext, 200), DensityUtil.dpToPx(mContext,
	        200)));
	// The one-pixel padding lets the light gray background show as a thin border around the
	// picture.
	imageView.setPadding(1, 1, 1, 1);
	imageView.setBackgroundColor(Color.LTGRAY);
	String path = datalist.get(position);
	// The tag keeps the relative path on the view.
	imageView.setTag(path);
	// The preference is reread on every bind, so a changed base path takes effect on the next cell
	// built.
	imageDownloader.displayImage(PrefsUtil.getString(this.mContext, "CMALL_PIC_PATH") + "/" + path, imageView, options);

	return imageView;
    }

}
