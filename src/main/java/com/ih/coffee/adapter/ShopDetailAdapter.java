/*
 * Lays out a merchant detail screen in a RecyclerView. Position 0 is an image gallery and position
 * 1 is the shop text with the chef image. Recommended dishes follow from position 2, and the last
 * position is a footer with address, phone and delivery text. getItemViewType returns the
 * position, so onCreateViewHolder receives the position as i and picks the layout in the same
 * branch order as onBindViewHolder. The holders attach this package's listener classes, which read
 * back through the package-private fields activity, detail, imageLoader and listener; taps on the
 * chef image and on dishes leave through OnTapListener.
 */
package com.ih.coffee.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.bean.MerchantDetail;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.utils.SpUtils;
import com.ih.coffee.view.CircleImageView;
import com.ih.coffee.view.ExtendedViewPager;
import com.ih.coffee.view.ImageCoverFlow;
import com.ih.mallstore.view.ScrollPoints;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ih.mallstore.util.DensityUtil;

public class ShopDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Activity activity;
    LayoutInflater inflater;
    MerchantDetail detail;
    ImageLoader imageLoader;
    OnTapListener listener;
    /**
     * One listener shared by the footer's phone, location and member card views, which it tells
     * apart by view id.
     */
    View.OnClickListener clickListener = new ShopFooterClickListener(this);
    int padding = 0;
    int itemHeight;

    public ShopDetailAdapter(Activity activity, MerchantDetail detail, OnTapListener listener){
        // 24dp and 160dp are converted to pixels for this screen's density, and itemHeight is the
        // height of every dish row.
        this.padding = DensityUtil.dpToPx(activity, 24);
        this.itemHeight = DensityUtil.dpToPx(activity, 160);
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.detail = detail;
        imageLoader = ImageLoader.getInstance();
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A unique type per position keeps each holder tied to the position it was created for.
        // FoodHolder relies on this because it stores its type as the dish position.
        return position;
    }

    @Override
    public int getItemCount() {
        // Gallery, shop text and footer, plus one row per dish. For example, 4 dishes give 7
        // items, with dishes at 2 to 5 and the footer at 6. With no dishes the footer falls at
        // position 2.
        return 3 + detail.getRecommentFoods().size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder baseHolder, final int position) {
        // Positions 0 and 1 are tested before the last position, so the footer branch is only
        // reached from position 2 on.
        if(position == 0){  //轮播
            GalleryHolder holder = (GalleryHolder)baseHolder;
            // A new pager adapter is set on every bind.
            holder.galleryPager.setAdapter(new ShopImagePagerAdapter());
        }else if(position == 1){  //商铺文字
            ChiefHolder holder = (ChiefHolder)baseHolder;
            holder.name.setText(detail.getName());
            holder.branch.setText(detail.getBranch());
            holder.labels.setText(detail.getLabels());
            holder.introTitle.setText(detail.getIntro_title());
            holder.introContent.setText(detail.getIntro_content());
            // Uses loadImage rather than displayImage, so ChiefImageListener can resize the view
            // to the bitmap's ratio before setting it.
            imageLoader.loadImage(SpUtils.getPicUrl(activity)+detail.getChef_img(), new ChiefImageListener(this, holder));
        }else if(position == getItemCount() - 1){  //商铺底部信息
            ShopFooterHolder holder = (ShopFooterHolder)baseHolder;
            holder.location.setText(detail.getAddress());
            holder.phoneNum.setText(detail.getLink_tel());
            // Two labelled fields, business hours and delivery fee, are separated by a bar, with
            // the delivery description on its own line after them.
            holder.spText.setText("营业时间："+detail.getPost_time()+" | 配送费："+detail.getPost_amount()+"\n"+detail.getPost_desc());
        }else{  //推荐菜品
            FoodHolder holder = (FoodHolder)baseHolder;
            // Dish rows start at position 2, so the dish index is position - 2.
            FoodBean bean = (FoodBean) detail.getRecommentFoods().get(position - 2);
            holder.dishName.setText(bean.getName());
            holder.dishNameEn.setText(bean.getName_en());
            holder.dishDetail.setText(bean.getRecommend_desc());
            holder.ratingBar.setProgress(bean.getRecommend_star());
            imageLoader.displayImage(SpUtils.getPicUrl(activity) + bean.getSimg(), holder.dishImage);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        if(i == 0){  //轮播
            View root = inflater.inflate(R.layout.shop_detail_imgs, null);
            holder = new GalleryHolder(root, i);
        }else if(i == 1){  //商铺文字
            View root = inflater.inflate(R.layout.shop_detail_txt, null);
            root.setLayoutParams(new RecyclerView.LayoutParams(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ChiefHolder(root, i);
        }else if(i == getItemCount() - 1){  //商铺底部
            View root = inflater.inflate(R.layout.shop_detail_footer, null);
            root.setLayoutParams(new RecyclerView.LayoutParams(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ShopFooterHolder(root, i);
        }else{  //推荐菜品
            View root = inflater.inflate(R.layout.recommend_food_item, null);
            // Dish rows span the screen width at itemHeight, with side padding of one eighth of
            // that height in pixels; 160dp rows get about 20dp of padding.
            root.setLayoutParams(new RecyclerView.LayoutParams(ScreenUtils.getScreenWidth(activity), itemHeight));
            root.setPadding(itemHeight/8, 0, itemHeight/8, 0);
            holder = new FoodHolder(root, i);
        }
        return holder;
    }

    public class GalleryHolder extends RecyclerView.ViewHolder{
        ScrollPoints scrollPoints;
        ExtendedViewPager galleryPager;
        ImageCoverFlow coverFlow;
        public GalleryHolder(View itemView, int type) {
            super(itemView);
            this.coverFlow = (ImageCoverFlow)itemView.findViewById(R.id.gallery);
            galleryPager = (ExtendedViewPager)itemView.findViewById(R.id.galleryImgs);
            // Pager height is the screen width scaled by 290/640; a 1080 px screen gives 489 px
            // after truncation.
            int height = (int)(ScreenUtils.getScreenWidth(activity) / 640f * 290);
            galleryPager.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(activity), height));
            // The cover flow gets one slot per small image, while the pager counts the full image
            // list, and both are addressed by the same index.
            coverFlow.initCoverImage(new GalleryCoverListener(this, ShopDetailAdapter.this),
                    detail.getImage_list_s().size(), activity);
        }
    }

    public class ShopImagePagerAdapter extends PagerAdapter {
        /**
         * Exposes the enclosing adapter to GalleryImageClickListener.
         */
        final ShopDetailAdapter adapter = ShopDetailAdapter.this;

        @Override
        public int getCount() {
            return detail.getImage_list().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Pages load from the full image list with the SpUtils picture prefix, and a click
            // opens the gallery at that page's own position.
            imageLoader.displayImage(SpUtils.getPicUrl(activity)+detail.getImage_list().get(position), image);
            container.addView(image);
            image.setOnClickListener(new GalleryImageClickListener(this, position));
            return image;
        }

        @Override
        public int getItemPosition(Object object) {
            // Keeps PagerAdapter's default of POSITION_UNCHANGED, so existing pages are not
            // rebuilt on notifyDataSetChanged.
            return super.getItemPosition(object);
        }
    }

    public class ChiefHolder extends RecyclerView.ViewHolder{
        TextView name, branch, labels, introTitle, introContent;
        ImageView chefImage;

        public ChiefHolder(View itemView, int type) {
            super(itemView);
            this.name = (TextView)itemView.findViewById(R.id.shopName);
            this.branch = (TextView)itemView.findViewById(R.id.shopAddress);
            this.labels = (TextView)itemView.findViewById(R.id.txt1);
            this.introTitle = (TextView)itemView.findViewById(R.id.txt2);
            this.introContent = (TextView)itemView.findViewById(R.id.txt3);
            this.chefImage = (ImageView)itemView.findViewById(R.id.personImg);
            // Taps on the chef image go only to OnTapListener.onTapChief.
            chefImage.setOnClickListener(new ChiefClickListener(this, ShopDetailAdapter.this));
        }
    }

    public class FoodHolder extends RecyclerView.ViewHolder{
        TextView dishName, dishNameEn, dishDetail;
        RatingBar ratingBar;
        CircleImageView dishImageLeft, dishImageRight;
        CircleImageView dishImage;
        public FoodHolder(View itemView, int type) {
            super(itemView);
            this.dishName = (TextView)itemView.findViewById(R.id.dishName);
            this.dishNameEn = (TextView)itemView.findViewById(R.id.dishNameEn);
            this.dishDetail = (TextView)itemView.findViewById(R.id.dishDetail);
            this.ratingBar = (RatingBar)itemView.findViewById(R.id.ratingBar);
            this.dishImageLeft = (CircleImageView)itemView.findViewById(R.id.dishImgL);
            this.dishImageRight = (CircleImageView)itemView.findViewById(R.id.dishImgR);
            // type is the position, so dishes alternate sides: position 2 shows the left circle
            // image and position 3 the right. The unused image is GONE, and dishImage points at
            // the shown one.
            if(type % 2 == 0){
                this.dishImageRight.setVisibility(View.GONE);
                dishImage = dishImageLeft;
            }else{
                this.dishImageLeft.setVisibility(View.GONE);
                dishImage = dishImageRight;
            }
            // The white border of width 3 goes on whichever side is shown.
            dishImage.setBorderColor(Color.WHITE);
            dishImage.setBorderWidth(3);
            // The whole row is clickable and reports the dish at position type - 2.
            itemView.setOnClickListener(new FoodClickListener2(this, ShopDetailAdapter.this, type));
        }
    }

    public class ShopFooterHolder extends RecyclerView.ViewHolder{
        TextView phoneNum, location, spText;
        View memberCardLayout;
        public ShopFooterHolder(View itemView, int type) {
            super(itemView);
            this.phoneNum = (TextView)itemView.findViewById(R.id.shopPhoneNum);
            this.phoneNum.setOnClickListener(clickListener);
            this.location = (TextView)itemView.findViewById(R.id.shopLocation);
            this.location.setOnClickListener(clickListener);
            memberCardLayout = itemView.findViewById(R.id.memberCardLayout);
            memberCardLayout.setOnClickListener(clickListener);
            this.spText = (TextView)itemView.findViewById(R.id.spTxt);
        }
    }

    /**
     * Callbacks to the hosting screen for taps on the chef image and on a dish, the latter with
     * the dish id.
     */
    public interface OnTapListener {
        void onTapChief();
        void onTapFood(String foodId);
    }
}
