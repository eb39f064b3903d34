/*
 * Runs a paged goods search and shows its results. A subclass binds the views, calls initGoodsList
 * once, then calls search or loadGoods. Each request sends keyword, getType(), sort, order,
 * getCoupon(), the page and PAGE_SIZE to HomeService, and the reply comes back to showGoods
 * through a Handler. showGoods replaces the goods on page 1 and appends them on later pages, in
 * the same list the adapter shows. Scrolling to the end asks for page + 1 while the last page was
 * full, and the sort bar reloads from page 1. Subclasses hook in through getType, getCoupon,
 * showNoData and onLoaded.
 */
package com.by.yuquan.app.home.search;

import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.HomeService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.StringUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The goods search the search pages share: the result list (one GoodsListAdapter, as a list or a
 * grid), the sort bar (综合, 佣金比例, 券后价, 销量; a tap on the selected one of the last three flips
 * its order), the next page when the list is scrolled to its end, and the no-data view.
 */
public abstract class BaseSearchFragment extends BaseFragment {

    /**
     * A page with fewer goods than this ends the paging, because hasMore turns false.
     */
    static final int PAGE_SIZE = 10;

    RecyclerView search_result_listview;
    LinearLayout search_result_chenged_layout;
    TextView search_result_zh_text;
    TextView search_result_yjbl_txt;
    TextView search_result_qhj_txt;
    TextView search_result_xl_txt;
    ImageView search_result_zh_img;
    ImageView search_result_chenged_img;
    ImageView yongjin_1;
    ImageView yongjin_2;
    ImageView youhuiquan_1;
    ImageView youhuiquan_2;
    ImageView xiaoliang_1;
    ImageView xiaoliang_2;
    LinearLayout paixu_layout_2;
    LinearLayout search_result_zh_layout;
    LinearLayout search_result_yjbl_layout;
    LinearLayout search_result_qhj_layout;
    LinearLayout search_result_xl_layout;
    LinearLayout nomessage_layout;
    TextView nomessage_txt;
    ImageView nomessage_logo;

    /**
     * The keyword of the last search call; "" searches with no keyword.
     */
    protected String keyword = "";
    /** The server's sort field: "" (综合), commission_rate, coupon_price or volume. */
    protected String sort = "";
    /**
     * Either "asc" or "desc"; onSortClick sets it together with sort.
     */
    protected String order = "desc";
    /**
     * The last page shown, set only when its reply succeeds, so a failed next page is asked for
     * again on the next scroll to the end.
     */
    protected int page = 1;
    /**
     * Starts false, so no next page is asked for before a first full page has come.
     */
    private boolean hasMore = false;
    /**
     * Keeps the scroll listener from sending a second request; it is cleared when any reply is
     * handled, success or failure.
     */
    private boolean loading = false;
    /**
     * The adapter holds this very list, so it is cleared and filled in place and never replaced.
     */
    protected final ArrayList<HashMap> goods = new ArrayList<>();
    protected GoodsListAdapter adapter;
    private Handler handler;

    /** The platform type searched, "" for every platform. */
    protected abstract String getType();

    /** "1" for goods with a coupon only. */
    protected String getCoupon() {
        // "0" means no coupon filter.
        return "0";
    }

    /** Called when a page came or could not be had. */
    protected void onLoaded() {
    }

    /**
     * Subclasses extend this to show their own views with the no-data view.
     */
    protected void showNoData(boolean show) {
        nomessage_layout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Call once the views are bound. */
    protected void initGoodsList() {
        // The Handler takes the looper of the thread that calls initGoodsList, so showGoods runs
        // there; when called from onViewCreated that is the UI thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The views are gone when the reply comes after the page closed.
                if (search_result_listview != null) {
                    showGoods(msg);
                }
                return true;
            }
        });
        adapter = new GoodsListAdapter(getContext(), goods);
        // Starts as a list; changeLayout swaps this for a two-column grid.
        search_result_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        search_result_listview.setAdapter(adapter);
        search_result_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Asks for the next page only on a downward scroll that has reached the bottom,
                // after a full page and with no request out; for example, with page 1 showing 10
                // goods it loads page 2.
                if (dy > 0 && hasMore && !loading && !recyclerView.canScrollVertically(1)) {
                    loadGoods(page + 1);
                }
            }
        });
        View.OnClickListener sortClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    onSortClick(v);
                }
            }
        };
        search_result_zh_layout.setOnClickListener(sortClick);
        search_result_yjbl_layout.setOnClickListener(sortClick);
        search_result_qhj_layout.setOnClickListener(sortClick);
        search_result_xl_layout.setOnClickListener(sortClick);
        search_result_chenged_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLayout();
            }
        });
        // Uses the app-wide no-data text when one is set, else the search_nodata string.
        nomessage_txt.setText(StringUtils.isEmpty(AppApplication.NODATA_TEXT) ? getString(R.string.search_nodata) : AppApplication.NODATA_TEXT);
        nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(getContext(), R.mipmap.default_img));
        showNoData(false);
        // Because sort starts as "", this first paint selects 综合.
        showSort();
    }

    /** Searches keyword from the first page. */
    public void search(String keyword) {
        this.keyword = keyword;
        // Before the views are bound only the keyword is stored; the first loadGoods later uses
        // it.
        if (search_result_listview != null) {
            loadGoods(1);
        }
    }

    /**
     * Sets loading and sends the request without waiting; page travels in the success message so
     * showGoods can tell a new search from a next page.
     */
    protected void loadGoods(final int page) {
        loading = true;
        HomeService.getInstance(getContext()).searchGoods(keyword, getType(), sort, order, getCoupon(), page, PAGE_SIZE,
                new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {
                        // what 0 means success, with the page in arg1 and the reply map in obj.
                        handler.sendMessage(handler.obtainMessage(0, page, 0, map));
                    }

                    @Override
                    public void fail(HashMap map) {
                        // what 1 means failure, with the reply's msg value in obj.
                        handler.sendMessage(handler.obtainMessage(1, map.get("msg")));
                    }
                }, this));
    }

    private void showGoods(Message msg) {
        loading = false;
        // A failure message carries no map, so it falls into the error branch and its obj becomes
        // the toast text.
        HashMap map = msg.what == 0 ? (HashMap) msg.obj : null;
        // Success only when code reads "0" as text; any other code toasts the reply's msg and
        // leaves the list, page and hasMore as they were.
        if (map == null || !"0".equals(String.valueOf(map.get("code")))) {
            ToastUtils.showCenter(getContext(), String.valueOf(map == null ? msg.obj : map.get("msg")));
            onLoaded();
            return;
        }
        // A missing or non-list data value counts as an empty page.
        ArrayList list = map.get("data") instanceof ArrayList ? (ArrayList) map.get("data") : new ArrayList();
        // Page 1 means a new search, sort or refresh, so the old goods are dropped first.
        if (msg.arg1 == 1) {
            goods.clear();
        }
        page = msg.arg1;
        goods.addAll(list);
        // With PAGE_SIZE 10, a page of 10 goods allows another request and a page of 7 ends the
        // list.
        hasMore = list.size() >= PAGE_SIZE;
        adapter.notifyDataSetChanged();
        if (msg.arg1 == 1) {
            // A new result set starts at its top instead of at the old scroll position.
            search_result_listview.scrollToPosition(0);
        }
        showNoData(goods.isEmpty());
        onLoaded();
    }

    private void onSortClick(View v) {
        // The 综合 layout, or any other view, maps to "".
        String field = v == search_result_yjbl_layout ? "commission_rate"
                : v == search_result_qhj_layout ? "coupon_price"
                : v == search_result_xl_layout ? "volume" : "";
        // A second tap on the selected field flips its order. 综合 has no order, so tapping it again
        // takes the else branch, which resets order to "desc" and reloads.
        if (!field.isEmpty() && field.equals(sort)) {
            order = "asc".equals(order) ? "desc" : "asc";
        } else {
            sort = field;
            // The cheapest first, the highest commission and sales first.
            order = "coupon_price".equals(field) ? "asc" : "desc";
        }
        // Repaints the bar first, then reloads from page 1 with the new sort.
        showSort();
        loadGoods(1);
    }

    private void showSort() {
        int checked = ContextCompat.getColor(getContext(), R.color.tab_checked);
        int normal = ContextCompat.getColor(getContext(), R.color.tab_normal);
        // 综合 is highlighted when no field is selected.
        search_result_zh_text.setTextColor(sort.isEmpty() ? checked : normal);
        search_result_zh_img.setSelected(sort.isEmpty());
        showSort("commission_rate", search_result_yjbl_txt, yongjin_1, yongjin_2, checked, normal);
        showSort("coupon_price", search_result_qhj_txt, youhuiquan_1, youhuiquan_2, checked, normal);
        showSort("volume", search_result_xl_txt, xiaoliang_1, xiaoliang_2, checked, normal);
    }

    /** The text of the selected field is highlighted, with its up (asc) or down (desc) arrow. */
    private void showSort(String field, TextView text, ImageView up, ImageView down, int checked, int normal) {
        // For example, with sort "coupon_price" and order "asc", 券后价 is highlighted with only its
        // up arrow selected; the other two fields show neither arrow.
        boolean selected = field.equals(sort);
        text.setTextColor(selected ? checked : normal);
        up.setSelected(selected && "asc".equals(order));
        down.setSelected(selected && "desc".equals(order));
    }

    private void changeLayout() {
        // Every row's view type follows isGride, so after notifyDataSetChanged all rows are
        // inflated again with the grid or the list layout.
        adapter.setGride(!adapter.isGride);
        search_result_chenged_img.setSelected(adapter.isGride);
        search_result_listview.setLayoutManager(adapter.isGride
                ? new GridLayoutManager(getContext(), 2) : new RecyclerViewNoBugLinearLayoutManager(getContext()));
        adapter.notifyDataSetChanged();
    }

    /** The keyword typed in edit; null (an empty one refused with a toast) when there is none to search. */
    static String typedKeyword(EditText edit) {
        // Returns null with no toast when ClickUtils.isFastClick() returns false.
        if (!ClickUtils.isFastClick()) {
            return null;
        }
        // Surrounding spaces are trimmed, so "  " counts as empty and is refused.
        String key = edit.getText().toString().trim();
        if (key.isEmpty()) {
            ToastUtils.showCenter(edit.getContext(), edit.getContext().getString(R.string.search_empty_keyword));
            return null;
        }
        return key;
    }

    /** Pull to refresh on layout, with a header that tells the state; refresh runs on release. */
    static void initRefresh(SwipeRefreshLayoutHorizontal layout, final Runnable refresh) {
        // The header is built in code, centered, with 40 px of padding above and below its text.
        final TextView header = new TextView(layout.getContext());
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, 40, 0, 40);
        header.setText(R.string.search_pull_refresh);
        layout.setHeaderView(header);
        layout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            // Whether the pull is far enough that a release refreshes, as onPullEnable last
            // reported.
            private boolean enable;

            @Override
            public void onRefresh() {
                // Reset so the next pull starts on the pull text.
                enable = false;
                header.setText(R.string.search_refreshing);
                // The refresh runs at once; the refreshing state ends when the page's onLoaded
                // calls setRefreshing(false).
                refresh.run();
            }

            @Override
            public void onPullDistance(int distance) {
                // Each change in distance repaints the text from the last known enable state.
                header.setText(enable ? R.string.search_release_refresh : R.string.search_pull_refresh);
            }

            @Override
            public void onPullEnable(boolean enable) {
                this.enable = enable;
                header.setText(enable ? R.string.search_release_refresh : R.string.search_pull_refresh);
            }
        });
    }
}
