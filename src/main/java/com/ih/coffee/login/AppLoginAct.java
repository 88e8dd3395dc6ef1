/*
 * Runs the login screen: phone and password entry with a remembered phone number, an image
 * captcha, and a WeChat sign-in path. A login click is validated locally, then sent either to
 * captcha checking or straight to password login through LoginApiRequester, whose responses go to
 * the callbacks built in inithandler. WeChat login is split across two steps: the click sends an
 * auth request and sets sentWXLogin, and the next onResume picks up a code saved in preferences
 * under "wx_login_code" and exchanges it. The remembered phone lives under "login_phone", where
 * "___no_data___" marks that nothing should be prefilled.
 */
package com.ih.coffee.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.http.CoffeeApi;
import com.ih.mallstore.util.AppUtils;
import com.ih.coffee.view.MessageDialog;
import com.ih.impl.util.PrefsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ih.paywallet.util.StringUtil;

public class AppLoginAct extends OF_AppFrameAct {
    public final static String TITLE_NAME = "登陆";
    public static final String KEY_FROM_ACT = "from";
    public static final int FROM_ACT_NONE = 0;
    public static final int FROM_ACT_MY_WALLET = 1;

    private Button mRegisterBtn;
    private ImageButton mLoginBen;
    EditText mUsernameEt;
    private EditText mPasswordEt;
    private TextView mAutoLoginTv;
    private TextView mForgetPasswordTv;
    private TextView mDescribeTv;
    private boolean isAutoLogin;
    CoffeeApi mHandler;
    LoginApiRequester mBaseHandler;
    private View checkLayout;
    private EditText checkEdt;
    Button checkImg;
    private String loadingTxt = "读取中";
    String username = "";
    LoginApiRequester checkerHandler;
    /**
     * When true, a login click that passes validation goes to captcha checking instead of
     * requestLogin.
     */
    private boolean needChcker =true;
    ImageLoader imgloader;
    /**
     * Captcha token sent together with the typed captcha text in requestCaptchaCheck.
     */
    String imgToken;
    private MessageDialog dialog;
    private IWXAPI api;
    /**
     * Filled from preferences in onCreate and used to create and register the WeChat API on first
     * use.
     */
    private String APP_ID_WX = "";
    /**
     * Set when a WeChat auth request is sent; onResume only accepts a stored code while it is
     * true, and clears it on every resume.
     */
    private boolean sentWXLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent carrying a "finish" extra closes the screen at once, before any layout or
        // requester is set up.
        if(getIntent().hasExtra("finish")){
            finish();
        }else{
            _setRightHomeGone();
            flag = false;
            setContentView(R.layout.at_login_act);
            // Requesters must exist before the captcha request at the end of this branch, and
            // initView must run before the views are used below.
            inithandler();
            initView();
            _setHeaderTitle("用户登录");
            // Set after initView, so the remember option always starts checked and shows the
            // selected icon, even when initView found no stored phone.
            isAutoLogin = true;
            APP_ID_WX = PrefsUtil.getString(this,"WXAppId");

            Drawable drawable = getResources().getDrawable(R.drawable.app_login_remember_sel);
            // The icon is sized to 37x37 pixels by hand because setCompoundDrawables uses the
            // drawable's bounds as given.
            drawable.setBounds(0, 0, 37, 37);
            mAutoLoginTv.setCompoundDrawables(drawable, null, null, null);

            // Showing loadingTxt on the captcha button also blocks refresh clicks until the text
            // changes.
            checkImg.setText(loadingTxt);
            checkerHandler.requestCaptchaGenerate();
        }
    }

    private void initView() {
        imgloader = ImageLoader.getInstance();
        LoginClickListener clickListener = new LoginClickListener();
        findViewById(R.id.wxLogin).setOnClickListener(clickListener);
        mRegisterBtn = (Button) findViewById(R.id.at_login_btn_register);
        mRegisterBtn.setOnClickListener(clickListener);

        mLoginBen = (ImageButton)findViewById(R.id.at_login_btn_login);
        mLoginBen.setOnClickListener(clickListener);

        checkLayout = findViewById(R.id.checkLayout);
        checkEdt = (EditText) findViewById(R.id.check_num_edt);
        checkImg = (Button) findViewById(R.id.checkImg);
        checkImg.setOnClickListener(clickListener);

        mUsernameEt = (EditText) findViewById(R.id.at_login_et_phone_num);
        mPasswordEt = (EditText) findViewById(R.id.at_login_et_password);
        mForgetPasswordTv = (TextView) findViewById(R.id.at_login_tv_forget_password);
        mForgetPasswordTv.setOnClickListener(new OpenForgetPasswordListener(this));
        mAutoLoginTv = (TextView) findViewById(R.id.at_login_tv_auto_login);
        mDescribeTv = (TextView) findViewById(R.id.at_login_tv_describe);
        mAutoLoginTv.setOnClickListener(clickListener);
        mDescribeTv.setOnClickListener(clickListener);

        String phone = PrefsUtil.getString(this, "login_phone");

        // A stored phone other than the sentinel is prefilled and turns remembering on; otherwise
        // remembering starts off.
        if (!"___no_data___".equals(phone)) {
            mUsernameEt.setText(phone);
            Drawable drawable = getResources().getDrawable(R.drawable.app_login_remember_sel);
            drawable.setBounds(0, 0, 37, 37);
            mAutoLoginTv.setCompoundDrawables(drawable, null, null, null);
            isAutoLogin = true;
        }else{
            Drawable drawable = getResources().getDrawable(R.drawable.app_login_remember_unsel);
            drawable.setBounds(0, 0, 37, 37);
            mAutoLoginTv.setCompoundDrawables(drawable, null, null, null);
            isAutoLogin = false;
        }
    }

    public class LoginClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.at_login_btn_register) {
                Intent intent = new Intent(AppLoginAct.this, AppRegisterCheckSmsAct.class);
                // Request code 0; onActivityResult acts on the result code only.
                startActivityForResult(intent, 0);
            } else if(id == R.id.at_login_btn_login) {
                String phone = mUsernameEt.getText().toString();
                // Checks run in order and stop at the first failure: empty phone, a trimmed phone
                // under 11 characters (" 1380000 " trims to 7), then empty password.
                if (StringUtil.isEmpty(mUsernameEt)) {
                    dialog = new MessageDialog(AppLoginAct.this, "提示", "请输入手机号!");
                    dialog.show();
                } else if (phone.trim().length() < 11) {
                    dialog = new MessageDialog(AppLoginAct.this, "提示", "请输入正确的手机号码");
                    dialog.show();
                } else if (StringUtil.isEmpty(mPasswordEt)) {
                    dialog = new MessageDialog(AppLoginAct.this, "提示", "请输入登录密码");
                    dialog.show();
                } else if (needChcker) {
                    checkerHandler.requestCaptchaCheck(imgToken, checkEdt.getText().toString());
                } else {
                    requestLogin();
                }
            }
            else if(id == R.id.at_login_tv_auto_login) {
                // Toggles remembering and swaps the icon; the choice is only written to
                // preferences when requestLogin runs.
                if (isAutoLogin) {
                    isAutoLogin = false;
                    Drawable drawable = getResources().getDrawable(R.drawable.app_login_remember_unsel);
                    drawable.setBounds(0, 0, 37, 37);
                    mAutoLoginTv.setCompoundDrawables(drawable, null, null, null);
                } else {
                    isAutoLogin = true;
                    Drawable drawable = getResources().getDrawable(R.drawable.app_login_remember_sel);
                    drawable.setBounds(0, 0, 37, 37);
                    mAutoLoginTv.setCompoundDrawables(drawable, null, null, null);
                }
            }
            else if(id == R.id.at_login_tv_describe) {
                startActivity(new Intent(AppLoginAct.this, AppDiscreteAct.class));
            }
            else if(id == R.id.checkImg) {
                // Ignored while a captcha request is still pending, detected by the button still
                // showing loadingTxt.
                if (!checkImg.getText().equals(loadingTxt)) {
                    checkImg.setText(loadingTxt);
                    checkerHandler.requestCaptchaGenerate();
                }
            }
            else if (id == R.id.wxLogin) {
                // The WeChat API is created and registered once, on the first WeChat click, with
                // the id read in onCreate.
                if (api == null)  {
                    api = WXAPIFactory.createWXAPI(AppLoginAct.this, APP_ID_WX, false);
                    api.registerApp(APP_ID_WX);
                }
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(AppLoginAct.this,"没有安装微信,请先安装微信!",Toast.LENGTH_SHORT).show();
                }else{
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                    // Marks the request so the next onResume looks for the code saved in
                    // preferences.
                    sentWXLogin = true;
                }
            }
        }
    }

    /**
     * Saves the phone, or the sentinel when remembering is off, before sending; the password is
     * sent only as its SHA-1 hash from AppUtils.sha1.
     */
    final void requestLogin() {
        String username = mUsernameEt.getText().toString();
        if(isAutoLogin) {
            PrefsUtil.putString(this, "login_phone", username);
        }else{
            PrefsUtil.putString(this, "login_phone", "___no_data___");
        }
        mBaseHandler.requestPasswordLogin(mUsernameEt.getText().toString(), AppUtils.sha1(mPasswordEt.getText().toString()));
    }

    private void inithandler(){
        // Each requester gets its own callback, so captcha and password-login responses are
        // handled apart; the login callback is built with true and the other two with false.
        mHandler = new CoffeeApi(this, new ServiceListCallback(this,this,false));
        checkerHandler = new LoginApiRequester(this, new CaptchaCallback(this,this,false));
        mBaseHandler = new LoginApiRequester(this,new LoginCallback(this,this,true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode, so a result of 1 from any started screen clears
        // both fields.
        switch (resultCode){
            case 1:
                mUsernameEt.setText("");
                mPasswordEt.setText("");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String code = PrefsUtil.getString(this, "wx_login_code");
        // The stored code is reset to the sentinel after use so a later resume cannot send it
        // twice; sentWXLogin is cleared on every resume, so a code found when no auth request is
        // pending is ignored.
        if(sentWXLogin && !code.equals("___no_data___")){
            mBaseHandler.requestWxOAuth(code);
            PrefsUtil.putString(this, "wx_login_code", "___no_data___");
        }
        sentWXLogin = false;
    }
}
