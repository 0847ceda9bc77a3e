/*
 * Binds the dialog layout that holds one plain View and thirteen FontTextViews. inflate creates
 * the view tree and passes its root to bind. bind looks the fourteen views up one at a time and
 * either wraps them all, with the root, in a new instance or throws at the first one that is
 * absent. The constructor is private and only bind calls it, so every field of an instance refers
 * to a view that was found. The numbers in the field names follow the order of the lookups in
 * bind.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogFundingRateDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by the first lookup in bind, which uses a numeric literal ID. It is declared as plain
   * View, so any view type at that ID is accepted.
   */
  @NonNull
  public final View plainView;

  /**
   * textView1 is bound to R.id.tv_desc, and textView2 through textView11 follow in bind's order,
   * from R.id.tv_direction_label to R.id.tv_funding_cap_floor_value.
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

  /**
   * textView12 and textView13 come from the last two lookups, both by numeric literal IDs.
   */
  @NonNull
  public final FontTextView textView12;

  @NonNull
  public final FontTextView textView13;

  /**
   * Only bind calls this. The argument order must match the field each one is assigned to, because
   * swapping two FontTextView arguments would still compile but bind the wrong views.
   */
  private DialogFundingRateDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View plainView, @NonNull FontTextView textView1, @NonNull FontTextView textView2,
      @NonNull FontTextView textView3, @NonNull FontTextView textView4,
      @NonNull FontTextView textView5, @NonNull FontTextView textView6,
      @NonNull FontTextView textView7, @NonNull FontTextView textView8,
      @NonNull FontTextView textView9, @NonNull FontTextView textView10,
      @NonNull FontTextView textView11, @NonNull FontTextView textView12,
      @NonNull FontTextView textView13) {
    this.rootView = rootView;
    this.plainView = plainView;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFundingRateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFundingRateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. A passed parent still supplies layout
    // parameters for the root, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_funding_rate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFundingRateDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and can be
    // named in the exception.
    int id;
    missingId: {
      id = 2131428049;
      View plainView = ViewBindings.findChildViewById(rootView, id);
      if (plainView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      FontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Each step assigns id before searching. For example, if R.id.tv_direction_label is absent,
      // id holds that value at the break, the exception names it, and no later view is searched.
      id = R.id.tv_direction_label;
      FontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_direction_value;
      FontTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_est_funding_fee_label;
      FontTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_est_funding_fee_value;
      FontTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_estimated_funding_rate_annualized_label;
      FontTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_estimated_funding_rate_annualized_value;
      FontTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_estimated_funding_rate_label;
      FontTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_estimated_funding_rate_value;
      FontTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_funding_cap_floor_label;
      FontTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_funding_cap_floor_value;
      FontTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = 2131431079;
      FontTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = 2131431081;
      FontTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogFundingRateDetailBinding((ConstraintLayout) rootView, plainView, textView1,
          textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9,
          textView10, textView11, textView12, textView13);
    }
    // Reached only through a break. Resources.getResourceName turns the failed ID into its
    // package, type and entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
