/*
 * Stand-in for cn.jiguang.verifysdk.api.JVerificationInterface (JiGuang one-tap carrier sign-in SDK,
 * "cn.jiguang.sdk:jverification", not served by any registry here). The carrier sign-in service is
 * not available here, so it always reports itself unavailable and the app takes its SMS-code path.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    /**
     * Whether the network environment supports one-tap sign-in: never, here.
     */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }
}
