/*
 * Binds the reminder-type list dialog, a LinearLayout root containing one RecyclerView. bind
 * requires only that list, so it throws NullPointerException naming type_list if the list is
 * absent. The caller supplies the adapter after binding.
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

public final class DialogReminderTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView typeList;

  private DialogReminderTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView typeList) {
    this.rootView = rootView;
    this.typeList = typeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView means a true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_reminder_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderTypeListBinding bind(@NonNull View rootView) {
    int id = R.id.type_list;
    // The ViewBindings lookup looks below the root, so a RecyclerView that is itself the root
    // would not be found here.
    RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
    if (typeList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new DialogReminderTypeListBinding((LinearLayout) rootView, typeList);
  }
}
