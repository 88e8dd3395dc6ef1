/*
 * Binds a list of CouponBean objects to list rows, one coupon_list_item layout per position. The
 * constructor keeps the caller's list in place of the field's empty default, so getCount and
 * getView read whatever the caller later adds or removes, and changes show once the adapter is
 * notified. getView finds each text view in a newly inflated row, fills it from the bean at that
 * position and returns the row.
 */
package com.ih.paywallet.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.ih.paywallet.bean.CouponBean;
import com.ih.paywallet.bean.MerchantInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class AvailableCouponAdapter extends BaseAdapter
{
	private Activity act;
	String imgUrl;
	ArrayList<CouponBean> dataList = new ArrayList<CouponBean>();
	LayoutInflater inflater;
	ImageLoader imageDownloader;
	DisplayImageOptions options = new DisplayImageOptions.Builder()
	.cacheInMemory(true).cacheOnDisk(true)
    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
	.showImageOnLoading(R.drawable.default_image)
    .showImageForEmptyUri(R.drawable.default_image)
	.showImageOnFail(R.drawable.default_image)
	.bitmapConfig(Bitmap.Config.RGB_565)
	.build();
	
	public AvailableCouponAdapter(Activity act, ArrayList<CouponBean> dataList) 
	{
		this.act = act;
		// The caller's list replaces the empty default list; a null argument would make getCount
		// throw.
		this.dataList = dataList;
		inflater = LayoutInflater.from(this.act);
		imageDownloader = ImageLoader.getInstance();
	}
	
	@Override
	public int getCount() 
	{
		return dataList.size();
	}

	@Override
	public Object getItem(int position) 
	{
		// Returns the position itself, not the CouponBean, so callers that need the bean must
		// index dataList themselves.
		return position;
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// A new row and holder are built on every call; convertView is not consulted.
		View row = inflater.inflate(R.layout.coupon_list_item, null);
		CouponHolder holder = new CouponHolder();
		holder.validUntil = (TextView)row.findViewById(R.id.couponValidUntil);
		holder.merchantName = (TextView)row.findViewById(R.id.couponMerchantName);
		holder.branches = (TextView)row.findViewById(R.id.couponBranches);
		holder.amount = (TextView)row.findViewById(R.id.couponAmount);
		holder.detail = (TextView)row.findViewById(R.id.couponDetail);
		holder.title = (TextView)row.findViewById(R.id.couponTitle);
		holder.couponCode = (TextView)row.findViewById(R.id.couponCode);
		CouponBean bean = dataList.get(position);
		holder.couponCode.setText("优惠券码："+bean.getCoupon_code());
		// The merchant name comes from the first MerchantInfo only, while every branch is joined
		// with a trailing space, e.g. branches A and B give "A B ". With an empty list both views
		// keep whatever text the layout gives them.
		if(bean.getMinfos().size()>0)
		{
			holder.merchantName.setText(bean.getMinfos().get(0).getMerchant_name());
			String branchName="";
			for (MerchantInfo minfo : bean.getMinfos()) 
			{
			    branchName+=minfo.getBranch()+" ";
			}
			holder.branches.setText(branchName);
		}
		// The finish time and amount are shown with fixed label text added before or after the
		// value.
		holder.validUntil.setText("有效期限："+bean.getFinish_time());
		holder.amount.setText(bean.getAmount()+"元");
		holder.title.setText(bean.getTitle());
		return row;
	}
	
	public class CouponHolder
    {
		public TextView merchantName;
		public TextView branches;
		public TextView amount;
		public TextView detail;
		public TextView validUntil;
		public TextView title;
		public TextView couponCode;
    }

}
