/*
 * Shows a menu grouped by tag in a RecyclerView. The constructor flattens the incoming food list
 * into entries that are a tag title, a row of up to two dishes, or a blank spacer, and the holder
 * kind is chosen from each entry. Row entries are fresh FoodBeans whose match_goods hold the
 * dishes, while titles and spacers are original beans. Binding fills prices, names and images and
 * tags the image and add views with their FoodBean, so the shared FoodDishClickListener and
 * FoodTagClickListener can report taps to the FoodActionListener.
 */
package com.ih.coffee.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.utils.SpUtils;
import com.ih.coffee.view.HotStartView;
import com.ih.paywallet.util.CommonUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import com.ih.mallstore.util.DensityUtil;
import com.ih.paywallet.util.BitmapUtils;

public class FoodAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Flattened entries built once in the constructor: a non-empty match_goods marks a dish row,
     * tag id "-1" a spacer, anything else a title.
     */
    private ArrayList<FoodBean> foods = new ArrayList<FoodBean>();
    
    /**
     * Tag id of the group being filled, used only while the constructor groups the list.
     */
    private String lastTagId = "";
    private String imageBaseUrl = "";
    private int rowCount = 0;
    private int itemWidth;
    private int titleHeight;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private Activity activity;
    private LayoutInflater inflater;
    
    /**
     * One listener instance serves all rows; each finds its FoodBean in the clicked view's tag.
     */
    View.OnClickListener dishClickListener = new FoodDishClickListener(this);
    View.OnClickListener tagClickListener = new FoodTagClickListener(this);
    
    FoodActionListener actionListener;

    public FoodAdapter2(Activity activity, ArrayList<FoodBean> foodList, FoodActionListener listener) {
        actionListener = listener;
        // Half the screen width after a 30dp margin, used as the square cell size: a 1080px screen
        // with 30dp at 90px gives 495px.
        itemWidth = (ScreenUtils.getScreenWidth(activity) - DensityUtil.dpToPx(activity,
                30.0F)) / 2;
        titleHeight = DensityUtil.dpToPx(activity, 60.0F);
        imageBaseUrl = SpUtils.getPicUrl(activity);
        imageLoader = ImageLoader.getInstance();
        displayOptions = BitmapUtils.createDisplayOptions(R.drawable.of_foodimg_default);
        this.activity = activity;
        inflater = LayoutInflater.from(this.activity);
        
        // group the foods into a title entry per tag followed by rows of two
        FoodBean oneRowFood = null;
        // A row is appended when a third dish arrives or a new tag starts, so it holds at most two
        // dishes and never spans tags. The row still open at the end is not appended, so a final
        // bean with tag "-1" closes the last real row and becomes the spacer. Trace for A1, A2, A3
        // in tag A then B1: title A1, row [A1, A2], row [A3], title B1, with B1 left in the open
        // row.
        for (int i = 0; i < foodList.size(); i++) {
            FoodBean bean = foodList.get(i);

            // A new tag closes the open row, adds this bean as the title entry and starts an empty
            // row.
            if (!lastTagId.equals(bean.getFoodTagId())) {
                lastTagId = bean.getFoodTagId();
                if (oneRowFood != null) {
                    foods.add(oneRowFood);
                }
                // The title entry is the bean itself, so it shows as a title only if its own
                // match_goods is empty.
                foods.add(bean);
                oneRowFood = new FoodBean();
            }
            // Checked before adding, so a full row is flushed and the current bean starts the next
            // one.
            if (oneRowFood.getMatch_goods().size() == 2) {
                foods.add(oneRowFood);
                oneRowFood = new FoodBean();
            }
            oneRowFood.addMatch_good(bean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        RecyclerView.ViewHolder holder = null;
        // position is also the view type here. A dish row is itemWidth plus titleHeight high, e.g.
        // 495 + 180 = 675px when 60dp is 180px.
        if (foods.get(position).getMatch_goods().size() != 0) {
            View view = inflater.inflate(R.layout.orderfood_listitem, null);
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemWidth + titleHeight));
            holder = new FoodHolder(view);
        } else if(foods.get(position).getFoodTagId().equals("-1")) {
            View view = new View(activity);
            // Spacer height is one and a half titleHeight with integer division first: 180 gives
            // 90 * 3 = 270, and 181 also gives 270.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, titleHeight/2*3));
            holder = new FoodSpacerHolder(view);
        }else{
            View view = inflater.inflate(R.layout.orderfood_item_title, null);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            holder = new FoodTitleHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        
        if (foods.get(position).getMatch_goods().size() != 0) {
            FoodHolder holder1 = (FoodHolder) holder;
            FoodBean foodBean = null;
            foodBean = (FoodBean) foods.get(position).getMatch_goods().get(0);
            holder1.price.setText("￥"
                    + CommonUtils.formatIntegerIfWhole(foodBean.getPrice()));
            // Prices are strings parsed as doubles. The old price is shown struck through only
            // when it is higher than the current one; otherwise originalPrice keeps its layout
            // text.
            if (Double.valueOf(foodBean.getOriginal_price()) > Double
                    .valueOf(foodBean.getPrice())) {
                holder1.originalPrice
                        .setText("￥"
                                + CommonUtils.formatIntegerIfWhole(foodBean
                                        .getOriginal_price()));
                holder1.originalPrice.getPaint().setFlags(holder1.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // With a blank image path the name is written inside the image view. Otherwise it goes
            // to dishName, and the bitmap arrives later through FoodLeftImageListener as that
            // view's background.
            if (foodBean.getImg().trim().length() == 0) {
                holder1.dishImage.setText(foodBean.getName());
            } else {
                holder1.dishName.setText(foodBean.getName());
                imageLoader.loadImage(imageBaseUrl + foodBean.getImg(),
                        new FoodLeftImageListener(this, holder1));
            }

            holder1.dishImage.setOnClickListener(dishClickListener);
            // FoodDishClickListener reads this tag to know which dish was tapped.
            holder1.dishImage.setTag(foodBean);
            holder1.hotStar.setHotStar(foodBean.getHot_star());

            // The add button shows when either flag is "1"; FoodTagClickListener gives is_show
            // priority.
            if (foodBean.getIs_show().equals("1")
                    || foodBean.getSupport_taste().equals("1")) {
                holder1.addButton.setOnClickListener(tagClickListener);
                holder1.addButton.setTag(foodBean);
                holder1.addButton.setVisibility(View.VISIBLE);
            } else {
                holder1.addButton.setVisibility(View.GONE);
            }
            // The right cell is bound only for a two-dish row; with one dish, layout2 keeps the
            // visibility set in the layout file.
            if (foods.get(position).getMatch_goods().size() == 2) {
                foodBean = (FoodBean) foods.get(position).getMatch_goods().get(1);
                holder1.price2.setText("￥"
                        + CommonUtils.formatIntegerIfWhole(foodBean.getPrice()));

                if (Double.valueOf(foodBean.getOriginal_price()) > Double
                        .valueOf(foodBean.getPrice())) {
                    holder1.originalPrice2.setText("￥"
                            + CommonUtils.formatIntegerIfWhole(foodBean
                                    .getOriginal_price()));
                    holder1.originalPrice2.getPaint().setFlags(
                            holder1.originalPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }

                holder1.hotStar2.setHotStar(foodBean.getHot_star());

                if (foodBean.getImg().trim().length() == 0) {
                    holder1.dishImage2.setText(foodBean.getName());
                } else {
                    holder1.dishName2.setText(foodBean.getName());
                    imageLoader.loadImage(imageBaseUrl + foodBean.getImg(),
                            new FoodRightImageListener(this, holder1));
                }
                holder1.layout2.setVisibility(View.VISIBLE);
                holder1.dishImage2.setOnClickListener(dishClickListener);
                holder1.dishImage2.setTag(foodBean);
                if (foodBean.getIs_show().equals("1")
                        || foodBean.getSupport_taste().equals("1")) {
                    holder1.addButton2.setOnClickListener(tagClickListener);
                    holder1.addButton2.setTag(foodBean);
                    holder1.addButton2.setVisibility(View.VISIBLE);
                } else {
                    holder1.addButton2.setVisibility(View.GONE);
                }
            }

        } else if(!foods.get(position).getFoodTagId().equals("-1")){
            FoodTitleHolder titleHolder = (FoodTitleHolder) holder;
            titleHolder.titleText.setText(foods.get(position).getFoodTagName());
        }
    }
    
    @Override
    public int getItemCount() {
        return foods.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so onCreateViewHolder gets the position and a holder
        // is only reused at that position. This keeps values set for one entry from showing on
        // another.
        return position;
    }

    public class FoodSpacerHolder extends RecyclerView.ViewHolder {

        public FoodSpacerHolder(View convertView) {
            super(convertView);
        }
    }
    
    public class FoodTitleHolder extends RecyclerView.ViewHolder {

        TextView titleText;

        public FoodTitleHolder(View convertView) {
            super(convertView);
            titleText = (TextView) convertView.findViewById(R.id.itemTitle);
        }
    }

    /**
     * Holds both cells of a dish row; dishImage and dishImage2 are TextViews that show either the
     * dish name or the loaded bitmap as background.
     */
    public class FoodHolder extends RecyclerView.ViewHolder {

        // left item
        TextView dishImage;
        TextView dishName;
        TextView detailText;
        TextView detailText2;
        TextView price;
        View addButton;
        View layout1;
        TextView originalPrice;
        HotStartView hotStar;
        // right item
        TextView dishImage2;
        TextView dishName2;
        TextView price2;
        View addButton2;
        View layout2;
        HotStartView hotStar2;
        TextView originalPrice2;

        public FoodHolder(View convertView) {
            super(convertView);

            dishImage = (TextView) convertView.findViewById(R.id.dishimg);
            dishName = (TextView) convertView.findViewById(R.id.dishname);
            detailText = (TextView) convertView.findViewById(R.id.detailTxt);
            detailText2 = (TextView) convertView.findViewById(R.id.detailTxt2);
            price = (TextView) convertView.findViewById(R.id.dishprice);
            addButton = convertView.findViewById(R.id.addBtn);
            layout1 = convertView.findViewById(R.id.foodLayout1);
            hotStar = (HotStartView) convertView.findViewById(R.id.hotStar);
            originalPrice = (TextView) convertView
                    .findViewById(R.id.dishoprice);

            dishImage2 = (TextView) convertView.findViewById(R.id.dishimg2);
            dishName2 = (TextView) convertView.findViewById(R.id.dishname2);
            price2 = (TextView) convertView.findViewById(R.id.dishprice2);
            addButton2 = convertView.findViewById(R.id.addBtn2);
            layout2 = convertView.findViewById(R.id.foodLayout2);
            hotStar2 = (HotStartView) convertView.findViewById(R.id.hotStar2);
            originalPrice2 = (TextView) convertView
                    .findViewById(R.id.dishoprice2);

        }
    }
        
    /**
     * Callbacks to the screen using this adapter: onDishClick comes from image taps, onIdSelected
     * and onTasteClick from the add buttons.
     */
    public interface FoodActionListener {
        void onDishClick(View view, FoodBean bean);
        void onTasteClick(FoodBean bean);
        void onCancel();
        void onIdSelected(String id);
    }

}
