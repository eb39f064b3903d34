/*
 * Binds a mobile number to the user. The number is checked with PhoneUtil, an SMS code is
 * requested behind a countdown on the code button, and the number and code go to
 * LoginService.myBindMobile. On a "0" result the cached USERINFO and MOBILE preferences are
 * updated and navigation follows the cached REFERRER. A Handler built during onCreate updates the
 * countdown label and handles a result message that stores user data and closes the screen. The
 * "跳过" text opens invitation-code binding without binding, and onDestroy stops the countdown.
 */
package com.by.yuquan.app.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;

@Deprecated
public class MyBindMobileActivity extends BaseActivity {

    /**
     * Started with handler on each valid code request and stopped in onDestroy.
     */
    private CountDownTime countdowntime = new CountDownTime();
    /**
     * dealData replaces this with the "obj" intent extra. If that extra is absent, data becomes
     * null, and checkAndBindMobile then falls back to empty token values through its catch.
     */
    private HashMap data = new HashMap();
    /**
     * Assigned in dealData during onCreate, before any click can happen. Both the countdown and
     * the bind success path depend on it being non-null.
     */
    private Handler handler;


    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;

    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_text_layout)
    LinearLayout rightTextLayout;
    /**
     * Stays null when USERINFO is missing or cannot be parsed (Gson returns null for empty input).
     * The success path then skips rewriting USERINFO and updates only MOBILE.
     */
    private JsonObject userInfo;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bind_mobile);
        // Binding has to come after setContentView so the ids named by the @BindView fields are in
        // the view tree.
        unbinder = ButterKnife.bind(this);
        initView();
        // dealData runs last and creates handler, which the click paths need.
        dealData();
    }

    private void initView() {
        setTitleName("绑定手机号");
        rightText.setText("跳过");
        rightText.setTextColor(ContextCompat.getColor(
                this, R.color.color_ff666666));
        rightTextLayout.setVisibility(View.VISIBLE);
        // Skipping opens invitation-code binding without finishing this activity, so back returns
        // here.
        rightText.setOnClickListener(view -> {
            startActivity(new Intent(this, MyBindInvitationCodeActivity.class));
        });
        // USERINFO is cached as a JSON string. If it cannot be parsed, userInfo is left unset.
        String userInfoJson = String.valueOf(SharedPreferencesUtils.get(
                this, "USERINFO", ""));

        try {
            userInfo = new Gson().fromJson(userInfoJson, JsonObject.class);
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.rl_go_login, R.id.tv_verification_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_go_login:
                checkAndBindMobile();
                break;
            case R.id.tv_verification_code:
                // The format check runs before the countdown starts, so an invalid number neither
                // starts the timer nor sends an SMS request.
                if (!PhoneUtil.isMobileNO(etAccount.getText().toString())) {
                    Toast toast = Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                // The SMS request of type "bind" is made from the callback that CountDownTime
                // runs, not directly from this click.
                countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
                    @Override
                    public void execute() {
                        LoginService.getInstance(MyBindMobileActivity.this)
                                .getSmsCode(etAccount.getText().toString(), "bind");
                    }
                });
                break;
        }
    }

    //校验用戶信息
    private void checkAndBindMobile() {
        // Checks run in order, format then code. Each failure shows a toast and returns before any
        // request is sent.
        String mobile = etAccount.getText().toString();

        String code = etVerificationCode.getText().toString();

        if (!PhoneUtil.isMobileNO(mobile)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only emptiness is checked here; whether the code is correct is decided by the server's
        // reply.
        if (code == null || "".equals(code)) {
            Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
            return;
        }
        String access_token;
        String openid;
        // With a missing key, String.valueOf gives the text "null". For example, data without
        // "openid" gives openid = "null". If data itself is null, get throws and both values
        // become "".
        try {
            access_token = String.valueOf(data.get("access_token"));
            openid = String.valueOf(data.get("openid"));
        } catch (Exception e) {
            access_token = "";
            openid = "";
        }
        // The reply comes back through the listener. success does its UI work through
        // handler.post, so toasts and navigation run on the thread that created handler.
        LoginService.getInstance(this)
                .myBindMobile(
                        "",
                        mobile,
                        code,
                        "",
                        "",
                        new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                            @Override
                            public void success(final HashMap msg) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The server's msg is shown for every reply,
                                            // successful or not.
                                            Toast toast = Toast.makeText(MyBindMobileActivity.this,
                                                    "" + msg.get("msg"), Toast.LENGTH_SHORT);
                                            toast.setGravity(Gravity.CENTER, 0, 0);
                                            toast.show();
                                            // Only a code whose string form is exactly "0" counts
                                            // as success. Any other value leaves the user on this
                                            // screen after the toast.
                                            if ("0".equals(String.valueOf(msg.get("code")))) {
                                                // Keeps the cached USERINFO, when there is one, in
                                                // step with the newly bound number. MOBILE is stored
                                                // separately as well.
                                                if (userInfo != null) {
                                                    // The old mobile value is replaced in the cached
                                                    // JSON, which is then written back as a whole
                                                    // string.
                                                    userInfo.remove("mobile");
                                                    userInfo.addProperty("mobile", mobile);
                                                    /*缓存*/
                                                    SharedPreferencesUtils.put(MyBindMobileActivity.this,
                                                            "USERINFO",
                                                            new Gson().toJson(userInfo));
                                                }
                                                SharedPreferencesUtils.put(MyBindMobileActivity.this,
                                                        "MOBILE", mobile);
                                                // REFERRER defaults to "". For example, "" or "0"
                                                // leads to invitation-code binding, while "123"
                                                // skips that step and goes to a tab.
                                                String referrer = String.valueOf(SharedPreferencesUtils.get(
                                                        MyBindMobileActivity.this,
                                                                "REFERRER", ""));
                                                // With no referrer, the user is sent to enter an
                                                // invitation code and this screen is finished.
                                                if (TextUtils.isEmpty(referrer) || "0".equals(referrer)) {
                                                    Intent intent = new Intent(MyBindMobileActivity.this,
                                                            MyBindInvitationCodeActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                } else {
                                                    // When getOneTab returns a tab, ActivityManager opens
                                                    // it and this activity is left open.
                                                    LinkedTreeMap oneTab = BottonTabUtils.getOneTab();
                                                    if (oneTab != null) {
                                                        ActivityManager.getInstance().startActivity(MyBindMobileActivity.this, oneTab);
                                                    } else {
                                                        Intent intent = new Intent(MyBindMobileActivity.this,
                                                                MainTabAcitivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            // Exceptions in the UI work are only printed; the user
                                            // sees nothing beyond any toast already shown.
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void fail(HashMap error) {

                            }
                        }, this));
    }




    private void dealData() {
        try {
            initHandler();
            // initHandler runs first so handler exists even when reading the extra fails. If the
            // extra is not a HashMap, the cast throws and data keeps its initial empty map.
            data = (HashMap) getIntent().getSerializableExtra("obj");
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {

    }

    private void initHandler() throws Exception {
        // Built without a Looper argument, this Handler runs on the thread that called onCreate,
        // which is the main thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // countdown tick: remaining seconds
                    case 0:
                        // For example, arg1 = 45 shows "45S".
                        tvVerificationCode.setText((msg.arg1) + "S");
                        break;
                    // Puts back the original label when the countdown ends.
                    case 1:
                        tvVerificationCode.setText("获取验证码");
                        break;
                    case 2:
                        // Gson serializes a null map as the text "null", so this check catches a
                        // missing result as well as an empty one.
                        HashMap result = (HashMap) msg.obj;
                        String resultJson = new Gson().toJson(result);
                        if (TextUtils.isEmpty(resultJson) || "null".equals(resultJson)) {
                            Toast toast = Toast.makeText(MyBindMobileActivity.this, "绑定失败", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else {
                            SharedPreferencesUtils.put(MyBindMobileActivity.this,
                                    "USERINFO", resultJson);
                            // A missing token or uid key is stored as the text "null".
                            SharedPreferencesUtils.put(MyBindMobileActivity.this,
                                    "TOKEN", String.valueOf(result.get("token")));
                            SharedPreferencesUtils.put(MyBindMobileActivity.this,
                                    "USERID", String.valueOf(result.get("uid")));
                            // The invitation post's outcome is ignored, and finish does not wait
                            // for it.
                            MySelfService.getInstance(MyBindMobileActivity.this)
                                    .postInvitationData(new OnLoadListener<HashMap>() {
                                        @Override
                                        public void success(HashMap info) {
                                        }

                                        @Override
                                        public void fail(HashMap error) {

                                        }
                                    });
                            finish();
                        }
                        break;
                }
                // Returning false also lets the Handler's own handleMessage run after this
                // callback.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped so it does not keep running after the activity and its views
        // are destroyed.
        if (countdowntime != null) {
            countdowntime.stop();
        }
        super.onDestroy();
    }
}
