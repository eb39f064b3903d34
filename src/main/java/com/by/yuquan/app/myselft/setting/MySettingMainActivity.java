/*
 * Shows the personal settings screen. SettingBaseActivity calls showUser on each resume to fill
 * the profile rows, version and cache size from the stored user. onViewClicked routes each row's
 * tap to a shared action in SettingBaseActivity or to an H5 page. The account row opens
 * MyAccountnumberSafeActivity.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.base.AppUtils;

import java.util.HashMap;

/**
 * The personal settings screen: profile rows, account and safety, pages of the H5 site, update
 * check, cache and logout.
 */
public class MySettingMainActivity extends SettingBaseActivity {

    public ImageView ivUserLogo;
    public TextView tvNickname;
    public TextView tvUserid;
    public TextView tvRealname;
    public TextView tvWeixinNumber;
    public TextView tvVersionValue;
    public TextView tvCacheValue;
    public RelativeLayout rlSettingIp;
    public RelativeLayout rl_userid;
    public View rl_userid_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mysettingmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
    }

    @Override
    protected void showUser(HashMap user) {
        String uid = value(user, "uid");
        tvUserid.setText(uid);
        // The ID row is hidden when the stored user has no uid, for example after logout left an
        // empty map.
        rl_userid.setVisibility(TextUtils.isEmpty(uid) ? View.GONE : View.VISIBLE);
        // The divider copies the row's visibility, so the two always appear or vanish together.
        rl_userid_line.setVisibility(rl_userid.getVisibility());
        tvNickname.setText(value(user, "nickname"));
        tvRealname.setText(orText(value(user, "realname"), "未设置"));
        tvWeixinNumber.setText(orText(value(user, "wx_number"), "未设置"));
        tvVersionValue.setText(AppUtils.getVerName(this));
        // Recomputed on every showUser, so clearCache, which calls showUser again, updates this
        // text.
        tvCacheValue.setText(cacheSize());
        showAvatar(ivUserLogo, user);
    }

    /**
     * Nickname and real name are edited in place through a dialog. Address and feedback are H5
     * pages; the other rows open screens or run actions. Unknown ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_ip:
                openSettingIp();
                break;
            case R.id.rl_nickname:
                changeProfile("nickname", "修改昵称");
                break;
            case R.id.rl_realname:
                changeProfile("realname", "修改真实姓名");
                break;
            case R.id.rl_address:
                openWebPage("/address", "收货地址");
                break;
            case R.id.rl_accountnumber:
                startActivity(new Intent(this, MyAccountnumberSafeActivity.class));
                break;
            case R.id.rl_weixin:
                openWxNumber();
                break;
            case R.id.rl_notice:
                openMessageRemind();
                break;
            case R.id.rl_privacy:
                openPrivacy();
                break;
            case R.id.rl_feedback:
                openWebPage("/feedback", "意见反馈");
                break;
            case R.id.rl_version:
                checkUpdate();
                break;
            case R.id.tv_clear:
                clearCache();
                break;
            case R.id.exit_login:
                logout();
                break;
        }
    }
}
