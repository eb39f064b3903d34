/*
 * Fills the jifenbao withdrawal page from the balance WithdrawBaseFragment fetches on each resume.
 * Its buttons go to that base: the history and account pages, and withdraw with "jifenbao" as both
 * the type and the key of the available amount.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.base.StringUtils;

/******
 * 积分宝提现：积分宝提现到已绑定的支付宝账号。
 */
public class ExtractCashFragment extends WithdrawBaseFragment {

    public LinearLayout right_text_layout;
    public TextView right_text;
    public TextView jifenbaoNum;
    public TextView ketixian;
    public TextView tixianzhong;
    public ImageView zhifubao_logo;
    public TextView zhifuName;
    public TextView changedZhiFuType;
    public TextView tixian_guize;
    public TextView tishi_guize;
    public TextView zhanghao;
    public EditText tixian_edt;
    public TextView jifenbaoNum_txt;
    public TextView ketixian_txt;
    public TextView tixianzhong_txt;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcashfragment_layout, container, false);
        // Binding here fills the public view fields that showBalance writes to.
        unbinder = ButterKnife.bind(this, mView);
        setTitleName("积分宝提现");
        right_text.setText("提现明细");
        right_text_layout.setVisibility(View.VISIBLE);
        return mView;
    }

    @Override
    protected void showBalance() {
        // Each value is empty until the balance arrives.
        jifenbaoNum.setText(value("jifenbao_total"));
        ketixian.setText(value("jifenbao"));
        tixianzhong.setText(value("jifenbao_pending"));
        tixian_guize.setText(value("rules"));
        // The account counts as bound when withdraw_to is non-empty; the link text then offers a
        // change instead of binding.
        boolean bound = !StringUtils.isEmpty(value("withdraw_to"));
        zhanghao.setText(bound ? value("withdraw_to") : "未绑定支付宝账号");
        changedZhiFuType.setText(bound ? "更换" : "去绑定");
    }

    public void right_text_layout() {
        openHistory();
    }

    public void changedZhiFuType() {
        openAddAccount();
    }

    public void zhifuLayoutClick() {
        openAddAccount();
    }

    public void onAllClick() {
        // Fills in the whole available amount, which equals the limit and so passes the over-limit
        // check in withdraw.
        tixian_edt.setText(value("jifenbao"));
    }

    public void submit() {
        // E.g. with jifenbao "100", typing 150 is refused by checkAmount as over the limit and
        // nothing is sent.
        withdraw("jifenbao", tixian_edt, value("jifenbao"), value("withdraw_to"), "请先绑定支付宝账号");
    }
}
