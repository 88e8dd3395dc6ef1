/*
 * Shows recommended dishes in a RecyclerView. A FoodBean with a non-empty image_type becomes one
 * full-width item, any other becomes a pair row of up to two goods from its match_goods, and a
 * footer TextView ends a non-empty list. Dish taps open the dish page through
 * DishDetailClickListener using the view tag. Merchant-name taps send the merchant id through
 * TagSearchClickListener to the CoffeeApi made in the constructor, whose ShopDetailCallback opens
 * the shop page with the response.
 */
package com.ih.coffee.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.utils.SpUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.ih.paywallet.util.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Holds the caller's list itself; each entry's kind is decided from image_type at create and
     * bind time.
     */
    ArrayList<FoodBean> foods = new ArrayList<FoodBean>();
    int screenWidth = 0;
    int gapWidth = 0;
    String imageBaseUrl = "";
    Activity activity;
    LayoutInflater inflater;
   
    public RecommendAdapter(Activity activity, ArrayList<FoodBean> foods) {
        this.foods = foods;
        this.activity = activity;
        inflater = LayoutInflater.from(this.activity);
        screenWidth = ScreenInfo.getScreenWidth(this.activity);
        // Gap in pixels between the two images of a pair row.
        gapWidth = DensityUtil.dpToPx(activity, 6.0F);
        imageBaseUrl = SpUtils.getPicUrl(this.activity);
        // Runs in the constructor so shopRequest exists before any merchant name can be tapped.
        requestShops();
    }

    private void requestShops() {
        
        // The request object is kept; each merchant tap calls getMerchantDetail on it.
        shopRequest = new CoffeeApi(activity, new ShopDetailCallback(this, activity, true));
    }

    // one extra item for the loading footer when there is content
    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the footer, so footerText stays null and
        // setLoadingState does nothing; three foods give four items.
        return foods.size() == 0 ? 0 :(foods.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The last position gets type -1 for the footer; others use the position itself, so
        // onCreateViewHolder can index foods with the type. With three foods, position 3 maps to
        // -1.
        return position == (this.getItemCount() - 1) ? -1 : position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == -1) {
            // The field keeps the most recently created footer, which setLoadingState updates.
            footerText = new TextView(activity);
            footerText.setGravity(Gravity.CENTER);
            footerText.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(activity, 40.0F)));
            holder = new RecommendFooterHolder(footerText);
        } else {
            FoodBean food = foods.get(viewType);
            if (food.getImage_type().length() != 0) {
                View view = inflater.inflate(R.layout.recomment_listitem, null);
                RecommendSingleHolder singleHolder = new RecommendSingleHolder(view);                
                int width = screenWidth;
                //640x400,640x838
                int height = food.getImage_type().equals("large")  ?(int)(width/640.0f*838) : (int) (width/640.0f * 400);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                singleHolder.dishImage.setLayoutParams(params);
                holder = singleHolder;
            } else {
                View view = inflater.inflate(R.layout.recomment_listitem2, null);
                RecommendPairHolder pairHolder = new RecommendPairHolder(view);
                holder = pairHolder;
                // Two square images share the screen after the gap: 1080px with a 6dp gap of 18px
                // gives (1080 - 18) / 2 = 531px each.
                int width = (screenWidth - gapWidth)/2;
                int height = width;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                pairHolder.dishImage1.setLayoutParams(params);
                pairHolder.dishImage2.setLayoutParams(params);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The footer position has nothing to bind.
        if(position < (this.getItemCount() - 1)){
            FoodBean food  = foods.get(position);
            if (food.getImage_type().length() != 0) {
                
                RecommendSingleHolder singleHolder = (RecommendSingleHolder)holder;
                singleHolder.dishName.setText(food.getName());
                singleHolder.dishEnName.setText(food.getName_en());
                singleHolder.dishRemark.setText(food.getRecommend_desc());
                singleHolder.dishPrice.setText(CommonUtils.formatIntegerIfWhole(food.getPrice()));
                singleHolder.merchantName.setText(food.getMerchant_name());
                // The merchant id rides on the name view's tag for TagSearchClickListener.
                singleHolder.merchantName.setTag(food.getMerchant_id());
                singleHolder.merchantName.setOnClickListener(shopClickListener);
                // The whole item carries its FoodBean for DishDetailClickListener.
                singleHolder.itemView.setTag(food);
                singleHolder.itemView.setOnClickListener(dishClickListener);
                imageLoader.displayImage(imageBaseUrl + food.getObject_image(), singleHolder.dishImage);
                
            } else {
                RecommendPairHolder pairHolder = (RecommendPairHolder)holder;
                
                // Each cell is filled only if match_goods has a good for it.
                if(food.getMatch_goods().size() > 0){
                    
                    FoodBean shop = (FoodBean) food.getMatch_goods().get(0);
                    pairHolder.dishName1.setText(shop.getName());
                    pairHolder.dishEnName1.setText(shop.getName_en());
                    pairHolder.dishRemark1.setText(shop.getRecommend_desc());
                    pairHolder.dishPrice1.setText(CommonUtils.formatIntegerIfWhole(shop.getPrice()));
                    pairHolder.merchantName1.setText(shop.getMerchant_name());
                    pairHolder.merchantName1.setTag(shop.getMerchant_id());
                    pairHolder.merchantName1.setOnClickListener(shopClickListener);
                    pairHolder.dish1Layout.setTag(shop);
                    pairHolder.dish1Layout.setOnClickListener(dishClickListener);
                    imageLoader.displayImage(imageBaseUrl+ shop.getObject_image(), pairHolder.dishImage1);
                }
                // With a single good, dish2Layout keeps the visibility set in the layout file.
                if(food.getMatch_goods().size() > 1){
                    pairHolder.dish2Layout.setVisibility(View.VISIBLE);
                    FoodBean shop = (FoodBean) food.getMatch_goods().get(1);
                    pairHolder.dishName2.setText(shop.getName());
                    pairHolder.dishEnName2.setText(shop.getName_en());
                    pairHolder.dishRemark2.setText(shop.getRecommend_desc());
                    pairHolder.dishPrice2.setText(CommonUtils.formatIntegerIfWhole(shop.getPrice()));
                    pairHolder.merchantName2.setText(shop.getMerchant_name());
                    pairHolder.merchantName2.setTag(shop.getMerchant_id());
                    pairHolder.merchantName2.setOnClickListener(shopClickListener);
                    pairHolder.dish2Layout.setTag(shop);
                    pairHolder.dish2Layout.setOnClickListener(dishClickListener);
                    imageLoader.displayImage(imageBaseUrl+ shop.getObject_image(), pairHolder.dishImage2);
                }
            }
        }
    }
    
    public class RecommendSingleHolder extends RecyclerView.ViewHolder {

        ImageView dishImage;
        TextView dishName;
        TextView dishEnName;
        TextView dishRemark;
        TextView dishPrice;
        TextView merchantName;

        public RecommendSingleHolder(View convertView) {
            super(convertView);

            dishImage = (ImageView) convertView.findViewById(R.id.img);
            dishName = (TextView) convertView.findViewById(R.id.dishName);
            dishEnName = (TextView) convertView.findViewById(R.id.dishEname);
            dishRemark = (TextView) convertView.findViewById(R.id.dishRemark);
            dishPrice = (TextView) convertView.findViewById(R.id.dishPrice);
            merchantName = (TextView) convertView.findViewById(R.id.merchantName);
        }
    }

    public class RecommendPairHolder extends RecyclerView.ViewHolder {

        ImageView dishImage1;
        TextView dishName1;
        TextView dishEnName1;
        TextView dishRemark1;
        TextView dishPrice1;
        TextView merchantName1;
        ImageView dishImage2;
        TextView dishName2;
        TextView dishEnName2;
        TextView dishRemark2;
        TextView dishPrice2;
        TextView merchantName2;
        View dish1Layout;
        View dish2Layout;

        public RecommendPairHolder(View convertView) {
            super(convertView);

            dishImage1 = (ImageView) convertView.findViewById(R.id.img);
            dishName1 = (TextView) convertView.findViewById(R.id.dishName);
            dishEnName1 = (TextView) convertView.findViewById(R.id.dishEname);
            dishRemark1 = (TextView) convertView.findViewById(R.id.dishRemark);
            dishPrice1 = (TextView) convertView.findViewById(R.id.dishPrice);
            merchantName1 = (TextView) convertView.findViewById(R.id.merchantName);
            dishImage2 = (ImageView) convertView.findViewById(R.id.img2);
            dishName2 = (TextView) convertView.findViewById(R.id.dishName2);
            dishEnName2 = (TextView) convertView.findViewById(R.id.dishEname2);
            dishRemark2 = (TextView) convertView.findViewById(R.id.dishRemark2);
            dishPrice2 = (TextView) convertView.findViewById(R.id.dishPrice2);
            merchantName2 = (TextView) convertView.findViewById(R.id.merchantName2);
            dish1Layout = convertView.findViewById(R.id.dish1Layout);
            dish2Layout = convertView.findViewById(R.id.dish2Layout);
        }
    }
    
    public class RecommendFooterHolder extends RecyclerView.ViewHolder {
        public RecommendFooterHolder(View convertView) {
            super(convertView);
        }
    }
    
    TextView footerText;
    
    /**
     * Shows a loading message while true and an all-loaded message when false; before a footer has
     * been created the call is ignored.
     */
    public void setLoadingState(boolean isLoading){
        if(footerText == null){
            return;
        }
        if(isLoading){
            footerText.setText("正在加载中");
        }else{
            footerText.setText("全部加载完成");
        }
    }
    
    CoffeeApi shopRequest;
    /**
     * Field initializers run before the constructor body, so both listeners exist before any
     * binding even though they are declared down here.
     */
    View.OnClickListener dishClickListener = new DishDetailClickListener(this);
    View.OnClickListener shopClickListener = new TagSearchClickListener(this);
    
}
