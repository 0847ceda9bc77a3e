/*
 * Binds the dialog_home_add_edit_widget layout, a LinearLayout root with a RecyclerView and a
 * FontTextView, exposed through getRoot and the two public fields. Both inflate overloads funnel
 * into bind, which resolves the children by id and throws NullPointerException naming the first
 * one that is absent.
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

public final class DialogHomeAddEditWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FontTextView textView;

  private DialogHomeAddEditWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FontTextView textView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root receives no container layout parameters and is returned
   * unattached.
   */
  @NonNull
  public static DialogHomeAddEditWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAddEditWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent. Attaching by hand
    // afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_home_add_edit_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The field names differ from the layout ids: recyclerView is found under
   * R.id.widgetRecyclerView and textView under R.id.widgetTextView. A failure message therefore
   * shows the widget-prefixed name, not the field name.
   */
  @NonNull
  public static DialogHomeAddEditWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.widgetRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.widgetTextView;
      FontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DialogHomeAddEditWidgetBinding((LinearLayout) rootView, recyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
