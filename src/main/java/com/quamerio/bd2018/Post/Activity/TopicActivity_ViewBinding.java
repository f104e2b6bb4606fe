/*
 * Connects TopicActivity's annotated fields and its back-button handler to the views of an
 * inflated layout. The constructor looks up each required id in source, checks its type and
 * assigns it to the target. It also keeps the back button so that unbind can later detach its
 * click listener. unbind clears every field and that listener, and it may run only once per
 * binding.
 */
package com.quamerio.bd2018.Post.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quamerio.bd2018.R;

public class TopicActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private TopicActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View backBtnView;

    public TopicActivity_ViewBinding(final TopicActivity target, View source) {
        this.target = target;

        View view;
        // Throws if back_btn is missing; the text names the field and method in the error message.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onViewClicked'");
        target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
        backBtnView = view;
        // The debouncing listener ignores a click that arrives while another click is still being
        // handled, so finish is not triggered twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Each lookup fails if the id is absent or the view has a different class.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mDetailsSdvImg = Utils.findRequiredViewAsType(source, R.id.details_sdv_img, "field 'mDetailsSdvImg'", SimpleDraweeView.class);
        target.mDetailsName = Utils.findRequiredViewAsType(source, R.id.details_name, "field 'mDetailsName'", TextView.class);
        target.mDetailsPublish = Utils.findRequiredViewAsType(source, R.id.details_publish, "field 'mDetailsPublish'", TextView.class);
        target.mDetailsNameName = Utils.findRequiredViewAsType(source, R.id.details_name_name, "field 'mDetailsNameName'", TextView.class);
        target.mDetailsNumber = Utils.findRequiredViewAsType(source, R.id.details_number, "field 'mDetailsNumber'", TextView.class);
        target.mDetailsToolbarName = Utils.findRequiredViewAsType(source, R.id.details_toolbar_name, "field 'mDetailsToolbarName'", TextView.class);
        target.mDetailsNameVsName = Utils.findRequiredViewAsType(source, R.id.details_name_vs_name, "field 'mDetailsNameVsName'", TextView.class);
        target.mDetailsDetails = Utils.findRequiredViewAsType(source, R.id.details_details, "field 'mDetailsDetails'", TextView.class);
    }

    @Override
    public void unbind() {
        TopicActivity target = this.target;
        // A second unbind call ends here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.mBackBtn = null;
        target.mTitle = null;
        target.mDetailsSdvImg = null;
        target.mDetailsName = null;
        target.mDetailsPublish = null;
        target.mDetailsNameName = null;
        target.mDetailsNumber = null;
        target.mDetailsToolbarName = null;
        target.mDetailsNameVsName = null;
        target.mDetailsDetails = null;

        // Removing the listener drops the view's reference back to the target through the
        // anonymous listener.
        backBtnView.setOnClickListener(null);
        backBtnView = null;

    }
}
