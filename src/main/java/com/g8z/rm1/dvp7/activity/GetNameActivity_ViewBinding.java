/*
 * Connects GetNameActivity's name field and counter to their views and routes clicks on the cancel
 * and save views to its onViewClicked. The constructor fills the fields and attaches the
 * listeners, and unbind reverses both; unbind may be called only once.
 */
package com.g8z.rm1.dvp7.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.g8z.rm1.dvp7.R;

public class GetNameActivity_ViewBinding implements Unbinder {
  public GetNameActivity target;

  /**
   * Cancel view, kept so unbind can detach its listener.
   */
  public View view7f0a02fd;

  /**
   * Save view, kept for the same reason.
   */
  public View view7f0a02fe;

  @UiThread
  public GetNameActivity_ViewBinding(GetNameActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetNameActivity_ViewBinding(final GetNameActivity target, View source) {
    this.target = target;

    View view;
    target.et_input_name = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'et_input_name'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_cancel, "method 'onViewClicked'");
    view7f0a02fd = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a double tap on save does not finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_save, "method 'onViewClicked'");
    view7f0a02fe = view;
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
    GetNameActivity target = this.target;
    // Because target is cleared first, a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input_name = null;
    target.tv_count = null;

    view7f0a02fd.setOnClickListener(null);
    view7f0a02fd = null;
    view7f0a02fe.setOnClickListener(null);
    view7f0a02fe = null;
  }
}
