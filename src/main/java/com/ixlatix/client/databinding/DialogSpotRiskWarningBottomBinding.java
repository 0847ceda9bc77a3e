/*
 * Inflates the spot risk warning bottom layout, a scrolling root that holds a single text, and
 * exposes that text as a field. inflate always ends in bind. bind looks the text up once and
 * throws a NullPointerException naming the resource if it is absent, so a returned binding never
 * holds a null text.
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

import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogSpotRiskWarningBottomBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FontTextView text;

  private DialogSpotRiskWarningBottomBinding(@NonNull NestedScrollView rootView,
      @NonNull FontTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpotRiskWarningBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotRiskWarningBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred, so a null parent works when attachToParent is false. When
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(com.ixlatix.client.R.layout.dialog_spot_risk_warning_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotRiskWarningBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = 2131431416;
      // The lookup searches below rootView only, so the text must be a descendant, not the root
      // itself.
      FontTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws a
      // ClassCastException here.
      return new DialogSpotRiskWarningBottomBinding((NestedScrollView) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
