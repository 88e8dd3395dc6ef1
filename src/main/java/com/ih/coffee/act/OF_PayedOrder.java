/*
 * Shows an order just submitted. The goods list comes from the OrderDetailBean in the "foodData"
 * extra, and the header fields come from the "jsonData" extra parsed as an order detail. The user
 * code is copied from the extra bean onto the parsed bean. The goods are listed through
 * OrderDetailAdapter with a footer holding finish and pay buttons. PayedOrderClickListener handles
 * those buttons and the bottom bar, and PayedOrderSetmealClickListener handles row taps.
 */
package com.ih.coffee.act;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.SpUtils;
import com.ih.coffee.view.MessageDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import com.ih.mallstore.util.DensityUtil;
import com.ih.paywallet.util.BitmapUtils;

public class OF_PayedOrder extends OF_AppFrameAct {

	private ImageLoader imageDownloader;

	private View bottom_layout;

	private ListView payedOrderList;
	private Button backBtn, submitOrder;

	OrderDetailBean bean, tmpbean;
	private LinkedList<FoodBean> addFoodlist = new LinkedList<FoodBean>();
	private CoffeeApi mHandler;

	View.OnClickListener listener = new PayedOrderClickListener(this);
	private OrderDetailAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageDownloader = ImageLoader.getInstance();
		setContentView(R.layout.of_payedorder_act);

		_setHeaderTitle("我的点菜单");
		_setLeftBackGone();

		tmpbean = (OrderDetailBean) getIntent().getSerializableExtra("foodData");
		this.addFoodlist=tmpbean.getGoods_info();
		
		bean = JsonParser.parseOrderDetail(getIntent().getStringExtra("jsonData"));
		// The parsed bean does not supply the user code, so it is taken from the bean passed in.
		bean.setM_usercode(tmpbean.getM_usercode());
		initView();

	}

	private void initView() {

		bottom_layout = findViewById(R.id.bottom_layout);
		// The bottom bar becomes visible and clickable for the same four status values that enable
		// the once-more button in OF_OrderInfoAct.
		if (bean.getStatus().equals("15") || bean.getStatus().equals("10")
				|| bean.getStatus().equals("12") || bean.getStatus().equals("11")) {
			bottom_layout.setOnClickListener(listener);
			bottom_layout.setVisibility(View.VISIBLE);
		}
		payedOrderList = (ListView) findViewById(R.id.foodsInfo);
		final View bottom = LayoutInflater.from(this).inflate(
				R.layout.food_infolist_bottom, null);
		Button backBtn = (Button) bottom.findViewById(R.id.finishBtn);
		Button submitOrder = (Button) bottom.findViewById(R.id.payBtn);
		adapter = new OrderDetailAdapter(this, addFoodlist);
		// The footer is added before setAdapter, which older ListView versions require.
		payedOrderList.addFooterView(bottom);
		payedOrderList.setAdapter(adapter);
		backBtn.setOnClickListener(listener);
		submitOrder.setOnClickListener(listener);
		TextView temp = (TextView) findViewById(R.id.merchant_name);
		// The branch is appended directly to the merchant name with no separator, unlike the
		// parenthesized form in OF_OrderInfoAct.
		temp.setText(bean.getMerchant_name() + bean.getBranch());
		temp = (TextView) findViewById(R.id.tableNum);
		temp.setText(bean.getPre_table_name() + "  " + "待确认");

		temp = (TextView) findViewById(R.id.useDate);
		temp.setText(bean.getCreate_time());

		TextView orderPrice = (TextView) findViewById(R.id.orderPrice);
		orderPrice.setText("￥" + bean.getTotal_price());

		temp = (TextView) findViewById(R.id.orderId);
		temp.setText(bean.getOrder_sn());

		TextView amount = (TextView) findViewById(R.id.aPrice);
		// Same string comparison as in OF_OrderInfoAct: equal amounts hide the discount line and
		// color the total blue. Otherwise the paid amount is shown.
		if (bean.getAmount().equals(bean.getTotal_price())) {
			findViewById(R.id.aPriceHint).setVisibility(View.GONE);
			orderPrice.setTextColor(getResources().getColor(R.color.normal_blue));
		} else
			amount.setText("￥" + bean.getAmount());
	}

	/**
	 * Renders each food of the order as an item row that shows its image, name, unit price, count
	 * and optional remark.
	 */
	final class OrderDetailAdapter extends BaseAdapter {
		Context context;
		private LayoutInflater inflater;
		LinkedList<FoodBean> foods = new LinkedList<FoodBean>();
		private DisplayImageOptions defaultImage;
		int imageSize;

		public OrderDetailAdapter(Context context, LinkedList<FoodBean> foods) {
			this.context = context;
			this.foods = foods;
			inflater = LayoutInflater.from(context);
			defaultImage = BitmapUtils
					.createDisplayOptions(R.drawable.of_foodimg_default);

			imageSize = DensityUtil.dpToPx(context, 15f);
		}

		@Override
		public int getCount() {
			return foods.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Recycled rows keep the previous item's state, so every visibility is set on both
		 * branches each call. For example, a row with a remark followed by one without would
		 * otherwise keep the old remark showing.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			OrderDetailViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.of_orderdetail_listitem,
						null);
				holder = new OrderDetailViewHolder();

				holder.image = (ImageView) convertView
						.findViewById(R.id.of_foodimg);
				holder.numPrice = (TextView) convertView
						.findViewById(R.id.of_foodnumprice);
				holder.name = (TextView) convertView.findViewById(R.id.of_foodname);
				holder.price = (TextView) convertView.findViewById(R.id.of_foodprice);
				holder.editLayout = (LinearLayout) convertView
						.findViewById(R.id.editLayout);
				holder.hint = (TextView) convertView.findViewById(R.id.foodhint);
				holder.setmealList = (LinearLayout) convertView
						.findViewById(R.id.setmealList);
				holder.additionHint = (TextView) convertView
						.findViewById(R.id.additionHint);
				convertView.setTag(holder);
			} else {
				holder = (OrderDetailViewHolder) convertView.getTag();
			}

			holder.editLayout.setVisibility(View.GONE);

			holder.name.setText(foods.get(position).getName());
			// Gives "￥12.5/cup" for a price of 12.5 and a unit of cup. numPrice then gives "2 x
			// 12.5" for a count of 2.
			holder.price.setText("￥" + foods.get(position).getPrice() + "/"
					+ foods.get(position).getUnit());
			holder.numPrice.setText(foods.get(position).getNum() + " x "
					+ foods.get(position).getPrice());
			holder.numPrice.setVisibility(View.VISIBLE);

			// The hint shows only when is_discount is exactly "0". Any other value hides it.
			if (foods.get(position).getIs_discount().equals("0"))
				holder.hint.setVisibility(View.VISIBLE);
			else
				holder.hint.setVisibility(View.GONE);

			if (foods.get(position).getRemark().length() > 0) {
				holder.additionHint.setVisibility(View.VISIBLE);
				holder.additionHint.setText(foods.get(position).getRemark());
			} else
				holder.additionHint.setVisibility(View.GONE);

			imageDownloader.displayImage(SpUtils.getPicUrl(context)
					+ foods.get(position).getImg(), holder.image, defaultImage);

			// A new listener is attached on every bind so it carries this row's current position
			// and holder rather than those of an earlier row.
			convertView.setOnClickListener(new PayedOrderSetmealClickListener(this,
					position, holder));

			return convertView;
		}

		final class OrderDetailViewHolder {
			TextView price, additionHint;
			TextView numPrice, name, hint;
			ImageView image;
			LinearLayout editLayout;
			LinearLayout setmealList;

			private OrderDetailViewHolder() {
			}
		}
	}

	/**
	 * Renders plainer rows with the food name, "price/unit", and "count x ￥price", reusing views
	 * through PayedItemViewHolder.
	 */
	private final class PayedItemAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		private LinkedList<FoodBean> foodList;

		public PayedItemAdapter(Context context, LinkedList<FoodBean> list) {
			inflater = LayoutInflater.from(context);
			this.foodList = list;
		}

		@Override
		public int getCount() {
			return foodList.size();
		}

		@Override
		public Object getItem(int position) {
			return foodList != null ? foodList.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PayedItemViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.food_payedlist_item, null);
				holder = new PayedItemViewHolder();
				holder.price = (TextView) convertView.findViewById(R.id.foodPrice);
				holder.name = (TextView) convertView.findViewById(R.id.foodName);
				holder.numPrice = (TextView) convertView
						.findViewById(R.id.orderNumPrice);
				convertView.setTag(holder);
			} else {
				holder = (PayedItemViewHolder) convertView.getTag();
			}

			holder.price.setText(foodList.get(position).getPrice() + "/"
					+ foodList.get(position).getUnit());
			holder.name.setText(foodList.get(position).getName());

			holder.numPrice.setText(foodList.get(position).getNum() + " x "
					+ "￥" + foodList.get(position).getPrice());

			return convertView;
		}

		// 餐品包含类
		private final class PayedItemViewHolder {
			TextView price;
			TextView name, numPrice;
		}
	}

	private MessageDialog dialog;
	private EditText edt;
	private static String comment = null;
}
