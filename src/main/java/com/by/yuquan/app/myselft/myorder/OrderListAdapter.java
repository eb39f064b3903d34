/*
 * Binds order maps from a list shared with the owning fragment to item rows, reading each field
 * from the map and putting a Chinese label in front of it. The list is kept by reference, so the
 * fragment changes it and calls notifyDataSetChanged.
 */
package com.by.yuquan.app.myselft.myorder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.home.search.GoodsListAdapter;
import com.by.yuquan.base.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单行：平台图标、商品、订单号、创建时间、付款金额、预估收益、状态。
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<HashMap> list;

    public OrderListAdapter(Context context, ArrayList<HashMap> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HashMap item = list.get(position);
        String type = String.valueOf(item.get("type"));
        // The row's "type" string, taken as text, picks the platform icon through
        // GoodsListAdapter.platformIcon.
        holder.icon.setImageResource(GoodsListAdapter.platformIcon(type));
        holder.title.setText(String.valueOf(item.get("title")));
        holder.sn.setText("订单号：" + item.get("order_sn"));
        // created_at is parsed from its string form to a long, then formatted with DateUtils'
        // detail pattern.
        holder.time.setText("创建时间：" + DateUtils.longToString(Long.parseLong(String.valueOf(item.get("created_at"))),
                DateUtils.DATE_TO_STRING_DETAIAL_PATTERN));
        // Money values are joined as the map holds them, with no rounding: a price of 19.9 shows
        // as "付款金额：¥19.9".
        holder.price.setText("付款金额：¥" + item.get("price"));
        holder.commission.setText("预估收益：¥" + item.get("commission"));
        String status = String.valueOf(item.get("status"));
        // Only "settled" and "expired" have their own labels. Every other status, including a
        // missing one that reads as "null", shows as paid (已付款).
        holder.status.setText("settled".equals(status) ? "已结算" : "expired".equals(status) ? "已失效" : "已付款");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the seven views of one row, looked up once when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView sn;
        final TextView time;
        final TextView price;
        final TextView commission;
        final TextView status;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.order_icon);
            title = itemView.findViewById(R.id.order_title);
            sn = itemView.findViewById(R.id.order_sn);
            time = itemView.findViewById(R.id.order_time);
            price = itemView.findViewById(R.id.order_price);
            commission = itemView.findViewById(R.id.order_commission);
            status = itemView.findViewById(R.id.order_status);
        }
    }
}
