package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.HttpUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/** The signed-in user's calls of the app's server: account, settings, money, fans, orders. */
public class MySelfService {

    private static MySelfService instance;
    private final Context context;

    private MySelfService(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MySelfService getInstance(Context context) {
        if (instance == null) {
            instance = new MySelfService(context);
        }
        return instance;
    }
}
