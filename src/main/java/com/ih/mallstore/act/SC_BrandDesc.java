/*
 * Shows a brand description page: the header title and description text come from the "title" and
 * "desc" intent extras. When an "img" extra is present, its picture is loaded from the URL made of
 * AppUtils.getPicBaseUrl plus the name, and the loaded result is handled by
 * BrandDescImageLoadListener, which gets this activity and the image's container layout.
 */
package com.ih.mallstore.act;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.mallstore.R;
import com.ih.mallstore.util.AppUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Brand description: the "img" picture at screen width over the "desc" text, titled with the
 * "title" extra.
 */
public class SC_BrandDesc extends SMallAppFrameAct {
	ImageView img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sc_brand_desc);
		_setHeaderTitle(getIntent().getStringExtra("title"));
		// The image loader is set up here, before ImageLoader.getInstance() is used below.
		AppUtils.initImageLoader(this);
		img = (ImageView) findViewById(R.id.brand_img);
		((TextView) findViewById(R.id.brand_desc)).setText(getIntent().getStringExtra("desc"));
		String pic = getIntent().getStringExtra("img");
		// With no "img" extra no load is started and the image view keeps what the layout gives
		// it.
		if (pic != null) {
			ImageLoader.getInstance().loadImage(AppUtils.getPicBaseUrl(this, pic) + pic,
					new BrandDescImageLoadListener(this, findViewById(R.id.brand_img_layout)));
		}
	}
}
