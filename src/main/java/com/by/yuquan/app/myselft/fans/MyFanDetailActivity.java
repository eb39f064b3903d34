/*
 * Shows one fan's profile and lets the user copy parts of it. onCreate binds the views, then reads
 * an int "uid" from the intent extras and asks MySelfService.userTeamInfo for that user. The
 * success callback posts its UI work to a Handler made on the main thread. That work fills the
 * name, UID, phone, invite code, WeChat number, avatar, registration time and the two money
 * figures. The copy buttons read the text back from those TextViews, so they copy exactly what is
 * on screen. The close button finishes the activity.
 */
package com.by.yuquan.app.myselft.fans;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.StringUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 描述: 查看粉丝详情
 */
public class MyFanDetailActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate fills these views; unbind sets them back to null.
     */
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_userId)
    TextView tvUserId;
    @BindView(R.id.tv_lastMonthEstimateProfit)
    TextView tvLastMonthEstimateProfit;
    @BindView(R.id.tv_cumulativeEstimateProfit)
    TextView tvCumulativeEstimateProfit;
    @BindView(R.id.tv_inviteIdValue)
    TextView tvInviteIdValue;
    @BindView(R.id.tv_wxNumValue)
    TextView tvWxNumValue;
    @BindView(R.id.tv_phoneNumValue)
    TextView tvPhoneNumValue;
    @BindView(R.id.tv_registerTime)
    TextView tvRegisterTime;
    @BindView(R.id.riv_img)
    RoundImageView rivImg;
    /**
     * Read once in dealData. It is used both as the request key and in the "(UID:…)" label.
     */
    private int uid;
    /**
     * Created in dealData on the thread that runs onCreate, which is the main thread. Runnables
     * posted to it can therefore touch the views.
     */
    private Handler handler;

    /**
     * The layout must be set before ButterKnife.bind can find the views. dealData runs last
     * because its callback writes into the bound fields.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fan_detail);
        // Keeps the Unbinder in the unbinder field inherited from BaseActivity.
        unbinder = ButterKnife.bind(this);
        dealData();
    }

    /**
     * The Handler is created before the request starts, so it exists when success posts to it.
     */
    private void dealData() {
        handler = new Handler();
        // getExtras() returns null when the intent has no extras, which throws here. If extras
        // exist without the key, getInt gives 0, and 0 is requested as the uid.
        uid = this.getIntent().getExtras().getInt("uid");
        requestData();
    }

    /**
     * The listener is wrapped in OnLoadLifefulListener together with this activity. fail has an
     * empty body, so a failed request leaves the screen as laid out.
     */
    private void requestData() {
        MySelfService.getInstance(MyFanDetailActivity.this).userTeamInfo(uid, new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap reply) {
                // Hands the reply to the main thread before any view is touched.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A cast error, a missing userInfo or an unparseable created_at is caught
                        // and only printed. Fields already set keep their new text, and the ones
                        // after the failing step stay unchanged.
                        try {
                            // Expected shape: reply.data holds userInfo, moneying and moneyed. If
                            // data is missing or empty, nothing is shown.
                            HashMap data = (HashMap) reply.get("data");
                            if (data != null && data.size() > 0) {
                                HashMap userInfo = (HashMap) data.get("userInfo");
                                // String.valueOf turns a missing key into the text "null", and
                                // that text is shown as is.
                                String moneying = String.valueOf(data.get("moneying"));
                                String moneyed = String.valueOf(data.get("moneyed"));
                                tvUserName.setText(String.valueOf(userInfo.get("nickname")));
                                tvUserId.setText("(UID:" + uid + ")");
                                // The placeholders "未填写" and "未绑定" are matched again in
                                // onViewClicked to refuse copying, so both places must use the
                                // same text. A missing or null value shows the placeholder too.
                                tvPhoneNumValue.setText(StringUtils.isEmpty(String.valueOf(userInfo.get("mobile"))) ? "未填写" : String.valueOf(userInfo.get("mobile")));
                                tvInviteIdValue.setText(StringUtils.isEmpty(String.valueOf(userInfo.get("invite_code"))) ? "未绑定" : String.valueOf(userInfo.get("invite_code")));
                                tvWxNumValue.setText(StringUtils.isEmpty(String.valueOf(userInfo.get("wx_number"))) ? "未填写" : String.valueOf(userInfo.get("wx_number")));
                                String avatar = String.valueOf(userInfo.get("avatar"));
                                // Loads into a 200×200 target, and shows a 10%-size thumbnail
                                // until the full image arrives.
                                Glide.with(MyFanDetailActivity.this)
                                        .load(avatar)
                                        .fallback(R.mipmap.logo)//用于url为空的情况
                                        .error(R.mipmap.logo)//用于加载url出错的情况
                                        .override(200, 200)
                                        .thumbnail(0.1f)
                                        .into(rivImg);
                                // The value is turned into text and then parsed with Long.valueOf.
                                // A missing key ("null") or a decimal such as "123.0" throws
                                // NumberFormatException. The time and both profit fields are then
                                // left unset, because those steps come after this one.
                                String registerTime = DateUtils.longToString(Long.valueOf(String.valueOf(userInfo.get("created_at"))),
                                        DateUtils.DATE_TO_STRING_DETAIAL_PATTERN);
                                // An empty formatted time shows nothing rather than a bare label.
                                tvRegisterTime.setText(TextUtils.isEmpty(registerTime) ? "" : "注册时间：" + registerTime);
                                tvLastMonthEstimateProfit.setText(moneying);
                                tvCumulativeEstimateProfit.setText(moneyed);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void fail(HashMap reply) {

            }
        }, MyFanDetailActivity.this));
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Each copy case trims the shown text. If it is empty or the placeholder, a centred toast
     * appears. Otherwise the text replaces the primary clip under the label "text". The invite and
     * WeChat cases return early when ClickUtils.isFastClick() is false; the phone case has no such
     * check.
     */
    @OnClick({R.id.tv_copyInviteId, R.id.tv_copyWxNum, R.id.tv_copyPhoneNum, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copyInviteId:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                String inviterId = tvInviteIdValue.getText().toString().trim();
                // The invite value is compared with "未绑定", the placeholder it was given in
                // success.
                if ("未绑定".equals(inviterId) || TextUtils.isEmpty(inviterId)) {
                    Toast toast = Toast.makeText(MyFanDetailActivity.this, "未填写", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    ClipboardManager clipboard = (ClipboardManager) MyFanDetailActivity.this.getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", inviterId));
                    Toast toast = Toast.makeText(MyFanDetailActivity.this, "复制成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case R.id.tv_copyWxNum:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                String wxNum = tvWxNumValue.getText().toString().trim();
                // The WeChat and phone values are compared with "未填写", matching their placeholder
                // in success.
                if ("未填写".equals(wxNum) || TextUtils.isEmpty(wxNum)) {
                    Toast toast = Toast.makeText(MyFanDetailActivity.this, "未填写", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    ClipboardManager clipboard = (ClipboardManager) MyFanDetailActivity.this.getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", wxNum));
                    Toast toast = Toast.makeText(MyFanDetailActivity.this, "复制成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case R.id.tv_copyPhoneNum:
                String phoneNum = tvPhoneNumValue.getText().toString().trim();
                if ("未填写".equals(phoneNum) || TextUtils.isEmpty(phoneNum)) {
                    Toast toast = Toast.makeText(MyFanDetailActivity.this, "未填写", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    ClipboardManager clipboard = (ClipboardManager) MyFanDetailActivity.this.getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", phoneNum));
                    Toast toast = Toast.makeText(MyFanDetailActivity.this, "复制成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case R.id.iv_close:
                // Closing ends the activity; no result is set.
                finish();
                break;
            default:
                break;
        }
    }
}
