/*
 * Lists the user's favorite goods and opens a product's detail screen when a row is tapped.
 * onResume reloads the first page through mGoodsHandler whenever needRefresh is set. Rows are
 * built by FavoriteAdapter, whose per-row touch and delete listeners receive the row position. The
 * detail screen is started with request code 0, and a result of 1 or 2 from it is passed on to
 * this screen's caller before this screen closes.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;
import com.ih.impl.util.PrefsUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.bean.CollectBean;
import com.ih.mallstore.bean.CollectListInfoBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SC_MyFavoriteAct extends SMallAppFrameAct
{
	ListView lv_ordres;
	FavoriteAdapter adapter;
	private LayoutInflater inflater;
	
	CollectBean collectBean = new CollectBean();
	ArrayList<CollectListInfoBean> dataList = new ArrayList<CollectListInfoBean>();
	private boolean isGet = false;
	
	int count = 1;
	
	int indexDel = 0;//当前选择删除的列表项目下标
	
	/**
	 * Built at construction with a FavoriteResultHandler that wraps this activity.
	 */
	MallStoreRequest mGoodsHandler = new MallStoreRequest(this, new FavoriteResultHandler(this,this));

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		 inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.sc_my_favorite);
		initView();
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(needRefresh) {
			// Always asks for page "1", so a refresh restarts the list from its beginning.
			mGoodsHandler.loadMyObjects("1");
		}
	}

	private void initView()
	{
		ItemClickListener listener = new ItemClickListener();
		
		_setHeaderTitle("我的收藏");
		
		findViewById(R.id.favorite_top_layout).setVisibility(View.GONE);
		
		lv_ordres = (ListView) findViewById(R.id.lv_favorite);
		// A fully transparent selector (color 0) removes the default pressed highlight on rows.
		lv_ordres.setSelector(new ColorDrawable(0));
		
		lv_ordres.setVisibility(View.VISIBLE);
		lv_ordres.setOnItemClickListener(listener);
	}
	
	class FavoriteAdapter extends BaseAdapter {
	
		final SC_MyFavoriteAct activity = SC_MyFavoriteAct.this;
		float startX;
		float endX;

		
		final ArrayList<CollectListInfoBean> items;
		
		protected float itemWidth;
		protected float itemHeight;
		private ImageLoader imageLoader = ImageLoader.getInstance();

		private DisplayImageOptions displayOptions;
		public FavoriteAdapter(ArrayList<CollectListInfoBean> data) {

			items = data;// 初始化数据
			// Images are cached in memory and on disk and decoded as RGB_565, which uses two bytes
			// per pixel instead of four for ARGB_8888.
			displayOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		@Override
		public int getCount() {

			// Equals items.size(); an empty list gives 0.
			return items.size() > 0 ? items.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,ViewGroup parent) {

			// Every call inflates a new row and ignores convertView, so rows carry no recycled
			// state, at the cost of one inflate per row shown.
			View view  = inflater.inflate(R.layout.favorite_list_item, null);
			FavoriteViewHolder holder = new FavoriteViewHolder();
					holder.container = (RelativeLayout) view.findViewById(R.id.favorite_item_layout);
					holder.imageView = (ImageView) view.findViewById(R.id.favorite_item_image);
					holder.nameView = (TextView) view.findViewById(R.id.favorite_item_name);
					holder.priceView = (TextView) view.findViewById(R.id.favorite_item_price);
					holder.deleteButton =(Button) view.findViewById(R.id.favorite_item_delete);
					
					holder.nameView.setText(items.get(position).getName());
					holder.priceView.setText("￥"+items.get(position).getPrice());
					
					String s_pic = items.get(position).getS_pic();
					String product_code = items.get(position).getProduct_code();
					// The picture URL is the base that AppUtils.getPicBaseUrl returns for s_pic,
					// followed by s_pic itself.
					imageLoader.displayImage(AppUtils.getPicBaseUrl(SC_MyFavoriteAct.this, s_pic)
							+ s_pic, holder.imageView, displayOptions);
				 
					// The touch and delete listeners get the adapter, this row's holder and its
					// position, which ties them to this row.
					holder.container.setOnTouchListener(new FavoriteItemTouchListener(this,holder,product_code,position));
								
					holder.deleteButton.setOnClickListener(new FavoriteDeleteClickListener(this,position,holder));

			return view;
		}
		class FavoriteViewHolder {
			RelativeLayout container;
			Button deleteButton;
			
			ImageView imageView;
			TextView nameView;
			TextView priceView;	
		}

	}
 
	//监听事件
	
	private class ItemClickListener implements AdapterView.OnItemClickListener
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id)
		{
			// Reads dataList by the clicked position, so dataList must hold the rows in the order
			// the list shows them. The product code is stored under "Produce_code_Tmp" before the
			// detail screen starts with request code 0.
			Intent it = new Intent();
			it.setClass(SC_MyFavoriteAct.this, SGoods_DetailAct.class); 						
			it.putExtra("id", dataList.get(position).getId());	
			it.putExtra("center", true);	
			PrefsUtil.putString(SC_MyFavoriteAct.this, "Produce_code_Tmp",dataList.get(position).getProduct_code());
			startActivityForResult(it, 0);
		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Result codes 1 and 2 from the detail screen are handed unchanged to this screen's
		// caller, and this screen finishes, so the close travels back along the chain of screens.
		if (requestCode == 0)
		{
			if (resultCode == 1)
			{
				
				setResult(1, new Intent());
				finish();
			}
			if (resultCode == 2)
			{
				
				setResult(2, new Intent());
				finish();
			}
		}
	}

}
