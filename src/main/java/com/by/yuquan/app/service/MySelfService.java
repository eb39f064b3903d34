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

    // goods

    /** The good of this id (data), with is_collect "1" when the signed-in user keeps it. */
    public void getGoodDetail(String id, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpUtils.post(context, "/api/goods/detail", params, listener);
    }

    /** The share data of the good of this id (data: tkl, download_url, recommend). */
    public void getGoodShareInfo(String id, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpUtils.post(context, "/api/goods/share", params, listener);
    }

    /** Keeps (status "1") or drops (status "0") the good of this id among the user's favourites. */
    public void collectGood(String id, String status, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("status", status);
        HttpUtils.post(context, "/api/goods/collect", params, listener);
    }
}
