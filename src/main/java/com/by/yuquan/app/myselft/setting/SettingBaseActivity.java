/*
 * Holds what the settings screens share. Each resume reads the signed-in user from the USERINFO
 * preference and hands it to the subclass's showUser. It then sends any WeChat authorization code
 * this screen asked for. Row actions open pages, or call MySelfService with a keepUser listener,
 * which writes the server-approved user back to USERINFO and shows it again. All replies are
 * handled on the main thread through handler. Cache sizing and clearing walk the internal and
 * external cache directories recursively. Logout removes the stored sign-in keys and opens the
 * login fragment.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.share.sharewx.ShareUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.app.login.MyBindMobileActivity;
import com.by.yuquan.app.login.MyLoginSelectFragment;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

/**
 * What the settings screens (SettingMainActivity, MySettingMainActivity,
 * MyAccountnumberSafeActivity) share: the signed-in user from the stored USERINFO, shown again on
 * every return, and the actions of their rows.
 */
public abstract class SettingBaseActivity extends BaseActivity {

    /**
     * Request code for WeixNumberActivity, matched in onActivityResult.
     */
    static final int REQUEST_WX_NUMBER = 1;

    /** Set when this screen asked WeChat for authorization: its answer binds WeChat on resume. */
    private boolean wxAuthAsked;

    /** Runs replies on the main thread; what 0 / 201 are the update check's answers. */
    protected final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                ToastUtils.showCenter(SettingBaseActivity.this, "发现新版本");
            } else if (msg.what == 201) {
                ToastUtils.showCenter(SettingBaseActivity.this, "暂无更新");
            }
            return true;
        }
    });

    /** Shows this user on the screen. */
    protected abstract void showUser(HashMap user);

    @Override
    protected void onResume() {
        super.onResume();
        // The user is shown from storage first, so the screen is filled even before any WeChat
        // bind reply comes back.
        showUser(storedUser());
        bindWxCode();
    }

    /** The stored USERINFO, an empty map when there is none. */
    protected HashMap storedUser() {
        try {
            // A missing USERINFO defaults to "", which Gson turns into null; that case and any
            // parse error both yield an empty map, so callers never get null.
            HashMap user = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", "")), HashMap.class);
            return user == null ? new HashMap() : user;
        } catch (Exception e) {
            return new HashMap();
        }
    }

    protected static String value(HashMap user, String key) {
        // A missing key or null value reads as "", so rows show blank or their "none" text instead
        // of "null".
        Object v = user.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    /** The value, or the text for none. */
    protected static String orText(String value, String none) {
        return TextUtils.isEmpty(value) ? none : value;
    }

    protected static String wxBindText(HashMap user) {
        // Only the text "1" counts as bound; any other value, including none, shows "未绑定".
        return "1".equals(value(user, "is_bind_wx")) ? "已绑定" : "未绑定";
    }

    protected static String tbAuthText(HashMap user) {
        return TextUtils.isEmpty(value(user, "relation_id")) ? "未授权" : "已授权";
    }

    protected void showAvatar(ImageView view, HashMap user) {
        String avatar = value(user, "avatar");
        if (TextUtils.isEmpty(avatar)) {
            view.setImageResource(R.mipmap.default_img);
        } else {
            Glide.with(this).load(avatar).apply(new RequestOptions().placeholder(R.mipmap.default_img)).into(view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with code 2 and a non-empty wx_number counts. The new number is shown on
        // top of the stored user, but USERINFO is not written here.
        if (requestCode == REQUEST_WX_NUMBER && resultCode == 2 && data != null
                && !TextUtils.isEmpty(data.getStringExtra("wx_number"))) {
            HashMap user = storedUser();
            user.put("wx_number", data.getStringExtra("wx_number"));
            showUser(user);
        }
    }

    protected void openWxNumber() {
        startActivityForResult(new Intent(this, WeixNumberActivity.class), REQUEST_WX_NUMBER);
    }

    protected void openAlipay() {
        startActivity(new Intent(this, AddAccountNumberActivity.class));
    }

    protected void openBindMobile() {
        startActivity(new Intent(this, MyBindMobileActivity.class));
    }

    protected void openPrivacy() {
        startActivity(new Intent(this, PrivacySettingsActivity.class));
    }

    protected void openSettingIp() {
        startActivity(new Intent(this, SettingIpActivity.class));
    }

    /** A page of the H5 site (Url.BASE_HTML_URL + path) in AutoWebViewActivity1. */
    protected void openWebPage(String path, String title) {
        Intent intent = new Intent(this, AutoWebViewActivity1.class);
        intent.putExtra("url", Url.getInstance().BASE_HTML_URL + path);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    protected void openPayPassword() {
        openWebPage("/setPayPassword", "交易密码");
    }

    protected void openTaobaoAuth() {
        openWebPage("/taobaoAuth", "淘宝授权");
    }

    protected void openMessageRemind() {
        openWebPage("/messageRemind", "消息提醒");
    }

    /** Asks WeChat for authorization, as the login page does. */
    protected void bindWx() {
        // Without WeChat installed no request is sent and wxAuthAsked stays false, so a later
        // resume sends nothing.
        if (!ShareUtils.getInstance(this).isWeiXinAppInstall()) {
            ToastUtils.showCenter(this, "未安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_xb_live_state";
        ShareUtils.getInstance(this).getWxapi().sendReq(req);
        // Set after sending; the code arrives through WXEntryActivity.code and is picked up by
        // bindWxCode on the next onResume.
        wxAuthAsked = true;
    }

    /**
     * Sends the code that WeChat answered this screen's request with, once (it is cleared as the
     * login page does), and shows the user the server binds it to; a refusal shows its message.
     */
    private void bindWxCode() {
        // Does nothing unless this screen asked and a code has arrived. Otherwise a code meant for
        // another screen, such as the login page, would be bound here.
        if (!wxAuthAsked || "".equals(WXEntryActivity.code)) {
            return;
        }
        // The flag and the shared code are both cleared, so the same code is sent only once even
        // if the screen resumes again before the reply.
        wxAuthAsked = false;
        // keepUser(null) stores the user that the server's reply carries in data.
        MySelfService.getInstance(this).bind_info_wx(WXEntryActivity.code, keepUser(null));
        WXEntryActivity.code = "";
    }

    /** Asks for the new "nickname" or "realname" and changes it on the server and in USERINFO. */
    protected void changeProfile(final String field, String title) {
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_setting_input, null);
        final EditText input = (EditText) content.findViewById(R.id.setting_input);
        // The dialog starts with the stored value of that field, for example the current nickname.
        input.setText(value(storedUser(), field));
        new AlertDialog.Builder(this).setTitle(title).setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> submitProfile(field, input.getText().toString().trim()))
                .show();
    }

    private void submitProfile(final String field, final String text) {
        // A blank or all-space entry is dropped without a request.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        HashMap user = storedUser();
        user.put(field, text);
        // Only the edited field's slot carries the text; every other argument is "". On success
        // keepUser stores this local copy of the user with the change, not the reply's data.
        MySelfService.getInstance(this).changeUserInfo("nickname".equals(field) ? text : "", "",
                "realname".equals(field) ? text : "", "", "", "", keepUser(user));
    }

    /**
     * Once the server agrees, stores the user (the reply's data when null) as USERINFO and shows
     * it; a refusal shows the server's message.
     */
    private OnLoadLifefulListener<HashMap> keepUser(final HashMap user) {
        return new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap map) {
                // Both outcomes are posted to the main thread because they show toasts and update
                // views.
                handler.post(() -> {
                    // A reply whose code is not "0" changes nothing stored and only shows the
                    // server's msg.
                    if (!"0".equals(String.valueOf(map.get("code")))) {
                        ToastUtils.showCenter(SettingBaseActivity.this, String.valueOf(map.get("msg")));
                        return;
                    }
                    HashMap kept = user != null ? user : (HashMap) map.get("data");
                    SharedPreferencesUtils.put(SettingBaseActivity.this, "USERINFO", new Gson().toJson(kept));
                    showUser(kept);
                });
            }

            @Override
            public void fail(final HashMap map) {
                handler.post(() -> ToastUtils.showCenter(SettingBaseActivity.this, String.valueOf(map.get("msg"))));
            }
        }, this);
    }

    /** The size of the app's caches, as "12B", "3.5KB" or "1.2MB". */
    protected String cacheSize() {
        // getExternalCacheDir may be null, and size counts null as 0. Example: 1,536 bytes gives
        // "1.5KB"; 500 gives "500B"; 3,145,728 gives "3.0MB".
        long size = size(getCacheDir()) + size(getExternalCacheDir());
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            // Locale.US keeps the decimal point a dot whatever the device language is.
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        }
        return String.format(Locale.US, "%.1fMB", size / (1024f * 1024f));
    }

    /** Empties the app's caches (files and Glide's memory) and shows the new size. */
    protected void clearCache() {
        deleteChildren(getCacheDir());
        deleteChildren(getExternalCacheDir());
        Glide.get(this).clearMemory();
        // showUser is rerun so screens that display cacheSize() show the new, smaller size.
        showUser(storedUser());
    }

    private static long size(File file) {
        // Missing files and null directories count as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, so its own length is used; directories add up
        // their children recursively.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        // Children are emptied before they are deleted, since File.delete cannot remove a
        // non-empty directory. The directory passed in is itself kept.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteChildren(child);
            child.delete();
        }
    }

    protected void checkUpdate() {
        UpdateAppUtil.getInstance(this).updateApp(true, handler);
    }

    /** Forgets the signed-in user and opens the login page. */
    protected void logout() {
        SharedPreferences.Editor editor = getSharedPreferences(SharedPreferencesUtils.FILE_NAME, MODE_PRIVATE).edit();
        // These sign-in keys are removed from the same preference file that SharedPreferencesUtils
        // writes, so storedUser afterwards reads an empty map.
        for (String key : new String[]{"USERINFO", "TOKEN", "USERID", "MOBILE", "REFERRER"}) {
            editor.remove(key);
        }
        // apply writes in the background, so the login page can open without waiting for the disk.
        editor.apply();
        LinkedTreeMap<String, Object> page = new LinkedTreeMap<>();
        page.put("type", "fragment");
        page.put("page", MyLoginSelectFragment.class.getName());
        ActivityManager.getInstance().startActivity(this, page);
        // The settings screen is closed so going back does not return to the signed-out user's
        // data.
        finish();
    }

    /** After a confirmation the server deletes the account, and the app logs out. */
    protected void cancelAccount() {
        new CommomDialog(this, R.style.dialog, "注销后账号和它的数据将被删除且无法恢复，确定注销吗？", (dialog, confirm) -> {
            // The dialog closes on either answer; only a confirmation goes on to the server.
            dialog.dismiss();
            if (!confirm) {
                return;
            }
            MySelfService.getInstance(this).cancelAccount(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                @Override
                public void success(final HashMap map) {
                    handler.post(() -> {
                        // The server's msg is shown whether or not it agreed; only code "0" goes
                        // on to log out.
                        ToastUtils.showCenter(SettingBaseActivity.this, String.valueOf(map.get("msg")));
                        if ("0".equals(String.valueOf(map.get("code")))) {
                            logout();
                        }
                    });
                }

                @Override
                public void fail(final HashMap map) {
                    handler.post(() -> ToastUtils.showCenter(SettingBaseActivity.this, String.valueOf(map.get("msg"))));
                }
            }, this));
        }).setTitle("注销账号").show();
    }
}
