/*
 * Lists order types from a list of maps and reports taps to a single registered listener.
 * Highlighting depends only on each row's "ischecked" value, and the adapter never changes that
 * value. Moving the highlight therefore needs the data changed and the adapter notified.
 */
package com.by.yuquan.app.myselft.myorder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单类型筛选弹层的行（{id, name}）；"ischecked" 为 1 的行高亮。
 */
public class OrderTypeAdapter extends RecyclerView.Adapter<OrderTypeAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<HashMap> data;
    /**
     * Null until set; taps are ignored while it is null.
     */
    private OnorderTypeItemCliclLister listener;

    public OrderTypeAdapter(Context context, ArrayList<HashMap> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnorderTypeItemCliclLister(OnorderTypeItemCliclLister listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final HashMap item = data.get(position);
        holder.name.setText(String.valueOf(item.get("name")));
        // Compared as strings, so an integer 1 and the text "1" both count as checked. Any other
        // value, or a missing key, gets the normal colour.
        boolean checked = "1".equals(String.valueOf(item.get("ischecked")));
        holder.name.setTextColor(context.getResources().getColor(checked ? R.color.fans_checked : R.color.fans_text));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition gives the row's position at tap time, not the position it
                    // was bound at. The id is parsed to an int from its string form, and the row's
                    // name view is passed along with it.
                    listener.onItemsClick(holder.getAdapterPosition(), Integer.parseInt(String.valueOf(item.get("id"))), holder.name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.order_type_name);
        }
    }

    /**
     * Receives the tapped position, the row's id as an int, and that row's name TextView.
     */
    public interface OnorderTypeItemCliclLister {
        void onItemsClick(int position, int type, TextView shaixuanTV);
    }
}
