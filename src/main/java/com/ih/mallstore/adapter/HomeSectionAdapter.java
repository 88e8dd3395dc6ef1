/*
 * Binds a mall home page held in one HomeBean to a RecyclerView, with one row per entry of the
 * bean's section list plus a trailing loading footer. Each section's type picks the row: 0 a
 * banner pager over the topics, 1 to 3 horizontal lists of brands, stores or activities, 4 a
 * title, 5 a pair of goods. Row sizes are derived from the screen width read at construction.
 * Goods images carry their bean as a view tag, which the shared SectionGoodClickListener reads on
 * click. setLoading affects the footer only after that row has been created.
 */
package com.ih.mallstore.adapter;

import com.ih.mallstore.R;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.impl.util.LogUtil;
import com.ih.mallstore.bean.HomeBean;
import com.ih.mallstore.bean.HomeSectionBean;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.ih.mallstore.view.ExtendedViewPager;
import com.ih.mallstore.view.ScrollPoints;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 商城首页区块适配器
 */
public class HomeSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    DisplayImageOptions imageOptions;
    LayoutInflater inflater;

    /**
     * Source of every row: sections set order and type, while topics, brands, stores, activities,
     * titles and goods groups supply the content.
     */
    HomeBean sectionData;

    /**
     * Width of one goods cell and the text height below it; both are set once in the constructor.
     */
    int cellWidth = 0;
    int cellHeight = 0;

    public HomeSectionAdapter(Activity activity, HomeBean sectionData) {
        this.activity = activity;
        imageOptions = DensityUtil.getImageOptions(activity);
        inflater = LayoutInflater.from(activity);

        this.sectionData = sectionData;

        // For example, a 1080-pixel screen where 30 dp is 90 pixels gives (1080 - 90) / 2 = 495.
        cellWidth = (ScreenInfo.getScreenWidth(activity) - DensityUtil.dpToPx(activity, 30)) / 2;
        cellHeight = DensityUtil.dpToPx(activity, 58);
    }

    @Override
    public int getItemCount() {
        // The extra item is the loading footer after the last section.
        return sectionData.getSections().size() + 1;
    }

    /**
     * Returning the position gives each section row its own type, so onCreateViewHolder can index
     * sections by viewType. Holders are then reused only at the same position, and -1 cannot
     * collide with a position.
     */
    @Override
    public int getItemViewType(int position) {
        // the last item is the loading footer
        if (position == getItemCount() - 1)
            return -1;
        else
            return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.log("totp", "create: " + viewType);
        RecyclerView.ViewHolder holder = null;
        // The footer view is kept in loadingView so that setLoading can change its text later.
        if (viewType == -1) {
            loadingView = new TextView(activity);
            loadingView.setGravity(Gravity.CENTER_HORIZONTAL);
            loadingView.setPadding(0, 20, 0, 0);
            loadingView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtil
                    .dpToPx(activity, 90)));
            holder = new SectionFooterHolder(loadingView);

        } else {
            // viewType equals the position, so it indexes the sections list directly.
            HomeSectionBean section = (HomeSectionBean) sectionData.getSections().get(viewType);
            if (section.getType() == 0) {
                View itemView = inflater.inflate(R.layout.home_banner_section, null);
                // Keeps a 640:420 ratio to the screen width; for example, 1080 / 640 * 420 =
                // 708.75, which is truncated to 708.
                int height = (int) (ScreenInfo.getScreenWidth(activity) / 640.0f * 420.0f);
                itemView.setLayoutParams(new AbsListView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height));
                ExtendedViewPager pager = (ExtendedViewPager) itemView.findViewById(R.id.banner_pager);
                ScrollPoints indicator = (ScrollPoints) itemView.findViewById(R.id.banner_points);
                // One indicator point per topic, matching the list the banner pager shows,
                // starting at point 0.
                indicator.initPoints(activity, sectionData.getTopics().size(), 0);
                holder = new SectionBannerHolder(itemView, pager, indicator);

            } else if (section.getType() == 1) {
                View itemView = inflater.inflate(R.layout.home_list_section, null);
                // List rows add 51 dp for the header to a body of width / 3 here, width / 2 for
                // type 2 and two fifths for type 3.
                int height = (int) (ScreenInfo.getScreenWidth(activity) / 3f);
                itemView.setLayoutParams(new AbsListView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height
                        + DensityUtil.dpToPx(activity, 51)));
                holder = new ListRowHolder(itemView);

            } else if (section.getType() == 2) {
                View itemView = inflater.inflate(R.layout.home_list_section, null);
                int height = (int) (ScreenInfo.getScreenWidth(activity) / 2f);
                itemView.setLayoutParams(new AbsListView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height
                        + DensityUtil.dpToPx(activity, 51)));
                holder = new ListRowHolder(itemView);

            } else if (section.getType() == 3) {
                View itemView = inflater.inflate(R.layout.home_list_section, null);
                // Integer division runs first: 1080 / 5 = 216, and times 2 gives 432.
                int height = ScreenInfo.getScreenWidth(activity) / 5 * 2;
                itemView.setLayoutParams(new AbsListView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height
                        + DensityUtil.dpToPx(activity, 51)));
                holder = new ListRowHolder(itemView);

            } else if (section.getType() == 4) {
                View itemView = inflater.inflate(R.layout.home_title_section, null);
                itemView.setLayoutParams(new AbsListView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtil
                        .dpToPx(activity, 61)));
                holder = new SectionTitleHolder(itemView);

            } else if (section.getType() == 5) {
                View itemView = inflater.inflate(R.layout.good_pair_item, null);
                // A cellWidth square image plus cellHeight for text; for example, 495 + 174 if 58
                // dp is 174 pixels.
                itemView.setLayoutParams(new AbsListView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, cellWidth
                        + cellHeight));
                holder = new SectionGoodPairHolder(itemView);

            }

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer binds no data; its text changes only through setLoading.
        if (holder instanceof SectionFooterHolder)
            return;
        HomeSectionBean section = (HomeSectionBean) sectionData.getSections().get(position);
        if (section.getType() == 0) {
            final SectionBannerHolder _holder = (SectionBannerHolder) holder;
            // A new pager adapter over the topics is built on every bind, and the indicator is
            // reset to the first point to match.
            BannerPagerAdapter2 pagerAdapter = new BannerPagerAdapter2(activity, sectionData.getTopics());
            _holder.pager.setAdapter(pagerAdapter);
            _holder.indicator.changeSelectedPoint(0);

            // The listener moves the indicator as pages change. Auto scroll then starts with 5000
            // passed to ExtendedViewPager.
            _holder.pager.setOnPageChangeListener(new BannerPageListener(this, _holder));
            _holder.pager.startAutoScroll(5000);

        } else if (section.getType() == 1) {
            ListRowHolder _holder = (ListRowHolder) holder;
            CategoryAdapter adapter = new CategoryAdapter(activity, sectionData.getBrands());
            _holder.list.setAdapter(adapter);
            // An empty section title falls back to built-in labels; getTitle must not return null
            // for this length check.
            if (section.getTitle().length() > 0) {
                _holder.titleView.setText(section.getTitle());
                _holder.subtitleView.setText(section.getSubtitle());
            } else {
                _holder.titleView.setText("推荐品牌");
                _holder.subtitleView.setText("BRAND");
            }

        } else if (section.getType() == 2) {
            ListRowHolder _holder = (ListRowHolder) holder;
            StoreAdapter adapter = new StoreAdapter(activity, sectionData.getStores());
            _holder.list.setAdapter(adapter);
            if (section.getTitle().length() > 0) {
                _holder.titleView.setText(section.getTitle());
                _holder.subtitleView.setText(section.getSubtitle());
            } else {
                _holder.titleView.setText("推荐店铺");
                _holder.subtitleView.setText("STORE");
            }
            // Only the store list hides its section header.
            _holder.headerView.setVisibility(View.GONE);

        } else if (section.getType() == 3) {
            ListRowHolder _holder = (ListRowHolder) holder;
            BrandAdapter adapter = new BrandAdapter(activity, sectionData.getActivities());
            _holder.list.setAdapter(adapter);
            if (section.getTitle().length() > 0) {
                _holder.titleView.setText(section.getTitle());
                _holder.subtitleView.setText(section.getSubtitle());
            } else {
                _holder.titleView.setText("主题");
                _holder.subtitleView.setText("THEME");
            }

        } else if (section.getType() == 4) {
            SectionTitleHolder _holder = (SectionTitleHolder) holder;
            // For title sections, the section's index selects a string from the bean's titles
            // list.
            _holder.titleView.setText((CharSequence) sectionData.getTitles().get(section.getIndex()));

        } else if (section.getType() == 5) {
            final SectionGoodPairHolder _holder = (SectionGoodPairHolder) holder;
            // For goods sections, the index selects one group; the first good fills the left cell
            // and a second good, when present, fills the right.
            ArrayList<TopicItemBean> pairList = (ArrayList<TopicItemBean>) sectionData.getGoodsGroups().get(section.getIndex());

            TopicItemBean good1 = pairList.get(0);
            // The image URL is the base that AppUtils.getPicBaseUrl returns for this path,
            // followed by the path itself.
            imageLoader.displayImage(AppUtils.getPicBaseUrl(activity, good1.getImage()) + good1.getImage(), _holder.leftImage, imageOptions);
            _holder.leftTitle.setText(good1.getName());
            // Shows the value of getImageUrl after the currency sign; showStrikePrice gets that
            // value with the original price for the tag view.
            _holder.leftPrice.setText("￥" + good1.getImageUrl());
            AppUtils.showStrikePrice(good1.getImageUrl(), good1.getOriginalPrice(), _holder.leftTag);
            // The tag lets the shared goodClickListener find the good that was tapped.
            _holder.leftImage.setTag(good1);
            _holder.leftImage.setOnClickListener(goodClickListener);

            // With a one-good group, the right cell keeps whatever the inflated layout shows.
            if (1 < pairList.size()) {
                TopicItemBean good2 = pairList.get(1);
                imageLoader.displayImage(AppUtils.getPicBaseUrl(activity, good2.getImage()) + good2.getImage(), _holder.rightImage,
                        imageOptions);
                _holder.rightTitle.setText(good2.getName());
                _holder.rightImage.setTag(good2);
                _holder.rightPrice.setText("￥" + good2.getImageUrl());
                AppUtils.showStrikePrice(good2.getImageUrl(), good2.getOriginalPrice(), _holder.rightTag);
                _holder.rightImage.setOnClickListener(goodClickListener);
            }

        }

    }

    /**
     * Holder for list sections: a header with title and subtitle above a horizontal RecyclerView
     * whose adapter is set on bind.
     */
    public class ListRowHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView subtitleView;
        RecyclerView list;
        View headerView;

        public ListRowHolder(View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.section_header);
            titleView = (TextView) itemView.findViewById(R.id.section_title);
            subtitleView = (TextView) itemView.findViewById(R.id.section_subtitle);
            list = (RecyclerView) itemView.findViewById(R.id.horizontal_list);
            list.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            list.setLayoutManager(layoutManager);
        }

    }

    /**
     * Takes the pager and indicator already found in onCreateViewHolder, so the constructor does
     * no view lookups.
     */
    public class SectionBannerHolder extends RecyclerView.ViewHolder {

        ExtendedViewPager pager;
        ScrollPoints indicator;

        public SectionBannerHolder(View itemView, ExtendedViewPager pager, ScrollPoints indicator) {
            super(itemView);

            this.indicator = indicator;
            this.pager = pager;
        }

    }

    /**
     * Wraps the loadingView TextView and needs no fields, because its text is driven by
     * setLoading.
     */
    public class SectionFooterHolder extends RecyclerView.ViewHolder {

        public SectionFooterHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Holder for a two-goods row; both images are sized here as cellWidth squares.
     */
    public class SectionGoodPairHolder extends RecyclerView.ViewHolder {

        ImageView leftImage;
        ImageView rightImage;
        TextView leftTitle;
        TextView rightTitle;
        TextView leftPrice;
        TextView leftTag;
        TextView rightPrice;
        TextView rightTag;

        public SectionGoodPairHolder(View itemView) {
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
     * Holder for title sections; only titleView is filled on bind.
     */
    public class SectionTitleHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView subtitleView;

        public SectionTitleHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.section_title);
            subtitleView = (TextView) itemView.findViewById(R.id.section_subtitle);
        }

    }

    /**
     * Field initializers run before the constructor body, so imageLoader and goodClickListener
     * exist before any holder is bound.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Null until the footer row has been created.
     */
    TextView loadingView;

    /**
     * Sets the footer to a loading or finished message. Calls made before the footer exists do
     * nothing and are not replayed later.
     */
    public void setLoading(boolean isLoading) {
        if (loadingView != null) {
            if (isLoading)
                loadingView.setText("正在加载中");
            else
                loadingView.setText("全部加载完成");
        }
    }

    /**
     * One listener instance serves every goods image in this adapter.
     */
    View.OnClickListener goodClickListener = new SectionGoodClickListener(this);
}
