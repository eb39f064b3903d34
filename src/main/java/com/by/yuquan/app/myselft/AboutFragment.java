/*
 * Shows an about screen: it binds the layout through AboutFragment_ViewBinding, fills the version
 * label and starts an update check whose result arrives as messages to a handler that rewrites the
 * update status label. That label then gates the update button, which starts an update only when
 * it holds the text set for message 0. Three rows open AboutAgreementActivity with different
 * "type" extras, and the version row opens a dialog with the app and API versions.
 */
package com.by.yuquan.app.myselft;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;

public class AboutFragment extends BaseFragment {

    @BindView(R.id.version)
    public TextView version;
    @BindView(R.id.rl_version)
    public RelativeLayout rl_version;
    @BindView(R.id.isupdate_app_txt)
    public TextView isupdate_app_txt;
    private Handler handler;

    /**
     * 获取当前页面视图
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 加载当前视图
        mView = inflater.inflate(R.layout.aboutfragment_layout, null);
        // Binding must come before initView, which reads version and rl_version; the returned
        // unbinder is kept so the bindings can be released later.
        unbinder = ButterKnife.bind(this, mView);

        // 初始化视图
        initView();
        // initHandler declares throws Exception, so the call must be caught; if it failed, handler
        // would stay null and that null would go to the update check that follows.
        try {
            initHandler();
        }catch (Exception e){
            e.printStackTrace();
        }
        // 检查更新
        UpdateAppUtil.getInstance(getContext()).updateApp(false,handler);
        return mView;
    }

    /**
     * 升级监听
     *
     * @throws Exception
     */
    private void initHandler() throws Exception {
        // Created on the thread running onCreateView, the main thread, so handleMessage may set
        // text directly; only what 0 and 201 change the label, and any other code leaves it
        // unchanged.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        case 0://0：发现新版本需要更新
                            isupdate_app_txt.setText("发现新版本");
                            break;
                        case 201://201：应用不需要更新
                            isupdate_app_txt.setText("暂无更新");
                            break;
                    }
                } catch (Exception e) {

                }
                return false;
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView() {

        // 设置页面标题名称
        setTitleName("关于我们");

        version.setText(AppUtils.getVerName(getContext()));
        rl_version.setOnClickListener(v -> {
            // Html.fromHtml turns the break tag into a line break, and appending "" makes the
            // result a plain String, so the dialog shows two lines without markup.
            CommomDialog versionDialog = new CommomDialog(getContext(), R.style.dialog, Html.fromHtml("App版本：" + AppUtils.getVerName(getContext()) + "<br/>接口版本：" + AppUtils.getApiVersion()) + "", new CommomDialog.OnCloseListener() {

                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                }
            }).setTitle("");
            versionDialog.setCancelVisibility(View.GONE);
            versionDialog.show();
        });
    }

    /**
     * 隐私政策
     */
    @OnClick(R.id.yinsizhengce)
    public void yinsizhengce() {
        // When ClickUtils.isFastClick returns false the click is ignored; all four click handlers
        // here open with this guard.
        if (!ClickUtils.isFastClick()) return;

        // The three agreement handlers differ only in this "type" extra: "1" here, "2" in
        // userxieyi, "3" in jiaoyixieyi.
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    /**
     * 用户协议
     */
    @OnClick(R.id.userxieyi)
    public void userxieyi() {
        if (!ClickUtils.isFastClick()) return;

        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    /**
     * 交易规则
     */
    @OnClick(R.id.jiaoyixieyi)
    public void jiaoyixieyi() {
        if (!ClickUtils.isFastClick()) return;

        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type", "3");
        startActivity(intent);

    }

    /**
     * 检查更新
     */
    @OnClick(R.id.updateApp)
    public void updateApp() {
        if (!ClickUtils.isFastClick()) return;

        // Compares against the exact literal the handler writes for what 0, so the button does
        // nothing until a check has reported a new version.
        if ("发现新版本".equals(isupdate_app_txt.getText() + "")) {
            // Passes true and no handler, so this call cannot change the status label.
            UpdateAppUtil.getInstance(getContext()).updateApp(true,null);
        }
    }
}
