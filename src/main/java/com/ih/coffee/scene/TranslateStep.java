/*
 * Animates a constant-speed vertical pan, each run moving the view by the distance not yet applied
 * and reposting itself until the duration ends.
 */
package com.ih.coffee.scene;

class TranslateStep implements Runnable {
    final float duration ;
    final float speed ;
    final long startTime ;
    
    final SceneImageView view;
    
    TranslateStep(SceneImageView v, float duration, long startTime, float speed) {
    	view = v;
        this.duration = duration ;
        this.startTime = startTime ;
        this.speed = speed ;
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis() ;
        // 执行时间
        float t = Math.min(duration, now - startTime) ;

        // 计算移动距离
        float l = speed * t - view._dy ;
        view.postTranslate(0, l) ;
        view._dy = speed * t ;

        if (t < duration) {
        	view.mHandler.post(this) ;
        }
    }
}
