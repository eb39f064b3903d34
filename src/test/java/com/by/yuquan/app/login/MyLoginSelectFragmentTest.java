package com.by.yuquan.app.login;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestSupport;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.JsonArray;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyLoginSelectFragmentTest {

    @Test
    public void choosesTheLoginWayAndSignsInWithWeChat() {
        StubServer s = TestSupport.server();
        BottonTabUtils.setTabs(null);
        s.db.getAsJsonObject("config").add("tabs", new JsonArray()); // the tabs' pages are other areas'
        // Nobody signed in: the launcher opens the login page; without WeChat it goes on to the SMS screen.
        MainTabAcitivity launcher = Robolectric.setupActivity(MainTabAcitivity.class);
        TestSupport.settle();
        Intent page = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MyLoginSelectFragment.class.getName(), page.getStringExtra("page"));
        MainTabAcitivity noWx = Robolectric.buildActivity(MainTabAcitivity.class, page).setup().get();
        assertEquals(MyLoginMobileActivity.class.getName(), started(noWx).getComponent().getClassName());
        assertTrue(noWx.isFinishing());

        weChatInstalled(true);
        ActivityController<MainTabAcitivity> c = Robolectric.buildActivity(MainTabAcitivity.class, page).setup();
        MainTabAcitivity a = c.get();
        View wx = a.findViewById(R.id.rl_wx_login), phone = a.findViewById(R.id.rl_phone_login);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_login_bottom).getVisibility());
        TestSupport.tap(a.findViewById(R.id.ll_login_bottom));
        assertEquals(View.GONE, wx.getVisibility());
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals("返回", ((TextView) a.findViewById(R.id.tv_login_bottom_text)).getText().toString());
        TestSupport.tap(phone);
        assertEquals("请先查看和同意《用户服务协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertNull(started(a));
        TestSupport.tap(a.findViewById(R.id.tv_login_check));
        assertTrue(((CheckBox) a.findViewById(R.id.cb_login_check)).isChecked());
        wallClockSecond();
        TestSupport.tap(phone);
        assertEquals(MyLoginMobileActivity.class.getName(), started(a).getComponent().getClassName());
        AppApplication.USER_CONFIG.put("PHONE_LOGIN_MODE", "1"); // one-tap is unavailable: the SMS screen
        wallClockSecond();
        TestSupport.tap(phone);
        assertEquals(MyLoginMobileActivity.class.getName(), started(a).getComponent().getClassName());

        TestSupport.tap(a.findViewById(R.id.tv_yhxy));
        Intent agreement = started(a);
        assertEquals("2", agreement.getStringExtra("type"));
        AboutAgreementActivity shown = Robolectric.buildActivity(AboutAgreementActivity.class, agreement).setup().get();
        TestSupport.settle();
        assertEquals("用户服务协议", ((TextView) shown.findViewById(R.id.titleBar_title)).getText().toString());
        assertEquals(s.db.getAsJsonObject("agreements").getAsJsonObject("2").get("content").getAsString(),
                ((TextView) shown.findViewById(R.id.tv_agreement_content)).getText().toString());
        TestSupport.tap(a.findViewById(R.id.tv_ysxy));
        assertEquals("1", started(a).getStringExtra("type"));

        TestSupport.tap(a.findViewById(R.id.ll_login_bottom));
        assertEquals(View.VISIBLE, wx.getVisibility());
        weChatInstalled(false);
        TestSupport.tap(wx);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        weChatInstalled(true);
        wallClockSecond();
        TestSupport.tap(wx); // the authorization request goes to WeChat
        assertEquals(ConstantsAPI.WXApp.WXAPP_MSG_ENTRY_CLASSNAME, started(a).getComponent().getClassName());
        // A new WeChat account has no mobile: it must bind one before it is signed in.
        weChatAnswers("wx-code-new");
        c.pause().resume();
        TestSupport.settle();
        Intent bind = started(a);
        assertEquals(MyLoginMobileActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getBooleanExtra("isBind", false));
        assertFalse(bind.getBooleanExtra("isAllowJump", true));
        assertEquals(s.db.getAsJsonArray("users").get(2).getAsJsonObject().get("token").getAsString(), bind.getStringExtra("WxIntoToken"));
        assertEquals("", prefs("TOKEN"));
        assertTrue(a.isFinishing());

        // A WeChat account with a mobile signs in and goes back to the main screen.
        AppApplication.USER_CONFIG.put("IS_PHONE_LOGIN", "0");
        ActivityController<MainTabAcitivity> c2 = Robolectric.buildActivity(MainTabAcitivity.class, page).setup();
        assertEquals(View.INVISIBLE, c2.get().findViewById(R.id.ll_login_bottom).getVisibility());
        weChatAnswers("wx-code-1001");
        c2.pause().resume();
        TestSupport.settle();
        assertEquals("tok1001", prefs("TOKEN"));
        assertEquals("1001", prefs("USERID"));
        assertEquals("13800000001", prefs("MOBILE"));
        assertTrue(prefs("USERINFO").contains("\"nickname\":\"小鱼\""));
        assertNull(started(c2.get()));
        assertTrue(c2.get().isFinishing());

        MainTabAcitivity closed = Robolectric.buildActivity(MainTabAcitivity.class, page).setup().get();
        TestSupport.tap(closed.findViewById(R.id.iv_close));
        assertTrue(closed.isFinishing());
    }

    /** WeChat answers the authorization as it does: its SendAuth response sent to WXEntryActivity. */
    private static void weChatAnswers(String code) {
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
                .putExtra("_mmessage_appPackage", ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals(code, WXEntryActivity.code);
    }

    private static void weChatInstalled(boolean installed) {
        if (installed) {
            PackageInfo info = new PackageInfo();
            info.packageName = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        } else {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME);
        }
    }

    /** The login buttons take one tap a second by the wall clock. */
    private static void wallClockSecond() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent started(MainTabAcitivity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static String prefs(String key) {
        return String.valueOf(SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), key, ""));
    }
}
