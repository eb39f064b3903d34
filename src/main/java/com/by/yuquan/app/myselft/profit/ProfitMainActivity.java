/*
 * Shows the user's profit page: the balance, total, withdrawn and unsettled sums, and the Taobao,
 * JD and Pinduoduo figures. onCreate asks MySelfService once for the figures. Both answers are
 * posted to handler as what 0 or 1. On a good reply the handler keeps the data in profit and calls
 * showProfit. The platform field picks which platform's seven settlement and payment figures are
 * shown, and showPlatform redraws them whenever it changes. figure reads one value from the nested
 * per-platform map, falling back to "0.00". Tapping the remind icons, the withdrawal button or the
 * details button opens a dialog or another page.
 */
package com.by.yuquan.app.myselft.profit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;

/******
 * 我的收益：余额、累计收益、已提现、未结算，以及淘宝 / 京东 / 拼多多各自的结算和付款预估。
 * ProfitMainActivity1 is the same page (its own binding over the same ids).
 */
public class ProfitMainActivity extends BaseActivity {

    public LinearLayout right_text_layout;
    public TextView right_text;
    public TextView credit3;
    public TextView sum_price;
    public TextView withdraw;
    public TextView unliquidated;
    public TextView tb_sum_price;
    public TextView jd_sum_price;
    public TextView pdd_sum_price;
    public TextView last_month_Settlement;
    public TextView thismonth_settlement;
    public TextView last_month_payment;
    public TextView today_payment;
    public TextView today_payment_share;
    public TextView yesterday_payment;
    public TextView yesterday_share;
    public LinearLayout tb_checked;
    public LinearLayout jd_checked;
    public LinearLayout pdd_checked;

    /** The figures the server sent; null until they came. */
    private HashMap profit;
    /** The platform shown: tb, jd or pdd. */
    private String platform = "tb";

    /**
     * Built while the activity is constructed on the main thread, so the callback runs there and
     * may touch views; what 0 carries a success reply and what 1 a failure reply.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            HashMap result = (HashMap) msg.obj;
            // The data is used only when the request succeeded, the reply's code reads "0" and
            // data is a map. A success reply with any other code falls to the toast of the
            // server's msg, just as a failure does.
            if (msg.what == 0 && "0".equals(String.valueOf(result.get("code"))) && result.get("data") instanceof HashMap) {
                profit = (HashMap) result.get("data");
                showProfit();
            } else {
                ToastUtils.showCenter(ProfitMainActivity.this, String.valueOf(result.get("msg")));
            }
            return true;
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("我的收益");
        right_text.setText("明细");
        right_text_layout.setVisibility(View.VISIBLE);
        // The figures are requested once per creation, not on every resume. Both callbacks only
        // forward the reply to handler, which does the view work.
        MySelfService.getInstance(this).profit_userMoney(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                handler.sendMessage(handler.obtainMessage(0, result));
            }

            @Override
            public void fail(HashMap result) {
                handler.sendMessage(handler.obtainMessage(1, result));
            }
        }, this));
    }

    private void showProfit() {
        credit3.setText(String.valueOf(profit.get("credit3")));
        sum_price.setText(String.valueOf(profit.get("sum_price")));
        withdraw.setText(String.valueOf(profit.get("withdraw")));
        unliquidated.setText(String.valueOf(profit.get("unliquidated")));
        // The three platform totals are always filled in, whichever platform is selected; only the
        // seven figures below depend on platform.
        tb_sum_price.setText(figure("tb", "sum_price"));
        jd_sum_price.setText(figure("jd", "sum_price"));
        pdd_sum_price.setText(figure("pdd", "sum_price"));
        showPlatform();
    }

    /** Marks the chosen platform and shows its settlement and payment figures. */
    private void showPlatform() {
        // The markers are updated before the null check, so a tap made before the reply arrives
        // still moves the mark. The figures are filled in later, when showProfit calls this again.
        tb_checked.setVisibility("tb".equals(platform) ? View.VISIBLE : View.INVISIBLE);
        jd_checked.setVisibility("jd".equals(platform) ? View.VISIBLE : View.INVISIBLE);
        pdd_checked.setVisibility("pdd".equals(platform) ? View.VISIBLE : View.INVISIBLE);
        if (profit == null) {
            return;
        }
        last_month_Settlement.setText(figure(platform, "last_month_settlement"));
        thismonth_settlement.setText(figure(platform, "thismonth_settlement"));
        last_month_payment.setText(figure(platform, "last_month_payment"));
        today_payment.setText(figure(platform, "today_payment"));
        today_payment_share.setText(figure(platform, "today_payment_share"));
        yesterday_payment.setText(figure(platform, "yesterday_payment"));
        yesterday_share.setText(figure(platform, "yesterday_share"));
    }

    /** A figure of a platform; 0.00 when the server has none. */
    private String figure(String platform, String key) {
        // Needs profit to be non-null; both callers see to that. Example: with profit {"tb":
        // {"today_payment": 12.5}}, figure("tb", "today_payment") gives "12.5", while figure("jd",
        // "today_payment") gives "0.00" because there is no jd map.
        Object figures = profit.get(platform);
        Object value = figures instanceof HashMap ? ((HashMap) figures).get(key) : null;
        return value == null ? "0.00" : String.valueOf(value);
    }

    public void onTbJdPddClick(View view) {
        int id = view.getId();
        // Any id other than jd_layout or pdd_layout selects Taobao, so the Taobao row needs no
        // check of its own.
        platform = id == R.id.jd_layout ? "jd" : id == R.id.pdd_layout ? "pdd" : "tb";
        showPlatform();
    }

    /** remind1 .. remind7 explain the seven figures below the platforms, in that order. */
    public void onRemindClick(View view) {
        // The position of the tapped id in this array is the index into both string arrays, so
        // each array must hold at least seven entries in the same order. An id not in the list
        // opens nothing.
        int[] reminds = {R.id.remind1, R.id.remind2, R.id.remind3, R.id.remind4, R.id.remind5, R.id.remind6, R.id.remind7};
        for (int i = 0; i < reminds.length; i++) {
            if (reminds[i] == view.getId()) {
                CommomDialog dialog = new CommomDialog(this, R.style.money_dialog,
                        getResources().getStringArray(R.array.money_remind_texts)[i], null)
                        .setTitle(getResources().getStringArray(R.array.money_remind_titles)[i]);
                dialog.setCancelVisibility(View.GONE);
                dialog.show();
                return;
            }
        }
    }

    /** The withdrawal page, a fragment page opened through ActivityManager. */
    public void onTixianClick() {
        // The map tells ActivityManager to host ExtractCash_tx_Fragment as a fragment page rather
        // than start an activity class.
        LinkedTreeMap<String, String> tab = new LinkedTreeMap<>();
        tab.put("type", "fragment");
        tab.put("page", ExtractCash_tx_Fragment.class.getName());
        ActivityManager.getInstance().startActivity(this, tab);
    }

    public void onMingxiBtnClick() {
        startActivity(new Intent(this, ExtractcashDetailed_tx_Activity.class));
    }
}
