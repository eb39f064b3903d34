/*
 * Shows msg as a short toast in the middle of the screen, with no offset from the center.
 */
package com.by.yuquan.app.base.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 居中显示的 Toast
 */
public class ToastUtils {

    public static void showCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
