/*
 * Runs the same screen as HomeSearchFragment with its own layout and title, but with the platform
 * fixed to type "12", which every request, refresh and sort carries.
 */
package com.by.yuquan.app.home.search;

import android.support.design.widget.AppBarLayout;
import android.widget.LinearLayout;

import com.by.yuquan.app.R;

/** The goods search of HomeSearchFragment over tmall goods only. */
public class HomeTianmaoSearchFragment extends HomeSearchFragment {

    LinearLayout group;
    AppBarLayout titleBarLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_tianmao_search;
    }

    @Override
    protected int getTitleId() {
        return R.string.search_tianmao_title;
    }

    @Override
    protected String getType() {
        return "12";
    }
}
