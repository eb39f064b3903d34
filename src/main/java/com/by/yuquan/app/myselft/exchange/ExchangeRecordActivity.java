/*
 * Loads the exchange records once in onCreate and lists them, switching to the no-data view when
 * the list is empty. The service callback posts the list to the main-thread handler. show replaces
 * the contents of records, which the adapter reads, and then sets which of the list and the
 * no-data view shows. A failed request is shown as an empty list.
 */
package com.by.yuquan.app.myselft.exchange;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The signed-in user's exchange records, or the no-data view when there are none.
 */
public class ExchangeRecordActivity extends BaseActivity {

    /**
     * Backs the adapter; only show changes it, on the main thread.
     */
    private final ArrayList<HashMap> records = new ArrayList<>();
    private final Handler handler = new Handler();
    private RecyclerView recordList;
    private View nodataLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchangerecordactivity_layout);
        setTitleName("兑换记录");
        recordList = (RecyclerView) findViewById(R.id.exchange_record_list);
        nodataLayout = findViewById(R.id.exchange_nodata);
        ((ImageView) findViewById(R.id.exchange_nodata_logo)).setImageDrawable(ImageUtils.getNodata_img(this, R.mipmap.default_img));
        // The configured no-data text replaces the layout's text unless it is empty or the text
        // "null".
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
            ((TextView) findViewById(R.id.exchange_nodata_txt)).setText(AppApplication.NODATA_TEXT);
        }
        recordList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        recordList.setAdapter(new RecordAdapter());
        getData();
    }

    private void getData() {
        MySelfService.getInstance(this).getExchangeRecords(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // A reply whose data is not a list, including one with no data, shows as empty.
                final ArrayList list = map.get("data") instanceof ArrayList ? (ArrayList) map.get("data") : new ArrayList();
                handler.post(() -> show(list));
            }

            @Override
            public void fail(HashMap map) {
                // A failure shows the no-data view, the same as an empty list.
                handler.post(() -> show(new ArrayList()));
            }
        }, this));
    }

    private void show(ArrayList list) {
        records.clear();
        records.addAll(list);
        // The adapter is told first, then exactly one of the list and the no-data view is made
        // visible.
        recordList.getAdapter().notifyDataSetChanged();
        recordList.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
        nodataLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A plain holder: each bind looks its text views up again.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.exchangerecord_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HashMap record = records.get(position);
            ((TextView) holder.itemView.findViewById(R.id.record_title)).setText(record.get("title") + "  " + record.get("kami"));
            ((TextView) holder.itemView.findViewById(R.id.record_time)).setText(String.valueOf(record.get("created_at")));
            ((TextView) holder.itemView.findViewById(R.id.record_amount)).setText("+" + record.get("amount"));
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
