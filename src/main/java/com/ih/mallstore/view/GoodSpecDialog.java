/*
 * Bottom sheet where the shopper picks a goods variant and a quantity. onCreate reads the spec
 * count and builds everything in initViews: the total stock, each spec dimension's unique sorted
 * values laid out as wrapping rows of chips, and pair lists that link the two dimensions.
 * SpecOneClickListener and SpecTwoClickListener toggle spec1Index and spec2Index, call
 * updateOptions to enable only compatible chips in the other dimension, then call
 * refreshPriceStock, which resolves skuIndex into good.getTypes(). SpecDialogClickListener reads
 * the quantity, runs checkStock and passes the chosen SKU to callback.
 */
package com.ih.mallstore.view;

import com.ih.mallstore.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.ih.mallstore.bean.GoodDetailBean;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.paywallet.util.StringUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;

public class GoodSpecDialog extends Dialog {
	GoodDetailBean good;
	TextView titleView;
	TextView stockView;
	TextView priceView;
	EditText quantityInput;
	Button confirmButton;
	ImageView plusButton;
	ImageView minusButton;

	GoodBeanListener callback;

	TextView spec1Title;
	LinearLayout spec1Rows;
	LinearLayout spec1Container;

	TextView spec2Title;
	LinearLayout spec2Rows;
	LinearLayout spec2Container;
	ImageLoader imageLoader = ImageLoader.getInstance();

	ArrayList<String> spec1Values = new ArrayList<String>();
	ArrayList<String> spec2Values = new ArrayList<String>();
	ArrayList<TextView> spec1Views = new ArrayList<>();
	ArrayList<TextView> spec2Views = new ArrayList<>();
	/**
	 * Each SKU is stored twice, as (v1, v2) here and as (v2, v1) in spec2ToSpec1, so updateOptions
	 * can filter in either direction with one routine.
	 */
	ArrayList<SpecPair> spec1ToSpec2 = new ArrayList<>();
	ArrayList<SpecPair> spec2ToSpec1 = new ArrayList<>();

	String selectedText = null;
	/**
	 * Positions in spec1Values and spec2Values of the selected chip, -1 when none; skuIndex is the
	 * matching position in good.getTypes().
	 */
	int spec1Index = -1;
	int spec2Index = -1;
	int skuIndex = -1;
	int specQty = 0;
	View selectedView = null;
	private Activity activity;

	public GoodSpecDialog(Activity context, GoodDetailBean good,
			GoodBeanListener callback) {
		super(context, R.style.spec_dialog_style);
		this.good = good;
		this.activity = context;
		this.callback = callback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.good_spec_dialog);
		// The checks below treat this as the number of spec dimensions: above 0 builds chips, and
		// 2 adds a second row set.
		specQty = Integer.valueOf(good.getSpec_qty());
		initViews();
	}

	private void initViews() {

		Window dialogWindow = this.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.dialog_anim_style);
		// Full screen width, pinned to the bottom.
		dialogWindow.setLayout(ScreenInfo.getScreenWidth(activity),
				LayoutParams.MATCH_PARENT);

		findViewById(R.id.spec_close).setOnClickListener(
				new DismissClickListener(this));

		spec1Rows = (LinearLayout) findViewById(R.id.spec1_rows);
		spec2Rows = (LinearLayout) findViewById(R.id.spec2_rows);

		spec1Container = (LinearLayout) findViewById(R.id.spec1_container);
		spec2Container = (LinearLayout) findViewById(R.id.spec2_container);

		TextView oldPriceText = (TextView) findViewById(R.id.original_price);
		AppUtils.showStrikePrice(good.getPrice(), good.getOriginal_price(),
				oldPriceText);

		stockView = (TextView) findViewById(R.id.stock_text);
		priceView = (TextView) findViewById(R.id.price_text);
		priceView.setText("￥" + good.getPrice());

		// 汇总所有规格的库存
		if (good.getTypes() != null && good.getTypes().size() > 0) {
			// Sums the stock of every SKU; each stock string is parsed with Integer.valueOf.
			int temp = 0;
			for (int i = 0; i < good.getTypes().size(); i++) {
				temp = temp
						+ Integer.valueOf(good.getTypes().get(i).getStock());
			}
			stockView.setText("库存  " + temp);
		}

		if (specQty > 0) {
			int intemp = 0;
			if (good.getTypes() != null && good.getTypes().size() > 0) {
				for (int i = 0; i < good.getTypes().size(); i++) {
					intemp = intemp
							+ Integer.valueOf(good.getTypes().get(i).getStock());
					String v1 = good.getTypes().get(i).getSpec_v1();
					String v2 = good.getTypes().get(i).getSpec_v2();

					SpecPair pair1 = new SpecPair(v1, v2);
					spec1ToSpec2.add(pair1);
					SpecPair pair2 = new SpecPair(v2, v1);
					spec2ToSpec1.add(pair2);

					// Duplicates are skipped, then the lists are sorted in String order, so chip
					// index i refers to the sorted position and not to SKU order.
					if (!containsValue(spec1Values, v1)) {
						spec1Values.add(v1);
					}
					if (!containsValue(spec2Values, v2)) {
						spec2Values.add(v2);
					}
				}
				Collections.sort(spec1Values);
				Collections.sort(spec2Values);
				// Replaces the total set above with the same sum under a different label.
				stockView.setText("库存：" + intemp);
			}

			// Chip text colours come from a state-list resource so they follow the selected and
			// enabled states; if parsing fails csl stays null, and the parser is closed in finally
			// either way.
			XmlResourceParser xrp = getContext().getResources().getXml(
					R.color.spec_text_color);
			ColorStateList csl = null;
			try {
				csl = ColorStateList.createFromXml(getContext().getResources(),
						xrp);
			} catch (Exception e) {
			} finally {
				xrp.close();
			}

			spec1Title = (TextView) findViewById(R.id.spec1_title);
			// Usable row width is screen width minus 40dp; each chip takes its text width plus
			// 36dp of padding plus a 30px right margin.
			int rowWidth = ScreenInfo.screenWidth
					- DensityUtil.dpToPx(getContext(), 40f);
			int spacing = DensityUtil.dpToPx(getContext(), 36f);

			if (good.getSpec_k1().length() > 0) {
				spec1Container.setVisibility(View.VISIBLE);
				spec1Title.setText(good.getSpec_k1());

				LinearLayout childLayout = new LinearLayout(getContext());
				childLayout.setOrientation(LinearLayout.HORIZONTAL);
				
				View view = null;
				int sum = 0;
				for (int i = 0; i < spec1Values.size(); i++) {
					TextView tv = new TextView(getContext());
					tv.setText(spec1Values.get(i));
					tv.setBackgroundResource(R.drawable.spec_item_bg);
					tv.setTextColor(csl);
					tv.setGravity(Gravity.CENTER);

					if (i == 0) {
						view = tv;
					}

					int width = StringUtil.measureTextWidth(tv);
					LayoutParams params = new LayoutParams(width + spacing,
							LayoutParams.WRAP_CONTENT);
					params.setMargins(0, 15, 30, 15);
					// Example: rowWidth 1000, spacing 108, text width 100, so each chip adds 238;
					// four chips fit (sum 952), and the fifth brings sum to 1190, which closes the
					// row and starts a new one with sum 238 holding that chip.
					sum = sum + (width + 30 + spacing);

					// 一行放不下时换行
					if (rowWidth <= sum) {
						spec1Rows.addView(childLayout);
						childLayout = new LinearLayout(getContext());
						childLayout.setOrientation(LinearLayout.HORIZONTAL);
						sum = width + 30 + spacing;
					}
					childLayout.addView(tv, params);
					spec1Views.add(tv);

					// The listener keeps i, which indexes both spec1Values and spec1Views.
					tv.setOnClickListener(new SpecOneClickListener(this, i, tv));
				}
				// Adds the last, partly filled row.
				spec1Rows.addView(childLayout);

				// With only one value, its chip is preselected so the price and stock for it show
				// at once.
				if (spec1Values.size() == 1) {
					view.setSelected(true);
					spec1Index = 0;
					refreshPriceStock();
				}
			}

			if (specQty == 2) {
				spec2Title = (TextView) findViewById(R.id.spec2_title);
				if (good.getSpec_k2().length() > 0) {
					spec2Container.setVisibility(View.VISIBLE);
					spec2Title.setText(good.getSpec_k2());

					View sizeLink = findViewById(R.id.size_guide);
					// The size-guide link appears only when the second spec name equals this
					// literal label.
					if (good.getSpec_k2().equals("尺码")) {
						sizeLink.setVisibility(View.VISIBLE);
						sizeLink.setOnClickListener(clickListener);
					} else {
						sizeLink.setVisibility(View.GONE);
					}

					LinearLayout childLayout = new LinearLayout(getContext());
					childLayout.setOrientation(LinearLayout.HORIZONTAL);
					
					View view = null;
					int sum = 0;
					for (int i = 0; i < spec2Values.size(); i++) {
						TextView tv = new TextView(getContext());
						tv.setText(spec2Values.get(i));
						tv.setBackgroundResource(R.drawable.spec_item_bg);
						tv.setTextColor(csl);
						tv.setGravity(Gravity.CENTER);

						if (i == 0) {
							view = tv;
						}

						int width = StringUtil.measureTextWidth(tv);
						LayoutParams params = new LayoutParams(width + spacing,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						params.setMargins(0, 15, 30, 15);
						sum = sum + (width + 30 + spacing);

						if (rowWidth <= sum) {
							spec2Rows.addView(childLayout);
							childLayout = new LinearLayout(getContext());
							childLayout.setOrientation(LinearLayout.HORIZONTAL);
							sum = width + 30 + spacing;
						}
						childLayout.addView(tv, params);
						spec2Views.add(tv);

						tv.setOnClickListener(new SpecTwoClickListener(this, i,
								tv));
					}
					spec2Rows.addView(childLayout);

					// Same single-value preselection as for the first dimension.
					if (spec2Values.size() == 1) {
						view.setSelected(true);
						spec2Index = 0;
						refreshPriceStock();
					}
				}
			}
		}

		titleView = (TextView) findViewById(R.id.good_title);
		titleView.requestFocus();
		titleView.setText(good.getBrand() + "  " + good.getName());

		plusButton = (ImageView) findViewById(R.id.plus_button);
		plusButton.setOnClickListener(clickListener);

		minusButton = (ImageView) findViewById(R.id.minus_button);
		minusButton.setOnClickListener(clickListener);

		confirmButton = (Button) findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(clickListener);

		quantityInput = (EditText) findViewById(R.id.quantity_input);
	}

	/**
	 * Set as a field initializer, so it exists before onCreate calls initViews; plus, minus,
	 * confirm and size-guide views share it.
	 */
	View.OnClickListener clickListener = new SpecDialogClickListener(this);

	/**
	 * Returns false without a message while a required dimension is still unselected. With no
	 * specs the first SKU is used. The SKU's stock is then compared with qty and a toast shown
	 * when qty is larger, e.g. stock 3 and qty 4 fails.
	 */
	final boolean checkStock(int qty) {
		boolean valid = true;
		if (specQty == 2 && good.getSpec_k2().length() > 0) {
			if (spec1Index == -1 || spec2Index == -1) {
				valid = false;
				return valid;
			}
		} else if (specQty == 1 && good.getSpec_k1().length() > 0) {
			if (spec1Index == -1) {
				valid = false;
				return valid;
			}
		} else if (specQty == 0) {
			skuIndex = 0;
		}

		if (Integer.valueOf(good.getTypes().get(skuIndex).getStock()) < qty) {
			valid = false;
			Toast.makeText(getContext(), "对不起，您选择的商品已超过库存",
					500).show();
		}
		return valid;
	}

	/**
	 * One SKU's value in one dimension paired with its value in the other.
	 */
	private class SpecPair {
		public String first = "";
		public String second = "";

		public SpecPair(String v1, String v2) {
			first = v1;
			second = v2;
		}
	}

	/**
	 * Linear equals scan that keeps the value lists free of duplicates.
	 */
	private boolean containsValue(ArrayList<String> list, String value) {
		boolean contains = false;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(value)) {
				contains = true;
				break;
			}
		}
		return contains;
	}

	//刷新其他规格
	final void updateOptions(int selectedIndex, ArrayList<String> firstValues,
			ArrayList<String> secondValues, ArrayList<TextView> secondViews,
			ArrayList<SpecPair> spec1ToSpec2, boolean state) {
		// Collects every partner of firstValues[selectedIndex] from the given pair list and
		// enables only the secondViews chips whose value is among them; state false re-enables
		// every chip. Example: SKUs (red,S), (red,M), (blue,L): choosing red enables S and M and
		// disables L. Does nothing without a second spec name.
		if (good.getSpec_k2().length() > 0) {
			if (state) {
				String val1 = firstValues.get(selectedIndex);
				ArrayList<String> list = new ArrayList<>();
				for (int i = 0; i < spec1ToSpec2.size(); i++) {
					if (spec1ToSpec2.get(i).first.equals(val1)) {
						list.add(spec1ToSpec2.get(i).second);
					}
				}
				for (int i = 0; i < secondValues.size(); i++) {
					if (list.contains(secondValues.get(i))) {
						secondViews.get(i).setEnabled(true);
					} else {
						secondViews.get(i).setEnabled(false);
					}
				}
			} else {
				for (int i = 0; i < secondViews.size(); i++) {
					secondViews.get(i).setEnabled(true);
				}
			}
		}
	}

	//刷新价格和库存
	protected void refreshPriceStock() {
		// Acts only once every required dimension is chosen. Scans all SKUs for one matching the
		// chosen values (both values when a second spec is used, otherwise v1 only); the last
		// match wins. With no match skuIndex stays -1 and the shown price and stock are left
		// unchanged.
		if (spec1Index != -1 && (good.getSpec_k2().length() <= 0||spec2Index!=-1)) {

			String specv1 = spec1Values.get(spec1Index);
			skuIndex = -1;

			String specv2 = "";
			if (specQty == 2 && good.getSpec_k2().length() > 0) {
				specv2 = spec2Values.get(spec2Index);
			}

			for (int i = 0; i < good.getTypes().size(); i++) {
				if (specv2.length() > 0) {
					if (good.getTypes().get(i).getSpec_v1().equals(specv1)
							&& good.getTypes().get(i).getSpec_v2()
									.equals(specv2)) {
						skuIndex = i;
					}
				} else {
					if (good.getTypes().get(i).getSpec_v1().equals(specv1)) {
						skuIndex = i;
					}
				}
			}
			if (skuIndex != -1) {
				priceView
						.setText("￥" + good.getTypes().get(skuIndex).getPrice());
				stockView.setText("库存：" + good.getTypes().get(skuIndex).getStock());
			}
		}
	}

}
