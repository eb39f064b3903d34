package com.by.live.bylivesdk.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * A host's recorded videos: SearchLiveRoomListAdapter's grid (two videos a row, a tap opens
 * VodPlayerActivity with that video).
 */
public class CustomLiveHistoryListAdapter extends SearchLiveRoomListAdapter {

    public CustomLiveHistoryListAdapter(Context context, ArrayList list) {
        super(context, list);
    }
}
