/*
 * Lets the user pick which server base URL and H5 page URL the app uses, and applies the choice to
 * the Url singleton on submit. Three mutually exclusive checkboxes cover two fixed hosts and a
 * custom one. The checkbox listeners keep baseUrl and ipState (1, 2 or 3) in step with the current
 * choice. initView restores the stored choice by checking the matching box, which fires those
 * listeners. onSubmitClick writes the chosen URLs into Url and saves ip_state, ip_h5_url and, for
 * the custom choice, ip_zdy_url, so the next visit restores them.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

public class SettingIpActivity extends BaseActivity {
    @BindView(R.id.zhengshi)
    public CheckBox zhengshi;
    @BindView(R.id.ceshi)
    public CheckBox ceshi;
    @BindView(R.id.zidingyi)
    public CheckBox zidingyi;
    @BindView(R.id.zidingyi_layout)
    public LinearLayout zidingyi_layout;
    @BindView(R.id.serviceUrl)
    public EditText serviceUrl;
    @BindView(R.id.h5Url)
    public EditText h5Url;
    /**
     * Starts from the value Url holds when the activity is created; a box becoming checked
     * replaces it.
     */
    private String baseUrl = Url.getInstance().BASEURL;
    private String h5_url = Url.getInstance().BASE_HTML_URL;
    /**
     * 2 matches the test choice, which is also the fallback used when no ip_state is stored.
     */
    private int ipState = 2;

    @Override
    @RequiresApi(api = 21)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingipactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onClick(View v) {

    }

    private void initView() {
        setTitleName("服务IP设置");
        zhengshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checking event acts, so the setChecked(false) calls below reach the
                // other listeners with false and do nothing, with no loop. Tapping the box that is
                // already checked unchecks it without touching baseUrl or ipState, so submit keeps
                // the last selection.
                if (isChecked) {
                    baseUrl = "http://api-prod.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    ipState = 1;
                    ceshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });

        ceshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    baseUrl = "http://api-test.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    ipState = 2;
                    zhengshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });

        zidingyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    zidingyi_layout.setVisibility(View.VISIBLE);
                    // Shows the custom URL last saved on submit, or the test host when none has
                    // been saved yet.
                    String ip_zdy_url = String.valueOf(SharedPreferencesUtils.get(SettingIpActivity.this, "ip_zdy_url", "http://api-test.example"));
                    serviceUrl.setText(ip_zdy_url);
                    baseUrl = ip_zdy_url;
                    ipState = 3;
                    zhengshi.setChecked(false);
                    ceshi.setChecked(false);
                }
            }
        });

        // The listeners are registered above, before state is restored, so each setChecked(true)
        // below runs the matching listener and sets baseUrl and ipState.
        String ip_h5_url = String.valueOf(SharedPreferencesUtils.get(this, "ip_h5_url", "http://api-test.example/dist/#"));
        h5Url.setText(ip_h5_url);
        // Replaces the default 2 with the stored choice, read back as an int; if nothing is
        // stored, 2 is used.
        ipState = (int) SharedPreferencesUtils.get(SettingIpActivity.this, "ip_state", 2);
        // A stored state outside 1–3 checks no box and leaves baseUrl at the current Url
        // value.
        switch (ipState) {
            case 1:
                zhengshi.setChecked(true);
                ceshi.setChecked(false);
                zidingyi.setChecked(false);
                break;
            case 2:
                zhengshi.setChecked(false);
                ceshi.setChecked(true);
                zidingyi.setChecked(false);
                break;
            case 3:
                zhengshi.setChecked(false);
                ceshi.setChecked(false);
                zidingyi.setChecked(true);
                break;
        }
    }


    @OnClick(R.id.submit)
    public void onSubmitClick() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Url.getInstance().BASEURL = baseUrl;
        // Appending an empty string turns the Editable into a String; the H5 URL comes from the
        // edit box for every choice, not only the custom one.
        Url.getInstance().BASE_HTML_URL = h5Url.getText() + "";
        SharedPreferencesUtils.put(this, "ip_state", ipState);
        SharedPreferencesUtils.put(this, "ip_h5_url", Url.getInstance().BASE_HTML_URL);
        // For the custom choice, the edited text wins over baseUrl, which still holds the value
        // loaded when the box was checked. Example: saved custom URL A, edited to B and submitted:
        // BASEURL becomes B and ip_zdy_url is saved as B, so the next visit shows B.
        if (ipState == 3) {
            Url.getInstance().BASEURL = serviceUrl.getText() + "";
            SharedPreferencesUtils.put(this, "ip_zdy_url", Url.getInstance().BASEURL);
        }
        // Called only after both URL fields are assigned, including the custom override, so it
        // sees the final values.
        Url.getInstance().setAttributeValue();


        Toast.makeText(SettingIpActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
    }
}
