package com.by.yuquan.app.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.by.yuquan.app.login.MyLoginMobileActivity;

import java.util.ArrayList;

/**
 * One-tap carrier sign-in (JVerification) and the push tags of the signed-in user. Where the
 * carrier service is unavailable, sign-in and binding go on in the SMS-code screen.
 */
public class JpushLoginUtils {

    private static JpushLoginUtils instance;
    private Context context;

    private JpushLoginUtils(Context context) {
        this.context = context;
    }

    public static synchronized JpushLoginUtils getInstance(Context context) {
        if (instance == null) {
            instance = new JpushLoginUtils(context);
        }
        return instance;
    }

    /** The screen that the next sign-in screen is started from. */
    public void resetContext(Context context) {
        this.context = context;
    }

    /** One-tap sign-in; without the carrier service the SMS-code sign-in. */
    public void login_jpush() {
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            openMobileScreen(new Intent(context, MyLoginMobileActivity.class));
        }
    }

    /**
     * One-tap binding of the mobile to the account of token; without the carrier service the
     * SMS-code screen binds it. mustBindMobile "1" (a WeChat account that must bind first) cannot
     * skip and hands on the token; "" is a bind that did not come from a WeChat login.
     */
    public void bindPhone_jpush(String mustBindMobile, String token) {
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            Intent intent = new Intent(context, MyLoginMobileActivity.class);
            intent.putExtra("isBind", true);
            intent.putExtra("isAllowJump", !"1".equals(mustBindMobile));
            if ("1".equals(mustBindMobile)) {
                intent.putExtra("WxIntoToken", token);
            }
            openMobileScreen(intent);
        }
    }

    /** The push service is not part of this build: the tags are only logged. */
    public void setJpushTags(ArrayList tags) {
        Log.d("jpush", "tags " + tags);
    }

    private void openMobileScreen(Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
