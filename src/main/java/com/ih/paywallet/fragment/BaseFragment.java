/*
 * Base fragment for pages hosted by WalletAppFrameAct. Each navigation or header helper casts
 * getActivity() and forwards to that activity, so it only works while attached to such a host. The
 * title stored by setTitle is pushed to the header on every onResume, so subclasses must set it
 * before the fragment resumes.
 */
package com.ih.paywallet.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ih.impl.util.LogUtil;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.util.CommonUtils;

public class BaseFragment extends Fragment {

	private String title = "";

	protected void setTitle(String title) {
		this.title = title;
	}

	protected void setTitleButtons(boolean isSupportCancel, boolean isSupperClose) {
		// If the host is not a WalletAppFrameAct, this cast throws ClassCastException. A detached
		// fragment gets null here and fails on the call.
		WalletAppFrameAct theActivity  = (WalletAppFrameAct) (getActivity());
		theActivity.setTitleButton(isSupportCancel, isSupperClose);
	}
	
	protected void setHeaderTitle(String title) {
		WalletAppFrameAct theActivity  = (WalletAppFrameAct) (getActivity());
		theActivity._setHeaderTitle(title);
	}


	protected void goToFragment(Fragment toPage, Bundle parameter) {
		WalletAppFrameAct theActivity = (WalletAppFrameAct) (getActivity());

		theActivity.toNextFragement(toPage, parameter);
	}


	public void addPage(Fragment toPage, Bundle parameter) {
		WalletAppFrameAct theActivity = (WalletAppFrameAct) (getActivity());
		theActivity.addNextPage(toPage, parameter);
	}

	protected void goHome() {
		WalletAppFrameAct theActivity = (WalletAppFrameAct) (getActivity());
		theActivity.showHome();
	}


	@Override
	public void onResume() {
		super.onResume();
		CommonUtils.initImageLoader(getActivity());
		LogUtil.log("DEMO", "title: " + title);
		// The title is reapplied on each resume, so the shared header shows this page's title
		// again after returning from another page.
		setHeaderTitle(title);
	}

}
