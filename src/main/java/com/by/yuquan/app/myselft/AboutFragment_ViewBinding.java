/*
 * Connects AboutFragment to its layout: the constructor stores three labels in the fragment's
 * fields and attaches listeners that forward clicks to its four click methods. Each clicked view
 * is also kept in a field of its own, so unbind can detach its listener and drop every reference.
 */
package com.by.yuquan.app.myselft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  private View view2131296989;

  private View view2131298363;

  private View view2131298461;

  private View view2131298338;

  /**
   * Each lookup throws, naming the field or method from its description string, if the layout
   * lacks that id; target is final because the anonymous listeners capture it.
   */
  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.rl_version = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rl_version'", RelativeLayout.class);
    target.isupdate_app_txt = Utils.findRequiredViewAsType(source, R.id.isupdate_app_txt, "field 'isupdate_app_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jiaoyixieyi, "method 'jiaoyixieyi'");
    view2131296989 = view;
    // The debouncing listener drops clicks that arrive before its posted reset runs, ahead of the
    // fragment's own isFastClick guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiaoyixieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.userxieyi, "method 'userxieyi'");
    view2131298363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userxieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsizhengce, "method 'yinsizhengce'");
    view2131298461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yinsizhengce();
      }
    });
    view = Utils.findRequiredView(source, R.id.updateApp, "method 'updateApp'");
    view2131298338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateApp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // Clearing target first makes a second unbind fail with this message rather than on the nulled
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why the handler in AboutFragment
    // wraps its text updates in a catch.
    target.version = null;
    target.rl_version = null;
    target.isupdate_app_txt = null;

    // Removing the listeners drops the anonymous classes that hold the fragment.
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131298363.setOnClickListener(null);
    view2131298363 = null;
    view2131298461.setOnClickListener(null);
    view2131298461 = null;
    view2131298338.setOnClickListener(null);
    view2131298338 = null;
  }
}
