/*
 * A single Robolectric test of the earnings page. ProfitMainActivity is opened for user 1001, and
 * its figures are read from public TextViews. Taps then switch the platform, open an explanation
 * dialog, and start the withdraw page and the details page. ProfitMainActivity1 is then opened and
 * its pdd_layout switch is checked.
 */
package com.by.yuquan.app.myselft.profit;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestSupport;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfitMainActivityTest {


    @Test
    public void showsFiguresSwitchesPlatformExplainsAndLinks() {
        TestSupport.server();
        TestSupport.login("1001");
        ProfitMainActivity a = Robolectric.setupActivity(ProfitMainActivity.class);
        TestSupport.settle();
        assertEquals("128.50", a.credit3.getText().toString());
        assertEquals("362.20", a.sum_price.getText().toString());
        // Several fields are joined with spaces so that one assertion checks them all at once.
        assertEquals("249.30 35.20 96.30", a.withdraw.getText() + " " + a.unliquidated.getText() + " " + a.jd_sum_price.getText());
        assertEquals("48.00 0.90", a.last_month_Settlement.getText() + " " + a.yesterday_share.getText());
        assertEquals(View.INVISIBLE, a.jd_checked.getVisibility());

        TestSupport.tap(a.findViewById(R.id.jd_layout));
        // Only last_month_Settlement and yesterday_share are checked again after the switch. The
        // totals above are asserted once, before it.
        assertEquals("20.40 0.30", a.last_month_Settlement.getText() + " " + a.yesterday_share.getText());
        assertEquals(View.VISIBLE, a.jd_checked.getVisibility());
        assertEquals(View.INVISIBLE, a.tb_checked.getVisibility());

        TestSupport.tap(a.findViewById(R.id.remind5));
        // getLatestDialog returns the dialog shown most recently, here the one that remind5
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("今日分享预估收入", ((TextView) dialog.findViewById(R.id.title)).getText().toString());

        TestSupport.tap(a.findViewById(R.id.tixianBtn));
        Intent page = shadowOf(a).getNextStartedActivity();
        // tixianBtn does not start the withdraw screen directly. It starts MainTabAcitivity with
        // the fragment's class name in the page extra.
        assertEquals(MainTabAcitivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ExtractCash_tx_Fragment.class.getName(), page.getStringExtra("page"));
        TestSupport.tap(a.right_text_layout);
        assertEquals(ExtractcashDetailed_tx_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // the twin page: same code through its own binding
        ProfitMainActivity1 a1 = Robolectric.setupActivity(ProfitMainActivity1.class);
        TestSupport.settle();
        TestSupport.tap(a1.findViewById(R.id.pdd_layout));
        // After pdd_layout is tapped, credit3 still reads the 128.50 seen on the first page, while
        // last_month_Settlement reads 11.10.
        assertEquals("128.50 11.10", a1.credit3.getText() + " " + a1.last_month_Settlement.getText());
    }
}
