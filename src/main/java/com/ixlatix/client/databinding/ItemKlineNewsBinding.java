/*
 * Binds a ConstraintLayout layout with a Barrier, a LinearLayout, a FlexboxLayout, four
 * FontTextView texts and a divider View. Both inflate overloads go through bind, which looks up
 * the eight children by id in order. It stops at the first missing one and throws a
 * NullPointerException with that id's resource name; otherwise it casts the root and builds the
 * binding.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemKlineNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the other children, so the layout must contain it or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final FontTextView textFirst;

  @NonNull
  public final FontTextView textFourth;

  @NonNull
  public final FontTextView textSecond;

  @NonNull
  public final FontTextView textThird;

  private ItemKlineNewsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull FlexboxLayout flexbox, @NonNull LinearLayout layout,
      @NonNull FontTextView textFirst, @NonNull FontTextView textFourth,
      @NonNull FontTextView textSecond, @NonNull FontTextView textThird) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.flexbox = flexbox;
    this.layout = layout;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKlineNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKlineNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root layout params without attaching it; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.item_kline_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKlineNewsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Order here is barrier, layout, flexbox, the four texts, then divider. It decides which id
      // the error reports when several are absent; e.g. with layout and divider both absent,
      // layout is named.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.textFirst;
      FontTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textFourth;
      FontTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.textSecond;
      FontTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.textThird;
      FontTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The constructor takes fields in alphabetical order, which differs from the lookup order
      // above. The four FontTextView arguments share a type, so swapping them would still compile.
      return new ItemKlineNewsBinding((ConstraintLayout) rootView, barrier, divider, flexbox,
          layout, textFirst, textFourth, textSecond, textThird);
    }
    // id is the last value assigned before the break, which is the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
