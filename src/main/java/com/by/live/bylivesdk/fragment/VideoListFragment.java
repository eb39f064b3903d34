/*
 * Shows a list of custom videos fetched from LiveCustomService, with pull-to-refresh in a
 * horizontal swipe layout. The list is requested once in onCreate and again on each pull. The
 * service callback turns the reply into a message. The handler, created first in onCreate, then
 * ends the refresh animation and either rebuilds the adapter or shows the no-data layout. The
 * views the handler touches are assigned in onCreateView and createHeaderView, which is why its
 * refresh-ending calls sit in a try block.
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
import com.by.live.bylivesdk.adapter.CustomLiveHistoryListAdapter;
import com.by.live.bylivesdk.service.LiveCustomService;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;
import com.felipecsl.gifimageview.library.GifImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoListFragment extends Fragment {
    /**
     * Replaced, not appended to, by each reply's "list" entry; a new adapter is built around the
     * new list.
     */
    public ArrayList list = new ArrayList();
    private BaseLiveListAdapter adapter_list;
    private Handler handler;
    private RecyclerView search_result_listview;
    private SwipeRefreshLayoutHorizontal swiperefreshlayout;
    private RelativeLayout ll_tuijian_nodata;
    public GifImageView progressBar;
    public TextView refresh_textview;
    public GifImageView refresh_imageview;
    /**
     * Initial enabled state of the swipe layout, applied in onCreateView; after that the scroll
     * listener sets it on every scroll.
     */
    private boolean swiperefreshlayout_enabled = true;
    /**
     * Only ever reset to false here, when a load finishes.
     */
    private boolean isLoadMoreing = false;

    private void initHandler() throws Exception {
        // Built with no Looper argument, so it binds to the thread running onCreate, the main
        // thread; the service callbacks post here so that view changes run on that thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Both callbacks in getCustomVideoList send what 0: success with the "data" map as
                // obj, failure with no obj.
                if (msg.what == 0) {
                    isLoadMoreing = false;
                    try {
                        // The spinner is stopped before the null check so that a failed request
                        // also ends it; the try swallows the exception thrown when the views are
                        // not yet created.
                        swiperefreshlayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                    if (msg.obj == null) { // a failed request only ends the refresh
                        return false;
                    }
                    HashMap data = (HashMap) msg.obj;
                    list = (ArrayList) data.get("list");
                    // A non-empty list gets a fresh adapter in grid mode each time rather than an
                    // update to the old one; an empty list hides the RecyclerView and shows the
                    // no-data layout instead.
                    if (list.size() > 0) {
                        search_result_listview.setVisibility(View.VISIBLE);
                        ll_tuijian_nodata.setVisibility(View.GONE);
                        adapter_list = new CustomLiveHistoryListAdapter(getActivity(), list);
                        adapter_list.setGride(true);
                        search_result_listview.setAdapter(adapter_list);
                    } else {
                        search_result_listview.setVisibility(View.GONE);
                        ll_tuijian_nodata.setVisibility(View.VISIBLE);
                    }
                }

                // Returning false lets the Handler also call its own handleMessage, which does
                // nothing for a plain Handler.
                return false;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initHandler must run before the request below, because both callbacks send through
        // handler.
        try {
            initHandler();
        } catch (Exception e) {
        }
        // An empty name is passed here and on every pull-to-refresh.
        getCustomVideoList("");
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videolist, container, false);
        search_result_listview = (RecyclerView) view.findViewById(R.id.search_result_listview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        search_result_listview.setLayoutManager(layoutManager);
        ll_tuijian_nodata = (RelativeLayout) view.findViewById(R.id.ll_tuijian_nodata);
        swiperefreshlayout = (SwipeRefreshLayoutHorizontal) view.findViewById(R.id.swiperefreshlayout);
        // The header is built before the listeners below, because they use refresh_textview and
        // refresh_imageview, which createHeaderView assigns.
        swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));
        swiperefreshlayout.setTargetScrollWithLayout(true);
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setEnabled(swiperefreshlayout_enabled);
        swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    // Reloads the full list; the handler ends the refresh when the reply or the
                    // failure arrives.
                    getCustomVideoList("");
                } catch (Exception e) {
                }
            }

            @Override
            public void onPullEnable(boolean enable) {
                // Switches the header label between its two prompts as enable changes while the
                // user pulls.
                refresh_textview.setText(enable ? "松开刷新" : "下拉刷新");
                refresh_imageview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPullDistance(int distance) {
            }
        });
        search_result_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh stays enabled only while the first attached child's top is at or
                // below the list top. Example: after scrolling up by 40 pixels the first child's
                // top is -40, so the swipe layout is disabled; with no children the value stays 0
                // and it stays enabled.
                int firstChildTop = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    firstChildTop = recyclerView.getChildAt(0).getTop();
                }
                swiperefreshlayout.setEnabled(firstChildTop >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });

        return view;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public View createHeaderView(SwipeRefreshLayoutHorizontal swipeRefreshLayout) {
        // progressBar and refresh_imageview both get the same image: the bytes from ImageUtils
        // when present, otherwise the bundled loading_dialog drawable.
        View headView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (GifImageView) headView.findViewById(R.id.pb_view);
        byte[] loadingImage = ImageUtils.getLoading_img(getContext());
        progressBar.setBackground(null);
        if (loadingImage != null) {
            Glide.with(getContext()).load(loadingImage).into(progressBar);
        } else {
            Glide.with(getContext()).load(R.drawable.loading_dialog).into(progressBar);
        }
        if (progressBar != null) {
            progressBar.startAnimation();
        }
        refresh_textview = (TextView) headView.findViewById(R.id.text_view);
        refresh_textview.setText("下拉刷新");
        refresh_imageview = (GifImageView) headView.findViewById(R.id.image_view);
        refresh_imageview.setBackground(null);
        if (loadingImage != null) {
            Glide.with(getContext()).load(loadingImage).into(refresh_imageview);
        } else {
            Glide.with(getContext()).load(R.drawable.loading_dialog).into(refresh_imageview);
        }
        if (refresh_imageview != null) {
            refresh_imageview.startAnimation();
        }
        // The header starts with the pull image shown and progressBar hidden; the handler hides
        // progressBar again after each load.
        refresh_imageview.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        return headView;
    }

    private void getCustomVideoList(String name) {
        // name is passed straight to the service; both callbacks only post to handler, so neither
        // touches views directly.
        LiveCustomService.getInstance(getContext()).getCustomVideoList(name, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // Only successful replies without a null "data" map reach the handler with it; a
                // missing "data" posts nothing, a failure an empty message that ends the refresh.
                Log.e("getLiveList", "getLiveList===" + map.toString());
                HashMap data = (HashMap) map.get("data");
                if (data != null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = data;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void fail(HashMap map) {
                handler.sendEmptyMessage(0);
            }
        });
    }
}
