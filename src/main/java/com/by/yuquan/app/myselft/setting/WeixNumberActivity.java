/*
 * Screen for editing the user's wx_number value. onCreate binds the views, prefills the text field
 * from the user-info JSON cached in SharedPreferences under USERINFO, and creates a Handler that
 * performs the post-save steps. submit sends a non-empty value to MySelfService. On success, the
 * handler updates the cached JSON, records the new value and closes the screen, and finish reports
 * result code 2 with a wx_number extra.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class WeixNumberActivity extends BaseActivity{
    @BindView(R.id.weixNumber)
    public EditText weixNumber;
    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;
    private JsonObject userInfo;
    /**
     * Starts empty and is set only after a successful save, so leaving without saving returns an
     * empty wx_number extra.
     */
    private String backWeiXinNumber = "";
    private Handler handler;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixnumberactivity_layout);
        // Binding must come before initView, which reads weixNumber and clearEdit.
        unbinder = ButterKnife.bind(this);
        initView();
        // The Handler is created on the main thread in onCreate, so the success callback's
        // sendEmptyMessage makes the toast, the preference write and finish run on that thread,
        // whatever thread the callback used.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ToastUtils.showCenter(WeixNumberActivity.this,"微信号修改成功");
                if (userInfo != null) { // unreadable user data is left as it is
                    userInfo.remove("wx_number");
                    userInfo.addProperty("wx_number",weixNumber.getText().toString().trim());
                    SharedPreferencesUtils.put(WeixNumberActivity.this, "USERINFO",
                            new Gson().toJson(userInfo));
                }
                // Set before finish so the overridden finish puts the new trimmed value into the
                // result.
                backWeiXinNumber = weixNumber.getText().toString().trim();
                finish();
                return false;
            }
        });
    }

    private void initView(){
        String userInfoJson = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        try {
            // On a parse exception the method returns early, leaving the title unset and no text
            // watcher attached.
            userInfo = new Gson().fromJson(userInfoJson, JsonObject.class);
        } catch (Exception e) {
            return;
        }
        setTitleName("微信号");
        // JsonElement.toString keeps the JSON quotes, so they are stripped: {"wx_number":"ab12"}
        // gives ab12. A missing key makes String.valueOf return "null", which is skipped.
        String wx_number = String.valueOf(userInfo.get("wx_number")).replace("\"","");
        if(!"null".equals(wx_number)){
            weixNumber.setText(wx_number);
        }

        // The prefill above happens before this watcher is attached, so clearEdit's starting
        // visibility comes from the layout rather than from the prefilled text.
        weixNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    clearEdit.setVisibility(View.VISIBLE);
                } else {
                    clearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @OnClick(R.id.clearEdit)
    public void clearEdit(){
        weixNumber.setText("");
    }

    @OnClick(R.id.submit)
    public void submit(){
        // Only an empty string is rejected, so whitespace passes. The untrimmed text is what gets
        // sent, while the handler stores the trimmed text.
        String weixNumberStr = weixNumber.getText().toString();
        if(TextUtils.isEmpty(weixNumberStr)){
            Toast.makeText(this,"微信号不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the sixth argument carries a value, and the other five are empty strings. A failed
        // request does nothing and leaves the screen open.
        MySelfService.getInstance(this).changeUserInfo("","","",
                "","",weixNumberStr,new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void fail(HashMap map) {

                    }
                },this));
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("wx_number",backWeiXinNumber);
        setResult(2, intent);
        super.finish();
    }
}
