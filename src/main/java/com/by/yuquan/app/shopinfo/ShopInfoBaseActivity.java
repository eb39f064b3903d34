/*
 * Shows a good's detail and handles its actions for the JD and PDD detail pages. onCreate shows
 * the good from the intent, then asks the server for the detail of its id, and the handler
 * replaces the whole good with it and draws it again. showGood fills every shared view and ends
 * with the subclass's showPlatform, so a subclass may override what the base set. The buy, shop
 * and share actions and the favourite toggle read the current good, which is the server's version
 * once the detail has arrived.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.home.search.GoodsListAdapter;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.StringUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.xu.my_library.Tools;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * What the JD and PDD goods details share: the good of the "good" extra is shown at once and again
 * when the server's detail of its id arrives, and the clicks both pages bind.
 */
public abstract class ShopInfoBaseActivity extends BaseActivity {

    /**
     * ButterKnife fills these views in onCreate, so they are null until the layout is bound.
     */
    public ImageView good_from_logo;
    public TabLayout shopinfo_tablayout;
    public ImageView back_icon;
    public Banner shopinfo_banner;
    public RelativeLayout superTitleLayout;
    public NestedScrollView shopinfo_scrollView;
    public FloatingActionButton gotoTop_btn;
    public TextView volume;
    public TextView shopinfo_jiage_x;
    public TextView yujishouyi;
    public TextView shopinfo_jiage_y;
    public TextView shopinfo_yhq_num;
    public TextView coupon_at_time;
    public TextView coupon_at_time_1;
    public TextView noquna_txt;
    public TextView description;
    public TextView copy_bu;
    public TextView shengjizhuan;
    public TextView shengjizhuan_zhuan;
    public TextView share_zhuan;
    public TextView zigou_zhuan;
    public LinearLayout shops_down_layout;
    public TextView goodName;
    public ImageView _colletion_img;
    public TextView _colletion_txt;
    public LinearLayout purchase_btn;
    public LinearLayout ongetyhqlayout;
    public TextView gotoShop;
    public RelativeLayout rl_shengji;
    public RelativeLayout yugushouyi_layout;
    public TextView shegnjiyunyingshang;
    public ImageView form_shop_icon_img;
    public LinearLayout youhuaquan_layout_1;
    public LinearLayout youhuaquan_layout;
    public TextView shopinfo_jiage_x_yang;
    public ImageView shengjizhuan_icon_img;
    public ImageView righ_row_shengji;
    public LinearLayout share_layout;
    public LinearLayout new_share_zhuan_layout;
    public TextView share_zhuan_new;
    public TextView momeny_txt_1_yang;
    public TextView momeny_txt_1;
    public TextView momeny_jia;
    public TextView momeny_txt_2_yang;
    public TextView momeny_txt_2;
    public TextView description_title_txt;
    public RelativeLayout pinlun_layout;
    public LinearLayout sale_num_layout;
    public TextView sale_num_txt;
    public LinearLayout goods_name_layout;
    public TextView quanhou_tishi_txt;
    public TextView shopinfo_yhq_num_1;
    public TextView noquna_txt_1;
    public LinearLayout left_row_layout;
    public LinearLayout yujishouyi_layout_bg;
    public TextView yujishouyi_gone;

    /**
     * Never null after onCreate. It is replaced whole when the detail arrives, and only is_collect
     * changes in place afterwards.
     */
    protected HashMap good;

    /** what 0: the good's detail (obj); 1: the favourite reply (obj); 2: a message to show (obj). */
    private final Handler handler = new Handler(new Handler.Callback() {
        // Runs on the main thread, because it is built there. Code 0 replaces the good and redraws
        // it, code 1 applies a favourite reply, and anything else shows msg.obj as text.
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                good = (HashMap) msg.obj;
                showGood();
            } else if (msg.what == 1) {
                HashMap reply = (HashMap) msg.obj;
                if ("0".equals(String.valueOf(reply.get("code")))) {
                    // Only is_collect is taken from the reply's data, and only on code "0". The
                    // reply's msg is shown whatever the code.
                    good.put("is_collect", ((HashMap) reply.get("data")).get("is_collect"));
                    showCollect();
                }
                ToastUtils.showCenter(ShopInfoBaseActivity.this, String.valueOf(reply.get("msg")));
            } else {
                ToastUtils.showCenter(ShopInfoBaseActivity.this, String.valueOf(msg.obj));
            }
            return true;
        }
    });

    protected abstract int getLayoutId();

    /** The shop and what only this platform shows. */
    protected abstract void showPlatform();

    /** The package of the platform's shopping app. */
    protected abstract String getAppPackage();

    /**
     * The share page to open with the current good; shareOnClick passes it the whole map.
     */
    protected abstract Class getShareActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife binds, because binding looks the views up in
        // it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        good = (HashMap) getIntent().getSerializableExtra("good");
        if (good == null) {
            good = new HashMap();
        }
        // The intent's good is drawn at once and drawn again when the detail arrives, so showGood
        // and showPlatform may run twice.
        showGood();
        MySelfService.getInstance(this).getGoodDetail(get("id"), new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // Only code "0" with a map in data replaces the good. Any other reply keeps the
                // intent's good and shows the server's msg.
                if ("0".equals(String.valueOf(map.get("code"))) && map.get("data") instanceof HashMap) {
                    handler.obtainMessage(0, map.get("data")).sendToTarget();
                } else {
                    handler.obtainMessage(2, map.get("msg")).sendToTarget();
                }
            }

            @Override
            public void fail(HashMap map) {
                handler.obtainMessage(2, map.get("msg")).sendToTarget();
            }
        }, this));
    }

    /** The good's field as text, "" when missing. */
    protected String get(String name) {
        Object value = good.get(name);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * An empty or missing coupon_money means no coupon. That choice sets the price label, the
     * coupon boxes and the link startApp opens.
     */
    protected boolean hasCoupon() {
        return !StringUtils.isEmpty(get("coupon_money"));
    }

    /** 11 taobao, 12 tmall, 21 JD, 31 PDD, 41 VIP. */
    protected int getPlatformLogo() {
        return GoodsListAdapter.platformIcon(get("type"));
    }

    private void showGood() {
        ArrayList<String> images = new ArrayList<>();
        if (good.get("images") instanceof ArrayList) {
            for (Object image : (ArrayList) good.get("images")) {
                images.add(String.valueOf(image));
            }
        }
        // With no images field, the banner starts with an empty list.
        shopinfo_banner.setImages(images).start();
        good_from_logo.setImageResource(getPlatformLogo());
        form_shop_icon_img.setImageResource(getPlatformLogo());
        goodName.setText(get("title"));
        shopinfo_jiage_x.setText(get("coupon_price"));
        shopinfo_jiage_y.setText("¥" + get("price"));
        // setFlags replaces all the paint's flags, so the original price keeps only strike-through
        // and anti-aliasing.
        shopinfo_jiage_y.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        volume.setText("已售" + get("volume") + "件");
        sale_num_txt.setText(get("volume"));
        boolean coupon = hasCoupon();
        quanhou_tishi_txt.setText(coupon ? "券后价" : "到手价");
        shopinfo_yhq_num.setText(get("coupon_money") + "元优惠券");
        coupon_at_time.setText("使用期限：" + get("coupon_start_time") + " 至 " + get("coupon_end_time"));
        shopinfo_yhq_num_1.setText("领券¥" + get("coupon_money"));
        coupon_at_time_1.setText(get("coupon_end_time") + "到期");
        youhuaquan_layout.setVisibility(coupon ? View.VISIBLE : View.GONE);
        youhuaquan_layout_1.setVisibility(coupon ? View.VISIBLE : View.GONE);
        noquna_txt.setVisibility(coupon ? View.GONE : View.VISIBLE);
        noquna_txt_1.setVisibility(coupon ? View.GONE : View.VISIBLE);
        yujishouyi.setText("¥" + get("commission"));
        share_zhuan.setText("分享赚¥" + get("commission"));
        zigou_zhuan.setText("自购赚¥" + get("commission"));
        share_zhuan_new.setText("¥" + get("commission"));
        // The upgrade row shows only when upgrade_commission has a value.
        rl_shengji.setVisibility(StringUtils.isEmpty(get("upgrade_commission")) ? View.GONE : View.VISIBLE);
        shengjizhuan.setText("最高赚¥" + get("upgrade_commission"));
        description.setText(get("description"));
        showCollect();
        // Runs last so the subclass can change any view filled above.
        showPlatform();
    }

    private void showCollect() {
        // Only is_collect "1" counts as kept. A missing field shows the good as not kept.
        boolean collected = "1".equals(get("is_collect"));
        _colletion_img.setImageResource(collected ? R.drawable.goods_collect_on : R.drawable.goods_collect_off);
        _colletion_txt.setText(collected ? "已收藏" : "收藏");
    }

    /** In the platform's app when it is installed, else in the app's web page. */
    protected void openAddress(String url, String title) {
        Intent intent;
        // When the platform's app is installed, the view intent is pinned to that package so it
        // opens there. Otherwise the app's web page gets the same URL and the title.
        if (Tools.isAppAvilible(this, getAppPackage())) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage(getAppPackage());
        } else {
            intent = new Intent(this, AutoWebViewActivity1.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
        }
        startActivity(intent);
    }

    protected void openShop() {
        openAddress(get("shop_url"), get("shop_title"));
    }

    public void copyDes() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("description", get("description")));
        ToastUtils.showCenter(this, "复制成功");
    }

    public void startApp() {
        // The coupon link is opened only when there is a coupon and the link is not empty. For
        // example, coupon_money "5" with an empty coupon_url opens item_url.
        boolean coupon = hasCoupon() && !StringUtils.isEmpty(get("coupon_url"));
        openAddress(coupon ? get("coupon_url") : get("item_url"), get("title"));
    }

    public void shareOnClick() {
        Intent intent = new Intent(this, getShareActivity());
        intent.putExtra("good", good);
        startActivity(intent);
    }

    public void gotoShopGoods(View view) {
        openShop();
    }

    public void _colletion_layout() {
        // The request asks for the opposite of the current state: "1" sends "0" and anything else
        // sends "1". The page changes only when the reply comes back through the handler.
        String status = "1".equals(get("is_collect")) ? "0" : "1";
        MySelfService.getInstance(this).collectGood(get("id"), status, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.obtainMessage(1, map).sendToTarget();
            }

            @Override
            public void fail(HashMap map) {
                handler.obtainMessage(2, map.get("msg")).sendToTarget();
            }
        }, this));
    }

    public void shegnjiyunyingshang() {
        Intent intent = new Intent(this, AutoWebViewActivity1.class);
        intent.putExtra("url", Url.getInstance().BASE_HTML_URL + "/upgrade");
        intent.putExtra("title", "升级运营商");
        startActivity(intent);
    }

    public void gohome() {
        Intent intent = new Intent(this, MainTabAcitivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing main tab page to the front, finishing the
        // pages above it and reusing that instance instead of making a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public void onBackClick() {
        finish();
    }
}
