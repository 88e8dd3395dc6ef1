/*
 * Home page for offline payment inside the registration activity. onCreateView attaches one
 * FragmentClickListener to the pay button, the change-user button and three text rows. onResume
 * reads stored preferences to decide whether offline payment is already set up. A click either
 * reports to the host through its RegisterCallback or starts a request on a WalletApiClient. The
 * answer to that request comes back through httpCallback and ends in either a message or a new
 * screen.
 */
package com.ih.paywallet.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.ih.impl.callback.HttpCallback;
import com.ih.impl.config.ClassNameResolver;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.bean.AccountBean;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.R;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 离线支付页面
 */
public class OfflinePayFragment extends Fragment implements HttpCallback{
 
    /**
     * A single instance serves every clickable view and tells them apart by view id.
     */
    private FragmentClickListener clickListener = new FragmentClickListener();
    private TextView tvAmount, tvDealRecord;
    private Button btnPay;
    private Button mUserChangeTextView;
    private TextView tvWithdrawRecord;
    private TextView username_offlinepay_tv;
    
    /**
     * Taken from the host activity in onCreateView. It stays null if no activity is attached, and
     * every later use assumes it is set.
     */
    private MyWallet_RegisterOnlineAct.RegisterCallback callBack;
 
    /**
     * Created with this fragment as its HttpCallback, so balance and channel responses arrive in
     * httpCallback.
     */
    private WalletApiClient payHandler;
    private String code;
    /**
     * Recomputed from the stored offline password on every onResume, and read by the pay button's
     * click handling.
     */
    private boolean isOffline = false;
 
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		
		// The host must be a MyWallet_RegisterOnlineAct, otherwise this cast throws
		// ClassCastException.
		final MyWallet_RegisterOnlineAct act = (MyWallet_RegisterOnlineAct)OfflinePayFragment.this.getActivity();
		if(act != null){
			// 取得宿主 Activity 的回调
		    callBack = act.getCallBack();
		}
		payHandler = new WalletApiClient(this.getActivity(), this);

        View convertView = inflater.inflate(R.layout.offlinePayFragment, container,
                false);

		btnPay = (Button) convertView.findViewById(R.id.offlinePayBtn);
		//切换用户
		mUserChangeTextView = (Button) convertView.findViewById(R.id.changeUserBtn);
		mUserChangeTextView.setOnClickListener(clickListener);
		//指定渠道隐藏切换用户按钮
		if ((PrefsUtil.getString(getActivity() , "app_key").equals("600026") || 
				(PrefsUtil.getString(getActivity() , "app_key")).equals("600025"))) {
			
			// The button is hidden for the two app_key values above but still takes up its space,
			// because INVISIBLE is used rather than GONE. PrefsUtil.getString must not return null
			// here, or equals throws.
			mUserChangeTextView.setVisibility(View.INVISIBLE);
		}

		btnPay.setOnClickListener(clickListener);

		//账户余额
		tvAmount = (TextView) convertView.findViewById(R.id.balanceTv);
		tvAmount.setOnClickListener(clickListener);

		//充值
		tvDealRecord = (TextView) convertView.findViewById(R.id.rechargeTv);
		tvDealRecord.setOnClickListener(clickListener);

		//交易查询
		tvWithdrawRecord = (TextView) convertView
				.findViewById(R.id.tradeQueryTv);
		tvWithdrawRecord.setOnClickListener(clickListener);

		username_offlinepay_tv = (TextView) convertView.findViewById(R.id.usernameTv);
		
		return convertView;
	}
	
	/**
	 * Runs each time the page returns to the foreground, so the button text follows any password
	 * set on another page.
	 */
	@Override
	public void onResume() {
		super.onResume();
		//显示登陆用户名
		final String userName = PrefsUtil.getString(getActivity() , "username");
		username_offlinepay_tv.setText(userName);

		// 是否已设置离线支付密码
		final String payPwd = PrefsUtil.getString(getActivity(), "offline_password");

		// An offline password counts as set only when it is longer than 5 characters and is not
		// the "___no_data___" marker. For example, a stored "12345" has length 5, which leaves
		// isOffline false and shows "启用离线支付".
		if(payPwd.length() > 5 && payPwd.equals("___no_data___") == false){
			isOffline = true;


		}else{
			isOffline = false;
		}
		
		if(isOffline){
			btnPay.setText("离线支付");
		}else{
			btnPay.setText("启用离线支付");
		}
	}
 
    private boolean hasOfflinePassword() {
    	final String current = PrefsUtil.getOfflinePassword(this.getActivity());
        return !current.equals("___no_data___");
    }
 
    class FragmentClickListener implements View.OnClickListener,
            AdapterView.OnItemSelectedListener {
 
        @SuppressLint("ParserError")
        @Override
        public void onClick(final View v) {
        	final int id = v.getId();
			//选择or创建离线支付密码或离线支付
            if (id == R.id.offlinePayBtn) {
            	// With offline payment enabled, a stored passwordError flag or a change_device
            	// value of "1" leads to onPayPasswordResult(true); otherwise onFinish is called.
            	// With offline payment not enabled, onPayPasswordResult(false) is called.
            	if (isOffline && (PrefsUtil.getBoolean(getActivity() , "passwordError",false) || PrefsUtil.getString(getActivity() , "change_device").equals("1"))) {
 					//密码错误，修改密码
 					callBack.onPayPasswordResult(true);
 				}else if(isOffline == true){
                     callBack.onFinish();

				}else{
					//设置密码
					callBack.onPayPasswordResult(false);
				}
			}else if (id == R.id.balanceTv) {
				/*
                 * 查询账户余额
                 */
				boolean bool = CommonUtils.redirectIfNoData(getActivity());				
				// The balance is requested only when redirectIfNoData returns true; the answer
				// arrives in httpCallback under CARDCENTER_CARD_GET_BALANCE.
				if (bool) {
					payHandler.getWalletInfo();
				}
			}else if (id == R.id.changeUserBtn) {
				/*
                 * 切换用户
                 */
				Class<?> aClass;
				// The login screen's class is looked up by name at run time, and changeUser=true
				// plus request code 9 mark this start. If the class is missing, only a stack trace
				// is printed and the click has no other effect.
				try {
					aClass = getActivity().getClassLoader().loadClass(
							ClassNameResolver.getLoginClassName(OfflinePayFragment.this.getActivity()));
					final Intent intentLock = new Intent(getActivity(), aClass);
					intentLock.putExtra("changeUser", true);
					startActivityForResult(intentLock, 9);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

			}else if (id == R.id.rechargeTv) {
				// 充值
				boolean bool = CommonUtils.redirectIfNoData(getActivity());
				if (bool) {
					// The channel list response is handled in httpCallback, which opens the charge
					// selector with it.
					payHandler.getDepositChannels();
				}
            } else if (id == R.id.tradeQueryTv) {
				/*
                 * 交易查询
                 */
				boolean bool = CommonUtils.redirectIfNoData(getActivity());
                if (bool) {
                	// The query screen receives an empty AccountBean, isPayCard "1", and this
                	// activity's class stored under titleStr as the extra key.
                	AccountBean bean = new AccountBean();
                	String titleStr = "跑完一个业务操作流程后，点击确认按钮应该回到的界面";

					final Intent intent = new Intent(getActivity(), B1_JYQuery.class);
					intent.putExtra(titleStr, MyWallet_RegisterOnlineAct.class);
					intent.putExtra("AccountBean", bean);
					intent.putExtra("isPayCard","1");

                    startActivity(intent);

				} 
			}
 
		}
 
        @Override
        public void onItemSelected(final AdapterView<?> parent, final View view,
                final int position, final long id) {
        }
 
        @Override
        public void onNothingSelected(final AdapterView<?> parent) {
        }
 
	}

    @Override
	public void httpCallback(final String path, final String result) {
		// If parsing fails, a failure message is shown instead of a balance. Responses for other
		// paths are ignored.
		if (ApiEndpoints.CARDCENTER_CARD_GET_BALANCE.equals(path)) {
			String balance = "";
			try {
				// Expects a body whose data object holds available_balance; a missing key or
				// non-JSON text throws JSONException.
				balance = new JSONObject(result).getJSONObject("data").getString("available_balance");
			} catch (JSONException e) {
				e.printStackTrace();
				callBack.onMessage("查询账户余额失败");
				return;
			}
			// formatCents turns the raw balance string into the amount shown after the ￥ sign.
			final String amount = CommonUtils.formatCents(balance);
			callBack.onMessage("您的账户余额为: ￥" + amount);
		} else if (ApiEndpoints.BOSS_INFO_GET_DEPOSIT_CHANNELS.equals(path)) {
			// The raw response text is passed on unchanged as the jsonData extra, so the selector
			// screen parses it itself.
			final Intent intent = new Intent(getActivity(), MyWallet_ChargeSelector.class);
			intent.putExtra("jsonData", result);
			startActivity(intent);
			
		}
	}
 
}
