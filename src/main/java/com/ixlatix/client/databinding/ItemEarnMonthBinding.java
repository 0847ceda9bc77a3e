/*
 * Binds the item_earn_month row: a ConstraintLayout root, plus two NumericalTextView values and a
 * FontTextView month label found by id. bind checks the three children in a fixed order and fails
 * with the resource name of the first one missing. The root is stored twice, as rootLayout and
 * contentLayout. The constructor is private, so inflate and bind are the only ways to get an
 * instance.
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

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemEarnMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NumericalTextView amountText;

  @NonNull
  public final FontTextView monthText;

  @NonNull
  public final NumericalTextView pnlText;

  private ItemEarnMonthBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull NumericalTextView amountText,
      @NonNull FontTextView monthText, @NonNull NumericalTextView pnlText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.amountText = amountText;
    this.monthText = monthText;
    this.pnlText = pnlText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemEarnMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarnMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_earn_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarnMonthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // contentLayout is the root itself, cast rather than looked up, so it needs no null check
      // and can never reach the missing-id path.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Field names differ from the ids they bind: amountText comes from tv_day_top, monthText
      // from tv_unit and pnlText from tv_value, so search by id when tracing the layout.
      id = R.id.tv_day_top;
      NumericalTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      FontTextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.tv_value;
      NumericalTextView pnlText = ViewBindings.findChildViewById(rootView, id);
      if (pnlText == null) {
        break missingId;
      }

      // rootLayout and contentLayout receive the same view object, so a change made through either
      // field shows through the other.
      return new ItemEarnMonthBinding((ConstraintLayout) rootView, contentLayout, amountText,
          monthText, pnlText);
    }
    // id holds whichever of the three lookups failed last, for example tv_unit if the day text was
    // found but the unit text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
