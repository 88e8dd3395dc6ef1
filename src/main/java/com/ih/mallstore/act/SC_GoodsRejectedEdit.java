/*
 * Collects a return request for the goods and order passed in the intent: the buyer picks a
 * reason, enters text and attaches photos shown in a row of square cells. A photo first arrives in
 * onActivityResult with request 17, where it is rotated and scaled and then handed to
 * ImageUploadThread with the stored phone number. EditMessageHandler then reads a picture name
 * from a message and starts the crop screen, whose result comes back as request 34; that result is
 * saved under the name and sent with UploadTask. The picture name, the progress dialog and the
 * image list are package fields shared with the helper listener and handler classes, each of which
 * receives this activity.
 */
package com.ih.mallstore.act;

import com.ih.paywallet.util.CommonUtils;
import com.ih.mallstore.R;
import com.ih.impl.util.PrefsUtil;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.ih.paywallet.upyun.UploadTask;
import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.util.ImageFileUtils;
import com.ih.paywallet.view.PhotoPickDialog;
import com.ih.coffee.view.MessageDialog;
import com.nineoldandroids.animation.ValueAnimator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

/**
 * 申请退货
 */
public class SC_GoodsRejectedEdit extends SMallAppFrameAct {
    private FragmentManager fragmentMgr;
    private Fragment mainPage = null;

    LinearLayout imageLayout;
    ImageLoader imageloader;

    /**
     * Created only in the request 17 branch; the request 34 branch calls show() on it and
     * EditMessageHandler calls dismiss(), so both expect request 17 to have run first in this
     * instance.
     */
    Dialog progressDialog;
    MessageDialog wdailog;
    /**
     * Side in pixels of each square image cell, set in onCreate before any cell is built.
     */
    int imgItemWidth = 0;
    /**
     * Image paths in the order seImageView added them.
     */
    ArrayList<String> urls = new ArrayList<String>();
    private Bitmap myBitmap;
    /**
     * Base name of the cropped picture, without extension; EditMessageHandler sets it, and request
     * 34 saves and uploads under it.
     */
    String picName = "";
    /**
     * Both come from intent extras in onCreate and stay empty strings only if onCreate never runs.
     */
    String goods_ids = "";
    String order_code = "";

    MallStoreRequest mGoodsHandler;

    private View addIconView;
    private LayoutInflater inflater;

    private void initHandle() {
        mGoodsHandler = new MallStoreRequest(this, new RejectedEditHandler(this, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_goods_rejected_edit);
        _setHeaderTitle("申请退货");

        initHandle();

        // getStringExtra gives null when the extra is absent, which replaces the empty-string
        // default.
        goods_ids = this.getIntent().getStringExtra("goods_ids");
        order_code = this.getIntent().getStringExtra("order_code");

        // Worked example: on a 1080 px screen, if dpToPx(40) returns 120, width is 1080 - 120 - 4
        // = 956 and integer division gives cells of 318 px.
        int width = ScreenInfo.getScreenWidth(this) - DialogUtil.dpToPx(this, 40) - 4;

        imgItemWidth = width / 3;
        imageloader = ImageLoader.getInstance();

        inflater = LayoutInflater.from(this);
        // Must come after inflater and imgItemWidth are set, because setAddView uses both to build
        // the first cell.
        initView();
    }

    private void initView() {
        findViewById(R.id.rejected_edit_panel).setOnClickListener(listener);


        imageLayout = (LinearLayout) findViewById(R.id.image_layout);
        final EditText et_content = (EditText) findViewById(R.id.rejected_content);

        findViewById(R.id.reason_radio_1).setOnClickListener(radiolistener);
        findViewById(R.id.reason_radio_4).setOnClickListener(radiolistener);
        findViewById(R.id.reason_radio_5).setOnClickListener(radiolistener);
        findViewById(R.id.reason_radio_6).setOnClickListener(radiolistener);
        findViewById(R.id.reason_radio_7).setOnClickListener(radiolistener);
        findViewById(R.id.reason_radio_8).setOnClickListener(radiolistener);
        findViewById(R.id.reason_radio_9).setOnClickListener(radiolistener);
        findViewById(R.id.reason_radio_10).setOnClickListener(radiolistener);
        findViewById(R.id.reason_radio_11).setOnClickListener(radiolistener);
        findViewById(R.id.reason_radio_2).setOnClickListener(radiolistener);
        findViewById(R.id.reason_radio_3).setOnClickListener(radiolistener);

        findViewById(R.id.submit_btn).setOnClickListener(new SubmitRejectClickListener(this, et_content));
        // With no photos yet, the add button is the only cell in the row.
        setAddView();
    }

    /**
     * Package-visible and null at start; every reason button shares radiolistener, which is built
     * with this activity.
     */
    RadioButton lastClick = null;

    private View.OnClickListener radiolistener = new RadioSelectListener(this);

    /**
     * 在图片列表末尾添加"添加图片"按钮
     */
    private void setAddView() {
        // Same square size and 2 px right gap as the photo cells, so the add button lines up with
        // them.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgItemWidth, imgItemWidth);
        layoutParams.rightMargin = 2;
        // Inflated with no parent, so the layout params given to addView below decide its size.
        addIconView = inflater.inflate(R.layout.rejected_image_item,
                null);

        ImageView nvImage = (ImageView) addIconView.findViewById(R.id.item_image);

        nvImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        nvImage.setImageResource(R.drawable.add_image_icon);
        imageLayout.addView(addIconView, layoutParams);

        // Each call builds a fresh view and listener, and addIconView is overwritten to point at
        // the newest one.
        addIconView.setOnClickListener(new ShowPickerListener(this));
    }

    /**
     * 添加图片，并可点击删除
     *
     * @param imagePath
     */
    final void seImageView(String imagePath) {
        // The path is recorded before any view work, so urls grows even if loading the image later
        // fails.
        urls.add(imagePath);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgItemWidth, imgItemWidth);
        layoutParams.rightMargin = 2;

        // The add button is taken out and re-appended by setAddView at the end, which keeps it as
        // the last cell after every new photo.
        imageLayout.removeView(addIconView);

        View nView = inflater.inflate(R.layout.rejected_image_item,
                null);

        ImageView nvImage = (ImageView) nView.findViewById(R.id.item_image);
        imageloader.displayImage(imagePath, nvImage);
        imageLayout.addView(nView, layoutParams);
        nView.setFocusable(false);
        View deleteIcon = nView.findViewById(R.id.item_delete);
        deleteIcon.setVisibility(View.VISIBLE);

        // The listener gets both the path and the cell view, so it can act on the list entry and
        // on the view.
        deleteIcon.setOnClickListener(new DeleteImageClickListener(this, imagePath, nView));
        setAddView();
    }

    /**
     * Starts the system crop activity on the given image for a 1:1, 700 by 700 px result, handled
     * under request code 34.
     */
    public void startPhotoZoom(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪切
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是剪切图片的宽高
        intent.putExtra("outputX", 700);
        intent.putExtra("outputY", 700);
        // With return-data set, the cropped bitmap comes back in the result extras under "data",
        // which the request 34 branch reads.
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 34);
    }

    /**
     * Hides the view at once, then animates an int from value1 to value2 over 300 ms with
     * deceleration; WidthUpdateListener gets each step and RemoveViewAnimatorListener gets the
     * animation events, both tied to the same view.
     */
    final void removeImage(final View deteleView, int value1, int value2) {
        deteleView.setVisibility(View.INVISIBLE);
        ValueAnimator va = ValueAnimator.ofInt(value1, value2);
        va.addUpdateListener(new WidthUpdateListener(this, deteleView));
        va.addListener(new RemoveViewAnimatorListener(this, deteleView));
        va.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.decelerate_interpolator));
        va.setDuration(300);
        va.start();
    }

    View.OnClickListener listener = new NoOpClickListener(this);

    /**
     * Built while the activity is constructed on the main thread, so its messages run on the UI
     * thread, where dismissing the dialog and starting the crop activity are allowed.
     */
    Handler handler = new EditMessageHandler(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The dialog opens before decoding so it covers the load, rotation, scaling and upload
        // start.
        if (requestCode == 17) {// 相册加载
            ContentResolver resolver = getContentResolver();
            progressDialog = ProgressDialog.show(this, "", "处理中..");
            int rotate = 0;
            try {
                // No result intent: the photo is read from the camera output file and its EXIF
                // rotation is used.
                if (data == null) {
                    myBitmap = BitmapUtils.loadBitmapFile(PhotoPickDialog.CAMERA_FILE, this);
                    rotate = CommonUtils.getExifRotation(PhotoPickDialog.CAMERA_FILE);
                } else {

                    Uri nurl = data.getData();

                    // An empty URI means only the thumbnail bitmap in the "data" extra is
                    // available.
                    if (nurl == null || nurl.toString().length() <= 0)// 如果是拍照获取的图片
                    {
                        myBitmap = (Bitmap) data.getExtras().get("data");

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        rotate = CommonUtils.getExifRotation(PhotoPickDialog.CAMERA_FILE);
                    } else {

                        // Gallery picks are read as raw bytes through the content resolver, and a
                        // landscape image is given a 90 degree turn instead of an EXIF value.
                        byte[] mContent = BitmapUtils.readStreamBytes(resolver.openInputStream(Uri
                                .parse(nurl.toString())));
                        myBitmap = BitmapUtils.decodeBytesWithOptions(mContent, null);

                        if (myBitmap.getWidth() > myBitmap.getHeight()) {
                            rotate = 90;
                        } else {
                            rotate = 0;
                        }

                    }
                }
            } catch (Exception e) {
                // On failure rotate is reset and execution still reaches the bitmap check below.
                progressDialog.dismiss();
                DialogUtil.showToast(this, "获取图片失败");
                rotate = 0;
            }
            // Only a usable bitmap is transformed and uploaded; otherwise the dialog just closes.
            if (myBitmap != null && !myBitmap.isRecycled()) {

                Matrix matrix = new Matrix();

                matrix.postRotate(rotate);

                int width = myBitmap.getWidth();
                int height = myBitmap.getHeight();

                // Landscape images scale to the screen width and others to the screen height; e.g.
                // 2000x1500 on a 1080 px wide screen gives zoom 0.54.
                float zoom = 0;
                if (width > height) {
                    zoom = (float) ScreenInfo.getScreenWidth(this) / width;
                } else {
                    zoom = (float) ScreenInfo.getScreenHeight(this) / height;

                }

                matrix.postScale(zoom, zoom);

                // Rotation is applied before scaling, and filtering smooths the resampled pixels.
                Bitmap rotatedImage = Bitmap.createBitmap(myBitmap, 0, 0, width, height, matrix, true);

                // The cast truncates: 0.54 becomes 0, so the source is recycled, while a zoom such
                // as 1.3 becomes 1 and the source is kept.
                if (myBitmap != null && (int) zoom != 1) {
                    myBitmap.recycle();
                }

                String phoneTxt = PrefsUtil.getString(this, "phone");

                // The rotated bitmap and the phone value go to the upload thread, which is started
                // off the UI thread.
                ImageUploadThread uploadThirst = new ImageUploadThread(this, phoneTxt, rotatedImage);
                uploadThirst.start();
            } else {
                progressDialog.dismiss();
            }
        } else if (requestCode == 34) {

            // A cancelled crop returns no intent, so nothing is saved and the dialog is left as it
            // was.
            if (data == null) {
                return;
            }
            // 处理结果
            Bundle extras = data.getExtras();
            if (extras != null) {
                progressDialog.show();
                Bitmap clipBitmap = (Bitmap) extras.getParcelable("data");

                if (clipBitmap != null) {

                    // Saved under the bare picName; the lookup below adds .png to find the same
                    // file.
                    ImageFileUtils.saveBitmapWithQuality(clipBitmap, picName, this, 100);
                    if (clipBitmap != null) {
                        // Recycled only after the save, which still needs the pixels.
                        clipBitmap.recycle();
                    }

                    File destFile = ImageFileUtils.getImageFile(picName + ".png", SC_GoodsRejectedEdit.this);
                    // The upload gets the saved file plus its file name, and ImageUploadCallback
                    // receives the outcome.
                    UploadTask uTask = new UploadTask(new ImageUploadCallback(this));
                    uTask.execute(destFile, picName + ".png");
                }

            }
        }

    }


}
