/*
 * Stand-in for com.bycc.loadmorewrapper.LoadMoreAdapter (the maker's load-more footer library, no
 * published artifact), written from its caller ExtractcashDetailed_tx_Activity.
 *
 * Wraps an adapter and adds one footer row after its items. While load-more is enabled the footer
 * shows the footer (loading) view, and each time it is bound (scrolled into view) with no load
 * pending, OnLoadMoreListener.onLoadMore is called; the load counts as done when the wrapped
 * adapter next notifies a change. When disabled, the footer shows the no-more view if
 * showNoMore is on, else nothing. A load reported failed shows the load-failed view until it is
 * tapped, which asks for the page again. The wrapped adapter's notifications are passed on
 * unchanged, so its notifyItemChanged(getItemCount()) redraws the footer; after an insertion the
 * footer is bound again, so one still in view asks for the next page.
 */
package com.bycc.loadmorewrapper;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = -40001;
    private static final int TYPE_NO_MORE = -40002;
    private static final int TYPE_NONE = -40003;
    private static final int TYPE_LOAD_FAILED = -40004;

    private final RecyclerView.Adapter mAdapter;
    /**
     * The footer (loading) view last bound; set before onLoadMore is called.
     */
    public View mFooterView;
    private int mFooterRes = -1;
    private int mNoMoreRes = -1;
    private int mLoadFailedRes = -1;
    private boolean mLoadFailed = false;
    private boolean mShowNoMoreEnabled = false;
    private boolean mIsLoading = false;
    private OnLoadMoreListener mListener;
    private final Enabled mEnabled = new Enabled();

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mIsLoading = false;
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mIsLoading = false;
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mIsLoading = false;
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mIsLoading = false;
            notifyItemRangeInserted(positionStart, itemCount);
            // bound again: a footer still in view asks for the next page
            notifyItemChanged(mAdapter.getItemCount());
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mIsLoading = false;
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mIsLoading = false;
            notifyItemMoved(fromPosition, toPosition);
        }
    };

    public LoadMoreAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        mAdapter.registerAdapterDataObserver(mObserver);
    }

    public LoadMoreAdapter setFooterView(int resId) {
        mFooterRes = resId;
        return this;
    }

    public LoadMoreAdapter setNoMoreView(int resId) {
        mNoMoreRes = resId;
        return this;
    }

    public LoadMoreAdapter setLoadFailedView(int resId) {
        mLoadFailedRes = resId;
        return this;
    }

    /**
     * Whether the no-more view shows once load-more is disabled.
     */
    public LoadMoreAdapter setShowNoMoreEnabled(boolean enabled) {
        mShowNoMoreEnabled = enabled;
        return this;
    }

    public LoadMoreAdapter setListener(OnLoadMoreListener listener) {
        mListener = listener;
        return this;
    }

    public LoadMoreAdapter into(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mEnabled.setLoadMoreEnabled(enabled);
    }

    public boolean getLoadMoreEnabled() {
        return mEnabled.getLoadMoreEnabled();
    }

    private int getFooterType() {
        if (mLoadFailed) {
            return TYPE_LOAD_FAILED;
        }
        if (mEnabled.getLoadMoreEnabled()) {
            return TYPE_FOOTER;
        }
        return mShowNoMoreEnabled ? TYPE_NO_MORE : TYPE_NONE;
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mAdapter.getItemCount()) {
            return getFooterType();
        }
        return mAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FOOTER:
                return new FooterHolder(inflate(parent, mFooterRes));
            case TYPE_NO_MORE:
                return new FooterHolder(inflate(parent, mNoMoreRes));
            case TYPE_LOAD_FAILED:
                return new FooterHolder(inflate(parent, mLoadFailedRes));
            case TYPE_NONE:
                return new FooterHolder(inflate(parent, -1));
            default:
                return mAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    private View inflate(ViewGroup parent, int resId) {
        if (resId == -1) {
            View empty = new View(parent.getContext());
            empty.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            return empty;
        }
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            bindFooter(holder);
        } else {
            mAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof FooterHolder) {
            bindFooter(holder);
        } else {
            mAdapter.onBindViewHolder(holder, position, payloads);
        }
    }

    private void bindFooter(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() == TYPE_LOAD_FAILED) {
            holder.itemView.setOnClickListener(v -> mEnabled.setLoadFailed(false));
            return;
        }
        if (holder.getItemViewType() != TYPE_FOOTER) {
            return;
        }
        mFooterView = holder.itemView;
        if (mEnabled.getLoadMoreEnabled() && !mIsLoading && mListener != null) {
            mIsLoading = true;
            mListener.onLoadMore(mEnabled);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Handed to onLoadMore; the listener switches load-more off through it when the last page came,
     * or reports a failed load.
     */
    public class Enabled {
        private boolean mLoadMoreEnabled = true;

        public void setLoadMoreEnabled(boolean enabled) {
            mLoadMoreEnabled = enabled;
        }

        public boolean getLoadMoreEnabled() {
            return mLoadMoreEnabled;
        }

        /**
         * Shows the load-failed view in the footer (true), or the loading one again, which loads.
         */
        public void setLoadFailed(boolean failed) {
            mLoadFailed = failed;
            mIsLoading = false;
            notifyItemChanged(mAdapter.getItemCount());
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }
}
