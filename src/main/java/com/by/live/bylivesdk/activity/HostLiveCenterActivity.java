package com.by.live.bylivesdk.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.by.live.bylivesdk.lvb.camerapush.HostGoodsFragment;
import com.by.live.bylivesdk.service.LiveHostService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的主播中心: CustomLiveCenterActivity for the signed-in host (USERID), with the host's own
 * controls instead of the follow button; "直播商品" shows the host's goods in HostGoodsFragment.
 */
public class HostLiveCenterActivity extends CustomLiveCenterActivity {
    private Handler goodsHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("uid", String.valueOf(SharedPreferencesUtils.get(this, "USERID", "")));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListener() {
        super.initListener();
        ll_host_set.setVisibility(View.VISIBLE);
        tv_cs_care.setVisibility(View.GONE);
        goodsHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("goodList", (ArrayList) msg.obj);
                HostGoodsFragment fragment = new HostGoodsFragment();
                fragment.setArguments(bundle);
                fragment.show(getFragmentManager(), "host_goods_fragment");
                return false;
            }
        });
        tv_startlive_host.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHostGoodList();
            }
        });
    }

    private void getHostGoodList() {
        LiveHostService.getInstance(this).getHostGoodList("", new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                HashMap data = (HashMap) map.get("data");
                if (data != null) {
                    goodsHandler.sendMessage(goodsHandler.obtainMessage(0, data.get("list")));
                }
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }
}
