/*
 * Shows one host's profile page: a header with avatar, blurred background, city, slogan, fan and
 * intimacy counts, a banner when the host is live, a list of past videos and a follow toggle. Each
 * request goes through LiveCustomService and posts its result to one Handler as a Message, so
 * every view update happens in handleMessage: code 0 for host info, 1 for the video list, 2 for
 * the follow state. The host id read in onCreate drives every request, and isFans and stream_id
 * carry state from the handler to the follow and live-room buttons. onCreate loads both header and
 * videos, onRestart reloads only the header, and pull-to-refresh reloads only the videos.
 */
package com.by.live.bylivesdk.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.adapter.BaseLiveListAdapter;
import com.by.live.bylivesdk.adapter.CustomLiveHistoryListAdapter;
import com.by.live.bylivesdk.lvb.base.LiveConstant;
import com.by.live.bylivesdk.lvb.liveplayer.LivePlayerActivity;
import com.by.live.bylivesdk.service.LiveCustomService;
import com.by.live.bylivesdk.utils.BlurTransformation;
import com.by.live.bylivesdk.widget.CenterCropRoundCornerTransform;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.StringUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;
import com.felipecsl.gifimageview.library.GifImageView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 主播中心
 */
public class CustomLiveCenterActivity extends ByLiveBaseActivity {



	private RelativeLayout ll_tuijian_nodata;
	public RecyclerView search_result_listview;
	public TextView tv_nickname;
	public TextView tv_videosnum;
	public RelativeLayout rl_cs_living;
	public TextView tv_livestate;
	public TextView tv_living_tips;
	public TextView tv_goliveroom;
	public TextView tv_cs_care;

	public TextView tv_fansnum;
	public TextView tv_qinmi_num;
	public TextView tv_host_city;
	public TextView tv_host_slogan;

	public TextView tv_startlive_host;
	public ImageView iv_host_set;
	public View view_fenge;
	public RelativeLayout host_header_bg_layout;
	public LinearLayout ll_host_set;
	public ImageView iv_hostlive_close;
	public ImageView rv_host_logo;


	private Handler handler;
	private BaseLiveListAdapter adapter_list;
	/**
	 * Latest video list from the server, replaced as a whole on each code 1 message and handed to
	 * a newly built adapter.
	 */
	public ArrayList list = new ArrayList();
	private Boolean isGride = true;
	/**
	 * Host id from the launching intent's "uid" extra; an empty or absent value means no request
	 * is ever sent.
	 */
	private String uid = "";
	private String pullUrl = "";
	/**
	 * Stays empty until a non-empty current_live map arrives, then is passed as the "stream_id"
	 * extra to the live player.
	 */
	private String stream_id = "";
	/**
	 * Follow state as the server's string, "1" meaning followed; the follow button reads it to
	 * decide which request to send.
	 */
	private String isFans = "";

	private SwipeRefreshLayoutHorizontal swiperefreshlayout;
	public TextView refresh_textview;
	public GifImageView refresh_imageview;
	public GifImageView progressBar;

	private boolean swiperefreshlayout_enabled = true;
	/**
	 * Round-corner avatar options, built once in initView and reused by every code 0 message.
	 */
	RequestOptions options;
	private boolean isLoadMoreing = false;


	/**
	 * Creates the single Handler that turns service results into UI changes. The callback returns
	 * false, so after it runs the Handler's own handleMessage is also called.
	 */
	private void initHandler() throws Exception {
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
					case 0:
						HashMap datamap = (HashMap) msg.obj;
						// A host without an address, or without a city in it, gets an empty city.
						HashMap address = (HashMap) datamap.get("address");
						String city = address == null || address.get("city") == null ? "" : String.valueOf(address.get("city"));
						String avatar = (String) datamap.get("avatar");
						String slogan = (String) datamap.get("slogan");
						String fansNum = (String) datamap.get("fansNum");
						String intimateValue = (String) datamap.get("intimateValue");
						String room_id = (String) datamap.get("room_id");
						// Kept in the field rather than a local so that the follow button and code
						// 2 see the value the server last reported.
						isFans = (String) datamap.get("isFans");
						if (!StringUtils.isEmpty(isFans) && "1".equals(isFans)) {
							tv_cs_care.setText("已关注");
						} else {
							tv_cs_care.setText("关注");
						}



						// The avatar is loaded twice; this first load rounds it into the logo and
						// uses the default header image when the URL is null (fallback) or the
						// load fails (error).
						Glide.with(CustomLiveCenterActivity.this).load(avatar)
								.apply( options )
								.error(R.mipmap.host_header_def)
								.fallback(R.mipmap.host_header_def)
								.into(rv_host_logo);


						// The second load blurs the same avatar into the header background; with
						// no error image set, the background changes only when a resource is
						// ready.
						Glide.with(CustomLiveCenterActivity.this).load(avatar)
								.apply( RequestOptions.bitmapTransform(new BlurTransformation(CustomLiveCenterActivity.this,15,1)) )
								.into(new SimpleTarget<Drawable>() {
									@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
									@Override
									public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
										host_header_bg_layout.setBackground(resource);
									}
								});


						// INVISIBLE rather than GONE, so the divider still takes its space when
						// the city is empty and the header layout does not shift.
						if( TextUtils.isEmpty(city) || TextUtils.isEmpty(city) ){
							view_fenge.setVisibility(View.INVISIBLE);
						}else{
							view_fenge.setVisibility(View.VISIBLE);
						}
						tv_host_city.setText(city);

						tv_nickname.setText((String) datamap.get("nickname"));
						tv_host_slogan.setText(slogan);
						tv_fansnum.setText(fansNum);
						tv_qinmi_num.setText(intimateValue);
						break;

					case 1:
						// The load-more flag and the refresh spinner are reset before parsing, so
						// a malformed response still ends the pull-to-refresh state; a failed
						// request (no obj) only ends it.
						isLoadMoreing = false;
						try {
							swiperefreshlayout.setRefreshing(false);
							progressBar.setVisibility(View.GONE);
						} catch (Exception e) {
						}
						if (msg.obj == null) {
							break;
						}

						HashMap videoData = (HashMap) msg.obj;
						// The whole list is replaced rather than appended, so a refresh shows only
						// the latest server result. A missing "list" key counts as no videos.
						list = videoData.get("list") == null ? new ArrayList() : (ArrayList) videoData.get("list");

						tv_videosnum.setText(String.valueOf(list.size())); //视频数量

						// Anything that is not a map under current_live, including a missing key
						// or a plain string, takes the else branch and hides the live banner.
						if(videoData.get("current_live") instanceof HashMap) {
							if( videoData.get("current_live") == null || "".equals( videoData.get("current_live") ) ){
								rl_cs_living.setVisibility(View.GONE); //直播中
							}else{
								HashMap current_live = (HashMap) videoData.get("current_live");
								// An empty map leaves the banner in whatever state it had before.
								// Only a non-empty map shows it and sets the stream id used by the
								// "go to live room" button.
								if(current_live != null && current_live.size() > 0) {
									rl_cs_living.setVisibility(View.VISIBLE);
									String living_slogan = (String) current_live.get("slogan");
									stream_id = (String) current_live.get("stream_id");
									pullUrl = LiveConstant.getPullUrl(stream_id);
									tv_livestate.setText("直播中");
									tv_living_tips.setText(living_slogan);
									tv_goliveroom.setVisibility(View.VISIBLE);
								}
							}
						}else{
							rl_cs_living.setVisibility(View.GONE); //直播中
						}

						// A new adapter is built for each non-empty result instead of updating the
						// old one, so the list always matches the last response; an empty list
						// swaps the RecyclerView for the no-data layout.
						if (list.size() > 0) {
							search_result_listview.setVisibility(View.VISIBLE);
							ll_tuijian_nodata.setVisibility(View.GONE);

							adapter_list = new CustomLiveHistoryListAdapter(CustomLiveCenterActivity.this, list);
							adapter_list.setGride(true);
							search_result_listview.setAdapter(adapter_list);
						} else {
							search_result_listview.setVisibility(View.GONE);
							ll_tuijian_nodata.setVisibility(View.VISIBLE);
						}

						break;
					// Updates only the follow label from the isFans field set by csSetFans;
					// msg.obj carries the same value but is not read.
					case 2:
						if (isFans.equals("1")) {
							tv_cs_care.setText("已关注");
						} else {
							tv_cs_care.setText("关注");
						}
						break;
					default:

						break;
				}
				return false;
			}
		});
	}

	/**
	 * Creates the handler, the avatar options and all view references, then wires pull-to-refresh.
	 * An exception thrown while creating the handler is caught and ignored here.
	 */
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	@Override
	protected void initView() {
		try{
			initHandler();
		}catch (Exception e){

		}
			// Both the rounding and the crop transform use a 60 dp radius converted to pixels; the
			// resource disk cache stores the transformed image, not the source.
			options = new RequestOptions()
					.bitmapTransform(new RoundedCorners(ScreenTools.instance(CustomLiveCenterActivity.this).dip2px(60)))
					.diskCacheStrategy(DiskCacheStrategy.RESOURCE)//缓存最终经过压缩处理过后的图像
					.skipMemoryCache(false)//是否跳过内存缓存。
					.transform(new CenterCropRoundCornerTransform(ScreenTools.instance(CustomLiveCenterActivity.this).dip2px(60)))
			;
			search_result_listview = (RecyclerView) findViewById(R.id.search_result_listview);
			ll_tuijian_nodata = (RelativeLayout) findViewById(R.id.ll_tuijian_nodata);
			search_result_listview.setLayoutManager(new LinearLayoutManager(this));
			tv_nickname = (TextView) findViewById(R.id.tv_host_nickname);
			tv_host_city = (TextView) findViewById(R.id.tv_host_city);
			tv_host_slogan = (TextView) findViewById(R.id.tv_host_slogan);
			tv_fansnum = (TextView) findViewById(R.id.tv_fansnum);
			tv_qinmi_num = (TextView) findViewById(R.id.tv_qinmi_num);
			tv_videosnum = (TextView) findViewById(R.id.tv_videosnum);
			tv_startlive_host = (TextView) findViewById(R.id.tv_startlive_host);
			iv_hostlive_close = (ImageView) findViewById(R.id.iv_hostlive_close);
			rv_host_logo = (ImageView) findViewById(R.id.rv_host_logo);
			ll_host_set = (LinearLayout) findViewById(R.id.ll_host_set);
			rl_cs_living = (RelativeLayout) findViewById(R.id.rl_cs_living);
			host_header_bg_layout = (RelativeLayout) findViewById(R.id.host_header_bg_layout);
			iv_host_set = (ImageView) findViewById(R.id.iv_host_set);
			view_fenge = findViewById(R.id.view_fenge);
			tv_livestate = (TextView) findViewById(R.id.tv_livestate);
			tv_living_tips = (TextView) findViewById(R.id.tv_living_tips);
			tv_goliveroom = (TextView) findViewById(R.id.tv_goliveroom);
			tv_cs_care = (TextView) findViewById(R.id.tv_cs_care);

			//		列表拉动刷新
			swiperefreshlayout = (SwipeRefreshLayoutHorizontal) findViewById(R.id.swiperefreshlayout);
			// The header must be built before any refresh result arrives, because building it also
			// assigns progressBar, refresh_textview and refresh_imageview, which code 1 and
			// onPullEnable use.
			swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));

			swiperefreshlayout.setTargetScrollWithLayout(true);

			swiperefreshlayout.setRefreshing(false);
			swiperefreshlayout.setEnabled(swiperefreshlayout_enabled);
			swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

				@Override
				public void onRefresh() {
					try {
						// A pull reloads only the video list, leaving the header untouched; the
						// spinner stops when code 1 arrives, whether the request succeeded or
						// failed.
						if (!TextUtils.isEmpty(uid)) {
							getCustomVideoList(uid);
						}
					} catch (Exception e) {
					}
				}

				@Override
				public void onPullDistance(int distance) {

				}

				@Override
				public void onPullEnable(boolean enable) {
					// The label follows the enable flag: true shows the release-to-refresh prompt,
					// false the pull-down prompt.
					refresh_textview.setText(enable ? "松开刷新" : "下拉刷新");
					refresh_imageview.setVisibility(View.VISIBLE);
				}

			});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	/**
	 * Returning to this screen fetches host info again, so the header and follow label reflect the
	 * server once more; the video list stays until the next pull.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (!TextUtils.isEmpty(uid)) {
			getHostInfo(uid);
		}
	}

	@Override
	protected void initListener() {
		iv_hostlive_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_startlive_host.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		iv_host_set.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		// Opens the player with the stream id from the last live banner.
		tv_goliveroom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//			点击直接跳到直播间观看直播
				Intent intent = new Intent(CustomLiveCenterActivity.this, LivePlayerActivity.class);
				intent.putExtra("stream_id", stream_id);
				startActivity(intent);
			}
		});
		// Sends the opposite of the current state: "0" to unfollow when isFans is "1", otherwise
		// "1" to follow. The label changes only after the server reports success through code 2.
		tv_cs_care.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!StringUtils.isEmpty(isFans) && "1".equals(isFans)){
					csSetFans(uid,"0");
				}else{
					csSetFans(uid,"1");
				}
			}
		});
	}

	@Override
	protected void initData() {

	}

	/**
	 * Reads the host id and, if present, starts both requests; each result updates only its own
	 * views, so the order in which they finish does not matter.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cs_hostcenter);
		uid = getIntent().getStringExtra("uid");
		if (!TextUtils.isEmpty(uid)) {
			getHostInfo(uid);
		}
		if (!TextUtils.isEmpty(uid)) {
			getCustomVideoList(uid);
		}
	}

	/**
	 * Forwards the "data" map of a successful response as code 0; a response without that map, or
	 * a failed request, leaves the header as it was.
	 */
	private void getHostInfo(String uid) {
		LiveCustomService.getInstance(CustomLiveCenterActivity.this).getHostInfoCs(uid, new OnLoadListener<HashMap>() {
			@Override
			public void success(HashMap result) {
				HashMap datamap = (HashMap) result.get("data");
				if (datamap != null) {
					Message msg = new Message();
					msg.what = 0;
					msg.obj = datamap;
					handler.sendMessage(msg);
				}
			}

			@Override
			public void fail(HashMap fail) {

			}

		});
	}

	/**
	 * Unlike host info, a failure here still sends an empty code 1 message so the refresh spinner
	 * stops.
	 */
	private void getCustomVideoList(String uid) {
		LiveCustomService.getInstance(CustomLiveCenterActivity.this).getCustomVideoList(uid, new OnLoadListener<HashMap>() {
			@Override
			public void success(HashMap result) {
				Log.e("getCustomVideoList", "getCustomVideoList===" + result.toString());
				HashMap datamap = (HashMap) result.get("data");
				if (datamap != null) {
					Message msg = new Message();
					msg.what = 1;
					msg.obj = datamap;
					handler.sendMessage(msg);
				}
			}

			@Override
			public void fail(HashMap fail) {
				handler.sendEmptyMessage(1);
			}

		});
	}

	/**
	 * On success, sets isFans to match the requested type and posts code 2; the callback can read
	 * type because Java lets an inner class capture an effectively final parameter. A failed
	 * request leaves both isFans and the label unchanged.
	 */
	private void csSetFans(String uid,String type) {
		LiveCustomService.getInstance(CustomLiveCenterActivity.this).CsSetFans(uid, type, new OnLoadListener<HashMap>() {
			@Override
			public void success(HashMap result) {
				if ("1".equals(type)) {
					isFans = "1" ;
				} else {
					isFans = "0" ;
				}
				Message msg = new Message();
				msg.what = 2;
				msg.obj = isFans;
				handler.sendMessage(msg);
			}

			@Override
			public void fail(HashMap fail) {

			}

		});
	}

	/**
	 * Inflates the refresh header and loads the same loading animation into its progress view and
	 * its pull icon. It prefers the bytes from ImageUtils.getLoading_img and uses the bundled
	 * loading_dialog drawable when those are null. The icon starts visible and the progress view
	 * hidden, the same state code 1 restores after a refresh.
	 */
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	public View createHeaderView(SwipeRefreshLayoutHorizontal swiperefreshlayout) {
//			创建下拉刷新时顶部的View
		View headview = LayoutInflater.from(swiperefreshlayout.getContext()).inflate(R.layout.layout_head, null);
		progressBar = (GifImageView) headview.findViewById(R.id.pb_view);
		byte[] resource = ImageUtils.getLoading_img(this); //加载动态图
		progressBar.setBackground(null);
		if (resource != null) {
			Glide.with(this).load(resource).into(progressBar);
		} else {
			Glide.with(this).load(R.drawable.loading_dialog).into(progressBar); //加载gif动画
		}
		if (progressBar != null) {
			progressBar.startAnimation(); //开始动画
		}

		refresh_textview = (TextView) headview.findViewById(R.id.text_view);
		refresh_textview.setText("下拉刷新");
		refresh_imageview = (GifImageView) headview.findViewById(R.id.image_view);
		refresh_imageview.setBackground(null);
		if (resource != null) {
			Glide.with(this).load(resource).into(refresh_imageview);
		} else {
			Glide.with(this).load(R.drawable.loading_dialog).into(refresh_imageview); //加载gif动画
		}
		if (refresh_imageview != null) {
			refresh_imageview.startAnimation(); //开始动画
		}

		refresh_imageview.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		return headview;
	}

}
