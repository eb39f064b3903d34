package com.by.live.bylivesdk.service;

import android.content.Context;

import com.by.yuquan.base.HttpUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/** A viewer's calls: hosts, their profile and videos, follows, reports. */
public class LiveCustomService {

    private static LiveCustomService instance;
    private Context context;

    public static synchronized LiveCustomService getInstance(Context context) {
        if (instance == null) {
            instance = new LiveCustomService();
        }
        // The application context is taken afresh on each call (as ScreenTools does).
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** The host's profile (data), with isFans for the signed-in user. */
    public void getHostInfoCs(String uid, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        HttpUtils.post(context, "/api/live/hostInfoCs", params, listener);
    }

    /** The host's recorded videos (data.list, every host's when uid is empty) and data.current_live. */
    public void getCustomVideoList(String uid, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        HttpUtils.post(context, "/api/live/customVideoList", params, listener);
    }

    /** type "1" follows the host, "0" unfollows. */
    public void CsSetFans(String uid, String type, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("type", type);
        HttpUtils.post(context, "/api/live/setFans", params, listener);
    }

    /** The popular hosts (data.list). */
    public void getHostList(OnLoadListener<HashMap> listener) {
        HttpUtils.post(context, "/api/live/hostList", null, listener);
    }

    /** Reports the host for the reason. */
    public void report(String uid, String reason, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("reason", reason);
        HttpUtils.post(context, "/api/live/report", params, listener);
    }
}
