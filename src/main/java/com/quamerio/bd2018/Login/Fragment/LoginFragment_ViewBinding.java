/*
 * Connects LoginFragment's annotated fields and its click handler to the views of the inflated
 * layout. ButterKnife.bind in onCreateView constructs it with the fragment and the root view. The
 * fragment keeps it as the Unbinder that onDestroyView calls. The constructor finds each view by
 * id and stores it in the fragment field. For the seven clickable rows, it also stores the view in
 * a private field here, so unbind can later detach the listener it installed.
 */
package com.quamerio.bd2018.Login.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamerio.bd2018.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoginFragment_ViewBinding implements Unbinder {
   /**
    * Becomes null once unbind has run, and that null is what makes a second unbind call throw.
    */
   private LoginFragment target;

   /**
    * Kept only to remove click listeners in unbind, because the fragment's own copies are nulled
    * before the listeners are cleared.
    */
   private View viewMeAttention;
   private View viewMeMessage;
   private View viewMeHelp;
   private View viewClear;
   private View viewRelease;
   private View viewOut;
   private View viewBtnLogin;

   public LoginFragment_ViewBinding(final LoginFragment target, View source) {
      this.target = target;

      View view;
      // Required lookups throw when the id is missing from the layout or the view has a different
      // type. A layout change therefore fails here at bind time rather than later.
      target.mCiLogin = Utils.findRequiredViewAsType(source, R.id.ci_login, "field 'mCiLogin'", CircleImageView.class);
      target.textViewlogin = Utils.findRequiredViewAsType(source, R.id.youke, "field 'textViewlogin'", TextView.class);
      // The view is fetched once for both the field and the listener, and the description names
      // both uses so an error message points at each.
      view = Utils.findRequiredView(source, R.id.me_attention, "field 'mMeAttention' and method 'onViewClicked'");
      target.mMeAttention = Utils.castView(view, R.id.me_attention, "field 'mMeAttention'", TextView.class);
      this.viewMeAttention = view;
      // The debouncing listener drops a tap repeated before the main thread posts its reset. Every
      // row then forwards to the single onViewClicked, which dispatches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.me_message, "field 'mMeMessage' and method 'onViewClicked'");
      target.mMeMessage = Utils.castView(view, R.id.me_message, "field 'mMeMessage'", TextView.class);
      this.viewMeMessage = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.me_help, "field 'mMeHelp' and method 'onViewClicked'");
      target.mMeHelp = Utils.castView(view, R.id.me_help, "field 'mMeHelp'", TextView.class);
      this.viewMeHelp = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onViewClicked'");
      target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", TextView.class);
      this.viewClear = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.release, "field 'mRelease' and method 'onViewClicked'");
      target.mRelease = Utils.castView(view, R.id.release, "field 'mRelease'", TextView.class);
      this.viewRelease = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.out, "field 'mOut' and method 'onViewClicked'");
      target.mOut = Utils.castView(view, R.id.out, "field 'mOut'", TextView.class);
      this.viewOut = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
      target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
      this.viewBtnLogin = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
   }


   /**
    * Clears every fragment field and listener set in the constructor. A second call throws, so
    * LoginFragment must call it exactly once for each bind.
    */
   @Override
   public void unbind() {
      LoginFragment target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mCiLogin = null;
         target.textViewlogin = null;
         target.mMeAttention = null;
         target.mMeMessage = null;
         target.mMeHelp = null;
         target.mClear = null;
         target.mRelease = null;
         target.mOut = null;
         target.mBtnLogin = null;
         // Removing the listener drops the anonymous class's reference to the fragment, which the
         // view would otherwise keep holding.
         this.viewMeAttention.setOnClickListener(null);
         this.viewMeAttention = null;
         this.viewMeMessage.setOnClickListener(null);
         this.viewMeMessage = null;
         this.viewMeHelp.setOnClickListener(null);
         this.viewMeHelp = null;
         this.viewClear.setOnClickListener(null);
         this.viewClear = null;
         this.viewRelease.setOnClickListener(null);
         this.viewRelease = null;
         this.viewOut.setOnClickListener(null);
         this.viewOut = null;
         this.viewBtnLogin.setOnClickListener(null);
         this.viewBtnLogin = null;
      }
   }
}
