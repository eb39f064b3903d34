/*
 * Shows a horizontal strip of hot hosts above a vertical list of live rooms, with a
 * pull-to-refresh header. onCreate creates the handler and then starts both requests. The service
 * callbacks post what 0 (host list) or what 1 (live list), and the handler swaps a new adapter
 * into the matching RecyclerView. Pulling down reloads only the live list. A scroll listener
 * allows the pull only while the room list is at its top. createHeaderView creates the header's
 * two GIF views and label, which the pull listener and the handler later update.
 */
package com.by.live.bylivesdk.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.adapter.BaseLiveListAdapter;
import com.by.live.bylivesdk.adapter.CustomLiveRoomListAdapter;
import com.by.live.bylivesdk.adapter.HostListAdapter;
import com.by.live.bylivesdk.service.LiveConfigService;
import com.by.live.bylivesdk.service.LiveCustomService;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;
import com.felipecsl.gifimageview.library.GifImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class RecommendFragment extends Fragment {
    private RecyclerView rv_hostlist, search_result_listview;
    private RelativeLayout ll_tuijian_nodata;
    private Handler handler;
    /**
     * Holds whichever list arrived last, host list or room list, because both handler cases
     * overwrite it.
     */
    public ArrayList list = new ArrayList();
    /**
     * Passed to the host adapter. The room adapter is always set to grid mode (true).
     */
    Boolean isGride = false;
    private SwipeRefreshLayoutHorizontal swiperefreshlayout;
    public GifImageView progressBar;
    /**
     * Only the initial enabled state of the pull. The scroll listener overrides it after the first
     * scroll.
     */
    private boolean swiperefreshlayout_enabled = true;
    public TextView refresh_textview;
    public GifImageView refresh_imageview;
    /**
     * Cleared whenever a live-list response or failure reaches handler case 1.
     */
    private boolean isLoadMoreing = false;
    private BaseLiveListAdapter adapter_list;

    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    // Each host-list response builds a new HostListAdapter over the reply's "list"
                    // entry.
                    case 0:
                        HashMap data = (HashMap) message.obj;
                        list = (ArrayList) data.get("list");
                        adapter_list = new HostListAdapter(getActivity(), list);
                        rv_hostlist.setAdapter(adapter_list);
                        adapter_list.setGride(isGride);
                        break;
                    case 1:
                        // This is the only place the refresh indicator is cleared and
                        // isLoadMoreing reset. The try keeps a missing header view from stopping
                        // the list update. A failed request (no obj) only clears them.
                        isLoadMoreing = false;
                        try{
                            swiperefreshlayout.setRefreshing(false);

                            progressBar.setVisibility(View.GONE);
                        }catch (Exception ex){

                        }
                        if (message.obj == null) {
                            break;
                        }
                        HashMap all_data = (HashMap) message.obj;
                        // The "list" entry is expected to be present. Its size picks the view: for
                        // example, 0 rooms hides the RecyclerView and shows the ll_tuijian_nodata
                        // placeholder.
                        list = (ArrayList) all_data.get("list");
                        if (list.size() > 0) {
                            search_result_listview.setVisibility(View.VISIBLE);
                            ll_tuijian_nodata.setVisibility(View.GONE);
                            // A new adapter is created for each response instead of updating the
                            // old one, so the list resets to the new data.
                            adapter_list = new CustomLiveRoomListAdapter(getActivity(), list);
                            adapter_list.setGride(true);
                            search_result_listview.setAdapter(adapter_list);
                        } else {
                            search_result_listview.setVisibility(View.GONE);
                            ll_tuijian_nodata.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initHandler();
        } catch (Exception ex) {

        }
         // Both requests start before any view exists. The handler must be created first because
         // both callbacks post to it.
         getHostInfo();
        getLiveList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View myfragmentView = inflater.inflate(R.layout.fragment_recommend, container, false);
        rv_hostlist = (RecyclerView) myfragmentView.findViewById(R.id.rv_hostlist);
        ll_tuijian_nodata = (RelativeLayout) myfragmentView.findViewById(R.id.ll_tuijian_nodata);
        swiperefreshlayout = (SwipeRefreshLayoutHorizontal) myfragmentView.findViewById(R.id.swiperefreshlayout);
        // This layout manager makes the host strip scroll sideways; the room list below gets a
        // default vertical one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(myfragmentView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_hostlist.setLayoutManager(layoutManager);

        search_result_listview = (RecyclerView) myfragmentView.findViewById(R.id.search_result_listview);
        search_result_listview.setLayoutManager(new LinearLayoutManager(myfragmentView.getContext()));
        // createHeaderView assigns progressBar, refresh_textview and refresh_imageview, which the
        // pull listener and handler case 1 use.
        swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));
        swiperefreshlayout.setTargetScrollWithLayout(true);
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setEnabled(swiperefreshlayout_enabled);
        // onRefresh reloads only the live list; the host strip is loaded only once, in onCreate.
        swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    getLiveList();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onPullEnable(boolean enable) {
                // The label switches between "release to refresh" and "pull to refresh", depending
                // on whether the pull has gone far enough.
                refresh_textview.setText(enable ? "松开刷新" : "下拉刷新");
                refresh_imageview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPullDistance(int distance) {

            }
        });

        search_result_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Starting at 0 keeps the pull enabled when the list has no children. Some traced
                // cases: item 0 at top 0 enables the pull; item 0 scrolled to top -40 disables it;
                // item 3 at the top edge sets -1 and disables it.
                int firstChildTop = 0;

                // 仅当列表滚动到顶部时才允许下拉刷新
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    firstChildTop = recyclerView.getChildAt(0).getTop();
                    // A later item at the top edge is not the top of the list.
                    if (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) > 0) {
                        firstChildTop = -1;
                    }
                }
                swiperefreshlayout.setEnabled(firstChildTop >= 0);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        return myfragmentView;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public View createHeaderView(SwipeRefreshLayoutHorizontal swipeRefreshLayoutHorizontal) {
        // Inflated with no parent; the refresh layout takes it as its header.
        View view = LayoutInflater.from(swipeRefreshLayoutHorizontal.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (GifImageView) view.findViewById(R.id.pb_view);
        // Both GIF views use the same loading bytes from ImageUtils. When these are null, both
        // fall back to the bundled loading_dialog drawable.
        byte[] bytes = ImageUtils.getLoading_img(getContext());
        progressBar.setBackground(null);
        if (bytes != null) {
            Glide.with(this.getContext()).load(bytes).into(progressBar);
        } else {
            Glide.with(this.getContext()).load(R.drawable.loading_dialog).into(progressBar);
        }
        if (progressBar != null) {
            progressBar.startAnimation();
        }
        refresh_textview = (TextView) view.findViewById(R.id.text_view);
        refresh_textview.setText("下拉刷新");
        refresh_imageview = (GifImageView) view.findViewById(R.id.image_view);
        refresh_imageview.setBackground(null);
        if (bytes != null) {
            Glide.with(this.getContext()).load(bytes).into(refresh_imageview);
        } else {
            Glide.with(this.getContext()).load(R.drawable.loading_dialog).into(refresh_imageview);
        }
        if (refresh_imageview != null) {
            refresh_imageview.startAnimation();
        }
        // Initial header state: the pull image is visible and the progress GIF hidden. Handler
        // case 1 hides the progress GIF again after each load.
        refresh_imageview.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        return view;
    }

    /**
     * 获取热门主播
     */
    private void getHostInfo() {
        // On success, the reply's "data" map is posted as what 0. Failures are ignored, so the
        // strip stays empty.
        LiveCustomService.getInstance(getContext()).getHostList(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap reply) {
                HashMap data = (HashMap) reply.get("data");
                if (data != null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = data;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void fail(HashMap data) {

            }
        });

    }


    /**
     * 获取直播列表信息
     */
    private void getLiveList() {
        // A missing "data" entry posts nothing; a failure posts an empty what 1, which ends the
        // refresh.
        LiveConfigService.getInstance(getContext()).list(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap reply) {
                // Logs the full reply at error level on every successful call.
                Log.e("getLiveList", "getLiveList===" + reply.toString());
                HashMap data = (HashMap) reply.get("data");
                if (data != null) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = data;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void fail(HashMap data) {
                handler.sendEmptyMessage(1);
            }
        });
    }

}
