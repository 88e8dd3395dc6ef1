package com.ih.mallstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ih.mallstore.bean.BannerBean;

/**
 * Banner image: a tap hands the BannerBean held as its tag to the listener.
 */
public class ScaleImageView extends ImageView implements View.OnClickListener {

	/** Told which banner was tapped, and which banner page is showing. */
	public interface OnBannerClickListener {
		void onBannerClick(BannerBean banner);

		void onPageSelected(int position);
	}

	private OnBannerClickListener listener;

	public ScaleImageView(Context context) {
		super(context);
		setOnClickListener(this);
	}

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	public void setListener(OnBannerClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener != null && getTag() instanceof BannerBean) {
			listener.onBannerClick((BannerBean) getTag());
		}
	}
}
