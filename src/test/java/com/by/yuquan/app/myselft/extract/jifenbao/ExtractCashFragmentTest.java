/*
 * Checks the withdrawal fragments against the StubServer. ExtractCash_tx_Fragment refuses bad
 * amounts, withdraws the whole balance, links to account binding and shows the rules.
 * ExtractCashFragment then withdraws points to a bound Alipay account, and the history activity
 * lists both withdrawals. Each fragment is shown by opening MainTabAcitivity with its class as the
 * "page" extra and is read back from main_content.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestSupport;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExtractCashFragmentTest {

    /**
     * The cast is unchecked, so a different fragment in main_content only fails where the caller
     * uses the result.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(Class<T> c) {
        MainTabAcitivity a = Robolectric.buildActivity(MainTabAcitivity.class, new Intent().putExtra("page", c.getName())).setup().get();
        TestSupport.settle();
        return (T) a.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    private static String started(Fragment f) {
        return shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName();
    }


    @Test
    public void refusesWithdrawsAllRecordsAndLinks() {
        StubServer server = TestSupport.server();
        JsonObject user = TestSupport.login("1001");
        ExtractCash_tx_Fragment cash = page(ExtractCash_tx_Fragment.class);
        assertEquals("128.50 未绑定支付宝 小鱼的微信", cash.ketixian.getText() + " " + cash.zhifubao_num_txt.getText() + " " + cash.weixin_num_txt.getText());
        // Each row holds an input and the expected toast: empty, zero, one cent over the 128.50
        // balance, a valid amount while no Alipay account is bound, and 0.005. The rows run in
        // order, and the WeChat choice made before the last row stays in effect.
        String[][] refusals = {{"", "请输入提现金额"}, {"0", "提现金额必须大于0"}, {"128.51", "超出可提现金额"}, {"10", "请先绑定支付宝"}, {"0.005", "提现金额必须大于0"}};
        for (String[] r : refusals) {
            if ("0.005".equals(r[0])) TestSupport.tap(cash.weixin_layout); // bound: the server refuses it
            cash.cash_number.setText(r[0]);
            TestSupport.tap(cash.submit);
            TestSupport.settle();
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
        }
        // The withdrawals array must still hold 12 entries after all the refusals.
        assertEquals(12, server.db.getAsJsonArray("withdrawals").size());

        // Withdraw-all fills in the full 128.50. After submitting, the balance reads 0.00 and the
        // server's pending amount for 1001 reads 168.50, so 40.00 was pending before (168.50 -
        // 128.50).
        TestSupport.tap(cash.getView().findViewById(R.id.tiquAll_layout));
        assertEquals("128.50", cash.cash_number.getText().toString());
        TestSupport.tap(cash.submit);
        TestSupport.settle();
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00", cash.ketixian.getText().toString());
        assertEquals("168.50", server.db.getAsJsonObject("money").getAsJsonObject("1001").get("pending").getAsString());

        TestSupport.tap(cash.gobing_zfb);
        assertEquals("com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity", started(cash));
        TestSupport.tap(cash.gobing_wx);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        TestSupport.tap(cash.getView().findViewById(R.id.show_guize_layout));
        assertTrue(cash.tixian_guize.getVisibility() == View.VISIBLE && cash.tixian_guize.getText().length() > 0);

        // points to Alipay, once AddAccountNumberActivity has bound the account
        user.addProperty("withdraw_to", "yu@example.com");
        // A newly built points fragment reads the withdraw_to just set on the record and shows it
        // as the account.
        ExtractCashFragment points = page(ExtractCashFragment.class);
        assertEquals("yu@example.com", points.zhanghao.getText().toString());
        TestSupport.tap(points.getView().findViewById(R.id.zhifu_layout));
        assertEquals("com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity", started(points));
        TestSupport.tap(points.getView().findViewById(R.id.tiquAll_layout));
        TestSupport.tap(points.getView().findViewById(R.id.submit));
        TestSupport.settle();
        // After withdrawing all points, available reads 0.00 while the in-progress and jifenbaoNum
        // labels both read 300.00.
        assertEquals("0.00 300.00 300.00", points.ketixian.getText() + " " + points.tixianzhong.getText() + " " + points.jifenbaoNum.getText());

        TestSupport.tap(points.right_text_layout);
        Intent history = shadowOf(points.getActivity()).getNextStartedActivity();
        ExtractcashDetailed_tx_Activity h = Robolectric.buildActivity(ExtractcashDetailed_tx_Activity.class, history).setup().get();
        TestSupport.settle();
        RecyclerView list = h.listView;
        // The later points withdrawal is row 0, and the WeChat withdrawal of 128.50 is row 1,
        // still under review.
        assertEquals("积分宝提现 300.00", text(list, 0, R.id.tixian_amount));
        assertEquals("微信提现 128.50 审核中", text(list, 1, R.id.tixian_amount) + " " + text(list, 1, R.id.tixian_status));
    }

    /**
     * The row must be laid out; otherwise findViewHolderForAdapterPosition returns null and this
     * throws.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
