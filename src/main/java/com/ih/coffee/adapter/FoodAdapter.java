package com.ih.coffee.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.utils.SpUtils;
import com.ih.coffee.view.CircleImageView;
import com.ih.paywallet.util.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import com.ih.mallstore.util.DensityUtil;

/**
 * Horizontal list of dishes, plus one trailing spacer item.
 */
public class FoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	ArrayList<FoodBean> foods = new ArrayList<>();
	LayoutInflater inflater;
	ImageLoader imageLoader = ImageLoader.getInstance();
	FoodClickListener listener;
	private String imageUrlPrefix = "";
	private Activity activity;
	private int itemHeight;
	private int itemWidth;
	private int color = 0;

	/**
	 * The hint label cycles through these ten entries. For example, position 12 uses the third.
	 */
	private String[] chineseNumbers = { "一", "二", "三", "四", "五", "六", "七", "八",
			"九", "十" };
	private boolean hideAddButton = false;

	public interface FoodClickListener {
		public void toDetail(FoodBean bean);

		public void addtionClick(FoodBean bean);

		public void dishclick(View view, int position);
	}

	public class FoodViewHolder extends RecyclerView.ViewHolder {

		CircleImageView dishImage;
		TextView hintView;
		TextView nameView;
		TextView priceView;
		TextView originalPriceView;
		View addButton;

		public FoodViewHolder(View itemView, int position) {
			super(itemView);
			dishImage = (CircleImageView) itemView.findViewById(R.id.dishImg);
			hintView = (TextView) itemView.findViewById(R.id.hintTop);
			nameView = (TextView) itemView.findViewById(R.id.dishName);
			priceView = (TextView) itemView.findViewById(R.id.priceTxt);
			originalPriceView = (TextView) itemView.findViewById(R.id.oPriceTxt);
			addButton = itemView.findViewById(R.id.addBtn);
			addButton.setOnClickListener(new FoodAddClickListener(this, FoodAdapter.this,
					position));
			// hideAddButton is read here, so it must be set before any holder is created.
			if (hideAddButton) {
				addButton.setVisibility(View.GONE);
			}
		}
	}

	public class AddFooterViewHolder extends
			RecyclerView.ViewHolder {

		TextView titleView;

		public AddFooterViewHolder(View itemView) {
			super(itemView);
			titleView = (TextView) itemView.findViewById(R.id.titleTxt);
		}
	}

	@Override
	public int getItemCount() {
		// The extra item is the trailing spacer at index foods.size().
		return foods.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// A type per position lets onCreateViewHolder tell dishes from the spacer by position
		// alone.
		return position;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The spacer position binds nothing.
		if (position != foods.size()) {
			FoodViewHolder fvh = (FoodViewHolder) holder;
			FoodBean bean = foods.get(position);
			// Dishes with no images keep their default image.
			if (bean.getImg_list().size() > 0) {
				imageLoader.displayImage(imageUrlPrefix
						+ bean.getImg_list().get(0), fvh.dishImage,
						new FoodImageListener(this,fvh));
			}
			fvh.hintView.setText("搭配" + chineseNumbers[position % 10]);
			fvh.nameView.setText(bean.getName());
			fvh.priceView.setText("价格: ￥"
					+ CommonUtils.formatIntegerIfWhole(bean
							.getPrice()));
			// 设置原始价格
			if (!bean.getOriginal_price().equals(bean.getPrice())) {
				fvh.originalPriceView.getPaint().setFlags(
						fvh.originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				fvh.originalPriceView.setText("￥"
						+ CommonUtils.formatIntegerIfWhole(bean
								.getOriginal_price()));
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int position) {
		if (position < foods.size()) {
			View view = inflater.inflate(R.layout.match_food_item_layout, null);
			view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
			return new FoodViewHolder(view, position);
		} else {
			// The spacer is 10 dp wide and as tall as the list.
			View view = new View(activity);
			view.setLayoutParams(new RecyclerView.LayoutParams(
					DensityUtil.dpToPx(activity, 10),
					RecyclerView.LayoutParams.MATCH_PARENT));
			return new AddFooterViewHolder(view);
		}
	}

	public FoodAdapter(Activity activity,
			ArrayList<FoodBean> foods2, FoodClickListener listener2,
			boolean noadd) {
		hideAddButton = noadd;
		color = activity.getResources().getColor(R.color.hard_trans_black);
		listener = listener2;
		foods = foods2;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		imageUrlPrefix = SpUtils.getPicUrl(activity);
		// Every dish card is 360 dp tall.
		itemHeight = DensityUtil.dpToPx(activity, 360.0F);
		if (foods2.size() == 1) {
			// 一个要设置宽度
			itemWidth = ScreenUtils.getScreenWidth(activity)
					- DensityUtil.dpToPx(activity, 10);
		} else {
			// The division happens first. For example, 1080 px gives 1080 / 9 * 4 = 480 px, so
			// about two cards fit per screen.
			itemWidth = ScreenUtils.getScreenWidth(activity)
					/ 9 * 4;
		}
		imageUrlPrefix = SpUtils.getPicUrl(activity);
	}
}
