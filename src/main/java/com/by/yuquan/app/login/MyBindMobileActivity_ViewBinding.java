/*
 * Binds MyBindMobileActivity's fields from a root view and routes clicks on the code button and
 * the rl_go_login row to onViewClicked, which tells them apart by view id. unbind clears the five
 * fields and both listeners, and a second call throws.
 */
package com.by.yuquan.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyBindMobileActivity_ViewBinding implements Unbinder {
    private MyBindMobileActivity target;

    private View tvVerificationCodeView;
    private View rlGoLoginView;

    @UiThread
    public MyBindMobileActivity_ViewBinding(MyBindMobileActivity target) {
        // Uses the decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBindMobileActivity_ViewBinding(final MyBindMobileActivity target, View source) {
        this.target = target;

        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        target.rightTextLayout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'rightTextLayout'", LinearLayout.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        // This view both fills tvVerificationCode and receives a click listener, so it is saved
        // for unbinding.
        View view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
        target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
        tvVerificationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_go_login has no field on the activity. The view is kept only so unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_go_login, "method 'onViewClicked'");
        rlGoLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target before anything else makes a repeated unbind fail at the null
        // check.
        MyBindMobileActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rightText = null;
        target.rightTextLayout = null;
        target.etAccount = null;
        target.etVerificationCode = null;
        target.tvVerificationCode = null;

        // The listeners are removed through the saved views, because the activity fields are
        // already null at this point and rl_go_login never had one.
        tvVerificationCodeView.setOnClickListener(null);
        tvVerificationCodeView = null;
        rlGoLoginView.setOnClickListener(null);
        rlGoLoginView = null;
    }
}
