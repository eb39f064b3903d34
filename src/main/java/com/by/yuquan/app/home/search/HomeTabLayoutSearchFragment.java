package com.by.yuquan.app.home.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import java.util.ArrayList;

/**
 * The search box over one tab a platform, each tab a SearchResultFragment of that platform; the
 * keyword searched goes to every tab, pull to refresh reloads the tab shown.
 */
public class HomeTabLayoutSearchFragment extends BaseFragment {

    /** The platform types of the tabs, in the order of R.array.search_platforms. */
    static final String[] TYPES = {"11", "12", "21", "31", "41"};

    LinearLayout titleBar_back;
    TextView title_left;
    EditText search_edit;
    LinearLayout search_quxiao_btn;
    TextView search_submit_text;
    TextView title_center;
    RelativeLayout search_layout;
    SlidingTabLayout tablayout;
    ViewPager viewPager_serach;
    LinearLayout group;
    AppBarLayout titleBarLayout;
    ImageView right_search_img;
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    LinearLayout search_content;
    View top_bg_layout;
    ImageView iv_title_back;

    final ArrayList<SearchResultFragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_home_tablayout_search, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title_center.setText(R.string.search_tab_title);
        final String[] titles = getResources().getStringArray(R.array.search_platforms);
        fragments.clear();
        for (String type : TYPES) {
            SearchResultFragment fragment = new SearchResultFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        viewPager_serach.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Every tab stays alive, so each one holds its results of the keyword.
        viewPager_serach.setOffscreenPageLimit(fragments.size());
        // After setAdapter: the tabs take their titles from the pager's adapter.
        tablayout.setViewPager(viewPager_serach);
        viewPager_serach.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateRefreshEnabled();
            }
        });
        BaseSearchFragment.initRefresh(swiperefreshlayout, new Runnable() {
            @Override
            public void run() {
                fragments.get(viewPager_serach.getCurrentItem()).loadGoods(1);
            }
        });
    }

    /**
     * The pager cannot tell whether its list is scrolled: the pull is on only while the shown
     * tab's list is at its top.
     */
    void updateRefreshEnabled() {
        RecyclerView list = fragments.get(viewPager_serach.getCurrentItem()).search_result_listview;
        swiperefreshlayout.setEnabled(list == null || !list.canScrollVertically(-1));
    }

    /** Searches the typed keyword in every tab; an empty one is refused. */
    public void onSearchClick() {
        String key = BaseSearchFragment.typedKeyword(search_edit);
        if (key != null) {
            for (SearchResultFragment fragment : fragments) {
                fragment.search(key);
            }
        }
    }

    public void back() {
        getActivity().finish();
    }
}
