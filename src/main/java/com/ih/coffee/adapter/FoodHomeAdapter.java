/*
 * Builds the home screen list from food home data that the constructor parses once from cacheKey.
 * Rows come in a fixed order: banner pager, a menu of up to four buttons, food images, a 1 px
 * spacer, two-dish section rows, a restaurant title, then restaurant rows. getItemViewType returns
 * the position itself, so onCreateViewHolder and onBindViewHolder both choose a row kind by
 * comparing the position with twoGoodStart and shopStart. Tap listeners call apiClient, and
 * ShopListResponseHandler turns each response into a new activity, reading isTakeout and nextTitle
 * from this adapter.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.FoodHomeData;
import com.ih.coffee.bean.FoodHomeFood;
import com.ih.coffee.bean.FoodHomeInfo;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.utils.SpUtils;
import com.ih.coffee.view.ExtendedViewPager;
import com.ih.mallstore.view.ScrollPoints;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import com.ih.mallstore.util.DensityUtil;
import com.ih.paywallet.util.BitmapUtils;

/**
 * 首页的RecyclerView的适配器
 */
public class FoodHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared loader singleton used for every row image, banner page and menu icon.
     */
    private ImageLoader imageLoader;

    /**
     * twoGoodStart, shopStart and the item count are all derived from this, so they only match the
     * data parsed in the constructor.
     */
    private FoodHomeData foodHomeData;

    /**
     * Launching context for inflation, for screen size lookups and for the activities that
     * ShopListResponseHandler starts.
     */
    Activity activity;
    LayoutInflater inflater;

    /**
     * Placeholder options shared by food, section and shop images; banners use their own in
     * BannerPagerAdapter.
     */
    DisplayImageOptions options;

    /**
     * Pixel size of each side of a menu icon; TextIconLoadListener reads it.
     */
    int iconSize;

    /**
     * First position of the section rows; the spacer sits just before it.
     */
    private int twoGoodStart;
    /**
     * First position of the restaurant rows; the title row sits just before it.
     */
    private int shopStart;

    private String cacheKey;

    /**
     * Package-visible so the click listeners can send requests; every response goes to the single
     * ShopListResponseHandler.
     */
    CoffeeApi apiClient;

    /**
     * Field initializers such as imageHeight and menuClickListener run before this body, so
     * imageHeight starts at 0 and is set below.
     */
    public FoodHomeAdapter(Activity activity, String cacheKey) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);

        // Needs the activity field, so it runs after that field is assigned.
        initApiClient();

        this.cacheKey = cacheKey;
        options = BitmapUtils.createDisplayOptions(R.drawable.scoffee_bg);
        foodHomeData = JsonParser.parseFoodHome(cacheKey);

        imageLoader = ImageLoader.getInstance();

        iconSize = DensityUtil.dpToPx(activity, 65);

        // Example: 2 foods and 3 sections give twoGoodStart 5 (2 header rows, 2 foods, 1 spacer)
        // and shopStart 9 (3 sections at 5 to 7, title at 8).
        twoGoodStart = foodHomeData.getFoods().size() + 3;
        shopStart = foodHomeData.getFoods().size() + 4 + foodHomeData.getSections().size();

        // Food images keep a 280 by 640 ratio of the screen width; a 1080 px screen gives 472.
        imageHeight = (int)(ScreenUtils.getScreenWidth(activity) * 280 / 640.0f);

    }

    /**
     * The handler keeps this adapter so it can read activity, isTakeout and nextTitle when a
     * response arrives; true goes to LoadingCallback as closible.
     */
    private void initApiClient() {
        apiClient = new CoffeeApi(activity, new ShopListResponseHandler(this, activity, true));
    }

    @Override
    public int getItemCount() {
        // Four fixed rows (banner, menu, spacer, title) plus one row per food, activity and
        // section. With 2 foods, 3 sections and 5 activities this gives 14, and the last row is
        // 13, which is shopStart 9 plus 4.
        return 4 + foodHomeData.getFoods().size() + foodHomeData.getActivities().size() + foodHomeData.getSections().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so the i handed to onCreateViewHolder is a position,
        // and holders are pooled per position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder vh = null;
        //第0项是轮播图，第1项是菜单区域
        if(i == 0 ) {
            // The banner's height is 420/640 of the screen width; 1080 px gives 708.
            int height = (int) (ScreenUtils.getScreenWidth(activity) / 640f * 420);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), height);
            View view = inflater.inflate(R.layout.scoffee_main_viewpage, null);
            view.setLayoutParams(lp);
            vh = new BannerViewHolder(view);
        } else if(i == 1) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = inflater.inflate(R.layout.food_main_menu, null);
            view.setLayoutParams(lp);
            vh = new MenuViewHolder(view);
        } else if(i > 1 && i < foodHomeData.getFoods().size() + 2) { //列表区域
            View view = inflater.inflate(R.layout.food_main_foodlist_item, null);
            vh = new FoodViewHolder(view);
        } else if(i == twoGoodStart - 1) {
            // A 1 px tall, full-width separator between the food rows and the sections;
            // onBindViewHolder binds nothing to it.
            ImageView view = new ImageView(activity);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new RecyclerView.LayoutParams(ScreenUtils.getScreenWidth(activity), 1));
            vh = new SpacerViewHolder(view);
        } else if(i >= twoGoodStart && i < shopStart - 1) { //推荐菜
            View view = inflater.inflate(R.layout.main_food_twogood_item, null);
            vh = new TwoGoodViewHolder(view);
        } else if (i == shopStart - 1) {
            // The restaurant title row has a fixed height of 54 dp and binds no data.
            View view = inflater.inflate(R.layout.food_main_res_title, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ScreenUtils.getScreenWidth(activity), DensityUtil.dpToPx(activity, 54)));
            vh  = new TitleViewHolder(view);
        }else if(i >= shopStart) {//餐厅区域
            View view = inflater.inflate(R.layout.food_home_shop_item, null);
            vh = new ShopViewHolder(view);
        }

        return vh;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT);
        if(i == 0) {
            BannerViewHolder vh = (BannerViewHolder)viewHolder;
            // Each bind attaches a fresh BannerPagerAdapter and BannerPageChangeListener before
            // auto scroll starts.
            vh.pager.setAdapter(new BannerPagerAdapter());
            vh.pager.setOnPageChangeListener(new BannerPageChangeListener(this, vh));
            vh.pager.startAutoScroll(5000);
        } else if(i == 1) {

            MenuViewHolder vh = (MenuViewHolder)viewHolder;

            // Recommendations are matched to buttons by index through getMenuTextView.
            for(int j=0;j<foodHomeData.getRecommends().size();j++) {


                final TextView txt = getMenuTextView(j, vh);
                //菜单只有4个按钮，多余的项跳过
                if(txt == null) {
                    continue;
                }

                txt.setText(foodHomeData.getRecommends().get(j).getName());
                // The button's tag carries the recommendation's menu type.
                txt.setTag(foodHomeData.getRecommends().get(j).getMenutype());

                if(txt != null) {

                    txt.setText(foodHomeData.getRecommends().get(j).getName());
                    String colorString = foodHomeData.getRecommends().get(j).getColor();
                    // Only a #RRGGBB string is parsed; any other length keeps the layout's text
                    // color. Example: "#FF8000" splits into FF, 80 and 00, giving rgb 255, 128, 0.
                    if(colorString.length() == 7) {

                        Integer[] rgb = new Integer[]{
                                Integer.valueOf(colorString.substring(1, 3), 16),
                                Integer.valueOf(colorString.substring(3, 5), 16),
                                Integer.valueOf(colorString.substring(5, 7), 16)};

                        txt.setTextColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
                    }


                    // The icon arrives asynchronously, and TextIconLoadListener places it above
                    // the button text.
                    imageLoader.loadImage(SpUtils.getPicUrl(activity) + foodHomeData.getRecommends().get(j).getImg() , new TextIconLoadListener(this, txt));

                }
            }

            // The menu row's background is the data's title image, applied by
            // ItemBackgroundLoadListener.
            imageLoader.loadImage(SpUtils.getPicUrl(activity) + foodHomeData.getTitle(), new ItemBackgroundLoadListener(this, vh));


        } else if(i > 1 && i < twoGoodStart - 1) {
            FoodViewHolder vh = (FoodViewHolder)viewHolder;
            final FoodHomeFood item= foodHomeData.getFoods().get(i - 2);
            imageLoader.displayImage(SpUtils.getPicUrl(activity) + item.getImg(), vh.image, options);

            vh.image.setOnClickListener(new FoodItemClickListener2(this, item));



        } else if(i >= twoGoodStart && i < shopStart - 1) {
            TwoGoodViewHolder vh = (TwoGoodViewHolder)viewHolder;
            // Example: with twoGoodStart 5, position 6 binds section 1.
            final ArrayList<FoodHomeInfo> item = foodHomeData.getSections().get(i - twoGoodStart);
            // item.get(0) requires every section to hold at least one entry.
            imageLoader.displayImage(SpUtils.getPicUrl(activity) + item.get(0).getImg(), vh.image1, options);
            vh.name1.setText(item.get(0).getName());
            vh.price1.setText("￥" +item.get(0).getPrice());

            vh.image1.setOnClickListener(new FirstTwoGoodClickListener(this, item));

            // The right slot is bound only when the section has a second entry. Because holders
            // are pooled per position, no other section's data can remain in it.
            if(item.size() > 1){
                imageLoader.displayImage(SpUtils.getPicUrl(activity) + item.get(1).getImg(), vh.image2, options);
                vh.name2.setText(item.get(1).getName());
                vh.price2.setText("￥" + item.get(1).getPrice());

                vh.image2.setOnClickListener(new SecondTwoGoodClickListener(this, item));

            }


        } else if(i >= shopStart) {

            ShopViewHolder vh = (ShopViewHolder)viewHolder;

            // Restaurant rows read from getActivities at index position - shopStart.
            final FoodHomeInfo item  = foodHomeData.getActivities().get(i - shopStart);

            imageLoader.displayImage(SpUtils.getPicUrl(activity) + item.getImg(), vh.image, options);
            vh.name.setText(item.getName());
            vh.nameEn.setText(item.getName_en());


            vh.image.setOnClickListener(new ShopItemClickListener(this, item));



        }
    }

    /**
     * Index 0 maps to the menu button, 1 to stuff, 2 to person and 3 to shop; any other index
     * yields null.
     */
    private TextView getMenuTextView(int i, MenuViewHolder vh) {

        TextView ret = null;
        switch (i){

            case 0:
                ret = vh.menuBtn;
                break;
            case 1:
                ret = vh.stuffBtn;
                break;
            case 2:
                ret = vh.personBtn;
                break;

            case 3:
                ret = vh.shopBtn;
                break;
        }

        return ret;

    }

    /**
     * Set in the constructor before any FoodViewHolder exists; FoodViewHolder uses it to size food
     * images.
     */
    private int imageHeight = 0;

    /**
     * Row holding one full-width food image.
     */
    public class FoodViewHolder extends RecyclerView.ViewHolder{

        ImageView image;

        public FoodViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.foodListImage);

            // The width is the full screen, and the height is the 280/640 value computed in the
            // constructor.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(activity), imageHeight);
            image.setLayoutParams(lp);

        }
    }

    /**
     * Banner row; its dots are created once per holder, one per banner, with dot 0 selected.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder{

        ExtendedViewPager pager;
        ScrollPoints scrollPoints;

        public BannerViewHolder(View itemView) {
            super(itemView);
            pager = (ExtendedViewPager) itemView.findViewById(R.id.galleryImgs);
            scrollPoints = (ScrollPoints) itemView.findViewById(R.id.mScrollPoints);
            scrollPoints.initPoints(activity, foodHomeData.getBanners().size(), 0);
        }
    }

    /**
     * All four buttons share menuClickListener, which is already built by the time an instance of
     * this inner class can be created.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder{

        TextView menuBtn;
        TextView stuffBtn;
        TextView personBtn;
        TextView shopBtn;
        public MenuViewHolder(View itemView) {
            super(itemView);
            menuBtn = (TextView) itemView.findViewById(R.id.foodMenuBtn);
            menuBtn.setOnClickListener(menuClickListener);
            stuffBtn = (TextView) itemView.findViewById(R.id.foodStuffBtn);
            stuffBtn.setOnClickListener(menuClickListener);
            personBtn = (TextView) itemView.findViewById(R.id.foodPersonBtn);
            personBtn.setOnClickListener(menuClickListener);
            shopBtn = (TextView) itemView.findViewById(R.id.foodShopBtn);
            shopBtn.setOnClickListener(menuClickListener);
        }
    }


    public class ShopViewHolder extends RecyclerView.ViewHolder{

        ImageView image;

        TextView name;
        TextView nameEn;

        LinearLayout layout;


        public ShopViewHolder(View itemView) {
            super(itemView);

            int width = ScreenUtils.getScreenWidth(activity);
            // The image is cropped to 260/640 of the screen width; 1080 px gives 438.
            int height = (int)(width / 640.0f  * 260);
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(width, height);
            image = (ImageView) itemView.findViewById(R.id.imageItem);
            image.setLayoutParams(lps);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            name = (TextView) itemView.findViewById(R.id.txtItem1);
            nameEn = (TextView) itemView.findViewById(R.id.txtItem2);

            layout = (LinearLayout) itemView.findViewById(R.id.txtLayout);

        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class SpacerViewHolder extends RecyclerView.ViewHolder {

        public SpacerViewHolder(View itemView) {
            super(itemView);
        }
    }
    public class TwoGoodViewHolder extends RecyclerView.ViewHolder {


        ImageView image1;
        ImageView image2;

        TextView name1;
        TextView name2;

        TextView price1;
        TextView price2;


        public TwoGoodViewHolder(View itemView) {
            super(itemView);

            // The row is half the screen width tall plus 46 dp for the name and price; -1 is
            // MATCH_PARENT for the width.
            int height = ScreenUtils.getScreenWidth(activity) / 2 + DensityUtil.dpToPx(activity, 46);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(-1, height));


            image1 = (ImageView) itemView.findViewById(R.id.dishimg);
            image2 = (ImageView) itemView.findViewById(R.id.dishimg2);

            name1 = (TextView) itemView.findViewById(R.id.dishname);
            name2 = (TextView) itemView.findViewById(R.id.dishname2);

            price1 = (TextView) itemView.findViewById(R.id.dishprice);
            price2 = (TextView) itemView.findViewById(R.id.dishprice2);

        }
    }

    /**
     * Pairs a plain image with a two-dish block in one LinearLayout row. An even index puts the
     * plain image first and an odd index puts it last, so consecutive rows alternate sides.
     */
    public class TwoFoodViewHolder extends RecyclerView.ViewHolder {

        ImageView plainImage;

        ImageView image1;
        TextView text1;

        ImageView image2;
        TextView text2;

        public TwoFoodViewHolder(View itemView, int index) {
            super(itemView);
            LinearLayout layout = (LinearLayout) itemView;
            plainImage = new ImageView(activity);

            int width = ScreenUtils.getScreenWidth(activity) / 2;
            // Both halves keep a 318 by 522 ratio; half of a 1080 px screen gives 540 by 886.
            int height = (int) (width / 318f * 522f);

            plainImage.setLayoutParams(new LinearLayout.LayoutParams(width, height));

            if(index % 2 == 0) {
                layout.addView(plainImage);
                layout.addView(createTwoFoodItem(width, height));
            } else {
                layout.addView(createTwoFoodItem(width, height));
                layout.addView(plainImage);
            }
        }

        /**
         * Assigns image1, image2, text1 and text2 from the inflated block, so those fields are set
         * only once the constructor has called this.
         */
        private View createTwoFoodItem(int width, int height) {
            View view = inflater.inflate(R.layout.twofood_item, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            image1 = (ImageView) view.findViewById(R.id.img1);
            image2 = (ImageView) view.findViewById(R.id.img2);
            text1 = (TextView) view.findViewById(R.id.txt1);
            text2 = (TextView) view.findViewById(R.id.txt2);
            return view;
        }
    }

    /**
     * One listener instance shared by all four menu buttons.
     */
    View.OnClickListener menuClickListener = new CategoryClickListener(this);

    /**
     * Pages one cropped image per banner; tapping a page opens that banner's target through
     * FoodClickListener.
     */
    public class BannerPagerAdapter extends PagerAdapter {
        final FoodHomeAdapter foodHomeAdapter = FoodHomeAdapter.this;

        /**
         * Banner pages use the larger placeholder.
         */
        private DisplayImageOptions imageOptions = BitmapUtils.createDisplayOptions(R.drawable.scoffee_bg_big);
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createBannerImage(container, position);
        }

        @Override
        public int getCount() {
            return foodHomeData.getBanners().size();
        }

        public View createBannerImage(ViewGroup container, int position) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final FoodHomeInfo item = foodHomeData.getBanners().get(position);
            imageLoader.displayImage(SpUtils.getPicUrl(activity) + item.getImg(), image, imageOptions);
            // The page adds its own view to the container, and destroyItem removes it, because the
            // view itself is returned as the page key.
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            image.setOnClickListener(new FoodClickListener(this, item));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            // A view is a page's key exactly when it is the object returned by instantiateItem.
            return view == object;
        }
    }

    /**
     * The two-dish click listeners write this just before a goods request, and
     * ShopListResponseHandler reads it when that response arrives.
     */
    boolean isTakeout = false;

    /**
     * Sent as the nextTitle extra when the merchant list screen opens.
     */
    String nextTitle="";

    /**
     * Callback for a refresh action, held in listener.
     */
    public interface FoodActionCallback {
        public void onRefresh();
    }

    FoodActionCallback listener;


}
