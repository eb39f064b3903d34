/*
 * Fills the balance withdrawal page, which pays out to Alipay or WeChat, from the balance
 * WithdrawBaseFragment fetches on each resume. type holds the chosen target; the two layouts
 * switch it through choose, which keeps the check boxes and the button text in step. tixian sends
 * through the base withdraw, with credit3 as the available amount and the chosen target's account.
 * gobing_wxClick asks the WeChat app for authorization.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.myselft.extract.jifenbao.WithdrawBaseFragment;
import com.by.yuquan.base.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/******
 * 余额提现：提现到支付宝或微信。
 */
public class ExtractCash_tx_Fragment extends WithdrawBaseFragment {

    public LinearLayout right_text_layout;
    public TextView right_text;
    public TextView ketixian;
    public TextView tixian_guize;
    public EditText cash_number;
    public TextView zhifubao_num_txt;
    public RelativeLayout zhifubao_layout;
    public RelativeLayout weixin_layout;
    public TextView gobing_wx;
    public TextView gobing_zfb;
    public CheckBox check_zfb;
    public CheckBox check_wx;
    public TextView weixin_num_txt;
    public TextView tixian_name;
    public Button submit;

    /** zfb or wx. */
    private String type = "zfb";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcash_tx_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        setTitleName("余额提现");
        right_text.setText("提现明细");
        right_text_layout.setVisibility(View.VISIBLE);
        zhifubao_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose("zfb");
            }
        });
        weixin_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose("wx");
            }
        });
        // Syncs the check boxes and the text with the default target.
        choose(type);
        return mView;
    }

    private void choose(String type) {
        this.type = type;
        // Setting both boxes here keeps exactly one of them checked.
        check_zfb.setChecked("zfb".equals(type));
        check_wx.setChecked("wx".equals(type));
        tixian_name.setText("zfb".equals(type) ? "提现到支付宝" : "提现到微信");
    }

    @Override
    protected void showBalance() {
        ketixian.setText(value("credit3"));
        tixian_guize.setText(value("rules"));
        // Each target counts as bound when its account value is non-empty; both targets draw on
        // the same credit3 balance.
        boolean zfb = !StringUtils.isEmpty(value("withdraw_to"));
        zhifubao_num_txt.setText(zfb ? value("withdraw_to") : "未绑定支付宝");
        gobing_zfb.setText(zfb ? "更换" : "去绑定");
        boolean wx = !StringUtils.isEmpty(value("wx_account"));
        weixin_num_txt.setText(wx ? value("wx_account") : "未绑定微信");
        gobing_wx.setText(wx ? "更换" : "去授权");
    }

    public void right_text_layout() {
        openHistory();
    }

    public void gobing_zfbClick() {
        openAddAccount();
    }

    /** WeChat authorization through the WeChat app. */
    public void gobing_wxClick() {
        // With no user config the app id is null.
        String appId = AppApplication.USER_CONFIG == null ? null : String.valueOf(AppApplication.USER_CONFIG.get("WX_APPID"));
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), appId);
        // Without the WeChat app installed, nothing is registered or sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showCenter(getContext(), "未安装微信");
            return;
        }
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        // The request asks for the user-info scope, and state is passed along with it.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_tixian_state";
        api.sendReq(req);
    }

    public void tixian() {
        boolean wx = "wx".equals(type);
        // E.g. with wx chosen and wx_account empty, an amount within credit3 is still refused with
        // the WeChat tip.
        withdraw(type, cash_number, value("credit3"), value(wx ? "wx_account" : "withdraw_to"), wx ? "请先绑定微信" : "请先绑定支付宝");
    }

    public void showGuizeClick() {
        // Each tap toggles the rules between shown and hidden.
        tixian_guize.setVisibility(tixian_guize.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void tiquAll_layout() {
        // Fills in the whole of credit3.
        cash_number.setText(value("credit3"));
    }
}
