package com.by.yuquan.base;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public class ScreenTools {

    private static ScreenTools mScreenTools;
    private Context context;

    public static ScreenTools instance(Context context) {
        if (mScreenTools == null) {
            mScreenTools = new ScreenTools();
        }
        // The application context is kept (never an activity); it is taken afresh on each call.
        Context app = context.getApplicationContext();
        mScreenTools.context = app != null ? app : context;
        return mScreenTools;
    }

    /**
     * dp 转 px
     */
    public int dip2px(float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
