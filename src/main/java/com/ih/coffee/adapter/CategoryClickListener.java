/*
 * Handles taps on the category titles of FoodHomeAdapter: the tapped view must be a TextView, and
 * its text is saved as host.nextTitle before the view's tag picks the action. A "merchant" tag
 * asks the adapter's apiClient for a merchant list. A "goods", "chef" or "material" tag opens a
 * page, and the chef and material pages receive the saved title as "nextTitle". Any other tag only
 * updates the title.
 */
package com.ih.coffee.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.ih.coffee.page.Coffee_FoodRecommendAct;
import com.ih.coffee.page.Food_PersonPage;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.act.Good_MenuPage;

class CategoryClickListener implements OnClickListener{
	final FoodHomeAdapter host;
	CategoryClickListener(FoodHomeAdapter host){
		this.host = host;
	}
	@Override
	public void onClick(View v) {
		// The id is read but no branch below uses it.
		int id = v.getId();
		// This cast throws ClassCastException if a non-TextView view is given this listener.
		TextView class_title = (TextView) v;
		host.nextTitle = class_title.getText().toString();
		// String.valueOf turns a missing tag into "null", so an untagged view matches no branch
		// instead of throwing.
		String tag = String.valueOf(v.getTag());
		if(tag.equals("merchant")){
			String fa_no = PrefsUtil
					.getString(host.activity, "");
			String xy = PrefsUtil
					.getString(host.activity, "");
			// When either stored value is the no-data marker, the list falls back to the takeout
			// query; otherwise both values feed the location query.
			if (fa_no.equals("___no_data___") || xy.equals("___no_data___")){
				host.apiClient.getMerchantListByTakeout("1", "0");
			}else{
				host.apiClient.getMerchantListByLocation("1", fa_no, xy, "0");
			}
		}else if(tag.equals("goods")){
			Intent intent = new Intent(host.activity, Coffee_FoodRecommendAct.class);
			host.activity.startActivity(intent);
		}else if(tag.equals("chef")){
			Intent intent = new Intent(host.activity,
					Food_PersonPage.class);
			intent.putExtra("nextTitle", host.nextTitle);
			host.activity.startActivity(intent);
		}else if(tag.equals("material")){
			// A fixed product code is written to preferences before Good_MenuPage starts, so that
			// page can find it there.
			PrefsUtil.putString(host.activity, "Produce_code", "3069");
			Intent i = new Intent(host.activity, Good_MenuPage.class);
			i.putExtra("nextTitle", host.nextTitle);
			host.activity.startActivity(i);
		}
	};
	
}
