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

    // money

    /** The user's profit figures: credit3, sum_price, withdraw, unliquidated and tb / jd / pdd figures (data). */
    public void profit_userMoney(OnLoadListener<HashMap> listener) {
        HttpUtils.post(context, "/api/money/profit", null, listener);
    }

    /** The user's balances, bound accounts and the withdrawal rules (data). */
    public void balance_userMoney(OnLoadListener<HashMap> listener) {
        HttpUtils.post(context, "/api/money/balance", null, listener);
    }

    /** Withdraws amount: type zfb / wx (cash) or jifenbao (points to Alipay); data is the new balance. */
    public void withdraw_userMoney(String type, String amount, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("amount", amount);
        HttpUtils.post(context, "/api/money/withdraw", params, listener);
    }

    /** One page of the user's withdrawals, newest first (data: list; empty after the last page). */
    public void withdrawList_userMoney(int page, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        HttpUtils.post(context, "/api/money/withdrawals", params, listener);
    }

    /** The operator's rebate records, newest first (data: list). */
    public void fanyongList_userMoney(OnLoadListener<HashMap> listener) {
        HttpUtils.post(context, "/api/money/rebates", null, listener);
    }
}
