/*
 * Turns the viewer's center screen into the signed-in host's own screen. The uid extra is forced
 * to USERID before the parent starts, the parent's follow button gives way to the host settings
 * row, and two host-only actions are wired on top of the parent's listeners. The start-live button
 * asks LiveHostService for every goods item and passes the answer through goodsHandler to a
 * HostGoodsFragment. Rows of the video list get a long-press delete that goes through a confirm
 * dialog to the adapter.
 */
package com.by.live.bylivesdk.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.adapter.SearchLiveRoomListAdapter;

import com.by.live.bylivesdk.lvb.camerapush.HostGoodsFragment;
import com.by.live.bylivesdk.service.LiveHostService;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的主播中心: CustomLiveCenterActivity for the signed-in host (USERID), with the host's own
 * controls instead of the follow button; "直播商品" shows the host's goods in HostGoodsFragment,
 * and a long press on one of the host's videos offers to delete it.
 */
public class HostLiveCenterActivity extends CustomLiveCenterActivity {
    private Handler goodsHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Written before super.onCreate, so the uid is already on the intent when the parent's
        // onCreate runs; String.valueOf turns the stored value into text even when it is not a
        // String.
        getIntent().putExtra("uid", String.valueOf(SharedPreferencesUtils.get(this, "USERID", "")));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListener() {
        // The parent's listeners, and the views it bound in initView, come first; the lines below
        // only change visibility and add to them.
        super.initListener();
        ll_host_set.setVisibility(View.VISIBLE);
        tv_cs_care.setVisibility(View.GONE);
        // Built here, before the button that uses it can be tapped, and on the UI thread, so the
        // goods dialog is shown on that thread whichever thread the network answer arrives on.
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
        // Each video list load brings a new adapter: its rows getting attached hand it the listener.
        search_result_listview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                final SearchLiveRoomListAdapter adapter = (SearchLiveRoomListAdapter) search_result_listview.getAdapter();
                adapter.setLongClickLisenter(new SearchLiveRoomListAdapter.LongClickLisenter() {
                    @Override
                    public void LongClickLisenter(final int position) {
                        // The dialog closes on either button; only a confirm deletes, using the
                        // position the adapter reported for the long press.
                        new CommomDialog(HostLiveCenterActivity.this, R.style.room_setting_dlg, "删除这个视频？", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                                if (confirm) {
                                    adapter.del(position);
                                }
                            }
                        }).show();
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    private void getHostGoodList() {
        // An empty name asks for all of the host's goods; when the answer has no data, or the call
        // fails, no dialog opens.
        LiveHostService.getInstance(this).getHostGoodList("", new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                HashMap data = (HashMap) map.get("data");
                if (data != null) {
                    // data.list becomes msg.obj, which the handler above puts into the fragment's
                    // arguments as goodList.
                    goodsHandler.sendMessage(goodsHandler.obtainMessage(0, data.get("list")));
                }
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }
}
