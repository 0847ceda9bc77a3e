/*
 * Binds R.layout.activity_spot_order_confirmation to 26 required children under a LinearLayout
 * root: a ConstraintLayout, a toolbar, eleven ObSwitchView switches and thirteen FontTextView
 * labels. bind resolves them in a fixed sequence: the constraint layout, the toolbar, the
 * switches, then the labels. It throws on the first one missing, and only when all are found does
 * it pass them to the constructor by position. The numeric suffixes on the fields are positions in
 * that sequence, not pairings between a switch and a label.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObSwitchView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivitySpotOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by an integer literal id rather than an R.id constant.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ObToolbar toolbar;

  /**
   * switchView1 to switchView11 follow the switch ids in the order bind looks them up, from
   * switch_all_order_cancel to switch_trigger_order; the number means nothing more than that
   * position.
   */
  @NonNull
  public final ObSwitchView switchView1;

  @NonNull
  public final ObSwitchView switchView2;

  @NonNull
  public final ObSwitchView switchView3;

  @NonNull
  public final ObSwitchView switchView4;

  @NonNull
  public final ObSwitchView switchView5;

  @NonNull
  public final ObSwitchView switchView6;

  @NonNull
  public final ObSwitchView switchView7;

  @NonNull
  public final ObSwitchView switchView8;

  @NonNull
  public final ObSwitchView switchView9;

  @NonNull
  public final ObSwitchView switchView10;

  @NonNull
  public final ObSwitchView switchView11;

  /**
   * textView1 to textView13 are also numbered by lookup order, so they do not line up with the
   * switches. switchView10 is switch_single_order_cancel, but tv_single_order_cancel lands in
   * textView11, and switch_trigger_order in switchView11 matches tv_trigger_order in textView13.
   */
  @NonNull
  public final FontTextView textView1;

  @NonNull
  public final FontTextView textView2;

  @NonNull
  public final FontTextView textView3;

  @NonNull
  public final FontTextView textView4;

  @NonNull
  public final FontTextView textView5;

  @NonNull
  public final FontTextView textView6;

  @NonNull
  public final FontTextView textView7;

  @NonNull
  public final FontTextView textView8;

  @NonNull
  public final FontTextView textView9;

  @NonNull
  public final FontTextView textView10;

  @NonNull
  public final FontTextView textView11;

  @NonNull
  public final FontTextView textView12;

  @NonNull
  public final FontTextView textView13;

  /**
   * Parameters are positional and many share a type, so swapping two switch or two label arguments
   * still compiles but wires a view to the wrong field. The argument list in bind has to follow
   * this parameter order exactly.
   */
  private ActivitySpotOrderConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ObToolbar toolbar,
      @NonNull ObSwitchView switchView1, @NonNull ObSwitchView switchView2,
      @NonNull ObSwitchView switchView3, @NonNull ObSwitchView switchView4,
      @NonNull ObSwitchView switchView5, @NonNull ObSwitchView switchView6,
      @NonNull ObSwitchView switchView7, @NonNull ObSwitchView switchView8,
      @NonNull ObSwitchView switchView9, @NonNull ObSwitchView switchView10,
      @NonNull ObSwitchView switchView11, @NonNull FontTextView textView1,
      @NonNull FontTextView textView2, @NonNull FontTextView textView3,
      @NonNull FontTextView textView4, @NonNull FontTextView textView5,
      @NonNull FontTextView textView6, @NonNull FontTextView textView7,
      @NonNull FontTextView textView8, @NonNull FontTextView textView9,
      @NonNull FontTextView textView10, @NonNull FontTextView textView11,
      @NonNull FontTextView textView12, @NonNull FontTextView textView13) {
    // Each field is assigned once here and never changes, so a binding keeps pointing at the views
    // found when it was built.
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.toolbar = toolbar;
    this.switchView1 = switchView1;
    this.switchView2 = switchView2;
    this.switchView3 = switchView3;
    this.switchView4 = switchView4;
    this.switchView5 = switchView5;
    this.switchView6 = switchView6;
    this.switchView7 = switchView7;
    this.switchView8 = switchView8;
    this.switchView9 = switchView9;
    this.switchView10 = switchView10;
    this.switchView11 = switchView11;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpotOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpotOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the LinearLayout root that
    // bind casts; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_spot_order_confirmation, parent, false);
    // attachToParent = true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpotOrderConfirmationBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress; the code after the labeled block reads it to
    // name the missing child.
    int id;
    missingId: {
      // Integer literal id, used as written; the lookup fails unless a view under rootView carries
      // exactly this value.
      id = 2131429093;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ob_toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The eleven switch lookups follow; each is typed ObSwitchView, so a view of another type
      // under one of these ids throws ClassCastException on assignment instead of being reported
      // missing.
      id = R.id.switch_all_order_cancel;
      ObSwitchView switchView1 = ViewBindings.findChildViewById(rootView, id);
      if (switchView1 == null) {
        break missingId;
      }

      id = R.id.switch_fok_order;
      ObSwitchView switchView2 = ViewBindings.findChildViewById(rootView, id);
      if (switchView2 == null) {
        break missingId;
      }

      id = R.id.switch_ioc_order;
      ObSwitchView switchView3 = ViewBindings.findChildViewById(rootView, id);
      if (switchView3 == null) {
        break missingId;
      }

      id = R.id.switch_large_order;
      ObSwitchView switchView4 = ViewBindings.findChildViewById(rootView, id);
      if (switchView4 == null) {
        break missingId;
      }

      id = R.id.switch_limit_order;
      ObSwitchView switchView5 = ViewBindings.findChildViewById(rootView, id);
      if (switchView5 == null) {
        break missingId;
      }

      id = R.id.switch_market_order;
      ObSwitchView switchView6 = ViewBindings.findChildViewById(rootView, id);
      if (switchView6 == null) {
        break missingId;
      }

      id = R.id.switch_market_partially_deal;
      ObSwitchView switchView7 = ViewBindings.findChildViewById(rootView, id);
      if (switchView7 == null) {
        break missingId;
      }

      id = R.id.switch_order_edit;
      ObSwitchView switchView8 = ViewBindings.findChildViewById(rootView, id);
      if (switchView8 == null) {
        break missingId;
      }

      id = R.id.switch_post_only_order;
      ObSwitchView switchView9 = ViewBindings.findChildViewById(rootView, id);
      if (switchView9 == null) {
        break missingId;
      }

      id = R.id.switch_single_order_cancel;
      ObSwitchView switchView10 = ViewBindings.findChildViewById(rootView, id);
      if (switchView10 == null) {
        break missingId;
      }

      id = R.id.switch_trigger_order;
      ObSwitchView switchView11 = ViewBindings.findChildViewById(rootView, id);
      if (switchView11 == null) {
        break missingId;
      }

      // The thirteen label lookups begin here, and they run only after every switch has been
      // found.
      id = R.id.tv_all_order_cancel;
      FontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_fok_order;
      FontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // textView3 to textView10 are found through integer literal ids, used as written, while the
      // labels on either side use R.id constants.
      id = 2131431085;
      FontTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131431104;
      FontTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131431105;
      FontTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131431124;
      FontTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131431174;
      FontTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131431175;
      FontTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = 2131431260;
      FontTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = 2131431309;
      FontTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_single_order_cancel;
      FontTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // tv_tips has no matching switch; it is bound as the twelfth label.
      id = R.id.tv_tips;
      FontTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tv_trigger_order;
      FontTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed. The cast assumes a LinearLayout root and throws
      // ClassCastException for any other type.
      return new ActivitySpotOrderConfirmationBinding((LinearLayout) rootView, constraintLayout,
          toolbar, switchView1, switchView2, switchView3, switchView4, switchView5, switchView6,
          switchView7, switchView8, switchView9, switchView10, switchView11, textView1, textView2,
          textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10,
          textView11, textView12, textView13);
    }
    // Example: if every switch is present but tv_tips is absent, the lookups get through
    // textView11, break with id = R.id.tv_tips, and the message ends with that id's resource name.
    // The views found before the failure are dropped, since no binding is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
