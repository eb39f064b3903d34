/*
 * A pull-to-refresh layout that does not intercept a move whose sideways travel from the down
 * point exceeds its vertical travel, so horizontal swipes stay with the child. Every other event
 * goes through the parent's handling.
 */
package com.by.yuquan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 下拉刷新布局，横向滑动（如横向列表、ViewPager）留给子 View 处理
 */
public class SwipeRefreshLayoutHorizontal extends SuperSwipeRefreshLayout {

    private float mStartX;
    private float mStartY;

    public SwipeRefreshLayoutHorizontal(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Records the start point; the down event still reaches the parent, which saves
                // its own down Y.
                mStartX = ev.getX();
                mStartY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A mostly sideways drag belongs to the child.
                if (Math.abs(ev.getX() - mStartX) > Math.abs(ev.getY() - mStartY)) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
