/*
 * Shows the form for a new or edited delivery address: contact name, phone, street address, zip
 * code and a region line. Tapping the region line starts OF_UserAddAddressCityAct with the current
 * mBean and request code 153, and onActivityResult shows the province, city and district of the
 * bean it returns. When the "config" extra equals "edit", the form is filled from the "bean" extra
 * and that bean becomes mBean; otherwise mBean starts empty. The header's save button goes to
 * AddressSaveListener, and replies to the in-page region requests go to AddressNewResultHandler.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.mallstore.bean.MailingAddressInfoBean;
import com.ih.mallstore.bean.ProvinceListOrCityBean;
import com.ih.mallstore.handler.MallStoreApiRequester;
import com.ih.paywallet.util.DialogUtil;

import java.util.ArrayList;

/**
 * 新增送餐地址
 */
public class OF_UserAddAddressNewAct extends OF_AppFrameAct {

    //提交 下一步
    private Button nextSelector;
    private Button finishSelector;

    EditText et_name, et_phone, et_address,et_mailcode;

    TextView tv_province;

    private ListView lv_province;
    private ListView lv_city;
    private ListView lv_district;

    private ScrollView scroll;
    private LinearLayout layout_content,buttonLayout;

    private ImageButton btn_add;
    MailingAddressInfoBean infoBean = new MailingAddressInfoBean();
    Bundle bundle = new Bundle();
    Intent intent = new Intent();
    private ArrayList<ProvinceListOrCityBean> provinceList = new ArrayList<ProvinceListOrCityBean>();
    private ArrayList<ProvinceListOrCityBean> cityList = new ArrayList<ProvinceListOrCityBean>();
    private ArrayList<ProvinceListOrCityBean> districtList = new ArrayList<ProvinceListOrCityBean>();
    /**
     * status表示选择步骤，1为选择省份，2为选择城市，3为选择区
     */
    private int status = 1;

    /**
     * 接收 省市区
     */
    ProvinceListOrCityBean Province_name=new ProvinceListOrCityBean();
    /**
     * Province_name, this field and District_name start as empty beans. The finish and next
     * handlers read them to build the region text and to write to mBean.
     */
    ProvinceListOrCityBean City_name=new ProvinceListOrCityBean();
    ProvinceListOrCityBean District_name=new ProvinceListOrCityBean();

    /**
     * Replies to requestCities and requestDistricts go to AddressNewResultHandler, which receives
     * this activity as both of its arguments.
     */
    MallStoreApiRequester mBaseHandler = new MallStoreApiRequester(this, new AddressNewResultHandler(this, this));

    /**
     * This bean is passed to the city picker and replaced by the bean it returns. In edit mode it
     * starts as the bean being edited.
     */
    MailingAddressInfoBean mBean;
    String config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.of_user_add_address_new);
        initView();
        // config is read after initView. The listeners set up there read config and mBean only
        // when clicked, and by then both are set.
        config = getIntent().getStringExtra("config");
        if("edit".equals(config)){
            // Edit mode needs the "bean" extra with province, city and district all set, because
            // their names are read at once to build the region text.
            initViewForEdit((MailingAddressInfoBean)getIntent().getSerializableExtra("bean"));
        }else{
            mBean = new MailingAddressInfoBean();
        }
    }

    /**
     * 编辑状态 显示原有数据
     */
    private void initViewForEdit(MailingAddressInfoBean bean) {
        mBean = bean;
        _setHeaderTitle("编辑送餐地址");
        et_name.setText(bean.getUsername());
        et_phone.setText(bean.getPhone());
        et_address.setText(bean.getAddress());
        et_mailcode.setText(bean.getZipcode());
        // Uses the same two-space format as onActivityResult and the finish handler.
        tv_province.setText(bean.getProvince().getProvince_name()+
                "  "+bean.getCity().getCity_name()+
                "  "+bean.getDistrict().getDistrict_name());
    }

    private void initView() {
        AddressClickListener addressClickListener = new AddressClickListener();
        _setHeaderTitle("新增送餐地址");
        _setRightHomeGone();

        finishSelector = (Button) findViewById(R.id.finishSelector);
        finishSelector.setOnClickListener(addressClickListener);
        nextSelector = (Button) findViewById(R.id.nextSelector);
        nextSelector.setOnClickListener(addressClickListener);

        scroll = (ScrollView) findViewById(R.id.scrollLayout);  // 获取滚动布局
        layout_content = (LinearLayout) findViewById(R.id.c_mailing_address_add_city_content_layout);  // 获取显示与隐藏的布局
        buttonLayout = (LinearLayout) findViewById(R.id.buttonLayout);
        et_name = (EditText) findViewById(R.id.contac_person);
        et_phone = (EditText) findViewById(R.id.phone);
        et_address = (EditText) findViewById(R.id.c_mailing_address_add_address_et);
        // focus is a field initializer, so it is already built when onCreate calls initView, even
        // though it is declared lower in the class.
        et_address.setOnFocusChangeListener(focus);
        et_mailcode = (EditText) findViewById(R.id.c_mailing_code_add_address_et);

        tv_province = (TextView) findViewById(R.id.c_mailing_address_add_province_tv);

        lv_province = (ListView) findViewById(R.id.c_mailing_address_add_province_lv);
        lv_city = (ListView) findViewById(R.id.c_mailing_address_add_city_lv);
        lv_district = (ListView) findViewById(R.id.c_mailing_address_add_district_lv);

        //城市选择
        findViewById(R.id.c_mailing_address_add_city_layout).setOnClickListener(addressClickListener);
        // Save is offered on the header's right side. GoneView later hides that side again.
        _setRightHomeText("保存", new AddressSaveListener(this));
    }

    /**
     * Swaps the form for the picker: every form row and both divider lines are hidden, and the
     * button bar and lists are shown. GoneView reverses each of these changes.
     */
    private void visibleView(){
        buttonLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.c_mailing_address_add_name_layout).setVisibility(View.GONE);
        findViewById(R.id.c_mailing_address_add_phone_layout).setVisibility(View.GONE);
        findViewById(R.id.c_mailing_address_add_address_layout).setVisibility(View.GONE);
        findViewById(R.id.c_mailing_address_add_mail_number_layout).setVisibility(View.GONE);
        findViewById(R.id.c_mailing_address_add_line01).setVisibility(View.GONE);
        findViewById(R.id.c_mailing_address_add_line02).setVisibility(View.GONE);
        lv_province.setVisibility(View.VISIBLE);
        lv_city.setVisibility(View.VISIBLE);
        lv_district.setVisibility(View.VISIBLE);
    }
    private void   GoneView(){
        _setRightHomeGone();
        buttonLayout.setVisibility(View.GONE);
        findViewById(R.id.c_mailing_address_add_name_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.c_mailing_address_add_phone_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.c_mailing_address_add_address_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.c_mailing_address_add_mail_number_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.c_mailing_address_add_line01).setVisibility(View.VISIBLE);
        findViewById(R.id.c_mailing_address_add_line02).setVisibility(View.VISIBLE);
        lv_province.setVisibility(View.GONE);
        lv_city.setVisibility(View.GONE);
        lv_district.setVisibility(View.GONE);
    }
    // 设置一个上移的动画效果
    public void ViewAnimationTop(View view) {
        AnimationSet set = new AnimationSet(true);
		// The slide starts half the view's own height lower and rises into place over 300 ms, then
		// stays there afterwards.
		TranslateAnimation animation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.5f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(300);
        set.addAnimation(animation);
        set.setFillAfter(true);
        view.startAnimation(set);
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

    // 地址输入框失去焦点时检查手机号码
    View.OnFocusChangeListener focus = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The check runs only when the address field loses focus, not on every key press.
            if (hasFocus == false) {


                    // A number passes only with exactly 11 characters and a leading 1. For
                    // example, "13812345678" passes, while "1381234567" (10 characters) and
                    // "23812345678" fail and show the dialog.
                    if (et_phone.length() != 11 || (!et_phone.getText().toString().startsWith("1"))) {
                        // DialogUtil.showConfirmDialog takes a click listener. This one does nothing of
                        // its own.
                        View.OnClickListener onclick = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        };
                        DialogUtil.showConfirmDialog(OF_UserAddAddressNewAct.this, "提示",
                                "手机号码错误", onclick);
                    }

            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 153 matches the request code used to start the picker, and 1 is the code the picker sets
        // on both of its finish paths. Any other pair, such as the cancel code from a back press,
        // leaves mBean and the text unchanged.
        if (requestCode == 153 && resultCode == 1) {
            mBean = (MailingAddressInfoBean) data.getSerializableExtra("infoBean");
            tv_province.setText(mBean.getProvince().getProvince_name()+
                    "  "+mBean.getCity().getCity_name()+
                    "  "+mBean.getDistrict().getDistrict_name());
        }
    }

    private class AddressClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The current mBean goes to the picker as "infoBean", so in edit mode the picker
                // works on the address being edited.
                case R.id.c_mailing_address_add_city_layout:
                    Intent intent =new Intent();
                    intent.setClass(OF_UserAddAddressNewAct.this, OF_UserAddAddressCityAct.class);
                    intent.putExtra("infoBean",mBean);
                    startActivityForResult(intent, 153);
                    break;
                case R.id.finishSelector:
                    tv_province.setText(Province_name.getProvince_name()+
                            "  "+City_name.getCity_name()+
                            "  "+District_name.getDistrict_name());
                    GoneView();
                    // Outside edit mode the picks only change the text shown; mBean is left as it
                    // is.
                    if("edit".equals(config)){
                        mBean.setProvince(Province_name);
                        mBean.setCity(City_name);
                        mBean.setDistrict(District_name);
                    }
                    break;
                case R.id.nextSelector:
                    // The step logic follows the city picker's next button, except that step 3
                    // stays on this screen and writes the district to mBean only in edit mode.
                    if (status == 1) {
                        if(Province_name.getProvince_id().equals("")) {
                            _setShowToast("请选择省份!");
                            return;
                        }
                        mBaseHandler.requestCities(Province_name.getProvince_id());
                    } else if (status == 2) {
                        if(City_name.getCity_id().equals("")) {
                            _setShowToast("请选择城市!");
                            return;
                        }
                        mBaseHandler.requestDistricts(City_name.getCity_id());
                    } else if (status == 3) {
                        tv_province.setText(tv_province.getText().toString()+"  "+District_name.getDistrict_name());
                        GoneView();
                        if("edit".equals(config)){
                            mBean.setDistrict(District_name);
                        }
                    }
                    break;
            }
        }
    }

}
