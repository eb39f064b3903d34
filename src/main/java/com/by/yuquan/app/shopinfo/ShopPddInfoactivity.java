/*
 * Fills in the PDD-specific parts of the goods detail screen built on ShopInfoBaseActivity: its
 * layout, the shop name and icon, the platform logo, three score rows, the PDD app package and the
 * share screen. showPlatform reads values by key through the inherited get(...) and passes each
 * score to showScore, which decides whether that row is shown.
 */
package com.by.yuquan.app.shopinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.base.StringUtils;

/** The detail of a PDD good: its shop with the three shop scores; the rest is shared. */
public class ShopPddInfoactivity extends ShopInfoBaseActivity {

    public ImageView shopcomment_from_logo;
    public TextView shopName;
    public ImageView shopIcon;
    public TextView score_1;
    public TextView score_2;
    public TextView score_3;
    public TextView score_1_txt;
    public TextView score_2_txt;
    public TextView score_3_txt;
    /**
     * Each rl_scoreN row holds score_N; showScore hides the whole row, not just the text, so an
     * empty score leaves no blank row.
     */
    public RelativeLayout rl_score1;
    public RelativeLayout rl_score2;
    public RelativeLayout rl_score3;

    @Override
    protected int getLayoutId() {
        return R.layout.shoppddinfoactivity_layout;
    }

    @Override
    protected void showPlatform() {
        shopName.setText(get("shop_title"));
        Glide.with(this).load(get("shop_logo")).apply(RequestOptions.placeholderOf(R.mipmap.default_img).error(R.mipmap.default_img)).into(shopIcon);
        shopcomment_from_logo.setImageResource(getPlatformLogo());
        // The rows follow the key order score_desc, score_serv, score_post.
        showScore(rl_score1, score_1, get("score_desc"));
        showScore(rl_score2, score_2, get("score_serv"));
        showScore(rl_score3, score_3, get("score_post"));
    }

    private void showScore(RelativeLayout layout, TextView score, String value) {
        // A value of null, "" or "null" sets the row to GONE. The text is still set in every case,
        // so a hidden row can hold "null".
        layout.setVisibility(StringUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        score.setText(value);
    }

    @Override
    protected String getAppPackage() {
        return "com.xunmeng.pinduoduo";
    }

    @Override
    protected Class getShareActivity() {
        return ShareActivityV3_2.class;
    }

    /**
     * The View argument is not used; it gives the method the signature of a click handler.
     */
    public void gotoShop(View view) {
        openShop();
    }
}
