/*
 * Pages through the withdrawal history of ExtractcashDetailed_tx_Activity against the StubServer.
 * A failed first load shows a retry footer, later pages arrive as inserted rows when the list is
 * scrolled to its footer, and the end shows "没有更多了". It then checks that a user whose lv is
 * "城市运营商" sees a rebate link that opens FanyongActivity, and that a user with no withdrawals sees
 * the empty layout.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestSupport;
import com.by.yuquan.base.Url;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExtractcashDetailed_tx_ActivityTest {


    @Test
    public void pagesToTheEndShowsNoDataAndTheOperatorLink() {
        StubServer server = TestSupport.server();
        JsonObject user = TestSupport.login("1001");
        // a page that cannot be had shows the failed footer, whose tap asks for it again
        Url.getInstance().BASEURL = "http://127.0.0.1:1";
        ExtractcashDetailed_tx_Activity a = Robolectric.setupActivity(ExtractcashDetailed_tx_Activity.class);
        TestSupport.settle();
        RecyclerView list = a.listView;
        assertEquals("加载失败", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        // The base URL is restored before the footer tap asks again; 11 items means 10 rows plus
        // the footer.
        Url.getInstance().BASEURL = server.baseUrl();
        TestSupport.tap(list.findViewHolderForAdapterPosition(0).itemView);
        TestSupport.settle();
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("微信提现 40.00", text(list, 0, R.id.tixian_amount));
        // For a user without the operator level the rebate link stays hidden.
        assertEquals(View.GONE, a.right_text_layout.getVisibility());

        // A one-element array lets the anonymous observer add to a count that the test can read.
        int[] inserted = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });
        scrollToFooter(list);
        // Two more rows plus the first 10 and the footer make 13.
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals(2, inserted[0]); // the next page's rows come as inserted rows
        assertEquals("支付宝提现 25.50", text(list, 10, R.id.tixian_amount));
        // A further scroll finds no more rows: row 11 is the last record, and the footer at
        // position 12 shows the end text.
        scrollToFooter(list);
        assertEquals("支付宝提现 10.00", text(list, 11, R.id.tixian_amount));
        assertEquals("没有更多了", ((TextView) list.findViewHolderForAdapterPosition(12).itemView).getText().toString());

        // lv is set on the record before logging in again, and the new screen then shows the 运营商返佣
        // link.
        user.addProperty("lv", "城市运营商");
        TestSupport.login("1001");
        a = Robolectric.setupActivity(ExtractcashDetailed_tx_Activity.class);
        assertEquals("运营商返佣", a.right_text.getText().toString());
        assertEquals(View.VISIBLE, a.right_text_layout.getVisibility());
        TestSupport.tap(a.right_text_layout);
        FanyongActivity f = Robolectric.buildActivity(FanyongActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        ListView rebates = (ListView) f.findViewById(R.id.fanyong_list);
        // The rebate list shows two entries for this user.
        assertEquals(2, rebates.getAdapter().getCount());

        TestSupport.login("1002");
        a = Robolectric.setupActivity(ExtractcashDetailed_tx_Activity.class);
        TestSupport.settle();
        assertEquals(View.VISIBLE, a.nomessage_layout.getVisibility());
        assertEquals(View.GONE, a.listView.getVisibility());
    }

    /**
     * Scrolls to the last position, which is the footer, then idles the main looper and settles,
     * so the next page's rows are in before the caller checks.
     */
    private static void scrollToFooter(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.settle();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
