/*
 * Fills in the JD-specific parts of the goods detail screen built on ShopInfoBaseActivity: its
 * layout, the shop name and logo, the detail HTML, the JD app package and the share screen.
 * showPlatform reads each value by key through the inherited get(...).
 */
package com.by.yuquan.app.shopinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.base.StringUtils;
import com.tencent.smtt.sdk.WebView;

/** The detail of a JD good: its shop and the detail HTML in the X5 WebView; the rest is shared. */
public class ShopJingDongInfoactivity extends ShopInfoBaseActivity {

    public RelativeLayout shopName_layout;
    public ImageView shopLogo;
    public TextView shopName_txt;
    public WebView shopdetailsfragment_webveiw;
    public TextView tv_detail_more;
    public LinearLayout tv_detail_more_layout;
    public ImageView open_icon;
    public View v_line;

    @Override
    protected int getLayoutId() {
        return R.layout.shopjingdonginfoactivity_layout;
    }

    @Override
    protected void showPlatform() {
        shopName_txt.setText(get("shop_title"));
        // The placeholder and the error image are both default_img, so a logo that is loading,
        // missing or fails to load shows the same bundled picture.
        Glide.with(this).load(get("shop_logo")).apply(RequestOptions.placeholderOf(R.mipmap.default_img).error(R.mipmap.default_img)).into(shopLogo);
        String html = get("detail_html");
        // StringUtils.isEmpty also counts the text "null" as empty, so a missing detail leaves the
        // WebView as it was.
        if (!StringUtils.isEmpty(html)) {
            // The HTML is given as a string with an explicit utf-8 encoding rather than fetched,
            // and with a null base URL.
            shopdetailsfragment_webveiw.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    protected String getAppPackage() {
        return "com.jingdong.app.mall";
    }

    @Override
    protected Class getShareActivity() {
        // This screen shares through ShareActivity_2, while the PDD screen uses ShareActivityV3_2.
        return ShareActivity_2.class;
    }

    public void gotoShop() {
        openShop();
    }
}
