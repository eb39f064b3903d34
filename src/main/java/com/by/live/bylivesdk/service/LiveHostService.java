package com.by.live.bylivesdk.service;

import android.content.Context;

import com.by.yuquan.base.HttpUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/** The signed-in host's calls: host state and application, goods being explained, videos. */
public class LiveHostService {

    private static LiveHostService instance;
    private Context context;

    public static synchronized LiveHostService getInstance(Context context) {
        if (instance == null) {
            instance = new LiveHostService();
        }
        // The application context is taken afresh on each call (as ScreenTools does).
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** data.applyInfo: status (-2 not applied, -1 refused, 0 under review, 1 host) and message. */
    public void getHostInfo(OnLoadListener<HashMap> listener) {
        HttpUtils.post(context, "/api/live/hostInfo", null, listener);
    }

    /** Applies for hosting. */
    public void getApplyHost(OnLoadListener<HashMap> listener) {
        HttpUtils.post(context, "/api/live/applyHost", null, listener);
    }

    /** type "1": goods_id (origin_id) is being explained now; "0": none is. */
    public void setCurrentGood(String goods_id, String type, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("goods_id", goods_id);
        params.put("type", type);
        HttpUtils.post(context, "/api/live/setCurrentGood", params, listener);
    }

    /** Deletes one of the host's recorded videos. */
    public void delRecordFile(String id, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpUtils.post(context, "/api/live/delRecordFile", params, listener);
    }

    /** The host's goods (data.list) whose title holds name (all when empty). */
    public void getHostGoodList(String name, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        HttpUtils.post(context, "/api/live/hostGoodList", params, listener);
    }
}
