/*
 * A ViewGroup that holds one content child and an optional header, and pulls the header down when
 * the user drags downward while the content cannot scroll further up. mOffset is the state every
 * part shares. onLayout places the header's top at mOffset minus its height, and also moves the
 * content down by mOffset when targetScrollWithLayout is set. moveTo shifts both views by the
 * change in mOffset without a new layout pass. The two touch methods start a drag once the finger
 * passes the touch slop, turn finger travel into mOffset at half rate, and report the distance and
 * each crossing of the trigger. A release at or past the trigger holds the header there and calls
 * onRefresh.
 */
package com.by.yuquan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 下拉刷新布局：包含一个子 View（列表），列表不能再向上滚动时向下拖动会拉出 headerView；
 * 拉过 headerView 的高度后松开即刷新（onRefresh），刷新结束由调用方 setRefreshing(false) 收起。
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    /**
     * Finger travel is halved: a 100 px drag moves the header 50 px.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Fallback trigger while the header has no measured height; at density 2 it is 128 px.
     */
    private static final int DEFAULT_TRIGGER_DP = 64;

    /**
     * First child that is not the header, found again by ensureTarget whenever it is null or no
     * longer a child here.
     */
    private View mTarget;
    private View mHeaderView;
    private OnPullRefreshListener mListener;
    private boolean targetScrollWithLayout = true;
    private boolean mRefreshing = false;

    /**
     * Downward travel in px that must pass before a touch counts as a pull.
     */
    private final int mTouchSlop;
    private float mInitialDownY;
    /**
     * Down Y plus the slop, so the pull starts at offset 0 instead of jumping by the slop.
     */
    private float mInitialMotionY;
    private boolean mIsBeingDragged;
    /**
     * How far the header is pulled down, in px.
     */
    private int mOffset = 0;
    /**
     * The last value given to onPullEnable.
     */
    private boolean mPullEnable = false;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * onPullDistance fires on every drag move, and onPullEnable fires only when the offset crosses
     * the trigger.
     */
    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mListener = listener;
    }

    /**
     * The view shown above the content while pulling; it replaces an earlier header.
     */
    public void setHeaderView(View headerView) {
        // A null header is ignored, and the old header stays.
        if (headerView == null) {
            return;
        }
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = headerView;
        // Added after the content, so it draws on top when the content does not move; ensureTarget
        // skips it by identity.
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * true: the content moves down with the header; false: the header is drawn over the content.
     */
    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        this.targetScrollWithLayout = targetScrollWithLayout;
        // onLayout reads this flag, so a new layout is needed for it to take effect.
        requestLayout();
    }

    /**
     * true shows the header as refreshing (without calling onRefresh); false hides it.
     */
    public void setRefreshing(boolean refreshing) {
        // Clears any drag in progress and the trigger state, so a later pull starts clean; no
        // listener call is made here.
        mRefreshing = refreshing;
        mIsBeingDragged = false;
        mPullEnable = false;
        moveTo(refreshing ? getTriggerDistance() : 0);
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    private void ensureTarget() {
        // Rescans only when the cached child is gone or was removed; with only a header present,
        // mTarget stays null.
        if (mTarget == null || mTarget.getParent() != this) {
            mTarget = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeaderView) {
                    mTarget = child;
                    break;
                }
            }
        }
    }

    private int getTriggerDistance() {
        // A header that is missing or not yet measured falls back to the default trigger.
        int height = mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
        if (height <= 0) {
            height = (int) (DEFAULT_TRIGGER_DP * getResources().getDisplayMetrics().density);
        }
        return height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets this view's own size from the specs; the children are then measured against that
        // size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (mTarget != null) {
            // The content gets exactly the inner size, clamped at 0 when the padding exceeds the
            // size.
            mTarget.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        }
        if (mHeaderView != null) {
            // The header spans the full width, ignoring padding, and takes the height it wants.
            mHeaderView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        int width = getMeasuredWidth();
        if (mTarget != null) {
            // Layout repeats what moveTo did, so a relayout during a pull keeps the content at the
            // current offset.
            int top = getPaddingTop() + (targetScrollWithLayout ? mOffset : 0);
            mTarget.layout(getPaddingLeft(), top, getPaddingLeft() + mTarget.getMeasuredWidth(), top + mTarget.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            int headerHeight = mHeaderView.getMeasuredHeight();
            // At offset 0 the header sits just above the top edge; for a 120 px header at offset
            // 60 its top is -60, so half of it shows.
            int top = mOffset - headerHeight;
            mHeaderView.layout(0, top, width, top + headerHeight);
        }
    }

    /**
     * Moves header (and content) so the header is pulled down by offset px.
     */
    private void moveTo(int offset) {
        // mOffset is stored before the early return, so the header and content positions and
        // mOffset stay in step even for a zero change.
        int delta = offset - mOffset;
        mOffset = offset;
        if (delta == 0) {
            return;
        }
        if (mHeaderView != null) {
            // Shifts the views without a layout pass; onLayout would produce the same positions
            // from mOffset.
            mHeaderView.offsetTopAndBottom(delta);
        }
        ensureTarget();
        if (mTarget != null && targetScrollWithLayout) {
            mTarget.offsetTopAndBottom(delta);
        }
        invalidate();
    }

    /**
     * Whether the content can still scroll up, in which case a downward drag scrolls it.
     */
    public boolean canChildScrollUp() {
        ensureTarget();
        // canScrollVertically(-1) is true while the content can still scroll toward its top.
        return mTarget != null && mTarget.canScrollVertically(-1);
    }

    private boolean canStartPull() {
        // A disabled layout, one already refreshing, or content that can still scroll up does not
        // start a pull.
        return isEnabled() && !mRefreshing && !canChildScrollUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // The down point is saved before the canStartPull check, so a later move measures from
        // where the finger really landed.
        if (action == MotionEvent.ACTION_DOWN) {
            mIsBeingDragged = false;
            mInitialDownY = ev.getY();
        }
        if (!canStartPull()) {
            return false;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            // Once past the slop this returns true, so the child gets a cancel and the following
            // events come to onTouchEvent.
            startDragging(ev.getY());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mIsBeingDragged = false;
        }
        return mIsBeingDragged;
    }

    private void startDragging(float y) {
        // Only downward travel beyond the slop counts, so an upward drag never starts a pull.
        if (!mIsBeingDragged && y - mInitialDownY > mTouchSlop) {
            // Example: down at 10 with a slop of 8 gives a base of 18, and a finger at 218 then
            // gives an offset of (218 - 18) * 0.5 = 100.
            mInitialMotionY = mInitialDownY + mTouchSlop;
            mIsBeingDragged = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch: the pull can start here.
                mIsBeingDragged = false;
                mInitialDownY = ev.getY();
                // Claiming the down is what brings the following moves here when no child took the
                // touch.
                return canStartPull();
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    if (!canStartPull()) {
                        return false;
                    }
                    startDragging(ev.getY());
                }
                if (mIsBeingDragged) {
                    int trigger = getTriggerDistance();
                    int offset = (int) ((ev.getY() - mInitialMotionY) * DRAG_RATE);
                    // Clamped to the range 0 to twice the trigger; with a 128 px trigger, 300 px
                    // of travel gives 150 and 600 px gives 256.
                    offset = Math.max(0, Math.min(offset, trigger * 2));
                    moveTo(offset);
                    if (mListener != null) {
                        mListener.onPullDistance(offset);
                    }
                    // Only a change is reported, so onPullEnable fires once per crossing, not on
                    // every move.
                    boolean enable = offset >= trigger;
                    if (enable != mPullEnable) {
                        mPullEnable = enable;
                        if (mListener != null) {
                            mListener.onPullEnable(enable);
                        }
                    }
                }
                // Keeps the gesture here even before the slop is passed, so a slow pull can still
                // start.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // A cancel never refreshes, even when the header is past the trigger.
                    boolean refresh = ev.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= getTriggerDistance();
                    mPullEnable = false;
                    if (refresh) {
                        mRefreshing = true;
                        // The header rests at the trigger height until the caller calls
                        // setRefreshing(false).
                        moveTo(getTriggerDistance());
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        moveTo(0);
                    }
                }
                return false;
        }
        return mIsBeingDragged;
    }
}
