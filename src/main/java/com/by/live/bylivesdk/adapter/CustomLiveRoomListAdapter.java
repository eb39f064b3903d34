/*
 * Lays out the rooms on air in rows of a left and a right cell from item_liveroom_gride_layout.
 * getItemCount and onBindViewHolder share one index rule: in grid mode row p holds rooms 2p and
 * 2p+1, and in list mode row p holds room p in its left cell only. bindRoom fills or hides one
 * cell and sets its tap to open that room's stream.
 */
package com.by.live.bylivesdk.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.lvb.liveplayer.LivePlayerActivity;
import com.by.yuquan.base.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The live rooms on air (two a row in grid mode); a tap opens LivePlayerActivity with the room's
 * stream_id.
 */
public class CustomLiveRoomListAdapter extends BaseLiveListAdapter {
    private Context mContext;
    private ArrayList list;

    public CustomLiveRoomListAdapter(Context context, ArrayList list) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_liveroom_gride_layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // In grid mode with 5 rooms, row 2 starts at room 4, and its right index 5 is past the
        // end, so bindRoom hides that cell; in list mode the -1 always hides the right cell.
        int first = isGride ? position * 2 : position;
        bindRoom(view.findViewById(R.id.search_result_left_layout), (ImageView) view.findViewById(R.id.iv_roombg_left),
                (TextView) view.findViewById(R.id.tv_looknum_left), (TextView) view.findViewById(R.id.tv_tipdes_left), first);
        bindRoom(view.findViewById(R.id.search_result_right_layout), (ImageView) view.findViewById(R.id.iv_roombg_right),
                (TextView) view.findViewById(R.id.tv_looknum_right), (TextView) view.findViewById(R.id.tv_tipdes_right),
                isGride ? first + 1 : -1);
    }

    /** Shows the room at index in one cell; a cell without a room is hidden. */
    private void bindRoom(View cell, ImageView roomBg, TextView lookNum, TextView tips, int index) {
        if (index < 0 || index >= list.size()) {
            // INVISIBLE keeps the empty cell's space in a grid row, while GONE drops the unused
            // right cell in list mode.
            cell.setVisibility(isGride ? View.INVISIBLE : View.GONE);
            return;
        }
        final HashMap room = (HashMap) list.get(index);
        cell.setVisibility(View.VISIBLE);
        lookNum.setText(room.get("view_num") + " 观看");
        tips.setText(room.get("nickname") + "：" + room.get("slogan"));
        Glide.with(mContext).load(room.get("image")).placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                .error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img)).into(roomBg);
        // Set on every bind, since rows are recycled and the listener must capture the room now
        // shown in this cell.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LivePlayerActivity.class);
                intent.putExtra("stream_id", String.valueOf(room.get("stream_id")));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Rounds up in grid mode: 5 rooms make (5+1)/2 = 3 rows, and 4 rooms make 2.
        return isGride ? (list.size() + 1) / 2 : list.size();
    }
}
