/*
 * Binds the PnL formula dialog content, a NestedScrollView root that contains one formula text
 * view. bind needs only that single child, so it checks it directly without a labeled block. The
 * root is exposed both through getRoot and as the contentScrollView field.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogPnlFormulaContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final FontTextView formulaText;

  private DialogPnlFormulaContentBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView contentScrollView, @NonNull FontTextView formulaText) {
    this.rootView = rootView;
    this.contentScrollView = contentScrollView;
    this.formulaText = formulaText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPnlFormulaContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPnlFormulaContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pnl_formula_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPnlFormulaContentBinding bind(@NonNull View rootView) {
    // The root itself serves as contentScrollView, so both fields refer to the same object. This
    // cast runs before the lookup, so a root of the wrong type fails with ClassCastException
    // first.
    NestedScrollView contentScrollView = (NestedScrollView) rootView;

    // formulaText is read from the id title_text; a layout change must keep that id on the formula
    // view.
    int id = R.id.title_text;
    FontTextView formulaText = ViewBindings.findChildViewById(rootView, id);
    if (formulaText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting again yields the same NestedScrollView already held in contentScrollView.
    return new DialogPnlFormulaContentBinding((NestedScrollView) rootView, contentScrollView,
        formulaText);
  }
}
