/*
 * Animates a zoom linearly in time about a fixed focus point, and reposts itself on the view's
 * handler until the duration has passed.
 */
package com.ih.coffee.scene;

class ZoomStep implements Runnable {
    final float duration ;
    final float scaleRate ;
    final long startTime ;
    final float startScale ;
    final float focusX ;
    final float focusY ;
    
    final SceneImageView view;
    
    ZoomStep(SceneImageView v, float duration, long startTime, float startScale, float scaleRate, float focusX, float focusY) {
    	view = v;
        this.duration = duration ;
        this.startTime = startTime ;
        this.startScale = startScale ;
        this.scaleRate = scaleRate ;
        this.focusX = focusX ;
        this.focusY = focusY ;
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis() ;
        // 执行时间
        float t = Math.min(duration, now - startTime) ;

        // 计算缩放率
        float scale = startScale + scaleRate * t ;
        view.zoomTo(scale, focusX, focusY, false) ;

        if (t < duration) {
        	view.mHandler.post(this) ;
        }
    }
}
