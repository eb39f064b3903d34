/*
 * Shows one pageable order list in a RecyclerView. kind and status are fixed at construction,
 * while the order type, order-number text and date are filters that can change later. initData
 * stores the filters, then asks MySelfService for a page only when the fragment has a view;
 * onViewCreated loads page 1 with whatever filters were stored before it. Replies go through the
 * handler, which reads arg1 as the page and arg2 as a refresh flag to either replace the shared
 * list or add to it. The scroll listener loads the next page at the bottom while the last page was
 * full and no request is out.
 */
package com.by.yuquan.app.myselft.myorder;

import android.annotation.SuppressLint;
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

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单列表：自己的（kind 1）或团队的（kind 2）订单，状态 "all" / "0" 已付款 / "1" 已结算 / "2" 已失效，
 * 按订单类型、订单号、日期筛选，分页，滑到底加载下一页。
 */
@SuppressLint("ValidFragment")
public class OrderListFragment extends BaseFragment {

    /**
     * A page that returns fewer rows than this ends paging.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Fixed for the fragment's life and sent with every request.
     */
    private final int kind;
    private final String status;
    /**
     * The order type shown; it starts from MyOrderMainActivity.ORDER_TYPE_INTO.
     */
    public int order_type;
    /**
     * The keyword persists between calls, so a scroll load repeats the text of the last search.
     */
    private String keyword = "";
    /**
     * Only searchFromTime sets this. Once set, it is sent with every later request, keyword
     * searches included.
     */
    private String time = "";
    /**
     * The last page that arrived; only a successful reply moves it.
     */
    private int page = 1;
    private boolean hasMore = true;
    private boolean loading = false;
    private final ArrayList<HashMap> list = new ArrayList<>();
    private OrderListAdapter adapter;
    private View nodataView;

    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Cleared on both outcomes, so a failed load does not block the next scroll load.
            loading = false;
            HashMap reply = (HashMap) msg.obj;
            if (msg.what != 0 || !"0".equals(String.valueOf(reply.get("code")))) {
                ToastUtils.showCenter(getContext(), String.valueOf(reply.get("msg")));
                return true;
            }
            ArrayList rows = (ArrayList) reply.get("data");
            // When arg2 is 1, the list is emptied before the new rows go in; otherwise rows are
            // added below. For example, with 20 rows shown, a page 3 reply of 7 rows with arg2 0
            // gives 27 rows and sets hasMore to false.
            if (msg.arg2 == 1) {
                list.clear();
            }
            for (Object row : rows) {
                list.add((HashMap) row);
            }
            // Set from the reply, not the request, so after a failed scroll load the next one asks
            // for the same page again.
            page = msg.arg1;
            hasMore = rows.size() >= PAGE_SIZE;
            adapter.notifyDataSetChanged();
            nodataView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            return true;
        }
    });

    /**
     * Defaults to kind 1 and status "all". The fragment framework needs a public no-argument
     * constructor to recreate a fragment.
     */
    public OrderListFragment() {
        this(1, "all");
    }

    public OrderListFragment(int kind, String status) {
        this.kind = kind;
        this.status = status;
        // ORDER_TYPE_INTO must hold an integer string. It is read once here, so a later change to
        // it does not reach lists that are already built.
        this.order_type = Integer.parseInt(MyOrderMainActivity.ORDER_TYPE_INTO);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_list, container, false);
        nodataView = mView.findViewById(R.id.order_nodata);
        RecyclerView recyclerView = mView.findViewById(R.id.order_recyclerview);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        adapter = new OrderListAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && !loading && !rv.canScrollVertically(1)) {
                    // Scroll loads pass the stored keyword and order type with refresh set to
                    // false, so the next page is added under the current filters.
                    initData(page + 1, keyword, order_type, false);
                }
            }
        });
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load happens here, once the view exists, because initData returns early
        // without a view. Any filters set before this point are used.
        initData(1, keyword, order_type, true);
    }

    /**
     * Loads a page with this order-number text and order type (and the chosen date); refresh
     * puts it in place of the list, else it is added below. A page not shown yet only keeps them
     * and loads when its view is made.
     */
    public void initData(final int page, String keyword, int order_type, final boolean refresh) {
        this.keyword = keyword;
        this.order_type = order_type;
        // With no view yet, the filters are kept but no request goes out.
        if (getView() == null) {
            return;
        }
        // Set before the request, so the scroll listener will not start a second load while this
        // one is out.
        loading = true;
        MySelfService.getInstance(getContext()).orderList(kind, status, page, keyword, order_type, time,
                new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {
                        // page and refresh are final so the callbacks can send them back as arg1
                        // and arg2. That tells the handler where the rows belong even when more
                        // than one request is out.
                        handler.sendMessage(handler.obtainMessage(0, page, refresh ? 1 : 0, map));
                    }

                    @Override
                    public void fail(HashMap map) {
                        handler.sendMessage(handler.obtainMessage(1, page, refresh ? 1 : 0, map));
                    }
                }, this));
    }

    /**
     * Shows the orders of that day ("yyyy-MM-dd"), in place of an order-number search.
     */
    public void searchFromTime(String time) {
        // time is set before the reload so the request carries the date. The keyword is reset to
        // empty, and page 1 replaces the list.
        this.time = time;
        initData(1, "", order_type, true);
    }
}
