/*
 * Robolectric test of the detail pages ShopJingDongInfoactivity and ShopPddInfoactivity, together
 * with the open helper that ShareActivityTest also uses. A page is built with a HashMap in the
 * good extra. The test checks the fields shown and taps each control, reading each started intent
 * through next. Favourites depend on the login: before login the tap only prompts, and after login
 * it toggles an entry in the server's users data, which a new page also shows.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestSupport;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopInfoActivityTest {

    /**
     * Builds the activity with an explicit intent carrying good as a Serializable extra. It runs
     * setup and then settles before returning. It is package-private so that the share tests can
     * reuse it.
     */
    static <T extends android.app.Activity> T open(Class<T> page, HashMap good) {
        T activity = Robolectric.buildActivity(page, new Intent(RuntimeEnvironment.getApplication(), page)
                .putExtra("good", good)).setup().get();
        TestSupport.settle();
        return activity;
    }

    /**
     * Returns the intent the tap started, or null if there is none. It pops the shadow's queue, so
     * each call sees only one new start.
     */
    private static Intent next(ShadowActivity activity, View view) {
        TestSupport.tap(view);
        return activity.getNextStartedActivity();
    }

    /** A good that carries its id alone: the page has the rest from the server. */
    private static HashMap good(String id) {
        HashMap good = new HashMap();
        good.put("id", id);
        return good;
    }

    @Test
    public void detailsShowTheGoodAndAnswerEachClick() {
        StubServer server = TestSupport.server();
        ShopJingDongInfoactivity jd = open(ShopJingDongInfoactivity.class, good("6"));
        ShadowActivity shadow = shadowOf(jd);
        assertEquals("京东 纯棉袜子五双", jd.goodName.getText().toString());
        assertEquals("京东自营服饰", jd.shopName_txt.getText().toString());
        assertEquals("到手价", jd.quanhou_tishi_txt.getText().toString());
        // Good 6 has no coupon. noquna_txt shows, youhuaquan_layout and rl_shengji are hidden, and
        // the price hint differs from the one good 7 shows.
        assertEquals(View.VISIBLE, jd.noquna_txt.getVisibility());
        assertEquals(View.GONE, jd.youhuaquan_layout.getVisibility());
        assertEquals(View.GONE, jd.rl_shengji.getVisibility());
        // The banner's ViewPager is its first child. It holds 1 image for good 6 and 2 for good 7.
        assertEquals(1, ((ViewPager) jd.shopinfo_banner.getChildAt(0)).getAdapter().getCount());
        // The detail HTML is loaded through loadDataWithBaseURL, whose last data the shadow
        // WebView keeps.
        assertEquals("<p>京东 纯棉袜子 详情</p>", shadowOf((android.webkit.WebView) jd.shopdetailsfragment_webveiw.getView())
                .getLastLoadDataWithBaseURL().data);

        TestSupport.tap(jd.copy_bu);
        ClipboardManager clipboard = (ClipboardManager) jd.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("透气防臭", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // no coupon: the good's own address, in the app's web page while JD's app is missing
        Intent buy = next(shadow, jd.ongetyhqlayout);
        assertEquals(AutoWebViewActivity1.class.getName(), buy.getComponent().getClassName());
        assertEquals("http://127.0.0.1/item/6", buy.getStringExtra("url"));
        // Once com.jingdong.app.mall is installed, gotoShop sends the shop address to that package
        // as intent data instead of opening the web page.
        PackageInfo app = new PackageInfo();
        app.packageName = "com.jingdong.app.mall";
        shadowOf(jd.getPackageManager()).installPackage(app);
        Intent shop = next(shadow, jd.gotoShop);
        assertEquals("com.jingdong.app.mall", shop.getPackage());
        assertEquals("http://127.0.0.1/shop/6", shop.getDataString());
        Intent share = next(shadow, jd.share_layout);
        assertEquals(ShareActivity_2.class.getName(), share.getComponent().getClassName());
        // The price 39.90 shows that the share page receives the loaded good, since good("6")
        // carried only an id.
        assertEquals("39.90", ((HashMap) share.getSerializableExtra("good")).get("price"));
        assertEquals(Url.getInstance().BASE_HTML_URL + "/upgrade", next(shadow, jd.shegnjiyunyingshang).getStringExtra("url"));
        assertEquals(MainTabAcitivity.class.getName(), next(shadow, jd.findViewById(R.id.home_layout)).getComponent().getClassName());
        // This tap comes before any login, so the favourite is refused with a login prompt.
        TestSupport.tap(jd.findViewById(R.id._colletion_layout));
        TestSupport.settle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        TestSupport.tap(jd.findViewById(R.id.back_layout));
        assertTrue(jd.isFinishing());

        // From here on a user is logged in, so the favourite tap on the next page succeeds.
        TestSupport.login("1001");
        ShopPddInfoactivity pdd = open(ShopPddInfoactivity.class, good("7"));
        assertEquals("券后价", pdd.quanhou_tishi_txt.getText().toString());
        assertEquals("20元优惠券", pdd.shopinfo_yhq_num.getText().toString());
        assertEquals("使用期限：2026-12-01 至 2026-12-31", pdd.coupon_at_time.getText().toString());
        assertEquals(View.GONE, pdd.noquna_txt.getVisibility());
        assertEquals("29.90", pdd.shopinfo_jiage_x.getText().toString());
        assertEquals("分享赚¥3.59", pdd.share_zhuan.getText().toString());
        assertEquals("最高赚¥5.39", pdd.shengjizhuan.getText().toString());
        assertEquals("4.5", pdd.score_2.getText().toString());
        assertEquals(2, ((ViewPager) pdd.shopinfo_banner.getChildAt(0)).getAdapter().getCount());
        // With a coupon, ongetyhqlayout opens the coupon address instead of the item address, and
        // sharing goes to ShareActivityV3_2 rather than ShareActivity_2.
        assertEquals("http://127.0.0.1/coupon/7", next(shadowOf(pdd), pdd.ongetyhqlayout).getStringExtra("url"));
        assertEquals("http://127.0.0.1/shop/7", next(shadowOf(pdd), pdd.findViewById(R.id.gotoshopgoods_list)).getStringExtra("url"));
        assertEquals(ShareActivityV3_2.class.getName(), next(shadowOf(pdd), pdd.share_layout).getComponent().getClassName());
        TestSupport.tap(pdd.findViewById(R.id._colletion_layout));
        TestSupport.settle();
        assertEquals("已收藏", pdd._colletion_txt.getText().toString());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // the favourite is the user's: a new page shows it, the next tap drops it
        ShopPddInfoactivity again = open(ShopPddInfoactivity.class, good("7"));
        assertEquals("已收藏", again._colletion_txt.getText().toString());
        TestSupport.tap(again.findViewById(R.id._colletion_layout));
        TestSupport.settle();
        assertEquals("收藏", again._colletion_txt.getText().toString());
        // The first user's collects array is empty after the second tap, so the removal reached
        // the server too.
        assertEquals(0, server.db.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("collects").size());
    }
}
