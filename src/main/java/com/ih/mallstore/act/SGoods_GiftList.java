/*
 * Lists the gifts of one promotion in a grid. onCreate empties the shared MallData.gift cart and
 * parses the "jsonData" extra into a GoodsDetailGroupBean. The bean's goods are shown through
 * GiftListAdapter, and its subtitle becomes the header title. Tapping a cell goes to
 * GiftListItemClickListener, and the cart button goes to GiftListCartClickListener.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;
import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.mallstore.bean.GoodDetailBean;
import com.ih.mallstore.bean.GoodsDetailGroupBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.AppUtils;
import com.ih.paywallet.util.StringUtil;
import com.ih.mallstore.util.MallJsonParser;
import com.ih.mallstore.view.LoadingStateView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 赠品列表
 */
public class SGoods_GiftList extends SMallAppFrameAct {

	private GridView mGridView;
	private GiftListAdapter adapter;
	ArrayList<GoodDetailBean> datalist = new ArrayList<GoodDetailBean>();
	private TextView promptTxt;


	private ListView categoryList;
	private MallStoreRequest goodshandler;
	private String pageSize = "20";
	private int currentpage = 0;
	private int totalpage = 1;
	private int orderby = 1; 
	private int sorttype = 2;
	private int action = -1;
	private int scrollstatus = 0;
	private GoodsDetailGroupBean giftBean;
	private LoadingStateView loadview;
	private String id = "";
	private int first = 0;
	private DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gift_list);
		// The options cache in memory and on disc, show the default picture for empty paths and
		// decode to RGB_565.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.showImageForEmptyUri(AppUtils.getDefaultImageRes(this)).bitmapConfig(Bitmap.Config.RGB_565).build();
		// Gifts picked on earlier visits are dropped, so each promotion starts with an empty gift
		// cart.
		if (MallData.gift.size() > 0) {
			MallData.gift.clear();
		}
		String data = getIntent().getStringExtra("jsonData");
		giftBean = MallJsonParser.parsePromotion(data);
		// datalist is replaced by the parsed list, and getCount and getView read from this list.
		datalist = giftBean.getGoodDetails();
		_setHeaderTitle(giftBean.getSubtitle());
		findViewById(R.id.gift_list_cart).setOnClickListener(new GiftListCartClickListener(this));
		promptTxt = (TextView) findViewById(R.id.prompt_text);
		mGridView = (GridView) findViewById(R.id.gift_grid);
		 adapter = new GiftListAdapter();
		mGridView.setAdapter(adapter);
		// A fully transparent color drawable as the selector hides the grid's press highlight.
		mGridView.setSelector(new ColorDrawable(0));
		mGridView.setOnItemClickListener(new GiftListItemClickListener(this));
	}

	private class GiftListAdapter extends BaseAdapter {
		String picPath;
		LayoutInflater inflater;
		int placeholderRes;
		ImageView firstImage;

		public GiftListAdapter() {
			// The inflater, placeholder id and picture base path are looked up once, when the
			// adapter is built.
			inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			placeholderRes = AppUtils.getDefaultImageRes(SGoods_GiftList.this);
			picPath = PrefsUtil.getString(
					SGoods_GiftList.this, "CMALL_PIC_PATH");
		}
		public int getCount() {
			return datalist.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int pos) {
			return pos;
		}

		public View getView(int pos, View convert, ViewGroup view) {
			GiftItemHolder holder;
			LogUtil.log("Mall",
					"loadpos: " + pos);
			// Cells are recycled. A new cell is inflated and its holder stored as the tag only
			// when no old view is passed in; otherwise the holder is read back from the tag.
			if (convert == null) {
				convert = inflater.inflate(
						R.layout.gift_list_item, null);
				holder = new GiftItemHolder();
				holder.imageView = (ImageView) convert
						.findViewById(R.id.gift_item_image);
				holder.nameText = (TextView) convert
						.findViewById(R.id.gift_item_name);
				holder.priceText = (TextView) convert
						.findViewById(R.id.gift_item_price);

				convert.setTag(holder);
			} else {
				holder = (GiftItemHolder) convert.getTag();
			}

			// Resetting to the placeholder first keeps a recycled cell from showing the previous
			// item's picture.
			holder.imageView.setImageResource(placeholderRes);
			if (pos == 0) {
				// Keeps the image view of the cell most recently bound at position 0.
				firstImage = holder.imageView;
			}
			holder.priceText.setText("￥"
					+ datalist.get(pos).getPrice());
			String name = StringUtil.trimOrEmpty(datalist
					.get(pos).getName());
			// Puts spaces around the first opening and first closing parenthesis, so
			// "Tea(500g)Box" becomes "Tea (500g) Box". The patterns use bracket classes because
			// replaceFirst takes a regex, where a bare parenthesis starts a group.
			name = name.replaceFirst("[(]", " (");
			name = name.replaceFirst("[)]", ") ");
			holder.nameText.setText(name);
			// A picture is requested only for goods with at least one type; the rest keep the
			// placeholder.
			if (datalist
					.get(pos).getTypes()
					.size() > 0) {
				String i_path = datalist.get(pos).getImg();
				// The cell fades in over 400 ms, and the picture is loaded from the base path, a
				// slash and the item's image path.
				com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(holder.imageView, 400);
				imageDownloader.displayImage(picPath + "/" + i_path,
						holder.imageView, options);
			}

			return convert;
		}

		
		class GiftItemHolder {
			ImageView imageView;
			TextView nameText;
			TextView priceText;
			TextView extraText;
			
		}
	}

	/**
	 * This is an instance field initialized at construction, so it is ready before onCreate builds
	 * the adapter.
	 */
	private ImageLoader imageDownloader = ImageLoader.getInstance();

}
