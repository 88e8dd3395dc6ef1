/*
 * Closes the search screen when its back view is tapped, by finishing the activity.
 */
package com.ih.mallstore.yoox;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {
	
	final Yoox_SearchAct searchAct;
	
	SearchBackClickListener(Yoox_SearchAct searchAct){
		this.searchAct = searchAct;
	}

	@Override
	public void onClick(View v) {
		searchAct.finish();
	}

}
