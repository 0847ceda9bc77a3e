/*
 * Binds the layout activity_sar_setting, whose root is a ConstraintLayout, and exposes fifteen
 * child views as public final fields for the screen's code to read and update. Data flows one way:
 * inflate inflates the layout and hands its root to bind. bind finds each child by id, checks it
 * for null and passes the full set positionally to the private constructor. Nothing changes after
 * construction, and a missing child aborts binding with a NullPointerException that names the
 * first absent id, so no partly filled instance ever escapes.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.input.NumberInputView;

public final class ActivitySarSettingBinding implements ViewBinding {
  /**
   * The inflated root itself. It is separate from layoutFirst and layoutSecond, which are
   * ConstraintLayouts nested inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton buttonFirst;

  @NonNull
  public final ObButton buttonSecond;

  @NonNull
  public final NumberInputView numberInputFirst;

  @NonNull
  public final NumberInputView numberInputSecond;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  /**
   * Both nested layouts are found by numeric id literals, so search for those numbers, not names,
   * when tracing which container is which.
   */
  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutSecond;

  /**
   * Typed as plain View, so any widget class under R.id.params_divider passes without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  /**
   * Set from R.id.tv_color; textSecond comes from R.id.tv_down_color and textSixth from
   * R.id.tv_up_color. textThird to textFifth use numeric literals.
   */
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  /**
   * Takes sixteen arguments in field order, and bind passes them by position. Several neighbours
   * share a type (two ObButtons, two NumberInputViews, six TextViews), so reordering parameters
   * here without also changing bind would compile but silently swap views.
   */
  private ActivitySarSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton buttonFirst, @NonNull ObButton buttonSecond,
      @NonNull NumberInputView numberInputFirst, @NonNull NumberInputView numberInputSecond,
      @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
      @NonNull ConstraintLayout layoutFirst, @NonNull ConstraintLayout layoutSecond,
      @NonNull View divider, @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull TextView textThird, @NonNull TextView textFourth, @NonNull TextView textFifth,
      @NonNull TextView textSixth) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.numberInputFirst = numberInputFirst;
    this.numberInputSecond = numberInputSecond;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.divider = divider;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySarSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The root is left for the caller to
    // place, typically through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root, not the parent. That
    // root is what bind and the ConstraintLayout cast below expect.
    View root = inflater.inflate(R.layout.activity_sar_setting, parent, false);
    // Attaching here, after inflation, keeps the return value the root. A true flag with a null
    // parent throws on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySarSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order, and id is overwritten before each one. After a break it
      // holds the failing id, and only the first missing view is reported, even if several are
      // absent.
      id = 2131427619;
      ObButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = 2131427670;
      ObButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = 2131428613;
      NumberInputView numberInputFirst = ViewBindings.findChildViewById(rootView, id);
      if (numberInputFirst == null) {
        break missingId;
      }

      id = 2131428616;
      NumberInputView numberInputSecond = ViewBindings.findChildViewById(rootView, id);
      if (numberInputSecond == null) {
        break missingId;
      }

      id = 2131428795;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131428975;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131429068;
      ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = 2131429186;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      // A view of any class is accepted here because the local is typed as View.
      id = R.id.params_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.tv_down_color;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131431070;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131431075;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = 2131431182;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.tv_up_color;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException instead of the missing-view error.
      return new ActivitySarSettingBinding((ConstraintLayout) rootView, buttonFirst, buttonSecond,
          numberInputFirst, numberInputSecond, imageFirst, imageSecond, layoutFirst, layoutSecond,
          divider, textFirst, textSecond, textThird, textFourth, textFifth, textSixth);
    }
    // Runs only after a break. getResourceName maps the int id back to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
