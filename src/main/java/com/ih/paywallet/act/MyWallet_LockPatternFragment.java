/*
 * Gesture-pattern fragment hosted by MyWallet_RegisterOnlineAct. It either sets a new pattern,
 * drawn once and then drawn again to confirm, or checks an existing one through the pattern view.
 * onCreateView picks the starting FromState from the arguments and saved preferences.
 * PatternListener.onComplete then advances that state on each finished drawing, sending a
 * confirmed pattern through one of two clients depending on the "isResetPasswrod" argument.
 * Successful checks, lockouts and a completed server save are reported to the host through its
 * RegisterCallback. State changes reach the UI through LockPatternStateUpdater posted on
 * uiHandler.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.impl.util.PrefsUtil;
import com.ih.impl.callback.HttpCallback;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.handler.WalletRequest;
import com.ih.paywallet.lockpattern.LocusPassWordView;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.ScreenMetrics;

public class MyWallet_LockPatternFragment extends Fragment implements HttpCallback {

    private LocusPassWordView passwordView;

    private PatternListener patternListener = new PatternListener();

    private MyWallet_RegisterOnlineAct.RegisterCallback callback;

    private Handler uiHandler = new Handler();

    private String lastInput;

    /**
     * Counts from 1, not 0, and is reset to 1 every time onCreateView builds the view.
     */
    private int errorCount = 1;

    private WalletApiClient payHandler;

    private WalletRequest passwordHandler;

    TextView tipText;

    /**
     * Holds the first drawing in set mode so the confirmation drawing can be compared with it. It
     * is also passed to resetPassWord once the server reply arrives.
     */
    private String firstPassword;

    private Button confirmButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host must be MyWallet_RegisterOnlineAct; any other activity makes this cast throw.
        MyWallet_RegisterOnlineAct act = (MyWallet_RegisterOnlineAct) getActivity();
        if (act != null) {
            callback = act.getCallBack();
        }
        payHandler = new WalletApiClient(getActivity(), this);
        passwordHandler = new WalletRequest(getActivity(), this);
        View view = inflater.inflate(R.layout.lockPattern, container, false);
        passwordView = (LocusPassWordView) view
                .findViewById(R.id.lockPatternView);
        passwordView.setLayoutParams(new RelativeLayout.LayoutParams(ScreenMetrics.getScreenWidth(getActivity()),
                ScreenMetrics.getScreenHeight(getActivity())));
        passwordView.setOnCompleteListener(patternListener);
        tipText = (TextView) view.findViewById(R.id.lockPatternTip);
        String localPassword = PrefsUtil.getString(getActivity(), "offline_password");
        // getArguments() must be non-null here. Set mode is chosen for a reset request, a stored
        // value shorter than 5 characters, or the "___no_data___" marker. Otherwise the user must
        // draw the existing pattern.
        if (getArguments().getBoolean("isResetPasswrod") || localPassword.length() < 5 || localPassword.equals("___no_data___"))// 还没有设置密码
            state = FromState.STATE_SET;// 设置
        else
            state = FromState.STATE_INPUT;// 输入
        updateState(state);
        errorCount = 1;
        return view;
    }

    /**
     * This initial value is always replaced in onCreateView before any drawing can complete.
     */
    public FromState state = FromState.STATE_SET;

    public void updateState(FromState fs) {
        // A zero delay still defers the update to a later turn of the Handler's looper, so it runs
        // after the current callback returns.
        uiHandler.postDelayed(new LockPatternStateUpdater(this, fs), 0);
    }

    class PatternListener implements OnClickListener, OnItemSelectedListener, LocusPassWordView.OnCompleteListener {

        @Override
        public void onClick(View v) {
            callback.onBFragmentReady();
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

        @Override
        public void onComplete(String password) {
            if (state == FromState.STATE_SET) {// 设置密码
                state = FromState.STATE_CONFRIM;
                updateState(state);
                firstPassword = password;
            } else if (state == FromState.STATE_CONFRIM || state == FromState.STATE_ERROR) {// 确认密码
                if (password.equals(firstPassword)) {// 密码相同
                    // On a match the state stays unchanged; the next step waits for a server reply
                    // in httpCallback.
                    if (getArguments().getBoolean("isResetPasswrod")) {
                        passwordHandler.resetPayPwd(password, getArguments().getString("token"));
                    } else {
                        payHandler.setPaymentPassword(getArguments().getString("token"), password);
                    }
                } else {// 确认密码错误
                    passwordView.error();
                    state = FromState.STATE_ERROR;
                    updateState(state);
                }
            } else if (state == FromState.STATE_INPUT) {
                // The drawn pattern string is hashed with CommonUtils.hashString before the view
                // compares it.
                if (passwordView.verifyPassword(CommonUtils.hashString(password))) {
                    callback.onNext();
                } else {
                    // errorCount starts at 1. Wrong attempts one to four show 4, 3, 2, 1
                    // remaining. The fifth sets "passwordError", locks the offline password and
                    // refreshes.
                    if (errorCount < 5) {
                        errorCount++;
                        passwordView.error();
                        DialogUtil.showToast(getActivity(),
                                "手势密码错误，还可以输入" + (6 - errorCount) + "次");
                    } else {
                        PrefsUtil.putBoolean(getActivity(),
                                "passwordError", true);
                        payHandler.lockOffPassword();
                        callback.onRefresh();
                    }
                }
            }
            // Runs after every branch, so the grid is blank for the next drawing.
            passwordView.clearPassword();
        }

        @Override
        public void onPasswordTooShort() {
            DialogUtil.showToast(getActivity(),
                    "密码长度太短！");

        }

        @Override
        public void onPatternStart() {

        }

    }

    @Override
    public void httpCallback(String api, String res) {
        // Only this endpoint's reply is acted on; any other api value is ignored.
        if (api.equals(ApiEndpoints.CARDCENTER_CARD_SET_OFF_PASSWORD)) {
            // Stores the open and device flags and clears the lockout flag set after five wrong
            // inputs.
            PrefsUtil.putString(getActivity(), "is_open_paycard", "2");
            PrefsUtil.putString(getActivity(), "change_device", "0");
            PrefsUtil.putBoolean(getActivity(), "passwordError", false);

            DialogUtil.showToast(getActivity(), "手势设置成功");
            passwordView.resetPassWord(firstPassword);
            // Finishes the host directly when its intent carries "resetPayPssword"; otherwise
            // control returns through callback.onBack().
            if (getActivity().getIntent().hasExtra("resetPayPssword")) {// 说明是重置手势密码
                getActivity().finish();
            } else
                callback.onBack();
        }
    }

    /**
     * STATE_SET and STATE_CONFRIM cover the two drawings of a new pattern. STATE_ERROR is a
     * confirmation retry after a mismatch, and STATE_INPUT checks an existing pattern.
     */
    enum FromState {
        STATE_SET, STATE_CONFRIM, STATE_ERROR, STATE_INPUT
    }

}
