/*
 * A bottom dialog listing five fixed report reasons, one inflated row each, plus a cancel row.
 * Tapping a reason posts the report through LiveCustomService for LiveConstant.HOST_UID and closes
 * the dialog at once. The server's msg, on success or failure, arrives later and is shown as a
 * toast through handler. Because the toast comes after the dialog is gone, it uses the application
 * context kept in onCreate.
 */
package com.by.live.bylivesdk.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.lvb.base.LiveConstant;
import com.by.live.bylivesdk.service.LiveCustomService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 举报: the reasons to report the host LiveConstant.HOST_UID for; a tap sends that reason, closes
 * the dialog and shows the server's answer.
 */
public class ReportFragment extends DialogFragment {
    private static final String[] REASONS = {"色情低俗", "政治敏感", "违法犯罪", "虚假宣传", "其他"};
    private Context appContext;
    /**
     * Bound to the looper of the thread that constructs the fragment, so the toast is posted there
     * whichever thread the service answers on.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Toast.makeText(appContext, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.room_setting_dlg);
        // Kept from onCreate because getActivity() can return null once report has dismissed the
        // dialog and the answer comes back.
        appContext = getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        LinearLayout reasons = (LinearLayout) view.findViewById(R.id.ll_report_reasons);
        for (final String reason : REASONS) {
            // Inflated against the reasons layout so its layout params suit that parent, but
            // attached only by the addView below.
            TextView item = (TextView) inflater.inflate(R.layout.item_report_reason, reasons, false);
            item.setText(reason);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    report(reason);
                }
            });
            reasons.addView(item);
        }
        view.findViewById(R.id.tv_report_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, when the dialog and its window exist, to pin the dialog to the bottom
        // at full width with its height following its content.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void report(String reason) {
        LiveCustomService.getInstance(appContext).report(LiveConstant.HOST_UID, reason, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.sendMessage(handler.obtainMessage(0, map.get("msg")));
            }

            @Override
            public void fail(HashMap map) {
                handler.sendMessage(handler.obtainMessage(0, map.get("msg")));
            }
        });
        // Dismissed without waiting for the server; allowing state loss keeps the dismiss from
        // failing when the activity state is already saved.
        dismissAllowingStateLoss();
    }
}
