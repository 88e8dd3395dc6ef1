/*
 * Lets the user pick a province, city and district from three lists and hands the picks back to
 * the activity that started it. The province list comes from a cached JSON string in PrefsUtil. If
 * that string holds the no-data marker, requestBrands is called instead. City and district lists
 * are requested through MallStoreApiRequester, whose replies go to AddressRegionHandler. A row tap
 * in any adapter marks one item selected and stores it in Province_name, City_name or
 * District_name. The finish button, or the next button at step 3, writes the picks into mBean and
 * returns it as "infoBean" with result code 1, then closes the activity.
 */
package com.ih.coffee.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.bean.MailingAddressInfoBean;
import com.ih.mallstore.bean.ProvinceListOrCityBean;
import com.ih.mallstore.handler.MallStoreApiRequester;
import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.util.MallJsonParser;

import java.util.ArrayList;

/**
 * The region lists, buttons and animated content block are looked up once in initView and then
 * reused by the visibility helpers and the click listener.
 */
public class OF_UserAddAddressCityAct extends OF_AppFrameAct{

    //提交 下一步
    Button nextSelector;
    private Button finishSelector;

    private ImageButton btn_add;
    private EditText et_name, et_phone, et_address;

    TextView tv_province;
    ListView lv_province;
    ListView lv_city;
    ListView lv_district;
    CityAdapter mCityAdapter;
    ProvinceAdapter mPrivincedapter;
    DistrictAdapter mDistrictAdapter;

    private LinearLayout layout_content,buttonLayout; // 创建一个动画的线性布局对象
    private ScrollView scroll;

    /**
     * These are the backing lists for the three ListViews. An adapter keeps a reference to the
     * list it is given, not a copy, so later changes to that list object show up in the adapter.
     */
    ArrayList<ProvinceListOrCityBean> provinceList = new ArrayList<ProvinceListOrCityBean>();
    ArrayList<ProvinceListOrCityBean> cityList = new ArrayList<ProvinceListOrCityBean>();
    ArrayList<ProvinceListOrCityBean> districtList = new ArrayList<ProvinceListOrCityBean>();

    /**
     * status表示选择步骤，1为选择省份，2为选择城市，3为选择区
     */
    int status = 1;
    /**
     * 接收 省市区
     */
    ProvinceListOrCityBean Province_name = new ProvinceListOrCityBean();
    /**
     * Province_name, this field and District_name start as empty beans. A tap replaces each one
     * with the tapped list item itself, so the field and the adapter row share the same isSelected
     * flag.
     */
    ProvinceListOrCityBean City_name = new ProvinceListOrCityBean();
    ProvinceListOrCityBean District_name = new ProvinceListOrCityBean();
    View.OnFocusChangeListener focus = new AddressCityFocusListener(this);
    /**
     * Replies to requestBrands, requestCities and requestDistricts are routed to
     * AddressRegionHandler, which is given this activity as both of its arguments.
     */
    private MallStoreApiRequester mBaseHandler = new MallStoreApiRequester(this,new AddressRegionHandler(this,this));
    private String config;
    /**
     * This is the address bean handed in as the "infoBean" extra. Both finish paths write the
     * picks into it and return it, so it has to be set before either button is pressed.
     */
    MailingAddressInfoBean mBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.of_user_add_address_city);
        // initView runs before mBean and config are read. Nothing in initView touches them; they
        // are only used later, when a finish path runs.
        initView();
        //获取传递过来的 bean
        mBean = (MailingAddressInfoBean) getIntent().getSerializableExtra("infoBean");
        // OF_UserAddAddressNewAct does not put "config", so when launched from there config is
        // null.
        config=getIntent().getStringExtra("config");
    }
    /**
     * Wires the buttons and views, opens the picker at once, then fills the province list from the
     * cache or starts a request for it.
     */
    private void initView(){
        SelectorClickListener clickListener = new SelectorClickListener();
        _setHeaderTitle("选择城市");
        _setRightHomeGone();

        finishSelector = (Button) findViewById(R.id.finishSelector);
        finishSelector.setOnClickListener(clickListener);
        nextSelector = (Button) findViewById(R.id.nextSelector);
        nextSelector.setOnClickListener(clickListener);
        scroll = (ScrollView) findViewById(R.id.scrollLayout);  // 获取滚动布局
        layout_content = (LinearLayout) findViewById(R.id.c_mailing_address_add_city_content_layout);  // 获取显示与隐藏的布局
        buttonLayout = (LinearLayout) findViewById(R.id.buttonLayout);
        tv_province = (TextView) findViewById(R.id.c_mailing_address_add_province_tv);
        lv_province = (ListView) findViewById(R.id.c_mailing_address_add_province_lv);
        lv_city = (ListView) findViewById(R.id.c_mailing_address_add_city_lv);
        lv_district = (ListView) findViewById(R.id.c_mailing_address_add_district_lv);

        //城市选择
        findViewById(R.id.c_mailing_address_add_city_layout).setOnClickListener(clickListener);
        // Calling the listener directly with the region row opens the picker as soon as the screen
        // appears. status goes to 1, the lists become visible and the content block slides up.
        clickListener.onClick(findViewById(R.id.c_mailing_address_add_city_layout));//默认
        // When the cached province JSON equals the no-data marker, the list is requested from the
        // server and no adapter is set here. Otherwise the cached JSON is parsed and shown
        // straight away.
        if (PrefsUtil.getString(this, "storeprovinceString").equals("___no_data___")) {
            mBaseHandler.requestBrands();
        } else {
            provinceList=MallJsonParser.parseProvinces(PrefsUtil.getString(this, "storeprovinceString"));
            // Preselecting index 0 sets both the field and that item's flag, so the first row
            // shows the selected icon and the first next press can request its cities without a
            // tap. A parsed list with no items would make get(0) throw.
            Province_name=provinceList.get(0);
            Province_name.isSelected = true;
            mPrivincedapter = new ProvinceAdapter(this, provinceList);
            lv_province.setAdapter(mPrivincedapter);
        }
    }

    /**
     * Shows the button bar and the three lists and hides the divider line. GoneView below undoes
     * these same changes and also hides the header's right button.
     */
    final void visibleView(){
        buttonLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.c_mailing_address_add_line02).setVisibility(View.GONE);
        lv_province.setVisibility(View.VISIBLE);
        lv_city.setVisibility(View.VISIBLE);
        lv_district.setVisibility(View.VISIBLE);
    }
    final void GoneView(){
        _setRightHomeGone();
        buttonLayout.setVisibility(View.GONE);
        findViewById(R.id.c_mailing_address_add_line02).setVisibility(View.VISIBLE);
        lv_province.setVisibility(View.GONE);
        lv_city.setVisibility(View.GONE);
        lv_district.setVisibility(View.GONE);
    }
    // 设置一个上移的动画效果
    public void ViewAnimationTop(View view) {
        AnimationSet set = new AnimationSet(true);
        // Y moves from half the view's own height to zero over 300 ms. For example, a 400 px tall
        // block starts 200 px lower and slides up into place; setFillAfter keeps it at the end
        // position.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.5f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(300);
        set.addAnimation(animation);
        set.setFillAfter(true);
        view.startAnimation(set);
        // On start the listener shows the lists again through visibleView. The repeat and end
        // callbacks do nothing.
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                visibleView();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }
    protected void _setShowToast(String text) {
        DialogUtil.showToast(getApplicationContext(), text);
    }
    /**
     * One listener serves the region row and both buttons, telling them apart by view id. status
     * decides what the next button does.
     */
    private class SelectorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.c_mailing_address_add_city_layout:  // 点击城市，显示省市区并动画上移
                    // Reopening the picker always restarts at the province step.
                    status = 1;
                    visibleView();
                    nextSelector.setText("下一步");
                    lv_city.setVisibility(View.VISIBLE);
                    ViewAnimationTop(layout_content);
                    break;
                case R.id.finishSelector:
                    // The summary joins the three names with two spaces. For example, province A,
                    // city B and district C give "A  B  C".
                    tv_province.setText(Province_name.getProvince_name()+
                                "  "+City_name.getCity_name()+
                                "  "+District_name.getDistrict_name());

                    GoneView();
                    // The picks are written to mBean, which is then returned to the caller and
                    // the activity closes.
                    mBean.setProvince(Province_name);
                    mBean.setCity(City_name);
                    mBean.setDistrict(District_name);
                    Intent finishIntent = new Intent();
                    finishIntent.putExtra("infoBean",mBean);
                    // Result code 1, together with request code 153, is the pair
                    // OF_UserAddAddressNewAct checks before reading "infoBean" back.
                    setResult(1,finishIntent);
                    finish();
                    break;
                case R.id.nextSelector:
                    // Steps 1 and 2 only start the request for the next level; the reply handler
                    // fills the next list. A press with an empty id stops here and shows a toast
                    // instead.
                    if (status == 1) {
                        if (Province_name.getProvince_id().equals("")) {
                            _setShowToast("请选择省份!");
                            return;
                        }
                        mBaseHandler.requestCities(Province_name.getProvince_id());
                    } else if (status == 2) {
                        if (City_name.getCity_id().equals("")) {
                            _setShowToast("请选择城市!");
                            return;
                        }
                        mBaseHandler.requestDistricts(City_name.getCity_id());
                    } else if (status == 3) {
                        // At step 3 only the district name is appended to the text already shown,
                        // and only the district is written to mBean. Province and city in mBean
                        // stay as they were.
                        tv_province.setText(tv_province.getText().toString()+"  "+District_name.getDistrict_name());
                        GoneView();
                        mBean.setDistrict(District_name);
                        Intent intent = new Intent();
                        intent.putExtra("infoBean",mBean);
                        setResult(1,intent);
                        finish();
                    }
                    break;
            }
        }
    }
    /**
     * Shows province names, each with a selected or unselected icon. CityAdapter and
     * DistrictAdapter below work the same way; they differ only in which name getter they display
     * and which activity field a tap sets.
     */
    class ProvinceAdapter extends BaseAdapter {
    	final OF_UserAddAddressCityAct activity = OF_UserAddAddressCityAct.this;
        private LayoutInflater inflater;
        private ProvinceViewHolder holder;
        ArrayList<ProvinceListOrCityBean> items = new ArrayList<ProvinceListOrCityBean>();

        ProvinceAdapter(Context context, ArrayList<ProvinceListOrCityBean> list) {
            this.items = list;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // Rows are recycled. A new row is inflated, and its holder stored as the tag, only
            // when no old view is passed in; otherwise the holder is read back from the tag.
            if (view == null) {
                view = inflater.inflate(R.layout.app_select_item_layout, null);
                holder = new ProvinceViewHolder();
                holder.nameView = (TextView) view
                        .findViewById(R.id.app_select_item_tv_name);
                holder.iconView = (ImageView) view
                        .findViewById(R.id.app_select_item_iv);
                view.setTag(holder);
            } else {
                holder = (ProvinceViewHolder) view.getTag();
            }

            final ProvinceListOrCityBean item = (ProvinceListOrCityBean) items.get(position);
            holder.nameView.setText(item.getProvince_name());

            // The icon is set in both branches, so a recycled row never keeps the icon of the item
            // it showed before.
            if (item.isSelected) {
                holder.iconView.setImageResource(R.drawable.app_select_sel);
            } else {
                holder.iconView.setImageResource(R.drawable.app_select_unsel);
            }

            // A new listener bound to this position is attached each time, so a recycled row
            // always selects the item it currently shows.
            view.setOnClickListener(new ProvinceSelectListener(position));
            return view;
        }

        class ProvinceViewHolder {
            TextView nameView;
            ImageView iconView;
        }

        /**
         * Keeps a single selection. For example, tapping index 2 of three provinces clears items 0
         * to 2, sets item 2, stores it in Province_name and redraws, so only that row shows the
         * selected icon.
         */
        class ProvinceSelectListener implements View.OnClickListener {
            int index;

            ProvinceSelectListener(int pos) {
                index = pos;
            }

            @Override
            public void onClick(View v) {
                for (int i = 0; i < items.size(); i++) {
                    ProvinceListOrCityBean one = items.get(i);
                    one.isSelected = false;
                }
                ProvinceListOrCityBean sel = items.get(index);
                sel.isSelected = true;
                Province_name=sel;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Same pattern for cities: rows show getCity_name and a tap sets City_name.
     */
    class CityAdapter extends BaseAdapter {
    	final OF_UserAddAddressCityAct activity = OF_UserAddAddressCityAct.this;
        private LayoutInflater inflater;
        private CityViewHolder holder;
        ArrayList<ProvinceListOrCityBean> items = new ArrayList<ProvinceListOrCityBean>();

        CityAdapter(Context context, ArrayList<ProvinceListOrCityBean> list) {
            this.items = list;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            if (view == null) {
                view = inflater.inflate(R.layout.app_select_item_layout, null);
                holder = new CityViewHolder();
                holder.nameView = (TextView) view
                        .findViewById(R.id.app_select_item_tv_name);
                holder.iconView = (ImageView) view
                        .findViewById(R.id.app_select_item_iv);
                view.setTag(holder);
            } else {
                holder = (CityViewHolder) view.getTag();
            }

            final ProvinceListOrCityBean item = (ProvinceListOrCityBean) items.get(position);
            holder.nameView.setText(item.getCity_name());

            if (item.isSelected) {
                holder.iconView.setImageResource(R.drawable.app_select_sel);
            } else {
                holder.iconView.setImageResource(R.drawable.app_select_unsel);
            }
            view.setOnClickListener(new CitySelectListener(position));
            return view;
        }

        class CityViewHolder {
            TextView nameView;
            ImageView iconView;
        }

        /**
         * Runs the same single-selection pass as ProvinceSelectListener. The choice becomes
         * City_name, which the next button reads at step 2 to call requestDistricts.
         */
        class CitySelectListener implements View.OnClickListener {
            int index;

            CitySelectListener(int pos) {
                index = pos;
            }

            @Override
            public void onClick(View v) {
                for (int i = 0; i < items.size(); i++) {
                    ProvinceListOrCityBean one = items.get(i);
                    one.isSelected = false;
                }
                ProvinceListOrCityBean sel = items.get(index);
                sel.isSelected = true;

                City_name=sel;
                notifyDataSetChanged();
            }
        }
    }
    /**
     * Same pattern for districts: rows show getDistrict_name and a tap sets District_name.
     */
    class DistrictAdapter extends BaseAdapter {
    	final OF_UserAddAddressCityAct activity = OF_UserAddAddressCityAct.this;
        private LayoutInflater inflater;
        private DistrictViewHolder holder;
        ArrayList<ProvinceListOrCityBean> items = new ArrayList<ProvinceListOrCityBean>();

        DistrictAdapter(Context context, ArrayList<ProvinceListOrCityBean> list) {
            this.items = list;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            if (view == null) {
                view = inflater.inflate(R.layout.app_select_item_layout, null);
                holder = new DistrictViewHolder();
                holder.nameView = (TextView) view
                        .findViewById(R.id.app_select_item_tv_name);
                holder.iconView = (ImageView) view
                        .findViewById(R.id.app_select_item_iv);
                view.setTag(holder);
            } else {
                holder = (DistrictViewHolder) view.getTag();
            }
            final ProvinceListOrCityBean item = (ProvinceListOrCityBean) items
                    .get(position);
            holder.nameView.setText(item.getDistrict_name());
            if (item.isSelected) {
                holder.iconView.setImageResource(R.drawable.app_select_sel);
            } else {
                holder.iconView.setImageResource(R.drawable.app_select_unsel);
            }
            view.setOnClickListener(new DistrictSelectListener(position));
            return view;
        }

        class DistrictViewHolder {
            TextView nameView;
            ImageView iconView;
        }

        /**
         * The chosen district becomes District_name, which both finish paths write into mBean.
         */
        class DistrictSelectListener implements View.OnClickListener {
            int index;

            DistrictSelectListener(int pos) {
                index = pos;
            }

            @Override
            public void onClick(View v) {
                for (int i = 0; i < items.size(); i++) {
                    ProvinceListOrCityBean one = items.get(i);
                    one.isSelected = false;
                }
                ProvinceListOrCityBean sel = items.get(index);
                sel.isSelected = true;
                District_name=sel;
                notifyDataSetChanged();
            }
        }
    }

}
