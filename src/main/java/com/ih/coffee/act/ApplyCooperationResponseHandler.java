/*
 * Handles the responses for the cooperation-application screen, keyed by the API name in the
 * inherited message field. Province and city list responses are parsed into provinceList and
 * cityList on ApplyCooperationAct. Responses from the verify and join calls check their return
 * code.
 */
package com.ih.coffee.act;

import android.app.Activity;
import android.os.Message;

import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.JsonParser;
import com.ih.mallstore.util.ApiConstants;

class ApplyCooperationResponseHandler extends LoadingCallback
{
  final ApplyCooperationAct applyCooperationAct;
	ApplyCooperationResponseHandler(ApplyCooperationAct applyCooperationAct,Activity activity, boolean indicatorEnabled)
	{
		super(activity,indicatorEnabled);
     this.applyCooperationAct=applyCooperationAct;
	}

	@Override
	public void onSuccess (String result)
	{
		// The Message carries the API name in obj, so mHandler can tell which request finished.
		Message message = new Message();
		message.obj = this.message;

		if (this.message == (ApiConstants.baseProvinceListApi))
		{
			applyCooperationAct.provinceList = JsonParser.parseProvinces(result);
		}
		else if (this.message == (ApiConstants.baseCityListApi))
		{
			applyCooperationAct.cityList = JsonParser.parseCities(result);
		}
		else if (this.message == ("xd.merchant.apply.verify"))
		{
			String return_code=JsonParser.getReturnCode(result);
			if (return_code.equals("0"))
				message.what = 0;
		}
		else if (this.message == ("xd.merchant.apply.join"))
		{
			String returnCode=JsonParser.getReturnCode(result);
			if (returnCode.equals("0"))
				message.what = 0;
		}
      // The message is sent to mHandler after whichever branch ran, including for API names that
      // match no branch.
      applyCooperationAct.mHandler.sendMessage(message);

	}
	
}
