/*
 * Shows one tab's search inside HomeTabLayoutSearchFragment. The platform comes from the "type"
 * argument set when the tab is made, and the coupon box joins each request through getCoupon. It
 * loads page 1 as soon as its view exists, and after each scroll it asks the parent to recheck
 * whether pull to refresh may start. Each reply stops the parent's refresh spinner. With no
 * results it shows the whole-web row, which starts MainTabAcitivity on HomeSearchFragment with the
 * keyword.
 */
package com.by.yuquan.app.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;

/**
 * The results of one platform (argument "type") for the keyword of HomeTabLayoutSearchFragment:
 * the sort bar, the coupon-only box, and with no results the no-data view with the whole-web
 * search row, which opens HomeSearchFragment (every platform) with the keyword.
 */
public class SearchResultFragment extends BaseSearchFragment {

    LinearLayout youlove_layout;
    TextView search_result_shaixuan_txt;
    LinearLayout search_result_shaixuan_layout;
    RelativeLayout shaixuan_layout_outside;
    CheckBox isshow_coupon_outside;
    RelativeLayout rl_check_layout;
    LinearLayout quanwang_search_layout;
    TextView quanwang_search_txt;
    RelativeLayout no_msg_layout;
    FloatingActionButton floatingactionbutton;

    @Override
    protected String getType() {
        // Returns "" when the arguments lack "type", which searches every platform.
        return getArguments().getString("type", "");
    }

    @Override
    protected String getCoupon() {
        // Read at each request, so a checked box also filters every later page.
        return isshow_coupon_outside.isChecked() ? "1" : "0";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_search_result, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initGoodsList();
        // Added after the paging listener from initGoodsList, so both run on each scroll.
        search_result_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs only when the fragment is nested in the tab screen.
                if (getParentFragment() instanceof HomeTabLayoutSearchFragment) {
                    ((HomeTabLayoutSearchFragment) getParentFragment()).updateRefreshEnabled();
                }
            }
        });
        isshow_coupon_outside.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any change reloads page 1 with the new coupon filter.
                loadGoods(1);
            }
        });
        // 筛选 shows or hides the filter row.
        search_result_shaixuan_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaixuan_layout_outside.setVisibility(shaixuan_layout_outside.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        quanwang_search_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MainTabAcitivity.class);
                // The "page" extra tells MainTabAcitivity which page to show, by its class name.
                intent.putExtra("page", HomeSearchFragment.class.getName());
                intent.putExtra("keyword", keyword);
                startActivity(intent);
            }
        });
        // Loads at once with the current keyword: "" unless search was called before the view
        // existed, which only stores it.
        loadGoods(1);
    }

    @Override
    protected void showNoData(boolean show) {
        super.showNoData(show);
        // The fragment's own no-result layout follows the base no-data view.
        no_msg_layout.setVisibility(show ? View.VISIBLE : View.GONE);
        // The text is rebuilt on each call, so it names the current keyword.
        quanwang_search_txt.setText(getString(R.string.search_quanwang, keyword));
    }

    @Override
    protected void onLoaded() {
        // The parent is the tab screen only when this fragment is one of its tabs; otherwise
        // nothing is stopped.
        if (getParentFragment() instanceof HomeTabLayoutSearchFragment) {
            ((HomeTabLayoutSearchFragment) getParentFragment()).swiperefreshlayout.setRefreshing(false);
        }
    }

    public void gotoTop_btn() {
        // Jumps to the first good without a smooth scroll.
        search_result_listview.scrollToPosition(0);
    }
}
