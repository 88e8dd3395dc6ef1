/*
 * Real-name verification page of wallet registration: the user picks an ID type and enters an ID
 * number and a name, and submitting sends the type and number through WalletApiClient. The
 * response comes back to httpCallback, which pulls the token out of the JSON. It then hands type,
 * number, name and token to the host's RegisterCallback, which opens the payment-password page.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.ih.impl.callback.HttpCallback;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证画面
 */
public class IdentityFragment extends Fragment implements HttpCallback {

	private Spinner spinner;
	private ArrayAdapter<String> adapter;

	private EditText idInput, nameInput;

	private Button submitButton;

	private MyWallet_RegisterOnlineAct.RegisterCallback callBack;
	private WalletApiClient apiHandler; // 网络处理器
	private IdentityListener listener = new IdentityListener();	
	
	/**
	 * Parallel arrays indexed by spinner position: the adapter shows typeNames and onItemSelected
	 * copies the code at the same index, so both arrays must keep the same length and order.
	 */
	private String[] typeNames = new String[] { "身份证", "其它" };
	private String[] typeCodes = new String[] { "A", "R" };
	public String idType = typeCodes[0]; // 按下注册时使用,默认为身份证

	public IdentityFragment() { 
	}

	@Override
	public View onCreateView(LayoutInflater layoutinflater,
			ViewGroup viewgroup, Bundle bundle) {
		MyWallet_RegisterOnlineAct act = (MyWallet_RegisterOnlineAct) this
				.getActivity();
		if (act != null) {
			callBack = act.getCallBack();
		}
		// Registers this fragment as the receiver of the HTTP result, so submitIdentity below ends
		// in httpCallback.
		apiHandler = new WalletApiClient(getActivity(), this); // 注册网络处理器
		View view = layoutinflater.inflate(R.layout.fragment_identity, viewgroup,
				false);
		
		adapter = new ArrayAdapter<String>(this.getActivity(),
				android.R.layout.simple_spinner_item, typeNames);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner = (Spinner) view.findViewById(R.id.id_type_spinner);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(listener);
		
		this.idInput = (EditText) view.findViewById(R.id.id_number_input); 
		this.nameInput = (EditText) view.findViewById(R.id.real_name_input); 

		this.submitButton = (Button) view.findViewById(R.id.identity_submit_button);
		this.submitButton.setOnClickListener(listener);

		return view;
	} 

	class IdentityListener implements android.view.View.OnClickListener,
			android.widget.AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> adapterview, View view,
				int i, long l) {
			idType = typeCodes[i];
		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterview) {
		}

		@Override
		public void onClick(View view) {

			String idNum = idInput.getText().toString();
			String userName = nameInput.getText().toString();

			// Checks run in order and stop at the first empty field. Only when both fields are
			// filled is a request sent, carrying the type and number but not the name.
			if (StringUtil.isEmpty(idNum)) {
				DialogUtil.showToast(getActivity(), "证件号码不能为空！");
			} else if (StringUtil.isEmpty(userName)) {
				DialogUtil.showToast(getActivity(), "姓名不能为空！");
			} else {
				apiHandler.submitIdentity(idType, idNum);
			}
		}
	}

	@Override
	public void httpCallback(String url, String result) {
		// Reads the fields again when the response arrives, so any edits made while the request
		// was pending are what get passed on.
		String idNum = idInput.getText().toString();
		String userName = nameInput.getText().toString();
		String token = ""; // 获取token

		try {
			// Expects a body shaped like {"data":{"token":...}}. On a JSONException the token
			// stays empty and the callback below still runs.
			token = new JSONObject(result).getJSONObject("data").getString(
					"token");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		callBack.onRegisterInfoSubmitted(idType, idNum, userName, token);
	}

}
