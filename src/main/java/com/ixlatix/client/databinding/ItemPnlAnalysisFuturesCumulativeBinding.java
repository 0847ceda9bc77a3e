/*
 * Caches the seven child views of the item_pnl_analysis_futures_cumulative layout: a
 * TouchLineChart, a FlexboxLayout, an UnderlineFontTextView and four FontTextViews. Construction
 * goes from inflate to bind to the private constructor, and bind can also be called alone for a
 * view inflated elsewhere. No view is optional, because bind returns only after every lookup
 * succeeds.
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

import com.google.android.flexbox.FlexboxLayout;
import com.ixlatix.app.assets.pnlanalyze.TouchLineChart;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

public final class ItemPnlAnalysisFuturesCumulativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TouchLineChart touchLineChart;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  @NonNull
  public final FontTextView thirdText;

  @NonNull
  public final UnderlineFontTextView underlineText;

  @NonNull
  public final FontTextView lastText;

  private ItemPnlAnalysisFuturesCumulativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchLineChart touchLineChart, @NonNull FlexboxLayout flexboxLayout,
      @NonNull FontTextView firstText, @NonNull FontTextView secondText,
      @NonNull FontTextView thirdText, @NonNull UnderlineFontTextView underlineText,
      @NonNull FontTextView lastText) {
    this.rootView = rootView;
    this.touchLineChart = touchLineChart;
    this.flexboxLayout = flexboxLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.underlineText = underlineText;
    this.lastText = lastText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPnlAnalysisFuturesCumulativeBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that will place the returned root in a container themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPnlAnalysisFuturesCumulativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pnl_analysis_futures_cumulative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPnlAnalysisFuturesCumulativeBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // The block label lets any failed lookup jump to the shared error path with one break, instead
    // of repeating the throw after each check.
    missingId: {
      id = 2131427819;
      TouchLineChart touchLineChart = ViewBindings.findChildViewById(rootView, id);
      if (touchLineChart == null) {
        break missingId;
      }

      id = R.id.tab_cumulative;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_pnl_analysis;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_pnl_end;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_pnl_start;
      FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_pnl_title;
      UnderlineFontTextView underlineText = ViewBindings.findChildViewById(rootView, id);
      if (underlineText == null) {
        break missingId;
      }

      // Lookups search the descendants of rootView, so these views may sit at any depth below the
      // root, not only as its direct children.
      id = 2131431288;
      FontTextView lastText = ViewBindings.findChildViewById(rootView, id);
      if (lastText == null) {
        break missingId;
      }

      // Arguments follow the lookup order. Several share the FontTextView type, so swapping two of
      // them here would still compile but would bind the wrong views to fields.
      return new ItemPnlAnalysisFuturesCumulativeBinding((ConstraintLayout) rootView, touchLineChart,
          flexboxLayout, firstText, secondText, thirdText, underlineText, lastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers, which treat the result as non-null,
    // fail at bind time with the missing view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
