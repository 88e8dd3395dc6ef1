/*
 * Drives a screen for sending a bill to a payee found by phone number, carrying an amount, a note
 * and attached photos. The phone number can be typed or picked from contacts, and httpCallback
 * handles the payee-lookup reply by submitting the bill, reporting the wallet state, or offering a
 * chooser when several accounts share the number. Photos go through three steps: a picked or
 * captured image is rotated, scaled and given to BitmapSaveThread; PhotoCropHandler then opens the
 * system crop with request code 34; the cropped result is saved under picName and uploaded.
 * seImageView records each image URL in urls, which the bill submission sends along.
 */
package com.ih.paywallet.act;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.PayWalletNameBean;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.upyun.UploadTask;
import com.ih.paywallet.util.AmountTextWatcher;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.ImageFileUtils;
import com.ih.paywallet.util.ResponseParser;
import com.ih.paywallet.util.ScreenMetrics;
import com.ih.paywallet.util.SecureKeypad;
import com.ih.paywallet.view.PhotoPickDialog;
import com.ih.coffee.view.MessageDialog;
import com.nineoldandroids.animation.ValueAnimator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public class Pay_HelpForMoney extends WalletAppFrameAct {

    View checkbox2Icon;
    View checkbox2;
    View checkbox1Icon;
    Button submitBtn;
    EditText cashEdt;
    EditText commentEdt;
    EditText phoneNumEdt;
    LinearLayout imageLayout;
    LinearLayout edtDayLayout;    //周期填写区域
    LinearLayout edtRepayLayout;
    EditText repayTime;            //回款时间填写
    EditText repayAmount;         //每次回款金额
    MessageDialog wdailog;        //账单已发送Dialog
    AlertDialog alert;
    ImageLoader imageloader;
    private LayoutInflater inflater;
    ArrayList<PayWalletNameBean> payWalletNameBeans = new ArrayList<PayWalletNameBean>();
    WalletApiClient mHandler;
    int checkpos = 1;
    /**
     * Base file name for the photo being cropped; PhotoCropHandler sets it from the saved-photo
     * message, and the crop result is saved and uploaded under it plus ".png".
     */
    String picName = "";
    private Bitmap myBitmap;
    /**
     * Side length of each square image tile, computed once in onCreate before any tile is built.
     */
    int imgItemWidth = 0;
    /**
     * The trailing add-photo tile; seImageView removes it and appends a new one, so it stays after
     * the thumbnails added there.
     */
    private View addIconView;

    @Override
    public void httpCallback(String event, String result) {
        // Only the payee-lookup reply is handled here; any other event is treated as a completed
        // bill submission.
        if (ApiEndpoints.USER_WALLET_GET_PAYEE_BY_PHONE.equals(event)) {
            payWalletNameBeans = ResponseParser.parseWalletNames(result);
            if (payWalletNameBeans.size() > 0) {
                //单账户，直接处理
                if (payWalletNameBeans.size() == 1) {
                    PayWalletNameBean bean = payWalletNameBeans.get(0);
                    String phoneNum = bean.getPhone();
                    String walletStatus = bean.getWallet_status();
                    if ("1".equals(walletStatus)) {
                        // The amount is converted from yuan to fen before sending, and the photo
                        // URLs gathered so far in urls go with it.
                        mHandler.submitPrivateBill(CommonUtils.yuanToFen(cashEdt.getText().toString()),
                                commentEdt.getText().toString(), bean.getPhone(), urls, bean.getName(),bean.getUsercode());
                    } else if ("2".equals(walletStatus)) {
                        new MessageDialog(this, phoneNum, "手机银行不能用").show();
                    } else {
                        new MessageDialog(this, phoneNum, "没有开通手机银行").show();
                    }
                    //多账户，让用户选择账户
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("该手机号绑定多个账号，请选择");
                    // One extra slot holds the cancel label, placed at the index equal to the
                    // wallet count.
                    CharSequence[] charSequence = new CharSequence[payWalletNameBeans.size() + 1];
                    for (int wallet = 0; wallet < payWalletNameBeans.size(); wallet++) {
                        // Each entry shows the masked account name in brackets followed by its
                        // phone number.
                        charSequence[wallet] = "(" + CommonUtils.maskLastChar(payWalletNameBeans.get(wallet).getName()) + ") " + payWalletNameBeans.get(wallet).getPhone();
                    }
                    charSequence[payWalletNameBeans.size()] = "取消";
                    builder.setItems(charSequence, new HelpWalletClickListener(this));
                    alert = builder.create();
                    alert.show();
                }
            } else {
                // An empty lookup result is reported with the number typed in the phone field.
                new MessageDialog(this, phoneNumEdt.getText().toString(), "没有开通手机银行").show();
            }
        } else {
            // Not cancelable, so the user must press the confirm button, whose listener receives
            // this activity.
            wdailog = new MessageDialog(this, "提示", "账单已发送", "确定", new DismissFinishListener(this));
            wdailog.setCancelable(false);
            wdailog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.pay_help_for_money);
        // Four tiles with a 30dp margin and 6px of gaps fill the width, e.g. 1080px screen at
        // density 3: (1080 - 90 - 6) / 4 = 246px.
        imgItemWidth = (ScreenMetrics.getScreenWidth(this) - DialogUtil.dpToPx(this,30) - 6)/4;
        imageloader = ImageLoader.getInstance();
        inflater = LayoutInflater.from(this);
        initView();
        mHandler = new WalletApiClient(this, this);
        _setHeaderTitle("发账单");
    }

    /**
     * URLs of attached images, appended by seImageView and passed with the bill in httpCallback.
     */
    ArrayList<String> urls = new ArrayList<String>();

    private void initView() {
        checkbox2 = findViewById(R.id.checkbox2);
        checkbox2Icon = findViewById(R.id.checkbox2_icon);
        checkbox2.setOnClickListener(listener);
        checkbox1Icon = findViewById(R.id.checkbox1_icon);
        checkbox1Icon.setOnClickListener(listener);
        submitBtn = (Button) findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(listener);
        findViewById(R.id.contact_btn).setOnClickListener(listener);
        cashEdt = (EditText) findViewById(R.id.cash_edt);
        cashEdt.addTextChangedListener(new AmountTextWatcher("50000", cashEdt, new TextView(this)));
        commentEdt = (EditText) findViewById(R.id.comment_edt);
        phoneNumEdt = (EditText) findViewById(R.id.phone_num_edt);
        imageLayout = (LinearLayout) findViewById(R.id.image_layout);
        edtDayLayout = (LinearLayout) findViewById(R.id.edt_day_layout);
        edtRepayLayout = (LinearLayout) findViewById(R.id.edt_repay_layout);
        repayTime = (EditText) findViewById(R.id.repay_time);
        repayAmount = (EditText) findViewById(R.id.repay_amount);
        repayAmount.addTextChangedListener(new AmountTextWatcher("50000", repayAmount, new TextView(this)));
        setAddView();
    }

    private void setAddView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgItemWidth, imgItemWidth);
        layoutParams.rightMargin = 2;
        addIconView = inflater.inflate(R.layout.image_item, null);
        ImageView addIcon = (ImageView) addIconView.findViewById(R.id.image_item_icon);
        addIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addIcon.setImageResource(R.drawable.add_image);
        imageLayout.addView(addIconView, layoutParams);
        addIconView.setOnClickListener(new ShowDialogListener(this));
    }

    /**
     * Adds the URL to urls, then inserts its thumbnail with a visible delete button before a fresh
     * add tile.
     */
    final void seImageView(final String url) {
        urls.add(url);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgItemWidth, imgItemWidth);
        layoutParams.rightMargin = 2;
        // The add tile is taken out first so the new thumbnail lands before it.
        imageLayout.removeView(addIconView);
        final View view = inflater.inflate(R.layout.image_item, null);
        ImageView icon = (ImageView) view.findViewById(R.id.image_item_icon);
        imageloader.displayImage(url, icon);
        imageLayout.addView(view, layoutParams);
        View deleteIcon = view.findViewById(R.id.image_item_delete);
        deleteIcon.setVisibility(View.VISIBLE);
        deleteIcon.setOnClickListener(new DeleteImageClickListener(this, url, view));
        setAddView();
    }

    View.OnClickListener listener = new HelpMoneyClickListener(this);

    @Override
    protected void onResume() {
        super.onResume();
        // Both amount fields get the secure keypad, each time the screen resumes.
        if (SecureKeypad.enabled) {
            SecureKeypad.showKeyboard(this, cashEdt, R.id.keyboard_layout, true, submitBtn, true);
            SecureKeypad.showKeyboard(this, repayAmount, R.id.keyboard_layout, true, submitBtn, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Treats the result as a contact URI: its last path segment is used as the contact_id when
        // querying phone numbers.
        if (requestCode == 4) {
            if (data == null) {
                return;
            }
            Uri contactData = data.getData();
            String number = contactData.getLastPathSegment();
            Cursor cursor = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    "contact_id = ?", new String[]{String.valueOf(number)}, null);
            ArrayList<String> arList = new ArrayList<String>();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String contactNumber = cursor
                            .getString(cursor
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    arList.add(contactNumber);
                }
                cursor.close();
            }
            CharSequence[] items = new CharSequence[arList.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = arList.get(i);
            }
            // Several numbers open a chooser; a single number fills the field only if it passes
            // the mobile-number check; none shows a toast.
            if (items.length > 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请选择电话号码");
                builder.setItems(items, new PhoneChoiceListener(this, items));
                alert = builder.create();
                alert.show();
            } else if (items.length == 1) {
                String phoneNum = items[0].toString();
                if (CommonUtils.isMobileNumber(phoneNum)) {
                    phoneNumEdt.setText(phoneNum);
                }
            } else {
                Toast.makeText(this, "暂未找到电话号码", 500).show();
            }
        }

        // Photo result: without data the image is read from PhotoPickDialog.CAMERA_FILE and its
        // EXIF rotation is used.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            ContentResolver resolver = getContentResolver();
            int degree = 0;
            // This dialog is dismissed on failure, when no bitmap was loaded, or later by
            // PhotoCropHandler after saving.
            progressDialog = ProgressDialog.show(this, "", "处理中。。");
            try {
                if (data == null) {//无返回值时，读取拍照图片的存储路径
                    myBitmap = BitmapUtils.loadBitmapFile(PhotoPickDialog.CAMERA_FILE,this);
                    degree = CommonUtils.getExifRotation(PhotoPickDialog.CAMERA_FILE);
                } else {
                    Uri uri = data.getData();

                    // A content URI is read fully into bytes and decoded; a landscape image is
                    // given a 90 degree turn.
                    if (uri != null && uri.toString().length() > 0) {
                        // 照片的原始资源地址
                        InputStream is = resolver.openInputStream(
                                Uri.parse(uri.toString()));
                        byte[] ba = BitmapUtils.readStreamBytes(is);
                        myBitmap = BitmapUtils.decodeBytesWithOptions(ba, null);
                        if (myBitmap.getWidth() > myBitmap.getHeight())
                            degree = 90;
                    } else {
                        // Without a URI, the thumbnail bitmap in the "data" extra is used, and the
                        // rotation still comes from the camera file's EXIF.
                        myBitmap = (Bitmap) data.getExtras().get("data");
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        degree = CommonUtils.getExifRotation(PhotoPickDialog.CAMERA_FILE);
                    }

                }
            } catch (final Exception e) {
                progressDialog.dismiss();
                DialogUtil.showToast(this, "获取图片失败");
            }

            String phoneTxt = null;
            // A failed load leaves myBitmap unset or unchanged, and the progress dialog is
            // dismissed below instead.
            if (myBitmap != null && !myBitmap.isRecycled()) {
                Matrix m = new Matrix();
                m.postRotate(degree);
                int w = myBitmap.getWidth();
                int h = myBitmap.getHeight();
                //横图按屏幕宽度缩放
                float sx = (float) 0.0;
                // The scale fits the longer side to the screen, e.g. a 2000x1000 image on a
                // 1080px-wide screen gets sx = 0.54 and becomes 1080x540 before rotation.
                if (w > h) {
                    sx = (float) ScreenMetrics.getScreenWidth(this) / w;
                }
                //竖图按屏幕高度缩放
                else {
                    sx = (float) ScreenMetrics.getScreenHeight(this) / h;

                }

                m.postScale(sx, sx);
                Bitmap resize = Bitmap.createBitmap(myBitmap, 0, 0, w, h, m, true);
                // createBitmap can return the source itself, so the original is recycled only when
                // a new bitmap was made.
                if (myBitmap != null && myBitmap != resize) {
                    myBitmap.recycle();
                }

                //保存图片
                phoneTxt = PrefsUtil.getString(this, "phone");
                new BitmapSaveThread(this, phoneTxt, resize).start();
            } else {
                progressDialog.dismiss();
            }

        } else if (requestCode == 34 && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                // Reuses the progress dialog created while handling the photo result.
                progressDialog.show();
                Bitmap photo = extras.getParcelable("data");
                // The crop is written under picName before the bitmap is recycled, then read back
                // as a file for the upload.
                ImageFileUtils.saveBitmapWithQuality(photo, picName, this, 100);
                if (photo != null) {
                    photo.recycle();
                }
                File imageFile = ImageFileUtils.getImageFile(picName + ".png", this);
                UploadTask uploadTask = new UploadTask(new ImageUploadCallback(this));
                uploadTask.execute(imageFile, picName + ".png");
            }
        }
    }

    /**
     * Asks for a 1:1 crop scaled to 700x700, returned inline as "data", with the result arriving
     * under request code 34.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 700);
        intent.putExtra("outputY", 700);
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 34);
    }

    /**
     * Hides the view at once, then animates its width from `from` to `to` over 300 ms, feeding
     * each step and the end of the animation to the listeners below.
     */
    final void removeImage(final View view, final int from, final int to) {
        view.setVisibility(View.INVISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(new int[]{from, to});
        animator.addUpdateListener(new WidthUpdateListener(this,view));
        animator.addListener(new RemoveViewAnimListener(this,view));
        animator.setInterpolator(AnimationUtils.loadInterpolator(this,
                android.R.anim.decelerate_interpolator));
        animator.setDuration(300L);
        animator.start();
    }

    Dialog progressDialog;

    /**
     * Receives the save thread's message and continues to the crop step.
     */
    Handler handler = new PhotoCropHandler(this);
}
