package com.by.live.bylivesdk.service;

import android.content.Context;

import com.by.yuquan.base.HttpUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/** The live rooms on air. */
public class LiveConfigService {

    private static LiveConfigService instance;
    private Context context;

    public static synchronized LiveConfigService getInstance(Context context) {
        if (instance == null) {
            instance = new LiveConfigService();
        }
        // The application context is taken afresh on each call (as ScreenTools does).
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** The live rooms on air (data.list), each with its host's uid, nickname, avatar and isFans. */
    public void list(OnLoadListener<HashMap> listener) {
        HttpUtils.post(context, "/api/live/list", null, listener);
    }
}
