/*
 * Binds fan rows from a list of server maps to item views, and opens a detail screen when a row is
 * tapped. The constructor keeps the caller's list by reference, so whoever owns the list changes
 * it and calls notifyDataSetChanged; the adapter itself only reads it.
 */
package com.by.yuquan.app.myselft.fans;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.base.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 粉丝列表的行：头像、昵称、手机号、注册时间；点一行打开该粉丝的详情（int extra "uid"）。
 */
public class FansListAdapter extends RecyclerView.Adapter<FansListAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<HashMap> list;

    public FansListAdapter(Context context, ArrayList<HashMap> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fans, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // item is final so that the click listener below captures the row it was bound to. When a
        // holder is rebound, it gets a new listener for its new row.
        final HashMap item = list.get(position);
        holder.name.setText(String.valueOf(item.get("nickname")));
        holder.mobile.setText(String.valueOf(item.get("mobile")));
        // A created_at that does not parse as a long leaves the time text empty instead of
        // throwing. That includes a missing value, whose string form is "null".
        try {
            holder.time.setText("注册时间：" + DateUtils.longToString(Long.parseLong(String.valueOf(item.get("created_at"))),
                    DateUtils.DATE_TO_STRING_DETAIAL_PATTERN));
        } catch (NumberFormatException e) {
            holder.time.setText("");
        }
        // Glide loads the avatar URL into the round image view, and shows the app logo when the
        // load fails.
        Glide.with(context).load(String.valueOf(item.get("avatar"))).error(R.mipmap.logo).into(holder.avatar);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyFanDetailActivity.class);
                // The uid is parsed from its string form only when the row is tapped, not while
                // the row is being bound.
                intent.putExtra("uid", Integer.parseInt(String.valueOf(item.get("uid"))));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the four views once per inflated row, so that binding does not search the layout
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final RoundImageView avatar;
        final TextView name;
        final TextView mobile;
        final TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.fans_avatar);
            name = itemView.findViewById(R.id.fans_name);
            mobile = itemView.findViewById(R.id.fans_mobile);
            time = itemView.findViewById(R.id.fans_time);
        }
    }
}
