/*
 * Robolectric tests that drive the live-streaming screens against a StubServer. The tests read
 * server.db to check what requests wrote, and change it to set up later replies. Each test takes
 * the server from TestSupport and logs a user in where the screen needs one. It starts an activity
 * through start, then taps, pulls and confirms dialogs through the helpers below.
 * TestSupport.settle and layout let the pending work finish before the assertions on views,
 * intents, toasts and server data. Tests that register this instance record EventBus messages in
 * events.
 */
package com.by.live.bylivesdk;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.live.bylivesdk.activity.ApplyLiveActivity;
import com.by.live.bylivesdk.activity.CustomLiveCenterActivity;
import com.by.live.bylivesdk.activity.HostLiveCenterActivity;
import com.by.live.bylivesdk.activity.VodPlayerActivity;
import com.by.live.bylivesdk.adapter.SearchLiveRoomListAdapter;
import com.by.live.bylivesdk.fragment.HostHeaderFragment;
import com.by.live.bylivesdk.lvb.base.LiveConstant;
import com.by.live.bylivesdk.lvb.liveplayer.LivePlayerActivity;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.TestSupport;
import com.by.yuquan.base.HttpUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    /**
     * One entry per Message received, in arrival order, compared as a whole through List.toString.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void on(Message message) {
        // A map payload shows its Index entry and any other payload shows its value: what 1943
        // with a map whose Index is 0 gives 1943@0, and what 1945 with object 1 gives 1945:1.
        events.add(message.what + (message.obj instanceof HashMap ? "@" + ((HashMap) message.obj).get("Index") : ":" + message.obj));
    }

    @After
    public void unregister() {
        // Runs after every test, so a registration made in one test does not carry into the next.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void applyLiveTakesTheStateFromExtrasOrTheServerAndApplies() {
        StubServer server = TestSupport.server();
        TestSupport.login("1001");
        // User 1001 starts with no application, so the button offers to apply and can be tapped.
        TextView button = text(start(ApplyLiveActivity.class, null), R.id.tv_applylive_host);
        assertEquals("申请开通直播", button.getText().toString());
        assertTrue(button.isClickable());
        TestSupport.tap(button);
        TestSupport.settle();
        assertEquals("已提交申请", button.getText().toString());
        assertFalse(button.isClickable());
        // The tap wrote a live_hosts row for this user with status 0.
        assertEquals(0, entry(server, "live_hosts", "uid", "1001").get("status").getAsInt());
        // A fresh start with no extras reads that pending state back from the server and shows it
        // as not clickable.
        button = text(start(ApplyLiveActivity.class, null), R.id.tv_applylive_host);
        assertEquals("审核中", button.getText().toString());
        assertFalse(button.isClickable());
        // With liveState and liveStateDes extras the state comes from the extras, and the
        // description becomes the label.
        button = text(start(ApplyLiveActivity.class, new Intent().putExtra("liveState", "-1").putExtra("liveStateDes", "审核未通过")), R.id.tv_applylive_host);
        assertEquals("审核未通过", button.getText().toString());
        assertFalse(button.isClickable());

        TestSupport.login("1002");
        // User 1002 is an approved host in the stub data, so the activity starts
        // HostLiveCenterActivity and finishes itself.
        Activity approved = start(ApplyLiveActivity.class, null);
        assertEquals(HostLiveCenterActivity.class.getName(), shadowOf(approved).getNextStartedActivity().getComponent().getClassName());
        assertTrue(approved.isFinishing());
    }

    @Test
    public void hostCentreShowsProfileLiveAndVideosAndFollows() {
        StubServer server = TestSupport.server();
        TestSupport.login("1001");
        // The uid extra chooses whose centre to show, while the viewer is user 1001.
        CustomLiveCenterActivity centre = (CustomLiveCenterActivity) start(CustomLiveCenterActivity.class, new Intent().putExtra("uid", "2001"));
        // Six profile fields are joined with a bar so that one assertion checks them all.
        assertEquals("阿花|上海|穿搭分享|12|1314|3", centre.tv_nickname.getText() + "|" + centre.tv_host_city.getText() + "|"
                + centre.tv_host_slogan.getText() + "|" + centre.tv_fansnum.getText() + "|" + centre.tv_qinmi_num.getText() + "|" + centre.tv_videosnum.getText());
        assertEquals(2, centre.search_result_listview.getAdapter().getItemCount());
        assertEquals("直播中 春装上新", centre.tv_livestate.getText() + " " + centre.tv_living_tips.getText());
        // Entering the room passes the room's stream id on to LivePlayerActivity.
        TestSupport.tap(centre.tv_goliveroom);
        Intent live = shadowOf(centre).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("s2001", live.getStringExtra("stream_id"));

        // Each follow tap is sent to the server, and the fan count there goes 12, then 13, then
        // 12.
        TestSupport.tap(centre.tv_cs_care);
        TestSupport.settle();
        assertEquals("已关注", centre.tv_cs_care.getText().toString());
        assertEquals(13, entry(server, "live_hosts", "uid", "2001").get("fansNum").getAsInt());
        TestSupport.tap(centre.tv_cs_care);
        TestSupport.settle();
        assertEquals("关注", centre.tv_cs_care.getText().toString());
        assertEquals(12, entry(server, "live_hosts", "uid", "2001").get("fansNum").getAsInt());

        // The server data is changed in place, so the next pull finds no videos and no live room
        // for this host.
        server.db.getAsJsonArray("live_videos").asList().removeIf(v -> "2001".equals(v.getAsJsonObject().get("uid").getAsString()));
        entry(server, "live_rooms", "uid", "2001").addProperty("status", 0);
        // A full pull gesture makes the layout refresh, after which the page reflects the changed
        // data.
        pull(centre, R.id.swiperefreshlayout);
        assertEquals("0", centre.tv_videosnum.getText().toString());
        assertEquals(View.GONE, centre.rl_cs_living.getVisibility());
        assertEquals(View.GONE, centre.search_result_listview.getVisibility());
        // With nothing to list, the empty view takes the list's place.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_tuijian_nodata).getVisibility());
        // a refresh that cannot reach the server ends
        Url.getInstance().BASEURL = "http://127.0.0.1:1";
        // The same gesture now leads to a request that fails.
        pull(centre, R.id.swiperefreshlayout);
        // Neither the refreshing state nor the progress bar may stay on after the failure.
        assertFalse(((SuperSwipeRefreshLayout) centre.findViewById(R.id.swiperefreshlayout)).isRefreshing());
        assertEquals(View.GONE, centre.progressBar.getVisibility());

        // a host who gave no city has no address
        TestSupport.server();
        // A fresh server in which host 2002 has no city, so the city text is empty and the
        // separator beside it is hidden but keeps its space.
        centre = (CustomLiveCenterActivity) start(CustomLiveCenterActivity.class, new Intent().putExtra("uid", "2002"));
        assertEquals("大明||3", centre.tv_nickname.getText() + "|" + centre.tv_host_city.getText() + "|" + centre.tv_fansnum.getText());
        assertEquals(View.INVISIBLE, centre.view_fenge.getVisibility());
    }

    @Test
    public void goodsExplainAndVideoGrid() {
        StubServer server = TestSupport.server();
        TestSupport.login("1002");
        // Registered so that the explain and cancel messages are recorded in events.
        EventBus.getDefault().register(this);
        // User 1002's own centre; openGoods opens its goods dialog.
        HostLiveCenterActivity centre = (HostLiveCenterActivity) start(HostLiveCenterActivity.class, null);
        RecyclerView goods = openGoods(centre);
        // the reply comes after the rows were bound again for the tap
        holdRequests();
        // Explain on the first good; layout, settle, then layout lets the rows rebind both before
        // and after the delayed reply.
        TestSupport.tap(row(goods, 0).findViewById(R.id.tv_jiangjie));
        layout(goods);
        TestSupport.settle();
        layout(goods);
        // The server now marks o1 as explained, and row 0 shows the cancel label and its
        // highlight.
        assertEquals("o1", entry(server, "live_hosts", "uid", "1002").get("current_good").getAsString());
        assertEquals("取消讲解", text(row(goods, 0), R.id.tv_jiangjie).getText().toString());
        assertEquals(View.VISIBLE, row(goods, 0).findViewById(R.id.ll_jj_bg).getVisibility());
        assertEquals("讲解", text(row(goods, 1), R.id.tv_jiangjie).getText().toString());
        // A second tap on the same row cancels: the server's current_good becomes empty and the
        // highlight is hidden but keeps its space.
        TestSupport.tap(row(goods, 0).findViewById(R.id.tv_jiangjie));
        TestSupport.settle();
        layout(goods);
        assertEquals("", entry(server, "live_hosts", "uid", "1002").get("current_good").getAsString());
        assertEquals("讲解", text(row(goods, 0), R.id.tv_jiangjie).getText().toString());
        assertEquals(View.INVISIBLE, row(goods, 0).findViewById(R.id.ll_jj_bg).getVisibility());
        // a good taken off the live list meanwhile is refused, and shown so
        entry(server, "live_hosts", "uid", "1002").getAsJsonArray("goods").remove(new JsonPrimitive("o5"));
        // Row 1 holds good o5, which was just removed from the host's live list on the server.
        TestSupport.tap(row(goods, 1).findViewById(R.id.tv_jiangjie));
        TestSupport.settle();
        layout(goods);
        // The refused request leaves the label as it was, and a toast gives the reason.
        assertEquals("讲解", text(row(goods, 1), R.id.tv_jiangjie).getText().toString());
        assertEquals("商品不在直播清单中", ShadowToast.getTextOfLatestToast());
        // One message per accepted change, 1943 for explain then 1942 for cancel, both for index
        // 0; the refused tap added none.
        assertEquals("[1943@0, 1942@0]", events.toString());

        // the host's own videos, newest first, two a row
        SearchLiveRoomListAdapter videos = (SearchLiveRoomListAdapter) centre.search_result_listview.getAdapter();
        // The adapter puts two videos in each row, so the four videos v7, v6, v5 and v4 give an
        // item count of 2.
        assertEquals(2, videos.getItemCount());
        View second = row(centre.search_result_listview, 1);
        assertEquals("键盘开箱 保温杯测评", text(second, R.id.tv_tipdes_left).getText() + " " + text(second, R.id.tv_tipdes_right).getText());
        // The right half of row 1 is v4, and tapping it opens the player with that id.
        TestSupport.tap(second.findViewById(R.id.search_result_right_layout));
        Intent vod = shadowOf(centre).getNextStartedActivity();
        assertEquals(VodPlayerActivity.class.getName(), vod.getComponent().getClassName());
        assertEquals("v4", vod.getStringExtra("video_id"));
        // A long press asks for confirmation; confirm deletes v4, and centre.list drops it.
        second.findViewById(R.id.search_result_right_layout).performLongClick();
        confirm();
        assertEquals("[v7, v6, v5]", ids(centre.list));
        // Row 1 is looked up again after the removal, and its left half now holds v5.
        row(centre.search_result_listview, 1).findViewById(R.id.search_result_left_layout).performLongClick();
        confirm();
        // Both deletions reached the server data.
        assertTrue(entry(server, "live_videos", "id", "v4") == null && entry(server, "live_videos", "id", "v5") == null);
        assertEquals("[v7, v6]", ids(centre.list));
    }

    @Test
    public void hostHeaderFromTheLiveRoom() {
        StubServer server = TestSupport.server();
        TestSupport.login("1002");
        EventBus.getDefault().register(this);
        // Opening the room for stream s2001 stores the host uid and the follow flag in
        // LiveConstant statics.
        LivePlayerActivity room = (LivePlayerActivity) start(LivePlayerActivity.class, new Intent().putExtra("stream_id", "s2001"));
        assertEquals("2001 1", LiveConstant.HOST_UID + " " + LiveConstant.ISFANS);
        // closed before the host's profile, with an avatar, arrives
        entry(server, "live_hosts", "uid", "2001").addProperty("avatar", server.baseUrl() + "/a.png");
        holdRequests();
        // Tapping the host info opens the header dialog fragment while requests are held back.
        TestSupport.tap(room.findViewById(R.id.ll_host_info));
        ((DialogFragment) room.getFragmentManager().findFragmentByTag("host_header_fragment")).dismiss();
        // Runs the dismissal at once, so the fragment is gone before settle delivers the held
        // reply.
        room.getFragmentManager().executePendingTransactions();
        TestSupport.settle();
        // With the avatar cleared, the header is opened again and this time stays on screen for
        // its reply.
        entry(server, "live_hosts", "uid", "2001").addProperty("avatar", "");
        TestSupport.tap(room.findViewById(R.id.ll_host_info));
        TestSupport.settle();
        View header = ((HostHeaderFragment) room.getFragmentManager().findFragmentByTag("host_header_fragment")).getView();
        // The nickname, tv_fansnum, tv_qinmi_num, tv_videosnum and follow label are joined for one
        // check.
        assertEquals("阿花 12 1314 3 已关注", text(header, R.id.tv_host_nickname).getText() + " " + text(header, R.id.tv_fansnum).getText() + " "
                + text(header, R.id.tv_qinmi_num).getText() + " " + text(header, R.id.tv_videosnum).getText() + " " + text(header, R.id.tv_cs_care).getText());
        // Unfollow: the server keeps no live_follows row for user 1002.
        TestSupport.tap(header.findViewById(R.id.tv_cs_care));
        TestSupport.settle();
        assertEquals("关注", text(header, R.id.tv_cs_care).getText().toString());
        assertEquals(null, entry(server, "live_follows", "uid", "1002"));
        // Following again restores the label, and the fan count ends at 12 after one unfollow and
        // one follow.
        TestSupport.tap(header.findViewById(R.id.tv_cs_care));
        TestSupport.settle();
        assertEquals("已关注", text(header, R.id.tv_cs_care).getText().toString());
        assertEquals(12, entry(server, "live_hosts", "uid", "2001").get("fansNum").getAsInt());
        // The unfollow posted what 1944 with 0, then the follow posted what 1945 with 1.
        assertEquals("[1944:0, 1945:1]", events.toString());
        // The follow flag in LiveConstant follows the last follow change.
        assertEquals("1", LiveConstant.ISFANS);

        // Go home opens the centre of this room's host.
        TestSupport.tap(header.findViewById(R.id.ll_host_gohome));
        Intent home = shadowOf(room).getNextStartedActivity();
        assertEquals(CustomLiveCenterActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("2001", home.getStringExtra("uid"));
        // Report opens a second dialog fragment; tapping the fourth child of its reason list makes
        // the server store that reason for host 2001.
        TestSupport.tap(header.findViewById(R.id.ll_host_jubao));
        View report = room.getFragmentManager().findFragmentByTag("push_trouble_shooting_fragment").getView();
        TestSupport.tap(((ViewGroup) report.findViewById(R.id.ll_report_reasons)).getChildAt(3));
        TestSupport.settle();
        assertEquals("虚假宣传", entry(server, "live_reports", "host", "2001").get("reason").getAsString());
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recommendShowsHostsAndLiveRooms() {
        StubServer server = TestSupport.server();
        TestSupport.login("1001");
        // The page extra makes MainTabAcitivity host the named fragment directly.
        Activity page = start(MainTabAcitivity.class, new Intent().putExtra("page", "com.by.live.bylivesdk.fragment.RecommendFragment"));
        RecyclerView hosts = (RecyclerView) page.findViewById(R.id.rv_hostlist);
        RecyclerView rooms = (RecyclerView) page.findViewById(R.id.search_result_listview);
        // Three hosts in the top list; tapping the first opens its centre with uid 2001.
        assertEquals(3, hosts.getAdapter().getItemCount());
        assertEquals("阿花", text(row(hosts, 0), R.id.tv_host_name).getText().toString());
        TestSupport.tap(row(hosts, 0));
        assertEquals("2001", shadowOf(page).getNextStartedActivity().getStringExtra("uid"));
        // One live room showing its viewer count; tapping its left half opens the player on the
        // room's stream.
        assertEquals(1, rooms.getAdapter().getItemCount());
        assertEquals("321 观看", text(row(rooms, 0), R.id.tv_looknum_left).getText().toString());
        TestSupport.tap(row(rooms, 0).findViewById(R.id.search_result_left_layout));
        Intent live = shadowOf(page).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("s2001", live.getStringExtra("stream_id"));

        // With the room no longer live, a pull leaves no rooms and shows the empty view.
        entry(server, "live_rooms", "uid", "2001").addProperty("status", 0);
        pull(page, R.id.swiperefreshlayout);
        assertEquals(View.GONE, rooms.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_tuijian_nodata).getVisibility());
        // a refresh that cannot reach the server ends
        Url.getInstance().BASEURL = "http://127.0.0.1:1";
        // A pull whose request fails still ends the refreshing state.
        pull(page, R.id.swiperefreshlayout);
        assertFalse(((SuperSwipeRefreshLayout) page.findViewById(R.id.swiperefreshlayout)).isRefreshing());
    }

    @Test
    public void videoListShowsEveryRecordedVideoAndRefreshes() {
        StubServer server = TestSupport.server();
        // No login is made, and the list shows all four recorded videos.
        Activity page = start(MainTabAcitivity.class, new Intent().putExtra("page", "com.by.live.bylivesdk.fragment.VideoListFragment"));
        RecyclerView list = (RecyclerView) page.findViewById(R.id.search_result_listview);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("四件套开箱", text(row(list, 0), R.id.tv_tipdes_left).getText().toString());
        // Only v1 is kept in the server data; after a pull the list reloads to that one video.
        server.db.getAsJsonArray("live_videos").asList().removeIf(v -> !"v1".equals(v.getAsJsonObject().get("id").getAsString()));
        pull(page, R.id.swiperefreshlayout);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("早春穿搭", text(row(list, 0), R.id.tv_tipdes_left).getText().toString());
    }

    @Test
    public void hostGoodsDialogShowsItsGoodList() {
        StubServer server = TestSupport.server();
        TestSupport.login("1002");
        // Good o5 gets a thumbnail URL on the stub server before the dialog loads.
        entry(server, "goods", "origin_id", "o5").addProperty("thumb", server.baseUrl() + "/o5.png");
        HostLiveCenterActivity centre = (HostLiveCenterActivity) start(HostLiveCenterActivity.class, null);
        // The follow button is hidden on the host's own centre.
        assertEquals(View.GONE, centre.tv_cs_care.getVisibility());
        RecyclerView goods = openGoods(centre);
        // The count label sits in the dialog beside the list and is found through the list's
        // parent.
        assertEquals("共3件商品", text((View) goods.getParent(), R.id.tv_goods_num).getText().toString());
        assertEquals(3, goods.getAdapter().getItemCount());
        View row = row(goods, 1);
        assertTrue(text(row, R.id.goods_title).getText().toString().endsWith("京东 机械键盘"));
        // The coupon, price and goods number text of row 1 are joined for one check.
        assertEquals("券 ￥50 349.00 2", text(row, R.id.goods_coupon_money).getText() + " "
                + text(row, R.id.tv_hostgoods_price).getText() + " " + text(row, R.id.goods_no).getText());
        // Tapping a good opens a detail activity, named here as a string, with the good's map as
        // the good extra.
        TestSupport.tap(row.findViewById(R.id.goods_item_layout));
        Intent detail = shadowOf(centre).getNextStartedActivity();
        assertEquals("com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity", detail.getComponent().getClassName());
        assertEquals("o5", ((HashMap) detail.getSerializableExtra("good")).get("origin_id"));
    }

    /**
     * A null intent is passed on as it is; setup runs the activity to resumed, then pending work
     * and a layout run so that rows exist.
     */
    private static Activity start(Class<? extends Activity> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.settle();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /** Keeps the next request waiting a moment on the request thread. */
    private static void holdRequests() {
        // A 300 ms sleep queued on HttpUtils.EXECUTOR ahead of the next request delays it; an
        // interrupt fails the test.
        HttpUtils.EXECUTOR.execute(() -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
    }

    private static RecyclerView openGoods(HostLiveCenterActivity centre) {
        // The start-live button opens the goods dialog fragment, whose root view is laid out so
        // that its RecyclerView binds rows.
        TestSupport.tap(centre.tv_startlive_host);
        TestSupport.settle();
        View dialog = centre.getFragmentManager().findFragmentByTag("host_goods_fragment").getView();
        layout(dialog.getRootView());
        return (RecyclerView) dialog.findViewById(R.id.rv_hostgoods);
    }

    /** Lets the views that asked for it be measured and laid out. */
    private static void layout(View view) {
        // Idles the main looper for 100 ms of Robolectric's clock, running posted work such as
        // layout passes that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View row(RecyclerView list, int position) {
        // The position must already be laid out, because findViewHolderForAdapterPosition returns
        // null otherwise; callers run layout first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView text(Object root, int id) {
        // Takes either an Activity or a View as the root.
        return (TextView) (root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id));
    }

    /** A pull down on the refresh layout, far enough to refresh. */
    private static void pull(Activity activity, int id) {
        View layout = activity.findViewById(id);
        long t = SystemClock.uptimeMillis();
        // The moves at x 50 go straight down. Past the slop the base becomes 10 plus the slop, and
        // the move to 400 gives (400 - 10 - slop) * 0.5, which is 191 for a slop of 8. That value
        // is clamped to twice the trigger and stays at or above it, so the UP refreshes.
        int[] ys = {10, 200, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Events are 10 ms apart from one down time, as in a real gesture.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 50, ys[i], 0));
        }
        TestSupport.settle();
        layout(layout);
    }

    /** Confirms the dialog shown last. */
    private static void confirm() {
        // Taps submit on the dialog shown last and lets the result settle.
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        TestSupport.settle();
    }

    private static JsonObject entry(StubServer server, String table, String key, String value) {
        // Scans one table in order and returns the first row whose key matches as a string, or
        // null.
        for (JsonElement e : server.db.getAsJsonArray(table)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String ids(ArrayList list) {
        List<Object> ids = new ArrayList<>();
        for (Object item : list) {
            // Each item is a map, and its id values make the string the tests compare.
            ids.add(((HashMap) item).get("id"));
        }
        return ids.toString();
    }
}
