package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.HttpUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/** Sign-in calls of the app's server. */
public class LoginService {

    private static LoginService instance;
    private Context context;

    public static synchronized LoginService getInstance(Context context) {
        if (instance == null) {
            instance = new LoginService();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** Asks the server to send an SMS code of this type to the mobile; the reply is not needed. */
    public void getSmsCode(String mobile, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", type);
        HttpUtils.post(context, "/api/user/sms", params, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
            }

            @Override
            public void fail(HashMap map) {
            }
        });
    }

    /** The signed-in user (data). */
    public void getUserInfo(OnLoadListener<HashMap> listener) {
        HttpUtils.post(context, "/api/user/info", null, listener);
    }
}
