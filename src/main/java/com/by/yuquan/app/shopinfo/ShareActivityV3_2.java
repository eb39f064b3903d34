package com.by.yuquan.app.shopinfo;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * The share page of a good in the V3 look (opened from the PDD detail): the same work as
 * ShareActivity_2, from ShareBaseActivity, with its share bar bound as well.
 */
public class ShareActivityV3_2 extends ShareBaseActivity {

    public LinearLayout share_layout;
    public ImageView qq_kongjian_img;
    public TextView qq_kongjian_txt;

    @Override
    protected int getLayoutId() {
        return R.layout.shareactivityv3_2_layout;
    }
}
