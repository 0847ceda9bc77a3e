/*
 * Binds the views of layout activity_reset_security_question_list to typed, non-null fields.
 * Either inflate overload produces the layout root and passes it to bind. bind resolves nineteen
 * child views in a fixed order, throws NullPointerException naming the first one it cannot find,
 * and otherwise passes all of them to the private constructor. The binding configures nothing on
 * its views: the RecyclerView gets no adapter or layout manager here, and the check boxes and
 * inputs are only referenced.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityResetSecurityQuestionListBinding implements ViewBinding {
  /**
   * Layout root, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Bound to R.id.question_label_one; labelTwo through labelFive use question_label_ ids, while
   * labelSix through labelNine use plain label_six to label_nine ids.
   */
  @NonNull
  public final TextView labelOne;

  /**
   * Bound to the generic id R.id.button. The same id name in another layout does not clash,
   * because bind only searches below this binding's own root.
   */
  @NonNull
  public final ObButton button;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final CheckBoxView checkBoxFirst;

  @NonNull
  public final CheckBoxView checkBoxSecond;

  @NonNull
  public final CheckBoxView checkBoxThird;

  @NonNull
  public final InputTextView inputFirst;

  @NonNull
  public final InputTextView inputSecond;

  /**
   * Bound to R.id.toolbar, an id name this binding shares with the security-symbol binding; each
   * binding resolves it only inside its own inflated tree.
   */
  @NonNull
  public final ObToolbar toolbar;

  /**
   * Bound to R.id.recycler_view; items, adapter and layout manager must be supplied by whoever
   * uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final FontTextView fontLabelFirst;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final FontTextView fontLabelSecond;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  /**
   * Private, and reached only from bind, after every argument has passed a null check. Many
   * parameters share the TextView type, so swapping two positions here or in the bind call still
   * compiles but binds the wrong views to fields.
   */
  private ActivityResetSecurityQuestionListBinding(@NonNull LinearLayout root,
      @NonNull TextView labelOne, @NonNull ObButton button, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull CheckBoxView checkBoxFirst,
      @NonNull CheckBoxView checkBoxSecond, @NonNull CheckBoxView checkBoxThird,
      @NonNull InputTextView inputFirst, @NonNull InputTextView inputSecond,
      @NonNull ObToolbar toolbar, @NonNull RecyclerView recyclerView, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull FontTextView fontLabelFirst,
      @NonNull TextView labelSix, @NonNull FontTextView fontLabelSecond,
      @NonNull TextView labelSeven, @NonNull TextView labelEight, @NonNull TextView labelNine) {
    this.root = root;
    this.labelOne = labelOne;
    this.button = button;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.checkBoxFirst = checkBoxFirst;
    this.checkBoxSecond = checkBoxSecond;
    this.checkBoxThird = checkBoxThird;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.fontLabelFirst = fontLabelFirst;
    this.labelSix = labelSix;
    this.fontLabelSecond = fontLabelSecond;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment; the root comes back detached.
   */
  @NonNull
  public static ActivityResetSecurityQuestionListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater.inflate is always called with false so that it returns the layout root, not
   * parent. The root is then attached manually when requested, and in that case parent must not be
   * null.
   */
  @NonNull
  public static ActivityResetSecurityQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_security_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetSecurityQuestionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.question_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.button;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.question_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.question_label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.check_box_first;
      CheckBoxView checkBoxFirst = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFirst == null) {
        break missingId;
      }

      id = R.id.check_box_second;
      CheckBoxView checkBoxSecond = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSecond == null) {
        break missingId;
      }

      id = R.id.check_box_third;
      CheckBoxView checkBoxThird = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxThird == null) {
        break missingId;
      }

      id = R.id.question_input_first;
      InputTextView inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = R.id.question_input_second;
      InputTextView inputSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputSecond == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.question_label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.question_label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.font_label_first;
      FontTextView fontLabelFirst = ViewBindings.findChildViewById(rootView, id);
      if (fontLabelFirst == null) {
        break missingId;
      }

      id = R.id.label_six;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.font_label_second;
      FontTextView fontLabelSecond = ViewBindings.findChildViewById(rootView, id);
      if (fontLabelSecond == null) {
        break missingId;
      }

      id = R.id.label_seven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.label_eight;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.label_nine;
      TextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityResetSecurityQuestionListBinding((LinearLayout) rootView, labelOne, button,
          labelTwo, labelThree, checkBoxFirst, checkBoxSecond, checkBoxThird, inputFirst,
          inputSecond, toolbar, recyclerView, labelFour, labelFive, fontLabelFirst, labelSix,
          fontLabelSecond, labelSeven, labelEight, labelNine);
    }
    // Only reached through a break; getResourceName converts the failing id into a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
