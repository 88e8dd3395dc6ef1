/*
 * Builds a share preview and, on send, a plain-text ACTION_SEND shown through a system chooser.
 * The two constructors differ only in the logo source, a drawable resource id or an image URL
 * loaded with Universal Image Loader. onCreate uses the resource when it is non-zero, else the URL
 * when non-empty, else keeps the layout's image.
 */
package com.ih.paywallet.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows what will be shared (logo, title, text) and hands title, text and link to the apps the
 * system offers for sending text.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

	private final Activity activity;
	private final String title;
	private final String text;
	private final String url;
	private int logoRes;
	private String logoUrl;

	public ShareDialog(Activity activity, String title, String text, String url, int logoRes) {
		super(activity, R.style.dialogTheme);
		this.activity = activity;
		this.title = title;
		this.text = text;
		this.url = url;
		this.logoRes = logoRes;
	}

	/**
	 * Passing resource 0 makes onCreate fall through to logoUrl.
	 */
	public ShareDialog(Activity activity, String title, String text, String url, String logoUrl) {
		this(activity, title, text, url, 0);
		this.logoUrl = logoUrl;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_dialog);
		ImageView logo = (ImageView) findViewById(R.id.share_logo);
		if (logoRes != 0) {
			logo.setImageResource(logoRes);
		} else if (logoUrl != null && logoUrl.length() > 0) {
			ImageLoader.getInstance().displayImage(logoUrl, logo);
		}
		((TextView) findViewById(R.id.share_title)).setText(title);
		((TextView) findViewById(R.id.share_text)).setText(text);
		findViewById(R.id.share_send).setOnClickListener(this);
		findViewById(R.id.share_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Either button dismisses first, so cancel needs no branch of its own.
		dismiss();
		if (v.getId() == R.id.share_send) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, title);
			// For title "A", text "B" and url "C" the body is "A B C"; a null part is written as
			// "null".
			intent.putExtra(Intent.EXTRA_TEXT, title + " " + text + " " + url);
			activity.startActivity(Intent.createChooser(intent, "分享"));
		}
	}
}
