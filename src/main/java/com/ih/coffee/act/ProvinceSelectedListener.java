/*
 * Reacts to a province chosen in the cooperation form's spinner. It always stores the province's
 * toString() in province_str. A province with an empty id is treated as the placeholder: its label
 * turns gray and the city list is reset to a single "选择城市" entry with an empty city_id, which
 * initCityData then shows. Any other province asks mSmartOrderHandler for its cities by province
 * id.
 */
package com.ih.coffee.act;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.CityBean;
import com.ih.coffee.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

class ProvinceSelectedListener implements AdapterView.OnItemSelectedListener {
    final ApplyCooperationAct activity;

    ProvinceSelectedListener(ApplyCooperationAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The label is looked up inside the selected row's view, so the gray color applies only to
        // that row.
        TextView cname = (TextView) view.findViewById(R.id.address_name);
        activity.province_str = ((ProvinceBean) activity.provinceList.get(position)).toString();
        if (((ProvinceBean) activity.provinceList.get(position)).getProvince_id().equals("")) {
            cname.setTextColor(activity.getResources().getColor(R.color.login_input_gray));
            List<CityBean> list = new ArrayList<CityBean>();
            CityBean bean = new CityBean();
            bean.setCity_id("");
            bean.setCity_name("选择城市");
            list.add(bean);
            activity.cityList = list;
            activity.initCityData();
        } else
            activity.mSmartOrderHandler.getCitiesByProvince(((ProvinceBean) activity.provinceList.get(position)).getProvince_id());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
