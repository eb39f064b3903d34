/*
 * Feeds a ViewPager with ready-made fragments, and takes each page's title from a second list at
 * the same index. As a FragmentStatePagerAdapter, it removes the fragment of a page left far
 * behind and keeps only its saved state.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.by.yuquan.app.base.BaseFragment;

import java.util.ArrayList;

/**
 * 页面 + 标题：一页一个 fragment，标题按同一下标取；离开的页面只留状态（它的 view 会被销毁）。
 */
public class ViewPagerStateAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<BaseFragment> fragmentList;
    private final ArrayList<String> titleList;

    public ViewPagerStateAdapter(FragmentManager fm, Context context, ArrayList<BaseFragment> fragmentList, ArrayList<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        // Called again each time a removed page is rebuilt. It returns the same instance from the
        // list, which the adapter adds back with the state it saved.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titleList must be at least as long as fragmentList, or asking for that page's title
        // throws IndexOutOfBoundsException.
        return titleList.get(position);
    }
}
