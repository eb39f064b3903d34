/*
 * Drives the login-choice screen, which offers phone login or WeChat authorisation. When the view
 * is created it reads the saved agreement flag and the server config in
 * AppApplication.USER_CONFIG, and with no WeChat installed it goes straight to JVerification
 * one-tap binding or MyLoginMobileActivity. Button taps pass a one-second guard and the agreement
 * checkbox, then either pick a phone path by PHONE_LOGIN_MODE or send a WeChat SendAuth request.
 * The WeChat result is read back from WXEntryActivity's static fields in onResume. A successful
 * server login is stored in SharedPreferences, routed to phone binding when no mobile comes back,
 * and the host activity is finished.
 */
package com.by.yuquan.app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.share.sharewx.ShareUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xu.my_library.Tools;

import java.util.ArrayList;
import java.util.HashMap;

public class MyLoginSelectFragment extends BaseFragment {

    //微信授权登录返回的类型
    private static final int RETURN_MSG_TYPE_LOGIN = 1;

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.rl_phone_login)
    RelativeLayout rlPhoneLogin;
    @BindView(R.id.rl_wx_login)
    RelativeLayout rlWxLogin;
    @BindView(R.id.cb_login_check)
    CheckBox cbLoginCheck;
    @BindView(R.id.tv_login_check)
    TextView tvLoginCheck;
    @BindView(R.id.tv_yhxy)
    TextView tvYhxy;
    @BindView(R.id.tv_ysxy)
    TextView tvYsxy;
    @BindView(R.id.tv_login_bottom_text)
    TextView tvLoginBottomText;
    @BindView(R.id.other_login_layout)
    LinearLayout other_login_layout;
    @BindView(R.id.ll_login_bottom)
    LinearLayout ll_login_bottom;


    /**
     * Time in ms of the last accepted tap on each button. Starting at 0 lets the first tap pass,
     * because currentTimeMillis is far larger than 1000.
     */
    private long mLastPhoneClickTime = 0;
    private long mLastWxClickTime = 0;
    /**
     * Created in initView on the thread that runs onViewCreated, so runnables posted from the
     * WeChat login callback run there, where views may be touched.
     */
    private Handler handler;
    /**
     * True while the WeChat button is showing; switchLoginMode() flips it together with the button
     * visibility and the bottom label.
     */
    private boolean isWxLogin = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container; the fragment manager attaches the view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_login_select_layout_new, null);
        // Fills the @BindView fields and wires clicks to onViewClicked. The fields stay null until
        // this runs, which is why initView and dealData are called from onViewCreated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the shared JpushLoginUtils instance this fragment's context before the one-tap
        // calls below or in click handling use it.
        JpushLoginUtils.getInstance(getContext()).resetContext(getContext());
        initView();
        dealData();
    }

    private void initView() {
        handler = new Handler();
        // With IS_PHONE_LOGIN "0" the bottom switch is made INVISIBLE, so it keeps its space but
        // switchLoginMode can no longer be reached. A missing config leaves it as laid out.
        if(AppApplication.USER_CONFIG!=null && "0".equals(AppApplication.USER_CONFIG.get("IS_PHONE_LOGIN"))){
            ll_login_bottom.setVisibility(View.INVISIBLE);
        }
        // The value is compared through String.valueOf with default "0", so only a stored value
        // whose text is "1" pre-checks the box; this class never writes "isAgree".
        if ("1".equals(String.valueOf(SharedPreferencesUtils.get(getContext(), "isAgree", "0")))) {
            cbLoginCheck.setChecked(true);
        }
        //判断是否安装微信，如果没有安装微信，则直接跳转，输入手机号获取验证码
        if(!Tools.isAppAvilible(getContext(), "com.tencent.mm")){
            // One-tap binding is used only when the SDK reports it usable and PHONE_LOGIN_MODE is
            // "1" or "2". A null config or any other mode falls to the else branch.
            if (JVerificationInterface.checkVerifyEnable(getActivity()) && AppApplication.USER_CONFIG!=null && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                JpushLoginUtils.getInstance(getActivity()).bindPhone_jpush("",UserInfoUtils.getInstance(getContext()).getToken());
            }else{
                Intent intent=new Intent(getContext(),MyLoginMobileActivity.class);
                // The host activity is finished right after, so going back does not return to this
                // screen; getActivity is checked because the fragment may already be detached.
                intent.putExtra("isAllowJump",false);
                intent.putExtra("isBind",false);
                startActivity(intent);
                if(getActivity()!=null) {
                    getActivity().finish();
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onResume() {
        // WeChat authorisation completes in another activity, so every return to this fragment
        // checks for a pending result before the usual resume work.
        getwxLogin();
        super.onResume();
    }

    private void dealData() {
        // The default logo is set first. A non-empty DENGLU_LOGO hides it and shows that image in
        // ivBg instead, sized square to the screen width, e.g. 1080 px wide gives 1080×1080.
        ImageUtils.setBigImgBackground(getContext(),ivLogo,R.mipmap.logo);
        String logo = String.valueOf(SharedPreferencesUtils.get(getContext(), "DENGLU_LOGO", ""));
        if (!TextUtils.isEmpty(logo)) {
            ivLogo.setVisibility(View.GONE);
            WindowManager manager = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            int width = display.getWidth();//得到宽度
            ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            ivBg.setLayoutParams(layoutParams);
            // contains("http") matches anywhere in the value, so both http and https URLs load as
            // is; any other value is treated as a path under BASEURL.
            if (logo.contains("http")) {
                Glide.with(getContext()).load(logo).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivBg);
            } else {
                Glide.with(getContext()).load(Url.getInstance().BASEURL + logo).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivBg);
            }
        }
    }

    //微信登陆
    private void getwxLogin() {
        // Only a login-type response with errCode 0 and a non-empty code is sent to the server;
        // any other response is ignored on every resume.
        if (WXEntryActivity.resp != null && WXEntryActivity.resp.getType() == RETURN_MSG_TYPE_LOGIN) {
            if (WXEntryActivity.resp.errCode == 0 && !"".equals(WXEntryActivity.code)) {
                LoginService.getInstance(getContext()).myWxLogin(WXEntryActivity.code, new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(final HashMap msg) {
                        // Only a server code of "0" goes on; other codes and the fail callback
                        // change nothing on screen.
                        if ("0".equals(String.valueOf(msg.get("code")))) {
                            // Posted to the handler so the preference writes, startActivity and
                            // finish run on the handler's thread, whatever thread the callback
                            // arrives on.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // A missing or non-map "data" throws inside this try, is
                                        // printed below, and leaves the screen open without
                                        // finishing.
                                        HashMap dataHash = (HashMap) msg.get("data");
                                        String mustBindMobile = String.valueOf(dataHash.get("mustBindMobile"));//是否需要绑定手机号
                                        if (!("1").equals(mustBindMobile)) {//不需要绑定手机号，直接存储信息
                                            // Stored only when binding is optional. A null mobile
                                            // is saved as "" rather than the text "null", matching
                                            // the empty check further down.
                                            SharedPreferencesUtils.put(getContext(), "USERINFO", new Gson().toJson(dataHash));
                                            SharedPreferencesUtils.put(getContext(), "TOKEN", String.valueOf(dataHash.get("token")));
                                            SharedPreferencesUtils.put(getContext(), "USERID", String.valueOf(dataHash.get("uid")));
                                            SharedPreferencesUtils.put(getContext(), "MOBILE", dataHash.get("mobile") == null ? "" : String.valueOf(dataHash.get("mobile")));
                                        }
                                        try {
                                            // String.valueOf turns a missing key into "null",
                                            // hence the explicit check. A non-numeric value throws
                                            // and is swallowed, leaving BIZID and its attributes
                                            // unchanged.
                                            String bizId = String.valueOf(dataHash.get("biz_id"));
                                            if (!TextUtils.isEmpty(bizId) && !"null".equals(bizId)) {
                                                Url.getInstance().BIZID = Integer.valueOf(bizId);
                                                Url.getInstance().setAttributeValue();
                                            }
                                        } catch (Exception e) {
                                        }
                                        try {
                                            // A push_tags value that is not a list throws and is
                                            // swallowed; a missing one passes null on to
                                            // setJpushTags.
                                            ArrayList tags=(ArrayList)dataHash.get("push_tags");
                                            JpushLoginUtils.getInstance(getContext()).setJpushTags(tags);
                                        }catch (Exception e){
                                        }
                                        // Saved even when binding is required; a missing referrer
                                        // is stored as the text "null".
                                        SharedPreferencesUtils.put(getContext(), "REFERRER", String.valueOf(dataHash.get("referrer")));
                                        // A null or missing mobile is no mobile.
                                        String mobile = dataHash.get("mobile") == null ? "" : String.valueOf(dataHash.get("mobile"));
                                        String referrer = String.valueOf(dataHash.get("referrer"));
                                        //判断手机号是否存在
                                        // （1）如果手机号不存在说明没有绑定过手机号，需要跳转到绑定手机号页面，再重新走一编登陆

                                        if (TextUtils.isEmpty(mobile)) {
                                            // On the one-tap path the return skips both the
                                            // invitation upload and finish, so this screen stays
                                            // open here.
                                            if (JVerificationInterface.checkVerifyEnable(getActivity()) && AppApplication.USER_CONFIG!=null && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                                                JpushLoginUtils.getInstance(getContext()).bindPhone_jpush(mustBindMobile, String.valueOf(dataHash.get("token")));
                                                return;
                                            }else{
                                                Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                                                // Example: mustBindMobile "1" with empty mobile
                                                // gives isAllowJump false plus the server token as
                                                // WxIntoToken, since nothing was saved to
                                                // preferences in that case. Any other value gives
                                                // isAllowJump true.
                                                if (!("1").equals(mustBindMobile)) {
                                                    intent.putExtra("isAllowJump", true);
                                                }else{
                                                    intent.putExtra("isAllowJump", false);
                                                    intent.putExtra("WxIntoToken", String.valueOf(dataHash.get("token")));
                                                }
                                                intent.putExtra("isBind", true);
                                                startActivity(intent);
                                            }
                                        }

                                        //存储邀请码
                                        if (!("1").equals(mustBindMobile)) {//不需要绑定手机号时上传
                                            // Fire-and-forget: both the success and fail results
                                            // of the invitation upload are ignored.
                                            MySelfService.getInstance(getContext()).postInvitationData(new OnLoadListener<HashMap>() {
                                                @Override
                                                public void success(HashMap msg) {
                                                }

                                                @Override
                                                public void fail(HashMap msg) {
                                                }
                                            });
                                        }
                                        // Runs after MyLoginMobileActivity is started too, so back
                                        // from binding does not land here. A detached fragment
                                        // makes getActivity null, which is caught below.
                                        getActivity().finish();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void fail(HashMap msg) {

                    }
                }, this));
                // Cleared as soon as the request is sent, not when it answers, so a later resume
                // with the same resp does not pass the empty-code check again.
                WXEntryActivity.code = "";
            }
        }
    }

    /**
     * One handler for all listed views. cb_login_check has no case, so tapping the box only
     * toggles it.
     */
    @OnClick({R.id.rl_phone_login, R.id.rl_wx_login, R.id.cb_login_check, R.id.tv_login_check, R.id.tv_yhxy, R.id.tv_ysxy, R.id.iv_close,R.id.ll_login_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_phone_login:
                long phoneClickTime = System.currentTimeMillis();
                // Example: an accepted tap at 5000 ms makes a tap at 5800 return (800 ≤ 1000),
                // while one at 6100 passes. The time is recorded before the agreement check, so a
                // tap refused for the unchecked box still starts the window.
                if (phoneClickTime - mLastPhoneClickTime > 1000) {
                    mLastPhoneClickTime = phoneClickTime;
                } else {
                    return;
                }
                if (!cbLoginCheck.isChecked()) {
                    Toast toast = Toast.makeText(getContext(), "请先查看和同意《用户服务协议》和《隐私政策》", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                // PHONE_LOGIN_MODE "0", a missing config or any value other than "1" and "2" opens
                // MyLoginMobileActivity. Modes "1" and "2" try one-tap login and fall back to that
                // activity when verification is unavailable; only mode "1" logs the fallback.
                if(AppApplication.USER_CONFIG!=null && "0".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))) {
                    startActivity(new Intent(getContext(), MyLoginMobileActivity.class));
                }else if(AppApplication.USER_CONFIG!=null && "1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))) {
                    boolean verifyEnable = JVerificationInterface.checkVerifyEnable(getActivity());
                    if (!verifyEnable) {
                        startActivity(new Intent(getContext(), MyLoginMobileActivity.class));
                        Log.d("jpush", "当前网络环境不支持认证");
                        return;
                    }
                    JpushLoginUtils.getInstance(getContext()).login_jpush();
                }else if(AppApplication.USER_CONFIG!=null && "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))) {
                    boolean verifyEnable = JVerificationInterface.checkVerifyEnable(getActivity());
                    if (!verifyEnable) {
                        startActivity(new Intent(getContext(), MyLoginMobileActivity.class));
                        return;
                    }
                    JpushLoginUtils.getInstance(getContext()).login_jpush();
                }else{
                    startActivity(new Intent(getContext(), MyLoginMobileActivity.class));
                }
                break;
            case R.id.rl_wx_login:
                long wxClickTime = System.currentTimeMillis();
                if (wxClickTime - mLastWxClickTime > 1000) {
                    mLastWxClickTime = wxClickTime;
                } else {
                    return;
                }
                if (!cbLoginCheck.isChecked()) {
                    Toast toast = Toast.makeText(getContext(), "请先查看和同意《用户服务协议》和《隐私政策》", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                // Checked again through ShareUtils even though initView already checks the
                // package, since the app may have been removed while this screen was open.
                if (!ShareUtils.getInstance(getContext()).isWeiXinAppInstall()) {
                    Toast toast = Toast.makeText(getContext(), "未安装微信", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                } else {
                    //请求微信授权
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";//授权作用域  应用授权作用域，如获取用户个人信息则填写scope:snsapi_userinfo
                    req.state = "wechat_sdk_xb_live_state";//用于保持请求和回调的状态，授权请求后原样带回给第三方
                    ShareUtils.getInstance(getContext()).getWxapi().sendReq(req);
                }
                break;
            case R.id.tv_login_check:
                // Tapping the label toggles the box, so either one can record agreement.
                cbLoginCheck.setChecked(!cbLoginCheck.isChecked());
                break;
            case R.id.tv_yhxy:
                Intent userAgreementIntent = new Intent(getContext(), AboutAgreementActivity.class);
                // Both agreement links open the same activity and differ only in the "type" extra,
                // "2" here and "1" for the other.
                userAgreementIntent.putExtra("type", "2");
                startActivity(userAgreementIntent);
                break;
            case R.id.tv_ysxy:
                Intent privacyPolicyIntent = new Intent(getContext(), AboutAgreementActivity.class);
                privacyPolicyIntent.putExtra("type", "1");
                startActivity(privacyPolicyIntent);
                break;
            // Closing finishes the whole host activity, not just this fragment.
            case R.id.iv_close:
                getActivity().finish();
                break;
            case R.id.ll_login_bottom:
                switchLoginMode();
                break;
        }
    }

    private void switchLoginMode(){
        // The visibility is set from the new flag value, so the first call hides the WeChat button
        // and shows the phone button, and each later call swaps them back.
        isWxLogin = !isWxLogin;
        tvLoginBottomText.setText(isWxLogin?"其他登录方式":"返回");
        if(isWxLogin){
            rlPhoneLogin.setVisibility(View.GONE);
            rlWxLogin.setVisibility(View.VISIBLE);
        }else{
            rlWxLogin.setVisibility(View.GONE);
            rlPhoneLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds nothing beyond the BaseFragment teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
