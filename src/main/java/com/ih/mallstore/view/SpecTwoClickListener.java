/*
 * Mirror of SpecOneClickListener for the second dimension. A new choice swaps the selected chip
 * and limits the first-dimension chips through spec2ToSpec1; tapping the selected chip clears it
 * and re-enables them all. The price and stock are refreshed afterwards.
 */
package com.ih.mallstore.view;

import android.view.View;
import android.widget.TextView;

class SpecTwoClickListener implements View.OnClickListener {
	final GoodSpecDialog dialog;
	final int position;
	final TextView view;

	SpecTwoClickListener(GoodSpecDialog goodSpecDialog,int index,TextView view) {
		dialog = goodSpecDialog;
		this.position = index;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (position != dialog.spec2Index) {
			if (dialog.spec2Index != -1) {
				// Only one second-dimension chip is selected at a time.
				dialog.spec2Views.get(dialog.spec2Index).setSelected(false);
			}
			view.setSelected(true);

			// 根据第二规格筛选第一规格是否可选
			dialog.updateOptions(position, dialog.spec2Values, dialog.spec1Values,
					dialog.spec1Views, dialog.spec2ToSpec1, true);

			dialog.spec2Index = position;
		} else {

			dialog.updateOptions(position, dialog.spec2Values, dialog.spec1Values,
					dialog.spec1Views, dialog.spec2ToSpec1, false);

			view.setSelected(false);
			dialog.spec2Index = -1;
		}

		// Runs after spec2Index changes so the lookup sees the new choice.
		dialog.refreshPriceStock();
	}
}
