/*
 * Shows a dialog pinned to the bottom of the screen with three linked wheels for choosing a
 * province, a city and a district. The constructor parses the area tree from JSON, and onCreate
 * fills each wheel from the first branch of that tree. The province and city scroll listeners
 * reach into this dialog's package-visible fields to rebuild the lower wheels whenever a scroll
 * stops. On confirm, the wheels' current items index down the tree, and the three chosen nodes go
 * to the SelectorListener before the dialog closes.
 */
package com.ih.mallstore.view;

import com.ih.mallstore.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ih.mallstore.bean.CategoryNode;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.MallJsonParser;
import com.ih.mallstore.util.ScreenInfo;
import com.ih.mallstore.wheel.ArrayWheelAdapter;
import com.ih.mallstore.wheel.OnWheelScrollListener;
import com.ih.mallstore.wheel.WheelView;

public class CascadePickerDialog extends Dialog implements View.OnClickListener {

  /**
   * Wheel adapter that pads each item's text above and below by the enclosing dialog's
   * itemPadding, so each instance must be created through a dialog instance.
   */
  public class CascadeWheelAdapter extends ArrayWheelAdapter<String> {

    private int index;

    public CascadeWheelAdapter(Context context, String[] items, int index) {
      super(context, items);
      this.index = index;
    }

    public void setIndex(int index) {
      this.index = index;
    }

    @Override
    protected void configureTextView(TextView textView) {
      super.configureTextView(textView);
      textView.setPadding(0, itemPadding, 0, itemPadding);
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
      // Delegates unchanged to the base adapter.
      View view = super.getItem(index, cachedView, parent);
      return view;
    }

  }

  private WheelView provinceWheel;

  WheelView cityWheel;

  WheelView districtWheel;

  private CascadeWheelAdapter provinceAdapter;

  CascadeWheelAdapter cityAdapter;

  CascadeWheelAdapter districtAdapter;

  // 当前选中的省索引
  int selectedProvinceIndex = 0;

  private int cityIndex = 0;

  private int districtIndex = 0;

  private int itemPadding = 0;

  /**
   * Both listeners are created along with the dialog but are only attached in initWheels. Each
   * keeps this dialog and, when its wheel stops, replaces the adapters of the wheels below it.
   */
  OnWheelScrollListener provinceListener = new ProvinceScrollListener(this);

  OnWheelScrollListener cityListener = new CityScrollListener(this);

  private Activity activity;

  private SelectorListener selectListener;

  CategoryNode rootItem;

  public CascadePickerDialog(Activity activity, String areaJson, SelectorListener selectListener) {
    super(activity, R.style.pickerDialogStyle);
    // The tree is parsed once here and later steps only index into its children. initWheels reads
    // get(0) at two levels, so the tree needs at least one province holding at least one city.
    rootItem = MallJsonParser.parseAreaData(areaJson);
    this.activity = activity;
    this.selectListener = selectListener;
    // This padding is applied above and below the text of every CascadeWheelAdapter item.
    itemPadding = DensityUtil.dpToPx(activity, 4.0f);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.picker_dialog);
    initWheels();
  }

  private void initWheels() {
    Window window = getWindow();
    // Keeps the window at the bottom of the screen, as wide as the screen, and only as tall as its
    // content.
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(R.style.pickerDialogAnimation);
    window.setLayout(ScreenInfo.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT);

    provinceWheel = (WheelView) findViewById(R.id.provinceWheel);
    cityWheel = (WheelView) findViewById(R.id.cityWheel);
    districtWheel = (WheelView) findViewById(R.id.districtWheel);

    // Province labels come from the root's getImages(), and the wheel starts at item 0 to match
    // the initial selectedProvinceIndex.
    provinceAdapter = new CascadeWheelAdapter(getContext(), rootItem.getImages(), 0);
    provinceAdapter.setTextSize(16);
    provinceWheel.setViewAdapter(provinceAdapter);
    provinceWheel.setCurrentItem(0);
    provinceWheel.addScrollingListener(provinceListener);

    // The city and district wheels start on the first province's first city, which matches the
    // province wheel's starting position.
    cityAdapter =
        new CascadeWheelAdapter(getContext(), ((CategoryNode) rootItem.getChildren().get(0)).getImages(), 0);
    cityAdapter.setTextSize(16);
    cityWheel.setViewAdapter(cityAdapter);
    cityWheel.setCurrentItem(0);
    cityWheel.addScrollingListener(cityListener);
    
    districtAdapter = new CascadeWheelAdapter(getContext(), ((CategoryNode) ((CategoryNode) rootItem.getChildren().get(0)).getChildren().get(0)).getImages(), 0);
    districtAdapter.setTextSize(16);
    districtWheel.setViewAdapter(districtAdapter);
    // No scroll listener is attached here because no other wheel depends on the district wheel.
    districtWheel.setCurrentItem(0);
    

    findViewById(R.id.cancelButton).setOnClickListener(this);
    findViewById(R.id.confirmButton).setOnClickListener(this);
  }


  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.cancelButton) {
      dismiss();
    } else if (id == R.id.confirmButton) {
      // Positions are read from the wheels at the moment of confirming. For example, wheels at 2,
      // 0 and 1 give the root's third child, that province's first city, and the city's second
      // district.
      CategoryNode province =  (CategoryNode) rootItem.getChildren().get(provinceWheel.getCurrentItem());
      CategoryNode city =  (CategoryNode) province.getChildren().get(cityWheel.getCurrentItem());
      CategoryNode district =  (CategoryNode) city.getChildren().get(districtWheel.getCurrentItem());
        selectListener.selectotListener(province,city,district);
        dismiss();
    }
  }

}
