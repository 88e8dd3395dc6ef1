/*
 * Moves the province selection in the address picker to the tapped row. It clears isSelected on
 * the current Province_name, makes the row's bean the new Province_name, sets its flag, then
 * refreshes the adapter so the rows redraw.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.mallstore.bean.ProvinceListOrCityBean;

class ProvinceItemClickListener implements View.OnClickListener {

    final SC_MailingAddressAddAct.ProvinceAdapter owner;
    final int position;

    ProvinceItemClickListener(final SC_MailingAddressAddAct.ProvinceAdapter owner, int position) {

        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.owner.activity.Province_name.isSelected = false;
        this.owner.activity.Province_name = (ProvinceListOrCityBean) this.owner.items.get(this.position);
        this.owner.activity.Province_name.isSelected = true;
        this.owner.notifyDataSetChanged();
    }
}
