/*
 * Lets the user add or replace the account that withdrawals are paid to. initView reads the cached
 * USERINFO JSON to choose add or edit mode from withdraw_to. The code button starts a countdown
 * whose execute callback requests an SMS code for the cached mobile, while the handler shows the
 * remaining seconds and the reset label. Submit checks the three fields and calls bind_info_zfb; a
 * reply with data leads to message 2, which refetches and caches user info and then posts 3 to
 * toast and finish. The handler is built in onCreate after initView, and onDestroy stops the
 * countdown.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.StringUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

public class AddAccountNumberActivity extends BaseActivity {
    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn;
    @BindView(R.id.zfb_username)
    public EditText zfb_username;
    @BindView(R.id.zfb_number)
    public EditText zfb_number;
    @BindView(R.id.userYZM)
    public EditText userYZM;

    /**
     * This is true only when cached user info has a non-empty withdraw_to, and it picks both the
     * title and the success toast text.
     */
    private boolean isEdit=false;

    private Handler handler;
    private CountDownTime countdowntime=new CountDownTime();

    /**
     * Message codes: 0 shows arg1 with an S suffix (arg1=42 gives "42S"), 1 restores the button
     * label, 2 refreshes user info, and 3 toasts and closes the screen.
     */
    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case 0:
                        getYzmBtn.setText(msg.arg1+"S");
                        break;
                    case 1:
                        getYzmBtn.setText("获取验证码");
                        break;
                    case 2:
                        // Message 2 is the second step of the submit chain: submit success, then
                        // this fetch, then message 3.
                        getUserInfo();
                        break;
                    case 3:
                        if(isEdit){
                            Toast toast= Toast.makeText(AddAccountNumberActivity.this,"修改成功",Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }else {
                            Toast toast= Toast.makeText(AddAccountNumberActivity.this,"添加成功",Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        // The screen closes after either toast, so the caller sees the updated
                        // account on return.
                        finish();
                        break;
                }
                return false;
            }
        });
    }

    private void getUserInfo(){
        LoginService.getInstance(this).getUserInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap reply) {
                // Only a non-null data map is cached and moves on to message 3, so on null data or
                // failure the screen stays open.
                HashMap map= (HashMap) reply.get("data");
                if(map!=null){
                    //记录用户数据
                    SharedPreferencesUtils.put(AddAccountNumberActivity.this,"USERINFO",new Gson().toJson(map));
                    handler.sendEmptyMessage(3);
                }
            }

            @Override
            public void fail(HashMap reply) {

            }
        }, this));
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addaccountnumberactivity_layout);
        unbinder= ButterKnife.bind(this);
        initView();
        try {
            // initHandler declares a checked exception, and it is caught and ignored here.
            initHandler();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initView(){
        try {
            // A missing key falls back to "", and String.valueOf turns the stored value into the
            // JSON text to parse.
            String userinfoJson = String.valueOf(SharedPreferencesUtils.get(AddAccountNumberActivity.this,"USERINFO",""));
            Gson gson=new Gson();
            HashMap map;
            try {
                map = gson.fromJson(userinfoJson, HashMap.class);
            } catch (Exception e) {
                // unreadable user data: leave the title unset
                return;
            }
            if(StringUtils.isEmpty(String.valueOf(map.get("withdraw_to")))){ // a missing one too
                isEdit=false;
            }else{
                //已经绑定了
                isEdit=true;
            }
        }catch (Exception e){
            // Any failure while reading the map, such as a null result from parsing, falls back to
            // add mode.
            isEdit=false;
        }

        if(isEdit){
            setTitleName("更换账号");
        }else{
            setTitleName("添加账号");
        }
    }


    @OnClick(R.id.submit)
    public void onSubmitClick(){
        String name=zfb_username.getText().toString();
        String account=zfb_number.getText().toString();
        String yzm=userYZM.getText().toString();

        // Checks run in order name, account, code, and the first empty one toasts and returns, so
        // at most one toast shows and no request is sent; whitespace-only text passes.
        if(TextUtils.isEmpty(name)){
            Toast toast= Toast.makeText(this,"真实姓名不能为空",Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        if(TextUtils.isEmpty(account)){
            Toast toast= Toast.makeText(this,"支付宝账号不能为空",Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        if(TextUtils.isEmpty(yzm)){
            Toast toast= Toast.makeText(this,"验证码不能为空",Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        // Only a reply carrying data posts message 2, and failure is silent, leaving the form open
        // for retry.
        MySelfService.getInstance(this).bind_info_zfb(name, account, yzm, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap reply) {
                if(reply.get("data")!=null){
                    Message msg=new Message();
                    msg.obj=reply.get("data");
                    msg.what=2;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void fail(HashMap reply) {

            }
        },this));
    }

    @OnClick(R.id.getYzmBtn)
    public void getYzmClick(){
        // The handler is passed so the countdown can post its tick and reset messages, while
        // execute sends the actual code request.
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {

            @Override
            public void execute() {
                String userinfoJson = String.valueOf(SharedPreferencesUtils.get(AddAccountNumberActivity.this,"USERINFO",""));
                Gson gson=new Gson();
                HashMap map = null;
                try {
                    map = gson.fromJson(userinfoJson, HashMap.class);
                } catch (Exception e) {
                    // If the cached JSON can't be parsed, no code request is sent.
                    return;
                }
                // A missing mobile key becomes the text "null", and that text is still sent.
                String mobile=String.valueOf(map.get("mobile"));
                //发起网络请求
                LoginService.getInstance(AddAccountNumberActivity.this).getSmsCode(mobile, "update");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the countdown keeps it from posting further messages after the screen is gone.
        if(countdowntime!=null){
            countdowntime.stop();
        }
    }
}
