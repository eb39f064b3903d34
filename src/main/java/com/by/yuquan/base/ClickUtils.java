package com.by.yuquan.base;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class ClickUtils {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True when the last accepted tap was at least one second ago (this tap is then recorded),
     * false for a repeated tap. A clock that went back (a new test run) also accepts the tap.
     */
    public static boolean isFastClick() {
        long curClickTime = SystemClock.uptimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME || curClickTime < lastClickTime) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }
}
