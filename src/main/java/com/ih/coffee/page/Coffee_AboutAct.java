/*
 * Shows the about page under the header title "关于" and hands clicks on the share image to
 * AboutClickListener with this activity.
 */
package com.ih.coffee.page;

import android.os.Bundle;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;

public class Coffee_AboutAct extends OF_AppFrameAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coffee_set_about);

		_setHeaderTitle("关于");
		
		findViewById(R.id.shareImg).setOnClickListener(new AboutClickListener(this));

		
	}

}
