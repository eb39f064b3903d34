/*
 * Robolectric tests of SettingIpActivity, which offers the address choices zhengshi, ceshi and
 * zidingyi and stores the pick as ip_state in SharedPreferences. Submitting sets
 * Url.getInstance().BASEURL at once. A later Url.init reads the stored choice back, so the pick
 * also holds at the next start.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Looper;
import android.view.View;

import com.by.yuquan.app.TestSupport;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingIpActivityTest {

    @Test
    public void customAddressIsSavedShownAgainAndTakenAtStart() {
        StubServer server = TestSupport.server();
        SettingIpActivity first = Robolectric.setupActivity(SettingIpActivity.class);
        // With nothing stored yet, zidingyi starts checked and serviceUrl shows the running
        // server's base address.
        assertTrue(first.zidingyi.isChecked());
        assertEquals(server.baseUrl(), first.serviceUrl.getText().toString());

        // The choices behave as one group: checking ceshi unchecks zidingyi and hides
        // zidingyi_layout.
        first.ceshi.setChecked(true);
        assertFalse(first.zidingyi.isChecked());
        assertEquals(View.GONE, first.zidingyi_layout.getVisibility());
        first.zidingyi.setChecked(true);
        first.serviceUrl.setText("http://127.0.0.1:9/");
        first.h5Url.setText("http://127.0.0.1:9/h5/#");
        TestSupport.tap(first.findViewById(com.by.yuquan.app.R.id.submit));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The trailing slash typed into serviceUrl is dropped from BASEURL, but the field keeps
        // it, as the reopened page shows. The default 2 passed to get is only returned when
        // nothing is stored, so reading 3 proves the zidingyi pick was saved.
        assertEquals("http://127.0.0.1:9", Url.getInstance().BASEURL);
        assertEquals(3, SharedPreferencesUtils.get(first, "ip_state", 2));

        SettingIpActivity again = Robolectric.setupActivity(SettingIpActivity.class);
        assertTrue(again.zidingyi.isChecked());
        assertFalse(again.ceshi.isChecked());
        assertEquals("http://127.0.0.1:9/", again.serviceUrl.getText().toString());
        assertEquals("http://127.0.0.1:9/h5/#", again.h5Url.getText().toString());

        // BASEURL is overwritten first, so the assertions show that init restored it from the
        // stored state 3. h5Url is taken unchanged as BASE_HTML_URL.
        Url.getInstance().BASEURL = "changed";
        Url.getInstance().init(RuntimeEnvironment.getApplication());
        assertEquals("http://127.0.0.1:9", Url.getInstance().BASEURL);
        assertEquals("http://127.0.0.1:9/h5/#", Url.getInstance().BASE_HTML_URL);
    }

    @Test
    public void officialChoiceIsStoredAsStateOne() {
        TestSupport.server();
        SettingIpActivity activity = Robolectric.setupActivity(SettingIpActivity.class);
        activity.zhengshi.setChecked(true);
        TestSupport.tap(activity.findViewById(com.by.yuquan.app.R.id.submit));
        // State 1 stands for zhengshi, and it sets BASEURL to a fixed address rather than one
        // typed into a field.
        assertEquals(1, SharedPreferencesUtils.get(activity, "ip_state", 2));
        assertEquals("http://api-prod.example", Url.getInstance().BASEURL);
        // A second tap at once is refused (ClickUtils): nothing is stored again.
        activity.ceshi.setChecked(true);
        // performClick and a manual idle of the main looper are used here instead of
        // TestSupport.tap. Afterwards the state is still 1, and the toast count is still 1 from
        // the first submit.
        activity.findViewById(com.by.yuquan.app.R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, SharedPreferencesUtils.get(activity, "ip_state", 2));
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
