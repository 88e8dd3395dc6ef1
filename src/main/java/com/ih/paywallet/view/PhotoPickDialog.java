package com.ih.paywallet.view;

import java.io.File;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.ih.paywallet.R;

/**
 * Lets the user take a photo or pick one from the gallery. Both come back to the activity's
 * onActivityResult; a camera photo is written to CAMERA_FILE.
 */
public class PhotoPickDialog extends Dialog implements View.OnClickListener {

	/** Where the camera saves the photo; the screens read it back from this path. */
	public static final String CAMERA_FILE = new File(Environment.getExternalStorageDirectory(), "test.jpg").getPath();

	protected final Activity activity;
	private final int cameraRequest;
	private final int galleryRequest;

	/** Both results come back under request code 17. */
	public PhotoPickDialog(Activity activity) {
		this(activity, 17, 17);
	}

	protected PhotoPickDialog(Activity activity, int cameraRequest, int galleryRequest) {
		super(activity, R.style.dialogTheme);
		this.activity = activity;
		this.cameraRequest = cameraRequest;
		this.galleryRequest = galleryRequest;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_pick_dialog);
		findViewById(R.id.photo_camera).setOnClickListener(this);
		findViewById(R.id.photo_album).setOnClickListener(this);
		findViewById(R.id.photo_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (v.getId() == R.id.photo_camera) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(CAMERA_FILE)));
			activity.startActivityForResult(intent, cameraRequest);
		} else if (v.getId() == R.id.photo_album) {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			activity.startActivityForResult(intent, galleryRequest);
		}
	}
}
