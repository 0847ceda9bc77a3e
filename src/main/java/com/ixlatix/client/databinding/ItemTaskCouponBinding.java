/*
 * Holds direct references to the eighteen required descendants of the item_task_coupon layout,
 * whose root is a ConstraintLayout. They include layout helpers (a Barrier, two Guidelines, a
 * Space), a CouponCardView, images, a TaskCouponProgressBar, a RecyclerView, several text views
 * and a divider. Both inflate overloads end in bind, which looks each view up by id in field order
 * and either returns the binding or throws naming the first missing id. The binding keeps only
 * these final references and hands out the root through getRoot().
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.CouponCardView;
import com.ixlatix.uicomponents.widget.TaskCouponProgressBar;

public final class ItemTaskCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier, the guidelines and the spacer draw nothing, but bind still requires each of them
   * under its id, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CouponCardView couponCard;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final TaskCouponProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final FontTextView primaryText;

  @NonNull
  public final FontTextView secondaryText;

  /**
   * Looked up under R.id.tv_expired_time_tips; likewise progressBar comes from R.id.progress_task.
   */
  @NonNull
  public final FontTextView descriptionText;

  @NonNull
  public final UnderlineFontTextView underlineText;

  @NonNull
  public final FontTextView label1Text;

  @NonNull
  public final FontTextView label2Text;

  @NonNull
  public final FontTextView label3Text;

  /**
   * Declared as a plain View, so whatever widget sits under R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Arguments are positional and several share a type (six FontTextView, two Guideline, two
   * AppCompatImageView), so swapping two of them in the call from bind would still compile but
   * wire the wrong views to the fields.
   */
  private ItemTaskCouponBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CouponCardView couponCard, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull ImageView couponImage,
      @NonNull AppCompatImageView startIcon, @NonNull AppCompatImageView endIcon,
      @NonNull TaskCouponProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull Space spacer, @NonNull FontTextView primaryText,
      @NonNull FontTextView secondaryText, @NonNull FontTextView descriptionText,
      @NonNull UnderlineFontTextView underlineText, @NonNull FontTextView label1Text,
      @NonNull FontTextView label2Text, @NonNull FontTextView label3Text, @NonNull View divider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.couponCard = couponCard;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.couponImage = couponImage;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.spacer = spacer;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.descriptionText = descriptionText;
    this.underlineText = underlineText;
    this.label1Text = label1Text;
    this.label2Text = label2Text;
    this.label3Text = label3Text;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root gets layout params from parent without being
    // added. addView attaches it only when attachToParent is true, which then requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_task_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCouponBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so the break on a null result leaves id naming the first
    // absent view; e.g. with both spacer and divider absent, spacer is found missing first and
    // reported, and the later checks never run.
    missingId: {
      id = R.id.barrier;
      // findChildViewById returns the requested type by an unchecked cast, so a view found under
      // this id but of another class fails with ClassCastException at the assignment instead of
      // reaching the missing-id message.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.coupon_card;
      CouponCardView couponCard = ViewBindings.findChildViewById(rootView, id);
      if (couponCard == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.coupon_image;
      ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.start_icon;
      AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.end_icon;
      AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.progress_task;
      TaskCouponProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.primary_text;
      FontTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      FontTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tv_expired_time_tips;
      FontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.underline_text;
      UnderlineFontTextView underlineText = ViewBindings.findChildViewById(rootView, id);
      if (underlineText == null) {
        break missingId;
      }

      id = R.id.label1_text;
      FontTextView label1Text = ViewBindings.findChildViewById(rootView, id);
      if (label1Text == null) {
        break missingId;
      }

      id = R.id.label2_text;
      FontTextView label2Text = ViewBindings.findChildViewById(rootView, id);
      if (label2Text == null) {
        break missingId;
      }

      id = R.id.label3_text;
      FontTextView label3Text = ViewBindings.findChildViewById(rootView, id);
      if (label3Text == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all eighteen lookups have passed, so a
      // wrong root type surfaces as ClassCastException only for a layout that is otherwise
      // complete.
      return new ItemTaskCouponBinding((ConstraintLayout) rootView, barrier, couponCard,
          startGuideline, endGuideline, couponImage, startIcon, endIcon, progressBar, recyclerView,
          spacer, primaryText, secondaryText, descriptionText, underlineText, label1Text,
          label2Text, label3Text, divider);
    }
    // getResourceName converts the id kept from the failed step into its resource name; this throw
    // is the only way out when any required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
