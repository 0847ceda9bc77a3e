/*
 * Binds the home rewards step progress layout, whose LinearLayout root also serves as the rewards
 * container, plus two dividers and six step FontTextViews. bind casts the root first and then
 * resolves the eight children in a fixed order, throwing with the first missing resource name if
 * any is absent. A built binding has root and rewardsContainer pointing at the same view and every
 * other field set.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

/**
 * ViewBinding for {@link com.ixlatix.client.R.layout#view_home_rewards_step_progress}.
 */
public final class ViewHomeRewardsStepProgressBinding implements ViewBinding {
  /**
   * Same instance as rewardsContainer, so getRoot and that field are interchangeable.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rewardsContainer;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final FontTextView text1;

  @NonNull
  public final FontTextView text2;

  @NonNull
  public final FontTextView text3;

  @NonNull
  public final FontTextView text4;

  @NonNull
  public final FontTextView text5;

  @NonNull
  public final FontTextView text6;

  /**
   * Private; reached only from bind, which passes the root in both of the first two slots.
   */
  private ViewHomeRewardsStepProgressBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rewardsContainer, @NonNull View divider1, @NonNull View divider2,
      @NonNull FontTextView text1, @NonNull FontTextView text2, @NonNull FontTextView text3,
      @NonNull FontTextView text4, @NonNull FontTextView text5, @NonNull FontTextView text6) {
    this.root = root;
    this.rewardsContainer = rewardsContainer;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewHomeRewardsStepProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeRewardsStepProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_rewards_step_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeRewardsStepProgressBinding bind(@NonNull View rootView) {
    // The root view itself is the rewards container.
    LinearLayout rewardsContainer = (LinearLayout) rootView;

    // Stops at the first missing child view; its id is reported after the block.
    int id;
    // Because the cast above runs first, a root that is not a LinearLayout fails with
    // ClassCastException before any id is checked; inside the block, with step_text_4 and
    // divider_2 both missing, divider_2 is reported since it is looked up earlier.
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Ids step_text_1 to step_text_6 are stored as text1 to text6 in the same order.
      id = R.id.step_text_1;
      FontTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.step_text_2;
      FontTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.step_text_3;
      FontTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.step_text_4;
      FontTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.step_text_5;
      FontTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.step_text_6;
      FontTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      // rewardsContainer fills both the root and rewardsContainer parameters, so the two fields
      // alias one view.
      return new ViewHomeRewardsStepProgressBinding(rewardsContainer, rewardsContainer,
          divider1, divider2, text1, text2, text3, text4, text5, text6);
    }
    // Runs only after a break, when id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
