/*
 * Constructors only store the title, HTML content, listeners and onlyOne flag. onCreate inflates
 * dialog_webview, and initViews loads the content and binds the buttons, so setButtonTexts takes
 * effect only if called before the dialog is first created. A null left or right listener falls
 * back to WebDialogCloseListener, which dismisses.
 */
package com.ih.coffee.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.ih.coffee.R;

/**
 * Shows content as HTML in a WebView, with a left button and, in two-button form, a right one.
 */
public class WebDialog extends Dialog {

    private Context context;

    private String title;
    private String content;
    private View.OnClickListener leftListener = null;
    private View.OnClickListener rightListener = null;

    private String leftText = null;
    private String rightText = null;

    private boolean onlyOne = false;

    private TextView titleView;
    private TextView subtitleView;
    private Button leftButton;
    private Button rightButton;

    /**
     * One-button form whose left button dismisses.
     */
    public WebDialog(Context context, String title, String content) {
        super( context, R.style.dialog );
        this.title = title;
        this.content = content;
        this.onlyOne = true;
    }

    /**
     * okListener goes to the left button and cancelListener to the right one.
     */
    public WebDialog(Context context, String title, String content,
        View.OnClickListener okListener,
        View.OnClickListener cancelListener ) {
        super( context, R.style.dialog );
        this.title = title;
        this.content = content;
        this.onlyOne = false;
        this.leftListener = okListener;
        this.rightListener = cancelListener;
    }

    /**
     * rightListener stays null, so in two-button form the right button dismisses.
     */
    public WebDialog(Context context, String title, String content, View.OnClickListener okListener, boolean onlyOne) {
        super( context, R.style.dialog );
        this.title = title;
        this.content = content;
        this.onlyOne = onlyOne;
        this.leftListener = okListener;
    }

    public void setButtonTexts(String ok, String cancel) {
        this.leftText = ok;
        this.rightText = cancel;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.dialog_webview );
        initViews();
    }

    private void initViews() {
        setTitle(title);
        WebView webView = (WebView) findViewById( R.id.dialogWeb );
        // The cache is cleared each time the dialog is created, and a background colour of 0 makes
        // the WebView transparent.
        webView.clearCache(true);
        webView.setBackgroundColor(0);
        WebSettings websettings = webView.getSettings();
        // JavaScript runs in the loaded content. Zoom is supported, but the built-in zoom controls
        // are hidden.
        websettings.setJavaScriptEnabled(true);
        websettings.setSupportZoom(true);
        websettings.setBuiltInZoomControls(false);
        // content is HTML text, not a URL, and is loaded as UTF-8 data with no base or history
        // URL.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        Button askButton = (Button) this.findViewById(R.id.btn_left);
        // A null leftText keeps the layout's own label.
        if (leftText != null) askButton.setText(leftText);
         if(this.leftListener==null) {
             askButton.setOnClickListener(new WebDialogCloseListener(this));
        } else {
             askButton.setOnClickListener(this.leftListener);
        }
        // The right button shows only in two-button form, and closes the dialog without a listener.
        rightButton = (Button) findViewById(R.id.btn_right);
        if (rightText != null) rightButton.setText(rightText);
        if (onlyOne) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setOnClickListener(rightListener != null ? rightListener : new WebDialogCloseListener(this));
        }
    }
}
