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

    // fans

    /** One page of the user's fans, tab "self" (invited by the user) or "team" (their fans). */
    public void fansList(String tab, int page, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tab", tab);
        params.put("page", String.valueOf(page));
        HttpUtils.post(context, "/api/fans/list", params, listener);
    }

    /** The user's fans whose mobile holds this text. */
    public void searchFans(String mobile, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        HttpUtils.post(context, "/api/fans/search", params, listener);
    }

    /** A fan's (or the inviter's) data: userInfo, moneying, moneyed. */
    public void userTeamInfo(int uid, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(uid));
        HttpUtils.post(context, "/api/fans/info", params, listener);
    }

    /** The order types and the order menu (order_types, menu). */
    public void orderConfig(OnLoadListener<HashMap> listener) {
        HttpUtils.post(context, "/api/fans/orderconfig", null, listener);
    }

    /** One page of orders: kind 1 the user's, 2 the team's; status "all", "0", "1", "2". */
    public void orderList(int kind, String status, int page, String keyword, int orderType, String time, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("kind", String.valueOf(kind));
        params.put("status", status);
        params.put("page", String.valueOf(page));
        params.put("keyword", keyword);
        params.put("order_type", String.valueOf(orderType));
        params.put("time", time);
        HttpUtils.post(context, "/api/fans/orders", params, listener);
    }
}
