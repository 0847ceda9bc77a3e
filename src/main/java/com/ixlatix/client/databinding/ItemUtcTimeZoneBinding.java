/*
 * Binds the item_utc_time_zone layout, whose root is a LinearLayoutCompat. inflate builds the
 * views and optionally attaches the root to a parent. bind fetches the one time_zone TextView,
 * returning the binding, or throwing NullPointerException with that id's resource name when it is
 * absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;

public final class ItemUtcTimeZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView timeZone;

  private ItemUtcTimeZoneBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView timeZone) {
    this.rootView = rootView;
    this.timeZone = timeZone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUtcTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUtcTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while passing parent still lets it give the root
    // parent's layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_utc_time_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUtcTimeZoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.time_zone;
      TextView timeZone = ViewBindings.findChildViewById(rootView, id);
      if (timeZone == null) {
        break missingId;
      }

      // getRoot returns this cast root, so the layout root must be a LinearLayoutCompat.
      return new ItemUtcTimeZoneBinding((LinearLayoutCompat) rootView, timeZone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
