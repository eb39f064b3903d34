/*
 * Connects MySettingMainActivity to its layout. Seven display views, plus the rl_userid row and
 * its divider line, are stored into the activity's fields. Twelve clickable views get debounced
 * listeners that all call the activity's onViewClicked(View). rl_setting_ip is both a field and a
 * click target, so it is found once, cast to RelativeLayout and then given its listener. Each
 * clickable view is also held privately, only so unbind() can strip its listener. Every lookup is
 * required, so a layout lacking any of these ids fails at bind time with an IllegalStateException
 * naming the field or method.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MySettingMainActivity_ViewBinding implements Unbinder {
  private MySettingMainActivity target;

  private View view2131297592;

  private View view2131297568;

  private View view2131297584;

  private View view2131297544;

  private View view2131297543;

  private View view2131297607;

  private View view2131297569;

  private View view2131297583;

  private View view2131297551;

  private View view2131297605;

  private View view2131298031;

  private View view2131296646;

  @UiThread
  public MySettingMainActivity_ViewBinding(MySettingMainActivity target) {
    // Uses the decor view as the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettingMainActivity_ViewBinding(final MySettingMainActivity target, View source) {
    this.target = target;

    View view;
    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvUserid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserid'", TextView.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.tvWeixinNumber = Utils.findRequiredViewAsType(source, R.id.tv_weixin_number, "field 'tvWeixinNumber'", TextView.class);
    target.tvVersionValue = Utils.findRequiredViewAsType(source, R.id.tv_version_value, "field 'tvVersionValue'", TextView.class);
    target.tvCacheValue = Utils.findRequiredViewAsType(source, R.id.tv_cache_value, "field 'tvCacheValue'", TextView.class);
    // The description names both the field and the method because a missing rl_setting_ip breaks
    // both bindings at once.
    view = Utils.findRequiredView(source, R.id.rl_setting_ip, "field 'rlSettingIp' and method 'onViewClicked'");
    // castView checks the type of the view already found, so declaring rl_setting_ip as anything
    // other than a RelativeLayout fails here with the field named in the message.
    target.rlSettingIp = Utils.castView(view, R.id.rl_setting_ip, "field 'rlSettingIp'", RelativeLayout.class);
    view2131297592 = view;
    // Debounced like every listener here, so a rapid second tap on any bound view is dropped until
    // the listener re-enables on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_userid and its divider get no listener; they are bound as fields only, so the activity
    // can reach them, but taps on them do nothing here.
    target.rl_userid = Utils.findRequiredViewAsType(source, R.id.rl_userid, "field 'rl_userid'", RelativeLayout.class);
    // Looked up without a type, so the divider is kept as a plain View and any view class is
    // accepted for it.
    target.rl_userid_line = Utils.findRequiredView(source, R.id.rl_userid_line, "field 'rl_userid_line'");
    // From here on each row is bound for clicks only; the activity keeps no field for them, so
    // onViewClicked must identify them by getId().
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
    view2131297568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_realname, "method 'onViewClicked'");
    view2131297584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    view2131297544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_accountnumber, "method 'onViewClicked'");
    view2131297543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixin, "method 'onViewClicked'");
    view2131297607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onViewClicked'");
    view2131297569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onViewClicked'");
    view2131297583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    view2131297551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
    view2131297605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_clear and exit_login share the same onViewClicked as the rows, so that one method handles
    // twelve different ids.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    view2131298031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_login, "method 'onViewClicked'");
    view2131296646 = view;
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
    MySettingMainActivity target = this.target;
    // Reading and then nulling target makes unbind() usable once; a second call throws instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ten views the activity holds are cleared here; the click-only views are handled
    // below through this binding's private fields.
    target.ivUserLogo = null;
    target.tvNickname = null;
    target.tvUserid = null;
    target.tvRealname = null;
    target.tvWeixinNumber = null;
    target.tvVersionValue = null;
    target.tvCacheValue = null;
    target.rlSettingIp = null;
    target.rl_userid = null;
    target.rl_userid_line = null;

    // Each listener is removed before its field is nulled, so after unbind() neither the views nor
    // this binding keep a path to the activity.
    view2131297592.setOnClickListener(null);
    view2131297592 = null;
    view2131297568.setOnClickListener(null);
    view2131297568 = null;
    view2131297584.setOnClickListener(null);
    view2131297584 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
    view2131297543.setOnClickListener(null);
    view2131297543 = null;
    view2131297607.setOnClickListener(null);
    view2131297607 = null;
    view2131297569.setOnClickListener(null);
    view2131297569 = null;
    view2131297583.setOnClickListener(null);
    view2131297583 = null;
    view2131297551.setOnClickListener(null);
    view2131297551 = null;
    view2131297605.setOnClickListener(null);
    view2131297605 = null;
    view2131298031.setOnClickListener(null);
    view2131298031 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
  }
}
