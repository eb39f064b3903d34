/*
 * Binds the goods maps of a list it shares with its owner into rows of one of two layouts, chosen
 * by isGride through the view type. Switching isGride and calling notifyDataSetChanged therefore
 * rebuilds every row. Each value is read from the map with String.valueOf and put into a format
 * string. A tap reads the good from the row's tag and opens it by type: 21 and 31 open a detail
 * screen with the whole map, and every other type opens a web view of item_url.
 */
package com.by.yuquan.app.home.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.StringUtils;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The goods list of the search pages, one row a good as a list row or a grid cell (isGride). A tap
 * opens the good: JD and PDD goods their detail screen with the extra "good", the others their
 * address in AutoWebViewActivity1.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<HashMap> list;
    /**
     * Read by the fragment to pick the layout manager and the switch icon; it is changed through
     * setGride, followed by a notify.
     */
    public boolean isGride = false;

    public GoodsListAdapter(Context context, ArrayList<HashMap> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setGride(boolean gride) {
        isGride = gride;
    }

    @Override
    public int getItemViewType(int position) {
        // Two view types keep the RecyclerView from reusing a list row as a grid cell, or the
        // other way round.
        return isGride ? 1 : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(
                viewType == 1 ? R.layout.item_search_goods_grid : R.layout.item_search_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HashMap good = list.get(position);
        // String.valueOf turns a missing key into the text "null" rather than failing.
        holder.goods_title.setText(String.valueOf(good.get("title")));
        holder.goods_type_icon.setImageResource(platformIcon(String.valueOf(good.get("type"))));
        holder.goods_coupon_price.setText(mContext.getString(R.string.search_goods_coupon_price, String.valueOf(good.get("coupon_price"))));
        holder.goods_price.setText(mContext.getString(R.string.search_goods_price, String.valueOf(good.get("price"))));
        // The original price is drawn struck through, with the flag added to the paint's existing
        // flags.
        holder.goods_price.setPaintFlags(holder.goods_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        String couponMoney = String.valueOf(good.get("coupon_money"));
        holder.goods_coupon_money.setVisibility(StringUtils.isEmpty(couponMoney) ? View.GONE : View.VISIBLE);
        holder.goods_coupon_money.setText(mContext.getString(R.string.search_goods_coupon, couponMoney));
        holder.goods_volume.setText(mContext.getString(R.string.search_goods_volume, String.valueOf(good.get("volume"))));
        holder.goods_commission.setText(mContext.getString(R.string.search_goods_commission, String.valueOf(good.get("commission"))));
        String thumb = String.valueOf(good.get("thumb"));
        // With no thumb the default image is set at once; with one, Glide shows the default while
        // loading and the failure image if the load fails.
        if (StringUtils.isEmpty(thumb)) {
            holder.goods_img.setImageDrawable(ImageUtils.getDefault_img(mContext, R.mipmap.default_img));
        } else {
            Glide.with(mContext).load(thumb).placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                    .error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img)).into(holder.goods_img);
        }
        // The row's own good, read on the tap, so a recycled row never opens another one.
        holder.itemView.setTag(good);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                openGood((HashMap) v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    private void openGood(HashMap good) {
        // The type is compared as text, so only "21" and "31" pick the detail screens.
        String type = String.valueOf(good.get("type"));
        Intent intent = new Intent();
        // The detail screens are started by name: they belong to the goods pages.
        if ("21".equals(type)) {
            intent.setClass(mContext, ShopJingDongInfoactivity.class);
            // The whole good map goes along as a Serializable extra.
            intent.putExtra("good", good);
        } else if ("31".equals(type)) {
            intent.setClass(mContext, ShopPddInfoactivity.class);
            intent.putExtra("good", good);
        } else {
            // Any other type, including taobao, tmall, VIP or an unknown one, opens item_url in
            // the web view, titled with the good's title.
            intent.setClass(mContext, AutoWebViewActivity1.class);
            intent.putExtra("url", String.valueOf(good.get("item_url")));
            intent.putExtra("title", String.valueOf(good.get("title")));
        }
        mContext.startActivity(intent);
    }

    /** The logo of the platform type: 11 taobao, 12 tmall, 21 JD, 31 PDD, 41 VIP. */
    public static int platformIcon(String type) {
        // "11" and any unknown type fall through to the taobao logo; for example, "41" gives
        // wph_icon.
        switch (type) {
            case "12":
                return R.drawable.tianmao_icon;
            case "21":
                return R.drawable.jidong_icon;
            case "31":
                return R.drawable.pinduoduo_icon;
            case "41":
                return R.drawable.wph_icon;
            default:
                return R.drawable.taobao_icon;
        }
    }

    /**
     * Both row layouts need all eight of these ids, since binding sets each view with no null
     * check.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goods_img, goods_type_icon;
        TextView goods_title, goods_coupon_price, goods_price, goods_coupon_money, goods_volume, goods_commission;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            goods_img = itemView.findViewById(R.id.goods_img);
            goods_type_icon = itemView.findViewById(R.id.goods_type_icon);
            goods_title = itemView.findViewById(R.id.goods_title);
            goods_coupon_price = itemView.findViewById(R.id.goods_coupon_price);
            goods_price = itemView.findViewById(R.id.goods_price);
            goods_coupon_money = itemView.findViewById(R.id.goods_coupon_money);
            goods_volume = itemView.findViewById(R.id.goods_volume);
            goods_commission = itemView.findViewById(R.id.goods_commission);
        }
    }
}
