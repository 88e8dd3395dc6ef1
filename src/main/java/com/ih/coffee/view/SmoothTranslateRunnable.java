/*
 * Moves MyImageView vertically at speed units per millisecond until duration milliseconds have
 * passed since startTime, reposting itself on the view's mHandler after each step. The view's _dy
 * holds the offset applied so far, so it should be zero at the start and each run moves only the
 * difference.
 */
package com.ih.coffee.view;

/**
 * Runnable to make MyImageView smooth translation
 * */
class SmoothTranslateRunnable implements Runnable {
    final MyImageView imageView;
    final float duration;
    final long startTime;
    final float speed;

    SmoothTranslateRunnable(MyImageView imageView, float duration, long startTime, float speed) {
        this.imageView = imageView;
        this.duration = duration;
        this.startTime = startTime;
        this.speed = speed;
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        // Elapsed time is capped at duration. Example: speed 0.5 and duration 400: at 100 ms the
        // target is 50, so with _dy at 30 the view moves 20; once 400 ms have passed the target
        // stays at 200 and reposting stops.
        float scale = Math.min(duration, (float) (now - startTime));
        imageView.postTranslate(0.0F, speed * scale - imageView._dy);
        imageView._dy = speed * scale;
        if (scale < duration) {
            imageView.mHandler.post(this);
        }
    }
}
