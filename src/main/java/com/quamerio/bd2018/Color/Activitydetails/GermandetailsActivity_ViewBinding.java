/*
 * Connects GermandetailsActivity's annotated fields to views found under a root view and sends
 * back-button taps to onViewClicked. The constructor looks up and type-checks all eleven fields,
 * then attaches the click listener. unbind nulls the same eleven fields and detaches the listener.
 * Because unbind clears target, a second call throws instead of repeating the work. The binder
 * keeps the activity and the back button so unbind can reach them later.
 */
package com.quamerio.bd2018.Color.Activitydetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quamerio.bd2018.R;

public class GermandetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private GermandetailsActivity target;

  /**
   * Held so unbind can detach the listener, whose anonymous class captures the activity.
   */
  private View backButtonView;

  public GermandetailsActivity_ViewBinding(final GermandetailsActivity target, View source) {
    this.target = target;

    View backButton;
    // Throws IllegalStateException naming this field and method when back_btn is absent; castView
    // then requires an ImageView.
    backButton = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onViewClicked'");
    target.mBackBtn = Utils.castView(backButton, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
    backButtonView = backButton;
    // Debouncing ignores taps that come before an earlier one's handling is re-enabled, so finish
    // is not called twice by a fast double tap.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Every remaining field is looked up and cast the same way; a missing ID or an unexpected
    // widget type stops binding with an exception.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mNewImg = Utils.findRequiredViewAsType(source, R.id.new_img, "field 'mNewImg'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNameName = Utils.findRequiredViewAsType(source, R.id.tv_name_name, "field 'mTvNameName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    // details_img must be a SimpleDraweeView, because populateDetails calls setImageURI on it.
    target.mDetailsImg = Utils.findRequiredViewAsType(source, R.id.details_img, "field 'mDetailsImg'", SimpleDraweeView.class);
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'mTvName1'", TextView.class);
    target.mTvContext1 = Utils.findRequiredViewAsType(source, R.id.tv_context_1, "field 'mTvContext1'", TextView.class);
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'mTvName2'", TextView.class);
    target.mTvContext2 = Utils.findRequiredViewAsType(source, R.id.tv_context_2, "field 'mTvContext2'", TextView.class);
  }

  @Override
  public void unbind() {
    GermandetailsActivity target = this.target;
    // Fails fast on a second unbind, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mTitle = null;
    target.mNewImg = null;
    target.mTvName = null;
    target.mTvNameName = null;
    target.mTvTime = null;
    target.mTvNumber = null;
    target.mDetailsImg = null;
    target.mTvName1 = null;
    target.mTvContext1 = null;
    target.mTvName2 = null;
    target.mTvContext2 = null;

    // Removing the listener ends the back button's reference to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
