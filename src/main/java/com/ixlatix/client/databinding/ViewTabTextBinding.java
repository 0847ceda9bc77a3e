/*
 * Wraps the view_tab_text layout, whose root is itself a single TextView. The same view therefore
 * serves as both getRoot() and textView. inflate creates the view detached and adds it to parent
 * only when attachToParent is true.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.client.R;

public final class ViewTabTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ViewTabTextBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabTextBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup runs here that would otherwise report a missing
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is made: the root is cast directly, so a root that is not a TextView throws
    // ClassCastException.
    TextView textView = (TextView) rootView;
    return new ViewTabTextBinding((TextView) rootView, textView);
  }
}
