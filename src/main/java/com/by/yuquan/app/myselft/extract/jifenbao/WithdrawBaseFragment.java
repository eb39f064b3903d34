package com.by.yuquan.app.myselft.extract.jifenbao;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.StringUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.math.BigDecimal;
import java.util.HashMap;

/******
 * 提现页的共用部分（ExtractCashFragment 积分宝提现、ExtractCash_tx_Fragment 余额提现）：
 * 余额（每次回到页面重新取）、提现金额的检查和提交、提现明细和绑定支付宝的入口。
 */
public abstract class WithdrawBaseFragment extends BaseFragment {

    /** The balances and bound accounts the server sent last; null until they came. */
    protected HashMap balance;
    private EditText amountInput;

    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            HashMap result = (HashMap) msg.obj;
            if (msg.what != 2 && "0".equals(String.valueOf(result.get("code"))) && result.get("data") instanceof HashMap) {
                balance = (HashMap) result.get("data");
                if (msg.what == 1) {
                    ToastUtils.showCenter(getContext(), String.valueOf(result.get("msg")));
                    amountInput.setText("");
                }
                showBalance();
            } else {
                ToastUtils.showCenter(getContext(), String.valueOf(result.get("msg")));
            }
            return true;
        }
    });

    /** Shows balance in the page's views. */
    protected abstract void showBalance();

    @Override
    public void onResume() {
        super.onResume();
        MySelfService.getInstance(getContext()).balance_userMoney(reply(0));
    }

    /** A value of balance as text; "" while there is none. */
    protected String value(String key) {
        Object v = balance == null ? null : balance.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    /** Sends the withdrawal of the amount typed in input when checkAmount lets it through. */
    protected void withdraw(String type, EditText input, String available, String account, String bindTip) {
        String amount = input.getText().toString().trim();
        if (!checkAmount(getContext(), amount, available, account, bindTip)) {
            return;
        }
        amountInput = input;
        MySelfService.getInstance(getContext()).withdraw_userMoney(type, amount, reply(1));
    }

    /**
     * Refuses with a toast an empty amount, one that is not above zero, one over the available
     * amount, or a withdrawal with no bound account (bindTip); true when it may be sent.
     */
    static boolean checkAmount(Context context, String amount, String available, String account, String bindTip) {
        BigDecimal value = null;
        try {
            value = new BigDecimal(amount);
        } catch (NumberFormatException e) {
        }
        String refusal = null;
        if (TextUtils.isEmpty(amount)) {
            refusal = "请输入提现金额";
        } else if (value == null || value.signum() <= 0) {
            refusal = "提现金额必须大于0";
        } else if (value.compareTo(StringUtils.isEmpty(available) ? BigDecimal.ZERO : new BigDecimal(available)) > 0) {
            refusal = "超出可提现金额";
        } else if (StringUtils.isEmpty(account)) {
            refusal = bindTip;
        }
        if (refusal != null) {
            ToastUtils.showCenter(context, refusal);
        }
        return refusal == null;
    }

    protected void openHistory() {
        startActivity(new Intent(getContext(), ExtractcashDetailed_tx_Activity.class));
    }

    /** AddAccountNumberActivity binds (or changes) the Alipay account. */
    protected void openAddAccount() {
        startActivity(new Intent(getContext(), AddAccountNumberActivity.class));
    }

    /** 0: balance, 1: withdrawal reply; 2: no reply. */
    private OnLoadListener<HashMap> reply(final int what) {
        return new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                handler.sendMessage(handler.obtainMessage(what, result));
            }

            @Override
            public void fail(HashMap result) {
                handler.sendMessage(handler.obtainMessage(2, result));
            }
        }, this);
    }
}
