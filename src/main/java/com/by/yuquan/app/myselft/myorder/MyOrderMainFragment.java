/*
 * Sets up a two-page ViewPager joined to a sliding tab bar: one OrderListFragment for the user's
 * own orders and one MyTeamOrderFragment. Order-number searches and date picks are sent to
 * whichever page is showing. The pager, tab bar and calendar views are not looked up here;
 * ButterKnife.bind runs first in onCreateView, and onViewCreated uses them. selectDate toggles the
 * calendar, and the date listener sends a picked day to the current page.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * 订单页：顶部两个标签，我的订单（OrderListFragment）和团队订单（MyTeamOrderFragment）；
 * 按订单号搜索、按日期查当前列表。
 */
public class MyOrderMainFragment extends BaseFragment {

    LinearLayout titleBar_back;
    SlidingTabLayout myorder_top_tablayout;
    ViewPager myorder_top_viewpager;
    LinearLayout selectDate_layout;
    CalendarView selectDate;
    private EditText searchEdit;
    private OrderListFragment myOrderFragment;
    private MyTeamOrderFragment teamOrderFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myordermainfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        searchEdit = mView.findViewById(R.id.order_search_edit);
        setTitleName("我的订单");
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The own-orders page is an OrderListFragment of kind 1 with status "all", the same values
        // its no-argument constructor uses.
        myOrderFragment = new OrderListFragment(1, "all");
        teamOrderFragment = new MyTeamOrderFragment();
        ArrayList<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(myOrderFragment);
        fragmentList.add(teamOrderFragment);
        ArrayList<String> titles = new ArrayList<>();
        titles.add("我的订单");
        titles.add("团队订单");
        // Fragments and titles are matched by index, so page 0 is own orders and page 1 is team
        // orders. onSearchOrderClick and the date listener rely on that order.
        myorder_top_viewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getContext(), fragmentList, titles));
        myorder_top_tablayout.setViewPager(myorder_top_viewpager);
        selectDate.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                selectDate_layout.setVisibility(View.GONE);
                // CalendarView months start at 0, hence month + 1. For example, month index 2 and
                // day 5 become "03" and "05", each zero-padded to two digits.
                String time = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth);
                // Index 0 goes to own orders; any other index goes to the team page.
                if (myorder_top_viewpager.getCurrentItem() == 0) {
                    myOrderFragment.searchFromTime(time);
                } else {
                    teamOrderFragment.searchFromTime(time);
                }
            }
        });
    }

    /**
     * Searches the current list (mine, or the team's current status tab) for the order number typed.
     */
    public void onSearchOrderClick() {
        // Starts as the own-orders list. On the team tab it is replaced by the status list that
        // the team page's own pager is showing.
        OrderListFragment current = myOrderFragment;
        if (myorder_top_viewpager.getCurrentItem() == 1) {
            ViewPager teamPager = teamOrderFragment.myteamorder_viewpager;
            // Asks MyTeamOrderFragment's ViewPagerStateAdapter for the item at the team pager's
            // current index, and casts it to OrderListFragment.
            current = (OrderListFragment) ((ViewPagerStateAdapter) teamPager.getAdapter()).getItem(teamPager.getCurrentItem());
        }
        // Always reloads page 1 with refresh set, so the search result replaces the list. The list
        // keeps its current order type.
        current.initData(1, searchEdit.getText().toString().trim(), current.order_type, true);
    }

    /**
     * Opens or closes the calendar; picking a day shows that day's orders.
     */
    public void selectDate() {
        // Visible becomes gone, and any other state becomes visible. Picking a day in the listener
        // above also hides the calendar.
        selectDate_layout.setVisibility(selectDate_layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
