/*
 * Places one of two fragments in the order_main_content container, and fetches the order config
 * from MySelfService on every create. With the notmenu extra, the order page is placed at once on
 * a fresh start. Otherwise the menu fragment is placed only when the config reply arrives, built
 * from the reply's menu list. In both cases the reply's order types are stored in the static
 * ORDER_TYPES.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的订单：带 extra "notmenu" 时直接是订单页（MyOrderMainFragment），否则先是服务器菜单列出的
 * 订单类型（MyOrderMenuFragment）。同时取服务器的订单类型，给团队订单的筛选用。
 */
public class MyOrderMainActivity extends BaseActivity {

    /**
     * The server's order types ({id, name}); null until they came.
     */
    public static ArrayList<HashMap> ORDER_TYPES;
    /**
     * The order type the order lists open with; the team orders' filter sets it.
     */
    public static String ORDER_TYPE_INTO = "1";

    private boolean notmenu;

    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            HashMap reply = (HashMap) msg.obj;
            if (msg.what != 0 || !"0".equals(String.valueOf(reply.get("code")))) {
                ToastUtils.showCenter(MyOrderMainActivity.this, String.valueOf(reply.get("msg")));
                return true;
            }
            HashMap data = (HashMap) reply.get("data");
            // Stored before the notmenu check, so the types are saved on both the direct path and
            // the menu path.
            ORDER_TYPES = (ArrayList<HashMap>) data.get("order_types");
            if (!notmenu) {
                // The menu fragment waits for the reply because it is built from the reply's menu
                // list. On a failed reply, this path places no fragment.
                show(new MyOrderMenuFragment((ArrayList) data.get("menu")));
            }
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_main);
        notmenu = getIntent().getBooleanExtra("notmenu", false);
        // On a restore, the fragment manager brings back the earlier fragment, so a new one is
        // only added when savedInstanceState is null.
        if (notmenu && savedInstanceState == null) {
            show(new MyOrderMainFragment());
        }
        MySelfService.getInstance(this).orderConfig(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.sendMessage(handler.obtainMessage(0, map));
            }

            @Override
            public void fail(HashMap map) {
                handler.sendMessage(handler.obtainMessage(1, map));
            }
        }, this));
    }

    private void show(Fragment fragment) {
        // commitAllowingStateLoss lets the replace go through even when the reply arrives after
        // the activity's state was saved. The cost is that the change can be lost if that state is
        // restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.order_main_content, fragment)
                .commitAllowingStateLoss();
    }
}
