/*
 * Scroll listener for the province wheel. When a scroll stops, it records the new province index
 * in the dialog and then rebuilds both lower wheels. The city wheel is rebuilt from that
 * province's children, and the district wheel from the children of its first city, each reset to
 * item 0.
 */
package com.ih.mallstore.view;

import com.ih.mallstore.bean.CategoryNode;
import com.ih.mallstore.wheel.OnWheelScrollListener;
import com.ih.mallstore.wheel.WheelView;

class ProvinceScrollListener implements OnWheelScrollListener{

	 final CascadePickerDialog dialog;
	 
	 ProvinceScrollListener(CascadePickerDialog dialog){
		 this.dialog = dialog;
	 }
	
	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {

      int index = wheel.getCurrentItem();
      // Stored because the city listener reads this index to find the province when it rebuilds
      // the districts.
      dialog.selectedProvinceIndex = index;
      dialog.cityAdapter =
          dialog.new CascadeWheelAdapter(dialog.getContext(), ((CategoryNode) dialog.rootItem.getChildren().get(index)).getImages(), 0);
      dialog.cityAdapter.setTextSize(16);
      dialog.cityWheel.setViewAdapter(dialog.cityAdapter);
      dialog.cityWheel.setCurrentItem(0);
      
      dialog.districtAdapter =
        dialog.new CascadeWheelAdapter(dialog.getContext(), ((CategoryNode) ((CategoryNode) dialog.rootItem.getChildren().get(index)).getChildren().get(0)).getImages(), 0);
      dialog.districtAdapter.setTextSize(16);
      dialog.districtWheel.setViewAdapter(dialog.districtAdapter);
      dialog.districtWheel.setCurrentItem(0);
    
	}

}
