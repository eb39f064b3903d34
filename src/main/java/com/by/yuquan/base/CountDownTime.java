package com.by.yuquan.base;

import android.os.Handler;
import android.os.Message;

/**
 * 获取验证码倒计时：每秒给 handler 发一次 what 0（arg1 为剩余秒数，60 到 1），结束时发 what 1
 */
public class CountDownTime {

    private static final int TOTAL_SECONDS = 60;

    private Handler handler;
    private int seconds;
    private boolean running = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (seconds > 0) {
                Message msg = handler.obtainMessage(0);
                msg.arg1 = seconds;
                handler.sendMessage(msg);
                seconds--;
                handler.postDelayed(this, 1000);
            } else {
                running = false;
                handler.sendEmptyMessage(1);
            }
        }
    };

    public interface OnExecuteChangeListerner {
        void execute();
    }

    /**
     * Runs the listener once and starts the countdown on the handler's thread. While a countdown
     * runs, a further start does nothing, so a second tap asks for no second code.
     */
    public void start(Handler handler, OnExecuteChangeListerner listener) {
        if (running) {
            return;
        }
        running = true;
        this.handler = handler;
        this.seconds = TOTAL_SECONDS;
        if (listener != null) {
            listener.execute();
        }
        handler.post(tick);
    }

    /**
     * Stops the countdown; no further message is sent.
     */
    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(tick);
        }
        running = false;
    }
}
