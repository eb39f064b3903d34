/*
 * Binds each withdrawal record, a map of strings, to a tixian_detaile_item row. The row shows the
 * channel name with the amount, the created_at time, and a coloured status. The adapter keeps the
 * caller's own list, so changes to it show once the adapter is notified.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;

/******
 * 提现明细：每条提现一行，金额、时间、状态（0 审核中，1 已到账，2 已驳回）。
 */
public class TiXianDetaileAdapter extends RecyclerView.Adapter<TiXianDetaileAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<HashMap<String, String>> list;

    public TiXianDetaileAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tixian_detaile_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HashMap<String, String> item = list.get(position);
        String type = item.get("type");
        // For example, "wx" gives 微信提现 and "jifenbao" gives 积分宝提现. Any other type, null included,
        // gives 支付宝提现.
        String name = "wx".equals(type) ? "微信提现" : "jifenbao".equals(type) ? "积分宝提现" : "支付宝提现";
        holder.amount.setText(name + " " + item.get("amount"));
        try {
            // A missing or non-numeric created_at makes Long.parseLong throw
            // NumberFormatException. The row then gets an empty time, which also clears text left
            // over from a recycled row.
            holder.time.setText(DateUtils.longToString(Long.parseLong(item.get("created_at")), "yyyy-MM-dd HH:mm"));
        } catch (NumberFormatException e) {
            holder.time.setText("");
        }
        String status = item.get("status");
        // Only "1" and "2" are matched, so any other status, null included, reads 审核中. Each branch
        // sets both the text and the colour, so a recycled row never keeps an old colour.
        if ("1".equals(status)) {
            holder.status.setText("已到账");
            holder.status.setTextColor(ContextCompat.getColor(context, R.color.money_status_done));
        } else if ("2".equals(status)) {
            holder.status.setText("已驳回");
            holder.status.setTextColor(ContextCompat.getColor(context, R.color.money_status_reject));
        } else {
            holder.status.setText("审核中");
            holder.status.setTextColor(ContextCompat.getColor(context, R.color.money_status_wait));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three text views once for each inflated row, so binding needs no findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView amount;
        final TextView time;
        final TextView status;

        ViewHolder(View itemView) {
            super(itemView);
            amount = (TextView) itemView.findViewById(R.id.tixian_amount);
            time = (TextView) itemView.findViewById(R.id.tixian_time);
            status = (TextView) itemView.findViewById(R.id.tixian_status);
        }
    }
}
