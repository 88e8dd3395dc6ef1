/*
 * Moves the city selection in the address picker to the tapped row. It clears isSelected on the
 * current City_name, makes the row's bean the new City_name, sets its flag, then refreshes the
 * adapter so the rows redraw.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.mallstore.bean.ProvinceListOrCityBean;

class CityItemClickListener implements View.OnClickListener {

    final SC_MailingAddressAddAct.CityAdapter owner;
    final int position;

    CityItemClickListener(final SC_MailingAddressAddAct.CityAdapter owner, int position) {

        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.owner.activity.City_name.isSelected = false;
        this.owner.activity.City_name = (ProvinceListOrCityBean) this.owner.items.get(this.position);
        this.owner.activity.City_name.isSelected = true;
        this.owner.notifyDataSetChanged();
    }
}
