/*
 * Lays out a horizontal LinearLayout of TextViews inside a scroll view, one for each page title of
 * the pager's adapter. Clicking a tab moves the pager, and the pager's page-change listener then
 * updates mCurrentTab and calls updateTabSelection. That method recolours the tabs and scrolls the
 * chosen one towards the centre. The tabs are built only in setViewPager, so they are not rebuilt
 * if the adapter's page count changes later.
 */
package com.by.yuquan.app.base.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 顶部标签栏：一行可横向滚动的文字标签，每页一个（标题取自 ViewPager 的 adapter），
 * 点击标签切换页面，当前页的标签文字高亮。
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int TEXT_SELECT_COLOR = 0xFFFF5847;
    private static final int TEXT_UNSELECT_COLOR = 0xFF666666;

    private final LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    /**
     * Index of the highlighted tab. The page listener keeps it in step with the pager.
     */
    private int mCurrentTab = 0;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrentTab = position;
            updateTabSelection();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the container to this view's width when the tabs are narrower, so
        // their weights can share that width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per page of the pager's adapter (set the adapter first).
     */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        // Detaching from the previous pager stops it from moving this highlight.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        mViewPager = vp;
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // Starting from the pager's current item, not 0, keeps the highlight right for a pager
        // that has already moved.
        mCurrentTab = vp.getCurrentItem();

        mTabsContainer.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            // A null page title gives an empty tab.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the pager moves here; the highlight follows through onPageSelected.
                    mViewPager.setCurrentItem(position);
                }
            });
            // Equal widths while the tabs fit, their own widths (scrolling) when they do not.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        // Needed because the listener does not fire for the page that is already current when the
        // tabs are built.
        updateTabSelection();
    }

    /**
     * The TextView of the tab at position.
     */
    public TextView getTitleView(int position) {
        // getChildAt returns null for a position outside the tabs.
        return (TextView) mTabsContainer.getChildAt(position);
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
        }
        // current is null when mCurrentTab has no tab, for example with an empty adapter.
        final View current = mTabsContainer.getChildAt(mCurrentTab);
        if (current != null) {
            // Posted so that it runs after layout has given the tab its left edge and width. With
            // a width of 400 and a tab at left 600 that is 100 wide, it scrolls to 600 - (400 -
            // 100) / 2 = 450, which puts the tab in the middle.
            post(new Runnable() {
                @Override
                public void run() {
                    // Keeps the selected tab in view.
                    smoothScrollTo(current.getLeft() - (getWidth() - current.getWidth()) / 2, 0);
                }
            });
        }
    }
}
