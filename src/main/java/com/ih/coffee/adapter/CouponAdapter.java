/*
 * Shows a coupon list in a RecyclerView made of two row kinds: a coupon whose rule_type is empty
 * is a section title, and any other coupon is a full coupon card. Because getItemViewType returns
 * the position itself, onCreateViewHolder gets that position back as viewType, uses it to look up
 * the coupon and pick the layout, and hands it to the card's click listener. onBindViewHolder
 * repeats the same rule_type test, so the cast there matches the holder made for that position.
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
import com.ih.coffee.bean.CouponBean;
import com.ih.coffee.bean.MerchantInfo;
import com.ih.coffee.utils.SpUtils;

import java.util.ArrayList;
import com.ih.mallstore.util.DensityUtil;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	Activity activity;
	LayoutInflater inflater;
	ArrayList<CouponBean> coupons = new ArrayList<CouponBean>();
	/**
	 * Both heights are converted from dp to pixels in the constructor: 115 dp for a card and 40 dp
	 * for a title row.
	 */
	int itemInfoHeight;// item 信息框的高度
	int titleHeight;// 标题的高度
	private String imgUrl = "";

	public CouponAdapter(Activity activity, ArrayList<CouponBean> coupons) {
		this.coupons = coupons;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		imgUrl = SpUtils.getPicUrl(activity);
		itemInfoHeight = DensityUtil.dpToPx(activity, 115.0F);
		titleHeight = DensityUtil.dpToPx(activity, 40.0F);
	}

	@Override
	public int getItemCount() {
		return coupons.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Each position is its own view type, so a holder is reused only for the same position and
		// viewType can serve as an index into coupons.
		return position;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (coupons.get(position).getRule_type().length() == 0) {
			TitleHolder titleHolder = (TitleHolder) holder;
			titleHolder.titleTxt.setText(coupons.get(position).getTitle());
		} else {
			InfoHolder infoHolder = (InfoHolder) holder;
			CouponBean bean = coupons.get(position);
			// The card shows the first merchant's name and then every merchant's branch, joined by
			// spaces; for branches "A" and "B" the text is "A B ". With no merchants, both fields
			// keep whatever the layout or an earlier bind left.
			if (bean.getMinfos().size() > 0) {
				infoHolder.nameTxt.setText(bean.getMinfos().get(0).getMerchant_name());
				String branchs = "";
				for (MerchantInfo merchantInfo : bean.getMinfos()) {
					branchs += merchantInfo.getBranch() + " ";
				}
				infoHolder.branchTxt.setText(branchs);
			}
			infoHolder.limitTime.setText("" + bean.getFinish_time());// 限期时间
			infoHolder.codeTxt.setText("" + bean.getCoupon_code());
			// can_be_use 0 shows the overlay icon on a gray right panel; 2 shows the overlay with
			// the used icon; any other value leaves the overlay as it was.
			if (bean.getCan_be_use() == 0) {
				infoHolder.iconDis.setVisibility(View.VISIBLE);
				infoHolder.rightBg.setBackgroundResource(R.color.coupon_gray);
			} else if (bean.getCan_be_use() == 2) {// 已使用
				infoHolder.iconDis.setVisibility(View.VISIBLE);
				infoHolder.iconDis.setImageResource(R.drawable.icon_coupon_used);
			}
			// A "goods" coupon clears the type label and shows its goods_coupon text as the price;
			// any other type shows the numeric amount and the title.
			if (bean.getCoupon_type().equals("goods")) {
				infoHolder.couponType.setText("");
				infoHolder.couponPrice.setText(bean.getGoods_coupon());
			} else {
				infoHolder.couponPrice.setText(bean.getAmount() + "");
				infoHolder.couponInfo.setText(bean.getTitle());
			}
		
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		// viewType equals the position here (see getItemViewType), so this reads the coupon being
		// created for.
		if (coupons.get(viewType).getRule_type().length() == 0) {
			View view = inflater.inflate(R.layout.coupon_item_title, null);
			view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, titleHeight));
			holder = new TitleHolder(view);
		} else {
			View view = inflater.inflate(R.layout.coupon_item_info, null);
			view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, itemInfoHeight));
			// viewType is passed on as the position that the card's click listener receives.
			holder = new InfoHolder(view, viewType);
		}
		return holder;
	}

	public class TitleHolder extends RecyclerView.ViewHolder {
		TextView titleTxt;

		public TitleHolder(View rootView) {
			super(rootView);
			titleTxt = (TextView) rootView.findViewById(R.id.titleTxt);
		}
	}

	public class InfoHolder extends RecyclerView.ViewHolder {
		View rightBg;
		ImageView iconDis;
		TextView limitTime, nameTxt, branchTxt;
		TextView couponPrice, couponType, couponInfo, codeTxt;

		public InfoHolder(View rootView, int p) {
			super(rootView);
			rightBg = rootView.findViewById(R.id.rightBg);
			iconDis = (ImageView) rootView.findViewById(R.id.iconDis);
			limitTime = (TextView) rootView.findViewById(R.id.limitTime);
			nameTxt = (TextView) rootView.findViewById(R.id.nameTxt);
			branchTxt = (TextView) rootView.findViewById(R.id.branchTxt);
			couponPrice = (TextView) rootView.findViewById(R.id.couponPrice);
			couponType = (TextView) rootView.findViewById(R.id.couponType);
			couponInfo = (TextView) rootView.findViewById(R.id.couponInfo);
			codeTxt = (TextView) rootView.findViewById(R.id.codeTxt);
			rootView.setOnClickListener(new CouponItemClickListener(this, CouponAdapter.this, p));
		}

	}
}
