/*
 * Backs a list of chef entries. Each row loads the chef's image and a dish image by prefixing the
 * stored picture URL to the bean's paths, fills the text fields, and colors the info area from the
 * bean's color string. The dish image is resized on every bind to a square the width of the
 * screen, measured once in the constructor. Rows are recycled through a PersonHolder kept in the
 * view's tag.
 */
package com.ih.coffee.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.ChefBean;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.utils.SpUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PersonAdapter extends BaseAdapter {

	private Activity mContext;
	private ArrayList<ChefBean> dataList = new ArrayList<ChefBean>();

	private LayoutInflater mInflater;
	private ImageLoader imageLoader;
	private int width = 0;
	private String imgUrl;

	public PersonAdapter(Activity context, ArrayList<ChefBean> list) {
		mContext = context;

		imageLoader = ImageLoader.getInstance();
		width = ScreenUtils.getScreenWidth(mContext);
		imgUrl = SpUtils.getPicUrl(mContext);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dataList = list;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int p, View convertView, ViewGroup parent) {
		PersonHolder holder;
		if (convertView == null) {
			holder = new PersonHolder();
			// LayoutInflater.from is static, so this call builds an inflater from mContext
			// whatever the field holds.
			convertView = mInflater.from(mContext).inflate(R.layout.of_person_list_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.img);
			holder.dishImage = (ImageView) convertView.findViewById(R.id.dishImg);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.detail = (TextView) convertView.findViewById(R.id.detail);
			holder.picLayout = convertView.findViewById(R.id.picLayout);
			holder.nameText = (TextView) convertView.findViewById(R.id.nameTxt);
			holder.labelText = (TextView) convertView.findViewById(R.id.labelTxt);
			holder.infoLayout = convertView.findViewById(R.id.infoLayout);
			convertView.setTag(holder);
		} else {
			holder = (PersonHolder) convertView.getTag();
		}
		// The dish image is reset to a screen-wide square on every bind, so a recycled row keeps
		// that size.
		holder.dishImage.setLayoutParams(new LinearLayout.LayoutParams(width, width));
		imageLoader.displayImage(imgUrl + dataList.get(p).getImg(), holder.image);
		imageLoader.displayImage(imgUrl + dataList.get(p).getGoods_image(), holder.dishImage);
		holder.title.setText(dataList.get(p).getGoods_name());
		holder.detail.setText(dataList.get(p).getLabel());
		holder.nameText.setText(dataList.get(p).getName());
		holder.infoLayout.setBackgroundColor(getColorFromString(dataList.get(p).getBack_color()));
		return convertView;
	}

	/**
	 * Parses a "#RRGGBB" string by reading three pairs of hex digits; "#FF8800" gives rgb(255,
	 * 136, 0). Any string that is not 7 characters long returns Color.BLUE. A 7-character string
	 * with non-hex pairs throws NumberFormatException, and a null string throws
	 * NullPointerException.
	 */
	public int getColorFromString(String str) {
		if (str.length() == 7) {
			Integer[] slideColor = { Integer.valueOf(str.substring(1, 3), 16),
					Integer.valueOf(str.substring(3, 5), 16), Integer.valueOf(str.substring(5, 7), 16) };
			int fileColor = Color.rgb(slideColor[0], slideColor[1], slideColor[2]);
			return fileColor;
		}
		return Color.BLUE;
	}

	private class PersonHolder {
		private ImageView image;
		public ImageView dishImage;
		private View picLayout;
		private TextView title;
		private TextView detail;
		private TextView nameText;
		private TextView labelText;
		private View infoLayout;
	}
}
