package com.by.yuquan.app.myselft;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestSupport;
import com.by.yuquan.app.myselft.exchange.ExchangeMainActivity;
import com.by.yuquan.app.myselft.exchange.ExchangeRecordActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.app.myselft.setting.MyAccountnumberSafeActivity;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.myselft.setting.PrivacySettingsActivity;
import com.by.yuquan.app.myselft.setting.SettingIpActivity;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.myselft.setting.WeixNumberActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    private static final String BIND_MOBILE = "com.by.yuquan.app.login.MyBindMobileActivity";

    /** The services keep the application of the test that made them: each test makes its own. */
    @Before
    public void freshServices() throws Exception {
        for (Class<?> service : new Class<?>[]{MySelfService.class, LoginService.class}) {
            java.lang.reflect.Field instance = service.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private static JsonObject user(String uid) {
        for (JsonElement e : StubServer.get().db.getAsJsonArray("users")) {
            if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** Taps the view and gives the activity started by it. */
    private static Intent opened(Activity a, int id) {
        TestSupport.tap(a.findViewById(id));
        return shadowOf(a).getNextStartedActivity();
    }

    private static String openedClass(Activity a, int id) {
        return opened(a, id).getComponent().getClassName();
    }

    private static String openedUrl(Activity a, int id) {
        return opened(a, id).getStringExtra("url");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String stored(String key) {
        return String.valueOf(SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), key, ""));
    }

    /** Types the value into the latest profile dialog and confirms. */
    private static void answerDialog(String value) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.setting_input)).setText(value);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
    }

    private static MainTabAcitivity page(Class<? extends Fragment> fragment) {
        MainTabAcitivity a = Robolectric.buildActivity(MainTabAcitivity.class,
                new Intent().putExtra("page", fragment.getName())).setup().get();
        TestSupport.settle();
        return a;
    }

    @Test
    public void settingMainShowsTheUserAndEachRowActs() throws Exception {
        TestSupport.server();
        TestSupport.login("1001");
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk"))) {
            out.write(new byte[2048]);
        }
        SettingMainActivity a = Robolectric.setupActivity(SettingMainActivity.class);
        assertEquals("ID：1001", a.userid.getText().toString());
        assertEquals("小鱼", a.nicheng_text.getText().toString());
        assertEquals("13800000001", a.bingding_mobile_txt.getText().toString());
        assertEquals("未绑定", a.bingding_zfb_txt.getText().toString());
        assertEquals("未绑定", a.weixin_binding_right_txt.getText().toString());
        assertEquals("未授权", a.taobao_shouquan.getText().toString());
        assertEquals("1.0.1", a.versionName.getText().toString());
        assertEquals("2.0KB", a.totalcachesize.getText().toString());

        assertEquals(AddAccountNumberActivity.class.getName(), openedClass(a, R.id.bingding_zfb_layout));
        assertEquals(BIND_MOBILE, openedClass(a, R.id.bingding_mobile_layout));
        assertEquals(BIND_MOBILE, openedClass(a, R.id.chagedPhone));
        assertEquals(PrivacySettingsActivity.class.getName(), openedClass(a, R.id.privacy_settings_layout));
        assertEquals(SettingIpActivity.class.getName(), openedClass(a, R.id.setting_ip));
        assertTrue(openedUrl(a, R.id.chagedPWD).endsWith("/dist/#/setPassword"));
        assertTrue(openedUrl(a, R.id.rl_set_password).endsWith("/setPayPassword"));
        assertTrue(openedUrl(a, R.id.messageremind_layout).endsWith("/messageRemind"));
        assertTrue(openedUrl(a, R.id.myLabelLayout).endsWith("/myLabel"));
        assertTrue(openedUrl(a, R.id.taobaorenzheng).endsWith("/taobaoAuth"));
        TestSupport.tap(a.findViewById(R.id.bingding_wx_layout));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        Intent wx = opened(a, R.id.weixNumber_layout);
        assertEquals(WeixNumberActivity.class.getName(), wx.getComponent().getClassName());
        shadowOf(a).receiveResult(wx, 2, new Intent().putExtra("wx_number", "yu_wx"));
        assertEquals("yu_wx", a.wxNumber_text.getText().toString());

        TestSupport.tap(a.findViewById(R.id.changeNickname));
        answerDialog("大鱼");
        assertEquals("大鱼", a.nicheng_text.getText().toString());
        assertEquals("大鱼", user("1001").get("nickname").getAsString());
        assertTrue(stored("USERINFO").contains("大鱼"));

        TestSupport.tap(a.findViewById(R.id.setting_clear));
        assertEquals("0B", a.totalcachesize.getText().toString());
        assertFalse(new File(a.getCacheDir(), "junk").exists());

        TestSupport.tap(a.findViewById(R.id.checkappupdate));
        TestSupport.settle();
        assertEquals("暂无更新", ShadowToast.getTextOfLatestToast());

        Intent login = opened(a, R.id.exit_login);
        assertEquals("com.by.yuquan.app.login.MyLoginSelectFragment", login.getStringExtra("page"));
        assertEquals("", stored("USERINFO") + stored("TOKEN") + stored("USERID") + stored("MOBILE"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void mySettingAndAccountSafeRowsActAndTheAccountIsCancelled() {
        StubServer server = TestSupport.server();
        TestSupport.login("1002");
        MySettingMainActivity m = Robolectric.setupActivity(MySettingMainActivity.class);
        assertEquals("小泉", m.tvNickname.getText().toString());
        assertEquals("1002", m.tvUserid.getText().toString());
        assertEquals("未设置", m.tvRealname.getText().toString());
        assertEquals("未设置", m.tvWeixinNumber.getText().toString());
        assertEquals(MyAccountnumberSafeActivity.class.getName(), openedClass(m, R.id.rl_accountnumber));
        assertEquals(WeixNumberActivity.class.getName(), openedClass(m, R.id.rl_weixin));
        assertEquals(PrivacySettingsActivity.class.getName(), openedClass(m, R.id.rl_privacy));
        assertEquals(SettingIpActivity.class.getName(), openedClass(m, R.id.rl_setting_ip));
        assertTrue(openedUrl(m, R.id.rl_address).endsWith("/address"));
        assertTrue(openedUrl(m, R.id.rl_notice).endsWith("/messageRemind"));
        assertTrue(openedUrl(m, R.id.rl_feedback).endsWith("/feedback"));
        TestSupport.tap(m.findViewById(R.id.rl_realname));
        answerDialog("王小泉");
        assertEquals("王小泉", m.tvRealname.getText().toString());
        assertEquals("王小泉", user("1002").get("realname").getAsString());
        TestSupport.tap(m.findViewById(R.id.tv_clear));
        assertEquals("0B", m.tvCacheValue.getText().toString());
        server.db.getAsJsonObject("config").getAsJsonObject("version").addProperty("version", "1.0.2");
        Intent download = opened(m, R.id.rl_version);
        assertNull(download);
        TestSupport.settle();
        assertEquals("发现新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_VIEW, shadowOf(m).getNextStartedActivity().getAction());

        MyAccountnumberSafeActivity s = Robolectric.setupActivity(MyAccountnumberSafeActivity.class);
        assertEquals("13800000002", s.tvMobile.getText().toString());
        assertEquals("未绑定", s.tvZfb.getText().toString() + "");
        assertEquals("未授权", s.tvTbAuth.getText().toString());
        assertEquals(AddAccountNumberActivity.class.getName(), openedClass(s, R.id.rl_zfb));
        assertEquals(BIND_MOBILE, openedClass(s, R.id.rl_mobile));
        assertTrue(openedUrl(s, R.id.rl_tb_auth).endsWith("/taobaoAuth"));
        assertTrue(openedUrl(s, R.id.rl_pay_pwd).endsWith("/setPayPassword"));
        TestSupport.tap(s.findViewById(R.id.rl_wx));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        TestSupport.tap(s.findViewById(R.id.rl_account_cancellation));
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        TestSupport.settle();
        assertEquals("王小泉", user("1002").get("realname").getAsString());
        TestSupport.tap(s.findViewById(R.id.rl_account_cancellation));
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        TestSupport.settle();
        assertNull(user("1002"));
        assertEquals("", stored("TOKEN"));
        assertEquals("com.by.yuquan.app.login.MyLoginSelectFragment", shadowOf(s).getNextStartedActivity().getStringExtra("page"));
    }

    @Test
    public void privacySwitchesLoadAreStoredAndARefusalTurnsThemBack() {
        TestSupport.server();
        TestSupport.login("1001");
        user("1001").addProperty("if_show_order", "0");
        PrivacySettingsActivity a = Robolectric.setupActivity(PrivacySettingsActivity.class);
        TestSupport.settle();
        SwitchButton info = (SwitchButton) a.findViewById(R.id.sb_ios_grxxyc);
        SwitchButton order = (SwitchButton) a.findViewById(R.id.sb_ios_ddyc);
        assertFalse(info.isChecked());
        assertTrue(order.isChecked());
        TestSupport.tap(info);
        TestSupport.settle();
        assertEquals("0", user("1001").get("if_show_user").getAsString());
        PrivacySettingsActivity again = Robolectric.setupActivity(PrivacySettingsActivity.class);
        TestSupport.settle();
        assertTrue(((SwitchButton) again.findViewById(R.id.sb_ios_grxxyc)).isChecked());

        SharedPreferencesUtils.put(a, "TOKEN", "");
        TestSupport.tap(order);
        TestSupport.settle();
        assertEquals("设置失败,请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isChecked());
        assertEquals("0", user("1001").get("if_show_order").getAsString());
    }

    @Test
    public void weixNumberRefusesEmptyAndReturnsTheSavedNumber() {
        TestSupport.server();
        TestSupport.login("1001");
        WeixNumberActivity a = Robolectric.setupActivity(WeixNumberActivity.class);
        TestSupport.tap(a.findViewById(R.id.submit));
        assertEquals("微信号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.weixNumber.setText("yu_wx01");
        assertEquals(View.VISIBLE, a.clearEdit.getVisibility());
        TestSupport.tap(a.findViewById(R.id.submit));
        TestSupport.settle();
        assertTrue(a.isFinishing());
        assertEquals(2, shadowOf(a).getResultCode());
        assertEquals("yu_wx01", shadowOf(a).getResultIntent().getStringExtra("wx_number"));
        assertEquals("yu_wx01", user("1001").get("wx_number").getAsString());
        assertTrue(stored("USERINFO").contains("\"wx_number\":\"yu_wx01\""));
    }

    /** Requests a code and submits the form with it (or with a wrong one). */
    private static void submitAccount(AddAccountNumberActivity a, String account, boolean rightCode) {
        TestSupport.tap(a.getYzmBtn);
        TestSupport.settle();
        String code = StubServer.get().smsCodes.get("13800000001:update");
        a.zfb_number.setText(account);
        a.userYZM.setText(rightCode ? code : "x" + code);
        TestSupport.tap(a.findViewById(R.id.submit));
        TestSupport.settle();
    }

    @Test
    public void alipayAccountIsAddedWithTheSmsCodeAndChangedLater() {
        TestSupport.server();
        TestSupport.login("1001");
        AddAccountNumberActivity a = Robolectric.setupActivity(AddAccountNumberActivity.class);
        assertEquals("添加账号", text(a, R.id.titleBar_title));
        TestSupport.tap(a.findViewById(R.id.submit));
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        a.zfb_username.setText("李鱼");
        TestSupport.tap(a.findViewById(R.id.submit));
        assertEquals("支付宝账号不能为空", ShadowToast.getTextOfLatestToast());
        a.zfb_number.setText("yu@example.com");
        TestSupport.tap(a.findViewById(R.id.submit));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        submitAccount(a, "yu@example.com", false);
        assertEquals("", user("1001").get("withdraw_to").getAsString());
        assertFalse(a.isFinishing());
        assertTrue(a.getYzmBtn.getText().toString().matches("5\\dS"));
        submitAccount(a, "yu@example.com", true);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals("yu@example.com", user("1001").get("withdraw_to").getAsString());
        assertTrue(stored("USERINFO").contains("yu@example.com"));

        AddAccountNumberActivity b = Robolectric.setupActivity(AddAccountNumberActivity.class);
        assertEquals("更换账号", text(b, R.id.titleBar_title));
        b.zfb_username.setText("李鱼");
        submitAccount(b, "yu2@example.com", true);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("yu2@example.com", user("1001").get("withdraw_to").getAsString());
    }

    @Test
    public void aboutShowsVersionDialogAgreementsAndUpdate() {
        StubServer server = TestSupport.server();
        server.db.getAsJsonObject("config").getAsJsonObject("version").addProperty("version", "1.0.2");
        MainTabAcitivity a = page(AboutFragment.class);
        AboutFragment f = (AboutFragment) a.getSupportFragmentManager().findFragmentById(R.id.main_content);
        assertEquals("关于我们", text(a, R.id.titleBar_title));
        assertEquals("1.0.1", f.version.getText().toString());
        assertEquals("发现新版本", f.isupdate_app_txt.getText().toString());
        TestSupport.tap(f.rl_version);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("App版本：1.0.1\n接口版本：v1", ((TextView) d.findViewById(R.id.content)).getText().toString());
        assertEquals(View.GONE, d.findViewById(R.id.cancel).getVisibility());
        TestSupport.tap(d.findViewById(R.id.submit));
        assertFalse(d.isShowing());
        int[] links = {R.id.yinsizhengce, R.id.userxieyi, R.id.jiaoyixieyi};
        for (int i = 0; i < 3; i++) {
            Intent agreement = opened(a, links[i]);
            assertEquals("com.by.yuquan.app.myselft.AboutAgreementActivity", agreement.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), agreement.getStringExtra("type"));
        }
        TestSupport.tap(a.findViewById(R.id.updateApp));
        TestSupport.settle();
        Intent download = shadowOf(a).getNextStartedActivity();
        assertEquals("http://127.0.0.1/download/app.apk", download.getDataString());

        server.reset();
        MainTabAcitivity current = page(AboutFragment.class);
        assertEquals("暂无更新", text(current, R.id.isupdate_app_txt));
        TestSupport.tap(current.findViewById(R.id.updateApp));
        TestSupport.settle();
        assertNull(shadowOf(current).getNextStartedActivity());
    }

    @Test
    public void customerServiceShowsHoursCopiesTheIdAndClosesThePanel() {
        TestSupport.server();
        MainTabAcitivity a = page(CustomerServiceFragment.class);
        assertEquals("服务时间：周一至周日 09:00-21:00", text(a, R.id.service_time));
        assertEquals("yuquan_kefu", text(a, R.id.service_weixin));
        Intent wechat = opened(a, R.id.fuzhi);
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("yuquan_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        TestSupport.tap(a.findViewById(R.id.iv_closeWin));
        assertEquals(View.GONE, a.findViewById(R.id.rl_partA).getVisibility());
    }

    @Test
    public void exchangeRecordsLinkShowsTheUsersRecordsOrNoData() {
        TestSupport.server();
        TestSupport.login("1001");
        ExchangeMainActivity a = Robolectric.setupActivity(ExchangeMainActivity.class);
        assertEquals(View.VISIBLE, a.right_text_layout.getVisibility());
        Intent records = opened(a, R.id.right_text_layout);
        assertEquals(ExchangeRecordActivity.class.getName(), records.getComponent().getClassName());
        ExchangeRecordActivity list = Robolectric.buildActivity(ExchangeRecordActivity.class, records).setup().get();
        TestSupport.settle();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.exchange_record_list);
        assertEquals(2, rv.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("话费充值卡 10元  KM2026A001", text(list, R.id.record_title));
        assertEquals(View.GONE, list.findViewById(R.id.exchange_nodata).getVisibility());

        TestSupport.login("1002");
        ExchangeRecordActivity none = Robolectric.setupActivity(ExchangeRecordActivity.class);
        TestSupport.settle();
        assertEquals(View.VISIBLE, none.findViewById(R.id.exchange_nodata).getVisibility());
        assertEquals("暂无数据", text(none, R.id.exchange_nodata_txt));
    }
}
