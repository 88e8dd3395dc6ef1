/*
 * Toggles a chip in the first dimension. A new choice deselects the previous chip, selects this
 * one and limits the second-dimension chips to compatible values; tapping the selected chip clears
 * the choice and re-enables them all. Price and stock are refreshed either way.
 */
package com.ih.mallstore.view;

import android.view.View;
import android.widget.TextView;

class SpecOneClickListener implements View.OnClickListener {
	final GoodSpecDialog dialog;
	final int position;
	final TextView view;

	SpecOneClickListener(GoodSpecDialog goodSpecDialog,int index,TextView view) {
		dialog = goodSpecDialog;
		this.position = index;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (position != dialog.spec1Index) {
			if (dialog.spec1Index != -1) {
				// Only one first-dimension chip is selected at a time.
				dialog.spec1Views.get(dialog.spec1Index).setSelected(false);
			}
			view.setSelected(true);

			// 如果有第二规格
			dialog.updateOptions(position, dialog.spec1Values, dialog.spec2Values,
					dialog.spec2Views, dialog.spec1ToSpec2, true);

			dialog.spec1Index = position;
		} else {
			dialog.updateOptions(position, dialog.spec1Values, dialog.spec2Values,
					dialog.spec2Views, dialog.spec1ToSpec2, false);

			view.setSelected(false);
			dialog.spec1Index = -1;
		}
		// Runs after spec1Index changes so the lookup sees the new choice.
		dialog.refreshPriceStock();
	}
}
