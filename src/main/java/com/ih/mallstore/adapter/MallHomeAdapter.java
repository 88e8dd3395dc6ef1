/*
 * Binds one store's home page, held in a StoreBean, to a RecyclerView as a fixed sequence of rows:
 * a header with store details and filter buttons, one banner per topic, a recommended-goods title,
 * goods two per row, and a footer with a more button. Positions double as view types. Each branch
 * of onCreateViewHolder and onBindViewHolder is chosen by comparing the position with the topic
 * count and the item count. That count is computed once in the constructor, so later changes to
 * the bean's lists are not reflected. Clicks go to HeaderClickListener, GoodClickListener and
 * TopicClickListener2, which read this adapter's activity and bean.
 */
package com.ih.mallstore.adapter;

import com.ih.mallstore.R;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.impl.util.LogUtil;
import com.ih.mallstore.bean.StoreBean;
import com.ih.mallstore.bean.TopicData;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 店铺首页适配器
 */
public class MallHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    DisplayImageOptions imageOptions;
    LayoutInflater inflater;

    /**
     * The header reads store details from this bean; the other rows index into getTopics and
     * getGoods.
     */
    StoreBean homeData;

    int cellWidth = 0;
    int cellHeight = 0;
    /**
     * Used for the banner image's side inset and the title row's padding.
     */
    int margin = 0;
    /**
     * Fixed row count. For example, 2 topics and 5 goods give 3 + 2 + 2 + 1 = 8: header 0, topics
     * 1 and 2, title 3, pairs 4 to 6, footer 7.
     */
    int itemCount = 0;

    public MallHomeAdapter(Activity activity, StoreBean homeData) {
        this.activity = activity;
        imageOptions = DensityUtil.getImageOptions(activity);
        inflater = LayoutInflater.from(activity);

        this.homeData = homeData;

        // Two goods cells share the screen width less 30 dp; cellHeight is the text area below
        // each square image.
        cellWidth = (ScreenInfo.getScreenWidth(activity) - DensityUtil.dpToPx(activity, 30)) / 2;
        cellHeight = DensityUtil.dpToPx(activity, 58);
        margin = DensityUtil.dpToPx(activity, 10);

        // header, topics, title row, goods two per row, footer
        itemCount = 3 + homeData.getTopics().size() + homeData.getGoods().size() / 2 + (homeData.getGoods().size() % 2);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Every position is its own view type, so onCreateViewHolder receives the position and picks
     * the row kind from it alone.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.log("totp", "create: " + viewType);
        RecyclerView.ViewHolder holder;
        // Branches test header, topic range, title and footer in turn; every remaining position is
        // a goods pair.
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.store_home_header, null);
            int height = DensityUtil.dpToPx(activity, 145) + 3;
            itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            holder = new HomeHeaderHolder(itemView);

        } else if (viewType > 0 && viewType < homeData.getTopics().size() + 1) {
            View itemView = inflater.inflate(R.layout.store_topic_item, null);
            holder = new BannerHolder(itemView);

        } else if (viewType == homeData.getTopics().size() + 1) {
            TextView itemView = new TextView(activity);
            itemView.setTextColor(Color.BLACK);
            itemView.setTextSize(16);
            // margin / 2 * 3 divides first, so a margin of 30 gives 45 on the left; top and bottom
            // padding get twice the margin.
            itemView.setPadding(margin / 2 * 3, margin * 2, 0, margin * 2);
            itemView.setText("推荐商品");
            holder = new RecommendTitleHolder(itemView);

        } else if (viewType == getItemCount() - 1) {
            View itemView = inflater.inflate(R.layout.store_home_footer, null);
            int height = DensityUtil.dpToPx(activity, 74);
            itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            holder = new MoreHolder(itemView);

        } else {
            View itemView = inflater.inflate(R.layout.good_pair_item, null);
            itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellWidth + cellHeight));
            holder = new GoodPairHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding mirrors the ranges in onCreateViewHolder; the title row and footer need no data,
        // so no branch handles them.
        if (position == 0) {
            HomeHeaderHolder _holder = (HomeHeaderHolder) holder;
            _holder.promoButton.setText(homeData.getPromoCount());
            _holder.countView.setText(homeData.getGoodsCount());
            _holder.newButton.setText(homeData.getNewCount());
            _holder.titleView.setText(homeData.getName());
            _holder.subtitleView.setText(homeData.getDescription());
            imageLoader.displayImage(AppUtils.getPicBaseUrl(activity, homeData.getLogo()) + homeData.getLogo(), _holder.coverImage, imageOptions);
        } else if (position > 0 && position < homeData.getTopics().size() + 1) {
            BannerHolder _holder = (BannerHolder) holder;
            // Topic rows start at position 1, so position - 1 indexes the topic list.
            final TopicData topicData = (TopicData) homeData.getTopics().get(position - 1);
            String imageUrl = topicData.getImage();
            imageLoader.displayImage(AppUtils.getPicBaseUrl(activity, imageUrl) + imageUrl, _holder.bannerImage, imageOptions);
            // Each bind creates a listener tied to this topic, so a click opens that topic's
            // screen.
            _holder.bannerImage.setOnClickListener(new TopicClickListener2(this, topicData));
        } else if (position > homeData.getTopics().size() + 1 && position < getItemCount() - 1) {
            GoodPairHolder _holder = (GoodPairHolder) holder;
            ArrayList<TopicItemBean> list = homeData.getGoods();
            // Pair rows start at topics + 2; with 2 topics, position 4 gives index 0 and position
            // 6 gives index 4.
            int index = (position - homeData.getTopics().size() - 2) * 2;
            TopicItemBean item = list.get(index);
            imageLoader.displayImage(AppUtils.getPicBaseUrl(activity, item.getImage()) + item.getImage(), _holder.leftImage, imageOptions);
            _holder.leftTitle.setText(item.getName());
            _holder.leftPrice.setText("￥" + item.getImageUrl());
            AppUtils.showStrikePrice(item.getImageUrl(), item.getOriginalPrice(), _holder.leftTag);
            _holder.leftImage.setTag(item);
            _holder.leftImage.setOnClickListener(goodClickListener);
            // With an odd goods count, the last pair fills only the left cell; with 5 goods, index
            // 4 has no partner.
            if (index + 1 < list.size()) {
                TopicItemBean item2 = list.get(index + 1);
                imageLoader.displayImage(AppUtils.getPicBaseUrl(activity, item2.getImage()) + item2.getImage(), _holder.rightImage,
                        imageOptions);
                _holder.rightTitle.setText(item2.getName());
                _holder.rightImage.setTag(item2);
                _holder.rightPrice.setText("￥" + item2.getImageUrl());
                AppUtils.showStrikePrice(item2.getImageUrl(), item2.getOriginalPrice(), _holder.rightTag);
                _holder.rightImage.setOnClickListener(goodClickListener);
            }
        }

    }

    /**
     * Header holder; its three filter buttons share headerClickListener, which tells them apart by
     * view id.
     */
    public class HomeHeaderHolder extends RecyclerView.ViewHolder {

        TextView promoButton;
        TextView countView;
        TextView newButton;
        TextView titleView;
        TextView subtitleView;
        ImageView coverImage;

        public HomeHeaderHolder(View itemView) {
            super(itemView);

            coverImage = (ImageView) itemView.findViewById(R.id.store_cover);
            titleView = (TextView) itemView.findViewById(R.id.store_title);
            subtitleView = (TextView) itemView.findViewById(R.id.store_subtitle);
            countView = (TextView) itemView.findViewById(R.id.store_goods_count);
            newButton = (TextView) itemView.findViewById(R.id.store_new_count);
            promoButton = (TextView) itemView.findViewById(R.id.store_promo_count);

            itemView.findViewById(R.id.all_goods_button).setOnClickListener(headerClickListener);
            itemView.findViewById(R.id.new_goods_button).setOnClickListener(headerClickListener);
            itemView.findViewById(R.id.promo_goods_button).setOnClickListener(headerClickListener);
        }

    }

    public class BrandListHolder extends RecyclerView.ViewHolder {
        RecyclerView list;

        public BrandListHolder(View itemView) {
            super(itemView);

            list = (RecyclerView) itemView.findViewById(R.id.horizontal_list);
            list.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            list.setLayoutManager(layoutManager);
        }

    }

    /**
     * Two-goods row; both images are fixed as cellWidth squares, so a row height of cellWidth +
     * cellHeight leaves cellHeight for text.
     */
    public class GoodPairHolder extends RecyclerView.ViewHolder {

        ImageView leftImage;
        ImageView rightImage;
        TextView leftTitle;
        TextView rightTitle;
        TextView leftPrice;
        TextView leftTag;
        TextView rightPrice;
        TextView rightTag;

        public GoodPairHolder(View itemView) {
            super(itemView);

            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(cellWidth, cellWidth);
            leftImage = (ImageView) itemView.findViewById(R.id.left_image);
            leftImage.setLayoutParams(params1);

            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(cellWidth, cellWidth);
            rightImage = (ImageView) itemView.findViewById(R.id.right_image);
            rightImage.setLayoutParams(params2);

            leftTitle = (TextView) itemView.findViewById(R.id.left_title);
            rightTitle = (TextView) itemView.findViewById(R.id.right_title);
            leftPrice = (TextView) itemView.findViewById(R.id.left_price);
            leftTag = (TextView) itemView.findViewById(R.id.left_tag);
            rightPrice = (TextView) itemView.findViewById(R.id.right_price);
            rightTag = (TextView) itemView.findViewById(R.id.right_tag);
        }

    }

    /**
     * Footer holder; its more button shares headerClickListener, which handles it like the
     * all-goods button.
     */
    public class MoreHolder extends RecyclerView.ViewHolder {

        View moreButton;

        public MoreHolder(View itemView) {
            super(itemView);
            moreButton = itemView.findViewById(R.id.more_goods_button);
            moreButton.setOnClickListener(headerClickListener);
        }

    }

    /**
     * The title row is a plain TextView built in onCreateViewHolder, so this holder keeps no
     * fields.
     */
    public class RecommendTitleHolder extends RecyclerView.ViewHolder {

        public RecommendTitleHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Topic banner holder; the image is sized once here, and its content and click listener are
     * set on bind.
     */
    public class BannerHolder extends RecyclerView.ViewHolder {
        ImageView bannerImage;

        public BannerHolder(View itemView) {
            super(itemView);

            bannerImage = (ImageView) itemView.findViewById(R.id.topic_image);
            // keeps the 640x420 aspect ratio of the topic images
            int height = (int) ((ScreenInfo.getScreenWidth(activity) - margin * 2) / 640.0f * 420.0f);
            // For example, a 1080-pixel screen with a 30-pixel margin gives (1080 - 60) / 640 *
            // 420 = 669.375, which is truncated to 669.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    height);
            bannerImage.setLayoutParams(params);

        }

    }

    /**
     * Field initializers run before the constructor body, so the header and footer holders find
     * headerClickListener already set when their constructors attach it.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();

    View.OnClickListener headerClickListener = new HeaderClickListener(this);

    View.OnClickListener goodClickListener = new GoodClickListener(this);
}
