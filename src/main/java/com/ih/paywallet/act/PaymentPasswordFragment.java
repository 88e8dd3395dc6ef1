/*
 * Page where the user types the payment password. The submit listener rejects an empty field,
 * hides the keyboard, and asks WalletApiClient to verify the password. The response comes back in
 * httpCallback, which reads a token from it and passes the token, together with the isRequired
 * flag, to the host's RegisterCallback. setNeedsPassword must be called before the response
 * arrives for the flag it sets to reach the callback.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.ih.impl.callback.HttpCallback;
import com.ih.paywallet.util.ResponseParser;
import com.ih.paywallet.util.StringUtil;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.R;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;

/**
 * 支付密码验证页面
 */
public class PaymentPasswordFragment extends Fragment implements HttpCallback {
 
    /**
     * 提交支付密码控件
     */
    private Button submit_password_btn;
	/**
	 * Built in onCreateView with this fragment as its callback, so verification responses reach
	 * httpCallback.
	 */
	private WalletApiClient payHandler;
   
    private MyWallet_RegisterOnlineAct.RegisterCallback callBack;
 
    private SubmitClickListener clickListener = new SubmitClickListener();
	/**
	 * Defaults to false. Only setNeedsPassword changes it, and httpCallback passes it on
	 * unchanged.
	 */
	private boolean isRequired;
	private EditText et_password;
 
 
    
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
		
		// The host must be a MyWallet_RegisterOnlineAct; callBack stays null when no activity is
		// attached.
		final MyWallet_RegisterOnlineAct act = (MyWallet_RegisterOnlineAct)PaymentPasswordFragment.this.getActivity();
		if(act != null){
			// 取得宿主 Activity 的回调
		    callBack = act.getCallBack();
		}
		
		payHandler = new WalletApiClient(this.getActivity(), this);

		final View convertView = inflater.inflate(R.layout.payPasswordFragment, container,
                false);

		submit_password_btn = ((Button) convertView
                .findViewById(R.id.submitPasswordBtn));

		submit_password_btn.setOnClickListener(clickListener);
		et_password = (EditText) convertView.findViewById(R.id.payPasswordEt);       
 
		return convertView;
	}
 
    
    public void setNeedsPassword(final boolean required){
    	isRequired = required;
    }

	@Override
	public void httpCallback(final String path, final String result) {
		/**
		 * 取得返回结果中的 token 值
		 */
		final String token = ResponseParser.getJsonString(ResponseParser.getData(result), "token");
		// Every response is treated as the verification answer, whatever path it came from, so any
		// other request made through payHandler would also trigger onPasswordSet.
		callBack.onPasswordSet(token, isRequired);
		
	}

    class SubmitClickListener implements View.OnClickListener,
            AdapterView.OnItemSelectedListener {

    	@Override
    	public void onClick(final View v) {

    		String pwd = PaymentPasswordFragment.this.et_password.getText().toString();
    		// Empty input only shows a toast, and no request is sent.
    		if (StringUtil.isEmpty(pwd)) {
    			DialogUtil.showToast(getActivity(), "请输入支付密码！");
    			return;
    		}
    		CommonUtils.hideSoftKeyboard(getActivity());
    		//验证支付密码
    		payHandler.verifyPaymentPassword(pwd);
    	}

        @Override
        public void onItemSelected(final AdapterView<?> parent, final View view,
                final int position, final long id) {
        }
 
        @Override
        public void onNothingSelected(final AdapterView<?> parent) {
        }
 
    }
 
    
}
