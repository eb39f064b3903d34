/*
 * Robolectric tests of the order screens. Opened plainly, MyOrderMainActivity shows
 * MyOrderMenuFragment; opened with the notmenu extra, it shows the tabbed MyOrderMainFragment;
 * MyTeamOrderFragment is hosted in MainTabAcitivity through the page extra. Each test builds its
 * activity and calls TestSupport.settle. It then reads the fragments' public views and asserts row
 * counts and texts. The static fields ORDER_TYPES and ORDER_TYPE_INTO outlive a single test, so
 * setUp resets them. The helpers walk from a ViewPager to one of its fragments, then to that
 * fragment's order list, then to the first row's order number.
 */
package com.by.yuquan.app.myselft.myorder;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestSupport;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.webview.AutoWebViewActivity1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    /**
     * Runs before every test. ORDER_TYPES is cleared so that the menu test sees it filled by its
     * own activity rather than left over from an earlier test. ORDER_TYPE_INTO goes back to "1"
     * because the type-filter test leaves it at "2".
     */
    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.login("1001");
        MyOrderMainActivity.ORDER_TYPES = null;
        MyOrderMainActivity.ORDER_TYPE_INTO = "1";
    }

    /**
     * Page i is fetched through whichever of the two adapter classes the pager carries. Any other
     * PagerAdapter fails with a ClassCastException.
     */
    private static Fragment page(ViewPager pager, int i) {
        PagerAdapter pages = pager.getAdapter();
        return pages instanceof ViewPagerAdapter ? ((ViewPagerAdapter) pages).getItem(i) : ((ViewPagerStateAdapter) pages).getItem(i);
    }

    /**
     * Needs the fragment's view to exist, because getView() is null until the fragment has created
     * its view.
     */
    private static RecyclerView orders(Fragment list) {
        return list.getView().findViewById(R.id.order_recyclerview);
    }

    /**
     * Reads order_sn from child 0, the first row laid out, so the list must have at least one
     * bound row.
     */
    private static String firstSn(Fragment list) {
        return ((TextView) orders(list).getChildAt(0).findViewById(R.id.order_sn)).getText().toString();
    }

    /**
     * The menu shows the taoke and oto rows and hides shangcheng and xingyongka. Tapping taoke
     * reopens MyOrderMainActivity with notmenu set to true. Tapping oto opens AutoWebViewActivity1
     * on the oto-orders page.
     */
    @Test
    public void menuShowsOnlyTheServersRowsAndOpensThem() {
        MyOrderMainActivity activity = Robolectric.setupActivity(MyOrderMainActivity.class);
        TestSupport.settle();
        MyOrderMenuFragment menu = (MyOrderMenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.order_main_content);
        assertEquals(View.VISIBLE, menu.taoke_layout.getVisibility());
        assertEquals("淘客订单", menu.taokeName.getText().toString());
        assertEquals("本地生活订单", menu.otoName.getText().toString());
        assertEquals(View.GONE, menu.shangcheng_layout.getVisibility());
        assertEquals(View.GONE, menu.xingyongka_layout.getVisibility());
        assertEquals("淘宝天猫", MyOrderMainActivity.ORDER_TYPES.get(0).get("name"));

        TestSupport.tap(menu.taoke_layout);
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // tap is read right after it is made.
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderMainActivity.class.getName(), orders.getComponent().getClassName());
        assertTrue(orders.getBooleanExtra("notmenu", false));
        TestSupport.tap(menu.oto_layout);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/oto-orders", web.getStringExtra("url"));
    }

    /**
     * Searching by order number shrinks the first tab's list from 2 rows to the single matching
     * one. Picking a day in the date panel closes the panel, and the team tab's first list then
     * holds 2 rows.
     */
    @Test
    public void orderPageTabsSearchByNumberAndByDate() {
        MyOrderMainActivity activity = Robolectric.buildActivity(MyOrderMainActivity.class,
                new Intent().putExtra("notmenu", true)).setup().get();
        TestSupport.settle();
        MyOrderMainFragment main = (MyOrderMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.order_main_content);
        assertEquals("我的订单", main.myorder_top_tablayout.getTitleView(0).getText().toString());
        assertEquals("团队订单", main.myorder_top_tablayout.getTitleView(1).getText().toString());
        Fragment mine = page(main.myorder_top_viewpager, 0);
        assertEquals(2, orders(mine).getAdapter().getItemCount());

        ((EditText) main.getView().findViewById(R.id.order_search_edit)).setText("202601050001");
        TestSupport.tap(main.getView().findViewById(R.id.sousou_layout));
        TestSupport.settle();
        assertEquals(1, orders(mine).getAdapter().getItemCount());
        assertEquals("订单号：202601050001", firstSn(mine));

        main.myorder_top_viewpager.setCurrentItem(1);
        TestSupport.tap(main.getView().findViewById(R.id.timeSearch_layout));
        assertEquals(View.VISIBLE, main.selectDate_layout.getVisibility());
        // CalendarView keeps its listener in the delegate's mOnDateChangeListener field, so the
        // listener is read by reflection and called directly instead of tapping a day; its month
        // argument counts from 0.
        CalendarView.OnDateChangeListener pick = ReflectionHelpers.getField(
                ReflectionHelpers.getField(main.selectDate, "mDelegate"), "mOnDateChangeListener");
        pick.onSelectedDayChange(main.selectDate, 2026, 0, 5);
        TestSupport.settle();
        assertEquals(View.GONE, main.selectDate_layout.getVisibility());
        // The date pick is checked on the team fragment in tab 1, the tab made current before
        // timeSearch_layout was tapped, looking at its own inner pager's first page.
        MyTeamOrderFragment team = (MyTeamOrderFragment) page(main.myorder_top_viewpager, 1);
        Fragment teamAll = page(team.myteamorder_viewpager, 0);
        assertEquals(2, orders(teamAll).getAdapter().getItemCount());
        assertEquals("订单号：202601050004", firstSn(teamAll));
    }

    /**
     * MainTabAcitivity places the fragment named by the page extra in main_content. The four team
     * tabs are counted in turn. Then row 1 of the type popup is picked, and the tabs are counted
     * again.
     */
    @Test
    public void teamOrderTabsAndTypeFilter() {
        MainTabAcitivity activity = Robolectric.buildActivity(MainTabAcitivity.class,
                new Intent().putExtra("page", MyTeamOrderFragment.class.getName())).setup().get();
        TestSupport.settle();
        MyTeamOrderFragment team = (MyTeamOrderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // Expected row counts for tabs 0 to 3 while ORDER_TYPE_INTO is still "1" from setUp.
        int[] taobao = {5, 2, 2, 1};
        for (int i = 0; i < 4; i++) {
            team.myteamorder_viewpager.setCurrentItem(i);
            TestSupport.settle();
            assertEquals(taobao[i], orders(page(team.myteamorder_viewpager, i)).getAdapter().getItemCount());
        }

        TestSupport.tap(team.shaixuan_layout);
        // The filter shows a PopupWindow, found through the application's shadow as the latest one
        // opened. Its list has 3 type rows.
        RecyclerView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.oredtype_listview);
        assertEquals(3, types.getAdapter().getItemCount());
        TextView jd = types.getChildAt(1).findViewById(R.id.order_type_name);
        assertEquals("京东", jd.getText().toString());
        TestSupport.tap(types.getChildAt(1));
        TestSupport.settle();
        // Picking row 1 stores its type, "2", in the static ORDER_TYPE_INTO and colours the picked
        // name #FFFF5847.
        assertEquals("2", MyOrderMainActivity.ORDER_TYPE_INTO);
        assertEquals(Color.parseColor("#FFFF5847"), jd.getCurrentTextColor());
        int[] jingdong = {1, 1, 0, 0};
        // This time the tabs are walked from 3 down to 0, the reverse of the first loop; for
        // example, tab 0 now expects jingdong[0] = 1 row where it held 5 before.
        for (int i = 3; i >= 0; i--) {
            team.myteamorder_viewpager.setCurrentItem(i);
            TestSupport.settle();
            assertEquals(jingdong[i], orders(page(team.myteamorder_viewpager, i)).getAdapter().getItemCount());
        }
    }
}
