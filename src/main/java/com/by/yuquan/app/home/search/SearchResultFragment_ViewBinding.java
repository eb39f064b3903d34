/*
 * Connects a fragment to the views of its layout: each view found under source by id is cast to
 * the type of its field and assigned on the fragment. Only one view, found last under
 * R.id.gotoTop_btn, gets a click handler, which calls gotoTop_btn. That view is also kept here,
 * because unbind needs it to detach the listener. unbind nulls every assigned field, detaches that
 * listener and throws if it is called again.
 */
package com.by.yuquan.app.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. The constructor sets it, and unbind nulls it as its first change, so that
   * unbind can run only once.
   */
  private SearchResultFragment target;

  /**
   * The only view given a listener, kept so that unbind can clear that listener once the
   * fragment's field is nulled.
   */
  private View view2131296742;

  @UiThread
  public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
    this.target = target;

    View view;
    // The lookups run in order and each throws an IllegalStateException when its id is absent or
    // its view has the wrong class. Binding a layout without, for example, search_result_listview
    // stops here, and none of the later fields get set.
    target.search_result_listview = Utils.findRequiredViewAsType(source, R.id.search_result_listview, "field 'search_result_listview'", RecyclerView.class);
    target.youlove_layout = Utils.findRequiredViewAsType(source, R.id.youlove_layout, "field 'youlove_layout'", LinearLayout.class);
    target.search_result_chenged_layout = Utils.findRequiredViewAsType(source, R.id.search_result_chenged_layout, "field 'search_result_chenged_layout'", LinearLayout.class);
    target.search_result_zh_text = Utils.findRequiredViewAsType(source, R.id.search_result_zh_text, "field 'search_result_zh_text'", TextView.class);
    target.search_result_yjbl_txt = Utils.findRequiredViewAsType(source, R.id.search_result_yjbl_txt, "field 'search_result_yjbl_txt'", TextView.class);
    target.search_result_qhj_txt = Utils.findRequiredViewAsType(source, R.id.search_result_qhj_txt, "field 'search_result_qhj_txt'", TextView.class);
    target.search_result_xl_txt = Utils.findRequiredViewAsType(source, R.id.search_result_xl_txt, "field 'search_result_xl_txt'", TextView.class);
    target.search_result_shaixuan_txt = Utils.findRequiredViewAsType(source, R.id.search_result_shaixuan_txt, "field 'search_result_shaixuan_txt'", TextView.class);
    target.search_result_zh_img = Utils.findRequiredViewAsType(source, R.id.search_result_zh_img, "field 'search_result_zh_img'", ImageView.class);
    target.search_result_chenged_img = Utils.findRequiredViewAsType(source, R.id.search_result_chenged_img, "field 'search_result_chenged_img'", ImageView.class);
    target.yongjin_1 = Utils.findRequiredViewAsType(source, R.id.yongjin_1, "field 'yongjin_1'", ImageView.class);
    target.yongjin_2 = Utils.findRequiredViewAsType(source, R.id.yongjin_2, "field 'yongjin_2'", ImageView.class);
    target.youhuiquan_1 = Utils.findRequiredViewAsType(source, R.id.youhuiquan_1, "field 'youhuiquan_1'", ImageView.class);
    target.youhuiquan_2 = Utils.findRequiredViewAsType(source, R.id.youhuiquan_2, "field 'youhuiquan_2'", ImageView.class);
    target.xiaoliang_1 = Utils.findRequiredViewAsType(source, R.id.xiaoliang_1, "field 'xiaoliang_1'", ImageView.class);
    target.xiaoliang_2 = Utils.findRequiredViewAsType(source, R.id.xiaoliang_2, "field 'xiaoliang_2'", ImageView.class);
    target.paixu_layout_2 = Utils.findRequiredViewAsType(source, R.id.paixu_layout_2, "field 'paixu_layout_2'", LinearLayout.class);
    target.search_result_zh_layout = Utils.findRequiredViewAsType(source, R.id.search_result_zh_layout, "field 'search_result_zh_layout'", LinearLayout.class);
    target.search_result_yjbl_layout = Utils.findRequiredViewAsType(source, R.id.search_result_yjbl_layout, "field 'search_result_yjbl_layout'", LinearLayout.class);
    target.search_result_qhj_layout = Utils.findRequiredViewAsType(source, R.id.search_result_qhj_layout, "field 'search_result_qhj_layout'", LinearLayout.class);
    target.search_result_xl_layout = Utils.findRequiredViewAsType(source, R.id.search_result_xl_layout, "field 'search_result_xl_layout'", LinearLayout.class);
    target.search_result_shaixuan_layout = Utils.findRequiredViewAsType(source, R.id.search_result_shaixuan_layout, "field 'search_result_shaixuan_layout'", LinearLayout.class);
    // The declared class matters for each cast. This id must resolve to a RelativeLayout, and the
    // next to a CheckBox, or castView fails with a message naming the field.
    target.shaixuan_layout_outside = Utils.findRequiredViewAsType(source, R.id.shaixuan_layout_outside, "field 'shaixuan_layout_outside'", RelativeLayout.class);
    target.isshow_coupon_outside = Utils.findRequiredViewAsType(source, R.id.isshow_coupon_outside, "field 'isshow_coupon_outside'", CheckBox.class);
    target.rl_check_layout = Utils.findRequiredViewAsType(source, R.id.rl_check_layout, "field 'rl_check_layout'", RelativeLayout.class);
    target.quanwang_search_layout = Utils.findRequiredViewAsType(source, R.id.quanwang_search_layout, "field 'quanwang_search_layout'", LinearLayout.class);
    target.quanwang_search_txt = Utils.findRequiredViewAsType(source, R.id.quanwang_search_txt, "field 'quanwang_search_txt'", TextView.class);
    target.nomessage_layout = Utils.findRequiredViewAsType(source, R.id.nomessage_layout, "field 'nomessage_layout'", LinearLayout.class);
    target.nomessage_txt = Utils.findRequiredViewAsType(source, R.id.nomessage_txt, "field 'nomessage_txt'", TextView.class);
    target.no_msg_layout = Utils.findRequiredViewAsType(source, R.id.no_msg_layout, "field 'no_msg_layout'", RelativeLayout.class);
    target.nomessage_logo = Utils.findRequiredViewAsType(source, R.id.nomessage_logo, "field 'nomessage_logo'", ImageView.class);
    // The field is bound under a different name from its id, so errors report floatingactionbutton
    // while the lookup uses R.id.gotoTop_btn. The view is found first and cast second, because the
    // uncast reference is stored and given the listener.
    view = Utils.findRequiredView(source, R.id.gotoTop_btn, "field 'floatingactionbutton' and method 'gotoTop_btn'");
    target.floatingactionbutton = Utils.castView(view, R.id.gotoTop_btn, "field 'floatingactionbutton'", FloatingActionButton.class);
    view2131296742 = view;
    // The captured fragment stays reachable from the button until unbind clears this listener.
    // Debouncing drops repeat taps that arrive before the main thread reopens the shared click
    // gate, so rapid taps call gotoTop_btn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTop_btn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment target = this.target;
    // A null target here means unbind already ran. The check throws instead of silently doing
    // nothing, so a repeated call shows up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All the fields set in the constructor are cleared here, so a field added there needs a line
    // here too, or the fragment keeps holding that view after unbind.
    target.search_result_listview = null;
    target.youlove_layout = null;
    target.search_result_chenged_layout = null;
    target.search_result_zh_text = null;
    target.search_result_yjbl_txt = null;
    target.search_result_qhj_txt = null;
    target.search_result_xl_txt = null;
    target.search_result_shaixuan_txt = null;
    target.search_result_zh_img = null;
    target.search_result_chenged_img = null;
    target.yongjin_1 = null;
    target.yongjin_2 = null;
    target.youhuiquan_1 = null;
    target.youhuiquan_2 = null;
    target.xiaoliang_1 = null;
    target.xiaoliang_2 = null;
    target.paixu_layout_2 = null;
    target.search_result_zh_layout = null;
    target.search_result_yjbl_layout = null;
    target.search_result_qhj_layout = null;
    target.search_result_xl_layout = null;
    target.search_result_shaixuan_layout = null;
    target.shaixuan_layout_outside = null;
    target.isshow_coupon_outside = null;
    target.rl_check_layout = null;
    target.quanwang_search_layout = null;
    target.quanwang_search_txt = null;
    target.nomessage_layout = null;
    target.nomessage_txt = null;
    target.no_msg_layout = null;
    target.nomessage_logo = null;
    target.floatingactionbutton = null;

    // Detaching the listener releases the button's reference to the fragment. Nulling the field
    // afterwards drops this object's reference to the button.
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
  }
}
