/*
 * Exercises the account screens under Robolectric against a StubServer. Each test starts the
 * server, usually logs a user in, and builds an activity, or a MainTabAcitivity that hosts a
 * fragment named by its "page" extra. It then taps views and checks labels, toasts, dialogs,
 * started intents, the user's JSON record and values in SharedPreferences. The helpers share one
 * pattern: tap a view, call settle() where a request may be pending, then read the latest toast,
 * dialog or started intent from Robolectric's shadows. Steps within a test depend on one another,
 * because each read of a started intent consumes it and later checks rely on state that earlier
 * taps changed.
 */
package com.by.yuquan.app.myselft;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.exchange.ExchangeMainActivity;
import com.by.yuquan.app.myselft.exchange.ExchangeRecordActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.app.myselft.setting.MyAccountnumberSafeActivity;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.myselft.setting.PrivacySettingsActivity;
import com.by.yuquan.app.myselft.setting.SettingIpActivity;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.myselft.setting.WeixNumberActivity;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

import static com.by.yuquan.app.TestSupport.login;
import static com.by.yuquan.app.TestSupport.server;
import static com.by.yuquan.app.TestSupport.settle;
import static com.by.yuquan.app.TestSupport.tap;
import static com.by.yuquan.app.TestSupport.user;
import static com.by.yuquan.app.TestSupport.weChatAnswers;
import static com.by.yuquan.app.TestSupport.weChatInstalled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Activity class names held as strings; they are compared with a started component's class
     * name or with the "page" extra of a started intent.
     */
    private static final String BIND_MOBILE = "com.by.yuquan.app.login.MyBindMobileActivity";
    private static final String LOGIN_PAGE = "com.by.yuquan.app.login.MyLoginSelectFragment";

    /**
     * Reads one property of the JSON record that user(uid) returns; a missing property makes get
     * return null, so getAsString throws.
     */
    private static String field(String uid, String name) {
        return user(uid).get(name).getAsString();
    }

    /**
     * Taps the view and returns the next intent the activity started, or null if there is none;
     * each read removes that intent from the shadow's queue, so the next read sees a later one.
     */
    private static Intent opened(Activity a, int id) {
        tap(a.findViewById(id));
        return shadowOf(a).getNextStartedActivity();
    }

    /** Each view id opens its screen (class name) or its H5 page (the path after '#'). */
    private static void assertOpens(Activity a, Object... idAndTarget) {
        // Arguments come as id/target pairs; an odd count fails with
        // ArrayIndexOutOfBoundsException on the last id.
        for (int i = 0; i < idAndTarget.length; i += 2) {
            Intent intent = opened(a, (Integer) idAndTarget[i]);
            // An intent with a "url" extra counts as an H5 page and is compared by the text after
            // the first '#', so a url ending in "#/setPassword" gives "/setPassword". With no '#',
            // indexOf gives -1 and the whole url is compared. Without a url, the class name of the
            // started component is compared.
            String url = intent.getStringExtra("url");
            assertEquals(idAndTarget[i + 1], url != null ? url.substring(url.indexOf('#') + 1) : intent.getComponent().getClassName());
        }
    }

    /**
     * Reads the latest toast of the whole test, so a tap that shows no toast would be checked
     * against an older one.
     */
    private static void assertToast(Activity a, int id, String toast) {
        tap(a.findViewById(id));
        settle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Passes "" as the default and turns the result into a String, which lets the logout check
     * join four cleared keys and expect an empty string.
     */
    private static String stored(String key) {
        return String.valueOf(SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), key, ""));
    }

    /** Taps the row, types the value into its dialog and confirms. */
    private static void change(Activity a, int row, String value) {
        tap(a.findViewById(row));
        // The dialog that the tap opened is taken as the latest one; it must be an AlertDialog
        // with a setting_input field, or the cast or the lookup fails.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.setting_input)).setText(value);
        // The positive button is clicked directly, then settle() lets the change request finish
        // before the caller reads labels or the record.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * Shows a fragment by passing its class name as the "page" extra; the activity is returned so
     * callers can look up views.
     */
    private static MainTabAcitivity page(Class<?> fragment) {
        MainTabAcitivity a = Robolectric.buildActivity(MainTabAcitivity.class,
                new Intent().putExtra("page", fragment.getName())).setup().get();
        settle();
        return a;
    }

    /**
     * SettingMainActivity shows the logged-in user's labels, opens a screen or H5 path from each
     * row, edits names through dialogs, clears the cache, reports no update, and logs out.
     */
    @Test
    public void settingMainShowsTheUserAndEachRowActs() throws Exception {
        server();
        login("1001");
        // A 2048-byte file in the cache dir, written before the screen opens, makes the cache
        // label read 2.0KB (2048 / 1024); clearing it later shows 0B.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk"))) {
            out.write(new byte[2048]);
        }
        SettingMainActivity a = Robolectric.setupActivity(SettingMainActivity.class);
        // Eight labels are joined with spaces and checked as one string: id, nickname, mobile,
        // Alipay, WeChat, Taobao authorisation, version name and cache size.
        assertEquals("ID：1001 小鱼 13800000001 未绑定 未绑定 未授权 1.0.1 2.0KB", a.userid.getText() + " " + a.nicheng_text.getText()
                + " " + a.bingding_mobile_txt.getText() + " " + a.bingding_zfb_txt.getText() + " " + a.weixin_binding_right_txt.getText()
                + " " + a.taobao_shouquan.getText() + " " + a.versionName.getText() + " " + a.totalcachesize.getText());
        assertOpens(a, R.id.bingding_zfb_layout, AddAccountNumberActivity.class.getName(), R.id.bingding_mobile_layout, BIND_MOBILE,
                R.id.chagedPhone, BIND_MOBILE, R.id.privacy_settings_layout, PrivacySettingsActivity.class.getName(),
                R.id.setting_ip, SettingIpActivity.class.getName(), R.id.chagedPWD, "/setPassword", R.id.rl_set_password, "/setPayPassword",
                R.id.messageremind_layout, "/messageRemind", R.id.myLabelLayout, "/myLabel", R.id.taobaorenzheng, "/taobaoAuth");
        // weChatInstalled is not called in this test, and the bind row answers with the "未安装微信"
        // toast.
        assertToast(a, R.id.bingding_wx_layout, "未安装微信");

        Intent wx = opened(a, R.id.weixNumber_layout);
        assertEquals(WeixNumberActivity.class.getName(), wx.getComponent().getClassName());
        // Returns result code 2 with a "wx_number" extra, which is what WeixNumberActivity sets on
        // success; the screen must show the returned number.
        shadowOf(a).receiveResult(wx, 2, new Intent().putExtra("wx_number", "yu_wx"));
        assertEquals("yu_wx", a.wxNumber_text.getText().toString());

        // The nickname change must reach the user's record and the USERINFO in preferences, not
        // only the label.
        change(a, R.id.changeNickname, "大鱼");
        assertEquals("大鱼", a.nicheng_text.getText().toString());
        assertEquals("大鱼", field("1001", "nickname"));
        assertTrue(stored("USERINFO").contains("大鱼"));
        // The right_text_layout row also edits the nickname, so the label ends with the last value
        // typed, 鲸鱼.
        change(a, R.id.right_text_layout, "鲸鱼");
        change(a, R.id.changeRealname, "李小鱼");
        assertEquals("鲸鱼 李小鱼", a.nicheng_text.getText() + " " + a.realname_text.getText());
        // No settle() follows, so the cache label must already read 0B when the tap returns.
        tap(a.findViewById(R.id.setting_clear));
        assertEquals("0B", a.totalcachesize.getText().toString());
        assertToast(a, R.id.checkappupdate, "暂无更新");

        // Logging out starts the login page through the "page" extra, empties USERINFO, TOKEN,
        // USERID and MOBILE, and finishes the screen.
        assertEquals(LOGIN_PAGE, opened(a, R.id.exit_login).getStringExtra("page"));
        assertEquals("", stored("USERINFO") + stored("TOKEN") + stored("USERID") + stored("MOBILE"));
        assertTrue(a.isFinishing());
    }

    /**
     * MySettingMainActivity shows the profile, opens each row, edits the real name and clears the
     * cache; MyAccountnumberSafeActivity then shows the bindings, and cancelling the account only
     * takes effect after a confirmation.
     */
    @Test
    public void mySettingAndAccountSafeRowsActAndTheAccountIsCancelled() {
        StubServer server = server();
        login("1002");
        MySettingMainActivity m = Robolectric.setupActivity(MySettingMainActivity.class);
        assertEquals("小泉 1002 未设置 未设置", m.tvNickname.getText() + " " + m.tvUserid.getText() + " "
                + m.tvRealname.getText() + " " + m.tvWeixinNumber.getText());
        assertOpens(m, R.id.rl_accountnumber, MyAccountnumberSafeActivity.class.getName(), R.id.rl_weixin, WeixNumberActivity.class.getName(),
                R.id.rl_privacy, PrivacySettingsActivity.class.getName(), R.id.rl_setting_ip, SettingIpActivity.class.getName(),
                R.id.rl_address, "/address", R.id.rl_notice, "/messageRemind", R.id.rl_feedback, "/feedback");
        change(m, R.id.rl_realname, "王小泉");
        assertEquals("王小泉", m.tvRealname.getText().toString());
        assertEquals("王小泉", field("1002", "realname"));
        tap(m.findViewById(R.id.tv_clear));
        assertEquals("0B", m.tvCacheValue.getText().toString());
        // A server version of 1.0.2, above the app's 1.0.1, makes the version row report a new
        // version and start an ACTION_VIEW intent.
        server.db.getAsJsonObject("config").getAsJsonObject("version").addProperty("version", "1.0.2");
        assertToast(m, R.id.rl_version, "发现新版本");
        assertEquals(Intent.ACTION_VIEW, shadowOf(m).getNextStartedActivity().getAction());

        MyAccountnumberSafeActivity s = Robolectric.setupActivity(MyAccountnumberSafeActivity.class);
        assertEquals("13800000002 未绑定 未绑定 未授权", s.tvMobile.getText() + " " + s.tvZfb.getText() + " "
                + s.tvWx.getText() + " " + s.tvTbAuth.getText());
        assertOpens(s, R.id.rl_zfb, AddAccountNumberActivity.class.getName(), R.id.rl_mobile, BIND_MOBILE,
                R.id.rl_tb_auth, "/taobaoAuth", R.id.rl_pay_pwd, "/setPayPassword");
        assertToast(s, R.id.rl_wx, "未安装微信");

        // Cancel in the confirmation dialog must leave the account alone; the real name set
        // earlier is still on the record.
        tap(s.findViewById(R.id.rl_account_cancellation));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        settle();
        assertEquals("王小泉", field("1002", "realname"));
        tap(s.findViewById(R.id.rl_account_cancellation));
        // Submit removes the user's record, clears TOKEN and sends the user to the login page.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        settle();
        assertNull(user("1002"));
        assertEquals("", stored("TOKEN"));
        assertEquals(LOGIN_PAGE, shadowOf(s).getNextStartedActivity().getStringExtra("page"));
    }

    /**
     * A WeChat code is only used after the screen has started its own bind request, and the server
     * refuses a code that was already spent.
     */
    @Test
    public void weChatIsBoundWithTheCodeOfTheScreensOwnRequestOnceAndAUsedCodeIsRefused() {
        server();
        login("1002");
        weChatInstalled(true);
        weChatAnswers("wx-code-new");
        ActivityController<SettingMainActivity> c = Robolectric.buildActivity(SettingMainActivity.class).setup();
        // The code is already set when the screen resumes, but no bind was started from it, so the
        // status stays unbound.
        SettingMainActivity a = c.pause().resume().get();
        settle();
        assertEquals("未绑定 wx-code-new", a.weixin_binding_right_txt.getText() + " " + WXEntryActivity.code);

        tap(a.findViewById(R.id.bingding_wx_layout));
        // The bind tap launches WeChat's entry activity, identified by the SDK's class-name
        // constant.
        assertEquals(ConstantsAPI.WXApp.WXAPP_MSG_ENTRY_CLASSNAME, shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Resuming after that request spends the code: the label and the record read bound ("1"),
        // and WXEntryActivity.code is back to an empty string, so the joined text ends in a space.
        c.pause().resume();
        settle();
        assertEquals("已绑定 1 ", a.weixin_binding_right_txt.getText() + " " + field("1002", "is_bind_wx") + " " + WXEntryActivity.code);
        assertTrue(stored("USERINFO").contains("\"is_bind_wx\":\"1\""));

        ActivityController<MyAccountnumberSafeActivity> sc = Robolectric.buildActivity(MyAccountnumberSafeActivity.class).setup();
        MyAccountnumberSafeActivity s = sc.get();
        assertEquals("已绑定", s.tvWx.getText().toString());
        tap(s.findViewById(R.id.rl_wx));
        // Answering again with the same, already spent code gets a refusal from the server; the
        // toast asks for a new bind, and the label keeps its bound state.
        weChatAnswers("wx-code-new");
        sc.pause().resume();
        settle();
        assertEquals("微信授权已失效，请重新绑定 已绑定", ShadowToast.getTextOfLatestToast() + " " + s.tvWx.getText());
    }

    /**
     * A stored "0" shows as a checked switch: setting if_show_order to "0" checks the order
     * switch, and tapping the info switch stores if_show_user "0", which a new screen shows as
     * checked. A refused or failed request turns the switch back.
     */
    @Test
    public void privacySwitchesLoadAreStoredAndARefusalTurnsThemBack() {
        server();
        login("1001");
        user("1001").addProperty("if_show_order", "0");
        PrivacySettingsActivity a = Robolectric.setupActivity(PrivacySettingsActivity.class);
        settle();
        CompoundButton info = (CompoundButton) a.findViewById(R.id.sb_ios_grxxyc);
        CompoundButton order = (CompoundButton) a.findViewById(R.id.sb_ios_ddyc);
        assertFalse(info.isChecked());
        assertTrue(order.isChecked());
        tap(info);
        settle();
        assertEquals("0", field("1001", "if_show_user"));
        PrivacySettingsActivity again = Robolectric.setupActivity(PrivacySettingsActivity.class);
        settle();
        assertTrue(((CompoundButton) again.findViewById(R.id.sb_ios_grxxyc)).isChecked());

        // With an empty token the server refuses the change; the order switch goes back to
        // checked, and the record keeps "0".
        SharedPreferencesUtils.put(a, "TOKEN", "");
        assertToast(a, R.id.sb_ios_ddyc, "设置失败,请重试");
        assertTrue(order.isChecked());
        assertEquals("0", field("1001", "if_show_order"));
        Url.getInstance().BASEURL = "http://127.0.0.1:1"; // the server cannot be reached
        // A server that cannot be reached is handled the same way: same toast, and the switch is
        // restored.
        assertToast(a, R.id.sb_ios_grxxyc, "设置失败,请重试");
        assertTrue(info.isChecked());
    }

    /**
     * An empty WeChat number gets a toast and the screen stays open. A filled one is saved to the
     * record and to USERINFO, and is handed back with result code 2 before the screen finishes.
     */
    @Test
    public void weixNumberRefusesEmptyAndReturnsTheSavedNumber() {
        server();
        login("1001");
        WeixNumberActivity a = Robolectric.setupActivity(WeixNumberActivity.class);
        assertToast(a, R.id.submit, "微信号不能为空");
        assertFalse(a.isFinishing());
        a.weixNumber.setText("yu_wx01");
        assertToast(a, R.id.submit, "微信号修改成功");
        assertTrue(a.isFinishing());
        assertEquals(2, shadowOf(a).getResultCode());
        assertEquals("yu_wx01", shadowOf(a).getResultIntent().getStringExtra("wx_number"));
        assertEquals("yu_wx01", field("1001", "wx_number"));
        assertTrue(stored("USERINFO").contains("\"wx_number\":\"yu_wx01\""));
    }

    /** Requests a code and submits the account with it (or with a wrong one). */
    private static void submitAccount(AddAccountNumberActivity a, String account, boolean rightCode) {
        // Asks for an SMS code first; the server keeps it under the mobile of user 1001 plus
        // ":update", so this helper only fits that user.
        tap(a.getYzmBtn);
        settle();
        String code = StubServer.get().smsCodes.get("13800000001:update");
        a.zfb_username.setText("李鱼");
        a.zfb_number.setText(account);
        // A wrong code is made by putting "x" in front of the real one.
        a.userYZM.setText(rightCode ? code : "x" + code);
        tap(a.findViewById(R.id.submit));
        settle();
    }

    /**
     * Validation checks name, account and code in that order, one toast each. A wrong code adds
     * nothing and the screen stays open. The right code adds the account, and a second screen,
     * titled 更换账号, then changes it.
     */
    @Test
    public void alipayAccountIsAddedWithTheSmsCodeAndChangedLater() {
        server();
        login("1001");
        AddAccountNumberActivity a = Robolectric.setupActivity(AddAccountNumberActivity.class);
        assertEquals("添加账号", text(a, R.id.titleBar_title));
        assertToast(a, R.id.submit, "真实姓名不能为空");
        a.zfb_username.setText("李鱼");
        assertToast(a, R.id.submit, "支付宝账号不能为空");
        a.zfb_number.setText("yu@example.com");
        assertToast(a, R.id.submit, "验证码不能为空");

        submitAccount(a, "yu@example.com", false);
        assertEquals("", field("1001", "withdraw_to"));
        assertFalse(a.isFinishing());
        // After the code request the button counts down; the pattern accepts any text from "50S"
        // to "59S".
        assertTrue(a.getYzmBtn.getText().toString().matches("5\\dS"));
        submitAccount(a, "yu@example.com", true);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals("yu@example.com", field("1001", "withdraw_to"));
        assertTrue(stored("USERINFO").contains("yu@example.com"));

        AddAccountNumberActivity b = Robolectric.setupActivity(AddAccountNumberActivity.class);
        assertEquals("更换账号", text(b, R.id.titleBar_title));
        submitAccount(b, "yu2@example.com", true);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("yu2@example.com", field("1001", "withdraw_to"));
    }

    /**
     * With the server at 1.0.2, the about page reports an update, its version dialog has only a
     * confirm button, the three agreement links pass types "1" to "3", and the update tap opens
     * the apk url. After server.reset() the page reports no update and the tap starts nothing.
     */
    @Test
    public void aboutShowsVersionDialogAgreementsAndUpdate() {
        StubServer server = server();
        server.db.getAsJsonObject("config").getAsJsonObject("version").addProperty("version", "1.0.2");
        MainTabAcitivity a = page(AboutFragment.class);
        assertEquals("关于我们 1.0.1 发现新版本", text(a, R.id.titleBar_title) + " " + text(a, R.id.version) + " " + text(a, R.id.isupdate_app_txt));
        tap(a.findViewById(R.id.rl_version));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("App版本：1.0.1\n接口版本：v1", ((TextView) d.findViewById(R.id.content)).getText().toString());
        assertEquals(View.GONE, d.findViewById(R.id.cancel).getVisibility());
        tap(d.findViewById(R.id.submit));
        assertFalse(d.isShowing());
        int[] links = {R.id.yinsizhengce, R.id.userxieyi, R.id.jiaoyixieyi};
        // Link i in the array must carry type i + 1: yinsizhengce "1", userxieyi "2", jiaoyixieyi
        // "3".
        for (int i = 0; i < 3; i++) {
            Intent agreement = opened(a, links[i]);
            assertEquals("com.by.yuquan.app.myselft.AboutAgreementActivity", agreement.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), agreement.getStringExtra("type"));
        }
        tap(a.findViewById(R.id.updateApp));
        settle();
        assertEquals("http://127.0.0.1/download/app.apk", shadowOf(a).getNextStartedActivity().getDataString());

        server.reset();
        MainTabAcitivity current = page(AboutFragment.class);
        assertEquals("暂无更新", text(current, R.id.isupdate_app_txt));
        tap(current.findViewById(R.id.updateApp));
        settle();
        assertNull(shadowOf(current).getNextStartedActivity());
    }

    @Test
    public void customerServiceShowsHoursCopiesTheIdAndClosesThePanel() {
        server();
        MainTabAcitivity a = page(CustomerServiceFragment.class);
        assertEquals("服务时间：周一至周日 09:00-21:00", text(a, R.id.service_time));
        assertEquals("yuquan_kefu", text(a, R.id.service_weixin));
        assertEquals("com.tencent.mm", opened(a, R.id.fuzhi).getComponent().getPackageName());
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("yuquan_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(a.findViewById(R.id.iv_closeWin));
        assertEquals(View.GONE, a.findViewById(R.id.rl_partA).getVisibility());
    }

    /**
     * User 1001 has two exchange records. User 1002 has none and sees the 暂无数据 view while the list
     * stays hidden.
     */
    @Test
    public void exchangeRecordsLinkShowsTheUsersRecordsOrNoData() {
        server();
        login("1001");
        ExchangeMainActivity a = Robolectric.setupActivity(ExchangeMainActivity.class);
        Intent records = opened(a, R.id.right_text_layout);
        assertEquals(ExchangeRecordActivity.class.getName(), records.getComponent().getClassName());
        ExchangeRecordActivity list = Robolectric.buildActivity(ExchangeRecordActivity.class, records).setup().get();
        settle();
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.exchange_record_list)).getAdapter().getItemCount());
        // Lets 100 ms of main-looper time pass before record_title is read; findViewById returns
        // the first matching view, which here is expected to hold the first record.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("话费充值卡 10元  KM2026A001", text(list, R.id.record_title));
        assertEquals(View.GONE, list.findViewById(R.id.exchange_nodata).getVisibility());

        login("1002");
        ExchangeRecordActivity none = Robolectric.setupActivity(ExchangeRecordActivity.class);
        settle();
        assertEquals(View.VISIBLE, none.findViewById(R.id.exchange_nodata).getVisibility());
        assertEquals("暂无数据", text(none, R.id.exchange_nodata_txt));
    }
}
