/*
 * Plays a live room's HLS stream and fills in its host bar from the list of rooms on air. initData
 * starts playback of the pull URL for the stream_id extra, then loads the room list. Each room
 * whose stream_id matches is passed through handler, which sets host_uid and the LiveConstant host
 * fields and fills the host bar. The host dialog opens only once host_uid is set. Follow changes
 * come back as EventBus messages that update LiveConstant.ISFANS while the activity is registered,
 * from onCreate to onDestroy.
 */
package com.by.live.bylivesdk.lvb.liveplayer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.activity.ByLiveBaseActivity;
import com.by.live.bylivesdk.fragment.HostHeaderFragment;
import com.by.live.bylivesdk.lvb.base.LiveConstant;
import com.by.live.bylivesdk.service.LiveConfigService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 直播间: plays the live stream of the extra stream_id. The room's host (from the rooms on air)
 * becomes LiveConstant.HOST_UID / ISFANS; a tap on the host opens HostHeaderFragment.
 */
public class LivePlayerActivity extends ByLiveBaseActivity {
    VideoView video_view;
    LinearLayout ll_host_info;
    ImageView iv_host_logo;
    ImageView iv_live_close;
    TextView tv_host_nickname;
    TextView tv_look_num;
    private String stream_id = "";
    private String host_uid = "";
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from here to onDestroy; onEvent only receives messages posted in that
        // span.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_live_player);
    }

    @Override
    protected void initView() {
        // Created first in initView so it exists before initData's request can answer; its
        // callback touches the views only when a message arrives, by which time initView has bound
        // them.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                HashMap room = (HashMap) msg.obj;
                // host_uid and LiveConstant.HOST_UID are set together: host_uid gates the host
                // dialog below, and HOST_UID is what ReportFragment reports against.
                host_uid = LiveConstant.HOST_UID = String.valueOf(room.get("uid"));
                LiveConstant.ISFANS = String.valueOf(room.get("isFans"));
                tv_host_nickname.setText(String.valueOf(room.get("nickname")));
                tv_look_num.setText(room.get("view_num") + " 观看");
                Glide.with(LivePlayerActivity.this).load(room.get("avatar")).placeholder(R.mipmap.host_header_def)
                        .error(R.mipmap.host_header_def).into(iv_host_logo);
                return false;
            }
        });
        video_view = (VideoView) findViewById(R.id.video_view);
        ll_host_info = (LinearLayout) findViewById(R.id.ll_host_info);
        iv_host_logo = (ImageView) findViewById(R.id.iv_host_logo);
        iv_live_close = (ImageView) findViewById(R.id.iv_live_close);
        tv_host_nickname = (TextView) findViewById(R.id.tv_host_nickname);
        tv_look_num = (TextView) findViewById(R.id.tv_look_num);
    }

    @Override
    protected void initListener() {
        iv_live_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_host_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty until a matching room has come back, so taps before that, or when no room
                // matches, do nothing.
                if (!host_uid.isEmpty()) {
                    new HostHeaderFragment().show(getFragmentManager(), "host_header_fragment");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // String.valueOf turns a missing extra into "null", so the equals check below and the URL
        // never get a null.
        stream_id = String.valueOf(getIntent().getStringExtra("stream_id"));
        // For example, stream_id abc pulls BASEURL + "/live/abc.m3u8".
        video_view.setVideoPath(LiveConstant.getPullUrl(stream_id));
        video_view.start();
        LiveConfigService.getInstance(this).list(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                HashMap data = (HashMap) map.get("data");
                // With no data the list is empty, so the host bar stays blank and host_uid stays
                // empty.
                ArrayList rooms = data == null ? new ArrayList() : (ArrayList) data.get("list");
                for (Object room : rooms) {
                    // Compared with String.equals against the raw map value, so it matches only
                    // when the server sends stream_id as the same text; every match posts one
                    // message.
                    if (stream_id.equals(((HashMap) room).get("stream_id"))) {
                        handler.sendMessage(handler.obtainMessage(0, room));
                    }
                }
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }

    /** The host dialog's follow (1945) / unfollow (1944): the state it opens with next time. */
    @Subscribe
    public void onEvent(Message message) {
        // Other message codes on the bus are ignored; the obj of these two is taken as the new
        // ISFANS text.
        if (message.what == 1944 || message.what == 1945) {
            LiveConstant.ISFANS = (String) message.obj;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no bus message reaches the activity while playback stops and the
        // screen is torn down.
        EventBus.getDefault().unregister(this);
        video_view.stopPlayback();
        super.onDestroy();
    }
}
