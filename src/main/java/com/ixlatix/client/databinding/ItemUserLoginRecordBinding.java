/*
 * Wraps the item_user_login_record layout and gives typed access to its five label and value
 * pairs. There are two ways in: a caller passes a LayoutInflater to inflate, which builds the view
 * tree and then calls bind, or a caller passes an existing root view straight to bind. bind looks
 * up each child id in a fixed order. It then either builds the binding from all ten views plus the
 * root, or throws on the first view it cannot find. Every field is final and set only by the
 * private constructor, so each instance holds a complete set of non-null views.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the top view
 * through getRoot.
 */
public final class ItemUserLoginRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final FontTextView firstValue;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final FontTextView secondValue;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final FontTextView thirdValue;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final FontTextView fourthValue;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final FontTextView fifthValue;

  private ItemUserLoginRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView firstLabel,
      @NonNull FontTextView firstValue, @NonNull TextView secondLabel,
      @NonNull FontTextView secondValue, @NonNull TextView thirdLabel,
      @NonNull FontTextView thirdValue, @NonNull TextView fourthLabel,
      @NonNull FontTextView fourthValue, @NonNull TextView fifthLabel,
      @NonNull FontTextView fifthValue) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
    this.thirdLabel = thirdLabel;
    this.thirdValue = thirdValue;
    this.fourthLabel = fourthLabel;
    this.fourthValue = fourthValue;
    this.fifthLabel = fifthLabel;
    this.fifthValue = fifthValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserLoginRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the new root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserLoginRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout's own root rather than the parent.
    // Attaching is done separately below, which means bind always receives the right view.
    View root = inflater.inflate(R.layout.item_user_login_record, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserLoginRecordBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The lookups run in field order. Example: if first_label and first_value are found but
    // second_label is not, id is left at R.id.second_label and the remaining seven views are never
    // searched.
    missingId: {
      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.first_value;
      FontTextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.second_value;
      FontTextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.third_value;
      FontTextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.fourth_value;
      FontTextView fourthValue = ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      id = R.id.fifth_label;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.fifth_value;
      FontTextView fifthValue = ViewBindings.findChildViewById(rootView, id);
      if (fifthValue == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout. Any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ItemUserLoginRecordBinding((LinearLayout) rootView, firstLabel, firstValue,
          secondLabel, secondValue, thirdLabel, thirdValue, fourthLabel, fourthValue, fifthLabel,
          fifthValue);
    }
    // getResourceName gives the full entry name, such as "com.ixlatix.client:id/first_label", so
    // the message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller can never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
