/*
 * Binds HomeActivity's tab buttons, guide overlays, badges and toolbar to their views and sends
 * every click on nine of those views to the single onViewClicked method, which tells them apart by
 * view id. A view that is both a field and a click target is looked up once, then cast for the
 * field and also stored here for unbinding. unbind clears the activity's eleven fields and
 * detaches all nine listeners, and it throws if run a second time.
 */
package com.g8z.rm1.dvp7.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.g8z.rm1.dvp7.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which then guards against a repeat call.
   */
  public HomeActivity target;

  /**
   * Holds the iv_home_tab view so unbind can remove its listener.
   */
  public View view7f0a0187;

  /**
   * Holds the iv_home_remake view.
   */
  public View view7f0a0185;

  /**
   * Holds csl_guide_one.
   */
  public View view7f0a00f3;

  /**
   * Holds csl_guide_two.
   */
  public View view7f0a00f5;

  /**
   * Holds csl_guide_three.
   */
  public View view7f0a00f4;

  /**
   * Holds iv_setting_tab.
   */
  public View view7f0a01b4;

  /**
   * Holds csl_home_tab, which has no field in the activity and is bound only for clicks.
   */
  public View view7f0a00f6;

  /**
   * Holds csl_remake_tab, bound only for clicks.
   */
  public View view7f0a00f9;

  /**
   * Holds csl_setting_tab, bound only for clicks.
   */
  public View view7f0a00fb;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root under which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view has
    // another type. A layout change that drops a view therefore shows up here, not later as a
    // null.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", FrameLayout.class);
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_tab, "field 'iv_home_tab' and method 'onViewClicked'");
    // The view found just above is cast to RadioButton for the field, so the field and the
    // listener refer to one object.
    target.iv_home_tab = Utils.castView(view, R.id.iv_home_tab, "field 'iv_home_tab'", RadioButton.class);
    view7f0a0187 = view;
    // Debounced so a rapid second tap on a tab is dropped until the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_remake, "field 'iv_home_remake' and method 'onViewClicked'");
    target.iv_home_remake = Utils.castView(view, R.id.iv_home_remake, "field 'iv_home_remake'", RadioButton.class);
    view7f0a0185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields bound this way get no listener and so need no stored view.
    target.iv_home_show_add = Utils.findRequiredViewAsType(source, R.id.iv_home_show_add, "field 'iv_home_show_add'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.csl_guide_one, "field 'csl_guide_one' and method 'onViewClicked'");
    target.csl_guide_one = Utils.castView(view, R.id.csl_guide_one, "field 'csl_guide_one'", ConstraintLayout.class);
    view7f0a00f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_guide_two, "field 'csl_guide_two' and method 'onViewClicked'");
    target.csl_guide_two = Utils.castView(view, R.id.csl_guide_two, "field 'csl_guide_two'", ConstraintLayout.class);
    view7f0a00f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_guide_three, "field 'csl_guide_three' and method 'onViewClicked'");
    target.csl_guide_three = Utils.castView(view, R.id.csl_guide_three, "field 'csl_guide_three'", ConstraintLayout.class);
    view7f0a00f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_red_tips = Utils.findRequiredViewAsType(source, R.id.iv_red_tips, "field 'iv_red_tips'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting_tab, "field 'iv_setting_tab' and method 'onViewClicked'");
    target.iv_setting_tab = Utils.castView(view, R.id.iv_setting_tab, "field 'iv_setting_tab'", RadioButton.class);
    view7f0a01b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab containers are click targets only and share onViewClicked with the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.csl_home_tab, "method 'onViewClicked'");
    view7f0a00f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_remake_tab, "method 'onViewClicked'");
    view7f0a00f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_setting_tab, "method 'onViewClicked'");
    view7f0a00fb = view;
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
    HomeActivity target = this.target;
    // Target is read and cleared before anything else, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view references so it no longer holds views from this layout.
    target.tb = null;
    target.iv_new_update = null;
    target.red_point = null;
    target.iv_home_tab = null;
    target.iv_home_remake = null;
    target.iv_home_show_add = null;
    target.csl_guide_one = null;
    target.csl_guide_two = null;
    target.csl_guide_three = null;
    target.iv_red_tips = null;
    target.iv_setting_tab = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    view7f0a0187.setOnClickListener(null);
    view7f0a0187 = null;
    view7f0a0185.setOnClickListener(null);
    view7f0a0185 = null;
    view7f0a00f3.setOnClickListener(null);
    view7f0a00f3 = null;
    view7f0a00f5.setOnClickListener(null);
    view7f0a00f5 = null;
    view7f0a00f4.setOnClickListener(null);
    view7f0a00f4 = null;
    view7f0a01b4.setOnClickListener(null);
    view7f0a01b4 = null;
    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
    view7f0a00f9.setOnClickListener(null);
    view7f0a00f9 = null;
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
  }
}
