/*
 * Binds the view_pnl_day layout, whose FrameLayout root holds a LinearLayout content area and two
 * text views for the day and the PnL value. inflate builds the tree and passes it to bind. bind
 * resolves layoutContent, tvDay and tvPnl in that order and returns them with the root. A lookup
 * that finds nothing ends bind with a NullPointerException naming that ID. The layout's IDs are
 * camelCase, matching the field names directly.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewPnlDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FontTextView tvDay;

  @NonNull
  public final FontTextView tvPnl;

  private ViewPnlDayBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutContent,
      @NonNull FontTextView tvDay, @NonNull FontTextView tvPnl) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvDay = tvDay;
    this.tvPnl = tvPnl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPnlDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes are not turned into LayoutParams, so sizes
    // come from whatever container the caller adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPnlDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching gives correct LayoutParams while leaving the
    // add to the explicit step below.
    View root = inflater.inflate(R.layout.view_pnl_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPnlDayBinding bind(@NonNull View rootView) {
    int id;
    // id records each ID before its lookup, so on a break it still identifies the view that was
    // missing.
    missingId: {
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvDay;
      FontTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvPnl;
      FontTextView tvPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvPnl == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast throws ClassCastException for any other root
      // type.
      return new ViewPnlDayBinding((FrameLayout) rootView, layoutContent, tvDay, tvPnl);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
