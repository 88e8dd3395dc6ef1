/*
 * Runs a launch screen that plays a looping video on a SurfaceView, with an enter button handled
 * by EnterMainClickListener. onCreate performs the same setup as the image splash screen: push,
 * image loader, device id, reset preference values, the two request objects and a screen-size
 * request. The MediaPlayer is prepared asynchronously once the surface exists, starts when
 * prepared, restarts on completion, and is stopped and released in onDestroy. The handle message
 * opens CoffeeMain once intfinish is true; otherwise it only sets showfinish.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.avoscloud.leanchatlib.a.c;
import com.igexin.sdk.PushManager;
import com.ih.coffee.R;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.scene.CoffeeMain;
import com.ih.mallstore.util.AppUtils;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.view.MessageDialog;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.paywallet.view.StatusBarUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.UUID;
import com.ih.mallstore.util.ScreenInfo;

public class OF_AppHomeViewAct extends OF_AppFrameAct implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        SurfaceHolder.Callback {
    CoffeeApi handler;
    MallStoreRequest handler2;
    private MallStoreRequest handler3;
    MessageDialog dialog;
    View enterBtn;
    private SurfaceHolder holder;
    private SurfaceView surfaceView;
    private MediaPlayer player;
    /**
     * surfaceCreated can fire again when the surface is recreated, and this flag keeps
     * prepareAsync to a single call.
     */
    private boolean prepareStarted = false;
    private Display currDisplay;
    private int vWidth, vHeight;
    String update_type;
    private String url1 = "http://www.baidu.com";
    private String url2 = "http://www.elong.com";
    private String url3 = "http://mail.163.com";
    boolean showfinish = false;
    boolean intfinish = false;

    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheOnDisk(true).cacheInMemory(false).imageScaleType(ImageScaleType.IN_SAMPLE_INT).showImageOnLoading(R.drawable.logointer)
            .showImageForEmptyUri(R.drawable.blankframe).showImageOnLoading(R.drawable.logointer).bitmapConfig(Bitmap.Config.RGB_565).build();

    Handler handle = new Handler(){
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // When intfinish is true it navigates to CoffeeMain with CLEAR_TOP, finishes and plays
            // zoom_out; otherwise it only records showfinish.
            if(intfinish){
                //跳转界面
                Intent intent = new Intent(getApplicationContext(), CoffeeMain.class);
                //清除其上的Activity
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition( 0, R.anim.zoom_out);
            }else{
                showfinish = true;
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.video_start_layout);
        _setHeaderGone();//首页不需要标题栏
        //计算显示方式,分辨率
        ScreenInfo.cacheScreenMetrics(OF_AppHomeViewAct.this);
        initPushService();
        // initView runs before the image loader is set up here, because it touches only the video
        // views and the button.
        initView();
        AppUtils.initImageLoader(this);
        // Leaves an existing device id in place and creates a 40-character one only when none is
        // stored.
        setDeviceid();//设备号不存在时生成并保存
        // Both values are reset on every launch to the "___no_data___" marker.
        PrefsUtil.putString(this, "Service", "___no_data___");
        PrefsUtil.saveLoginInfo(this, "___no_data___");
        initHandle();
        // Sends the screen size as width "x" height, for example "720x1280".
        handler.getPixelInfo(ScreenUtils.getScreenWidth(OF_AppHomeViewAct.this)+"x"+ScreenUtils.getScreenHeight(OF_AppHomeViewAct.this));
    }


    /**
     * 初始化推送服务
     */
    private void initPushService() {
        PushManager.getInstance().initialize(getApplicationContext());
        c.a(true);
        c.a().a(getApplicationContext());
    }

    private void initView(){
        surfaceView = (SurfaceView)this.findViewById(R.id.mVideoView);
        holder = surfaceView.getHolder();
        // Registers this activity for surface callbacks so playback is tied to the surface's
        // lifetime.
        holder.addCallback(this);
        // Push-buffer surfaces were required for video on older Android versions; newer versions
        // ignore this setting.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        player = new MediaPlayer();
        // These two listeners start playback when preparation completes and restart it at the end
        // of the video.
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        currDisplay = this.getWindowManager().getDefaultDisplay();
        enterBtn = findViewById(R.id.enterBtn);
        enterBtn.setOnClickListener(new EnterMainClickListener(this));
    }
    /**
     * 生成设备号并保存到本地
     */
    public void setDeviceid() {
        String deviceid = PrefsUtil.getString(this, "deviceid");
        // Treats both the marker and an empty string as a missing id.
        if (deviceid.equals("___no_data___") || deviceid.length() == 0) {
            String random = UUID.randomUUID().toString() + "0000";
            PrefsUtil.putString(this, "deviceid", random);
        }
    }
    /**
     * DownLoadImage
     *
     */
    final void loadImage(String url) {
        // Starts a background load whose outcome goes to ViewImageLoadListener.
        ImageLoader.getInstance().loadImage(url, new ViewImageLoadListener(OF_AppHomeViewAct.this));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 1 opens CoffeeMain only when update_type is "1", then finishes. resultCode 2
        // just finishes.
        switch (resultCode) {
            case 1:
                if("1".equals(update_type)){
                    // 跳转页面
                    Intent intent = new Intent(OF_AppHomeViewAct.this, CoffeeMain.class);//进入首页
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

    }
    private void initHandle(){
        handler = new CoffeeApi(this, new ViewRequestCallback(this, OF_AppHomeViewAct.this, false));
        handler2 = new MallStoreRequest(this, new ViewMainPageCallback(OF_AppHomeViewAct.this, this));
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Calling start() after playback completes replays from the beginning, so the video loops
        // until the screen is destroyed.
        player.start();
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Each new surface is attached to the player before preparation can start.
        player.setDisplay(holder);
        if (!prepareStarted) {
            prepareStarted = true;
            player.prepareAsync();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Playback starts as soon as asynchronous preparation finishes.
        player.start();
    }
    @Override
    protected void onDestroy(){
        // release frees the player's native resources; after it, the player cannot be used again,
        // so it happens last, just before the superclass teardown.
        player.stop();
        player.release();
        super.onDestroy();
    }
}
