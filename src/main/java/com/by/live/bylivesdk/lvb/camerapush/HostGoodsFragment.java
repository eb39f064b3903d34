/*
 * Bottom-anchored dialog that lists a host's goods under a line showing their count. The goods
 * normally arrive through the fragment arguments under "goodList" and are shown in onCreateView.
 * getHostGoodList can fetch them from LiveHostService instead; it posts the reply to the handler,
 * which rebuilds the count and the adapter the same way. onStart sizes the dialog window each time
 * the fragment starts.
 */
package com.by.live.bylivesdk.lvb.camerapush;

import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.adapter.BaseLiveListAdapter;
import com.by.live.bylivesdk.adapter.SearchLiveRoomListAdapter;
import com.by.live.bylivesdk.lvb.common.view.VisibleLogListAdapter;
import com.by.live.bylivesdk.service.LiveHostService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

public class HostGoodsFragment extends DialogFragment implements View.OnClickListener {
    private final static String TAG = "HostGoodsFragment";
    /**
     * Always false here; passed to each adapter this fragment builds.
     */
    private Boolean isGride = false;
    private BaseLiveListAdapter adapter_list;
    private RecyclerView rv_hostgoods;
    /**
     * Starts empty, so the count reads zero when no arguments are given; replaced by the arguments
     * list or by a fetched one.
     */
    public ArrayList list = new ArrayList();
    private Handler handler;
    private TextView tv_goods_num;
    private String streamId = "";

    private VisibleLogListAdapter mAdapter;
    private boolean mDisableLog = false;
    private int que_denoising;

    private void initHandler() throws Exception {
        // Bound to the thread that runs onCreate, the main thread, so the service reply handled
        // here can update views.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only getHostGoodList's success callback sends what 1, with the "data" map as
                // obj; the whole list and the adapter are replaced, not merged.
                if (msg.what == 1) {
                    HashMap data = (HashMap) msg.obj;
                    list = (ArrayList) data.get("list");
                    tv_goods_num.setText("共" + list.size() + "件商品");
                    adapter_list = new SearchLiveRoomListAdapter(getActivity(), list);
                    rv_hostgoods.setAdapter(adapter_list);
                    adapter_list.setGride(isGride);
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate;
        // STYLE_NO_TITLE drops the title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.room_setting_dlg);
        try {
            initHandler();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The window is pinned to the bottom edge at full screen width.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        Display d = wm.getDefaultDisplay(); // 为获取屏幕宽、高
        d.getMetrics(dm);
        // 得到屏幕的宽高
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (getDialog() != null) {
            // The height is the screen height less 300 pixels, leaving a strip of screen above the
            // dialog: on a screen 1920 pixels tall the dialog is 1620 pixels tall.
            screenHeight = screenHeight - 300;
            window.setLayout(screenWidth, screenHeight);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_host_goods, container, false);
        rv_hostgoods = (RecyclerView) view.findViewById(R.id.rv_hostgoods);
        // The next line turns off change animations so that rebinding a row does not cross-fade
        // it; its cast needs the default item animator, which is a SimpleItemAnimator.
        tv_goods_num = (TextView) view.findViewById(R.id.tv_goods_num);
        ((SimpleItemAnimator) rv_hostgoods.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        rv_hostgoods.setLayoutManager(layoutManager);
        // Goods passed as a parcelable list under "goodList" replace the empty default; with no
        // arguments the count shows zero.
        Bundle bundle = getArguments();
        if (bundle != null) {
            list = bundle.getParcelableArrayList("goodList");
        }
        tv_goods_num.setText("共" + list.size() + "件商品");
        adapter_list = new SearchLiveRoomListAdapter(getActivity(), list);
        rv_hostgoods.setAdapter(adapter_list);
        adapter_list.setGride(isGride);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    private void getHostGoodList(String name) {
        // name goes straight to the service; failures are ignored, so the list on screen stays as
        // it was.
        LiveHostService.getInstance(getActivity()).getHostGoodList(name, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                Log.e("getHostGoodList", "getHostGoodList===" + map.toString());
                HashMap data = (HashMap) map.get("data");
                if (data != null) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = data;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void fail(HashMap map) {

            }
        });
    }
}
