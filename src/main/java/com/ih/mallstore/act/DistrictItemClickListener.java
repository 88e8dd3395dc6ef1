/*
 * Moves the district selection in the address picker to the tapped row. It clears isSelected on
 * the current District_name, makes the row's bean the new District_name, sets its flag, then
 * refreshes the adapter so the rows redraw.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.mallstore.bean.ProvinceListOrCityBean;

class DistrictItemClickListener implements View.OnClickListener {

    final SC_MailingAddressAddAct.DistrictAdapter owner;
    final int position;

    DistrictItemClickListener(final SC_MailingAddressAddAct.DistrictAdapter owner, int position) {

        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.owner.activity.District_name.isSelected = false;
        this.owner.activity.District_name = (ProvinceListOrCityBean) this.owner.items.get(this.position);
        this.owner.activity.District_name.isSelected = true;
        this.owner.notifyDataSetChanged();
    }
}
