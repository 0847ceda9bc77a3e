/*
 * Binds the views of the dialog_futures_saved layout to typed fields: a LinearLayout root with
 * three Group helpers, three label and value pairs and a fourth label. inflate builds the tree,
 * and bind checks the ten ids in order. bind throws with the first absent id's name, or else
 * builds the instance through the private constructor.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogFuturesSavedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to the views it references;
   * which labels and values each group covers is set in the layout, not in this class.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final FontTextView labelOne;

  @NonNull
  public final NumericalTextView valueOne;

  @NonNull
  public final FontTextView labelTwo;

  @NonNull
  public final NumericalTextView valueTwo;

  @NonNull
  public final FontTextView labelThree;

  @NonNull
  public final NumericalTextView valueThree;

  /**
   * labelFour has no value field beside it, unlike the first three labels.
   */
  @NonNull
  public final FontTextView labelFour;

  /**
   * Labels and values alternate between FontTextView and NumericalTextView, so swapping a label
   * with a value will not compile. Swapping two labels, two values or two groups will still
   * compile.
   */
  private DialogFuturesSavedBinding(@NonNull LinearLayout rootView, @NonNull Group groupOne,
      @NonNull Group groupTwo, @NonNull Group groupThree, @NonNull FontTextView labelOne,
      @NonNull NumericalTextView valueOne, @NonNull FontTextView labelTwo,
      @NonNull NumericalTextView valueTwo, @NonNull FontTextView labelThree,
      @NonNull NumericalTextView valueThree, @NonNull FontTextView labelFour) {
    this.rootView = rootView;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.labelOne = labelOne;
    this.valueOne = valueOne;
    this.labelTwo = labelTwo;
    this.valueTwo = valueTwo;
    this.labelThree = labelThree;
    this.valueThree = valueThree;
    this.labelFour = labelFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout width and height attributes are ignored.
   */
  @NonNull
  public static DialogFuturesSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's LayoutParams; attaching happens afterwards with addView when
   * asked, and then the parent must not be null.
   */
  @NonNull
  public static DialogFuturesSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_futures_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesSavedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Breaking out keeps id at the lookup that failed; with several views absent, only the first
    // in this order, starting at group_one, is named.
    missingId: {
      id = R.id.group_one;
      Group groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.group_two;
      Group groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.group_three;
      Group groupThree = ViewBindings.findChildViewById(rootView, id);
      if (groupThree == null) {
        break missingId;
      }

      id = R.id.label_one;
      FontTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.value_one;
      NumericalTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      FontTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.value_two;
      NumericalTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      FontTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.value_three;
      NumericalTextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      FontTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every child is found, so a root of another type
      // throws ClassCastException, not the missing-view message.
      return new DialogFuturesSavedBinding((LinearLayout) rootView, groupOne, groupTwo, groupThree,
          labelOne, valueOne, labelTwo, valueTwo, labelThree, valueThree, labelFour);
    }
    // getResourceName gives the readable resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
