/*
 * Binds AddAccountNumberActivity's four fields and two click handlers. The constructor finds each
 * required view in the source, casts it and assigns it, and wraps the getYzmBtn and submit clicks
 * in debouncing listeners that call getYzmClick and onSubmitClick. The two clicked views are kept
 * so unbind can detach their listeners after nulling the target fields; a second unbind throws.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class AddAccountNumberActivity_ViewBinding implements Unbinder {
  private AddAccountNumberActivity target;

  private View getYzmClickView;

  private View submitView;

  @UiThread
  public AddAccountNumberActivity_ViewBinding(AddAccountNumberActivity target) {
    // The decor view serves as the lookup root, so binding has to happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAccountNumberActivity_ViewBinding(final AddAccountNumberActivity target, View source) {
    this.target = target;

    View view;
    // getYzmBtn is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.getYzmBtn, "field 'getYzmBtn' and method 'getYzmClick'");
    target.getYzmBtn = Utils.castView(view, R.id.getYzmBtn, "field 'getYzmBtn'", TextView.class);
    getYzmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getYzmClick();
      }
    });
    target.zfb_username = Utils.findRequiredViewAsType(source, R.id.zfb_username, "field 'zfb_username'", EditText.class);
    target.zfb_number = Utils.findRequiredViewAsType(source, R.id.zfb_number, "field 'zfb_number'", EditText.class);
    target.userYZM = Utils.findRequiredViewAsType(source, R.id.userYZM, "field 'userYZM'", EditText.class);
    // submit has no field and is looked up only to attach onSubmitClick.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAccountNumberActivity target = this.target;
    // target is cleared before the fields so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getYzmBtn = null;
    target.zfb_username = null;
    target.zfb_number = null;
    target.userYZM = null;

    // Removing the listeners stops the retained views from calling back into the released
    // activity.
    getYzmClickView.setOnClickListener(null);
    getYzmClickView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
