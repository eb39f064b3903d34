/*
 * Shows a recorded video full screen with its cover, view count and a close button. setContentView
 * in onCreate drives the base class's initView, initListener and initData in that order. So the
 * views are found before the listeners use them, and the prepared listener is in place before
 * initData starts playback.
 */
package com.by.live.bylivesdk.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.by.live.bylivesdk.R;
import com.by.yuquan.base.Url;

/**
 * 点播播放: plays the recorded video of the extra video_id from the configured server, its cover
 * (imgurl) shown until the video is ready, with its view count (look_number).
 */
public class VodPlayerActivity extends ByLiveBaseActivity {
    VideoView video_view;
    ImageView iv_video_cover;
    ImageView iv_vod_close;
    TextView tv_look_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_player);
    }

    @Override
    protected void initView() {
        video_view = (VideoView) findViewById(R.id.video_view);
        iv_video_cover = (ImageView) findViewById(R.id.iv_video_cover);
        iv_vod_close = (ImageView) findViewById(R.id.iv_vod_close);
        tv_look_number = (TextView) findViewById(R.id.tv_look_number);
    }

    @Override
    protected void initListener() {
        iv_vod_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The cover stays over the VideoView until the player has prepared, then is
                // removed so the video shows.
                iv_video_cover.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        Glide.with(this).load(getIntent().getStringExtra("imgurl")).into(iv_video_cover);
        tv_look_number.setText(getIntent().getStringExtra("look_number") + " 观看");
        // For example, video_id 42 plays BASEURL + "/live/vod/42.mp4"; calling start() right after
        // setVideoPath makes playback begin once the source is prepared.
        video_view.setVideoPath(Url.getInstance().BASEURL + "/live/vod/" + getIntent().getStringExtra("video_id") + ".mp4");
        video_view.start();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped and the player released before the activity is torn down, so it does
        // not outlive the screen.
        video_view.stopPlayback();
        super.onDestroy();
    }
}
