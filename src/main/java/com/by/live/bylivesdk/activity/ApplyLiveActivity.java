/*
 * Shows the live-streaming application screen and sets its single button from the applicant's
 * status. onCreate either uses a status handed in by the launching screen or asks LiveHostService
 * for host info. Service callbacks post their replies as Messages to a Handler, which updates the
 * button on the thread that created it. Messages with what 0 carry host info and go through
 * dealApplyLive, and messages with what 1 carry the reply to a submitted application. Tapping the
 * button submits an application, and the back area closes the screen.
 */
package com.by.live.bylivesdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.service.LiveHostService;
import com.by.yuquan.base.StringUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 申请直播权限
 */
public class ApplyLiveActivity extends ByLiveBaseActivity {
    TextView titleBar_title;
    LinearLayout titleBar_back;
    ImageView titlebar_back_icon;
    TextView tv_applylive_host;
    /**
     * Created in initHandler; both service callbacks send to it, so it has to exist before either
     * callback fires.
     */
    private Handler handler;
    /**
     * The status code as text; onCreate overwrites it with the intent extra, which may be null.
     */
    private String liveState ="0";
    private String liveStateDes = "";

    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Messages whose what is neither 0 nor 1 are ignored; returning false lets the
                // Handler's own handleMessage run as well.
                switch (msg.what){
                    case 0:
                        HashMap map = (HashMap) msg.obj;
                        // The payload map is expected to hold an applyInfo map; a missing status
                        // becomes the text "null", which matches no branch in dealApplyLive and
                        // leaves the button unchanged.
                        liveState = String.valueOf(((HashMap) map.get("applyInfo")).get("status"));
                        liveStateDes = String.valueOf(((HashMap) map.get("applyInfo")).get("message"));
                        dealApplyLive(liveState,liveStateDes);
                        break;
                    case 1:
                        HashMap reply = (HashMap) msg.obj;
                        String code = (String) reply.get("code");
                        // Only code "0" counts as a successful submission; any other code leaves
                        // the button as it was and still tappable.
                        if (code != null && !TextUtils.isEmpty(code) ) {
                            if ("0".equals(code)){
                                tv_applylive_host.setText("已提交申请");
                                tv_applylive_host.setBackgroundResource(R.drawable.shape_bg_yuan_23_gray);
                                tv_applylive_host.setClickable(false);;
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Only "-2" keeps the button usable, with the default background. "0" and "-1" show the
     * description greyed out and stop clicks, "1" moves on to HostLiveCenterActivity, and any
     * other value changes nothing.
     */
    private void dealApplyLive(String liveState ,String liveStateDes){
        //直播人状态（-2 未申请直播  -1 直播审核失败  0 未审核或已提交审核 1 已审核直播）
        if ("1".equals(liveState)){
            startActivity(new Intent(this, HostLiveCenterActivity.class));
            // Closing this screen means pressing back from the host center does not return to the
            // application page.
            finish();
        }else if ("-2".equals(liveState)){
            tv_applylive_host.setText(liveStateDes);
            tv_applylive_host.setBackgroundResource(R.drawable.shape_bg_yuan_23_defalut);
        }else if ("0".equals(liveState)){
            tv_applylive_host.setText(liveStateDes);
            tv_applylive_host.setBackgroundResource(R.drawable.shape_bg_yuan_23_gray);
            tv_applylive_host.setClickable(false);
        }else if ("-1".equals(liveState)){
            tv_applylive_host.setText(liveStateDes);
            tv_applylive_host.setBackgroundResource(R.drawable.shape_bg_yuan_23_gray);
            tv_applylive_host.setClickable(false);
        }
    }

    @Override
    protected void initView() {
        try {
            // Wrapped because initHandler declares that it throws Exception.
            initHandler();
        }catch (Exception e){

        }
        titleBar_title = (TextView) findViewById(R.id.titleBar_title);
        titleBar_title.setText("直播申请");
        titleBar_back = (LinearLayout) findViewById(R.id.titleBar_back);
        titlebar_back_icon = (ImageView) findViewById(R.id.titlebar_back_icon);
        tv_applylive_host = (TextView) findViewById(R.id.tv_applylive_host);
    }

    @Override
    protected void initListener() {
        titleBar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each tap sends a new application request; the button is only disabled after a reply with
        // code "0" reaches the handler.
        tv_applylive_host.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    applyHost();

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applylive);
        // The launching screen may pass the state in; when either extra is missing or empty
        // the screen asks for the host info, and the button keeps its layout defaults until the
        // reply arrives.
        liveState = getIntent().getStringExtra("liveState");
        liveStateDes = getIntent().getStringExtra("liveStateDes");
        // The passed status is used only if both extras are non-empty. For example, liveState "0"
        // with a description greys out the button without a network call.
        if (!StringUtils.isEmpty(liveState) && !StringUtils.isEmpty(liveStateDes)) {
            dealApplyLive(liveState,liveStateDes);
        } else {
            getHostInfo();
        }
    }

    private void applyHost(){
        LiveHostService.getInstance(this).getApplyHost(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap info) {
                // A null reply is dropped, so the button keeps its current text and stays
                // tappable.
                if (info != null) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = info;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void fail(HashMap msg) {
            }
        });
    }

    private void getHostInfo(){
        LiveHostService.getInstance(this).getHostInfo(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap info) {
                // Only the data sub-map is forwarded; the handler then reads its applyInfo entry.
                HashMap data = (HashMap) info.get("data");
                if (data != null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = data;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void fail(HashMap msg) {
            }
        });
    }
}
