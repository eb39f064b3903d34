/*
 * Shows a title, a content text, and submit and cancel buttons from dialog_commom. Settings made
 * before the dialog is shown are stored and applied in onCreate. Settings made after it is shown
 * go straight to the views. A button click either dismisses the dialog or passes it to the
 * listener with whether submit was pressed.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * 通用提示框：标题、内容、取消和确定按钮；点按钮回调 OnCloseListener（confirm 为是否点了确定）
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private TextView titleTxt;
    private TextView contentTxt;
    private TextView submitTxt;
    private TextView cancelTxt;

    private CharSequence content;
    private OnCloseListener listener;
    private String title;
    /**
     * The cancel button stays visible until setCancelVisibility changes it.
     */
    private int cancelVisibility = View.VISIBLE;

    public CommomDialog(Context context, int themeResId, CharSequence content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * An empty title hides the title line.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        // titleTxt is null until onCreate, which shows the stored title then.
        if (titleTxt != null) {
            showTitle();
        }
        return this;
    }

    /**
     * Visibility of the cancel button (View.VISIBLE / View.GONE).
     */
    public void setCancelVisibility(int visibility) {
        cancelVisibility = visibility;
        if (cancelTxt != null) {
            cancelTxt.setVisibility(visibility);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // A touch outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
        titleTxt = (TextView) findViewById(R.id.title);
        contentTxt = (TextView) findViewById(R.id.content);
        submitTxt = (TextView) findViewById(R.id.submit);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        contentTxt.setText(content);
        cancelTxt.setVisibility(cancelVisibility);
        // The title is applied only after the views have been looked up.
        showTitle();
    }

    private void showTitle() {
        if (TextUtils.isEmpty(title)) {
            titleTxt.setVisibility(View.GONE);
        } else {
            titleTxt.setVisibility(View.VISIBLE);
            titleTxt.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener, either button just closes the dialog. With a listener, the dialog
        // stays open unless the listener dismisses the dialog it is given.
        if (listener == null) {
            dismiss();
            return;
        }
        // confirm is true only for the submit button; cancel passes false.
        listener.onClick(this, v.getId() == R.id.submit);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
