/*
 * Binds the item_user_login_device_list layout, eight text views under a ConstraintLayout root, to
 * typed fields. Both inflate overloads end in bind. bind looks up each id in the order the fields
 * are declared and throws naming the first id it cannot find, so a returned binding has all eight
 * fields set.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemUserLoginDeviceListBinding implements ViewBinding {
  /**
   * The ConstraintLayout root, handed out by getRoot and never looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView deviceName;

  @NonNull
  public final FontTextView tvIp;

  @NonNull
  public final FontTextView tvTime;

  @NonNull
  public final FontTextView tvLocation;

  @NonNull
  public final FontTextView tvStatus;

  @NonNull
  public final FontTextView tvExplorer;

  @NonNull
  public final FontTextView tvOs;

  @NonNull
  public final FontTextView tvRemove;

  /**
   * Private, so every instance has passed the eight null checks in bind.
   */
  private ItemUserLoginDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView deviceName, @NonNull FontTextView tvIp, @NonNull FontTextView tvTime,
      @NonNull FontTextView tvLocation, @NonNull FontTextView tvStatus,
      @NonNull FontTextView tvExplorer, @NonNull FontTextView tvOs,
      @NonNull FontTextView tvRemove) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.tvIp = tvIp;
    this.tvTime = tvTime;
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
    this.tvExplorer = tvExplorer;
    this.tvOs = tvOs;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserLoginDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserLoginDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because passing true would make inflate return the parent, not the
    // item root that bind needs.
    View root = inflater.inflate(R.layout.item_user_login_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserLoginDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id before searching, so a break carries the failing id out of this
    // block.
    missingId: {
      // findChildViewById searches beneath rootView and yields null when the id is absent, which
      // leads to the break.
      id = R.id.device_name;
      FontTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      FontTextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      FontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_location;
      FontTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_status;
      FontTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_explorer;
      FontTextView tvExplorer = ViewBindings.findChildViewById(rootView, id);
      if (tvExplorer == null) {
        break missingId;
      }

      id = R.id.tv_os;
      FontTextView tvOs = ViewBindings.findChildViewById(rootView, id);
      if (tvOs == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      FontTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ItemUserLoginDeviceListBinding((ConstraintLayout) rootView, deviceName, tvIp,
          tvTime, tvLocation, tvStatus, tvExplorer, tvOs, tvRemove);
    }
    // For example, if tv_remove is absent, the first seven lookups succeed and the message ends
    // with the tv_remove resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
