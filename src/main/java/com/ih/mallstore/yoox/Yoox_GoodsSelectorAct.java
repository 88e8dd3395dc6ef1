/*
 * Filter screen with single-choice groups for size, colour and price, plus a brand label. Each
 * group keeps its selected view and that view's id (-1 when none); the size and colour groups also
 * keep a value string. Clicking the selected view again clears its group. setData restores these
 * fields from the launching intent's extras, and a brand picked elsewhere arrives through
 * onActivityResult.
 */
package com.ih.mallstore.yoox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ih.mallstore.R;
import com.ih.mallstore.act.SMallAppFrameAct;

/**
 * 筛选
 */
public class Yoox_GoodsSelectorAct extends SMallAppFrameAct{

	/**
	 * Current filter values. An empty string means nothing is chosen in that group.
	 */
	String cm = "", color = "", brandid = "";
	/**
	 * Ids of the selected views in this layout, -1 when a group has no choice. setData reads
	 * extras with the same names to restore them.
	 */
	int lastCMRes = -1, lastColorRes = -1, lastPriceRes = -1;
	TextView brandTxt;
	View lastCM, lastColor, lastPrice;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.r_goods_selector);
		_setHeaderTitle("筛选");
		_setRightHomeGone();
		flag = false;
		// initView must run before setData, because setData writes into brandTxt and looks up
		// views in the inflated layout.
		initView();

		setData();
	}

	/**
	 * 设置传过来的值
	 */
	private void setData() {
		Intent intent = getIntent();
		String brandname = intent.getStringExtra("BrandName");
		// The brand id is read only when a non-empty brand name is present; otherwise both keep
		// their defaults.
		if (brandname != null && brandname.length() > 0) {
			brandTxt.setText(brandname);
			brandid = intent.getStringExtra("BrandId");
		}
		// Each group is restored only when its id extra is present. That id is highlighted and
		// becomes the current selection. Price restores only the selection, because it holds no
		// value string.
		int res = intent.getIntExtra("lastCMRes", -1);
		if (res != -1) {
			lastCM = findViewById(res);
			lastCM.setBackgroundResource(R.drawable.blue_10_solid);
			cm = intent.getStringExtra("cm");
			lastCMRes = res;
		}
		int colorres = intent.getIntExtra("lastColorRes", -1);
		if (colorres != -1) {
			lastColor = findViewById(colorres);
			lastColor.setBackgroundResource(R.color.button_blue_pressed);
			color = intent.getStringExtra("color");
			lastColorRes = colorres;
		}
		int priceres = intent.getIntExtra("lastPriceRes", -1);
		if (priceres != -1) {
			lastPrice = findViewById(priceres);
			lastPrice.setBackgroundResource(R.drawable.blue_10_solid);
			lastPriceRes = priceres;
		}
	}

	private void initView() {
		brandTxt = (TextView)findViewById(R.id.cm_brand_section);
		// Reset, confirm (returns the filter with result code 52) and the brand picker.
		View.OnClickListener okListener = new GoodsSelectorOkListener(this);
		findViewById(R.id.ov).setOnClickListener(okListener);
		findViewById(R.id.oR).setOnClickListener(okListener);
		findViewById(R.id.eo).setOnClickListener(okListener);
		findViewById(R.id.str_clear_btn_3).setOnClickListener(click3);
		findViewById(R.id.str_clear_btn).setOnClickListener(click3);
		findViewById(R.id.str_clear_btn_2).setOnClickListener(click3);

		findViewById(R.id.cm_color_section_red).setOnClickListener(click);
		findViewById(R.id.cm_color_section_orange).setOnClickListener(click);
		findViewById(R.id.cm_color_section_yellow).setOnClickListener(click);
		findViewById(R.id.cm_color_section_blue).setOnClickListener(click);
		findViewById(R.id.cm_color_section_cyan).setOnClickListener(click);
		findViewById(R.id.cm_color_section_green).setOnClickListener(click);
		findViewById(R.id.cm_color_section_wathet).setOnClickListener(click);
		findViewById(R.id.cm_color_section_violet).setOnClickListener(click);

		findViewById(R.id.size_TextView1).setOnClickListener(click2);
		findViewById(R.id.size_TextView2).setOnClickListener(click2);
		findViewById(R.id.size_TextView3).setOnClickListener(click2);
		findViewById(R.id.size_TextView4).setOnClickListener(click2);
		findViewById(R.id.size_TextView5).setOnClickListener(click2);
		findViewById(R.id.size_TextView6).setOnClickListener(click2);
		findViewById(R.id.size_TextView7).setOnClickListener(click2);
		findViewById(R.id.size_TextView8).setOnClickListener(click2);
		findViewById(R.id.size_TextView9).setOnClickListener(click2);
		findViewById(R.id.size_TextView14).setOnClickListener(click2);
		findViewById(R.id.size_TextView15).setOnClickListener(click2);
		findViewById(R.id.size_TextView16).setOnClickListener(click2);
		findViewById(R.id.size_TextView17).setOnClickListener(click2);

		findViewById(R.id.cm_price_section_onetothree).setOnClickListener(click4);
		findViewById(R.id.cm_price_section_threetofive).setOnClickListener(click4);
		findViewById(R.id.cm_price_section_fivetoten).setOnClickListener(click4);
		findViewById(R.id.cm_price_section_sixtotwenty).setOnClickListener(click4);
		findViewById(R.id.cm_price_section_morethantwenty).setOnClickListener(click4);
	}

	/**
	 * 尺寸
	 */
	View.OnClickListener click3 = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			// The previous size is unhighlighted first. A click on that same view then clears the
			// group; otherwise the clicked view becomes selected and its text becomes cm. Clicking
			// one size twice leaves cm empty and lastCMRes at -1.
			if (lastCM != null)
				lastCM.setBackgroundResource(R.drawable.white_10_solid);
			if (v.getId() == lastCMRes) {
				cm = "";
				lastCM = null;
				lastCMRes = -1;
			} else {
				v.setBackgroundResource(R.drawable.blue_10_solid);
				lastCM = v;
				cm = "" + ((TextView)v).getText();
				lastCMRes = v.getId();
			}
		}
	};

	/**
	 * 颜色
	 */
	View.OnClickListener click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The colour value comes from the view's tag, not its text, so each colour view needs
			// a tag set. A deselected colour returns to button_blue_normal, unlike the white
			// background used by the other groups.
			if (lastColor != null)
				lastColor.setBackgroundResource(R.drawable.button_blue_normal);
			if (v.getId() == lastColorRes) {
				color = "";
				lastColor = null;
				lastColorRes = -1;
			} else {
				v.setBackgroundResource(R.color.button_blue_pressed);
				lastColor = v;
				color = "" + v.getTag().toString();
				lastColorRes = v.getId();
			}
		}
	};

	/**
	 * 设置价格
	 */
	View.OnClickListener click4 = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Price tracks only the selected view and its id; no value string is kept.
			if (lastPrice != null)
				lastPrice.setBackgroundResource(R.drawable.white_10_solid);
			if (v.getId() == lastPriceRes) {
				lastPrice = null;
				lastPriceRes = -1;
			} else {
				v.setBackgroundResource(R.drawable.blue_10_solid);
				lastPrice = v;
				lastPriceRes = v.getId();
			}
		}
	};

	/**
	 * 设置对应需要提交的尺寸
	 */
	View.OnClickListener click2 = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Every size button opens Yoox_SizesAct without extras and records no selection.
			Intent intent = new Intent(Yoox_GoodsSelectorAct.this,
					Yoox_SizesAct.class);
			startActivity(intent);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 53 with result 54 and a brand name updates the label and brand id. Any
		// other result leaves the brand unchanged.
		if (requestCode == 53 && resultCode == 54 && data.hasExtra("BrandName")) {
			brandTxt.setText(data.getStringExtra("BrandName"));
			brandid = data.getStringExtra("BrandId");
		}
	}

}
