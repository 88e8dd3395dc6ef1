/*
 * Lists membership cards in a RecyclerView, one fixed-height row per CardInfo, followed by a blank
 * 30dp spacer row. The constructor converts dp sizes to pixels and reads the picture base URL.
 * onCreateViewHolder picks a card row or the spacer by position, and onBindViewHolder fills the
 * texts. It also starts an image load, and CardImageLoadListener then scales and tints the bitmap
 * using imageWidth and maskColor. Taps go through CardItemClickListener2, which hands the row's
 * position to the CardItemListener given here.
 */
package com.ih.coffee.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.CardInfo;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.utils.SpUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import com.ih.mallstore.util.DensityUtil;

public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    
    /**
     * Holds the caller's list itself, not a copy; positions 0 to size-1 are card rows and position
     * size is the spacer.
     */
    ArrayList<CardInfo> cards = new ArrayList<CardInfo>();
    int cardHeight;
    int titleHeight;
    ImageLoader imageLoader = ImageLoader.getInstance();
    private String imageBaseUrl = "";
    Activity activity;
    LayoutInflater inflater;
    /**
     * Target pixel width that CardImageLoadListener scales each card bitmap to.
     */
    int imageWidth = 0;
    int maskColor = 0;
    public interface CardItemListener{
        public void onClick(int position);
    }
    
    /**
     * May be null; CardItemClickListener2 checks before calling it.
     */
    CardItemListener itemClickListener = null;
    
    public CardAdapter(Activity activity, ArrayList<CardInfo> cards, CardItemListener listener) {
        
        maskColor = activity.getResources().getColor(R.color.hard_trans_black);
        itemClickListener = listener;
        this.cards = cards;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        imageBaseUrl = SpUtils.getPicUrl(activity);
        cardHeight = DensityUtil.dpToPx(activity, 115.0F);
        titleHeight = DensityUtil.dpToPx(activity, 40.0F);
        imageBaseUrl = SpUtils.getPicUrl(activity);
        // Screen width minus a 30dp margin; on a 1080px screen where 30dp converts to 90px this
        // gives 990px.
        imageWidth = ScreenUtils.getScreenWidth(activity) - DensityUtil.dpToPx(activity, 30.0F);
    }
    
    // one extra item for the bottom spacer
    @Override
    public int getItemCount() {
        return cards.size() + 1;
    }
    
    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so onCreateViewHolder receives the position as its
        // type argument and a holder is only reused at that same position.
        return position;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        
        // Position cards.size() is the spacer, which has nothing to bind.
        if(position != cards.size()){
            CardHolder holder1 = (CardHolder) holder;
            CardInfo info = cards.get(position);
             imageLoader.displayImage(imageBaseUrl + info.getCard_image(),
             holder1.cardImage,new CardImageLoadListener(this, holder1));
            holder1.levelText.setText(info.getLevel());
            holder1.levelDescText.setText(info.getDiscount());
            // When update_desc is empty the amount view keeps the background and text from the
            // layout.
            if(info.getUpdate_desc().length()>0){
                holder1.amountText.setBackgroundResource(R.drawable.shape_white_nocorner);
                holder1.amountText.setText(info.getUpdate_desc());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        
        RecyclerView.ViewHolder holder = null;
        // i is the position, because getItemViewType returns it; card rows get height cardHeight
        // (115dp), the last position a bare View.
        if(i < cards.size()){
          View view = inflater.inflate(R.layout.add_member_card, null);
          view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, cardHeight));
          holder = new CardHolder(view, i);
        }else{
            View view = new View(activity);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,DensityUtil.dpToPx(activity, 30.0F)));
            holder = new CardFooterHolder(view);
        }
        return holder;
    }
   
    public class CardHolder extends RecyclerView.ViewHolder {

        ImageView cardImage;
        TextView amountText;
        TextView levelDescText;
        TextView levelText;

        public CardHolder(View convertView, int position) {
            super(convertView);
            
            cardImage = (ImageView) convertView.findViewById(R.id.cardImg);
            amountText = (TextView) convertView.findViewById(R.id.cardAmount);
            levelDescText = (TextView) convertView.findViewById(R.id.levelDesc);
            levelText = (TextView) convertView.findViewById(R.id.card_level);
            // The fixed position stays correct because this holder never serves another position.
            convertView.setOnClickListener(new CardItemClickListener2(this,CardAdapter.this, position));
        }
    }
    
    
    public class CardFooterHolder extends RecyclerView.ViewHolder {

        TextView footerText;

        public CardFooterHolder(View convertView) {
            super(convertView);
            
            footerText = (TextView) convertView.findViewById(R.id.titleTxt);
        }
    }
    
}
