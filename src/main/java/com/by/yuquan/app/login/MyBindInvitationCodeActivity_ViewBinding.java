/*
 * Binds the views of MyBindInvitationCodeActivity, found under a root view, into that activity's
 * fields, and sends clicks on the scan image and on the next row to its onViewClicked. The
 * constructor does every lookup and attaches both listeners in one pass. unbind reverses this by
 * nulling the fields and detaching the two listeners, and it works only once per binding object.
 */
package com.by.yuquan.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;

public class MyBindInvitationCodeActivity_ViewBinding implements Unbinder {
    private MyBindInvitationCodeActivity target;

    private View ivScanView;
    private View rlNextView;

    @UiThread
    public MyBindInvitationCodeActivity_ViewBinding(MyBindInvitationCodeActivity target) {
        // The one-argument form searches from the window's decor view, so the activity's content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBindInvitationCodeActivity_ViewBinding(final MyBindInvitationCodeActivity target, View source) {
        this.target = target;

        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        target.rightTextLayout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'rightTextLayout'", LinearLayout.class);
        target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
        // findRequiredView throws when the id is not under source; the description string names
        // both the field and the click method, so that error names both.
        View view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        // The raw view is kept separately so unbind can still detach its listener after the
        // activity's field has been nulled.
        ivScanView = view;
        // A DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
        target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        // The local view variable is reused here, so ivScanView must already be saved, which it is
        // above.
        view = Utils.findRequiredView(source, R.id.rl_next, "field 'rlNext' and method 'onViewClicked'");
        target.rlNext = Utils.castView(view, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
        rlNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlWrong = Utils.findRequiredViewAsType(source, R.id.rl_wrong, "field 'rlWrong'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local so this.target can be cleared first; a second unbind then
        // sees null and throws instead of touching the activity again.
        MyBindInvitationCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rightText = null;
        target.rightTextLayout = null;
        target.etInvitationCode = null;
        target.ivScan = null;
        target.llUserInfo = null;
        target.rivImg = null;
        target.tvName = null;
        target.tvDes = null;
        target.rlNext = null;
        target.rlWrong = null;

        // Both saved views are set in the constructor, so they are non-null on the first unbind;
        // nulling them afterwards drops the references to the views.
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        rlNextView.setOnClickListener(null);
        rlNextView = null;
    }
}
