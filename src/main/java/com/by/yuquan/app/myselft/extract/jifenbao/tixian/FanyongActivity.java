/*
 * Loads one list of records from MySelfService when the screen is created and shows it in a
 * ListView through a SimpleAdapter, with an empty view when there are none. The service callbacks
 * only post a Message to the handler, tagged 0 for success and 1 for failure, so all view work
 * happens in the handler's callback. show() turns each server record into a row map of three
 * strings, which are matched by key to three text views.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/******
 * 运营商返佣：运营商的返佣记录（标题、时间、金额）。
 */
public class FanyongActivity extends BaseActivity {

    private ListView listView;
    private View emptyView;

    /**
     * Rows are shown only when all three hold: the reply came through success (what 0), its "code"
     * reads as "0" once turned to a string, and "data" is an ArrayList. Any other case toasts the
     * reply's "msg", and that includes a success reply whose data is not a list.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            HashMap result = (HashMap) msg.obj;
            if (msg.what == 0 && "0".equals(String.valueOf(result.get("code"))) && result.get("data") instanceof ArrayList) {
                show((ArrayList) result.get("data"));
            } else {
                ToastUtils.showCenter(FanyongActivity.this, String.valueOf(result.get("msg")));
            }
            return true;
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fanyongactivity_layout);
        setTitleName("运营商返佣");
        listView = (ListView) findViewById(R.id.fanyong_list);
        emptyView = findViewById(R.id.fanyong_empty);
        MySelfService.getInstance(this).fanyongList_userMoney(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                handler.sendMessage(handler.obtainMessage(0, result));
            }

            @Override
            public void fail(HashMap result) {
                handler.sendMessage(handler.obtainMessage(1, result));
            }
        }, this));
    }

    /**
     * Builds a fresh row list on every call, so a later reply replaces the shown list instead of
     * adding to it. The from-keys and to-ids are matched by index: title, time, amount.
     */
    private void show(ArrayList records) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        for (Object o : records) {
            HashMap record = (HashMap) o;
            HashMap<String, String> row = new HashMap<>();
            row.put("title", String.valueOf(record.get("title")));
            // The amount is joined as the map gives it, with a leading plus sign and no number
            // formatting: an amount of 12.5 becomes "+12.5".
            row.put("amount", "+" + record.get("amount"));
            // created_at is turned into a long through its string form, then formatted by
            // DateUtils with the yyyy-MM-dd HH:mm pattern.
            row.put("time", DateUtils.longToString(Long.parseLong(String.valueOf(record.get("created_at"))), "yyyy-MM-dd HH:mm"));
            rows.add(row);
        }
        // The empty view is shown only when the reply held zero records.
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setAdapter(new SimpleAdapter(this, rows, R.layout.fanyong_item,
                new String[]{"title", "time", "amount"}, new int[]{R.id.fanyong_title, R.id.fanyong_time, R.id.fanyong_amount}));
    }
}
