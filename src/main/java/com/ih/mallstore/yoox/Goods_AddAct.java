/*
 * Builds the add-to-cart screen for one product, letting the user pick up to two spec values and a
 * quantity. onCreate reads a GoodDetailBean from the intent extra "info", then initView shows the
 * image, price and total stock and lays out one clickable TextView per distinct spec value,
 * wrapping them into rows by measured width. The selection state (row1, row2, itemPos) lives in
 * fields that the click listeners built here receive this activity to work with. setItemData maps
 * the chosen values to one entry of getTypes() and shows that entry's price, stock and image.
 * hasItem checks the selection and the stock before an add, and pressOnRow1 enables only the
 * options in the other spec row that form a real combination.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.R;

import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.bean.GoodDetailBean;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.StringUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;

public class Goods_AddAct extends SMallAppFrameAct {

	/**
	 * Shared loader used both for the first product picture and for the picture of each matched
	 * type.
	 */
	ImageLoader imageDownloader = ImageLoader.getInstance();
	ImageView itemImage, add, dec;
	LinearLayout specScroll1, specScroll2, speclayout1, speclayout2;
	TextView goodName, goodCode, price, stock, spec_k1, spec_k2;
	Button addAndGoOnBtn, addBtn;
	EditText goodNum;

	GoodDetailBean detail;
	/**
	 * Distinct spec values, kept unique by hasName and then sorted; index i here matches index i
	 * in buttons1/buttons2 and the index handed to the row click listeners.
	 */
	ArrayList<String> spec_v1 = new ArrayList<String>(),
			spec_v2 = new ArrayList<String>();
	ArrayList<TextView> buttons1 = new ArrayList<TextView>(),
			buttons2 = new ArrayList<TextView>();
	/**
	 * One pair per entry of getTypes(): item1 stores (v1, v2) and item2 stores (v2, v1), so
	 * pressOnRow1 can always key on spec1 whichever row was clicked.
	 */
	ArrayList<SpecPair> item1 = new ArrayList<SpecPair>(),
			item2 = new ArrayList<SpecPair>();

	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).build();
	// 商品类别
	String typeid = null;
	// 两个规格中选中的行
	int row1 = -1, row2 = -1;
	// 已选项位置与规格数量
	int itemPos = -1, spec_qty = 0;
	View selectedView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_add);
		_setHeaderTitle("详情");
		detail = (GoodDetailBean) this.getIntent().getSerializableExtra("info");
		// 表示详情没有传来或序列化出错
		if (detail == null) {
			detail = new GoodDetailBean();
		}
		// spec_qty decides which spec rows initView builds and how hasItem validates, so it is
		// read before initView runs.
		spec_qty = Integer.valueOf(detail.getSpec_qty());
		initView();
		initData();
	}

	private void initData() {
		_setHeaderTitle("加入购物车");
	}

	private void initView() {
		itemImage = (ImageView) findViewById(R.id.item_image);
		// Only the first picture is shown; its URL is the base prefix from AppUtils followed by
		// the picture path.
		if (detail.getL_pic() != null && detail.getL_pic().size() > 0) {
			imageDownloader.displayImage(
					AppUtils.getPicBaseUrl(this, detail.getL_pic().get(0))
							+ detail.getL_pic().get(0), itemImage, options);
		}

		specScroll1 = (LinearLayout) findViewById(R.id.spec_scroll1);
		specScroll2 = (LinearLayout) findViewById(R.id.spec_scroll2);
		speclayout1 = (LinearLayout) findViewById(R.id.spec_layout1);
		speclayout2 = (LinearLayout) findViewById(R.id.spec_layout2);
		stock = (TextView) findViewById(R.id.stock);
		price = (TextView) findViewById(R.id.price);
		price.setText("单价: " + detail.getPrice());
		// 表示有规格
		if (detail.getTypes() != null && detail.getTypes().size() > 0) {
			int stockNum = 0;// 初始库存
			for (int i = 0; i < detail.getTypes().size(); i++) {
				stockNum += Integer
						.valueOf(detail.getTypes().get(i).getStock());
			}
			stock.setText("库存：" + stockNum);
		}

		if (spec_qty > 0) {// 表示有规格
			findViewById(R.id.spec_area).setVisibility(View.VISIBLE);
			if (detail.getTypes() != null && detail.getTypes().size() > 0) {
				int stockNum = 0;// 初始库存
				for (int i = 0; i < detail.getTypes().size(); i++) {
					stockNum += Integer.valueOf(detail.getTypes().get(i)
							.getStock());
					String spec1 = detail.getTypes().get(i).getSpec_v1();
					String spec2 = detail.getTypes().get(i).getSpec_v2();
					SpecPair p1 = new SpecPair(spec1, spec2);
					item1.add(p1);
					SpecPair p2 = new SpecPair(spec2, spec1);
					item2.add(p2);
					// Linear duplicate check, so each value gets a single button even when it
					// appears in several types.
					if (!hasName(spec_v1, spec1)) {
						spec_v1.add(spec1);
					}
					if (!hasName(spec_v2, spec2)) {
						spec_v2.add(spec2);
					}
				}
				// Buttons follow the natural String order of the values, not the order of
				// getTypes(), so row indices refer to this sorted order.
				Collections.sort(spec_v1);
				Collections.sort(spec_v2);
				stock.setText("库存：" + stockNum);
			}

			ColorStateList cl = null;
			XmlResourceParser xrp = getResources().getXml(
					R.color.spec_text_color);
			// The parser is closed in finally whether or not parsing succeeds.
			try {
				cl = ColorStateList.createFromXml(getResources(), xrp);
			} catch (Exception e) {
			} finally {
				xrp.close();
			}
			spec_k1 = (TextView) findViewById(R.id.spec_k1);
			// 当前一行的宽度
			LinearLayout.LayoutParams params;
			// k1_space is a raw pixel right margin; lineWidth accumulates text width plus margin
			// plus the dp-converted padding of each item in the current row.
			int lineWidth = 0, k1_space = 30;
			int btnHeight = 36;
			// Usable row width is the screen width minus 40dp.
			int screenWidth = ScreenInfo.screenWidth
					- DensityUtil.dpToPx(this, 40);
			// 每个规格项在文字宽度之外的额外宽度
			int buttonHeight = DensityUtil.dpToPx(this, btnHeight);
			if (detail.getSpec_k1().length() > 0) {// 有规格一名称
				speclayout1.setVisibility(View.VISIBLE);
				spec_k1.setText(detail.getSpec_k1());
				// 一行容器
				LinearLayout linear = new LinearLayout(this);
				linear.setOrientation(LinearLayout.HORIZONTAL);
				for (int i = 0; i < spec_v1.size(); i++) {
					TextView k1value = new TextView(this);
					k1value.setText(spec_v1.get(i));
					k1value
							.setBackgroundResource(R.drawable.spec_item_bg);
					k1value.setTextColor(cl);
					k1value.setGravity(Gravity.CENTER);
					int k1width = StringUtil.measureTextWidth(k1value);
					params = new LinearLayout.LayoutParams(k1width + buttonHeight,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					params.setMargins(0, 15, k1_space, 15);
					lineWidth += k1width + k1_space + buttonHeight;
					// 超出一行宽度时换行
					if (screenWidth <= lineWidth) {
						specScroll1.addView(linear);
						linear = new LinearLayout(this);
						linear.setOrientation(LinearLayout.HORIZONTAL);
						lineWidth = k1width + k1_space + buttonHeight;
					}
					linear.addView(k1value, params);
					buttons1.add(k1value);
					k1value.setOnClickListener(new Row1ClickListener(this, i,
							k1value));
				}
				// Commits the last, partly filled row, which the loop never adds.
				specScroll1.addView(linear);
			}
			// The second row is built only when spec_qty is exactly 2, with the width counter
			// reset for it.
			if (spec_qty == 2) {// 表示有两个规格
				spec_k2 = (TextView) findViewById(R.id.spec_k2);
				lineWidth = 0;
				if (detail.getSpec_k2().length() > 0) {
					speclayout2.setVisibility(View.VISIBLE);
					spec_k2.setText(detail.getSpec_k2());
					// 一行容器
					LinearLayout linear = new LinearLayout(this);
					linear.setOrientation(LinearLayout.HORIZONTAL);
					for (int i = 0; i < spec_v2.size(); i++) {
						TextView k2value = new TextView(this);
						k2value.setText(spec_v2.get(i));
						k2value
								.setBackgroundResource(R.drawable.spec_item_bg);
						k2value.setTextColor(cl);
						k2value.setGravity(Gravity.CENTER);
						int k2width = StringUtil.measureTextWidth(k2value);
						params = new LinearLayout.LayoutParams(k2width
								+ buttonHeight,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						params.setMargins(0, 15, k1_space, 15);
						lineWidth += k2width + k1_space + buttonHeight;
						// 超出一行宽度时换行
						if (screenWidth <= lineWidth) {
							specScroll2.addView(linear);
							linear = new LinearLayout(this);
							linear.setOrientation(LinearLayout.HORIZONTAL);
							lineWidth = k2width + k1_space + buttonHeight;
						}
						linear.addView(k2value, params);
						buttons2.add(k2value);
						k2value.setOnClickListener(new Row2ClickListener(this,
								i, k2value));

					}
					specScroll2.addView(linear);
				}

			}
		}

		goodName = (TextView) findViewById(R.id.good_name);
		goodName.setText(detail.getName());
		goodCode = (TextView) findViewById(R.id.good_code);
		goodCode.setText("商品编码：" + detail.getCode());
		add = (ImageView) findViewById(R.id.add);
		add.setOnClickListener(listener);
		dec = (ImageView) findViewById(R.id.dec);
		dec.setOnClickListener(listener);
		addAndGoOnBtn = (Button) findViewById(R.id.add_and_go_on);
		addAndGoOnBtn.setOnClickListener(listener);
		addBtn = (Button) findViewById(R.id.add_to_cart);
		addBtn.setOnClickListener(listener);
		goodNum = (EditText) findViewById(R.id.good_num);
	}

	/**
	 * Field initializer, so the shared handler for add, dec and both cart buttons exists before
	 * onCreate runs.
	 */
	View.OnClickListener listener = new GoodsAddClickListener(this);

	/**
	 * Holds one value of a combination in spec1 and its partner value in spec2.
	 */
	private class SpecPair {
		public String spec1 = "";
		public String spec2 = "";

		public SpecPair(String a, String b) {
			spec1 = a;
			spec2 = b;
		}
	}

	/**
	 * 根据选中的规格更新单价、库存和图片
	 */
	protected void setItemData() {
		// Nothing is resolved until every named spec row has a selection.
		if (row1 == -1) {
			return;
		}
		if (detail.getSpec_k2().length() > 0 && row2 == -1) {
			return;
		}
		String value1 = spec_v1.get(row1);
		itemPos = -1;
		String value2 = "";
		// 表示双规格
		if (spec_qty == 2 && detail.getSpec_k2().length() > 0) {
			value2 = spec_v2.get(row2);
		}
		// There is no break, so when several types match, the last one wins; e.g. two types with
		// v1 "Red" and no second spec give itemPos 1.
		for (int i = 0; i < detail.getTypes().size(); i++) {
			if (value2.length() > 0) {
				if (detail.getTypes().get(i).getSpec_v1().equals(value1)
						&& detail.getTypes().get(i).getSpec_v2()
								.equals(value2)) {
					itemPos = i;
				}
			} else {
				if (detail.getTypes().get(i).getSpec_v1().equals(value1)) {
					itemPos = i;
				}
			}

		}
		// When no type matches, itemPos stays -1 and the previous price, stock and image remain on
		// screen.
		if (itemPos != -1) {
			price.setText("单价: ￥"
					+ detail.getTypes().get(itemPos).getPrice());
			stock.setText("库存："
					+ detail.getTypes().get(itemPos).getStock());
			imageDownloader.displayImage(
					AppUtils.getPicBaseUrl(this, detail.getTypes().get(itemPos)
							.getImg())
							+ detail.getTypes().get(itemPos).getImg(),
					itemImage, options);
		}
	}

	/**
	 * 检查规格是否已选且库存足够
	 * 
	 * @param num
	 *            购买数量
	 * @return 可以加入购物车时为 true
	 */
	final boolean hasItem(int num) {
		// With no spec, the first type is used; otherwise itemPos must already have been set by
		// setItemData.
		if (spec_qty == 2 && detail.getSpec_k2().length() > 0) {
			if (row1 == -1 || row2 == -1) {
				return false;
			}
		} else if (spec_qty == 1 && detail.getSpec_k1().length() > 0) {
			// 只有一个规格
			if (row1 == -1) {
				return false;
			}
		} else if (spec_qty == 0) {// 表示无规格
			itemPos = 0;
		}
		// A selection whose combination matched no type fails here without any dialog.
		if (itemPos == -1) {
			return false;
		}

		// 库存不足
		if (Integer.valueOf(detail.getTypes().get(itemPos).getStock()) < num) {
			DialogUtil.showAlertDialog(this, "提示", "对不起，您选择的商品已超过库存");
			return false;
		}
		return true;
	}

	/**
	 * Exact, case-sensitive match against each entry; an empty list gives false.
	 */
	private boolean hasName(ArrayList<String> list, String name) {
		boolean is = false;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(name)) {
				is = true;
				break;
			}
		}
		return is;
	}

	/**
	 * 点击一个规格后，只启用另一规格中与之有组合的项；取消选择时全部启用
	 * 
	 * @param index
	 * @param type1
	 * @param type2
	 * @param views
	 * @param itemList
	 * @param isChanged
	 */
	final void pressOnRow1(int index, ArrayList<String> type1,
			ArrayList<String> type2, ArrayList<TextView> views,
			ArrayList<SpecPair> itemList, boolean isChanged) {
		// Has effect only when a second spec name exists; with a single spec no row is enabled or
		// disabled here.
		int len = views.size();
		if (detail.getSpec_k2().length() > 0) {
			int i = 0;
			if (isChanged) {
				String value = type1.get(index);
				ArrayList<String> spec = new ArrayList<String>();
				// E.g. pairs (Red,S), (Red,M), (Blue,L) with Red clicked collect S and M, so the L
				// view is disabled; views must be index-aligned with type2.
				for (i = 0; i < itemList.size(); i++) {
					if (itemList.get(i).spec1.equals(value)) {
						spec.add(itemList.get(i).spec2);
					}
				}
				for (i = 0; i < type2.size(); i++) {
					if (spec.contains(type2.get(i))) {
						views.get(i).setEnabled(true);
					} else {
						views.get(i).setEnabled(false);
					}
				}
			} else {
				// When the selection is cleared, every view in the other row is re-enabled.
				for (i = 0; i < len; i++) {
					views.get(i).setEnabled(true);
				}
			}

		}
	}

}
