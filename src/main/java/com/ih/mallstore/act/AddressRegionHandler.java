/*
 * Receives HTTP results for the address add and edit screen and drives its three-step region
 * picker. The picker moves from the province list to the city list to the district list, and the
 * activity's status field is set to 1, 2 and 3 as each list arrives. Each list response parses
 * into the activity's list, preselects the first entry, wraps it in a new adapter and shows only
 * that list view. Add and modify responses return mBean to the caller with result code 1 and close
 * the screen. An export-area response is cached and opens a cascade picker dialog.
 */
package com.ih.mallstore.act;

import android.app.Activity;
import android.view.View;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.bean.ProvinceListOrCityBean;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.MallJsonParser;
import com.ih.mallstore.view.CascadePickerDialog;

class AddressRegionHandler extends MallStoreHttpCallback {

    final SC_MailingAddressAddAct addressAct;

    AddressRegionHandler(final SC_MailingAddressAddAct addressAct, Activity act) {
        super(act);
        this.addressAct = addressAct;
    }

    @Override
    public void handleResult(String url, String responseBody) {
        if (ApiConstants.baseProvinceListApi.equals(url)) {    //获取地区列表
            this.addressAct.status = 1;
            PrefsUtil.putString(this.addressAct, "storeprovinceString", responseBody);
            this.addressAct.provinceList = MallJsonParser.parseProvinces(responseBody);
            // Index 0 is read without a size check, so the province response must hold at least
            // one entry. The first province starts out selected.
            this.addressAct.Province_name = (ProvinceListOrCityBean) this.addressAct.provinceList.get(0);
            this.addressAct.Province_name.isSelected = true;
            this.addressAct.mPrivincedapter = this.addressAct.new ProvinceAdapter(this.addressAct, this.addressAct.provinceList);
            this.addressAct.lv_city.setVisibility(View.GONE);
            this.addressAct.lv_district.setVisibility(View.GONE);
            this.addressAct.lv_province.setAdapter(this.addressAct.mPrivincedapter);
        } else if (ApiConstants.baseAddMailingAddressApi.equals(url)) {    //添加地址信息
            // The add and modify branches do the same thing, so the caller gets mBean under
            // infoBean with result code 1 either way.
            this.addressAct.bundle.putSerializable("infoBean", this.addressAct.mBean);
            this.addressAct.intent.putExtras(this.addressAct.bundle);
            this.addressAct.setResult(1, this.addressAct.intent);
            this.addressAct.finish();
        } else if (ApiConstants.baseModifyMailingAddressApi.equals(url)) {   //修改地址信息
            this.addressAct.bundle.putSerializable("infoBean", this.addressAct.mBean);
            this.addressAct.intent.putExtras(this.addressAct.bundle);
            this.addressAct.setResult(1, this.addressAct.intent);
            this.addressAct.finish();
        } else if (ApiConstants.baseCityListApi.equals(url)) {  //获取城市列表
            // City and district are reset to blank beans so a new province choice carries no
            // earlier city or district into the next steps.
            this.addressAct.City_name = new ProvinceListOrCityBean();
            this.addressAct.District_name = new ProvinceListOrCityBean();
            // Province_name here is whichever province was last tapped in the list, so its name
            // seeds both the summary text and the hint.
            this.addressAct.tv_province.setText(this.addressAct.Province_name.getProvince_name());
            this.addressAct.addresshint.setText(this.addressAct.Province_name.getProvince_name());
            this.addressAct.visibleView();

            // Only edit mode copies each level's choice into mBean as the next list arrives.
            if ("edit".equals(this.addressAct.config)) {
                this.addressAct.mBean.setProvince(this.addressAct.Province_name);
            }

            this.addressAct.status = 2;
            this.addressAct.cityList = MallJsonParser.parseCities(responseBody);
            // An empty city list builds no city adapter and calls GoneView instead.
            if (this.addressAct.cityList.size() > 0) {
                this.addressAct.City_name = (ProvinceListOrCityBean) this.addressAct.cityList.get(0);
                this.addressAct.City_name.isSelected = true;
                this.addressAct.mCityAdapter = this.addressAct.new CityAdapter(this.addressAct, this.addressAct.cityList);
                this.addressAct.lv_province.setVisibility(View.GONE);
                this.addressAct.lv_district.setVisibility(View.GONE);
                this.addressAct.lv_city.setAdapter(this.addressAct.mCityAdapter);
            } else {
                this.addressAct.GoneView();
            }
        } else if (ApiConstants.baseDistrictListApi.equals(url)) {  //获取区县列表
            // Appends the chosen city after two spaces, so province text "A" and city "B" become
            // "A  B". This relies on the city branch having already set the province text.
            this.addressAct.tv_province.setText(this.addressAct.tv_province.getText().toString() + "  " + this.addressAct.City_name.getCity_name());
            this.addressAct.addresshint.setText(this.addressAct.tv_province.getText());

            if ("edit".equals(this.addressAct.config)) {
                this.addressAct.mBean.setCity(this.addressAct.City_name);
            }

            this.addressAct.status = 3;
            // At the last level the next button's label changes to 确定, and the district list is
            // made visible explicitly, unlike the earlier branches.
            this.addressAct.nextSelector.setText("确定");
            this.addressAct.districtList = MallJsonParser.parseDistricts(responseBody);
            if (this.addressAct.districtList.size() > 0) {
                this.addressAct.District_name = (ProvinceListOrCityBean) this.addressAct.districtList.get(0);
                this.addressAct.District_name.isSelected = true;
                this.addressAct.mDistrictAdapter = this.addressAct.new DistrictAdapter(this.addressAct, this.addressAct.districtList);
                this.addressAct.lv_province.setVisibility(View.GONE);
                this.addressAct.lv_city.setVisibility(View.GONE);
                this.addressAct.lv_district.setVisibility(View.VISIBLE);
                this.addressAct.lv_district.setAdapter(this.addressAct.mDistrictAdapter);
            } else {
                this.addressAct.GoneView();
            }
        } else if (ApiConstants.baseExportAreaApi.equals(url)) {
            // The area JSON is cached under ExportArea in the application context and also handed
            // straight to the picker dialog along with the activity.
            PrefsUtil.putString(this.addressAct.getApplicationContext(), "ExportArea", responseBody);
            new CascadePickerDialog(this.addressAct, responseBody, this.addressAct).show();
        }
    }
}
