/*
 * Loads the payment page from the "url" extra in a WebView with JavaScript on, and steers every
 * navigation itself. The first URL containing "smallpay" opens the payment-finished screen, using
 * amount and code from the serialized orderInfo extra, and closes this one. Other http and https
 * links load in place, and any other scheme goes to an ACTION_VIEW intent, with a toast if no app
 * takes it. Back steps through web history before leaving.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ih.impl.util.LogUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.OrderInfoBean;

public class PayWeb extends WalletAppFrameAct {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_web);

        _setHeaderGone();

        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PayWebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));

    }

    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        // Only steps back while the WebView has history; otherwise the default handling closes the
        // activity.
        if (keyCoder == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCoder, event);
    }

    private class PayWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl) {

            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            handler.cancel(); // 证书无效时取消访问该网站
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            LogUtil.log("PayWeb", url);

            // isfinish makes sure repeated redirects to the result URL open the finish screen only
            // once.
            if (url.contains("smallpay") && !isfinish) {
                // 只打开一次支付完成页面
                isfinish = true;
                // The orderInfo extra must be an OrderInfoBean; its amount is shown with a "￥"
                // prefix.
                infoBean = (OrderInfoBean) getIntent().getSerializableExtra("orderInfo");
                Intent finishIntent = new Intent(PayWeb.this, PayWallet_PayFinishAct.class);
                finishIntent.putExtra("orderAmount", "￥" + infoBean.getAmount());
                finishIntent.putExtra("orderId", infoBean.getCode());
                // Status 0 makes the finish screen show the plain success text.
                finishIntent.putExtra("payStatus", 0);
                startActivity(finishIntent);
                finish();
            } else {

                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                } else {

                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        LogUtil.log("PayWeb", "no activity for url: " + url);
                        Toast.makeText(PayWeb.this, "未找到可打开该链接的应用", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // Always returns true, so the WebView never navigates on its own; http and https pages
            // load only through the explicit loadUrl above.
            return true;
        }

    }

    @Override
    public void KeyBoardCancle() {
        // peekDecorView returns null if the window has no decor yet, in which case nothing is
        // hidden.
        View
            decorView =
            getWindow().peekDecorView(); //peekDecorView获得一个顶级视图，比如Dialog对话框视图，屏幕的顶级视图等
        if (null != decorView) {
            //获取一个输入管理器，并将其转换成一个InputMethodManager
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            //强制关闭软键盘
            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    boolean isfinish = false;
    OrderInfoBean infoBean;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds a single item titled "menu" before the default handling.
        menu.add("menu");
        return super.onCreateOptionsMenu(menu);
    }
}
