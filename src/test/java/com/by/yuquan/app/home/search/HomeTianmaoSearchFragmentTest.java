/*
 * Checks that the Tmall page shows only Tmall goods from the server: 3 and 4 unfiltered, just 4
 * for the keyword. A keyword naming another platform finds nothing there and shows
 * nomessage_layout.
 */
package com.by.yuquan.app.home.search;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static com.by.yuquan.app.home.search.HomeSearchFragmentTest.open;
import static com.by.yuquan.app.home.search.HomeSearchFragmentTest.rows;
import static com.by.yuquan.app.home.search.HomeSearchFragmentTest.search;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeTianmaoSearchFragmentTest {

    @Test
    public void findsTmallGoodsOnly() {
        HomeTianmaoSearchFragment f = open(HomeTianmaoSearchFragment.class);
        assertEquals("天猫精选", f.title_center.getText().toString());
        assertEquals(Arrays.asList("3", "4"), rows(f));
        search(f.search_edit, f.search_quxiao_btn, "纯棉");
        assertEquals(Collections.singletonList("4"), rows(f));
        // Naming another platform does not widen the search beyond Tmall goods.
        search(f.search_edit, f.search_quxiao_btn, "京东");
        assertEquals(0, rows(f).size());
        assertEquals(View.VISIBLE, f.nomessage_layout.getVisibility());
    }
}
