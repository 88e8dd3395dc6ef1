/*
 * Draws an index bar along the right edge of a ListView and lets the user drag on it to jump to a
 * section. The host view forwards onSizeChanged, draw and onTouchEvent here. onSizeChanged sets
 * the bar bounds, and the section labels and positions come from the adapter captured by
 * setAdapter. A four-value state field drives visibility: show() starts a fade-in, touching the
 * bar switches to dragging, and lifting the finger returns to visible. After that, a Handler fades
 * the bar out to hidden, and each fade step invalidates the list so draw repaints with the new
 * alpha.
 */
package com.ih.mallstore.yoox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class IndexScroller {
	/**
	 * Opacity factor from 0 to 1 that scales the bar background and labels; the fade handler steps
	 * it and draw reads it.
	 */
	float alpha;

    /**
     * @param context
     * 上下文
     * @param listView
     * listview
     */
    public IndexScroller(Context context, ListView listView) {
        // density converts the dp sizes below to pixels and scaledDensity converts the text sizes;
        // for density 3 the bar is 60 px wide with a 30 px margin.
        density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        this.listView = listView;
        // If the list's adapter is not a SectionIndexer, adapter and sections stay null until
        // setAdapter receives one.
        setAdapter(this.listView.getAdapter());
        sectionWidth = 20 * density;
        margin = 10 * density;
        padding = 5 * density;
    }

    /**
     * @param canvas
     * 画布
     */
    public void draw(Canvas canvas) {
        // Nothing is painted while hidden; in every other state, bounds must already have been set
        // by onSizeChanged.
        if (state == STATE_HIDDEN) {
            return;
        }
        // Draw the background
        Paint bg = new Paint();
        bg.setColor(Color.BLACK);
        // Background alpha peaks at 64 when alpha is 1 and fades with the bar.
        bg.setAlpha((int) (64 * alpha));
        bg.setAntiAlias(true);
        canvas.drawRoundRect(bounds, 5 * density, 5 * density, bg);

        // Labels and the preview need sections; with none, only the translucent background is
        // drawn.
        if (sections != null && sections.length > 0) {
            // Preview is shown
            if (currentSection >= 0) {
                // Draw preview background
                Paint p = new Paint();
                p.setColor(Color.BLACK);
                p.setAlpha(96);
                p.setAntiAlias(true);
                p.setShadowLayer(3, 0, 0, Color.argb(64, 0, 0, 0));
                // Preview will hover at the center of the listview
                Paint pt = new Paint();
                pt.setColor(Color.WHITE);
                pt.setAntiAlias(true);
                pt.setTextSize(50 * scaledDensity);
                float x = pt.measureText(sections[currentSection]);
                float px;
                float py;
                // The preview is a square whose side is the 50 sp text height plus padding on both
                // sides, centred in the whole view; the text is then centred horizontally inside
                // it using its measured width x.
                float sidesize = pt.descent() - pt.ascent() + padding * 2;
                px = (width - sidesize) / 2;
                py = (height - sidesize) / 2;
                RectF r = new RectF(px, py, px + sidesize, py + sidesize);
                canvas.drawRoundRect(r, 5 * density, 5 * density, p);
                // Draw current section text
                canvas.drawText(sections[currentSection], r.left
                        + (sidesize - x) / 2 - 1, r.top + padding
                        - pt.ascent() + 1, pt);
            }
            Paint p = new Paint();
            p.setColor(Color.WHITE);
            p.setAlpha((int) (255 * alpha));
            p.setAntiAlias(true);
            p.setTextSize(12 * scaledDensity);
            // Each section gets an equal slice of the bar height minus both margins; for a 400 px
            // bar, 20 px margins and 26 sections, that is (400 - 40) / 26 ≈ 13.8 px.
            float sectionHeight = (bounds.height() - 2 * margin)
                    / sections.length;
            // paddingTop centres the 12 sp text vertically in its slice, and subtracting ascent
            // moves from the top of the text to its baseline.
            float paddingTop = (sectionHeight - (p.descent() - p.ascent())) / 2;
            for (int i = 0; i < sections.length; i++) {
                // Each label is centred horizontally within the sectionWidth strip by its measured
                // width.
                float paddingLeft = (sectionWidth - p.measureText(sections[i])) / 2;
                canvas.drawText(sections[i], paddingLeft + bounds.left, bounds.top + margin + sectionHeight * i + paddingTop - p.ascent(), p);
            }
        }
    }

    /**
     * @param event
     * 触摸事件
     * @return
     * 是否已处理
     */
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        // Returns true only for a down on the shown bar and for moves during that drag, so other
        // touches reach the list.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down counts only while the bar is not hidden; it starts a drag, which stops
                // any fade, and jumps the list to the touched section at once.
                if (state != STATE_HIDDEN && isTouchInside(event.getX(), event.getY())) {
                    setState(STATE_DRAGGING);
                    // If down event occurs inside index bar
                    dragging = true;
                    currentSection = getSectionForY(event.getY());
                    // The adapter maps the section index to a list position, so this relies on a
                    // SectionIndexer adapter having been captured.
                    listView.setSelection(adapter.getPositionForSection(currentSection));
                    handled = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Setting currentSection to -1 removes the centred preview on the next draw.
                if (dragging) {
                    dragging = false;
                    currentSection = -1;
                }
                // Leaving the dragging state through setState(STATE_VISIBLE) schedules the delayed
                // fade-out.
                if (state == STATE_DRAGGING) {
                    setState(STATE_VISIBLE);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // During a drag, only positions inside the bar change the section, but every move
                // is still reported as handled.
                if (dragging) {
                    if (isTouchInside(event.getX(), event.getY())) {
                        currentSection = getSectionForY(event.getY());
                        listView.setSelection(adapter.getPositionForSection(currentSection));
                    }
                    handled = true;
                }
                break;
        }
        return handled;
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // bounds is a strip sectionWidth wide, inset by margin from the right, top and bottom;
        // with w 1080, h 1800 and density 3, it spans x 990 to 1050 and y 30 to 1770.
        width = w;
        height = h;
        bounds = new RectF(w - margin - sectionWidth, margin, w - margin, h
                - margin);
    }

    /**
     * 显示IndexBar
     */
    public void show() {
        // From hidden, the bar fades in; when it is already visible, re-entering that state resets
        // alpha to 1 and restarts the delay, so each call keeps the bar up longer. Fading-in and
        // dragging are left alone.
        if (state == STATE_HIDDEN) {
            setState(STATE_FADING_IN);
        } else if (state == STATE_VISIBLE) {
            setState(STATE_VISIBLE);
        }
    }

    /**
     * 隐藏IndexBar
     */
    public void hide() {
        // Only ends a drag; a visible bar is left to fade out on its own timer.
        if (state == STATE_DRAGGING) {
            setState(STATE_VISIBLE);
        }
    }

    /**
     * @param adapter
     * listview的适配器
     */
    public void setAdapter(Adapter adapter) {
        // Non-SectionIndexer adapters are ignored, keeping the previous adapter and sections. A
        // SectionIndexer must also be a BrandsName_Fragment.ContentAdapter whose getSections
        // returns a String[], or the casts throw ClassCastException.
        if (adapter instanceof SectionIndexer) {
            this.adapter = (BrandsName_Fragment.ContentAdapter) adapter;
            sections = (String[]) this.adapter.getSections();
        }
    }

    /**
     * @param state
     * 状态
     */
    void setState(int state) {
        // Values outside 0..3 are ignored. Each accepted state replaces any pending fade message,
        // and fading-in restarts from alpha 0 with no delay, so visible is the only state that
        // waits before fading.
        if (state < STATE_HIDDEN || state > STATE_VISIBLE)
            return;
        this.state = state;
        switch (this.state) {
        case STATE_HIDDEN:
            // Cancel any fade effect
            handler.removeMessages(0);
            break;
        case STATE_FADING_IN:
            // Start to fade in
            alpha = 0;
            scheduleFade(0);
            break;
        case STATE_DRAGGING:
            // Cancel any fade effect
            handler.removeMessages(0);
            break;
        case STATE_VISIBLE:
            // Start to fade out after three seconds
            alpha = 1;
            scheduleFade(3000);
            break;
        }
    }

    /**
     * Tests the left edge and the vertical extent of the bar, so any x at or right of bounds.left
     * counts as inside.
     */
    private boolean isTouchInside(float x, float y) {
        return x >= bounds.left && y >= bounds.top && y <= bounds.top
                + bounds.height();
    }

    /**
     * Maps a y coordinate to a section index clamped to 0..length-1: touches in the top margin
     * give 0, and touches in the bottom margin give the last section.
     */
    private int getSectionForY(float y) {
        if (sections == null || sections.length == 0) {
            return 0;
        }
        if (y < bounds.top + margin) {
            return 0;
        }
        if (y >= bounds.top + bounds.height() - margin) {
            return sections.length - 1;
        }
        // Divides the offset below the top margin by the slice height; with bounds.top 20, margin
        // 20, 13.8 px slices and y 140, (140 - 40) / 13.8 ≈ 7.2 gives section 7.
        return (int) ((y - bounds.top - margin) / ((bounds.height() - 2 * margin) / sections.length));
    }

    /**
     * @param delay
     * 延迟
     */
    void scheduleFade(long delay) {
        // Message 0 is the only fade message, so removing it first keeps at most one step pending;
        // the delay is added to uptimeMillis because sendEmptyMessageAtTime takes an absolute
        // uptime.
        handler.removeMessages(0);
        handler.sendEmptyMessageAtTime(0, SystemClock.uptimeMillis() + delay);
    }

    /**
     * 0 is hidden, 1 fading in, 2 dragging and 3 visible, matching the constants below; setState's
     * range check relies on these values being contiguous.
     */
    int state = STATE_HIDDEN;
    private int width;
    private int height;
    private RectF bounds;
    private float density;
    private float scaledDensity;
    private float sectionWidth;
    private float margin;
    private float padding;
    /**
     * -1 means no preview; any other value is an index into sections.
     */
    private int currentSection = -1;
    private boolean dragging = false;

    ListView listView = null;
    private BrandsName_Fragment.ContentAdapter adapter = null;
    private String[] sections = null;

    /**
     * Performs the fades on the thread that created this scroller. Each message moves alpha by 0.1
     * and reschedules itself 50 ms later, so a full fade takes about ten steps, roughly half a
     * second.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (state == STATE_FADING_IN) {
                alpha += 0.1f;
                // Reaching full opacity switches to visible, which starts the hold before fading
                // out.
                if (alpha >= 1.f) {
                    alpha = 1.f;
                    setState(STATE_VISIBLE);
                } else {
                    scheduleFade(50);
                }
                listView.invalidate();
            } else if (state == STATE_VISIBLE) {
                alpha -= 0.1f;
                // At zero the bar becomes hidden, which cancels further fade messages, and draw
                // then paints nothing.
                if (alpha <= 0.f) {
                    alpha = 0.f;
                    setState(STATE_HIDDEN);
                } else {
                    scheduleFade(50);
                }
                listView.invalidate();
            }
        }
    };

    private static final int STATE_HIDDEN = 0;
    private static final int STATE_FADING_IN = 1;
    private static final int STATE_DRAGGING = 2;
    private static final int STATE_VISIBLE = 3;

    static class AlphaFadeHandler
      extends Handler
    {
      final IndexScroller scroller;

      AlphaFadeHandler(IndexScroller scroller)
      {
        this.scroller = scroller;
      }
      
      @Override
      public void handleMessage(Message message)
      {
        super.handleMessage(message);
        switch (this.scroller.state)
        {
        case 1: 
          // fading in
          this.scroller.alpha = (float)(this.scroller.alpha + (1.0F - this.scroller.alpha) * 0.2D);
          if (this.scroller.alpha > 0.9D)
          {
            this.scroller.alpha = 1.0F;
            this.scroller.setState(2);
          }
          this.scroller.listView.invalidate();
          this.scroller.scheduleFade(10L);
          break;
        case 2: 
          this.scroller.setState(3);
          break;
        case 3: 
          // fading out
          this.scroller.alpha = (float)(this.scroller.alpha - this.scroller.alpha * 0.2D);
          if (this.scroller.alpha < 0.1D)
          {
            this.scroller.alpha = 0.0F;
            this.scroller.setState(0);
          }
          this.scroller.listView.invalidate();
          this.scroller.scheduleFade(10L);
          break;
        default: 
          break;
        }
      }
    }
}
