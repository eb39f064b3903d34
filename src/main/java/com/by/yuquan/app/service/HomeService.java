package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.HttpUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/** The home pages' calls of the app's server: the goods search. */
public class HomeService {

    private static HomeService instance;
    private Context context;

    public static synchronized HomeService getInstance(Context context) {
        if (instance == null) {
            instance = new HomeService();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * Goods whose titles hold keyword, of the platform type ("" every platform), sorted by sort
     * ("" the default order) in order "asc" / "desc", with a coupon only when coupon is "1"; page
     * page of pagesize goods (data: the goods).
     */
    public void searchGoods(String keyword, String type, String sort, String order, String coupon,
                            int page, int pagesize, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("type", type);
        params.put("sort", sort);
        params.put("order", order);
        params.put("coupon", coupon);
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));
        HttpUtils.post(context, "/api/search/goods", params, listener);
    }
}
