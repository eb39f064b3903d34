/*
 * Robolectric tests of the share pages, run in native graphics mode so that the joined bitmap can
 * be decoded and its pixels read. open prepares the server, the login, the app config, the listed
 * installed packages and the storage permission. It then starts the page through
 * ShopInfoActivityTest.open, passing a good taken from the server's goods list as a HashMap. The
 * first test follows the copied text as boxes are toggled, then the images sent to com.tencent.mm
 * and the images saved to disk. The second test shares from ShareActivityV3_2 through
 * com.tencent.mobileqq.
 */
package com.by.yuquan.app.shopinfo;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestSupport;
import com.by.yuquan.base.HttpUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    /**
     * index selects the good from db's goods array. Each name in apps is registered with the
     * shadow PackageManager so that the page finds it installed; packages not listed count as
     * absent.
     */
    private static <T extends ShareBaseActivity> T open(Class<T> page, int index, String... apps) {
        StubServer server = TestSupport.server();
        TestSupport.login("1001");
        AppApplication.loadConfig(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()));
        TestSupport.settle();
        for (String name : apps) {
            PackageInfo app = new PackageInfo();
            app.packageName = name;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        }
        // Granted in advance because saving writes files under the external storage directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return ShopInfoActivityTest.open(page, (HashMap) HttpUtils.convert(server.db.getAsJsonArray("goods").get(index)));
    }

    /**
     * Returns item 0 of the primary clip as text. It fails if nothing has been copied.
     */
    private static String clip(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void shareTextFollowsTheBoxesAndThePickedImagesAreSentOrSaved() {
        ShareActivity_2 page = open(ShareActivity_2.class, 4, "com.tencent.mm");
        TestSupport.tap(page.findViewById(R.id.copy_wenan_button));
        // By default the copy holds the title, both prices, the extra saving, the download address
        // with invite code AB1001, the coupon code and the reason. The three box taps together
        // remove the saving, download and reason lines.
        assertEquals("京东 机械键盘\n【原价】¥399.00\n【券后价】¥349.00\n【下单再省】¥27.92\n"
                + "【下载地址】http://127.0.0.1/download/app.apk?invite_code=AB1001\n【领券口令】jd.example/k5Kb8\n"
                + "【推荐理由】青轴手感清脆，办公游戏两相宜", clip(page));
        TestSupport.tap(page.findViewById(R.id.show_shouyi_box));
        TestSupport.tap(page.findViewById(R.id.show_path_box));
        TestSupport.tap(page.findViewById(R.id.show_tjwa_box));
        TestSupport.tap(page.findViewById(R.id.copy_wenan_button));
        assertEquals("京东 机械键盘\n【原价】¥399.00\n【券后价】¥349.00\n【领券口令】jd.example/k5Kb8", clip(page));
        assertEquals("文案已复制", ShadowToast.getTextOfLatestToast());
        // cope_tkl copies only the coupon code, replacing the full text.
        TestSupport.tap(page.cope_tkl);
        assertEquals("jd.example/k5Kb8", clip(page));

        // the first picture is picked; add the third: WeChat gets both, one under the other
        TestSupport.tap(page.listView.findViewHolderForAdapterPosition(2).itemView);
        // Image 0 is already picked, so adding position 2 gives 2 of 3.
        assertEquals("已选2/3张图片", page.selectImg_txt.getText().toString());
        TestSupport.tap(page.findViewById(R.id.weinxin_layout));
        TestSupport.settle();
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The request is rebuilt from the intent's extras so that its scene and the image bytes
        // sent can be read.
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        byte[] data = ((WXImageObject) req.message.mediaObject).imageData;
        Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length);
        // The two picks arrive as one 16 px high image. The pixel at (4,2) must be strongly red
        // and the pixel at (4,13) strongly blue.
        assertEquals(16, image.getHeight());
        assertTrue(Color.red(image.getPixel(4, 2)) > 200 && Color.blue(image.getPixel(4, 2)) < 60);
        assertTrue(Color.blue(image.getPixel(4, 13)) > 200 && Color.red(image.getPixel(4, 13)) < 60);
        // The clipboard still holds the shortened text from the last copy.
        assertEquals("京东 机械键盘\n【原价】¥399.00\n【券后价】¥349.00\n【领券口令】jd.example/k5Kb8", clip(page));

        // quanxuan_box picks every image. bc_layout then saves all 3, and the folder ends up
        // holding 3 files.
        TestSupport.tap(page.quanxuan_box);
        assertEquals("已选3/3张图片", page.selectImg_txt.getText().toString());
        TestSupport.tap(page.findViewById(R.id.bc_layout));
        TestSupport.settle();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/yuquan");
        assertEquals(3, dir.list().length);
    }

    @Test
    public void v3PageSharesToQQAsContentAndWantsWeChat() {
        ShareActivityV3_2 page = open(ShareActivityV3_2.class, 6, "com.tencent.mobileqq");
        assertEquals(View.VISIBLE, page.top_coupon_money_layout.getVisibility());
        TestSupport.tap(page.findViewById(R.id.weinxin_layout));
        // Only com.tencent.mobileqq is installed, so the weinxin tap stops at the install-first
        // toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        TestSupport.tap(page.findViewById(R.id.qq_layout));
        TestSupport.settle();
        Intent qq = shadowOf(page).getNextStartedActivity();
        // The share is an ACTION_SEND to the named JumpActivity. The image is passed as
        // EXTRA_STREAM through the app's fileprovider authority, and the text, ending with the
        // reason line, is put on the clipboard.
        assertEquals("com.tencent.mobileqq.activity.JumpActivity", qq.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, qq.getAction());
        Uri image = qq.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.by.yuquan.app.fileprovider", image.getAuthority());
        assertTrue(clip(page).endsWith("【推荐理由】原木浆无添加，囤货划算"));
    }
}
