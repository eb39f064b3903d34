package com.by.yuquan.app.base.share.sharewx;

import android.content.Context;

import com.by.yuquan.app.AppApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat through its SDK: the IWXAPI of the app id that the app config gives (WX_APPID).
 */
public class ShareUtils {

    private static ShareUtils instance;
    private final Context context;
    private IWXAPI wxapi;
    private String appId;

    private ShareUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ShareUtils getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ShareUtils(context);
        }
        return instance;
    }

    /** Made again when the configured app id changed (the config may arrive after first use). */
    public IWXAPI getWxapi() {
        String id = AppApplication.USER_CONFIG == null ? "" : String.valueOf(AppApplication.USER_CONFIG.get("WX_APPID"));
        if (wxapi == null || !id.equals(appId)) {
            appId = id;
            wxapi = WXAPIFactory.createWXAPI(context, id, false);
            wxapi.registerApp(id);
        }
        return wxapi;
    }

    public boolean isWeiXinAppInstall() {
        return getWxapi().isWXAppInstalled();
    }
}
