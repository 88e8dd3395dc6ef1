/*
 * Opens product detail for a tapped grid item. It passes the item's id and adds search=true when
 * the fragment arguments contain fromAct. The produce code is saved before the detail screen
 * starts.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.util.AppUtils;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final GridListFragment fragment;

   ProductItemClickListener(GridListFragment fragment) {
       this.fragment = fragment;
   }

   @Override
   public void onItemClick(android.widget.AdapterView<?> parent,
         View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(),SGoods_DetailAct.class);
      intent.putExtra("id", ((TopicItemBean) fragment.datalist.get(position)).getId());
      // The fragment must have arguments set, because containsKey is called on them directly.
      if(fragment.getArguments().containsKey("fromAct")){
          intent.putExtra("search",true);
      }
      // If a detail activity is already in the task, the activities above it are closed rather
      // than another one being stacked.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      AppUtils.saveProduceCodeTmp(fragment.getActivity());
      fragment.getActivity().startActivityForResult(intent, 0);
   }
}
