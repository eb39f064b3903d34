/*
 * Robolectric tests of the main tab screen. They cover the bottom bar built from the stub server's
 * config, switching between tabs that host fragments and a tab that starts an activity, and
 * ActivityManager opening a fragment page or a web page from a tab map.
 */
package com.by.yuquan.app;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ImageUtils;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabAcitivityTest {

    @Test
    public void showsTheConfiguredTabsAndOpensTheirPages() {
        // A data URI for the loading image is put into USER_CONFIG before login, and ImageUtils
        // later reads it back as bytes.
        TestSupport.server().db.getAsJsonObject("config").getAsJsonObject("USER_CONFIG")
                .addProperty("LOADING_IMG", "data:image/gif;base64,R0lGODlh");
        TestSupport.login("1001");
        // The tabs held by BottonTabUtils are set to null before the activity builds its bar.
        BottonTabUtils.setTabs(null);
        MainTabAcitivity activity = Robolectric.setupActivity(MainTabAcitivity.class);
        TestSupport.settle();
        LinearLayout bar = (LinearLayout) activity.findViewById(R.id.main_tab_bar);
        // Three tabs: the first is selected in the 0xFFFF5847 colour, and its fragment fills
        // main_content.
        assertEquals(3, bar.getChildCount());
        assertEquals("首页", ((TextView) bar.getChildAt(0)).getText().toString());
        assertEquals("我的", ((TextView) bar.getChildAt(2)).getText().toString());
        assertEquals("暂无数据", AppApplication.NODATA_TEXT);
        assertEquals("GIF89a", new String(ImageUtils.getLoading_img(activity)));
        assertEquals(0xFFFF5847, ((TextView) bar.getChildAt(0)).getCurrentTextColor());
        assertEquals("com.by.yuquan.app.home.search.HomeSearchFragment",
                activity.getSupportFragmentManager().findFragmentById(R.id.main_content).getClass().getName());

        // Tab 2 takes the selected colour and replaces the fragment in place.
        TestSupport.tap(bar.getChildAt(1));
        assertEquals(0xFFFF5847, ((TextView) bar.getChildAt(1)).getCurrentTextColor());
        assertEquals("com.by.live.bylivesdk.fragment.RecommendFragment",
                activity.getSupportFragmentManager().findFragmentById(R.id.main_content).getClass().getName());
        // Tab 3 starts an activity instead, so tab 2 keeps the selected colour.
        TestSupport.tap(bar.getChildAt(2));
        assertEquals(0xFFFF5847, ((TextView) bar.getChildAt(1)).getCurrentTextColor());
        assertEquals("com.by.yuquan.app.myselft.setting.SettingMainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(BottonTabUtils.getOneTab());
    }

    @Test
    public void activityManagerOpensFragmentAndUrlPages() {
        TestSupport.server();
        // The page extra names the fragment to host.
        MainTabAcitivity activity = Robolectric.buildActivity(MainTabAcitivity.class,
                new Intent().putExtra("page", "com.by.yuquan.app.myselft.AboutFragment")).setup().get();
        assertEquals("com.by.yuquan.app.myselft.AboutFragment",
                activity.getSupportFragmentManager().findFragmentById(R.id.main_content).getClass().getName());

        // A tab map of type fragment starts a new MainTabAcitivity carrying its page; type url
        // starts the web activity with the page as its url extra.
        LinkedTreeMap tab = new LinkedTreeMap();
        tab.put("type", "fragment");
        tab.put("page", "com.by.yuquan.app.myselft.AboutFragment");
        ActivityManager.getInstance().startActivity(activity, tab);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabAcitivity.class.getName(), page.getComponent().getClassName());
        assertEquals("com.by.yuquan.app.myselft.AboutFragment", page.getStringExtra("page"));
        tab.put("type", "url");
        tab.put("page", "http://127.0.0.1/h5/page");
        ActivityManager.getInstance().startActivity(activity, tab);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/page", web.getStringExtra("url"));
    }
}
