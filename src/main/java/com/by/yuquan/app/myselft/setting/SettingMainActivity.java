/*
 * Shows the main settings screen. SettingBaseActivity calls showUser on each resume to fill the
 * ID, nickname, real name, WeChat number, mobile, Alipay and Taobao rows, plus the version and
 * cache size. The public methods below are click targets that each forward to one shared action or
 * H5 page. The title bar's right text is turned into an edit button in onCreate.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.base.AppUtils;

import java.util.HashMap;

/**
 * The settings screen: the signed-in user's data, account bindings, pages of the H5 site, cache,
 * update check and logout.
 */
public class SettingMainActivity extends SettingBaseActivity {

    public LinearLayout right_text_layout;
    public TextView right_text;
    public TextView userid;
    public TextView nicheng_text;
    public TextView wxNumber_text;
    public ImageView user_logo;
    public TextView totalcachesize;
    public TextView weixin_right_txt;
    public RelativeLayout bingding_mobile_layout;
    public TextView bingding_mobile_txt;
    public TextView bingding_zfb_txt;
    public TextView zfbNumber_text;
    public TextView weixin_binding_right_txt;
    public TextView versionName;
    public TextView taobao_shouquan;
    public TextView realname_label;
    public TextView realname_text;
    public TextView changeRealname;
    public RelativeLayout setting_ip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        // The right-hand title text is reused as the "编辑" button; its handler is onEditBtnClick.
        right_text.setText("编辑");
        right_text_layout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showUser(HashMap user) {
        // With no uid this still shows the bare "ID：" label.
        userid.setText("ID：" + value(user, "uid"));
        nicheng_text.setText(value(user, "nickname"));
        String realname = value(user, "realname");
        realname_text.setText(realname);
        // The button reads "设置" while no real name is stored and "修改" once one is.
        changeRealname.setText(TextUtils.isEmpty(realname) ? "设置" : "修改");
        String wx = value(user, "wx_number");
        wxNumber_text.setText(wx);
        // Same pattern as the real name: "未设置" until a WeChat number is stored, then "修改".
        weixin_right_txt.setText(TextUtils.isEmpty(wx) ? "未设置" : "修改");
        bingding_mobile_txt.setText(orText(value(user, "mobile"), "未绑定"));
        String zfb = value(user, "withdraw_to");
        zfbNumber_text.setText(zfb);
        // Unlike MyAccountnumberSafeActivity, the account itself goes in its own text and this
        // label only says whether one is bound.
        bingding_zfb_txt.setText(TextUtils.isEmpty(zfb) ? "未绑定" : "已绑定");
        weixin_binding_right_txt.setText(wxBindText(user));
        taobao_shouquan.setText(tbAuthText(user));
        versionName.setText(AppUtils.getVerName(this));
        totalcachesize.setText(cacheSize());
        showAvatar(user_logo, user);
    }

    /** The title bar's "编辑": edits the nickname. */
    public void onEditBtnClick() {
        changeProfile("nickname", "修改昵称");
    }

    /**
     * Does the same as onEditBtnClick: edits the nickname through the shared input dialog.
     */
    public void changeNickname() {
        changeProfile("nickname", "修改昵称");
    }

    public void changeRealname() {
        changeProfile("realname", "修改真实姓名");
    }

    /**
     * setMobile and chagedPhone both open the same mobile-binding screen.
     */
    public void setMobile() {
        openBindMobile();
    }

    public void chagedPhone() {
        openBindMobile();
    }

    public void onSettingIpClick(View view) {
        openSettingIp();
    }

    public void checkappupdate() {
        checkUpdate();
    }

    /**
     * Clears the cache directories and Glide's memory, then redraws, so totalcachesize shows the
     * new size.
     */
    public void clearMemory() {
        clearCache();
    }

    public void exitLoginClick() {
        logout();
    }

    public void addWeiNumber() {
        openWxNumber();
    }

    public void settingMsgRemid() {
        openMessageRemind();
    }

    public void bindingZFB() {
        openAlipay();
    }

    /**
     * Sends a WeChat authorization request; the binding itself happens when this screen resumes
     * with the code.
     */
    public void bindingWX() {
        bindWx();
    }

    public void myLabelClick() {
        openWebPage("/myLabel", "我的标签");
    }

    /**
     * Opens the H5 login-password page; the transaction password uses openPayPassword instead.
     */
    public void chagedPWD() {
        openWebPage("/setPassword", "修改登录密码");
    }

    public void setTransactionPWD() {
        openPayPassword();
    }

    public void setPrivacy() {
        openPrivacy();
    }

    public void taobaorenzheng() {
        openTaobaoAuth();
    }
}
