/*
 * Receives HTTP results for the search screen and routes them by request type. The category names
 * response is stored through MallData, read back into dirData and used to fill the left menu. The
 * brand list is stored and shown only if the brand row is selected. Messages and errors are shown
 * in the screen's loading view.
 */
package com.ih.mallstore.act;

import android.app.Activity;

import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.MallJsonParser;

class SearchDataHandler extends MallStoreHttpCallback{
    final SGoods_SearchAct searchAct;

    SearchDataHandler(SGoods_SearchAct act, Activity hostActivity) {
        super(hostActivity);
       searchAct = act;
   }

   @Override
   public void handleResult(String type, String jsonStr) {
       // The loading view is cleared before any branching, so every result hides it.
       searchAct.loadview.removeCurrent();
       if (searchAct != null) {
           if (type.equals(AppUtils.getAppPrefix(searchAct) + ApiConstants.gcategoryAllNamesApi)) {
       	MallData.setDirData(searchAct, jsonStr);
           searchAct.dirData=MallData.getDirData(searchAct);

       	searchAct.menuLeft.setAdapter(searchAct.new MenuLeftAdapter(searchAct.dirData));
       	searchAct.setBrandInfo();
           } else if (type.equals(AppUtils.getAppPrefix(searchAct) + ApiConstants.brandAllListApi)) {
       	MallData.setBrandData(searchAct, jsonStr);
           // Records that brand data has been received and stored.
           searchAct.getBrands=true;
           
       	// Brands are shown at once only when row 0 is selected; otherwise setBrandInfo runs later,
       	// when row 0 is clicked.
       	if (searchAct.pressPos==0) searchAct.setBrandInfo();
           }
       }
   }

   @Override
   public void showMessage(String type, String message) {
       super.showMessage(type, message);
       searchAct.loadview.showMessage(MallJsonParser.getReturnMessage(message));
   }

   @Override
   public void showError(String type, String message) {
       // An empty error message is replaced with a maintenance notice so the view never shows a
       // blank message.
       if (message.equals("")) {
           message = "抱歉，服务器正在维护，请您稍后重试。";
       }
       searchAct.loadview.showMessage(message);
   }
}
