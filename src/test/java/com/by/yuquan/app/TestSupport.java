package com.by.yuquan.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.HttpUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server and points the app at it through SettingIpActivity's setting; plays WeChat's part. */
public class TestSupport {

    private static final String WX_PACKAGE = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;

    public static StubServer server() {
        // Each test's clock starts again from the same time: forget the last test's tap, and a
        // ButterKnife click whose re-enabling died with the last test's main looper.
        ReflectionHelpers.setStaticField(com.by.yuquan.base.ClickUtils.class, "lastClickTime", -1000L);
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        WXEntryActivity.code = "";
        StubServer server = StubServer.start();
        server.reset();
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.put(context, "ip_state", 3);
        SharedPreferencesUtils.put(context, "ip_zdy_url", server.baseUrl());
        Url.getInstance().init(context);
        return server;
    }

    /** The server's user with this uid, or null. */
    public static JsonObject user(String uid) {
        for (com.google.gson.JsonElement e : StubServer.get().db.getAsJsonArray("users")) {
            if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Signs in as the server's user with this uid, as the login page stores it. */
    public static JsonObject login(String uid) {
        Context context = RuntimeEnvironment.getApplication();
        JsonObject user = user(uid);
        if (user == null) {
            throw new IllegalArgumentException(uid);
        }
        SharedPreferencesUtils.put(context, "USERINFO", new Gson().toJson(user));
        SharedPreferencesUtils.put(context, "TOKEN", user.get("token").getAsString());
        SharedPreferencesUtils.put(context, "USERID", uid);
        SharedPreferencesUtils.put(context, "MOBILE", user.get("mobile").getAsString());
        return user;
    }

    /** A tap a second after the last one, as a person taps (ClickUtils refuses quicker ones). */
    public static void tap(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the requests under way and runs what they posted to the main thread. */
    public static void settle() {
        try {
            for (int i = 0; i < 6; i++) {
                HttpUtils.EXECUTOR.submit(() -> { }).get(20, TimeUnit.SECONDS);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** WeChat answers the authorization as it does: its SendAuth response sent to WXEntryActivity. */
    public static void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_xb_live_state";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=wx0000000000000000";
        int sdk = 638058496;
        Intent intent = new Intent().putExtras(bundle)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", WX_PACKAGE)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, WX_PACKAGE));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals(code, WXEntryActivity.code);
    }

    public static void weChatInstalled(boolean installed) {
        if (installed) {
            PackageInfo info = new PackageInfo();
            info.packageName = WX_PACKAGE;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        } else {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(WX_PACKAGE);
        }
    }
}
