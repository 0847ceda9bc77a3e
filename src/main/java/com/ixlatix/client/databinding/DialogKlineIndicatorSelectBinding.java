/*
 * Gives typed access to two GridLayouts and two FontTextViews in the dialog_kline_indicator_select
 * layout, under a ConstraintLayout root. inflate builds the view tree and passes it to bind. bind
 * finds the four children in order and either returns a populated binding or throws, naming the
 * first child that is absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogKlineIndicatorSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final GridLayout firstGrid;

  @NonNull
  public final GridLayout secondGrid;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  private DialogKlineIndicatorSelectBinding(@NonNull ConstraintLayout root,
      @NonNull GridLayout firstGrid, @NonNull GridLayout secondGrid,
      @NonNull FontTextView firstText, @NonNull FontTextView secondText) {
    this.root = root;
    this.firstGrid = firstGrid;
    this.secondGrid = secondGrid;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogKlineIndicatorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKlineIndicatorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attaching is done separately; that step
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_kline_indicator_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKlineIndicatorSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks to the throw below with id still set to that lookup's ID. For
    // example, a missing secondGrid stops the search before firstText and tv_sub_title are tried.
    missingId: {
      id = 2131428391;
      GridLayout firstGrid = ViewBindings.findChildViewById(rootView, id);
      if (firstGrid == null) {
        break missingId;
      }

      id = 2131428393;
      GridLayout secondGrid = ViewBindings.findChildViewById(rootView, id);
      if (secondGrid == null) {
        break missingId;
      }

      id = 2131431152;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; the cast is checked only once every child lookup has
      // succeeded.
      return new DialogKlineIndicatorSelectBinding((ConstraintLayout) rootView, firstGrid,
          secondGrid, firstText, secondText);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
