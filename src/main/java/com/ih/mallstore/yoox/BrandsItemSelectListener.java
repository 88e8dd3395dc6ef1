/*
 * Handles a tap in the sectioned brand list. In selector mode the chosen brand goes back to the
 * calling activity and this screen closes. Otherwise the hosting Brands_MainAct requests that
 * brand's categories.
 */
package com.ih.mallstore.yoox;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ih.mallstore.bean.CategoryBean;

class BrandsItemSelectListener implements AdapterView.OnItemClickListener {
    final BrandsName_Fragment fragment;

    BrandsItemSelectListener(BrandsName_Fragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes sectionedBrands directly, so that list must stay in step with the rows
        // the adapter shows.
        CategoryBean bean = (CategoryBean) fragment.sectionedBrands.get(position);

        // Rows whose bean has an empty id do nothing.
        if (bean.getId().length() > 0) {
            if (fragment.brandSelectorMode) {
                // Hand the chosen brand back to the calling activity
                Intent data = new Intent();
                data.putExtra("BrandName", bean.getName());
                data.putExtra("BrandId", bean.getId());
                // The caller receives result code 54 together with the two extras; setResult must
                // run before finish for the result to be delivered.
                fragment.getActivity().setResult(54, data);

                fragment.getActivity().finish();
            } else {
                ((Brands_MainAct) fragment.getActivity()).getCateList(bean);
            }
        }

    }

}
