/*
 * Sends the trimmed text of the search box to MySelfService when the search button is pressed, and
 * shows the returned fans with FansListAdapter. onClick starts the request. The callbacks post
 * what 0 or 1 to the handler, which replaces the shared list and shows the no-data view when the
 * result is empty.
 */
package com.by.yuquan.app.myselft.fans;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述: 按手机号搜索自己的粉丝；点结果打开粉丝详情，没有结果时显示无数据。
 */
public class SearchFansActivity extends BaseActivity {

    private EditText searchEdit;
    private View nodataView;
    /**
     * This is the same list object the adapter reads. It is filled in place and never swapped for
     * another.
     */
    private final ArrayList<HashMap> list = new ArrayList<>();
    private FansListAdapter adapter;

    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            HashMap reply = (HashMap) msg.obj;
            // A failed request, or a code other than "0", only toasts the reply's msg and leaves
            // the earlier results on screen.
            if (msg.what != 0 || !"0".equals(String.valueOf(reply.get("code")))) {
                ToastUtils.showCenter(SearchFansActivity.this, String.valueOf(reply.get("msg")));
                return true;
            }
            // Each successful search clears the list before adding rows, so results from an
            // earlier search do not stay behind.
            list.clear();
            for (Object row : (ArrayList) reply.get("data")) {
                list.add((HashMap) row);
            }
            adapter.notifyDataSetChanged();
            nodataView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_fans);
        setTitleName("搜索粉丝");
        searchEdit = findViewById(R.id.search_edit);
        nodataView = findViewById(R.id.fans_nodata);
        RecyclerView recyclerView = findViewById(R.id.fans_recyclerview);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        adapter = new FansListAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // Passing this as the listener means BaseActivity implements View.OnClickListener, which
        // is why onClick below is an override.
        findViewById(R.id.search_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The request is only sent when ClickUtils.isFastClick() returns true. The trimmed text is
        // sent even when it is empty.
        if (v.getId() == R.id.search_btn && ClickUtils.isFastClick()) {
            MySelfService.getInstance(this).searchFans(searchEdit.getText().toString().trim(), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap map) {
                    handler.sendMessage(handler.obtainMessage(0, map));
                }

                @Override
                public void fail(HashMap map) {
                    handler.sendMessage(handler.obtainMessage(1, map));
                }
            }, this));
        }
    }
}
