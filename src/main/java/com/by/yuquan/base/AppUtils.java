package com.by.yuquan.base;

import android.content.Context;

/**
 * 应用信息
 */
public class AppUtils {

    /**
     * 接口版本
     */
    public static final String API_VERSION = "v1";

    /**
     * The app's versionName from the PackageManager, "" when it cannot be read.
     */
    public static String getVerName(Context context) {
        try {
            String verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return verName == null ? "" : verName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getApiVersion() {
        return API_VERSION;
    }
}
