/*
 * Stand-in for com.bycc.loadmorewrapper.LoadMoreWrapper (the maker's load-more footer library, no
 * published artifact), written from its caller ExtractcashDetailed_tx_Activity:
 * LoadMoreWrapper.with(adapter).setFooterView(..)...setListener(..).into(recyclerView).
 */
package com.bycc.loadmorewrapper;

import android.support.v7.widget.RecyclerView;

public class LoadMoreWrapper {

    /**
     * Starts wrapping adapter: configure the returned LoadMoreAdapter, then call into(recyclerView).
     */
    public static LoadMoreAdapter with(RecyclerView.Adapter adapter) {
        return new LoadMoreAdapter(adapter);
    }
}
