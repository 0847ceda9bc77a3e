/*
 * Gives typed access to the views of the dialog_kchart_interval layout: a RecyclerView list, a
 * LinearLayout button container and a title. Both inflate overloads inflate the layout and
 * delegate to bind. bind looks up the three required children in order and throws a
 * NullPointerException naming the first missing id. Otherwise it wraps them with the root cast to
 * LinearLayout, in final fields set once by the private constructor.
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
import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogKchartIntervalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView intervalList;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final FontTextView titleText;

  private DialogKchartIntervalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView intervalList, @NonNull LinearLayout buttonContainer,
      @NonNull FontTextView titleText) {
    this.rootView = rootView;
    this.intervalList = intervalList;
    this.buttonContainer = buttonContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKchartIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKchartIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false on purpose, so the inflater returns the layout root itself rather than the
    // parent. The manual addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_kchart_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKchartIntervalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // interval_list is checked before button_container and the title, so it is the id reported
      // if everything is missing.
      id = R.id.interval_list;
      RecyclerView intervalList = ViewBindings.findChildViewById(rootView, id);
      if (intervalList == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.kchart_interval_title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new DialogKchartIntervalBinding((LinearLayout) rootView, intervalList, buttonContainer,
          titleText);
    }
    // Only a break reaches here, so id names the lookup that failed. If only the title is absent,
    // for example, the message carries the full resource name of kchart_interval_title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
