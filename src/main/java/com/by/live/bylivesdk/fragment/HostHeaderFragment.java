/*
 * Shows the current live host's profile and a follow toggle in a bottom dialog, with links to the
 * host's home page and to a report dialog. onCreate creates the handler and then requests the
 * profile for LiveConstant.HOST_UID. The service callbacks do not touch views directly: they post
 * Messages to the handler, which fills the views (what 0) or refreshes the follow label (what 2).
 * State is shared through the static LiveConstant fields and the private isFans flag. The follow
 * toggle also posts an EventBus Message so other screens learn the new state.
 */
package com.by.live.bylivesdk.fragment;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.activity.CustomLiveCenterActivity;
import com.by.live.bylivesdk.lvb.base.LiveConstant;
import com.by.live.bylivesdk.service.LiveCustomService;
import com.by.live.bylivesdk.widget.CenterCropRoundCornerTransform;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.StringUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class HostHeaderFragment extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "HostHeaderFragment";
    private TextView tv_host_nickname;
    private ImageView user_logo;
    private Handler handler;

    public LinearLayout ll_host_jubao ;
    public LinearLayout ll_host_gohome ;
    public TextView tv_cs_care ;
    /**
     * "1" means the user follows the host. Any other value, including empty, counts as not
     * following, both for the label and for the click handler.
     */
    private String isFans = "";
    public TextView tv_fansnum;
    public TextView tv_qinmi_num;
    public TextView tv_videosnum;

    /**
     * Created once, when the view is first built, and reused for every report click, so each click
     * shows or hides the same instance.
     */
    private ReportFragment reportFragment ;
    /**
     * Built in onCreate and applied when the avatar is loaded in handler case 0.
     */
    RequestOptions avatarOptions ;
    /**
     * Messages handled here: what 0 carries the profile map from getHostInfo, and what 2 follows a
     * successful csSetFans. Any other what is ignored.
     */
    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case 0:
                        // The map is the "data" entry of the service reply. Values are cast to
                        // String, so a non-string value under any key would throw here.
                        HashMap profile = (HashMap) message.obj;
                        {
                            // The profile is copied into the shared LiveConstant fields first.
                            // Each view is then set only when its value is non-empty, so a missing
                            // or empty field keeps whatever the view already shows. The avatar is
                            // not loaded once the dialog is closed (no activity).
                            LiveConstant.HOSTHEADURL_CS = (String) profile.get("avatar");
                            LiveConstant.NICKNAME_CS = (String) profile.get("nickname");
                            LiveConstant.INTIMATEVALUE_CS = (String) profile.get("intimateValue");
                            LiveConstant.FANSNUM_CS = (String) profile.get("fansNum");
                            LiveConstant.VIDEONUM_CS = (String) profile.get("videoNum");
                            if (!TextUtils.isEmpty(LiveConstant.HOSTHEADURL_CS) && getActivity() != null) {
                                Glide.with(getActivity())
                                        .load(LiveConstant.HOSTHEADURL_CS)
                                        .apply(avatarOptions).error(R.mipmap.host_header_def).fallback(R.mipmap.host_header_def)
                                        .into(user_logo);
                            }

                            if (!TextUtils.isEmpty(LiveConstant.NICKNAME_CS)) {
                                tv_host_nickname.setText(LiveConstant.NICKNAME_CS);
                            }

                            if (!TextUtils.isEmpty(LiveConstant.INTIMATEVALUE_CS)) {
                                tv_qinmi_num.setText(LiveConstant.INTIMATEVALUE_CS);
                            }

                            if (!TextUtils.isEmpty(LiveConstant.FANSNUM_CS)) {
                                tv_fansnum.setText(LiveConstant.FANSNUM_CS);
                            }

                            if (!TextUtils.isEmpty(LiveConstant.VIDEONUM_CS)) {
                                tv_videosnum.setText(LiveConstant.VIDEONUM_CS);
                            }
                        }
                        break;
                    case 2:
                        // isFans changes when a follow request succeeds, so this shows the label
                        // of the last successful request.
                        if (isFans.equals("1")) {
                            tv_cs_care.setText("已关注");
                        } else {
                            tv_cs_care.setText("关注");
                        }
                        break;
                }
                // Returning false lets the Handler's own handleMessage run as well; the base
                // Handler implementation does nothing.
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog has no title bar and uses the room_setting_dlg theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.room_setting_dlg);
        // If initHandler throws, the exception is swallowed and handler stays null.
        try {
            initHandler();
        } catch (Exception ex) {

        }

        // The profile is requested only for a non-empty host uid; otherwise the views keep their
        // layout defaults. The handler must already exist here because the success callback posts
        // to it.
        if (!TextUtils.isEmpty(LiveConstant.HOST_UID))
            getHostInfo(LiveConstant.HOST_UID);
         // The corner radius is 60dp converted to pixels for the current screen. RESOURCE disk
         // caching stores the transformed bitmap rather than the source. The later transform call
         // replaces RoundedCorners with CenterCropRoundCornerTransform, using the same radius.
         avatarOptions = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(getActivity()).dip2px(60)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false);
        avatarOptions =avatarOptions.transform(new CenterCropRoundCornerTransform(ScreenTools.instance(getActivity()).dip2px(60)));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window attributes are edited in place: bottom gravity and full width. setLayout then
        // fixes the size to the screen width and half the screen height. For example, a 1080x2160
        // display gives a 1080x1080 dialog.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(width, height / 2);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before bindData and initListener, because both write to them.
        View rootview = inflater.inflate(R.layout.fragment_hostheader, container, false);
        user_logo = (ImageView) rootview.findViewById(R.id.user_logo);
        tv_host_nickname = (TextView) rootview.findViewById(R.id.tv_host_nickname);
        tv_fansnum =  rootview.findViewById(R.id.tv_fansnum);
        tv_qinmi_num =  rootview.findViewById(R.id.tv_qinmi_num);
        tv_videosnum =  rootview.findViewById(R.id.tv_videosnum);
         ll_host_jubao = rootview.findViewById(R.id.ll_host_jubao);
        ll_host_gohome = rootview.findViewById(R.id.ll_host_gohome);
         tv_cs_care = rootview.findViewById(R.id.tv_cs_care);
        if(reportFragment==null){
            reportFragment = new ReportFragment(
                   );
        }
        // The initial label and the private isFans field, which the click handler decides by,
        // both come from LiveConstant.ISFANS.
        bindData();
        initListener();
        return rootview;
    }

    /**
     * Runs each time the view is created. It resets isFans from LiveConstant.ISFANS, so a value
     * stored by an earlier csSetFans success is replaced by whatever LiveConstant holds.
     */
    private void bindData() {
        isFans = LiveConstant.ISFANS;
        if(!StringUtils.isEmpty(LiveConstant.ISFANS)&&"1".equals(LiveConstant.ISFANS)){
            tv_cs_care.setText("已关注");
        }else{
            tv_cs_care.setText("关注");
        }
    }

    private void initListener() {
        // Opens the host's page in CustomLiveCenterActivity with the uid as the "uid" extra.
        // Nothing happens when the uid is empty.
        ll_host_gohome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!StringUtils.isEmpty(LiveConstant.HOST_UID)) {
                    Intent intent = new Intent(getActivity(), CustomLiveCenterActivity.class);
                    intent.putExtra("uid", LiveConstant.HOST_UID);
                    startActivity(intent);
                }
            }
        });
        ll_host_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dialog is dismissed first. The report dialog is then toggled: it is hidden
                // if visible and otherwise shown through this fragment's FragmentManager.
                dismissAllowingStateLoss();
                if(reportFragment.isVisible()){
                      try {
                          reportFragment.dismissAllowingStateLoss();
                      }catch (Exception e){
                          e.printStackTrace();
                      }
                }else{
                    reportFragment.show(getFragmentManager(), "push_trouble_shooting_fragment");
                }
            }
        });
        // The current isFans value picks the request. "1" sends an unfollow request ("0") and
        // posts EventBus what 1944. Any other value sends a follow request ("1") and posts what
        // 1945. The event is posted right away, but the label changes only after the server
        // confirms, through handler what 2. An empty host uid does nothing.
        tv_cs_care.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!StringUtils.isEmpty(isFans)&&"1".equals(isFans)){
                    if(!StringUtils.isEmpty(LiveConstant.HOST_UID)){
                        csSetFans(LiveConstant.HOST_UID,"0");
                        //取消关注
                        Message   event = new Message();
                        event.what = 1944;
                        event.obj = "0";
                        EventBus.getDefault().post(event);
                    }
                }else {
                    if(!StringUtils.isEmpty(LiveConstant.HOST_UID)) {
                        csSetFans(LiveConstant.HOST_UID,"1");
                        //关注
                        Message   event = new Message();
                        event.what = 1945;
                        event.obj = "1";
                        EventBus.getDefault().post(event);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
    /**
     * 获取用户信息
     */
    private void getHostInfo(String uid) {
        // On success, the reply's "data" map is posted as what 0. A missing "data" entry or a
        // failure posts nothing, so the views are left as they are.
        LiveCustomService.getInstance(getActivity()).getHostInfoCs(uid,new OnLoadListener<HashMap>() {



            @Override
            public void success(HashMap reply) {
                HashMap profile =( HashMap) reply.get("data");
                if (profile!= null) {
                    Message   msg = new Message();
                    msg.what = 0;
                    msg.obj = profile;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void fail(HashMap data) {

            }
        });

    }

    /**
     * 设置关注状态
     */
    private void csSetFans(String uid,String isFans) {
        // The isFans parameter hides the field of the same name, so the field is written through
        // HostHeaderFragment.this. On success it stores "1" only if "1" was requested and "0" for
        // any other value, then posts what 2 to redraw the label. On failure both the field and
        // the label stay unchanged.
        LiveCustomService.getInstance(getActivity()).CsSetFans(uid, isFans,new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                    if("1".equals(isFans)){
                        HostHeaderFragment.this.isFans = "1";

                    }else {
                        HostHeaderFragment.this.isFans = "0";
                    }
                    Message   msg = new Message();
                    msg.what = 2;
                    msg.obj = HostHeaderFragment.this.isFans;
                    handler.sendMessage(msg);
            }

            @Override
            public void fail(HashMap data) {

            }
        });

    }


}
