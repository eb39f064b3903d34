/*
 * Checks the tabbed search page. Each tab holds a SearchResultFragment, kept in page.fragments,
 * that lists one platform's goods from the server. Opening, reading rows and searching reuse
 * HomeSearchFragmentTest's helpers. The one test covers, in order: the floating button scrolling
 * back to the top, the detail screen each platform's row opens, a search from the shared box, the
 * coupon-only switch, and the whole-web search offered by an empty list. The landscape qualifier
 * makes the list short enough that scrolling moves it.
 */
package com.by.yuquan.app.home.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.TestSupport;
import com.by.yuquan.app.webview.AutoWebViewActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;

import static com.by.yuquan.app.TestSupport.settle;
import static com.by.yuquan.app.TestSupport.tap;
import static com.by.yuquan.app.home.search.HomeSearchFragmentTest.open;
import static com.by.yuquan.app.home.search.HomeSearchFragmentTest.rows;
import static com.by.yuquan.app.home.search.HomeSearchFragmentTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Landscape: two rows are more than the list shows.
@Config(qualifiers = "+land")
@RunWith(RobolectricTestRunner.class)
public class HomeTabLayoutSearchFragmentTest {

    /**
     * This taps the first laid-out row and returns the next started intent, or null if nothing was
     * started. Reading it consumes it.
     */
    private static Intent started(SearchResultFragment f) {
        tap(f.search_result_listview.getChildAt(0));
        return shadowOf(f.getActivity()).getNextStartedActivity();
    }

    @Test
    public void tabsPerPlatformCouponOnlyGoToTopAndDetails() {
        HomeTabLayoutSearchFragment page = open(HomeTabLayoutSearchFragment.class);
        assertEquals("京东", page.tablayout.getTitleView(2).getText().toString());
        SearchResultFragment taobao = page.fragments.get(0);
        assertEquals(Collections.singletonList("1"), rows(taobao));
        LinearLayoutManager manager = (LinearLayoutManager) taobao.search_result_listview.getLayoutManager();
        // Scrolling by 400 px moves past the first row only because landscape leaves too little
        // height for two rows.
        taobao.search_result_listview.scrollBy(0, 400);
        assertTrue(manager.findFirstVisibleItemPosition() > 0);
        tap(taobao.floatingactionbutton);
        // The floating button scrolls the list straight back to position 0.
        assertEquals(0, manager.findFirstVisibleItemPosition());
        Intent web = started(taobao);
        assertEquals(AutoWebViewActivity1.class.getName(), web.getComponent().getClassName());
        // Taobao rows open the web view with the item's url, not a native detail screen.
        assertEquals("http://127.0.0.1/item/1", web.getStringExtra("url"));

        search(page.search_edit, page.search_quxiao_btn, "纯棉");
        // The search box belongs to the page, not to a tab; the Taobao tab still shows only good 1
        // for this keyword.
        assertEquals(Collections.singletonList("1"), rows(taobao));
        tap(page.tablayout.getTitleView(2));
        // Tapping title 2 changes the pager's current item, and that item's index picks the JD
        // fragment.
        SearchResultFragment jd = page.fragments.get(page.viewPager_serach.getCurrentItem());
        assertEquals("21", jd.getType());
        assertEquals(Collections.singletonList("6"), rows(jd));
        Intent detail = started(jd);
        assertEquals("com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity", detail.getComponent().getClassName());
        // The detail screen gets the whole row HashMap as the "good" extra.
        assertEquals("6", ((HashMap) detail.getSerializableExtra("good")).get("id"));

        // With coupon-only on, the JD list has no goods for this keyword, so the empty layout
        // appears along with its whole-web search link.
        tap(jd.isshow_coupon_outside);
        settle();
        assertEquals(0, rows(jd).size());
        assertEquals(View.VISIBLE, jd.no_msg_layout.getVisibility());
        tap(jd.quanwang_search_layout);
        Intent all = shadowOf(jd.getActivity()).getNextStartedActivity();
        assertEquals(MainTabAcitivity.class.getName(), all.getComponent().getClassName());
        // The whole-web search reopens MainTabAcitivity on HomeSearchFragment and carries the
        // current keyword.
        assertEquals(HomeSearchFragment.class.getName(), all.getStringExtra("page"));
        assertEquals("纯棉", all.getStringExtra("keyword"));

        tap(page.tablayout.getTitleView(3));
        // Index 3 is assumed to be the fragment behind title 3.
        SearchResultFragment pdd = page.fragments.get(3);
        tap(pdd.isshow_coupon_outside);
        settle();
        // Unlike JD, the Pdd list keeps good 8 with coupon-only on.
        assertEquals(Collections.singletonList("8"), rows(pdd));
        assertEquals("com.by.yuquan.app.shopinfo.ShopPddInfoactivity", started(pdd).getComponent().getClassName());
    }
}
