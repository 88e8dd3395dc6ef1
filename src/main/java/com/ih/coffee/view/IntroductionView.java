/*
 * A full-screen vertical pager that takes over all touches and moves a RecyclerView of pages by
 * hand, where each page can also slide its own sub-image into view before the next page is
 * reached. setImages must supply the data, RecyclerView, adapter, activity and arrow view before
 * any touch arrives. onTouchEvent sends each move to moveImage or moveShare, then on release
 * chooses between sliding the sub-image, changing page, or treating the touch as a tap on the
 * share page. The recycler offset is kept in scrollY rather than read back, with page N at
 * N*screenHeight. position, subImageShow, scrollY and pressY are state shared by the touch handler
 * and the move helpers, and transAnima and transAnimaSub animate the final snap.
 */
package com.ih.coffee.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ih.coffee.R;
import com.ih.coffee.adapter.AboutAdapter;
import com.ih.coffee.bean.TenStringBean;
import com.ih.paywallet.view.ShareDialog;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import com.ih.impl.util.LogUtil;
import com.ih.mallstore.util.DensityUtil;

public class IntroductionView extends LinearLayout {


    /**
     * Height of one page in pixels. Page N sits at offset N*screenHeight in the recycler, and a
     * fifth of it is the travel needed to leave the share page backwards.
     */
    int screenHeight;
    RecyclerView recyclerView;
    AboutAdapter adapter;
    private float screenWidth;//屏幕宽
    /**
     * Index of the current page, from 0 up to datas.size(). The page at adapter.itemViews.size()
     * is handled as the share page, and the bottom arrow is hidden when position equals
     * datas.size().
     */
    int position = 0;
    //子图片是否显示
    boolean subImageShow = false;
    //是否正在拖动动画执行过程中
    boolean inAnima = false;
    //图片列表
    private ArrayList<TenStringBean> datas = new ArrayList<TenStringBean>();
    //recycler父控件滑动高度
    int scrollY = 0;
    //点中状态
    private Status status;
    /**
     * Y of the previous event, used to get the delta of each move.
     */
    private float lastMotionY;
    //底部箭头
    private ImageView arrowdown;
    /**
     * Y that the release delta is measured from. It is set on ACTION_DOWN and moved by moveImage
     * when the sub-image reaches either end, so the release counts only the travel after that
     * point.
     */
    private float pressY;
    /**
     * Unit for the hit boxes in clickShare, taken from DensityUtil.dpToPx(activity, 25) in
     * setImages. It stays 0 until setImages runs.
     */
    private int textHeight = 0;
    private Activity activity;

    public IntroductionView(Context context) {
        super(context);
        status = Status.Idle;
    }


    public IntroductionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        status = Status.Idle;
    }


    /**
     * 设置滑动图片
     *
     * @param screenHeight
     * @param recyclerView
     * @param adapter
     */
    public void setImages(ArrayList<TenStringBean> datas, int screenWidth, int screenHeight, RecyclerView recyclerView, AboutAdapter adapter, Activity activity, ImageView textView) {
        // The ImageView argument becomes the bottom arrow. onTouchEvent and the helpers use
        // adapter, recyclerView, arrowdown and activity without checks, so this must be called
        // before the first touch.
        this.arrowdown = textView;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.datas = datas;
        this.activity = activity;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        this.textHeight = DensityUtil.dpToPx(activity, 25.0F);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event keeps the RecyclerView and page views from handling touches
        // themselves, so all scrolling comes from onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While inAnima is set, touches are refused. Returning false for ACTION_DOWN means Android
        // sends no further events of that gesture to this view.
        if (inAnima) {
            return false;
        }
        float dy;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastMotionY = event.getY();
                this.pressY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float y = event.getY();
                // dy is positive when the finger moves up, which scrolls content toward later
                // pages. The cast to int drops the fractional part of each move.
                dy = lastMotionY - y;
                // On the share page a drag moves only the recycler. On other pages moveImage
                // slides the page's sub-image first.
                if (position == adapter.itemViews.size()) {
                    moveShare((int) dy, event);
                } else {
                    moveImage((int) dy, event);
                }

                lastMotionY = y;

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                status = Status.Idle;
                // The release uses the total travel since pressY, not the last move.
                dy = pressY - event.getY();
                //分享页在下面
                if (position == adapter.itemViews.size()) {
                    //向下滑动
                    if (dy > 0) {
                        // An upward release advances only while a later page exists. Otherwise the
                        // touch is passed to clickShare as a tap.
                        if (position < datas.size()) {
                            position++;
                            subImageShow = false;
                        } else {
                            clickShare(event);
                        }
                        // If the tracked offset is already past the last page's offset it is
                        // clamped and no snap runs. Otherwise the recycler animates from scrollY
                        // to the current page's offset.
                        if (scrollY > datas.size() * screenHeight) {
                            scrollY = datas.size() * screenHeight;
                        } else {
                            transAnima(scrollY, position * screenHeight);
                        }

                    } else {
                        // Going back needs more than a fifth of a page, e.g. over 384 px when
                        // screenHeight is 1920. A plain tap has dy 0, fails this test and reaches
                        // clickShare. The previous page comes back with its sub-image shown.
                        if (position > 0 && Math.abs(dy) > screenHeight / 5) {
                            position--;
                            subImageShow = true;
                        } else {
                            clickShare(event);
                        }
                        if (scrollY < 0) {
                            scrollY = 0;
                        } else {
                            transAnima(scrollY, position * screenHeight);
                        }

                    }
                } else {
                    //图片在下面
                    if (dy > 0) {
                        //向下滑动
                        //上图正滚动中
                        if (!subImageShow) {
                            // While the sub-image is not fully shown, travel over a third of the
                            // page view's height completes it at scroll 0, and less slides it back
                            // to -height. E.g. with a height of 900 the threshold is 300.
                            if (Math.abs(dy) > adapter.itemViews.get(position).getHeight() / 3) {
                                transAnimaSub(adapter.itemViews.get(position).getScrollY(), 0);
                            } else {
                                transAnimaSub(adapter.itemViews.get(position).getScrollY(), -adapter.itemViews.get(position).getHeight());
                            }
                        } else {
                            //图片已滚动完成

                            if (position < datas.size()) {
                                // The sub-image is already shown, so the drag moves on to the next
                                // page, whose sub-image starts hidden.
                                position++;
                                subImageShow = false;
                            }

                            if (scrollY > datas.size() * screenHeight) {
                                scrollY = datas.size() * screenHeight;
                            } else {
                                transAnima(scrollY, position * screenHeight);
                            }

                        }

                    } else if (dy < 0) {
                        // Downward drags mirror this: with the sub-image shown, over a third of
                        // the height hides it again and less restores it. A release with dy
                        // exactly 0 on an image page changes nothing but the arrow.
                        if (subImageShow) {
                            if (Math.abs(dy) > adapter.itemViews.get(position).getHeight() / 3) {
                                transAnimaSub(adapter.itemViews.get(position).getScrollY(), -adapter.itemViews.get(position).getHeight());
                            } else {
                                transAnimaSub(adapter.itemViews.get(position).getScrollY(), 0);
                            }
                        } else {
                            // Back to the previous page, which is left with its sub-image shown.
                            if (position > 0) {
                                position--;
                                subImageShow = true;
                            }

                            if (scrollY < 0) {
                                scrollY = 0;
                            } else {
                                transAnima(scrollY, position * screenHeight);
                            }

                        }

                    }
                }

                if (position == datas.size()) {
                    arrowdown.setVisibility(View.GONE);
                } else {
                    arrowdown.setVisibility(View.VISIBLE);
                }


                break;
        }

        return true;
    }

    /**
     * 点击分享区域
     *
     * @param event
     */
    private void clickShare(MotionEvent event) {
        // A cancelled gesture is not treated as a tap.
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return;
        }
        int[] shareOnScreenXY = new int[2];
        // Top-left corners of the three targets in window coordinates.
        adapter.shareImage.getLocationInWindow(shareOnScreenXY);
        int[] websiteOnScreenXY = new int[2];
        adapter.webSite.getLocationInWindow(websiteOnScreenXY);
        int[] serviceOnScreenXY = new int[2];
        adapter.servicePhone.getLocationInWindow(serviceOnScreenXY);
        // Each target is a box from its view's top-left corner, sized in textHeight units: 3×3 for
        // share, and 7 wide by 1 high for the website and phone. E.g. a textHeight of 75 gives a
        // 225 px square. The boxes are tested in order, so the first match wins, and the event's
        // raw screen coordinates are compared with window positions.
        if ((event.getRawX() > shareOnScreenXY[0] && shareOnScreenXY[0] + textHeight * 3 > event.getRawX()) && (event.getRawY() > shareOnScreenXY[1] && shareOnScreenXY[1] + textHeight * 3 > event.getRawY())) {
            ShareDialog dialog = new ShareDialog(activity, "【示例应用】", "示例应用下载地址", "http://app.example/d/", R.drawable.applogo);
            dialog.show();
        } else if ((event.getRawX() > websiteOnScreenXY[0] && websiteOnScreenXY[0] + textHeight * 7 > event.getRawX()) && (event.getRawY() > websiteOnScreenXY[1] && websiteOnScreenXY[1] + textHeight * 1 > event.getRawY())) {
            // ACTION_VIEW with a web URI hands the link to whichever app handles it.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://app.example/"));
            activity.startActivity(intent);
        } else if ((event.getRawX() > serviceOnScreenXY[0] && serviceOnScreenXY[0] + textHeight * 7 > event.getRawX()) && (event.getRawY() > serviceOnScreenXY[1] && serviceOnScreenXY[1] + textHeight * 1 > event.getRawY())) {
            // ACTION_VIEW with a tel: URI opens the dialer with the number filled in, without
            // placing the call.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("tel:4000000000"));
            activity.startActivity(intent);
        }
    }

    /**
     * 拖动分享区域
     *
     * @param dy
     * @param event
     */
    private void moveShare(int dy, MotionEvent event) {
        // Only the stored offset is capped at the last page's offset. The scrollBy call itself is
        // not limited, and no lower bound is applied here.
        recyclerView.scrollBy(0, dy);
        scrollY += dy;
        if (scrollY > datas.size() * screenHeight) {
            scrollY = datas.size() * screenHeight;
        }
    }

    /**
     * 拖动图片
     *
     * @param dy
     * @param event
     */
    private void moveImage(int dy, MotionEvent event) {
        // The page view's scrollY runs from -height, with the sub-image hidden, to 0, with it
        // shown. A dy of 0 takes the downward branch.
        if (dy > 0) {
            //向上滚动
            if (adapter.itemViews.get(position).getScrollY() < 0) {
                // If the recycler has drifted off this page's offset, it is first brought back,
                // stopping at the offset. E.g. scrollY 1900, offset 1920 and dy 50 scroll by 20
                // and set 1920, and the sub-image moves only on later events.
                if (scrollY != position * screenHeight) {
                    if (scrollY + dy > position * screenHeight) {
                        recyclerView.scrollBy(0, position * screenHeight - scrollY);
                        scrollY = position * screenHeight;
                    } else {
                        recyclerView.scrollBy(0, dy);
                        scrollY += dy;
                    }
                } else {
                    // The sub-image scrolls by dy but is held within [-height, 0] by using
                    // scrollTo at either end.
                    int posdy = adapter.itemViews.get(position).getScrollY() + dy;
                    if (posdy > 0) {
                        adapter.itemViews.get(position).scrollTo(0, 0);
                    } else if (posdy < -adapter.itemViews.get(position).getHeight()) {
                        adapter.itemViews.get(position).scrollTo(0, -adapter.itemViews.get(position).getHeight());
                    } else {
                        adapter.itemViews.get(position).scrollBy(0, dy);
                    }


                    // Once the sub-image is fully shown, the flag is set and pressY restarts here,
                    // so that a following upward release pages the recycler.
                    if (adapter.itemViews.get(position).getScrollY() == 0) {
                        subImageShow = true;
                        this.pressY = event.getY();
                    }
                }
            } else {
                //滑到图片下了，滚父类
                recyclerView.scrollBy(0, dy);
                // The sub-image is fully shown, so the drag pages the recycler, with the stored
                // offset capped at the last page.
                scrollY += dy;
                if (scrollY > datas.size() * screenHeight) {
                    scrollY = datas.size() * screenHeight;
                }
            }
        } else {
            //向下滚动
            if (adapter.itemViews.get(position).getScrollY() > -adapter.itemViews.get(position).getHeight()) {
                // This mirrors the upward case: a recycler that is past this page's offset is
                // pulled back up to it, never beyond.
                if (scrollY != position * screenHeight) {
                    if (scrollY + dy < position * screenHeight) {
                        recyclerView.scrollBy(0, position * screenHeight - scrollY);
                        scrollY = position * screenHeight;
                    } else {
                        recyclerView.scrollBy(0, dy);
                        scrollY += dy;
                    }
                } else {
                    int posdy = adapter.itemViews.get(position).getScrollY() + dy;
                    if (posdy > 0) {
                        adapter.itemViews.get(position).scrollTo(0, 0);
                    } else if (posdy < -adapter.itemViews.get(position).getHeight()) {
                        adapter.itemViews.get(position).scrollTo(0, -adapter.itemViews.get(position).getHeight());
                    } else {
                        adapter.itemViews.get(position).scrollBy(0, dy);
                    }


                    // Fully hidden: clear the flag and restart pressY, so a following downward
                    // release goes to the previous page.
                    if (adapter.itemViews.get(position).getScrollY() == -adapter.itemViews.get(position).getHeight()) {
                        subImageShow = false;
                        this.pressY = event.getY();
                    }
                }
            } else {
                //滑到图片上了，滚父类
                recyclerView.scrollBy(0, dy);
                // The stored offset is kept at 0 or above.
                scrollY += dy;
                if (scrollY < 0) {
                    scrollY = 0;
                }
            }
            LogUtil.log("test", "image   scrollY: " + adapter.itemViews.get(position).getScrollY());
        }
    }


    com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener = new FitXyImageLoadListener(this);

    /**
     * 切换子图片大图
     */
    private void transAnimaSub(int oldRawY, int newRawY) {
        // A single animator inside an AnimatorSet, so the set's decelerate interpolator and 200 ms
        // duration apply to it. Each frame goes to IntroScrollUpdateListener, and
        // IntroAnimationListener receives the target value.
        AnimatorSet s = new AnimatorSet();
        ValueAnimator animator = ValueAnimator.ofInt(oldRawY, newRawY);
        animator.addUpdateListener(new IntroScrollUpdateListener(this));
        animator.addListener(new IntroAnimationListener(this, newRawY));
        s.playTogether(new Animator[]{animator});
        s.setInterpolator(AnimationUtils.loadInterpolator(getContext(), android.R.anim.decelerate_interpolator));
        s.setDuration(200L);
        s.start();
    }


    /**
     * 切换背景图片
     */
    private void transAnima(int scrollY, int newposition) {
        // The scrollY parameter shadows the field. newposition is a pixel offset such as
        // position*screenHeight, not a page index. Frames go to IntroRecyclerScrollListener over
        // 250 ms.
        AnimatorSet s = new AnimatorSet();
        ValueAnimator animator = ValueAnimator.ofInt(scrollY, newposition);
        animator.addUpdateListener(new IntroRecyclerScrollListener(this));
        s.playTogether(new Animator[]{animator});
        animator.addListener(new IntroInAnimationListener(this));
        s.setInterpolator(AnimationUtils.loadInterpolator(getContext(), android.R.anim.decelerate_interpolator));
        s.setDuration(250L);
        s.start();
    }


    enum Status {
        ScrollUp, ScrollDown, Idle
    }
}
