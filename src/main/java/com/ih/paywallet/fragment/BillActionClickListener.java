/*
 * Routes taps on the bill list's status tabs and filter button into BillListFragment. It changes
 * the fragment's selection fields and then asks the fragment's handler for page 1 of the chosen
 * tab.
 */
package com.ih.paywallet.fragment;

import android.view.View;

import com.ih.paywallet.R;

class BillActionClickListener implements View.OnClickListener {
	final BillListFragment fragment;

	BillActionClickListener(BillListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tab_status_one) {
			// The canSelectMenu position does not match the status code: tab_status_three is
			// position 1 and requests status "3", and tab_status_two is position 3 and requests
			// "2". Only this first tab clears selectedCode; the other tabs keep the current code
			// and change only the status.
			if (BillListFragment.canSelectMenu(this.fragment, 0)) {
				this.fragment.firstPage = true;
				this.fragment.selectedCode = "";
				this.fragment.selectedStatus = "1";
				this.fragment.handler.queryBillTab(
						this.fragment.selectedCode,
						this.fragment.selectedStatus, 1);
			}
		} else if (id == R.id.tab_status_three) {
			if (BillListFragment.canSelectMenu(this.fragment, 1)) {
				this.fragment.firstPage = true;
				this.fragment.selectedStatus = "3";
				this.fragment.handler.queryBillTab(
						this.fragment.selectedCode,
						this.fragment.selectedStatus, 1);
			}
		} else if (id == R.id.tab_filter_menu) {
			// The result is not checked here, so the filter button always toggles the slide menu,
			// with the direction chosen from indicatorVisible.
			BillListFragment.canSelectMenu(this.fragment, 2);
			if (this.fragment.indicatorVisible) {
				this.fragment.slideMenuUp();
			} else {
				this.fragment.slideMenuDown();
			}
		} else if (id == R.id.tab_status_two) {
			if (BillListFragment.canSelectMenu(this.fragment, 3)) {
				this.fragment.firstPage = true;
				this.fragment.selectedStatus = "2";
				this.fragment.handler.queryBillTab(
						this.fragment.selectedCode,
						this.fragment.selectedStatus, 1);
			}
		}
	}
}
