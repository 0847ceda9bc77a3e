/*
 * Binds the views of the dialog_kline_chart_yaxis_settings layout to typed final fields, so
 * callers reach them without their own lookups. Callers either inflate the layout through inflate,
 * optionally adding it to a parent, or call bind on a view already inflated from that layout. bind
 * looks up eight child views in a fixed order and builds the object only when every lookup returns
 * a view. Otherwise it throws, so each field of a returned instance comes from a lookup that
 * succeeded.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.radiobutton.RadioButtonView;
import com.ixlatix.uicomponents.widget.radiobutton.RadioGroupView;

/**
 * Holds one final reference per bound view. Instances come only from bind, because the constructor
 * is private.
 */
public final class DialogKlineChartYaxisSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final RadioButtonView radioButtonOne;

  @NonNull
  public final RadioButtonView radioButtonTwo;

  @NonNull
  public final RadioGroupView radioGroup;

  @NonNull
  public final FontTextView titleText;

  private DialogKlineChartYaxisSettingsBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull ConstraintLayout layoutOne, @NonNull ConstraintLayout layoutTwo,
      @NonNull RadioButtonView radioButtonOne, @NonNull RadioButtonView radioButtonTwo,
      @NonNull RadioGroupView radioGroup, @NonNull FontTextView titleText) {
    this.root = root;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.radioButtonOne = radioButtonOne;
    this.radioButtonTwo = radioButtonTwo;
    this.radioGroup = radioGroup;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogKlineChartYaxisSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, no parent supplies layout params for the inflated root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKlineChartYaxisSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below; a given parent still lets the inflater
    // build layout params for the root. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_kline_chart_yaxis_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws even though the root may already have
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogKlineChartYaxisSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup returned null, and the code after the block can turn it into a resource name.
    missingId: {
      id = 2131428910;
      // findChildViewById searches the descendants of rootView; the root itself is not matched.
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      // Lookups run in constructor order. If iconTwo and radioGroup are both absent, id holds
      // iconTwo's ID at the break, radioGroup is never checked, and only iconTwo is named.
      id = 2131428911;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131429126;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131429127;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.radio_button_always_show;
      RadioButtonView radioButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOne == null) {
        break missingId;
      }

      id = R.id.radio_button_auto_hide;
      RadioButtonView radioButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTwo == null) {
        break missingId;
      }

      id = R.id.radio_group_view;
      RadioGroupView radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after all eight children are found. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view message.
      return new DialogKlineChartYaxisSettingsBinding((ConstraintLayout) rootView, iconOne, iconTwo,
          layoutOne, layoutTwo, radioButtonOne, radioButtonTwo, radioGroup, titleText);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
