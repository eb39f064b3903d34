/*
 * Shows the account-and-safety screen: showUser (called by SettingBaseActivity on each resume)
 * fills the WeChat, Alipay, mobile and Taobao rows from the stored user, and onViewClicked hands
 * each row's tap to the matching shared action.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;

import java.util.HashMap;

/**
 * Account and safety: the bound WeChat, Alipay account, mobile and Taobao authorization, the
 * transaction password and account cancellation.
 */
public class MyAccountnumberSafeActivity extends SettingBaseActivity {

    public TextView tvWx;
    public TextView tvZfb;
    public TextView tvMobile;
    public TextView tvTbAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myaccountnumbersafeactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("账号与安全");
    }

    /**
     * Alipay and mobile show the stored value itself, or "未绑定" when it is empty; WeChat and Taobao
     * show only a bound or authorized state.
     */
    @Override
    protected void showUser(HashMap user) {
        tvWx.setText(wxBindText(user));
        tvZfb.setText(orText(value(user, "withdraw_to"), "未绑定"));
        tvMobile.setText(orText(value(user, "mobile"), "未绑定"));
        tvTbAuth.setText(tbAuthText(user));
    }

    /**
     * Ids not listed here are ignored. The pay password and Taobao rows open H5 pages, and the
     * cancellation row asks for confirmation before anything is sent.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                bindWx();
                break;
            case R.id.rl_zfb:
                openAlipay();
                break;
            case R.id.rl_mobile:
                openBindMobile();
                break;
            case R.id.rl_tb_auth:
                openTaobaoAuth();
                break;
            case R.id.rl_pay_pwd:
                openPayPassword();
                break;
            case R.id.rl_account_cancellation:
                cancelAccount();
                break;
        }
    }
}
