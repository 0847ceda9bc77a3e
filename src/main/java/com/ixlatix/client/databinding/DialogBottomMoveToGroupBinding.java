/*
 * Binds the dialog_bottom_move_to_group layout, a LinearLayoutCompat root holding one
 * RecyclerView. inflate builds the layout and calls bind. bind finds the list and returns an
 * instance, or throws if the list is missing.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;

public final class DialogBottomMoveToGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Filled from the view with ID primary_list.
   */
  @NonNull
  public final RecyclerView groupList;

  private DialogBottomMoveToGroupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView groupList) {
    this.rootView = rootView;
    this.groupList = groupList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMoveToGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no layout params from a parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMoveToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_bottom_move_to_group, parent, false);
    // True with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMoveToGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Recorded before the lookup so the error path below knows which ID was missing.
      id = R.id.primary_list;
      RecyclerView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new DialogBottomMoveToGroupBinding((LinearLayoutCompat) rootView, groupList);
    }
    // Turns the missing ID, here always R.id.primary_list, into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
