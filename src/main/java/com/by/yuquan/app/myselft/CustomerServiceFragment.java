/*
 * Shows a customer-service screen: after binding, it requests service info through MySelfService
 * and, on success, posts the "data" map to a handler that fills the service-time and contact
 * labels. Two buttons copy the contact label to the clipboard and launch another app's launcher
 * activity; one of them and a close icon also hide the rlPartA panel. All label updates go through
 * the handler, never straight from the request callback.
 */
package com.by.yuquan.app.myselft;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class CustomerServiceFragment extends BaseFragment {

    @BindView(R.id.btn_goAdd)
    Button btnGoAdd;
    @BindView(R.id.service_time)
    public  TextView service_time;
    @BindView(R.id.service_weixin)
    public  TextView service_weixin;
    @BindView(R.id.riv_imageview)
    RoundImageView rivImageview;
    @BindView(R.id.iv_closeWin)
    ImageView ivCloseWin;
    @BindView(R.id.rl_partA)
    RelativeLayout rlPartA;
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.customerservicefragment_layout,null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initHandler must run before initData, because the success callback sends to handler,
        // which would otherwise be null.
        initHandler();
        initView();
        initData();
    }

    private void initView() {
        setTitleName("联系客服");
    }

    @OnClick(R.id.fuzhi)
    public void fuzhi() {
        if (!ClickUtils.isFastClick()) return;

        copyAndGoWx();

    }


    @OnClick(R.id.iv_closeWin)
    public void onIvCloseWinClicked() {
        rlPartA.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_goAdd)
    public void onBtnGoAddClicked() {
        if (!ClickUtils.isFastClick()) return;

        copyAndGoWx();

        rlPartA.setVisibility(View.GONE);
    }
    //复制微信号并且跳转
    private void copyAndGoWx() {
        // Copies the label as it stands: the fetched value if the request succeeded, otherwise the
        // layout's text; the clipboard is filled before the launch so the text can be pasted
        // there.
        ClipboardManager clipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        //创建ClipData对象
        ClipData clipData = ClipData.newPlainText("text", service_weixin.getText().toString());
        //添加ClipData对象到剪切板中
        clipboard.setPrimaryClip(clipData);

        // An explicit component with ACTION_MAIN and CATEGORY_LAUNCHER opens that app as from the
        // home screen; FLAG_ACTIVITY_NEW_TASK starts it in its own task.
        Intent intent= new Intent();
        ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cn);
        startActivity(intent);
    }

    private void initHandler() {
        // Built on the main thread in onViewCreated, so handleMessage runs there whatever thread
        // the service callback uses.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if(msg.what == 0){
                    // The cast expects "data" to be a HashMap, and String.valueOf turns a missing
                    // key into the text "null"; for example openday "Mon-Fri" and opentime
                    // "9:00-18:00" give the prefix followed by "Mon-Fri 9:00-18:00".
                    HashMap data = (HashMap) msg.obj;
                    String openday = String.valueOf(data.get("openday"));
                    String opentime = String.valueOf(data.get("opentime"));
                    String wechat = String.valueOf(data.get("wechat"));
                    service_time.setText("服务时间："+openday+" "+opentime);
                    service_weixin.setText(wechat);
                }
                return false;
            }
        });
    }

    private void initData() {
        MySelfService.getInstance(getContext()).user_service_qrcode(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // A null "data" sends nothing and fail is empty, so in both cases the labels keep
                // their layout text.
                if(map.get("data") != null){
                        Message message = new Message();
                        message.what = 0;
                        message.obj = map.get("data");
                        handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }
}
