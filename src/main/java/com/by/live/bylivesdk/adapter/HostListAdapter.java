/*
 * Lists hosts one per row from a list of maps holding nickname, avatar and uid; each row opens
 * CustomLiveCenterActivity with that host's uid as the "uid" extra. The base class's isGride flag
 * is not read here, so the count and the binding are the same in both modes. The adapter keeps the
 * caller's list as given and reads it by position on every bind.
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
import com.by.live.bylivesdk.activity.CustomLiveCenterActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The popular hosts, one avatar and name each; a tap opens the host's CustomLiveCenterActivity.
 */
public class HostListAdapter extends BaseLiveListAdapter {
    private Context mContext;
    private ArrayList list;

    public HostListAdapter(Context context, ArrayList list) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_host_list, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final HashMap host = (HashMap) list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_host_name)).setText(String.valueOf(host.get("nickname")));
        // The default header image stands in while the avatar loads and when loading it fails.
        Glide.with(mContext).load(host.get("avatar")).placeholder(R.mipmap.host_header_def).error(R.mipmap.host_header_def)
                .into((ImageView) holder.itemView.findViewById(R.id.iv_host_logo));
        // Set on each bind because a recycled row must open the host it now shows, not an earlier
        // one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CustomLiveCenterActivity.class);
                // String.valueOf makes the uid text whatever type the server sent, and "null" when
                // it is absent.
                intent.putExtra("uid", String.valueOf(host.get("uid")));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
