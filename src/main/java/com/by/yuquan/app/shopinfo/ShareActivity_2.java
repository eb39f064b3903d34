package com.by.yuquan.app.shopinfo;

import com.by.yuquan.app.R;

/** The share page of a good (opened from the JD detail); all its work is in ShareBaseActivity. */
public class ShareActivity_2 extends ShareBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.shareactivity_2_layout;
    }
}
