package com.by.yuquan.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.base.HttpUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The application: takes the server address stored by SettingIpActivity at start, and holds the
 * app config that the server sends (USER_CONFIG, NODATA_TEXT, the bottom tabs).
 */
public class AppApplication extends Application {

    public static HashMap USER_CONFIG;
    public static String NODATA_TEXT;

    @Override
    public void onCreate() {
        super.onCreate();
        Url.getInstance().init(this);
    }

    /**
     * Asks the server for the app config and keeps it; sends what 0 to the handler when it is
     * kept, what 1 when it could not be had.
     */
    public static void loadConfig(final Context context, final Handler handler) {
        HttpUtils.post(context, "/api/config/app", null, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                if (!"0".equals(String.valueOf(result.get("code"))) || !(result.get("data") instanceof HashMap)) {
                    fail(result);
                    return;
                }
                HashMap data = (HashMap) result.get("data");
                USER_CONFIG = (HashMap) data.get("USER_CONFIG");
                // The images the config gives (Base64) replace the bundled ones in ImageUtils.
                for (String key : new String[]{"LOADING_IMG", "DEFAULT_IMG", "FAILURE_IMG", "NODATA_IMG"}) {
                    SharedPreferencesUtils.put(context, key, String.valueOf(USER_CONFIG.get(key)));
                }
                NODATA_TEXT = String.valueOf(data.get("NODATA_TEXT"));
                BottonTabUtils.setTabs(data.get("tabs"));
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(HashMap result) {
                handler.sendMessage(handler.obtainMessage(1, result.get("msg")));
            }
        });
    }
}
