package com.by.yuquan.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.google.gson.internal.LinkedTreeMap;

/**
 * Opens the page that a tab map names: a fragment page in MainTabAcitivity, an activity page by
 * its class, a url in AutoWebViewActivity1.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void startActivity(Context context, LinkedTreeMap tab) {
        String type = String.valueOf(tab.get("type"));
        String page = String.valueOf(tab.get("page"));
        Intent intent;
        if ("fragment".equals(type)) {
            intent = new Intent(context, MainTabAcitivity.class);
            intent.putExtra("page", page);
        } else if ("activity".equals(type)) {
            intent = new Intent();
            intent.setClassName(context, page);
        } else {
            intent = new Intent(context, AutoWebViewActivity1.class);
            intent.putExtra("url", page);
            intent.putExtra("title", String.valueOf(tab.get("title")));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The fragment of a fragment page, by its class name. */
    public Fragment getFragment(String page) {
        try {
            return (Fragment) Class.forName(page).newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("no page " + page, e);
        }
    }
}
