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

    // login

    /** Signs in with the code WeChat's authorization gave (data: the user with token, mustBindMobile, push_tags). */
    public void myWxLogin(String code, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        HttpUtils.post(context, "/api/login/wx", params, listener);
    }

    /** Signs in with a mobile and the SMS code of type "login" sent to it (data as myWxLogin). */
    public void mobileLogin(String mobile, String code, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        HttpUtils.post(context, "/api/login/mobile", params, listener);
    }

    /**
     * Binds the mobile, checked with the SMS code of type "bind", to the WeChat account of
     * wxToken, or to the signed-in user when wxToken is empty (data as myWxLogin).
     */
    public void myBindMobile(String wxToken, String mobile, String code, String accessToken, String openid, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wx_token", wxToken);
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("access_token", accessToken);
        params.put("openid", openid);
        HttpUtils.post(context, "/api/login/bind_mobile", params, listener);
    }

    /** The user whose invitation code this is (data: uid, nickname, avatar, invite_code). */
    public void getInviter(String inviteCode, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("invite_code", inviteCode);
        HttpUtils.post(context, "/api/login/inviter", params, listener);
    }

    /** Makes the owner of the invitation code the signed-in user's referrer (data: the user). */
    public void bindReferrer(String inviteCode, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("invite_code", inviteCode);
        HttpUtils.post(context, "/api/login/bind_referrer", params, listener);
    }
}
