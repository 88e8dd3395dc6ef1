/*
 * Hosts the wallet's registration and home flow, choosing which fragment fills register_container
 * from stored preferences and intent extras. onCreate checks the stored app_key against a short
 * list to decide whether the main page is the offline-pay fragment or the wallet home fragment,
 * and sets up the header. Each onResume either hands the A/B identity steps to the
 * RegisterPageNavigator callback or replaces the container and records the matching States value.
 * The back key and the back button both lead to setBack, which reads mStates and the pay-card
 * preference to decide between closing the screen and returning to the main page.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.fragment.WalletHomeFragment;
import com.ih.paywallet.lockpattern.LocusPassWordView;

import java.util.List;

public class MyWallet_RegisterOnlineAct extends WalletAppFrameAct {

    FragmentManager mFragmentManager;
    /**
     * App keys for which getMainPage returns OfflinePayFragment instead of WalletHomeFragment.
     */
    private String[] useOlderAppkey = {"610113", "610125", "600016"};
    private String appkey = "";
    private boolean userOlder = false;

    /**
     * Builds a new fragment on each call, so every replace shows a fresh main page.
     */
    final Fragment getMainPage() {
        if (userOlder) {
            return new OfflinePayFragment();
        } else {
            return new WalletHomeFragment();
        }
    }

    enum States {
        STATE_PROMPT,
        STATE_AFRAGMENT,
        STATE_BFRAGMENT,
        STATE_INFOFRAGMENT,
        STATE_INPUTPAYPSSWORD,
        STATE_INPUTOFFPAYPASSWORD,
        STATE_QRCODE,
        STATE_FROMOTHERPAGE
    }

    private FragmentTransaction mFragmentTransaction;
    private ActivationFragment mPromptFragment;
    private IdentityFragment mAFragment;
    PaymentPasswordFragment2 mBFragment;
    private QrCodeFragment mQRCodeFragment;
    PaymentPasswordFragment mInputPasswordFragment;
    MyWallet_LockPatternFragment mLockPatternFragment;
    private LocusPassWordView mLocusPassWordView;
    String mIDCardType, mIDCard, mName, token;
    /**
     * Starts at STATE_INFOFRAGMENT, so a back press before any other state is set closes the
     * activity.
     */
    States mStates = States.STATE_INFOFRAGMENT;

    boolean showQrcode = false;

    @Override
    protected void onCreate(Bundle savedInstancestate) {
        super.onCreate(savedInstancestate);
        appkey = PrefsUtil.getString(MyWallet_RegisterOnlineAct.this, "app_key");
        // Calls equals on the array entry, so an app_key read as null cannot throw here; any match
        // sets userOlder and later entries cannot clear it.
        for (int i = 0; i < useOlderAppkey.length; i++) {
            if (useOlderAppkey[i].equals(appkey)) {
                userOlder = true;
            }
        }

        if (getIntent().hasExtra("noTitle")) {
            _setHeaderGone();
        } else {
            _setHeaderTitle("我的钱包");
        }

        // This runs after the noTitle branch, so with both extras the title is set again. The home
        // button is only added when the main page is WalletHomeFragment.
        if (getIntent().hasExtra("xfmall") && !userOlder) {
            _setHeaderTitle("我的钱包");
            _setRightHome(R.drawable.home_icon, new OpenCenterClickListener(this));

        }
        setupViews();
    }

    protected void setupViews() {
        setContentView(R.layout.act_register_online);
        findViewById(R.id.btn_back).setOnClickListener(newListener);
    }

        public RegisterCallback getCallBack() {
            return mCallBack;
        }

        /**
         * Built with this activity; onResume sends the A and B identity steps through this
         * instance, and getCallBack hands it out.
         */
        RegisterCallback mCallBack = new RegisterPageNavigator(this);

        /**
         * Implemented by RegisterPageNavigator; onResume relies on onAFragmentReady and
         * onRegisterInfoSubmitted to restore the identity steps.
         */
        public interface RegisterCallback {
            void onPasswordSet(String merchant, boolean isFirstSetting);

            void onBack();

            void onFinish();

            void onRegisterInfoSubmitted(String identyType, String identyNumber, String name, String token);

            void onBFragmentReady();

            void onAFragmentReady();

            void onRefresh();



            void onPayPasswordResult(boolean isOK);

            void onCancel();

            void onNext();

            void onMessage(String message);
        }


        @Override
        protected void onResume() {
            super.onResume();
            // Fetched on every resume; getVisibleFragment and setBack use mFragmentManager, so
            // they need at least one onResume to have run.
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            if (mStates == States.STATE_AFRAGMENT) { //onActivityResult 在onResume前

                mCallBack.onAFragmentReady();
            } else if (mStates == States.STATE_BFRAGMENT) {
                // Rebuilds step B from the saved identity fields, so they must be filled before
                // mStates becomes STATE_BFRAGMENT.
                mCallBack.onRegisterInfoSubmitted(mIDCardType, mIDCard, mName, token);
            } else {
                String open_paycard = PrefsUtil.getString(this, "is_open_paycard");

                // The reset-password extra wins over the pay-card state and sets
                // STATE_FROMOTHERPAGE, which makes setBack finish instead of returning to the main
                // page.
                if (getIntent().hasExtra("resetPayPssword")) {
                    _setHeaderVisible();
                    mInputPasswordFragment = new PaymentPasswordFragment();
                    mInputPasswordFragment.setNeedsPassword(true);
                    mFragmentTransaction.replace(R.id.register_container, mInputPasswordFragment);
                    mStates = States.STATE_FROMOTHERPAGE;
                }
                else if (open_paycard.equals("___no_data___") || "0".equals(open_paycard)) {
                    mFragmentTransaction.replace(R.id.register_container, new ActivationFragment());
                    mStates = States.STATE_PROMPT;

                } else {
                    mFragmentTransaction.replace(R.id.register_container, getMainPage());
                    mStates = States.STATE_INFOFRAGMENT;
                }
                // commitAllowingStateLoss does not throw if the activity state was already saved,
                // which can happen when resuming from another screen.
                mFragmentTransaction.commitAllowingStateLoss();
                showQrcode = false;

            }

        }


        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only result code 3 is read; the "statue" extra defaults to -1, the same value
            // changeUserStatue starts with.
            if (resultCode == 0x3) {
                changeUserStatue = data.getIntExtra("statue", -1);
            }
        }

        int changeUserStatue = -1;


        /**
         * Returns the first non-null visible fragment from the manager's list, or null when none
         * is visible.
         */
        public Fragment getVisibleFragment() {
            List<Fragment> fragments = mFragmentManager.getFragments();
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible()) {
                    return fragment;
                }
            }
            return null;
        }


        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            //BACK键

            if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                // Both the down and up events of back are consumed, but setBack runs only on down,
                // so one press acts once.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    setBack();
                }
                return true;
            } else return super.dispatchKeyEvent(event);

        }

        final void setBack() {
            String open_paycard =  PrefsUtil.getString(this, "is_open_paycard");
            // Without an opened pay card, or already on the main page, back closes the screen
            if (open_paycard.equals("___no_data___") || open_paycard.equals("0") || mStates == States.STATE_INFOFRAGMENT || mStates == States.STATE_FROMOTHERPAGE) {
                finish();
            } else {
                // Any other state (prompt, identity, QR code) returns to a fresh main page and
                // sets STATE_INFOFRAGMENT. For example, a back press from STATE_QRCODE with a card
                // opened shows the main page, and a second press finishes.
                FragmentTransaction ft = mFragmentManager.beginTransaction();
                ft.replace(R.id.register_container, getMainPage());
                ft.commit();
                mStates = States.STATE_INFOFRAGMENT;
            }

        }

        /**
         * Attached to btn_back in setupViews.
         */
        View.OnClickListener newListener = new BackClickListener(this);
    }
