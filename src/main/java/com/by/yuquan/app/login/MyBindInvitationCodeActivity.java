/*
 * Looks up the inviter behind a typed or scanned invitation code and binds that inviter to the
 * signed-in user. Every edit of the code field calls lookUp, which numbers the request in lookups
 * and clears the shown inviter. The service reply comes back to the handler as message 0 with that
 * number, and showInviter fills inviter only when the number is still the latest. Next sends
 * bindReferrer for that inviter, and a good reply stores the user and goes on through
 * MyLoginMobileActivity.goMain; skip calls goMain directly.
 */
package com.by.yuquan.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Enter (or scan) the inviter's code: the inviter found shows in ll_user_info, an unknown code
 * shows rl_wrong; next binds the inviter, skip goes on without one. Both end on the main screen.
 */
public class MyBindInvitationCodeActivity extends BaseActivity {

    /**
     * Request code for ScanCodeActivity; onActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_SCAN = 1;

    TextView rightText;
    LinearLayout rightTextLayout;
    EditText etInvitationCode;
    ImageView ivScan;
    LinearLayout llUserInfo;
    RoundImageView rivImg;
    TextView tvName;
    TextView tvDes;
    RelativeLayout rlNext;
    RelativeLayout rlWrong;

    /** The inviter shown, null while the code is unknown. */
    private HashMap inviter;

    // what 0 = inviter reply (arg1 the request's number, obj the reply), 1 = bind reply in obj
    private int lookups;
    /**
     * Created on the main thread, so the service callbacks hand their replies to it and every view
     * change happens there.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            HashMap reply = (HashMap) msg.obj;
            // Failures are posted as the same kind of map, so they go through the same test as
            // replies.
            boolean ok = "0".equals(String.valueOf(reply.get("code"))) && reply.get("data") instanceof HashMap;
            // Drops a lookup reply that is no longer the latest: after typing "ab" (request 1)
            // then "abc" (request 2), a late reply to 1 has arg1 1 against lookups 2 and is
            // ignored. Bind replies carry no number.
            if (msg.what == 0 && msg.arg1 == lookups) {
                // Any reply that is not good, whether the request failed or the code is unknown,
                // shows the wrong-code view.
                showInviter(ok ? (HashMap) reply.get("data") : null);
            } else if (msg.what == 1) {
                // The server's msg is shown whether the bind worked or not; only a good reply
                // moves on.
                ToastUtils.showCenter(MyBindInvitationCodeActivity.this, String.valueOf(reply.get("msg")));
                if (ok) {
                    HashMap user = (HashMap) reply.get("data");
                    // The user from the bind reply replaces the stored USERINFO and REFERRER
                    // before goMain opens the main screen and closes this one.
                    SharedPreferencesUtils.put(MyBindInvitationCodeActivity.this, "USERINFO", new Gson().toJson(user));
                    SharedPreferencesUtils.put(MyBindInvitationCodeActivity.this, "REFERRER", String.valueOf(user.get("referrer")));
                    MyLoginMobileActivity.goMain(MyBindInvitationCodeActivity.this);
                }
            }
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bind_invitation_code);
        unbinder = ButterKnife.bind(this);
        setTitleName("填写邀请码");
        rightText.setText("跳过");
        rightTextLayout.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(this);
        etInvitationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change, whether typed or set from a scan, starts a new lookup of the
                // trimmed text.
                lookUp(s.toString().trim());
            }
        });
    }

    /** Asks for the inviter of the code; only the reply to the latest code is shown. */
    private void lookUp(String code) {
        // Taking the next number first makes any reply still in flight stale, even when the code
        // is now empty and no request is sent.
        final int number = ++lookups;
        // Clearing inviter at once keeps next from binding the inviter shown for the previous text
        // while the new lookup runs.
        inviter = null;
        llUserInfo.setVisibility(View.GONE);
        rlWrong.setVisibility(View.GONE);
        if (TextUtils.isEmpty(code)) {
            return;
        }
        LoginService.getInstance(this).getInviter(code, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap reply) {
                // Both outcomes are posted with this lookup's number; the handler uses it to
                // decide whether the reply still counts.
                handler.sendMessage(handler.obtainMessage(0, number, 0, reply));
            }

            @Override
            public void fail(HashMap error) {
                handler.sendMessage(handler.obtainMessage(0, number, 0, error));
            }
        }, this));
    }

    private void showInviter(HashMap found) {
        inviter = found;
        // After a reply exactly one of the two views shows; lookUp hides both while waiting.
        rlWrong.setVisibility(found == null ? View.VISIBLE : View.GONE);
        llUserInfo.setVisibility(found == null ? View.GONE : View.VISIBLE);
        if (found != null) {
            tvName.setText(String.valueOf(found.get("nickname")));
            tvDes.setText("邀请码：" + found.get("invite_code"));
            Glide.with(this).load(String.valueOf(found.get("avatar")))
                    .apply(new RequestOptions().error(ImageUtils.getDefault_img(this, R.mipmap.default_img)))
                    .into(rivImg);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                startActivityForResult(new Intent(this, ScanCodeActivity.class), REQUEST_SCAN);
                break;
            case R.id.rl_next:
                // inviter is null while a lookup is pending, after an unknown code and for an
                // empty field, so next refuses in each of these cases.
                if (inviter == null) {
                    ToastUtils.showCenter(this, "请输入正确的邀请码");
                    return;
                }
                // Binds the invite_code from the server's reply, not the raw text of the field.
                LoginService.getInstance(this).bindReferrer(String.valueOf(inviter.get("invite_code")),
                        new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                            @Override
                            public void success(HashMap reply) {
                                handler.sendMessage(handler.obtainMessage(1, reply));
                            }

                            @Override
                            public void fail(HashMap error) {
                                handler.sendMessage(handler.obtainMessage(1, error));
                            }
                        }, this));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.right_text) {
            MyLoginMobileActivity.goMain(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed scan with data sets the text, which the watcher then looks up; a
        // cancelled scan leaves the field as it was.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            etInvitationCode.setText(data.getStringExtra("result"));
        }
    }
}
