/*
 * Tests the sign-in screens, in their order of use. The login select page is hosted in
 * MainTabAcitivity. The SMS sign-in and WeChat bind run in MyLoginMobileActivity, a signed-in user
 * binds a mobile in MyBindMobileActivity, and an inviter is chosen in
 * MyBindInvitationCodeActivity. Before each test the server is started and the tabs are cleared.
 * Results are read from three places: the server's users array, its smsCodes map keyed
 * "mobile:type", and the stored TOKEN, USERID, MOBILE, USERINFO and REFERRER values. TestSupport
 * plays WeChat's part, installing or removing its package and delivering its authorization answer.
 * Navigation is checked through the next started intent, and each read of it consumes it.
 */
package com.by.yuquan.app.login;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestSupport;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.tencent.mm.opensdk.constants.ConstantsAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * This is the server for the current test. Tests change its db and smsCodes and then read them
     * back.
     */
    private StubServer s;

    @Before
    public void setUp() {
        s = TestSupport.server();
        // Passing null here keeps a tab list set by an earlier test from carrying over into the
        // launcher.
        BottonTabUtils.setTabs(null);
    }

    @Test
    public void loginSelectChoosesTheWayAndSignsInWithWeChat() {
        // An empty tabs array in the config means the main screen builds no tab pages.
        s.db.getAsJsonObject("config").add("tabs", new JsonArray()); // the tabs' pages are other areas'
        // Nobody signed in: the launcher opens the login page; without WeChat it goes on to the SMS screen.
        MainTabAcitivity launcher = Robolectric.setupActivity(MainTabAcitivity.class);
        TestSupport.settle();
        // Nobody is stored as signed in, so the launcher starts MainTabAcitivity again with the
        // select page named in "page". That same intent is reused below to open the select page.
        Intent page = started(launcher);
        assertEquals(MyLoginSelectFragment.class.getName(), page.getStringExtra("page"));
        MainTabAcitivity noWx = Robolectric.buildActivity(MainTabAcitivity.class, page).setup().get();
        assertEquals(MyLoginMobileActivity.class.getName(), started(noWx).getComponent().getClassName());
        assertTrue(noWx.isFinishing());

        // Once WeChat's package is present, the select page stays open instead of forwarding to
        // the SMS screen.
        TestSupport.weChatInstalled(true);
        ActivityController<MainTabAcitivity> c = Robolectric.buildActivity(MainTabAcitivity.class, page).setup();
        MainTabAcitivity a = c.get();
        View wx = a.findViewById(R.id.rl_wx_login), phone = a.findViewById(R.id.rl_phone_login);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_login_bottom).getVisibility());
        // The bottom link swaps the WeChat button for the phone button and changes its own label.
        TestSupport.tap(a.findViewById(R.id.ll_login_bottom));
        assertEquals(View.GONE, wx.getVisibility());
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals("返回", ((TextView) a.findViewById(R.id.tv_login_bottom_text)).getText().toString());
        // While the agreement box is unchecked, the phone button only shows the toast and starts
        // nothing.
        TestSupport.tap(phone);
        assertEquals("请先查看和同意《用户服务协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertNull(started(a));
        TestSupport.tap(a.findViewById(R.id.tv_login_check));
        assertTrue(((CheckBox) a.findViewById(R.id.cb_login_check)).isChecked());
        // The login buttons debounce by the real clock, not the looper's, so a real second has to
        // pass before the next tap counts.
        wallClockSecond();
        TestSupport.tap(phone);
        assertEquals(MyLoginMobileActivity.class.getName(), started(a).getComponent().getClassName());
        // Even with this mode set, the phone button still leads to the SMS screen.
        AppApplication.USER_CONFIG.put("PHONE_LOGIN_MODE", "1"); // one-tap is unavailable: the SMS screen
        wallClockSecond();
        TestSupport.tap(phone);
        assertEquals(MyLoginMobileActivity.class.getName(), started(a).getComponent().getClassName());

        TestSupport.tap(a.findViewById(R.id.tv_yhxy));
        Intent agreement = started(a);
        // tv_yhxy opens AboutAgreementActivity with type "2" and tv_ysxy with type "1". The page
        // fetches that type's entry from the server's agreements object.
        assertEquals("2", agreement.getStringExtra("type"));
        AboutAgreementActivity shown = Robolectric.buildActivity(AboutAgreementActivity.class, agreement).setup().get();
        TestSupport.settle();
        assertEquals("用户服务协议", text(shown.findViewById(R.id.titleBar_title)));
        assertEquals(s.db.getAsJsonObject("agreements").getAsJsonObject("2").get("content").getAsString(),
                text(shown.findViewById(R.id.tv_agreement_content)));
        TestSupport.tap(a.findViewById(R.id.tv_ysxy));
        assertEquals("1", started(a).getStringExtra("type"));

        TestSupport.tap(a.findViewById(R.id.ll_login_bottom));
        assertEquals(View.VISIBLE, wx.getVisibility());
        TestSupport.weChatInstalled(false);
        // Without the package, a tap shows only the toast.
        TestSupport.tap(wx);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        TestSupport.weChatInstalled(true);
        wallClockSecond();
        TestSupport.tap(wx); // the authorization request goes to WeChat
        // The authorization request goes out as an activity start of WeChat's entry class.
        assertEquals(ConstantsAPI.WXApp.WXAPP_MSG_ENTRY_CLASSNAME, started(a).getComponent().getClassName());
        // A new WeChat account has no mobile: it must bind one before it is signed in.
        TestSupport.weChatAnswers("wx-code-new");
        // After pause and resume the page picks up WXEntryActivity.code, which weChatAnswers set.
        // Its request then runs during settle.
        c.pause().resume();
        TestSupport.settle();
        Intent bind = started(a);
        assertEquals(MyLoginMobileActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getBooleanExtra("isBind", false));
        assertFalse(bind.getBooleanExtra("isAllowJump", true));
        // For an unknown code the server appends a new user. That user's token is handed to the
        // bind screen as WxIntoToken, while TOKEN stays empty because signing in waits for the
        // bind.
        assertEquals(user(s.db.getAsJsonArray("users").size() - 1).get("token").getAsString(), bind.getStringExtra("WxIntoToken"));
        assertEquals("", prefs("TOKEN"));
        assertTrue(a.isFinishing());

        // A WeChat account with a mobile signs in and goes back to the main screen.
        AppApplication.USER_CONFIG.put("IS_PHONE_LOGIN", "0");
        ActivityController<MainTabAcitivity> c2 = Robolectric.buildActivity(MainTabAcitivity.class, page).setup();
        // With IS_PHONE_LOGIN set to "0", the bottom link is INVISIBLE, so only WeChat remains.
        assertEquals(View.INVISIBLE, c2.get().findViewById(R.id.ll_login_bottom).getVisibility());
        // This code belongs to user 1001, who already has a mobile, so no bind screen is started.
        TestSupport.weChatAnswers("wx-code-1001");
        c2.pause().resume();
        TestSupport.settle();
        assertSignedIn("tok1001", "1001", "13800000001");
        assertNull(started(c2.get()));
        assertTrue(c2.get().isFinishing());

        MainTabAcitivity closed = Robolectric.buildActivity(MainTabAcitivity.class, page).setup().get();
        // The close button finishes the page without signing in.
        TestSupport.tap(closed.findViewById(R.id.iv_close));
        assertTrue(closed.isFinishing());
    }

    @Test
    public void loginMobileSignsInOrBindsWithTheSmsCode() {
        MyLoginMobileActivity a = Robolectric.setupActivity(MyLoginMobileActivity.class);
        // Launched without "isBind", the screen hides right_text_layout, which holds its skip
        // link.
        assertEquals(View.GONE, a.findViewById(R.id.right_text_layout).getVisibility());
        // Ten digits are refused before any request is sent, so the server records no SMS code.
        enter(a, "1380000000", "");
        TestSupport.tap(a.findViewById(R.id.tv_verification_code));
        TestSupport.settle();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(s.smsCodes.isEmpty());
        // A code the server never issued is sent and refused by the server itself.
        enter(a, "13800000002", "x"); // a wrong code: the server refuses it
        TestSupport.tap(a.findViewById(R.id.rl_go_login));
        TestSupport.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        signIn(a, "13800000002", "login");
        assertSignedIn("tok1002", "1002", "13800000002");

        // Binding for a WeChat account that must bind first (its token handed on); this one may skip.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), MyLoginMobileActivity.class)
                .putExtra("isBind", true).putExtra("isAllowJump", true).putExtra("WxIntoToken", "tok1001");
        // Bind mode with "isAllowJump" true shows the bind title and lets the user skip.
        MyLoginMobileActivity b = Robolectric.buildActivity(MyLoginMobileActivity.class, bind).setup().get();
        assertEquals("绑定手机号", text(b.findViewById(R.id.titleBar_title)));
        // The code is requested under the "bind" type. The server then gives the new mobile to
        // user 0, the owner of tok1001, and signs that user in.
        signIn(b, "13900000001", "bind");
        assertEquals("13900000001", user(0).get("mobile").getAsString());
        assertSignedIn("tok1001", "1001", "13900000001");
        MyLoginMobileActivity skip = Robolectric.buildActivity(MyLoginMobileActivity.class, bind).setup().get();
        TestSupport.tap(skip.findViewById(R.id.right_text));
        assertEquals(MainTabAcitivity.class.getName(), started(skip).getComponent().getClassName());
        assertTrue(skip.isFinishing());
    }

    @Test
    public void bindMobileBindsWithTheServersCode() {
        // The bind request needs a signed-in user, so user 1001 is stored first.
        TestSupport.login("1001");
        MyBindMobileActivity a = Robolectric.setupActivity(MyBindMobileActivity.class);
        TextView getCode = (TextView) a.findViewById(R.id.tv_verification_code);
        enter(a, "139000000", "");
        TestSupport.tap(getCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        enter(a, "13900000009", "");
        // With the code field empty, binding is refused on the device; the settle that follows
        // confirms no SMS code was requested.
        TestSupport.tap(a.findViewById(R.id.rl_go_login));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        assertTrue(s.smsCodes.isEmpty());
        TestSupport.tap(getCode);
        TestSupport.settle();
        // The countdown starts at 60S only after the server has answered the code request.
        assertEquals("60S", text(getCode));
        enter(a, "13900000009", s.smsCodes.get("13900000009:bind"));
        TestSupport.tap(a.findViewById(R.id.rl_go_login));
        TestSupport.settle();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000009", user(0).get("mobile").getAsString());
        assertEquals("13900000009", prefs("MOBILE"));
        // The stored USERINFO is rewritten with the new mobile, as well as MOBILE.
        assertTrue(prefs("USERINFO").contains("\"mobile\":\"13900000009\""));
        // No REFERRER stored: the invitation screen comes next.
        assertEquals(MyBindInvitationCodeActivity.class.getName(), started(a).getComponent().getClassName());
        assertTrue(a.isFinishing());

        // With REFERRER set, a successful bind goes to the main screen instead of the invitation
        // screen, but skipping still opens the invitation screen.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "REFERRER", "1002");
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "USERINFO", ""); // none cached
        MyBindMobileActivity b = Robolectric.setupActivity(MyBindMobileActivity.class);
        TestSupport.tap(b.findViewById(R.id.right_text)); // skip
        assertEquals(MyBindInvitationCodeActivity.class.getName(), started(b).getComponent().getClassName());
        // issueSms records a code on the server without using the get-code button, and the test
        // enters the code it returns.
        enter(b, "13900000008", s.issueSms("13900000008", "bind"));
        TestSupport.tap(b.findViewById(R.id.rl_go_login));
        TestSupport.settle();
        assertEquals(MainTabAcitivity.class.getName(), started(b).getComponent().getClassName());
        assertEquals("13900000008", prefs("MOBILE"));
    }

    @Test
    public void invitationCodeFindsScansAndBindsTheInviter() {
        // deepCopy leaves user 0 untouched; the copy is given its own uid, token and invite code.
        JsonObject user = user(0).deepCopy(); // a user without an inviter, whom 1002 did not invite
        user.addProperty("uid", "1009");
        user.addProperty("token", "tok1009");
        user.addProperty("invite_code", "AB1009");
        s.db.getAsJsonArray("users").add(user);
        TestSupport.login("1009");
        MyBindInvitationCodeActivity a = Robolectric.setupActivity(MyBindInvitationCodeActivity.class);
        // An empty code is refused with the toast before any lookup.
        TestSupport.tap(a.rlNext);
        assertEquals("请输入正确的邀请码", ShadowToast.getTextOfLatestToast());
        // Typing alone starts the lookup. An unknown code shows rlWrong and hides the user info.
        a.etInvitationCode.setText("ZZ0000");
        TestSupport.settle();
        assertEquals(View.VISIBLE, a.rlWrong.getVisibility());
        assertEquals(View.GONE, a.llUserInfo.getVisibility());

        // The scan screen's result (the library's callback with the decoded QR text) fills the code.
        TestSupport.tap(a.ivScan);
        Intent scan = started(a);
        ScanCodeActivity scanner = Robolectric.buildActivity(ScanCodeActivity.class, scan).setup().get();
        // The scanner gets the library's decoded result and sets its own result. receiveResult
        // hands that result back to the invitation page, as onActivityResult would.
        scanner.handleResult(new Result("AB1002", null, null, BarcodeFormat.QR_CODE));
        ShadowActivity shadowScanner = shadowOf(scanner);
        shadowOf(a).receiveResult(scan, shadowScanner.getResultCode(), shadowScanner.getResultIntent());
        TestSupport.settle();
        assertEquals("AB1002", text(a.etInvitationCode));
        assertEquals(View.GONE, a.rlWrong.getVisibility());
        assertEquals(View.VISIBLE, a.llUserInfo.getVisibility());
        // The inviter's name and code come from the server's user whose invite code is AB1002.
        assertEquals("小泉", text(a.tvName));
        assertEquals("邀请码：AB1002", text(a.tvDes));

        TestSupport.tap(a.rlNext);
        TestSupport.settle();
        // The copied user is last in the array. It now has referrer 1002, and REFERRER is stored
        // on the device too.
        assertEquals("1002", user(s.db.getAsJsonArray("users").size() - 1).get("referrer").getAsString());
        assertEquals("1002", prefs("REFERRER"));
        assertEquals(MainTabAcitivity.class.getName(), started(a).getComponent().getClassName());
        MyBindInvitationCodeActivity b = Robolectric.setupActivity(MyBindInvitationCodeActivity.class);
        // A fresh invitation page offers the skip link, which leads to the main screen and
        // finishes.
        assertEquals("跳过", text(b.rightText));
        TestSupport.tap(b.rightText);
        assertEquals(MainTabAcitivity.class.getName(), started(b).getComponent().getClassName());
        assertTrue(b.isFinishing());
    }

    /** The login buttons take one tap a second by the wall clock. */
    private static void wallClockSecond() {
        try {
            // Sleeping in real time is needed because the looper's fake clock does not advance the
            // login buttons' debounce.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Asks the code (the button counts down), enters the code the server sent, signs in. */
    private void signIn(MyLoginMobileActivity a, String mobile, String type) {
        TextView getCode = (TextView) a.findViewById(R.id.tv_verification_code);
        enter(a, mobile, "");
        TestSupport.tap(getCode);
        TestSupport.settle();
        assertEquals("60S", text(getCode));
        // One second of looper time moves the countdown one step, from 60S to 59S.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59S", text(getCode));
        // Codes are looked up under "mobile:type", for example "13800000002:login".
        enter(a, mobile, s.smsCodes.get(mobile + ":" + type));
        TestSupport.tap(a.findViewById(R.id.rl_go_login));
        TestSupport.settle();
        assertEquals(MainTabAcitivity.class.getName(), started(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    private static void assertSignedIn(String token, String uid, String mobile) {
        assertEquals(token, prefs("TOKEN"));
        assertEquals(uid, prefs("USERID"));
        assertEquals(mobile, prefs("MOBILE"));
        // A plain substring check on the stored USERINFO JSON, such as "uid":"1002".
        assertTrue(prefs("USERINFO").contains("\"uid\":\"" + uid + "\""));
    }

    private static void enter(android.app.Activity a, String mobile, String code) {
        ((EditText) a.findViewById(R.id.et_account)).setText(mobile);
        ((EditText) a.findViewById(R.id.et_verification_code)).setText(code);
    }

    private JsonObject user(int index) {
        // Index 0 is user 1001 in the server's data; the tests above rely on that.
        return s.db.getAsJsonArray("users").get(index).getAsJsonObject();
    }

    private static Intent started(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String prefs(String key) {
        // A stored value of any type is compared as its string form, and a missing key reads as
        // "".
        return String.valueOf(SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), key, ""));
    }
}
