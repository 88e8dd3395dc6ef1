/*
 * Records the city picked in ApplyCooperationAct's spinner by storing the chosen cityList entry's
 * toString() in city_str.
 */
package com.ih.coffee.act;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ih.coffee.R;

class CitySpinnerListener implements AdapterView.OnItemSelectedListener {

    final ApplyCooperationAct activity;

    CitySpinnerListener(ApplyCooperationAct activity){
        this.activity=activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        TextView selectText = (TextView) view
                .findViewById(R.id.address_name);

        activity.city_str=activity.cityList.get(position).toString();

        // Only an entry whose city id is the empty string gets a color here (the gray login-input
        // color). Any other entry keeps whatever text color its row view already has.
        if (activity.cityList.get(position).getCity_id().equals("")) {
            selectText.setTextColor(activity.getResources().getColor(
                    R.color.login_input_gray));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
