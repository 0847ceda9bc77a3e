/*
 * Binds the views of the maintenance notice layout: a toolbar, a title row with an icon and title
 * text, and two more text views, under a LinearLayout root. inflate turns the layout resource into
 * views and calls bind. bind resolves the six children one by one and returns a binding only when
 * all of them are present. A missing child ends the lookups at once and raises a
 * NullPointerException whose message is that child's resource name.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class AppMaintenanceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FontTextView sysContent;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ObToolbar toolbarTop;

  /**
   * Private, because bind is its only caller and passes views it has already checked for null.
   */
  private AppMaintenanceViewBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView content, @NonNull ImageView icon, @NonNull FontTextView sysContent,
      @NonNull FontTextView title, @NonNull LinearLayout topLayout,
      @NonNull ObToolbar toolbarTop) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.sysContent = sysContent;
    this.title = title;
    this.topLayout = topLayout;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMaintenanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMaintenanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below when requested.
    View root = inflater.inflate(R.layout.app_maintenance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMaintenanceViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check breaks here to the error path, and a complete set of views returns from
    // inside.
    missingId: {
      id = R.id.content;
      FontTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // sysContent is bound to the view with id secondTitle, so its field name does not match its
      // id.
      id = R.id.secondTitle;
      FontTextView sysContent = ViewBindings.findChildViewById(rootView, id);
      if (sysContent == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // topLayout is the title_layout child, found by lookup like the others rather than taken
      // from the root.
      id = R.id.title_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      return new AppMaintenanceViewBinding((LinearLayout) rootView, content, icon, sysContent,
          title, topLayout, toolbarTop);
    }
    // Reached only through a break, so id is the last one assigned, which is the child not found;
    // for example, if content and icon resolve but secondTitle does not, the message names
    // secondTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
