/*
 * Header buttons of the search home. The back button finishes the host activity and the search
 * button opens the search screen.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.content.Intent;
import android.view.View;


class SearchHomeClickListener implements View.OnClickListener {
    final SearchHomeFragment fragment;

    SearchHomeClickListener(SearchHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id==(R.id.search_back_btn)){
            // Finishing the activity also removes this fragment.
            fragment.getActivity().finish();
        }else if(id==(R.id.search_btn)){
            Intent intent=new Intent(fragment.getActivity(),SGoods_SearchAct.class);
            fragment.startActivity(intent);
        }
    }
}
