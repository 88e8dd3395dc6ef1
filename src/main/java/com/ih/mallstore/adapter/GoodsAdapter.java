/*
 * Lists goods in a RecyclerView, each row showing an image plus price and name texts and an extra
 * text filled by AppUtils.showStrikePrice. Every position has its own view type, so each holder is
 * created for one position and sized from the width passed to the constructor. Binding attaches a
 * GoodsItemClickListener that reports the position to the PullListener and loads the image through
 * GoodsImageLoadListener for a fade-in. At the last item, binding also asks the same listener for
 * more data.
 */
package com.ih.mallstore.adapter;

import com.ih.mallstore.R;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.impl.util.LogUtil;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class GoodsAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>{

    private Activity activity;
    private LayoutInflater inflater;
    private ArrayList<TopicItemBean>  goods = new ArrayList<TopicItemBean>();
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private int itemWidth;
    private LinearLayout.LayoutParams itemParams;
    /**
     * This listener is optional; when it is null, neither load-more requests nor item clicks are
     * reported.
     */
    PullListener loadMoreListener;


    public GoodsAdapter(Activity act,ArrayList<TopicItemBean> data,int width){
        this.activity = act;
        this.goods = data;
        inflater = LayoutInflater.from(activity);
        // If dpToPx returns 200 for 100dp, a 1000px width gives an itemWidth of 800, and the image
        // is 631 wide (800*0.78979594, truncated) by 800 tall.
        itemWidth = width- DensityUtil.dpToPx(activity,100);
        itemParams = new LinearLayout.LayoutParams((int)(itemWidth*0.78979594f),itemWidth);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.log("totp","create: "+viewType);
        View view = inflater.inflate(R.layout.goods_item,null);
        return new GoodsViewHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.log("totp","Bind: "+position);
        // A new listener is attached on every bind, replacing the one from any earlier bind.
        holder.itemView.setOnClickListener(new GoodsItemClickListener(this,position));
        GoodsViewHolder hold = (GoodsViewHolder) holder;
        // The price text is the ￥ sign plus the bean's getImageUrl value, and the name text is
        // getPrice; the image path comes from getCode.
        hold.priceView.setText("￥"+goods.get(position).getImageUrl());
        hold.tagView.setText(goods.get(position).getDescription());
        hold.nameView.setText(goods.get(position).getPrice());

        String picUrl = goods.get(position).getCode();
        AppUtils.showStrikePrice(goods.get(position).getImageUrl(),goods.get(position).getLinkUrl(),hold.extraView);
        imageLoader.displayImage(AppUtils.getPicBaseUrl(activity,goods.get(position).getCode()) + picUrl,hold.image,new GoodsImageLoadListener(this,hold));

        // Binding the last item asks the listener for more data
        if(loadMoreListener!=null&&position==goods.size()-1){
            loadMoreListener.onPullRefresh();
        }
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder{
        ImageView image;
        TextView nameView,priceView,tagView,extraView;

        public GoodsViewHolder(View itemView,int type) {
            super(itemView);
            LogUtil.log("totp","hold create: "+type);
            image = (ImageView) itemView.findViewById(R.id.goodsImage);
            image.setLayoutParams(itemParams);

            tagView = (TextView) itemView.findViewById(R.id.goodsTag);
            // The tag text is filled on bind but stays hidden.
            tagView.setVisibility(View.GONE);
            priceView = (TextView) itemView.findViewById(R.id.goodsPrice);
            nameView = (TextView) itemView.findViewById(R.id.goodsName);
            extraView = (TextView) itemView.findViewById(R.id.goodsExtra);
            // The left padding is a third of itemWidth, which is 266px in the example above.
            itemView.setPadding(itemWidth/3,0,0,0);

        }
    }

    // Every position is its own view type, so each holder is built for one position
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setLoadMoreListener(PullListener listener){
        this.loadMoreListener = listener;
    }
}
