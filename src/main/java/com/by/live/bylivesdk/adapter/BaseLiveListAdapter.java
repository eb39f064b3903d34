package com.by.live.bylivesdk.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Base of the live lists: isGride shows two entries a row, otherwise one.
 */
public abstract class BaseLiveListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected boolean isGride = false;

    /** Can change after the adapter is attached: the rows are bound again. */
    public void setGride(boolean isGride) {
        this.isGride = isGride;
        notifyDataSetChanged();
    }
}
