/*
 * Binds the item_day_of_month layout, a ConstraintLayout root, to typed fields. inflate builds the
 * views and calls bind, which exposes the root itself as container. bind then finds a
 * LinearLayout, three NumericalTextViews and a FontTextView by id. A missing view ends bind with a
 * NullPointerException naming its id, so a returned binding has no null fields.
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
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemDayOfMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout dayRow;

  @NonNull
  public final NumericalTextView numberText1;

  @NonNull
  public final NumericalTextView numberText2;

  @NonNull
  public final FontTextView labelText;

  @NonNull
  public final NumericalTextView numberText3;

  private ItemDayOfMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout dayRow,
      @NonNull NumericalTextView numberText1, @NonNull NumericalTextView numberText2,
      @NonNull FontTextView labelText, @NonNull NumericalTextView numberText3) {
    this.rootView = rootView;
    this.container = container;
    this.dayRow = dayRow;
    this.numberText1 = numberText1;
    this.numberText2 = numberText2;
    this.labelText = labelText;
    this.numberText3 = numberText3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayOfMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayOfMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching is done by addView when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_day_of_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayOfMonthBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before missing ids are checked.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Views are looked up in the order dayRow, numberText1, numberText2, labelText, numberText3,
    // and the first absent one is the id reported. For example, if dayRow is present and
    // numberText1 is absent, R.id.numberText1 is reported.
    missingId: {
      id = R.id.dayRow;
      LinearLayout dayRow = ViewBindings.findChildViewById(rootView, id);
      if (dayRow == null) {
        break missingId;
      }

      id = R.id.numberText1;
      NumericalTextView numberText1 = ViewBindings.findChildViewById(rootView, id);
      if (numberText1 == null) {
        break missingId;
      }

      id = R.id.numberText2;
      NumericalTextView numberText2 = ViewBindings.findChildViewById(rootView, id);
      if (numberText2 == null) {
        break missingId;
      }

      id = R.id.labelText;
      FontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.numberText3;
      NumericalTextView numberText3 = ViewBindings.findChildViewById(rootView, id);
      if (numberText3 == null) {
        break missingId;
      }

      // rootView and container are passed as two arguments but refer to one view.
      return new ItemDayOfMonthBinding((ConstraintLayout) rootView, container, dayRow, numberText1,
          numberText2, labelText, numberText3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
