package com.by.live.bylivesdk.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the live module's screens: a subclass only sets its content view in onCreate; its views
 * are set up in initView(), initListener() and initData(), which run right after that.
 */
public abstract class ByLiveBaseActivity extends AppCompatActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initView();
        initListener();
        initData();
    }

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();
}
