/*
 * Drives the home search page inside MainTabAcitivity, against the server that
 * TestSupport.server() starts and points the app at, and reads the shown rows as goods ids, top to
 * bottom. The helpers open, rows, search and after are package-visible so the other search tests
 * can reuse them. The single test runs in order, and each step depends on the state the previous
 * one left: a blank keyword, a keyword search, each sort header tapped twice for both directions,
 * the list/grid switch, a search with no results, and back.
 */
package com.by.yuquan.app.home.search;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static com.by.yuquan.app.TestSupport.settle;
import static com.by.yuquan.app.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// Tall enough for four rows.
@Config(qualifiers = "h800dp")
@RunWith(RobolectricTestRunner.class)
public class HomeSearchFragmentTest {

    /** The fragment page opened as ActivityManager opens it. */
    static <T> T open(Class<T> page) {
        // This must run before the activity is built, so that Url already points at the server and
        // the click timers from the last test are reset.
        TestSupport.server();
        MainTabAcitivity activity = Robolectric.buildActivity(MainTabAcitivity.class,
                new Intent().putExtra("page", page.getName())).setup().get();
        // The first page of goods loads on HttpUtils.EXECUTOR, and settle waits for it and runs
        // what it posts. Without this the fragment would still have no rows when the cast result
        // is used.
        settle();
        // If main_content holds a fragment of another class, the test fails here with a
        // ClassCastException.
        return page.cast(activity.getSupportFragmentManager().findFragmentById(R.id.main_content));
    }

    /** The ids of the goods of the rows shown, top to bottom. */
    static List<String> rows(BaseSearchFragment f) {
        RecyclerView list = f.search_result_listview;
        List<String> ids = new ArrayList<>();
        // Only the child views currently laid out are counted, so rows scrolled off screen are
        // missing; the h800dp qualifier lets the four result rows fit.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's tag must be the good's HashMap, or the cast fails. A missing "id" becomes
            // the string "null" rather than an error.
            ids.add(String.valueOf(((HashMap) list.getChildAt(i).getTag()).get("id")));
        }
        return ids;
    }

    /**
     * The text is set before the tap. The button is whatever view starts the search; the blank
     * case taps the edit itself.
     */
    static void search(android.widget.EditText edit, View button, String keyword) {
        edit.setText(keyword);
        tap(button);
        settle();
    }

    /** Taps view and gives the rows shown then. */
    static List<String> after(BaseSearchFragment f, View view) {
        tap(view);
        settle();
        return rows(f);
    }

    @Test
    public void searchesSortsSwitchesLayoutAndGoesBack() {
        HomeSearchFragment f = open(HomeSearchFragment.class);
        // Only the first three rows are compared because the unfiltered list may lay out more rows
        // than that.
        assertEquals(Arrays.asList("1", "2", "3"), rows(f).subList(0, 3));

        // A blank keyword only shows the toast; the rows stay as they were.
        search(f.search_edit, f.search_edit, " ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search(f.search_edit, f.search_quxiao_btn, "纯棉");
        // These are the server's four goods that match the keyword, in the default order, with the
        // default-order indicator selected.
        assertEquals(Arrays.asList("1", "4", "6", "8"), rows(f));
        assertTrue(f.search_result_zh_img.isSelected());

        // The first tap on a sort header sorts one way and lights its _2 arrow. The second tap
        // reverses the order and lights _1. Tapping any header clears the other headers'
        // indicators.
        assertEquals(Arrays.asList("4", "6", "1", "8"), after(f, f.search_result_yjbl_layout));
        assertTrue(f.yongjin_2.isSelected() && !f.yongjin_1.isSelected() && !f.search_result_zh_img.isSelected());
        assertEquals(Arrays.asList("8", "1", "6", "4"), after(f, f.search_result_yjbl_layout));
        assertTrue(f.yongjin_1.isSelected() && !f.yongjin_2.isSelected());
        assertEquals(Arrays.asList("4", "1", "6", "8"), after(f, f.search_result_qhj_layout));
        assertTrue(f.youhuiquan_1.isSelected() && !f.yongjin_1.isSelected());
        assertEquals(Arrays.asList("8", "6", "1", "4"), after(f, f.search_result_qhj_layout));
        assertTrue(f.youhuiquan_2.isSelected());
        assertEquals(Arrays.asList("6", "4", "8", "1"), after(f, f.search_result_xl_layout));
        assertTrue(f.xiaoliang_2.isSelected() && !f.youhuiquan_2.isSelected());
        assertEquals(Arrays.asList("1", "8", "4", "6"), after(f, f.search_result_xl_layout));
        assertEquals(Arrays.asList("1", "4", "6", "8"), after(f, f.search_result_zh_layout));
        assertTrue(f.search_result_zh_img.isSelected() && !f.xiaoliang_1.isSelected());

        // Switching layout only swaps the layout manager, so no settle is needed, and the row
        // order is kept.
        tap(f.search_result_chenged_layout);
        assertTrue(f.search_result_listview.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(f.search_result_chenged_img.isSelected());
        assertEquals(Arrays.asList("1", "4", "6", "8"), rows(f));
        tap(f.search_result_chenged_layout);
        assertFalse(f.search_result_listview.getLayoutManager() instanceof GridLayoutManager);

        assertEquals(View.GONE, f.nomessage_layout.getVisibility());
        // A keyword that matches nothing leaves zero rows and shows nomessage_layout, which was
        // hidden while there were results.
        search(f.search_edit, f.search_quxiao_btn, "没有这种商品");
        assertEquals(0, rows(f).size());
        assertEquals(View.VISIBLE, f.nomessage_layout.getVisibility());

        // Back finishes the hosting activity itself.
        tap(f.titleBar_back);
        assertTrue(f.getActivity().isFinishing());
    }
}
