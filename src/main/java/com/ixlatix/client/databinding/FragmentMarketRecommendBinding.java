/*
 * Wraps the market recommendation layout, whose root is a LinearLayout, in typed fields for a
 * button, a text view and a recycler view. Both inflate overloads finish in bind. bind returns a
 * binding only when all three children are found, and otherwise throws with the name of the first
 * missing ID.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentMarketRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObButton button;

  @NonNull
  public final FontTextView textView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMarketRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ObButton button, @NonNull FontTextView textView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself for bind, while parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_market_recommend, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The textView field is bound to the ID recommendText, so a missing text view is reported as
      // "id/recommendText", and renaming that ID in the layout must be mirrored here.
      id = R.id.recommendText;
      FontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // succeed.
      return new FragmentMarketRecommendBinding((LinearLayout) rootView, button, textView,
          recyclerView);
    }
    // id holds whichever of button, recommendText or recyclerView failed last, which is the first
    // missing one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
