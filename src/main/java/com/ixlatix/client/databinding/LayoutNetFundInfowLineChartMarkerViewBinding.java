/*
 * Binds R.layout.layout_net_fund_infow_line_chart_marker_view. inflate builds the tree, optionally
 * adds it to a parent, and passes its root to bind. bind looks up the FontTextViews with ids
 * tv_time and then tv_value, and stores both together with the root. If a view cannot be found,
 * bind throws a NullPointerException naming the first id that failed.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

@SuppressWarnings("all")
public final class LayoutNetFundInfowLineChartMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView textView1;

  @NonNull
  public final FontTextView textView2;

  private LayoutNetFundInfowLineChartMarkerViewBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView textView1, @NonNull FontTextView textView2) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetFundInfowLineChartMarkerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The tree is built without a parent, so it stays detached and the root's XML layout
    // attributes are not turned into container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it; the
   * inflater itself never attaches.
   */
  @NonNull
  public static LayoutNetFundInfowLineChartMarkerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_net_fund_infow_line_chart_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetFundInfowLineChartMarkerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_time is checked first, so if both views are missing only tv_time is reported and
      // tv_value is never searched.
      id = R.id.tv_time;
      FontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_value;
      FontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown after both lookups have succeeded.
      return new LayoutNetFundInfowLineChartMarkerViewBinding((LinearLayout) rootView, textView1,
          textView2);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
