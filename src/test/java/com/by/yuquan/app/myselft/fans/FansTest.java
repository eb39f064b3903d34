/*
 * Checks the fans screens against the StubServer. It covers the fans page header, its two tab
 * lists and the inviter link; the fan detail page with its copy actions and its rule on who may be
 * viewed; and search by mobile. Each test logs a user in first. fansPage opens MainTabAcitivity on
 * MyFansListFragment and reads it back from main_content, and openedFan returns the uid of the
 * detail page that an activity started.
 */
package com.by.yuquan.app.myselft.fans;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestSupport;
import com.by.yuquan.base.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FansTest {

    /**
     * Starts the StubServer before each test, since every test logs in and loads its data from it.
     */
    @Before
    public void setUp() {
        TestSupport.server();
    }

    private static MyFansListFragment fansPage(String uid) {
        TestSupport.login(uid);
        MainTabAcitivity activity = Robolectric.buildActivity(MainTabAcitivity.class,
                new Intent().putExtra("page", MyFansListFragment.class.getName())).setup().get();
        TestSupport.settle();
        return (MyFansListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /**
     * getChildAt counts laid-out child views, not adapter positions, so this only reads rows that
     * are on screen.
     */
    private static String row(RecyclerView list, int i, int id) {
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    /** The uid extra of the detail page the activity opened. */
    private static int openedFan(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyFanDetailActivity.class.getName(), next.getComponent().getClassName());
        // The uid is read as an int extra; getInt gives 0 when the extra is absent.
        return next.getExtras().getInt("uid");
    }

    /**
     * User 1001 has two own fans and two team fans and no inviter. User 1002 has one fan, and its
     * inviter is 1001.
     */
    @Test
    public void fansPageShowsHeaderTabsListsSearchAndInviter() {
        MyFansListFragment page = fansPage("1001");
        assertEquals("2", page.tvMyFansNum.getText().toString());
        assertEquals("专属粉丝（2）", page.stlTabLayout.getTitleView(0).getText().toString());
        assertEquals("团队粉丝（2）", page.stlTabLayout.getTitleView(1).getText().toString());
        // The child fragments are taken by index: 0 is the own-fans tab and 1 the team tab,
        // matching the tab titles.
        RecyclerView self = page.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.fans_recyclerview);
        RecyclerView team = page.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.fans_recyclerview);
        assertEquals(2, self.getAdapter().getItemCount());
        assertEquals(2, team.getAdapter().getItemCount());
        // Tapping the first own-fan row opens the detail page of 1003, named 阿木.
        TestSupport.tap(self.getChildAt(0));
        assertEquals("阿木", row(self, 0, R.id.fans_name));
        assertEquals(1003, openedFan(page.getActivity()));
        assertEquals("大海", row(team, 1, R.id.fans_name));

        // Tapping the search box opens SearchFansActivity instead of searching in place.
        TestSupport.tap(page.searchEdit);
        assertEquals(SearchFansActivity.class.getName(),
                shadowOf(page.getActivity()).getNextStartedActivity().getComponent().getClassName());
        TestSupport.tap(page.tvLookInviter);
        assertEquals("无邀请人", ShadowToast.getTextOfLatestToast());

        MyFansListFragment fan = fansPage("1002");
        assertEquals("1", fan.tvMyFansNum.getText().toString());
        TestSupport.tap(fan.tvLookInviter);
        assertEquals(1001, openedFan(fan.getActivity()));
    }

    /**
     * The detail page shows fan 1003 to user 1001. Missing values show placeholder text, and
     * copying a placeholder only shows it as a toast. A user may only see their own fans and their
     * inviter.
     */
    @Test
    public void fanDetailShowsAndCopiesOnlyRealValues() {
        TestSupport.login("1001");
        MyFanDetailActivity detail = Robolectric.buildActivity(MyFanDetailActivity.class, new Intent().putExtra("uid", 1003)).setup().get();
        TestSupport.settle();
        assertEquals("阿木", detail.tvUserName.getText().toString());
        assertEquals("(UID:1003)", detail.tvUserId.getText().toString());
        assertEquals("13800000003", detail.tvPhoneNumValue.getText().toString());
        assertEquals("AB1003", detail.tvInviteIdValue.getText().toString());
        // The expected time is formatted with the app's own DateUtils pattern, so the check
        // follows that pattern.
        assertEquals("注册时间：" + DateUtils.longToString(1701000000L, DateUtils.DATE_TO_STRING_DETAIAL_PATTERN), detail.tvRegisterTime.getText().toString());
        assertEquals("24.90", detail.tvLastMonthEstimateProfit.getText().toString());
        assertEquals("7.80", detail.tvCumulativeEstimateProfit.getText().toString());
        TestSupport.tap(detail.findViewById(R.id.tv_copyWxNum));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wx_amu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        TestSupport.user("1002").remove("invite_code"); // none on record
        MyFanDetailActivity noWx = Robolectric.buildActivity(MyFanDetailActivity.class, new Intent().putExtra("uid", 1002)).setup().get();
        TestSupport.settle();
        // 1002 shows 未填写 for its WeChat number, and its removed invite code shows as 未绑定.
        assertEquals("未填写 未绑定", noWx.tvWxNumValue.getText() + " " + noWx.tvInviteIdValue.getText());
        // Copying with no WeChat number shows the placeholder as a toast, and the clipboard keeps
        // the earlier wx_amu.
        TestSupport.tap(noWx.findViewById(R.id.tv_copyWxNum));
        assertEquals("未填写", ShadowToast.getTextOfLatestToast());
        assertEquals("wx_amu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        TestSupport.tap(noWx.findViewById(R.id.iv_close));
        assertTrue(noWx.isFinishing());

        // only one's own fans and one's inviter: 1003 is neither for 1004
        TestSupport.login("1004");
        MyFanDetailActivity other = Robolectric.buildActivity(MyFanDetailActivity.class, new Intent().putExtra("uid", 1003)).setup().get();
        TestSupport.settle();
        // The refused lookup leaves the name empty.
        assertEquals("", other.tvUserName.getText().toString());
    }

    /**
     * Search matches mobiles among one's own fans only. Fan 1005's mobile gives one row that opens
     * its detail page, while 1001's own mobile gives nothing and shows fans_nodata.
     */
    @Test
    public void searchFindsOnlyOwnFansByMobile() {
        TestSupport.login("1001");
        SearchFansActivity search = Robolectric.setupActivity(SearchFansActivity.class);
        EditText edit = search.findViewById(R.id.search_edit);
        RecyclerView list = search.findViewById(R.id.fans_recyclerview);
        edit.setText("13800000005");
        TestSupport.tap(search.findViewById(R.id.search_btn));
        TestSupport.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.fans_nodata).getVisibility());
        TestSupport.tap(list.getChildAt(0));
        assertEquals(1005, openedFan(search));

        edit.setText("13800000001");
        TestSupport.tap(search.findViewById(R.id.search_btn));
        TestSupport.settle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.fans_nodata).getVisibility());
    }
}
