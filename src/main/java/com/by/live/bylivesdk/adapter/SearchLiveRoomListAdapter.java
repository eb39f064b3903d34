/*
 * Drives a RecyclerView over a caller-owned list of HashMap entries, drawing it either as one
 * goods row per entry or as a grid of two video cells per row, as the inherited isGride flag
 * decides. getItemViewType, onCreateViewHolder and getItemCount all branch on that flag, and
 * onBindViewHolder slices each grid row's pair before initGrideData fills it, or hands list rows
 * to initListData. In list mode, the explain button calls setCurrentGood, which asks
 * LiveHostService to start or stop explaining a good. On acceptance it flips status, posts a
 * Message on EventBus and rebinds the rows. Rows draw their explaining state from status together
 * with isClicks and LiveConstant.CHOOSEPOSITION. Grid cells open VodPlayerActivity on a tap and
 * report their entry's index to longClickLisenter on a long press, and del removes an entry both
 * locally and on the server.
 */
package com.by.live.bylivesdk.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.activity.VodPlayerActivity;
import com.by.live.bylivesdk.lvb.base.LiveConstant;
import com.by.live.bylivesdk.service.LiveHostService;
import com.by.live.bylivesdk.widget.CenterCropRoundCornerTransform;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.StringUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 导购列表动态适配器
 **/


public class SearchLiveRoomListAdapter extends BaseLiveListAdapter {
    /**
     * Minimum gap in milliseconds between accepted taps on a goods row; mLastClickTime is one
     * field for the whole adapter, so a quick tap on any other row is ignored too.
     */
    public static final long TIME_INTERVAL = 1000L;
    private Context mContext;
    private LayoutInflater mInflater;//LayoutInflater对象，用来加载布局
    /**
     * The adapter keeps the caller's list reference itself, so changes the caller makes show up on
     * the next bind; each element is read as a HashMap keyed by strings such as "id", "image",
     * "title" and "origin_id".
     */
    private ArrayList list;
    private long mLastClickTime = 0;

    private boolean showPaixu = true; //是否显示排序
    private boolean isShowShopName = true; //是否显示商品名称
    private String shopName = "";

    private String goods_id = "";
    /**
     * Read by initListData and by the explain button's click handler, and changed only in
     * setCurrentGood after the server answers with code "0".
     */
    private String status = "0"; // "1" while a good is being explained: none is when the list opens


    public void setShowShopName(boolean showShopName) {
        isShowShopName = showShopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Every position gets the same type, 2 for the grid and 1 for the list, and these are the only
     * two values onCreateViewHolder handles.
     */
    @Override
    public int getItemViewType(int position) {
        if (isGride) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * After an explain click, exactly the clicked row's flag is true and every other flag is
     * false; the flags are indexed by list position, not by grid row.
     */
    private List<Boolean> isClicks;//清单标识


    /**
     * isClicks holds one flag per entry, sized here and shortened by del. Entries added to the
     * list later have no flag, and initListData indexes isClicks by position.
     */
    public SearchLiveRoomListAdapter(Context context, ArrayList list) {
        // A null list throws at the size loop below, since the flags need one slot per entry.
        this.mContext = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
        isClicks = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            isClicks.add(false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates the goods row layout and type 2 the two-cell grid row; the trailing null
        // is unreachable while getItemViewType returns only these two values.
        switch (viewType) {
            case 1:
                return new SearchLiveRoomListAdapter.ViewListHolder(mInflater.inflate(R.layout.item_hostgoods_list, parent, false));
            case 2:
                return new SearchLiveRoomListAdapter.ViewGrideHolder(mInflater.inflate(R.layout.item_liveroom_gride_layout, parent, false));

        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Bound rows are dispatched by holder class, so the grid branch receives a grid-row index
        // and the list branch an entry index.
        if (holder == null) return;
        if (holder instanceof ViewGrideHolder) {
            List rowEntries = list;
            try {
                // In grid mode each row holds two entries: row p shows list[2p] and list[2p+1], or
                // only list[2p] when it is the last odd one. Example: 5 entries, position 2 gives
                // rowSize = 5 - 4 = 1, so the slice is [4, 5).
                int rowSize = list.size() - position * 2 < 2 ? list.size() - position * 2 : 2;
                Log.i("DDD", "position=" + position);
                // If subList throws, rowEntries stays the whole list, so the row is drawn from entries
                // 0 and 1 rather than the row's own pair.
                rowEntries = list.subList(2 * position, 2 * position + rowSize);
            } catch (Exception e) {
                Log.i("------------", "计算网格错误");
            }
            // The right cell is made INVISIBLE rather than GONE, so a lone last entry keeps its
            // left-half width. A reused holder needs this reset because it may have shown two
            // entries before, or none (both cells hidden).
            if (rowEntries.size() > 0) {
                ((ViewGrideHolder) holder).search_result_left_layout.setVisibility(View.VISIBLE);
                if (rowEntries.size() > 1) {
                    ((ViewGrideHolder) holder).search_result_right_layout.setVisibility(View.VISIBLE);
                } else {
                    ((ViewGrideHolder) holder).search_result_right_layout.setVisibility(View.INVISIBLE);
                }
            }
            initGrideData(rowEntries, (ViewGrideHolder) holder, position);
        }
        if (holder instanceof ViewListHolder) {
            initListData(position, (ViewListHolder) holder);
        }
    }

    @Override
    public int getItemCount() {
        if (isGride) {
            // Rows are the entry count divided by two, rounded up. Example: 5 entries give 3 rows
            // and 6 give 3. Exactly 2 entries fill 1 row.
            if (list.size() % 2 > 0) {
                return list.size() / 2 + 1;
            } else if (list.size() / 2 == 1) {
                return 1;
            } else {
                return list.size() / 2;
            }
        } else {
            return list == null ? 0 : list.size();
        }
    }


    /**
     * IDs equal adapter positions, so after del shifts entries a row's ID describes its place, not
     * the entry it shows.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the views of one goods row so initListData can fill them without lookups on every
     * bind.
     */
    class ViewListHolder extends RecyclerView.ViewHolder {
        public TextView goods_title, goods_coupon_money, tv_hostgoods_price, tv_delete, tv_jiangjie, goods_no;
        public ImageView goodsLogo, jiangjiezhong_img;
        public LinearLayout ll_jj_bg;
        private LinearLayout goods_item_layout;

        public ViewListHolder(@NonNull View itemView) {
            super(itemView);
            goodsLogo = itemView.findViewById(R.id.goodsLogo);
            goods_title = itemView.findViewById(R.id.goods_title);
            goods_coupon_money = itemView.findViewById(R.id.goods_coupon_money);
            tv_hostgoods_price = itemView.findViewById(R.id.tv_hostgoods_price);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            tv_jiangjie = itemView.findViewById(R.id.tv_jiangjie);
            goods_no = itemView.findViewById(R.id.goods_no);
            ll_jj_bg = itemView.findViewById(R.id.ll_jj_bg);
            goods_item_layout = itemView.findViewById(R.id.goods_item_layout);
            jiangjiezhong_img = itemView.findViewById(R.id.jiangjiezhong_img);
        }
    }


    /**
     * Caches both cells of one grid row; the left cell shows the slice's first entry and the right
     * cell its second.
     */
    class ViewGrideHolder extends RecyclerView.ViewHolder {
        public RelativeLayout search_result_left_layout, search_result_right_layout;
        public TextView tv_looknum_left, tv_tipdes_left, tv_looknum_right, tv_tipdes_right;
        public ImageView iv_roombg_left, iv_roombg_right;

        public ViewGrideHolder(@NonNull View itemView) {
            super(itemView);
            search_result_left_layout = itemView.findViewById(R.id.search_result_left_layout);
            search_result_right_layout = itemView.findViewById(R.id.search_result_right_layout);
            tv_looknum_left = itemView.findViewById(R.id.tv_looknum_left);
            tv_tipdes_left = itemView.findViewById(R.id.tv_tipdes_left);
            tv_looknum_right = itemView.findViewById(R.id.tv_looknum_right);
            tv_tipdes_right = itemView.findViewById(R.id.tv_tipdes_right);
            iv_roombg_left = itemView.findViewById(R.id.iv_roombg_left);
            iv_roombg_right = itemView.findViewById(R.id.iv_roombg_right);
        }
    }


    /**
     * The list parameter shadows the field and holds only this row's slice of one or two entries,
     * while position is the grid-row index. Covers are loaded with 3 dp rounded, center-cropped
     * corners, are cached on disk only in transformed form, and skip the memory cache.
     */
    private void initGrideData(final List list, final ViewGrideHolder holder, int position) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(mContext).dip2px(3)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true) // 不做内存缓存
                .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(mContext).dip2px(3)));

        if (list.size() > 0) {
            if (list.size() > 1) {
                // Slice index 1 feeds the right cell and index 0 the left; the right side is bound
                // first only by order of code, and the left cell is filled identically in both
                // branches.
                String lookNumRight = String.valueOf(((HashMap) list.get(1)).get("video_view_num"));
                String videoId_Right = String.valueOf(((HashMap) list.get(1)).get("id")); //视频ID
                if (lookNumRight != null && !TextUtils.isEmpty(lookNumRight)) {
                    holder.tv_looknum_right.setText(lookNumRight + " 观看");
                } else {
                    holder.tv_looknum_right.setText("0 观看");
                }
                holder.tv_tipdes_right.setText(String.valueOf(((HashMap) list.get(1)).get("slogan")));
                String videoBgUrl_Right = String.valueOf(((HashMap) list.get(1)).get("image")); //视频封面
                // String.valueOf turns a missing "image" into the text "null", so that text is
                // rejected as well as an empty string.
                if (!TextUtils.isEmpty(videoBgUrl_Right) && !"null".equals(videoBgUrl_Right)) {
                    GlideUrl glideUrl_Right = new GlideUrl(videoBgUrl_Right, new LazyHeaders.Builder().build());
                    Glide.with(mContext).load(glideUrl_Right).apply(options).placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img)).fallback(ImageUtils.getDefault_img(mContext,R.mipmap.default_img)).error(ImageUtils.getFailure_img(mContext,R.mipmap.default_img)).into(holder.iv_roombg_right);
                } else { // no cover: the default image, not a reused cell's last one
                    Glide.with(mContext).load(ImageUtils.getDefault_img(mContext, R.mipmap.default_img)).into(holder.iv_roombg_right);
                }
                // The entry is stored in the cell's tag so a tap reads the entry bound most
                // recently, not one captured when an earlier row used this holder.
                holder.search_result_right_layout.setTag(list.get(1));
                //跳转点播播放
                holder.search_result_right_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The three values are re-read from the tagged entry at tap time and
                        // passed to goVodPlayerActivity as strings.
                        HashMap video = (HashMap) view.getTag();
                        String videoId_Right = String.valueOf(video.get("id")); //视频ID
                        String videoBgUrl_Right = String.valueOf(video.get("image")); //视频封面
                        String videoLook_Number = String.valueOf(video.get("video_view_num")); //视频观看人数
                        if (videoId_Right != null && !TextUtils.isEmpty(videoId_Right)) {
                            goVodPlayerActivity(videoId_Right, videoBgUrl_Right, videoLook_Number);
                        }
                    }
                });
                holder.search_result_right_layout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Each cell reports its own entry's index in the list: twice the row for
                        // the left cell, one more for the right cell.
                        int item_position = holder.getLayoutPosition();
                        if (longClickLisenter != null) {
                            longClickLisenter.LongClickLisenter(2 * item_position + 1);
                        }
                        return true;
                    }
                });


                String lookNumLeft = String.valueOf(((HashMap) list.get(0)).get("video_view_num"));
                String videoId_left = String.valueOf(((HashMap) list.get(0)).get("id")); //视频ID
                if (lookNumLeft != null && !TextUtils.isEmpty(lookNumLeft)) {
                    holder.tv_looknum_left.setText(lookNumLeft + " 观看");
                } else {
                    holder.tv_looknum_left.setText("0 观看");
                }
                holder.tv_tipdes_left.setText(String.valueOf(((HashMap) list.get(0)).get("slogan")));
                String videoBgUrl_left = String.valueOf(((HashMap) list.get(0)).get("image")); //视频封面
                if (!TextUtils.isEmpty(videoBgUrl_left) && !"null".equals(videoBgUrl_left)) {
                    GlideUrl glideUrl_Left = new GlideUrl(videoBgUrl_left, new LazyHeaders.Builder().build());
                    Glide.with(mContext).load(glideUrl_Left).apply(options).placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img)).fallback(ImageUtils.getDefault_img(mContext,R.mipmap.default_img)).error(ImageUtils.getFailure_img(mContext,R.mipmap.default_img)).into(holder.iv_roombg_left);
                } else {
                    Glide.with(mContext).load(ImageUtils.getDefault_img(mContext, R.mipmap.default_img)).into(holder.iv_roombg_left);
                }
                holder.search_result_left_layout.setTag(list.get(0));
                //跳转点播播放
                holder.search_result_left_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap video = (HashMap) view.getTag();
                        String videoId_left = String.valueOf(video.get("id")); //视频ID
                        String videoBgUrl_left = String.valueOf(video.get("image")); //视频封面
                        String videoLook_Number = String.valueOf(video.get("video_view_num")); //视频观看人数
                        if (videoId_left != null && !TextUtils.isEmpty(videoId_left)) {
                            goVodPlayerActivity(videoId_left, videoBgUrl_left, videoLook_Number);
                        }
                    }
                });
                holder.search_result_left_layout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Left cell of row r is entry 2r; for example, a long press on row 2's
                        // left cell reports 4. Returning true consumes the press even when no
                        // listener is set.
                        int item_position = holder.getLayoutPosition();
                        if (longClickLisenter != null) {
                            longClickLisenter.LongClickLisenter(2 * item_position);
                        }
                        return true;
                    }
                });
            } else {
                // A slice of one entry binds only the left cell; the right cell was already made
                // invisible by onBindViewHolder and keeps whatever it showed before.
                String lookNumLeft = String.valueOf(((HashMap) list.get(0)).get("video_view_num"));
                String videoId_left = String.valueOf(((HashMap) list.get(0)).get("id")); //视频ID
                if (lookNumLeft != null && !TextUtils.isEmpty(lookNumLeft)) {
                    holder.tv_looknum_left.setText(lookNumLeft + " 观看");
                } else {
                    holder.tv_looknum_left.setText("0 观看");
                }
                holder.tv_tipdes_left.setText(String.valueOf(((HashMap) list.get(0)).get("slogan")));
                String videoBgUrl_left = String.valueOf(((HashMap) list.get(0)).get("image")); //视频封面
                if (!TextUtils.isEmpty(videoBgUrl_left) && !"null".equals(videoBgUrl_left)) {
                    GlideUrl glideUrl_Left = new GlideUrl(videoBgUrl_left, new LazyHeaders.Builder().build());
                    Glide.with(mContext).load(glideUrl_Left).apply(options).placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img)).fallback(ImageUtils.getDefault_img(mContext,R.mipmap.default_img)).error(ImageUtils.getFailure_img(mContext,R.mipmap.default_img)).into(holder.iv_roombg_left);
                } else {
                    Glide.with(mContext).load(ImageUtils.getDefault_img(mContext, R.mipmap.default_img)).into(holder.iv_roombg_left);
                }
                holder.search_result_left_layout.setTag(list.get(0));
                //跳转点播播放
                holder.search_result_left_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap video = (HashMap) view.getTag();
                        String videoId_left = String.valueOf(video.get("id")); //视频ID
                        String videoBgUrl_left = String.valueOf(video.get("image")); //视频封面
                        String videoLook_Number = String.valueOf(video.get("video_view_num")); //视频观看人数
                        if (videoId_left != null && !TextUtils.isEmpty(videoId_left)) {
                            goVodPlayerActivity(videoId_left, videoBgUrl_left, videoLook_Number);
                        }
                    }
                });
                holder.search_result_left_layout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int item_position = holder.getLayoutPosition();
                        if (longClickLisenter != null) {
                            longClickLisenter.LongClickLisenter(2 * item_position);
                        }
                        return true;
                    }
                });
            }
        } else {
            // An empty slice hides both cells; onBindViewHolder shows the left cell again when the
            // holder is reused for a row with entries.
            holder.search_result_left_layout.setVisibility(View.GONE);
            holder.search_result_right_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the explaining state when this row's flag is set or it equals CHOOSEPOSITION, and
     * status is "1". Trace: explaining row 3 from status "0" sets isClicks[3] and CHOOSEPOSITION
     * -1024; once accepted, status is "1", so row 3 shows "取消讲解". Cancelling sets CHOOSEPOSITION
     * 3; once accepted, status is "0" and row 3 goes back to "讲解".
     */
    private void initListData(final int position, final ViewListHolder holder) {
        if (isClicks.get(position) || LiveConstant.CHOOSEPOSITION == position) {
            if (!StringUtils.isEmpty(status) && "1".equals(status)) {
                holder.tv_jiangjie.setBackgroundResource(R.drawable.grey_round2);
                holder.tv_jiangjie.setText("取消讲解");
                holder.ll_jj_bg.setVisibility(View.VISIBLE);
                holder.goods_item_layout.setBackgroundColor(Color.parseColor("#FFF9F9"));
            } else {
                holder.tv_jiangjie.setBackgroundResource(R.drawable.goodlist_red_btn_bg_2);
                holder.ll_jj_bg.setVisibility(View.INVISIBLE);
                holder.tv_jiangjie.setText("讲解");
                holder.goods_item_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            holder.tv_jiangjie.setBackgroundResource(R.drawable.goodlist_red_btn_bg_2);
            holder.ll_jj_bg.setVisibility(View.INVISIBLE);
            holder.tv_jiangjie.setText("讲解");
            holder.goods_item_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // The animated image is loaded on every bind whatever the row's state; ll_jj_bg's
        // visibility above decides whether the row shows as explaining.
        Glide.with(mContext).load(R.mipmap.playing_gif).into(holder.jiangjiezhong_img); //正在讲解中...

        holder.tv_hostgoods_price.setText(String.valueOf(((HashMap) list.get(position)).get("coupon_price"))); //优惠券价格
        // String.valueOf turns a missing coupon_money into "null", which StringUtils counts as
        // empty like "", so the label is hidden for both. A reused holder shows it again.
        if (StringUtils.isEmpty(String.valueOf(((HashMap) list.get(position)).get("coupon_money")))) { //优惠券面额
            holder.goods_coupon_money.setVisibility(View.INVISIBLE);
        } else {
            holder.goods_coupon_money.setVisibility(View.VISIBLE);
            holder.goods_coupon_money.setText("券 ￥" + ((HashMap) list.get(position)).get("coupon_money")); //优惠券面额
        }

        // Row numbers are 1-based and recomputed from position, so they renumber after del's full
        // rebind.
        holder.goods_no.setText("" + (position + 1)); //序号
        // goods_id is an adapter field, so it holds the ID of the row bound last; a click takes
        // its own row's ID from the button's tag.
        goods_id = String.valueOf(((HashMap) list.get(position)).get("origin_id")); //商品ID
        //商品标题
        int type = 11;
        // The type defaults to 11 when "type" is missing or not an integer, since the text "null"
        // makes Integer.valueOf throw and the catch keeps 11; for example "21" gives 21.
        try {
            type = Integer.valueOf(String.valueOf(((HashMap) list.get(position)).get("type")));
        } catch (Exception e) {

        }
        // A new listener is built on every bind, carrying this entry and its type, so a tap opens
        // the entry shown now.
        holder.goods_item_layout.setOnClickListener(new MyListItemClick((HashMap) list.get(position), type)); //商品详情
        // The img source is the drawable's resource ID written in decimal, which the ImageGetter
        // below parses back with Integer.parseInt.
        String iconTag = "<img src='" + getPlatformLogo(type) + "'/>";
        String content = iconTag + ((HashMap) list.get(position)).get("title");
        holder.goods_title.setText(Html.fromHtml(content, new Html.ImageGetter() {
            // Resources.getDrawable with a Theme argument exists from API 21, which the annotation
            // records; each icon is set to a 14 dp square so it sits inline with the title text.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public Drawable getDrawable(String source) {
                int rid = Integer.parseInt(source);
                Drawable drawable = mContext.getResources().getDrawable(rid, null);
                drawable.setBounds(0, 0, ScreenTools.instance(mContext).dip2px(14), ScreenTools.instance(mContext).dip2px(14));
                return drawable;
            }
        }, null));

        // These options are the same as the grid covers' options.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(mContext).dip2px(3)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true) // 不做内存缓存
                .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(mContext).dip2px(3)));

        String goodsLogoUrl = String.valueOf(((HashMap) list.get(position)).get("thumb"));
        // The thumbnail URL is cached as a keyed view tag (Glide keeps its request in the plain
        // tag), so rebinding the same URL skips reloading. An empty or "null" URL shows the default
        // image and clears the tag.
        String tag = (String) holder.goodsLogo.getTag(R.id.goodsLogo);

        if (!TextUtils.isEmpty(goodsLogoUrl) && !"null".equals(goodsLogoUrl)) {
            // A rebind with the same URL leaves the view and its running load alone; a new URL is
            // recorded first and then loaded.
            if (!goodsLogoUrl.equals(tag)) {
                holder.goodsLogo.setTag(R.id.goodsLogo, goodsLogoUrl);
                GlideUrl url = new GlideUrl(goodsLogoUrl, new LazyHeaders.Builder().build());
                Glide.with(mContext).load(url).apply(options).placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img)).fallback(ImageUtils.getDefault_img(mContext,R.mipmap.default_img)).error(ImageUtils.getFailure_img(mContext,R.mipmap.default_img)).into(holder.goodsLogo);
            }
        } else {
            holder.goodsLogo.setTag(R.id.goodsLogo, null);
            Glide.with(mContext).load(ImageUtils.getDefault_img(mContext, R.mipmap.default_img)).into(holder.goodsLogo);
        }

        // The entry travels in the button's tag, so the handler works on the map itself and writes
        // into it.
        holder.tv_jiangjie.setTag(list.get(position));
        holder.tv_jiangjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap good = (HashMap) v.getTag();
                goods_id = String.valueOf(good.get("origin_id"));
                // The position is stored in the shared entry map as a decimal string under
                // "Index", so it also reaches EventBus subscribers through message.obj.
                good.put("Index", position + ""); //放置讲解商品的位置信息
                // When status is "1", the click sends type "0", pins CHOOSEPOSITION to this row
                // and posts event 1942 once the server accepts. Otherwise it sends type "1", moves
                // CHOOSEPOSITION to -1024, which matches no row, and posts 1943 once accepted.
                if (!StringUtils.isEmpty(status) && "1".equals(status)) { //取消讲解
                    LiveConstant.CHOOSEPOSITION=position;
                    Message message = new Message();
                    message.what = 1942;
                    message.obj = good;
                    setCurrentGood(goods_id, "0", message);
                } else { //点击讲解宝贝
                    LiveConstant.CHOOSEPOSITION=-1024;
                    Message message = new Message();
                    message.what = 1943;
                    message.obj = good;
                    setCurrentGood(goods_id, "1", message);
                }
                // Flags are moved to the clicked row at once, before the server answers, and all
                // rows are rebound; if the request fails, status is unchanged and the rows keep
                // their prior explain labels.
                for (int i = 0; i < isClicks.size(); i++) {
                    isClicks.set(i, false);
                }
                isClicks.set(position, true);
                notifyItemRangeChanged(0, list.size());
            }
        });
    }

    /**
     * 11:淘宝，12:天猫，21 :京东，31:拼多多, 41:唯品会
     */
    public int getPlatformLogo(int platformType) {
        //11=淘宝，12=天猫，21=京东，31=拼多多，41=唯品会
        int platformLogo = R.drawable.taobao_icon;
        // Any code outside the five cases, including the default 11 that initListData uses for a
        // missing type, returns the Taobao drawable; for example 12 gives the Tmall icon.
        switch (platformType) {
            case 11:
                platformLogo = R.drawable.taobao_icon;
                break;
            case 12:
                platformLogo = R.drawable.tianmao_icon;
                break;
            case 21:
                platformLogo = R.drawable.jidong_icon;
                break;
            case 41:
                platformLogo = R.drawable.wph_icon;
                break;
            case 31:
                platformLogo = R.drawable.pinduoduo_icon;
                break;
        }
        return platformLogo;
    }

    /**
     * 跳转点播播放页面
     */
    private void goVodPlayerActivity(String videoId, String videoBgUrl, String videoLook_Number) {
        // The cover URL, video ID and view count are sent as string extras under "imgurl",
        // "video_id" and "look_number"; any of them can be the text "null" when the entry lacks
        // the key.
        Intent intent = new Intent(mContext, VodPlayerActivity.class);
        intent.putExtra("imgurl", videoBgUrl);
        intent.putExtra("video_id", videoId);
        intent.putExtra("look_number", videoLook_Number);
        mContext.startActivity(intent);
    }

    /**
     * Receives the index of the long-pressed entry in the full list, not the grid row; when null,
     * long presses are still consumed but reported nowhere.
     */
    public LongClickLisenter longClickLisenter;

    public interface LongClickLisenter {
        void LongClickLisenter(int position);
    }

    public void setLongClickLisenter(LongClickLisenter longClickLisenter) {
        this.longClickLisenter = longClickLisenter;
    }


    /**
     * Holds the entry map and platform type captured at bind, so the opened screen receives the
     * whole map as the "good" extra.
     */
    class MyListItemClick implements View.OnClickListener {
        private HashMap goodInfo;
        private int type;


        public MyListItemClick(HashMap good, int type) {
            this.goodInfo = good;
            this.type = type;

        }

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            // The test is strict, so taps at 0 ms and 800 ms open one screen, a tap at exactly
            // 1000 ms is ignored, and one at 1200 ms opens another.
            if (currentTime - mLastClickTime > TIME_INTERVAL) {
                mLastClickTime = currentTime;
                // JD (21) and PDD (31) goods open their detail screens, others their item_url page.
                Intent intent = new Intent();
                intent.setClassName(mContext, type == 21 ? "com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity"
                        : type == 31 ? "com.by.yuquan.app.shopinfo.ShopPddInfoactivity" : "com.by.yuquan.app.webview.AutoWebViewActivity1");
                // Every target gets the entry's "item_url" as the "url" extra, the text "null"
                // when the key is missing, alongside the full entry map.
                intent.putExtra("url", String.valueOf(goodInfo.get("item_url")));
                intent.putExtra("good", goodInfo);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Asks the host service to delete the record with this ID; the success handler only logs the
     * reply and the failure handler does nothing, so the local list never hears the result.
     */
    private void delRecordFile(String id) {
        LiveHostService.getInstance(mContext).delRecordFile(id, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                Log.e("delRecordFile", "delRecordFile===" + map.toString());
                HashMap map2 = (HashMap) map.get("data");
            }

            @Override
            public void fail(HashMap map) {

            }
        });
    }

    //设置当前讲解宝贝标识，1是讲解中，0取消讲解
    private void setCurrentGood(String goods_id, String type, Message message) {
        // The goods_id parameter shadows the field of the same name. The type is "1" to start
        // explaining and "0" to cancel, and the Message is handed in ready-made, to be posted only
        // after acceptance.
        LiveHostService.getInstance(mContext).setCurrentGood(goods_id, type, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                Log.e("setCurrentGood", "setCurrentGood===" + map.toString());
                // status changes, and the event is posted, only when the server accepts. On a
                // refusal or a failure it stays as it was, so the next click sends the same type
                // again, and the server's message is shown. The rows are then bound again, on the
                // main thread, to show it.
                if (!"0".equals(String.valueOf(map.get("code")))) {
                    fail(map);
                    return;
                }
                // status is written on whichever thread runs the callback, before the UI work is
                // posted to the main Looper.
                if ("1".equals(type)) {
                    status = "1";
                } else {
                    status = "0";
                }
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                    EventBus.getDefault().post(message);
                    notifyItemRangeChanged(0, list.size());
                });
            }

            @Override
            public void fail(HashMap map) {
                // The toast is posted to the main Looper so it can be shown whatever thread
                // delivers the failure.
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> Toast.makeText(mContext, String.valueOf(map.get("msg")), Toast.LENGTH_SHORT).show());
            }
        });
    }

    /**
     * The entry, and its flag in isClicks, are removed locally right away, whether or not the
     * server delete succeeds.
     */
    public void del(int index) {
        // A missing "id" becomes the text "null", which StringUtils.isEmpty treats as empty, so no
        // server delete is sent for it; the entry is still removed.
        String id = String.valueOf(((HashMap) list.get(index)).get("id"));
        if (!StringUtils.isEmpty(id)) {
            delRecordFile(id);
        }
        list.remove(index);
        // Passing an int selects List.remove(int), so the flag at this index is dropped rather
        // than a Boolean equal to it, keeping isClicks aligned with list.
        isClicks.remove(index);
        // A full rebind recomputes row numbers, grid pairings and item counts after the shift.
        notifyDataSetChanged();
    }
}
