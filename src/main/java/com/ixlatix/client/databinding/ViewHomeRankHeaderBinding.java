/*
 * Binds the home rank header layout, a ConstraintLayout root with a guideline and three
 * FontTextView children, and exposes each as a field. Both inflate overloads end in bind, which
 * looks the four children up by id and either builds the binding or throws naming the first
 * missing one, so every field of a built binding is set.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

/**
 * ViewBinding for {@link com.ixlatix.client.R.layout#view_home_rank_header}.
 */
public final class ViewHomeRankHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from the id rank_guideline, not from an id named guideline.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FontTextView text1;

  @NonNull
  public final FontTextView text2;

  @NonNull
  public final FontTextView text3;

  /**
   * Private; instances are created only by bind once all four children were found.
   */
  private ViewHomeRankHeaderBinding(@NonNull ConstraintLayout root, @NonNull Guideline guideline,
      @NonNull FontTextView text1, @NonNull FontTextView text2, @NonNull FontTextView text3) {
    this.root = root;
    this.guideline = guideline;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewHomeRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; if attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.view_home_rank_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeRankHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    // Order is the guideline, then texts 1 to 3; with rank_text_2 and rank_text_3 both gone, the
    // message names rank_text_2.
    missingId: {
      id = R.id.rank_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rank_text_1;
      FontTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.rank_text_2;
      FontTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.rank_text_3;
      FontTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException; the cast is
      // reached only after all four children were found.
      return new ViewHomeRankHeaderBinding((ConstraintLayout) rootView, guideline, text1, text2,
          text3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
