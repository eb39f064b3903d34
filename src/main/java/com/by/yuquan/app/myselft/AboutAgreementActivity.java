/*
 * Loads the agreement named by the "type" extra from MySelfService and shows the server's title
 * and content. The reply, good or failed, reaches the handler as message 0 on the main thread.
 */
package com.by.yuquan.app.myselft;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The agreement of the "type" extra ("1" privacy, "2" user, "3" trading rules), its title and
 * text from the server.
 */
public class AboutAgreementActivity extends BaseActivity {

    private TextView tvContent;
    /**
     * The service callbacks post to this handler so the views change on the main thread.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            HashMap reply = (HashMap) msg.obj;
            // Only code "0" with a map in data fills the page; otherwise the title stays empty and
            // the server's msg is shown.
            if ("0".equals(String.valueOf(reply.get("code"))) && reply.get("data") instanceof HashMap) {
                HashMap data = (HashMap) reply.get("data");
                setTitleName(String.valueOf(data.get("title")));
                tvContent.setText(String.valueOf(data.get("content")));
            } else {
                ToastUtils.showCenter(AboutAgreementActivity.this, String.valueOf(reply.get("msg")));
            }
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_agreement);
        // Empty until the reply brings the agreement's title.
        setTitleName("");
        tvContent = (TextView) findViewById(R.id.tv_agreement_content);
        // A missing extra is passed as null.
        MySelfService.getInstance(this).getAgreement(getIntent().getStringExtra("type"),
                new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap reply) {
                        handler.sendMessage(handler.obtainMessage(0, reply));
                    }

                    @Override
                    public void fail(HashMap error) {
                        handler.sendMessage(handler.obtainMessage(0, error));
                    }
                }, this));
    }
}
