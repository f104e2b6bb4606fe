/*
 * Binds ColorFragment's views for ButterKnife. The constructor finds each rl_ tile, stores it in
 * the matching mRl field, keeps its own reference in view1 to view8, and attaches a debouncing
 * listener that forwards to onViewClicked; it then stores tv_1 to tv_8 in the mTv fields. unbind
 * reverses all of this: it clears the target's fields, removes the listeners and drops the
 * references. target doubles as the bound flag, so unbind works once and throws if called again.
 */
package com.quamerio.bd2018.Color.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamerio.bd2018.R;

public class ColorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private ColorFragment target;

  /**
   * The tile views are held here as well as in the target, so unbind can still reach them to
   * remove the listeners after the target's fields are nulled.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  /**
   * source is the view tree that is searched, here the root that ColorFragment passes to
   * ButterKnife.bind; target receives the results.
   */
  public ColorFragment_ViewBinding(final ColorFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'mRl1' and method 'onViewClicked'");
    // Throws if the view found is not a RelativeLayout, so a changed layout type fails here at
    // bind time rather than at first use.
    target.mRl1 = Utils.castView(view, R.id.rl_1, "field 'mRl1'", RelativeLayout.class);
    view1 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks on any view using it until a re-enable,
    // posted after the accepted click, has run, so a quick double tap starts one activity rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, which lets onViewClicked tell the tiles apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'mRl2' and method 'onViewClicked'");
    target.mRl2 = Utils.castView(view, R.id.rl_2, "field 'mRl2'", RelativeLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "field 'mRl3' and method 'onViewClicked'");
    target.mRl3 = Utils.castView(view, R.id.rl_3, "field 'mRl3'", RelativeLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_4, "field 'mRl4' and method 'onViewClicked'");
    target.mRl4 = Utils.castView(view, R.id.rl_4, "field 'mRl4'", RelativeLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_5, "field 'mRl5' and method 'onViewClicked'");
    target.mRl5 = Utils.castView(view, R.id.rl_5, "field 'mRl5'", RelativeLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_6, "field 'mRl6' and method 'onViewClicked'");
    target.mRl6 = Utils.castView(view, R.id.rl_6, "field 'mRl6'", RelativeLayout.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_7, "field 'mRl7' and method 'onViewClicked'");
    target.mRl7 = Utils.castView(view, R.id.rl_7, "field 'mRl7'", RelativeLayout.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_8, "field 'mRl8' and method 'onViewClicked'");
    target.mRl8 = Utils.castView(view, R.id.rl_8, "field 'mRl8'", RelativeLayout.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and cast in one step. The text views get no listeners, so no extra reference is kept
    // for unbind.
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTv4'", TextView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'mTv5'", TextView.class);
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'mTv6'", TextView.class);
    target.mTv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'mTv7'", TextView.class);
    target.mTv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'mTv8'", TextView.class);
  }

  @Override
  public void unbind() {
    ColorFragment target = this.target;
    // Checking target and then nulling it before any clearing makes a repeated call fail fast with
    // this message instead of touching fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on ColorFragment's bound fields are null, and any code that uses them after
    // onDestroyView would throw NullPointerException.
    target.mRl1 = null;
    target.mRl2 = null;
    target.mRl3 = null;
    target.mRl4 = null;
    target.mRl5 = null;
    target.mRl6 = null;
    target.mRl7 = null;
    target.mRl8 = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mTv6 = null;
    target.mTv7 = null;
    target.mTv8 = null;

    // The anonymous listeners capture target, so removing them stops the tile views from keeping
    // the fragment reachable.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
  }
}
