/*
 * Shows the welcome screen of wallet registration with a single activation button. A click passes
 * a login check and then asks the host registration activity's callback to move on to the identity
 * page.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.ih.paywallet.R;
import com.ih.paywallet.util.CommonUtils;

/**
 * 激活,欢迎界面
 */
public class ActivationFragment extends Fragment {

	private Button button;

	/**
	 * Taken from the host MyWallet_RegisterOnlineAct in onCreateView. It stays null if the
	 * fragment has no activity at that moment, so onClick depends on onCreateView having found the
	 * host.
	 */
	private MyWallet_RegisterOnlineAct.RegisterCallback callBack;

	private ActivationListener listener = new ActivationListener();

	public ActivationFragment() { 
	}

	@Override
	public View onCreateView(LayoutInflater layoutinflater,
			ViewGroup viewgroup, Bundle bundle) {

		MyWallet_RegisterOnlineAct act = (MyWallet_RegisterOnlineAct) this
				.getActivity();
		if (act != null) {
			callBack = act.getCallBack();
		}

		View view = layoutinflater.inflate(R.layout.fragment_activation,
				viewgroup, false);

		this.button = (Button) view.findViewById(R.id.activation_button);
		// One listener instance serves the button, and its item-selection methods are empty, so
		// only clicks have any effect.
		this.button.setOnClickListener(listener);

		return view;
	}

	class ActivationListener implements android.view.View.OnClickListener,
			android.widget.AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> adapterview, View view,
				int i, long l) {
		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterview) {
		}

		@Override
		public void onClick(View view) {

			// Moves on to identity entry only for a logged-in user; otherwise redirectIfNoData opens
			// the login screen and the click has no further effect here.
			if (CommonUtils.redirectIfNoData(getActivity())) {
				callBack.onAFragmentReady();

			}

		}

	} // end class

}
