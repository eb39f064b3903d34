/*
 * Shows either the bottom tabs held by BottonTabUtils or, when the intent carries a "page" extra,
 * that single fragment page with the tab bar hidden. With no tabs held yet, it asks
 * AppApplication.loadConfig for them and waits for the handler: what 0 builds the tabs, any other
 * message shows msg.obj as a toast. Choosing a tab swaps a fragment into main_content or hands the
 * tab map to ActivityManager. Before the tabs are built, a login page may be opened on top of
 * them.
 */
package com.by.yuquan.app;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.login.MyLoginSelectFragment;
import com.by.yuquan.base.UserInfoUtils;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

/**
 * The launcher: the bottom tabs that the app config gives, one page a tab. With the extra "page"
 * it shows that one fragment page alone (ActivityManager opens fragment pages so).
 */
public class MainTabAcitivity extends BaseActivity {

    private LinearLayout tabBar;
    /**
     * The messages come from AppApplication.loadConfig. Only what 0 means the config, and so the
     * tab list, was kept; for any other what, obj carries the server's "msg" value, which may be
     * null.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                initTabs();
            } else {
                Toast.makeText(MainTabAcitivity.this, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
            }
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        tabBar = (LinearLayout) findViewById(R.id.main_tab_bar);
        String page = getIntent().getStringExtra("page");
        if (page != null) {
            tabBar.setVisibility(View.GONE);
            // A recreated activity gets its page back from the fragment manager. Showing it again
            // would replace the restored fragment with a fresh instance.
            if (savedInstanceState == null) {
                showPage(page);
            }
        } else if (BottonTabUtils.getTabs().isEmpty()) {
            AppApplication.loadConfig(this, handler);
        } else {
            initTabs();
        }
    }

    private void initTabs() {
        // Nobody signed in: the login page opens over the tabs.
        if (TextUtils.isEmpty(UserInfoUtils.getInstance(this).getToken())) {
            // The map has the same shape as a server tab, so ActivityManager opens the login
            // fragment in a new MainTabAcitivity through its "page" extra.
            LinkedTreeMap login = new LinkedTreeMap();
            login.put("type", "fragment");
            login.put("page", MyLoginSelectFragment.class.getName());
            ActivityManager.getInstance().startActivity(this, login);
        }
        final ArrayList<LinkedTreeMap> tabs = BottonTabUtils.getTabs();
        // Clearing the bar first keeps a second call from adding every tab twice.
        tabBar.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = new TextView(this);
            tab.setText(String.valueOf(tabs.get(i).get("title")));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(14);
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            // A width of 0 with weight 1 gives every tab an equal share of the bar.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        if (!tabs.isEmpty()) {
            selectTab(0);
        }
    }

    /** A fragment tab is shown here; the other kinds are opened by ActivityManager. */
    public void selectTab(int index) {
        LinkedTreeMap tab = BottonTabUtils.getTabs().get(index);
        // Other kinds open somewhere else, so the highlight and the shown page stay as they were.
        if (!"fragment".equals(tab.get("type"))) {
            ActivityManager.getInstance().startActivity(this, tab);
            return;
        }
        // A child's index matches its tab's index, because initTabs adds the views in list order.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#FFFF5847") : Color.parseColor("#FF666666"));
        }
        showPage(String.valueOf(tab.get("page")));
    }

    private void showPage(String page) {
        // commitAllowingStateLoss does not throw when a tab is chosen after the state was saved;
        // such a change may then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, ActivityManager.getInstance().getFragment(page))
                .commitAllowingStateLoss();
    }
}
