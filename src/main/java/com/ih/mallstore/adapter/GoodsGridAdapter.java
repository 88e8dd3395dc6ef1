/*
 * Feeds a RecyclerView with rows of BannerBean lists and a closing text footer. Rows before
 * splitIndex become banners: a paged banner with a dot indicator when the row has several items,
 * or one scaled image when it has one. Rows from splitIndex on show two products side by side.
 * getItemViewType returns the position itself as the view type, with -1 for the footer, so
 * onCreateViewHolder can read the row straight from goodsRows. The constructor works out sizes
 * once, and the holders read them later.
 */
package com.ih.mallstore.adapter;

import com.ih.mallstore.R;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.impl.util.LogUtil;
import com.ih.mallstore.bean.BannerBean;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.ih.mallstore.view.ExtendedViewPager;
import com.ih.mallstore.view.ScaleImageView;
import com.ih.mallstore.view.ScrollPoints;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class GoodsGridAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

	
	
	public class BannerViewHolder extends RecyclerView.ViewHolder{

		ExtendedViewPager viewPager;
		ScrollPoints pointsIndicator;
		public BannerViewHolder(View itemView,
				ExtendedViewPager pager, ScrollPoints indicator) {
			super(itemView);
			this.pointsIndicator = indicator;
			this.viewPager = pager;
		}
       
	}
	
	public class FooterViewHolder extends RecyclerView.ViewHolder{

		public FooterViewHolder(View itemView) {
			super(itemView);
		}
	}
	
	/**
	 * Sizes both images as squares of imageSize. The adapter constructor has already set that
	 * value, so every pair holder gets the same side.
	 */
	public class ProductPairViewHolder extends RecyclerView.ViewHolder{

		public ProductPairViewHolder(View itemView) {
			super(itemView);
		
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(imageSize, imageSize);
			leftImage = (ImageView) itemView.findViewById(R.id.left_image);
			leftImage.setLayoutParams(p);
			p = new LinearLayout.LayoutParams(imageSize, imageSize);
			rightImage = (ImageView) itemView.findViewById(R.id.right_image);
			rightImage.setLayoutParams(p);
			leftTitle = (TextView) itemView.findViewById(R.id.left_title);
			rightTitle = (TextView) itemView.findViewById(R.id.right_title);
		    leftPrice = (TextView) itemView.findViewById(R.id.left_price);
			leftSubtitle = (TextView)itemView.findViewById(R.id.left_subtitle);
			rightPrice = (TextView) itemView.findViewById(R.id.right_price);
			rightSubtitle = (TextView)itemView.findViewById(R.id.right_subtitle);
		}
		
		 ImageView leftImage;
		 ImageView rightImage;
		 TextView leftTitle;
		 TextView rightTitle;
		
		 TextView leftPrice;

		 TextView rightPrice;
        
		 TextView leftSubtitle;
		
		 TextView rightSubtitle;
		 
	}
	
	public class SingleProductViewHolder extends RecyclerView.ViewHolder{

		/**
		 * Sizes the image from the banner's own width and height and keeps the banner in the image
		 * tag. onBindViewHolder reads the banner back from there, which works because each view
		 * type belongs to only one position.
		 */
		public SingleProductViewHolder(View itemView, BannerBean banner) {
			super(itemView);
			RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(banner.getWidth(), banner.getHeight());
			image = (ScaleImageView)itemView.findViewById(R.id.banner_image);
		     image.setListener(scaleListener);
		     image.setTag(banner);
		     image.setLayoutParams(p);
		     image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			title = (TextView) itemView.findViewById(R.id.banner_title);
			subtitle = (TextView)itemView.findViewById(R.id.banner_subtitle);
			priceContainer = (LinearLayout)itemView.findViewById(R.id.banner_text_layout);
		}
         
		 ScaleImageView image;
		 TextView title;
		 TextView subtitle;
		 LinearLayout priceContainer;
	}
	
	
	private LayoutInflater inflater;
	Activity activity;
	/**
	 * One inner list per adapter position. For banner rows its size picks the layout; for product
	 * rows it gives the left item and an optional right item.
	 */
	private ArrayList<ArrayList<BannerBean>> goodsRows = new ArrayList<ArrayList<BannerBean>>();
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Horizontal start offset of the slide-in animation in pixels, set to 180dp in the
	 * constructor.
	 */
	private int slideDistance = 0;
	/**
	 * The slide-in on single banners plays only while this is not negative; it starts at 0.
	 */
	int animationThreshold = 0;
	private int[] placeholderColors = {-1442740183, -1438406966};
    private int imageSize = 0;
    /**
     * Index of the first row drawn as a product pair; every row below it is a banner.
     */
    private int splitIndex = 0;
    private ScaleImageView.OnBannerClickListener scaleListener;
    
    int textHeight = 0;
    
	public GoodsGridAdapter(Activity activity, ArrayList<ArrayList<BannerBean>> rows, ScaleImageView.OnBannerClickListener l,
			RecyclerView gridView, int splitIndex) {
		super();
		this.activity = activity;
		this.goodsRows = rows;
		this.splitIndex = splitIndex;
		this.scaleListener = l;
		inflater = LayoutInflater.from(activity);
		// Half the screen width minus 30dp. For example, at 1080px wide and density 3: (1080 - 90)
		// / 2 = 495px per image, and a pair row is then 495 + 174 = 669px tall.
		imageSize = (ScreenInfo.getScreenWidth(activity) - DensityUtil.dpToPx(activity, 30.0F))/2;
		textHeight = DensityUtil.dpToPx(activity, 58.0F);
		slideDistance = DensityUtil.dpToPx(activity, 180.0F);
		// The scroll listener is given this adapter, so it can reach the adapter's package-visible
		// fields.
		gridView.setOnScrollListener(new ListScrollListener(this));
	
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		
		RecyclerView.ViewHolder holder = null;
		// The footer view is kept in footerView so that setFooterLoading can change its text
		// later.
		if(viewType == -1){  //case FOOTER view
			footerView = new TextView(activity);
			footerView.setGravity(Gravity.CENTER_HORIZONTAL);
			footerView.setPadding(0, 20, 0, 0);
			footerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(activity, 90.0F)));
			holder = new FooterViewHolder(footerView);
		}else{ 
			// Here viewType is the row index, because getItemViewType returns the position
			// unchanged.
			if(viewType >= this.splitIndex){
				View v = inflater.inflate(R.layout.goods_pair_item, null);
				v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, imageSize+textHeight));
			    holder = new ProductPairViewHolder(v);
			}else{		 
				if(goodsRows.get(viewType).size() > 1){ 
				    View v = inflater.inflate(R.layout.banner_pager_item, null);
				    // The pager takes its height from the first item of the row. The indicator
				    // starts with one point per item, with the first point selected.
				    v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, goodsRows.get(viewType).get(0).getHeight()));
					ExtendedViewPager pager = (ExtendedViewPager) v
							.findViewById(R.id.banner_pager);
					ScrollPoints indicator = (ScrollPoints) v
								.findViewById(R.id.banner_points);
							indicator.initPoints(activity, goodsRows.get(viewType)
									.size(), 0);
				     holder = new BannerViewHolder(v, pager, indicator);
				}else if(goodsRows.get(viewType).size() == 1){
					 View view = inflater.inflate(R.layout.banner_single_item, null);
					 BannerBean banner = goodsRows.get(viewType).get(0);
					 holder = new SingleProductViewHolder(view, banner);
				}
					
		   } 
		}
			
		
		return holder;
		
	}
	
	 TextView footerView;
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
		// The footer needs no binding; its text comes only from setFooterLoading.
		if(vh instanceof FooterViewHolder){
			
		}else{
			LogUtil.log("totp", "Bind: "+position);
			ArrayList<BannerBean> items = goodsRows.get(position);
			if(position >= this.splitIndex){   // Product List
				ProductPairViewHolder holder  = (ProductPairViewHolder) vh;
				ArrayList<BannerBean> list = goodsRows.get(position);
				BannerBean product = list.get(0);
				imageLoader.displayImage(AppUtils.getPicBaseUrl(activity, product.getImage())
						+ product.getImage(), holder.leftImage);
				holder.leftTitle.setText(product.getName());
				holder.leftPrice.setText("￥" + product.getPrice());
				AppUtils.showStrikePrice(product.getPrice(), product.getOriginalPrice(), holder.leftSubtitle);
				holder.leftImage.setTag(product);
				holder.leftImage.setOnClickListener(itemClickListener);
				// With one item in the row, the right-hand views are not filled here.
				if(1 < list.size()){
					product = list.get(1);
					imageLoader.displayImage(AppUtils.getPicBaseUrl(activity, product.getImage())
						+ product.getImage(), holder.rightImage);
				    holder.rightTitle.setText(product.getName());
				    holder.rightImage.setTag(product);
				    holder.rightPrice.setText("￥" + product.getPrice());
					AppUtils.showStrikePrice(product.getPrice(), product.getOriginalPrice(), holder.rightSubtitle);
					holder.rightImage.setOnClickListener(itemClickListener);
				}
				
			}else{
				 if(items.size() > 1){ // several items: a paged banner, otherwise a single image
					BannerViewHolder holder = (BannerViewHolder)vh;

					// Each bind builds a new pager adapter and page listener and resets the
					// indicator to the first point before auto-scroll starts.
					holder.viewPager.setAdapter(new BannerPagerAdapter(activity, goodsRows.get(position), scaleListener));
					holder.pointsIndicator.changeSelectedPoint(0);
					holder.viewPager.setOnPageChangeListener(new PageChangeListener(this, holder));
					holder.viewPager.startAutoScroll(5000); // scroll every 5 sec
				}else{
					    SingleProductViewHolder holder = (SingleProductViewHolder)vh;
					    BannerBean banner = (BannerBean) holder.image.getTag();
				         // The text block is shown and slid in only when the banner has a
				         // non-empty title or subtitle.
				         if(banner.getTitle().length() > 0 || banner.getSubtitle().length() > 0){
				        	holder.priceContainer.setVisibility(View.VISIBLE);
					        holder.title.setText(banner.getTitle());
					        holder.subtitle.setText(banner.getSubtitle());
					        if(animationThreshold >= 0)playSlideAnimation(holder.priceContainer, position);
				        }
					  imageLoader.displayImage(AppUtils.getPicBaseUrl(activity, banner.getImage())
						+ banner.getImage(), holder.image, new ImageLoadListener(this));

				}

			}	
			
			
		}
		
	}
	
    private void playSlideAnimation(LinearLayout view, int position){
		// Slides in from slideDistance pixels to the right, over 700 ms after a 200 ms delay,
		// slowing down toward the end.
		TranslateAnimation animation = new TranslateAnimation(slideDistance, 0, 0, 0);
		animation.setDuration(700);
		animation.setStartOffset(200);
		animation.setInterpolator(AnimationUtils.loadInterpolator(activity, android.R.anim.decelerate_interpolator));
		view.startAnimation(animation);
	}
    


	@Override
	public int getItemCount() {
		// Adds one slot for the footer. For example, 5 rows give 6 items, with the footer at
		// position 5.
		return goodsRows.size() + 1;
	}


	@Override
	public int getItemViewType(int position) {
		if(position == getItemCount() - 1){
			return -1;
		}else{
			return position;
		}
		
	}
	/**
	 * One click listener is shared by every product image; each image carries its product in its
	 * tag.
	 */
	View.OnClickListener itemClickListener = new SGoodsClickListener(this);
	

	public void setFooterLoading(boolean isLoading)
	{
		// Does nothing until onCreateViewHolder has built the footer. True shows the in-progress
		// text and false shows the finished text.
		if(footerView == null)return;
		if(isLoading){
			footerView.setText("正在加载中");
		}
		else
		{
			footerView.setText("全部加载完成");
		}
	}
	
}
