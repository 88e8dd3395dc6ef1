/*
 * Shows recommended foods in a RecyclerView, two per row. The constructor regroups the input into
 * row beans that hold up to two foods in match_goods, then appends the input's last element on its
 * own. Rows with goods become pair rows; other rows become a blank spacer (tag id "-1") or a tag
 * title. Taps go through the shared click listeners to the FoodActionListener passed in, and
 * images load asynchronously into the holder through the two image callbacks.
 */
package com.ih.coffee.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.LayoutParams;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.utils.SpUtils;
import com.ih.coffee.view.HotStartView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import com.ih.mallstore.util.DensityUtil;
import com.ih.paywallet.util.BitmapUtils;

public class FoodRecommendAdapter2 extends RecyclerView.Adapter<ViewHolder> {
    
    public FoodRecommendAdapter2(Activity activity, ArrayList<FoodBean> datalist,
            FoodActionListener listener) {
        actionListener = listener;
        // Each column is half the screen width after a 30dp margin, and itemHeight is 60dp. If
        // dpToPx gives 90 and 180 on a 1080px-wide screen, itemWidth is (1080 - 90) / 2 = 495 and
        // a pair row is 495 + 180 = 675px tall.
        int diff = DensityUtil.dpToPx(activity, 30);
        itemWidth = (ScreenUtils.getScreenWidth(activity) - diff) / 2;
        itemHeight = DensityUtil.dpToPx(activity, 60);
        imageBaseUrl = SpUtils.getPicUrl(activity);
        imageLoader = ImageLoader.getInstance();
        imageOptions = BitmapUtils.createDisplayOptions(R.drawable.of_foodimg_default);
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        // Pairs every element except the last: a row bean is flushed to foodItems once it already
        // holds two goods, before the next good is added. For inputs A to E the loop adds {A,B},
        // the check below adds {C,D}, and E is appended alone. foodItems exists here because Java
        // runs field initializers before the constructor body.
        FoodBean app = new FoodBean();
        for (int i = 0; i < datalist.size() - 1; i++) {
            FoodBean bean = datalist.get(i);
            if (app.getMatch_goods().size() == 2) {
                foodItems.add(app);
                app = new FoodBean();
            }
            app.addMatch_good(bean);
        }
        if (app.getMatch_goods().size() > 0) {
            foodItems.add(app);
        }
        // The last input element is appended unchanged, so it is laid out by its own match_goods
        // and tag id. An empty input adds nothing.
        if (datalist.size() > 0) {
            foodItems.add(datalist.get(datalist.size()
                    - 1));
        }
    }
    
    private String defaultText = "";
    private int itemWidth;
    private int itemHeight;
    private String imageBaseUrl = "";
    private ImageLoader imageLoader;
    private ArrayList<FoodBean> foodItems = new ArrayList<FoodBean>();
    private DisplayImageOptions imageOptions;
    private Activity activity;
    private LayoutInflater inflater;
    private int pendingIndex = 0;
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder mViewHolder = null;
        if (foodItems.get(viewType).getMatch_goods().size() != 0) {
            View convertView = inflater.inflate(R.layout.orderfood_listitem, null);
            convertView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    itemWidth + itemHeight));
            mViewHolder = new FoodHolder(convertView);
        } else if (foodItems.get(viewType).getFoodTagId().equals("-1")) {
            View convertView = new View(activity);
            // Integer arithmetic: with itemHeight 180 the spacer is 180 / 2 * 3 = 270px.
            convertView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight / 2
                    * 3));
            mViewHolder = new EmptyHolder(convertView);
        } else {
            View convertView = inflater.inflate(R.layout.orderfood_item_title, null);
            convertView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
            mViewHolder = new FoodTagHolder(convertView);
        }
        return mViewHolder;
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (foodItems.get(position).getMatch_goods().size() != 0) {
            FoodHolder itemHolder = (FoodHolder) holder;
            FoodBean foodBean = (FoodBean) foodItems.get(position).getMatch_goods().get(0);
            itemHolder.priceView1.setText("￥" + foodBean.getPrice());
            
            // With no image path, the name is drawn inside dishImage1 itself. Otherwise the name
            // goes to dishName1, and FoodTitleImageCallback later sets the downloaded bitmap as
            // dishImage1's background.
            if (foodBean.getImg().trim().length() == 0) {
                itemHolder.dishImage1.setText(foodBean.getName());
            } else {
                itemHolder.dishName1.setText(foodBean.getName());
                imageLoader.loadImage(imageBaseUrl + foodBean.getImg(),
                        new FoodTitleImageCallback(this, itemHolder));
            }
            itemHolder.dishImage1.setOnClickListener(onItemClickListener);
            itemHolder.dishImage1.setTag(foodBean);
            itemHolder.hotStar1.setHotStar(foodBean.getHot_star());
            // The add button is shown only when FoodAddClickListener2 has a branch to take, that
            // is when is_show or support_taste is "1". Its tag carries the bean that listener
            // reads.
            if (foodBean.getIs_show().equals("1") || foodBean.getSupport_taste().equals("1")) {
                itemHolder.addButton1.setOnClickListener(onDetailClickListener);
                itemHolder.addButton1.setTag(foodBean);
                itemHolder.addButton1.setVisibility(View.VISIBLE);
            } else {
                itemHolder.addButton1.setVisibility(View.GONE);
            }
            
            // The right column is filled only for two-good rows. It mirrors the left column and
            // uses FoodPriceImageCallback for its image.
            if (foodItems.get(position).getMatch_goods().size() == 2) {
                FoodBean taocanBean = (FoodBean) foodItems.get(position).getMatch_goods().get(1);
                itemHolder.priceView2.setText("￥" + taocanBean.getPrice());
                itemHolder.hotStar2.setHotStar(taocanBean.getHot_star());
                
                if (taocanBean.getImg().trim().length() == 0) {
                    itemHolder.dishImage2.setText(taocanBean.getName());
                } else {
                    itemHolder.dishName2.setText(taocanBean.getName());
                    imageLoader.loadImage(imageBaseUrl
                            + taocanBean.getImg(), new FoodPriceImageCallback(this, itemHolder));
                }
                itemHolder.layout2.setVisibility(View.VISIBLE);
                itemHolder.dishImage2.setOnClickListener(onItemClickListener);
                itemHolder.dishImage2.setTag(taocanBean);
                if (taocanBean.getIs_show().equals("1") || taocanBean.getSupport_taste().equals("1")) {
                    itemHolder.addButton2.setOnClickListener(onDetailClickListener);
                    itemHolder.addButton2.setTag(taocanBean);
                    itemHolder.addButton2.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.addButton2.setVisibility(View.GONE);
                }
            }
        } else if (!foodItems.get(position).getFoodTagId().equals("-1")) {
            FoodTagHolder tagHolder = (FoodTagHolder) holder;
            tagHolder.titleView.setText(foodItems.get(position).getFoodTagName());
        }
    }
    
    /**
     * A single instance serves every row, because the bean is read from the tapped view's tag.
     */
    OnClickListener onItemClickListener = new FoodDetailClickListener(this);
    
    OnClickListener onDetailClickListener = new FoodAddClickListener2(this);
    
    @Override
    public int getItemCount() {
        return foodItems.size();
    }
    
    /**
     * Giving every position its own view type means RecyclerView reuses a holder only for that
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    
    FoodActionListener actionListener;
    
    /**
     * Callbacks to the host. onItemClicked fires for a dish image, onDetailById when is_show is
     * "1", and onTasteSelected when support_taste is "1".
     */
    public interface FoodActionListener {
        public void onMoreClicked();
        
        public void onItemClicked(View view, FoodBean entity);
        
        public void onTasteSelected(FoodBean entity);
        
        public void onDetailById(String id);
    }
    
    public class FoodTagHolder extends ViewHolder {
        
        TextView titleView;
        
        public FoodTagHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.itemTitle);
        }
        
    }
    
    public class EmptyHolder extends ViewHolder {
        
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }
    
    /**
     * Fields ending in 1 belong to the left food and fields ending in 2 to the right food; all are
     * looked up once from orderfood_listitem.
     */
    public class FoodHolder extends ViewHolder {
        TextView dishName1;
        TextView detailView1;
        TextView detailView2;
        TextView priceView1;
        View layout1;
        HotStartView hotStar1;
        TextView dishImage1;
        View addButton1;
        
        TextView dishName2;
        TextView priceView2;
        View layout2;
        HotStartView hotStar2;
        TextView dishImage2;
        View addButton2;
        
        public FoodHolder(View itemView) {
            super(itemView);
            dishImage1 = (TextView) itemView.findViewById(R.id.dishimg);
            dishName1 = (TextView) itemView.findViewById(R.id.dishname);
            detailView1 = (TextView) itemView.findViewById(R.id.detailTxt);
            detailView2 = (TextView) itemView.findViewById(R.id.detailTxt2);
            priceView1 = (TextView) itemView.findViewById(R.id.dishprice);
            addButton1 = itemView.findViewById(R.id.addBtn);
            layout1 = itemView.findViewById(R.id.foodLayout1);
            hotStar1 = (HotStartView) itemView.findViewById(R.id.hotStar);
            
            dishImage2 = (TextView) itemView.findViewById(R.id.dishimg2);
            dishName2 = (TextView) itemView.findViewById(R.id.dishname2);
            priceView2 = (TextView) itemView.findViewById(R.id.dishprice2);
            addButton2 = itemView.findViewById(R.id.addBtn2);
            layout2 = itemView.findViewById(R.id.foodLayout2);
            hotStar2 = (HotStartView) itemView.findViewById(R.id.hotStar2);
        }
    }
}
