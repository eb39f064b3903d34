/*
 * Shows two switches that mark the user and order settings as hidden, loads their current state
 * from the server on start, and sends each change back as it is tapped. onCreate must bind the
 * views and create the Handler in initView before dealData fires the load. Both reply callbacks
 * post through that Handler to update the switches. userHidden and orderHidden mirror the switches
 * and are overwritten both by the loaded state and by a revert after a rejected change. A failed
 * load leaves the switches in their layout default.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;

public class PrivacySettingsActivity extends BaseActivity {
    @BindView(R.id.sb_ios_grxxyc)
    SwitchButton sbIosGrxxyc;
    @BindView(R.id.sb_ios_ddyc)
    SwitchButton sbIosDdyc;
    private boolean userHidden = false;
    private boolean orderHidden = false;
    private Handler handler;

    @Override
    @RequiresApi(api = 21)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        unbinder = ButterKnife.bind(this);
        initView();
        dealData();
    }

    @Override
    public void onClick(View v) {

    }

    private void initView() {
        setTitleName("隐私设置");
        // Created on the thread running onCreate, so the runnables posted from the reply callbacks
        // run on the main thread, where the switches may be changed.
        handler = new Handler();
    }

    private void dealData() {
        requestResult();
    }

    @OnClick({R.id.sb_ios_grxxyc, R.id.sb_ios_ddyc})
    public void onViewClicked(View view) {
        long currentTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.sb_ios_grxxyc:
                // The switch's checked state is read when the click arrives, then stored and sent
                // as the hidden flag, so checked means hidden.
                userHidden = sbIosGrxxyc.isChecked();
                requestSetResult("user", userHidden);

                break;

            case R.id.sb_ios_ddyc:
                orderHidden = sbIosDdyc.isChecked();
                requestSetResult("order", orderHidden);
                break;
            default:
                break;
        }
    }

    private void requestResult() {
        MySelfService.getInstance(this).getPrivacySettings(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A reply without a data map throws inside the try; the exception is
                            // printed and both switches stay unchanged.
                            if (msg != null && msg.size() > 0) {
                                HashMap data = (HashMap) msg.get("data");
                                String if_show_user = String.valueOf(data.get("if_show_user"));
                                String if_show_order = String.valueOf(data.get("if_show_order"));
                                // The server reports visibility, so the flag is inverted. An
                                // if_show_user of 1 gives userHidden false and an unchecked
                                // switch. A 0, or a missing key (String.valueOf yields "null"),
                                // gives true and a checked switch.
                                userHidden = !"1".equals(if_show_user);
                                sbIosGrxxyc.setChecked(userHidden);
                                orderHidden = !"1".equals(if_show_order);
                                sbIosDdyc.setChecked(orderHidden);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {

            }
        }, this));
    }

    private void requestSetResult(final String type, final boolean hidden) {
        MySelfService.getInstance(this).setPrivacySettings(type, hidden, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a non-empty reply is examined; a null or empty one, including one
                        // passed on from fail(), leaves the switch where the user put it.
                        if (msg != null && msg.size() > 0) {
                            String code = String.valueOf(msg.get("code"));
                            // Success is a code of exactly "0"; a missing code turns into "null"
                            // through String.valueOf and is treated as a failure.
                            if (TextUtils.isEmpty(code) || !"0".equals(code)) {
                                ToastUtils.showCenter(PrivacySettingsActivity.this, "设置失败,请重试");
                                // Revert the switch to the state before the failed request
                                if (type.equals("user")) {
                                    // hidden is the value that was sent, so its negation is the
                                    // position before the tap.
                                    userHidden = !hidden;
                                    sbIosGrxxyc.setChecked(userHidden);
                                } else {
                                    orderHidden = !hidden;
                                    sbIosDdyc.setChecked(orderHidden);
                                }
                            }

                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
                success(msg); // no code: reverted as a refusal
            }
        }, this));
    }
}
