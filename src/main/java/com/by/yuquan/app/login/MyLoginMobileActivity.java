/*
 * Signs in with an SMS code, or binds a mobile to a WeChat account. onCreate reads the isBind,
 * WxIntoToken and isAllowJump extras and sets the texts. onClick serves skip, then the code
 * button, then submit, and the last two need a valid mobile. The code button starts the countdown,
 * whose ticks reach the handler as messages 0 and 1, and asks for an SMS. Submit sends
 * myBindMobile or mobileLogin, whose reply comes back as message 2 and runs signedIn on success.
 * goMain is shared with MyBindInvitationCodeActivity.
 */
package com.by.yuquan.app.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;

/**
 * Sign-in with a mobile and an SMS code. With isBind it binds the mobile to the WeChat account
 * instead (WxIntoToken: the account that must bind before it is signed in); with isAllowJump the
 * step can be skipped. Either way the signed-in user is stored and the main screen opens.
 */
public class MyLoginMobileActivity extends BaseActivity {

    /**
     * Owned by this screen and stopped in onDestroy.
     */
    private final CountDownTime countdowntime = new CountDownTime();
    private EditText etMobile;
    private EditText etCode;
    private TextView tvGetCode;
    private boolean isBind;
    /**
     * Null when the extra is missing; it is then sent as an empty string.
     */
    private String wxToken;

    // what 0 = countdown tick (arg1 seconds left), 1 = countdown over, 2 = sign-in reply in obj
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // arg1 is the seconds left, e.g. 59 shows as "59S".
                    tvGetCode.setText(msg.arg1 + "S");
                    break;
                case 1:
                    tvGetCode.setText("获取验证码");
                    break;
                case 2:
                    HashMap reply = (HashMap) msg.obj;
                    // Success needs code "0" and a map in data; anything else, failures included,
                    // only shows the server's msg.
                    if ("0".equals(String.valueOf(reply.get("code"))) && reply.get("data") instanceof HashMap) {
                        signedIn((HashMap) reply.get("data"));
                    } else {
                        ToastUtils.showCenter(MyLoginMobileActivity.this, String.valueOf(reply.get("msg")));
                    }
                    break;
            }
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bind_mobile);
        isBind = getIntent().getBooleanExtra("isBind", false);
        wxToken = getIntent().getStringExtra("WxIntoToken");
        setTitleName(isBind ? "绑定手机号" : "手机号登录");
        etMobile = (EditText) findViewById(R.id.et_account);
        etCode = (EditText) findViewById(R.id.et_verification_code);
        tvGetCode = (TextView) findViewById(R.id.tv_verification_code);
        ((TextView) findViewById(R.id.tv_go_login)).setText(isBind ? "绑定" : "登录");
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.rl_go_login).setOnClickListener(this);
        // The skip button shows only when the caller allows it; without the extra, right_text gets
        // no listener here.
        if (getIntent().getBooleanExtra("isAllowJump", false)) {
            TextView skip = (TextView) findViewById(R.id.right_text);
            skip.setText("跳过");
            findViewById(R.id.right_text_layout).setVisibility(View.VISIBLE);
            skip.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Skip is checked before the mobile, so it works with the field empty.
        final String mobile = etMobile.getText().toString().trim();
        if (v.getId() == R.id.right_text) {
            goMain(this);
            return;
        }
        // Both the code button and submit stop here on a mobile that PhoneUtil rejects.
        if (!PhoneUtil.isMobileNO(mobile)) {
            ToastUtils.showCenter(this, "请输入正确的手机号");
            return;
        }
        if (v.getId() == R.id.tv_verification_code) {
            countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
                @Override
                public void execute() {
                    // The SMS is requested from the callback CountDownTime runs, with "bind" or
                    // "login" as the purpose; the reply to this request is not used.
                    LoginService.getInstance(MyLoginMobileActivity.this).getSmsCode(mobile, isBind ? "bind" : "login");
                }
            });
            return;
        }
        // The code is only checked for being non-empty here.
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showCenter(this, "请输入验证码");
            return;
        }
        // One listener serves both calls; failures are posted as message 2 like replies, so the
        // handler makes the decision.
        OnLoadListener<HashMap> listener = new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap reply) {
                handler.sendMessage(handler.obtainMessage(2, reply));
            }

            @Override
            public void fail(HashMap error) {
                handler.sendMessage(handler.obtainMessage(2, error));
            }
        }, this);
        if (isBind) {
            LoginService.getInstance(this).myBindMobile(wxToken == null ? "" : wxToken, mobile, code, "", "", listener);
        } else {
            LoginService.getInstance(this).mobileLogin(mobile, code, listener);
        }
    }

    /** Stores the user as MyLoginSelectFragment does, sends the invitation data, opens the main screen. */
    private void signedIn(HashMap data) {
        // Each value goes through String.valueOf, so a missing key is stored as the text "null".
        SharedPreferencesUtils.put(this, "USERINFO", new Gson().toJson(data));
        SharedPreferencesUtils.put(this, "TOKEN", String.valueOf(data.get("token")));
        SharedPreferencesUtils.put(this, "USERID", String.valueOf(data.get("uid")));
        SharedPreferencesUtils.put(this, "MOBILE", String.valueOf(data.get("mobile")));
        SharedPreferencesUtils.put(this, "REFERRER", String.valueOf(data.get("referrer")));
        // The invitation data is sent without waiting; both outcomes are ignored and the main
        // screen opens at once.
        MySelfService.getInstance(this).postInvitationData(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
            }

            @Override
            public void fail(HashMap msg) {
            }
        });
        goMain(this);
    }

    /** The main screen, or its one page when the config gives one tab; closes the screen. */
    static void goMain(Activity activity) {
        LinkedTreeMap oneTab = BottonTabUtils.getOneTab();
        // When no single tab is configured, the tabbed main screen opens.
        if (oneTab != null) {
            ActivityManager.getInstance().startActivity(activity, oneTab);
        } else {
            activity.startActivity(new Intent(activity, MainTabAcitivity.class));
        }
        // Finishing after the start keeps back from returning to this sign-in screen.
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer drives this screen's handler once the screen is
        // gone.
        countdowntime.stop();
        super.onDestroy();
    }
}
