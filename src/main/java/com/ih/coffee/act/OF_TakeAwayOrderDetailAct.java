/*
 * Bill screen that lists the goods of an OrderDetailBean passed in the foodData extra. A remark
 * field is added as a list footer and the order amount is shown at the bottom. onCreate reads the
 * bean and the changeMode flag and creates the CoffeeApi. initView then binds the adapter over the
 * bean's goods list and wires the buttons to one shared click listener. In change mode the normal
 * bottom bar is swapped for one whose button reads 修改完成. A result with request code 3 and result
 * code 4 sends the bean back with an emptied goods list under result code 3 and closes the screen.
 */
package com.ih.coffee.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.utils.SpUtils;
import com.ih.coffee.view.MessageDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.BitmapUtils;

/**
 * 买单页：列出订单中的菜品
 */
public class OF_TakeAwayOrderDetailAct extends OF_AppFrameAct {
	private Button backBtn;
	private Button submitOrder;
	private ListView customerOrderList;
	LinkedList<FoodBean> addFoodlist = new LinkedList<FoodBean>();
	private FrameLayout frameLayout;
	private ImageLoader imageDownloader;
	FoodAdapter adapter;
	OrderDetailBean bean;
	MessageDialog dialog;
	private boolean changeMode = false;
	/**
	 * Being static, this value is shared by every instance and outlives any one activity.
	 */
	static String comment = null;
	TextView price;
	EditText edt;
	CoffeeApi mHandler;
	View.OnClickListener listener = new TakeAwayOrderDetailClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_orderdetail_act);
		_setHeaderTitle("买单");

		Intent intent = getIntent();
		bean = (OrderDetailBean) intent.getSerializableExtra("foodData");
		// Only the presence of the extra counts; its value is never read.
		if (getIntent().hasExtra("changeMode")) {
			changeMode = true;
		}
		// addFoodlist and the adapter's foods refer to the same list object, so edits made to it
		// show in the rows once the adapter is notified.
		addFoodlist = bean.getGoods_info();
		initHandle();
		initView();
	}

	private void initHandle() {
		mHandler = new CoffeeApi(this, new TakeAwayOrderDetailHttpCallback(
				this, this, true));
	}

	private void initView() {
		frameLayout = (FrameLayout) findViewById(R.id.fragmentFrame);
		imageDownloader = ImageLoader.getInstance();
		customerOrderList = (ListView) findViewById(R.id.customerOrderList);
		adapter = new FoodAdapter(this, addFoodlist);
		View view = LayoutInflater.from(this).inflate(
				R.layout.of_listbottom_comment, null);
		edt = (EditText) view.findViewById(R.id.foodComment);
		if (bean.getBuyer_remark().length() > 0) {
			edt.setText(bean.getBuyer_remark());
		}
		// The footer is added before setAdapter, an order that older Android versions require for
		// footers. The remark is prefilled only when the bean has a non-empty one.
		customerOrderList.addFooterView(view);
		customerOrderList.setAdapter(adapter);
		backBtn = (Button) findViewById(R.id.backBtn);
		submitOrder = (Button) findViewById(R.id.submitOrder);
		backBtn.setOnClickListener(listener);
		submitOrder.setOnClickListener(listener);

		price = (TextView) findViewById(R.id.orderPrice);
		// Shows the bean's amount as received, not a sum from getPrice.
		price.setText("￥" +bean.getAmount());
		if (changeMode) {
			findViewById(R.id.bottomLayoutOrder).setVisibility(View.GONE);
			findViewById(R.id.bottomLayoutOrderUsed).setVisibility(
					View.VISIBLE);
			Button changeBtn = (Button) findViewById(R.id.modifyFinish);
			changeBtn.setText("修改完成");
			changeBtn.setOnClickListener(listener);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request and result pair leaves this screen open with the bean unchanged.
		if (requestCode == 3 && resultCode == 4) {
			Intent intent = new Intent();
			// The goods are replaced with a new empty list before the bean is returned, so the
			// caller receives the order with no items.
			bean.setGoods_info(new LinkedList<FoodBean>());
			intent.putExtra("foodData", bean);
			setResult(3, intent);
			finish();
		}
	}

	/**
	 * Multiplies each item's cent-rounded price by its quantity, adds them up and formats the sum.
	 * For example, 12.5 × 2 plus 3 × 1 gives 28 before formatting, and an empty list formats 0.0.
	 */
	final String getPrice(LinkedList<FoodBean> foods) {
		Double sum = 0.0;
		for (int i = 0; i < foods.size(); i++) {
			sum += CommonUtils.roundToCents(foods.get(i).getPrice())
					* foods.get(i).getNum();
		}

		return CommonUtils.formatDecimal(sum);
	}

	/**
	 * Adapter over the shared goods list. Each row shows the image, the name, the price per unit,
	 * the quantity, and add and reduce buttons.
	 */
	final class FoodAdapter extends BaseAdapter {
		final OF_TakeAwayOrderDetailAct activity = OF_TakeAwayOrderDetailAct.this;
		private LayoutInflater inflater;
		private Context context;
		private LinkedList<FoodBean> foods = new LinkedList<FoodBean>();
		private DisplayImageOptions imageOptions;

		public FoodAdapter(Context context, LinkedList<FoodBean> objects) {
			this.context = context;
			foods = objects;
			inflater = LayoutInflater.from(this.context);
			imageOptions = BitmapUtils.createDisplayOptions(R.drawable.of_foodimg_default);
		}

		@Override
		public int getCount() {
			return foods.size();
		}

		/**
		 * There is no item or id lookup; getView reads foods directly by position.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are recycled. A new row is inflated and its subviews cached in a ViewHolder tag
			// only when no old view is passed in.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.of_orderdetail_listitem, null);
				holder = new ViewHolder();
				holder.foodImage = (ImageView) convertView
						.findViewById(R.id.of_foodimg);
				holder.addButton = (ImageView) convertView
						.findViewById(R.id.dish_add_btn);
				holder.reduceButton = (ImageView) convertView
						.findViewById(R.id.dish_reduce_btn);
				holder.numButton = (Button) convertView
						.findViewById(R.id.dish_num);
				holder.foodName = (TextView) convertView
						.findViewById(R.id.of_foodname);
				holder.foodPrice = (TextView) convertView
						.findViewById(R.id.of_foodprice);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.foodName.setText(foods.get(position).getName());
			holder.foodPrice.setText(foods.get(position).getPrice() + "/"
					+ foods.get(position).getUnit());
			holder.numButton.setText(foods.get(position).getNum() + "");
			// The listeners are replaced on every bind, so a recycled row acts on the position it
			// shows now, not the one it was first built for.
			holder.addButton.setOnClickListener(new AddDishClickListener(this , position));
			holder.reduceButton.setOnClickListener(new DishDeleteListener(this , position));
			// The image URL is the stored picture base plus the item's relative path, loaded with
			// options built around the default food drawable.
			imageDownloader.displayImage(
					SpUtils.getPicUrl(OF_TakeAwayOrderDetailAct.this)
							+ foods.get(position).getImg(), holder.foodImage,
					imageOptions);

			return convertView;
		}

		private final class ViewHolder {
			ImageView foodImage;
			ImageView addButton;
			ImageView reduceButton;
			Button numButton;
			TextView foodName;
			TextView foodPrice;

		}

	}
}
