/*
 * Runs the launch (splash) screen. On Android 6.0 and above it first requests runtime permissions
 * through RxPermissions and hands the result to InitResultAction; on older versions it calls
 * allinit directly. allinit sets up push, the image loader, the welcome image, the device id,
 * reset preference values, the two request objects, a screen-size request and start timestamps,
 * then schedules DelayedHandlerRunnable. The handle message opens CoffeeMain and finishes this
 * screen once intfinish is true; otherwise it only sets showfinish. onActivityResult can close the
 * screen, and request code 100 triggers the permission request again.
 */
package com.ih.coffee.act;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.ih.coffee.R;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.scene.CoffeeMain;
import com.ih.mallstore.util.AppUtils;
import com.ih.coffee.utils.DialogUtils;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.view.MessageDialog;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.paywallet.view.StatusBarUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import com.ih.mallstore.util.ScreenInfo;

public class OF_AppHomeAct extends OF_AppFrameAct {
    CoffeeApi handler;
    MallStoreRequest handler2;
    MessageDialog dialog;
    private MessageDialog wdailog;
    String update_type;
    /**
     * All of these are requested together in one RxPermissions call.
     */
    protected String[] needPermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};//声明将要用到的权限

    private List<Permission> countpermissions=new ArrayList<Permission>();

    private String url1 = "http://www.baidu.com";
    private String url2 = "http://www.elong.com";
    private String url3 = "http://mail.163.com";

    boolean showfinish = false;
    boolean intfinish = false;
    private int requestcode2=0;
    private int isback = 0;
    private List<Integer> lastcountlist = new ArrayList<Integer>();
    /**
     * Images are cached on disk but not in memory and decoded as RGB_565, which uses 2 bytes per
     * pixel instead of 4. logointer shows while loading and blankframe shows for an empty URI.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheOnDisk(true).cacheInMemory(false).imageScaleType(ImageScaleType.IN_SAMPLE_INT).showImageOnLoading(R.drawable.logointer)
            .showImageForEmptyUri(R.drawable.blankframe).showImageOnLoading(R.drawable.logointer).bitmapConfig(Bitmap.Config.RGB_565).build();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.of_firstpage);
        _setHeaderGone();//首页不需要标题栏
        //计算显示方式,分辨率
        ScreenInfo.cacheScreenMetrics(OF_AppHomeAct.this);
        // Runtime permissions exist from API 23 (M); earlier versions grant them at install, so
        // initialisation can proceed at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try{
                // If the permission request throws, the user gets the missing-permission dialog
                // instead of a silent failure.
                checkPermissions();
            }catch(Exception e){
                finaldialog();
            }

        }else{
            allinit();
        }

    }
    /**
     * 完成权限提示对话框
     */
    final void finaldialog(){
        // The "去往" button runs LogoutClickListener and "取消" runs ExitClickListener.
        DialogUtils.showConfirmDialog(OF_AppHomeAct.this,"提示", "缺少相关权限,请您前往设置权限页面，打开权限","去往",new LogoutClickListener(this),"取消",new ExitClickListener(this));
    }
    final void allinit(){
        initPushService();//初始化推送
        // The image loader is set up before initView, which reads its disk cache.
        AppUtils.initImageLoader(this);
        initView();
        // Must run before any code reads "deviceid" from preferences.
        setDeviceid();//设备号不存在时生成并保存
        // Both values are reset on every launch to "___no_data___", the marker this file compares
        // against for "no stored value".
        PrefsUtil.putString(this, "Service", "___no_data___");
        PrefsUtil.saveLoginInfo(this, "___no_data___");
        initHandle();
        // Sends the screen size as width "x" height, for example "1080x1920".
        handler.getPixelInfo(ScreenUtils.getScreenWidth(OF_AppHomeAct.this)+"x"+ScreenUtils.getScreenHeight(OF_AppHomeAct.this));
        // Both the launch and the other-page start times are set to the current moment, ready for
        // getTimeRecord.
        startTimeRecord(true);
        startTimeRecord(false);
        // DelayedHandlerRunnable is posted on handle and runs about 500 ms later.
        handle.postDelayed(new DelayedHandlerRunnable(this), 500);
    }


    private void checkPermissions(){
        RxPermissions.getInstance(OF_AppHomeAct.this).request(needPermissions).subscribe(new InitResultAction(this));
    }
    /**
     * 初始化推送服务
     */
    private void initPushService() {
        PushManager.getInstance().initialize(getApplicationContext());
    }

    /**
     * 初始化控件
     */
    private void initView() {
        ImageView welcomeImg = (ImageView) findViewById(R.id.wellcomeImg);
        welcomeImg.setScaleType(ImageView.ScaleType.FIT_XY);
        String welcomeImgUrl = PrefsUtil.getString(this, "wellcome_img");
        // "___no_data___" means no welcome image URL has been stored, so the bundled image is
        // shown.
        if(!welcomeImgUrl.equals("___no_data___")){
            // The disk-cache lookup decides whether the remote image can be shown now.
            File imgFiles = ImageLoader.getInstance().getDiskCache().get(welcomeImgUrl);
            if(imgFiles != null && imgFiles.exists()){
                ImageLoader.getInstance().displayImage(welcomeImgUrl, welcomeImg, options);
                ImageLoader.getInstance().loadImage(welcomeImgUrl, options, new WelcomeImageLoadListener(this, welcomeImg));
            }else{
                // On a cache miss the bundled image is shown and loadImage starts fetching the URL
                // in the background.
                welcomeImg.setImageResource(R.drawable.scafe_wellcome);
                loadImage(welcomeImgUrl);
            }
        }else{
            welcomeImg.setImageResource(R.drawable.scafe_wellcome);
        }
    }
    /**
     * 生成设备号并保存到本地
     */
    public void setDeviceid() {
        String deviceid = PrefsUtil.getString(this, "deviceid");
        // Both the marker and an empty string count as missing. An existing id is never replaced,
        // so it stays stable across launches.
        if (deviceid.equals("___no_data___") || deviceid.length() == 0) {
            // A 36-character UUID plus "0000" gives a 40-character id.
            String random = UUID.randomUUID().toString() + "0000";
            PrefsUtil.putString(this, "deviceid", random);
        }
    }
    /**
     * DownLoadImage
     *
     */
    final void loadImage(String url) {
        ImageLoader.getInstance().loadImage(url, new EmptyImageLoadListener(OF_AppHomeAct.this));
    }

    private void initHandle() {
        handler = new CoffeeApi(this, new HomeRequestCallback(this, OF_AppHomeAct.this, false));
        handler2 = new MallStoreRequest(this, new HomeMainPageCallback(OF_AppHomeAct.this, this));
    }

    Handler handle = new Handler(){
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // Whichever runs, the message either navigates now or leaves showfinish set for later.
            if(intfinish){
                //跳转界面
                Intent intent = new Intent(getApplicationContext(), CoffeeMain.class);
                //清除其上的Activity
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                // Called after finish: the entering screen gets no animation and this one exits
                // with zoom_out.
                overridePendingTransition( 0, R.anim.zoom_out);
            }else{
                showfinish = true;
            }
        };
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 1 opens CoffeeMain only when update_type is "1", then finishes. resultCode 2
        // just finishes.
        switch (resultCode) {
            case 1:
                if("1".equals(update_type)){
                    // 跳转页面
                    Intent intent = new Intent(OF_AppHomeAct.this, CoffeeMain.class);//进入首页
                    // 清除其上的Activity
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                finish();
                break;
            case 2:
                finish();
                break;
            default:
                break;
        }
        // This switch is checked independently of the one above, so request code 100 repeats the
        // permission request whatever the result code was.
        switch (requestCode) {
            case 100:
                requestcode2 = requestCode;
                try{
                    checkPermissions();
                }catch (Exception e){
                    finaldialog();
                }
                break;

            default:
                break;
        }

    }




    /**
     * 是否为启动页面记录开始时间或是记录其他页面的开始时间
     *
     * @param isStart
     */
    final void startTimeRecord(boolean isStart) {
        if(isStart){
            // Stored as a decimal millisecond string, which getTimeRecord parses back with
            // Long.valueOf.
            PrefsUtil.putString(this, "TimeStart", System.currentTimeMillis()+"");
        }else{
            PrefsUtil.putString(this, "TimeStartOther", System.currentTimeMillis()+"");
        }
    }

    /**
     * 结束记录页面时间
     * @param isStart 是否为启动页面（记录时关闭页面的去向不同，区别记录）
     * @param page    页面名称或者url
     * @return
     */
    final String getTimeRecord(boolean isStart, String page) {
        // Requires startTimeRecord with the same flag to have run first, since the stored value
        // must parse as a long. The result is elapsed seconds as a float plus "s"; for example,
        // 2500 ms gives "2.5s".
        String timeCost = "";//时间差
        float timeTmp;
        if(isStart){
            timeTmp = (System.currentTimeMillis() - Long.valueOf(PrefsUtil.getString(this, "TimeStart"))) / 1000F;
            ((TextView) findViewById(R.id.result1)).setText(page);
        }else{
            timeTmp = (System.currentTimeMillis() - Long.valueOf(PrefsUtil.getString(this, "TimeStartOther"))) / 1000F;
            ((TextView) findViewById(R.id.result2)).setText(page);
        }
        timeCost = timeTmp + "s";
        return timeCost;
    }

}
