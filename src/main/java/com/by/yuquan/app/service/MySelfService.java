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

    // login

    /**
     * Sends the invitation data kept before sign-in (stored "INVITATION_DATA": an inviter's code),
     * which the server binds as the referrer of a user who has none.
     */
    public void postInvitationData(OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("invitation_data", String.valueOf(
                com.by.yuquan.base.SharedPreferencesUtils.get(context, "INVITATION_DATA", "")));
        HttpUtils.post(context, "/api/login/invitation", params, listener);
    }

    /** The agreement of this type, "1" privacy, "2" user, "3" trading rules (data: title, content). */
    public void getAgreement(String type, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        HttpUtils.post(context, "/api/login/agreement", params, listener);
    }
}
