/*
 * Created on first use, this singleton reads the logged-in user's cached data from
 * SharedPreferencesUtils.
 */
package com.by.yuquan.base;

import android.content.Context;

/**
 * 当前登录用户的缓存信息
 */
public class UserInfoUtils {

    private static UserInfoUtils userInfoUtils;
    private Context context;

    public static UserInfoUtils getInstance(Context context) {
        if (userInfoUtils == null) {
            userInfoUtils = new UserInfoUtils();
        }
        // Keeps the application context rather than an activity; it falls back to the given
        // context when that is null.
        userInfoUtils.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return userInfoUtils;
    }

    /**
     * The stored login token, "" when not logged in.
     */
    public String getToken() {
        return String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
    }
}
