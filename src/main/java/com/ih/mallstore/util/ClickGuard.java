/*
 * Debounces taps app-wide: isRapidClick returns true within 2000 ms of the last accepted click,
 * and only an accepted click restarts that window.
 */
package com.ih.mallstore.util;

public final class ClickGuard {
    private static long lastClickTime;

    /**
     * 判断两次点击的间隔，如果小于2000毫秒，则认为是双击行为，放弃此次输入
     * 防止连续点击Item
     */
    public static synchronized boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 2000) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
