/*
 * Pages through one list of fans from MySelfService and shows it in a RecyclerView through
 * FansListAdapter; the tab argument chooses which list is asked for. Page 1 loads when the view is
 * made. After that, the scroll listener asks for page + 1 each time the list settles at its
 * bottom, as long as the last page was full and no request is out. Each reply goes through the
 * handler to showPage, which records the page, merges rows into the list the adapter reads, and
 * posts the reply data on EventBus.
 */
package com.by.yuquan.app.myselft.fans;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 专属粉丝（参数 "tab" = "self"）或团队粉丝（"team"）：分页列出，滑到底加载下一页。
 * 每次服务器的回复都发给 MyFansListFragment 的头部和标签标题（EventBus 消息 70 / 84 / 85）。
 */
public class ExclusiveTeamFansFragment extends BaseFragment {

    /**
     * A page that returns fewer rows than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;

    private String tab;
    private RecyclerView recyclerView;
    private View nodataView;
    /**
     * FansListAdapter reads this same list object. Rows are therefore changed here in place and
     * then announced with notifyDataSetChanged; the field is never reassigned.
     */
    private final ArrayList<HashMap> list = new ArrayList<>();
    private FansListAdapter adapter;
    /**
     * The last page that loaded. It starts at 1 and only showPage moves it, once a reply arrives,
     * so a failed request leaves it unchanged and the next scroll asks for the same page again.
     */
    private int page = 1;
    /**
     * Together with loading, this stops the scroll listener from asking for another page while a
     * request is out, or after a short page has arrived.
     */
    private boolean hasMore = true;
    private boolean loading = false;

    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Cleared on success and on failure alike, so a failed page does not block later
            // scroll loads.
            loading = false;
            HashMap reply = (HashMap) msg.obj;
            if (msg.what != 0 || !"0".equals(String.valueOf(reply.get("code")))) {
                ToastUtils.showCenter(getContext(), String.valueOf(reply.get("msg")));
                return true;
            }
            // arg1 carries the page number the request was made for, as set in initData.
            showPage(msg.arg1, (HashMap) reply.get("data"));
            return true;
        }
    });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_exclusive_team_fans, container, false);
        // With no arguments, or with no "tab" key, the fragment asks for the "self" list.
        tab = getArguments() == null ? "self" : getArguments().getString("tab", "self");
        nodataView = mView.findViewById(R.id.fans_nodata);
        recyclerView = mView.findViewById(R.id.fans_recyclerview);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        adapter = new FansListAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // canScrollVertically(1) is false only when the list cannot move further down.
                // This therefore fires once the user stops at the bottom, and the loading check
                // keeps it to one request at a time.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && !loading && !rv.canScrollVertically(1)) {
                    initData(page + 1);
                }
            }
        });
        initData(1);
        return mView;
    }

    /**
     * The page parameter shadows the field. The callbacks capture it and send it back as arg1, so
     * the handler knows which page a reply belongs to.
     */
    private void initData(final int page) {
        loading = true;
        MySelfService.getInstance(getContext()).fansList(tab, page, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.sendMessage(handler.obtainMessage(0, page, 0, map));
            }

            @Override
            public void fail(HashMap map) {
                handler.sendMessage(handler.obtainMessage(1, page, 0, map));
            }
        }, this));
    }

    private void showPage(int page, HashMap data) {
        ArrayList rows = (ArrayList) data.get("list");
        // Page 1 replaces the list and later pages are added below it. For example, with 10 rows
        // shown, a page 2 reply of 4 rows gives 14 rows and sets hasMore to false.
        if (page == 1) {
            list.clear();
        }
        for (Object row : rows) {
            list.add((HashMap) row);
        }
        this.page = page;
        hasMore = rows.size() >= PAGE_SIZE;
        adapter.notifyDataSetChanged();
        nodataView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // 70: the self tab's first page fills the header (avatar, inviter, counts); 84 / 85 then
        // renew one tab title's count.
        Message msg = Message.obtain();
        // A team reply always posts 85, whatever the page. A self reply posts 70 for page 1 and 84
        // for any later page. So a self page 2 posts 84, and a team page 1 posts 85; the whole
        // data map goes with the message.
        msg.what = "team".equals(tab) ? 85 : (page == 1 ? 70 : 84);
        msg.obj = data;
        EventBus.getDefault().post(msg);
    }
}
