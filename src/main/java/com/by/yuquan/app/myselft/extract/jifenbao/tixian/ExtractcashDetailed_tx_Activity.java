/*
 * Shows the user's withdrawal history as a paged list and, for operator-level users, a header link
 * to the operator rebate screen. onCreate binds views, creates the Handler and then builds the
 * list, whose load-more wrapper starts each page request. A successful request turns the
 * response's data into a JSON string and sends it to the Handler. The Handler parses it and either
 * replaces the list (page 1, or the empty view if it has no rows) or appends the rows. A failure
 * steps the page back and shows the failed footer. The page counter, the row list and the
 * wrapper's Enabled handle are shared between these steps.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.TiXianDetaileAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/******
 * 提现明细
 */
public class ExtractcashDetailed_tx_Activity extends BaseActivity {

    /**
     * The adapter reads this same list object, so rows are added to it in place and the adapter is
     * then told what changed.
     */
    private ArrayList<HashMap<String, String>> list = new ArrayList<>();
    private TiXianDetaileAdapter adapter;
    /**
     * Zero means nothing is loaded yet, because each load pre-increments this value and the first
     * request therefore asks for page 1.
     */
    private int page = 0;
    private LoadMoreAdapter loadMoreAdapter;
    @BindView(R.id.listView)
    public RecyclerView listView;
    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;
    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;
    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;

    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extractcashdetailed_tx_activity_layout);
        unbinder = ButterKnife.bind(this);
        // The Handler is created before initView() builds the list, since the load-more callback
        // leads to requests whose results are posted to it.
        try {
            initHandler();
        } catch (Exception e) {
        }
        initView();
    }

    private void initView() {
        initErrorView();
        setTitleName("提现明细");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        // User info is stored as a JSON string, and only its "lv" entry is read here.
        String userInfo = String.valueOf(SharedPreferencesUtils.get(this,"USERINFO",""));
        try {
            HashMap<String, String> userInfoMap = new Gson().fromJson(userInfo, HashMap.class);
            // String.valueOf turns a missing level into the text "null", which contains no
            // operator marker, so the label is hidden.
            String lv = String.valueOf(userInfoMap.get("lv"));
            if (lv.contains("运营商")) {
                right_text.setVisibility(View.VISIBLE);
                right_text.setText("运营商返佣");
            }else{
                right_text.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // If parsing fails or no map comes back, the label is hidden rather than the screen
            // failing.
            right_text.setVisibility(View.GONE);
        }
        // The layout (the rebate link) shows only with its label, for an operator.
        right_text_layout.setVisibility(right_text.getVisibility());
        initListView();
    }

    private void initErrorView() {
        nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(this, R.mipmap.no_msg_bg));
        // The custom no-data text replaces the layout's default only when it is set and is not the
        // literal text "null".
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT)&&!"null".equals(AppApplication.NODATA_TEXT)){
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
    }

    private Handler handler;

    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // Only message 0 (a successful page of rows) is handled, and any other value is
                // ignored.
                switch (msg.what) {
                    case 0:
                        ArrayList<HashMap<String, String>> newRows = new Gson().fromJson(
                                (String) msg.obj, new TypeToken<ArrayList<HashMap<String, String>>>() {
                                }.getType());
                        // Loading page 1 starts the list over, and an empty first page shows the
                        // placeholder and returns without touching the adapter.
                        if (page == 1) {
                            list.clear();
                            if (newRows.size() == 0) {
                                nomessage_layout.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                                return false;
                            } else {
                                nomessage_layout.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                            }
                        }
                        // An empty page after the first means the end was reached: further loading
                        // is turned off and the no-more footer is shown.
                        if (newRows.size() == 0 && page != 1) {
                            loadMoreEnabled.setLoadMoreEnabled(false);
                            loadMoreAdapter.setShowNoMoreEnabled(true);
                            // The footer sits just past the last row, at position list.size(), so
                            // only that item is redrawn.
                            adapter.notifyItemChanged(list.size());
                            break;
                        }
                        // Page 1 replaced the list. A later page's rows are inserted: with 20 rows
                        // and 10 new ones, 10 rows at position 20.
                        int startposition = list
                                .size();
                        list.addAll(newRows);
                        if (page == 1) {
                            // Page 1 cleared the old rows, so the whole adapter is refreshed and
                            // not just a range.
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemRangeInserted(
                                    startposition,
                                    newRows.size());
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Handed over by the wrapper on each load-more call and used by the Handler and the fail path.
     * It is null until the first load.
     */
    private LoadMoreAdapter.Enabled loadMoreEnabled;

    private void initData(int loadpage) {
        Log.i("=page==", loadpage + "");
        // The requested page is recorded before the call, because the Handler's page-1 checks read
        // this field when the response arrives.
        page = loadpage;
        // A failure steps the page counter back and shows the failed footer, whose tap asks for the
        // same page again.
        MySelfService.getInstance(this).withdrawList_userMoney(page, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                Message msg = new Message();
                msg.what = 0;
                // The data is re-serialised to JSON so the Handler can parse it into a list of
                // string maps with a TypeToken.
                msg.obj = new Gson().toJson(result.get("data"));
                // The Handler was created on the main thread in onCreate, so the list and adapter
                // are changed there.
                handler.sendMessage(msg);
            }

            @Override
            public void fail(HashMap result) {
                // The retry state is changed on the Handler's thread, the same thread that handles
                // successful pages.
                handler.post(() -> {
                    // For example, page 3 fails, page drops to 2, and the next onLoadMore does
                    // ++page and asks for page 3 again.
                    page--;
                    loadMoreEnabled.setLoadFailed(true);
                });
            }
        }, this));
    }

    private void initListView() {
        adapter = new TiXianDetaileAdapter(this, list);
        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        listView.setAdapter(adapter);
        loadMoreAdapter = LoadMoreWrapper.with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        // The footer's spinner shows the app's own loading image when its bytes
                        // are available, and otherwise the bundled drawable.
                        GifImageView loadingView = (GifImageView) loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                        byte[] loading_img = ImageUtils.getLoading_img(ExtractcashDetailed_tx_Activity.this);
                        if (loading_img != null) {
                            Glide.with(ExtractcashDetailed_tx_Activity.this)
                                    .load(loading_img)
                                    .into(loadingView);
                        } else {
                            Glide.with(ExtractcashDetailed_tx_Activity.this).load(R.drawable.loading_dialog)
                                    .into(loadingView);
                        }
                        if (loadingView != null) {
                            loadingView.startAnimation();
                        }
                        // Stored before the request so the success and failure paths can switch
                        // off loading or mark it failed.
                        loadMoreEnabled = enabled;
                        // The pre-increment both advances and records the page, and the first call
                        // sends page 1.
                        initData(++page);
                    }
                })
                .into(listView);
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Opens the operator rebate screen, which is reachable only when the layout is visible, that
     * is, for operator users.
     */
    @OnClick(R.id.right_text_layout)
    public void right_text_layout(){
        startActivity(new Intent(this,FanyongActivity.class));
    }
}
