/*
 * Hosts the every-platform search on its own screen. onCreateView inflates getLayoutId() and binds
 * the views with ButterKnife. onViewCreated then calls initGoodsList, wires pull to refresh to
 * reload page 1, and starts the first search with the screen's "keyword" extra. Subclasses change
 * the platform, layout and title through getType, getLayoutId and getTitleId, and onLoaded stops
 * the refresh spinner after every reply.
 */
package com.by.yuquan.app.home.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

/**
 * The goods search of every platform: the search box over the sorted result list, pull to
 * refresh. It starts with the goods of the "keyword" extra of its screen (all goods without one).
 */
public class HomeSearchFragment extends BaseSearchFragment {

    LinearLayout titleBar_back;
    TextView title_left;
    EditText search_edit;
    LinearLayout search_quxiao_btn;
    TextView search_submit_text;
    TextView title_center;
    RelativeLayout search_layout;
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    CoordinatorLayout coordinatorLayout;
    LinearLayout search_content;
    View top_bg_layout;
    ImageView iv_title_back;
    ImageView right_search_img;

    /**
     * Subclasses give their own layout here, which must hold every id bound for this screen.
     */
    protected int getLayoutId() {
        return R.layout.fragment_home_search;
    }

    protected int getTitleId() {
        return R.string.search_title;
    }

    @Override
    protected String getType() {
        // "" searches every platform.
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        // Binding happens here, before onViewCreated, since initGoodsList uses the bound views at
        // once.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title_center.setText(getTitleId());
        initGoodsList();
        initRefresh(swiperefreshlayout, new Runnable() {
            @Override
            public void run() {
                loadGoods(1);
            }
        });
        // A missing extra reads as null and searches with an empty keyword.
        String start = getActivity().getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(start)) {
            // The box shows the keyword only when there is one.
            search_edit.setText(start);
        }
        search(start == null ? "" : start);
    }

    /** Searches the typed keyword; an empty one is refused. */
    public void onSearchClick() {
        // Null when typedKeyword refuses the text or its click check fails.
        String key = typedKeyword(search_edit);
        if (key != null) {
            search(key);
        }
    }

    public void back() {
        getActivity().finish();
    }

    @Override
    protected void onLoaded() {
        // Called on both success and failure, so the spinner stops after every reload.
        swiperefreshlayout.setRefreshing(false);
    }
}
