/*
 * Shows a topic page in a RecyclerView built from two kinds of TopicBean rows: Title rows with a
 * heading picture and subtitle, and Img rows with up to two goods side by side. Every position is
 * its own view type, so onCreateViewHolder can look up the bean by that type and size the holder
 * for that exact position. Image taps go through LeftTopicClickListener and
 * RightTopicClickListener to the TopicClickListener given to the constructor.
 */
package com.ih.mallstore.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.impl.util.LogUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.TopicBean;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	Activity activity;
	ArrayList<TopicBean> topics;
	TopicClickListener listener;
	private LayoutInflater inflater;
	private ImageLoader imageDownloader;
	private int itemWidth = 0;
	private int itemHeight = 0;
	private int titleHeight;

	public TopicAdapter(Activity act, ArrayList<TopicBean> topics, TopicClickListener listener) {
		this.activity = act;
		this.topics = topics;
		this.listener = listener;

		imageDownloader = ImageLoader.getInstance();
		inflater = LayoutInflater.from(activity);
		// Each goods image is half the screen width less 2 px, and its height keeps a 387:490
		// width-to-height ratio. On a 1080 px screen the width is 538 and the height is (538 /
		// 387) × 490 = 681.19, truncated to 681.
		itemWidth = ScreenInfo.getScreenWidth(act) / 2 - 2;
		// Height of the title rows after the first: 45 dp converted to pixels.
		titleHeight = DensityUtil.dpToPx(act, 45);

		itemHeight = (int) ((itemWidth / 387.0f) * 490);
	}

	public class TitleItemHolder extends RecyclerView.ViewHolder {
		ImageView titleImage;
		TextView titleText;

		public TitleItemHolder(View view, int position) {
			super(view);
			LogUtil.log("totp", "hold create: " + position);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenInfo.getScreenWidth(activity), LinearLayout.LayoutParams.WRAP_CONTENT);
			titleImage = (ImageView) view.findViewById(R.id.topic_title_image);
			titleText = (TextView) view.findViewById(R.id.topic_title_text);
			// The first title row gets a full-width image that is 420/640 of the screen width
			// tall, for example 1080 → 708.75 → 708 px. Later title rows leave the image alone and
			// give the text a fixed titleHeight instead.
			if (position == 0) {
				params.height = (int) ((ScreenInfo.getScreenWidth(activity) / 640.0f) * 420);
				titleImage.setLayoutParams(params);
			} else {
				params.height = titleHeight;
				titleText.setLayoutParams(params);
			}
		}
	}

	public class ImageItemHolder extends RecyclerView.ViewHolder {
		ImageView leftImage;
		TextView leftTitle;
		TextView leftPrice;
		TextView leftBadge;
		ImageView rightImage;
		TextView rightTitle;
		TextView rightPrice;
		TextView rightBadge;

		public ImageItemHolder(View view, int position) {
			super(view);
			// Both images share one itemWidth-by-itemHeight LayoutParams object, so the two halves
			// always match in size.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
			LogUtil.log("totp", "hold create: " + position);
			leftImage = (ImageView) view.findViewById(R.id.topic_left_image);
			leftImage.setLayoutParams(params);
			leftTitle = (TextView) view.findViewById(R.id.topic_left_title);
			leftPrice = (TextView) view.findViewById(R.id.topic_left_price);
			leftBadge = (TextView) view.findViewById(R.id.topic_left_badge);
			rightImage = (ImageView) view.findViewById(R.id.topic_right_image);
			rightImage.setLayoutParams(params);
			rightTitle = (TextView) view.findViewById(R.id.topic_right_title);
			rightPrice = (TextView) view.findViewById(R.id.topic_right_price);
			rightBadge = (TextView) view.findViewById(R.id.topic_right_badge);
		}
	}

	@Override
	public int getItemCount() {
		return topics.size();
	}

	/**
	 * Returning the position makes every row a separate view type, so RecyclerView passes the
	 * position to onCreateViewHolder as viewType and reuses a holder only for that same position.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		TopicBean bean = topics.get(position);
		if (bean.getType() == TopicBean.ITEMTYPE.Img) {
			ImageItemHolder imageItemHolder = (ImageItemHolder) holder;
			// Item 0 fills the left half and item 1 fills the right. With fewer items the missing
			// half is not bound, so it keeps whatever the layout shows.
			if (bean.getItems().size() > 0) {
				TopicItemBean itemBean = (TopicItemBean) bean.getItems().get(0);
				imageDownloader.displayImage(AppUtils.getPicBaseUrl(activity, itemBean.getCode()) + itemBean.getCode(),
						imageItemHolder.leftImage);
				imageItemHolder.leftTitle.setText(itemBean.getDescription());
				// The price text is "￥" followed by getImageUrl(), and showStrikePrice receives
				// getImageUrl(), getLinkUrl() and the badge view.
				imageItemHolder.leftPrice.setText("￥" + itemBean.getImageUrl());
				AppUtils.showStrikePrice(itemBean.getImageUrl(), itemBean.getLinkUrl(), imageItemHolder.leftBadge);
				imageItemHolder.leftImage.setOnClickListener(new LeftTopicClickListener(this, itemBean));
			}
			if (bean.getItems().size() > 1) {
				TopicItemBean itemBean = (TopicItemBean) bean.getItems().get(1);
				imageDownloader.displayImage(AppUtils.getPicBaseUrl(activity, itemBean.getCode()) + itemBean.getCode(),
						imageItemHolder.rightImage);
				imageItemHolder.rightTitle.setText(itemBean.getDescription());
				imageItemHolder.rightPrice.setText("￥" + itemBean.getImageUrl());
				AppUtils.showStrikePrice(itemBean.getImageUrl(), itemBean.getLinkUrl(), imageItemHolder.rightBadge);
				imageItemHolder.rightImage.setOnClickListener(new RightTopicClickListener(this, itemBean));
			}
		} else if (bean.getType() == TopicBean.ITEMTYPE.Title) {
			TitleItemHolder titleItemHolder = (TitleItemHolder) holder;
			// Only row 0 loads the bean's description path into titleImage. Every title row loads
			// the imageUrl path as the titleText background through TitleImageLoadListener.
			if (position == 0)
				imageDownloader.displayImage(AppUtils.getPicBaseUrl(activity, bean.getDescription()) + bean.getDescription(),
						titleItemHolder.titleImage);
			imageDownloader.loadImage(AppUtils.getPicBaseUrl(activity, bean.getImageUrl()) + bean.getImageUrl(),
					new TitleImageLoadListener(this, titleItemHolder));
			titleItemHolder.titleText.setText(bean.getSubtitle());
		}

	}

	/**
	 * Receives the getCover() string of the tapped goods item.
	 */
	public interface TopicClickListener {
		public void onItemClick(String url);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
		RecyclerView.ViewHolder holder = null;
		View view = null;

		// The position parameter is really the view type from getItemViewType, which equals the
		// row's position, so indexing topics with it picks the right bean.
		TopicBean bean = topics.get(position);

		if (bean.getType() == TopicBean.ITEMTYPE.Title) {
			view = inflater.inflate(R.layout.topic_title_item, null);
			holder = new TitleItemHolder(view, position);
		} else if (bean.getType() == TopicBean.ITEMTYPE.Img) {
			view = inflater.inflate(R.layout.topic_image_item, null);
			holder = new ImageItemHolder(view, position);
		}

		return holder;
	}

}
