/*
 * Scroll listener for the city wheel. When a scroll stops, it rebuilds the district wheel from the
 * chosen city's children, looking the city up under the dialog's selectedProvinceIndex, and resets
 * the district wheel to its first item.
 */
package com.ih.mallstore.view;

import com.ih.mallstore.bean.CategoryNode;
import com.ih.mallstore.wheel.OnWheelScrollListener;
import com.ih.mallstore.wheel.WheelView;

class CityScrollListener implements OnWheelScrollListener {

	final CascadePickerDialog dialog;
	 
	 CityScrollListener(CascadePickerDialog dialog){
		 this.dialog = dialog;
	 }
	
	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		int index = wheel.getCurrentItem();
		  
	      dialog.districtAdapter =
	          dialog.new CascadeWheelAdapter(dialog.getContext(), ((CategoryNode) ((CategoryNode) dialog.rootItem.getChildren().get(dialog.selectedProvinceIndex)).getChildren().get(index)).getImages(), 0);
	      dialog.districtAdapter.setTextSize(16);
	      dialog.districtWheel.setViewAdapter(dialog.districtAdapter);
	      dialog.districtWheel.setCurrentItem(0);
	}

}
