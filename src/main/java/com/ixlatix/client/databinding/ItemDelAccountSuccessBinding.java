/*
 * Binds the item_del_account_success layout, a FrameLayout root holding one RadioButtonView that
 * bind finds by id. inflate builds the views and forwards them to bind. bind either returns a
 * binding with both references or throws when the child is absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.widget.radiobutton.RadioButtonView;

public final class ItemDelAccountSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final RadioButtonView radioButton;

  private ItemDelAccountSuccessBinding(@NonNull FrameLayout rootLayout,
      @NonNull RadioButtonView radioButton) {
    this.rootLayout = rootLayout;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDelAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDelAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent and
    // leaves adding it to the attachToParent check.
    View root = inflater.inflate(R.layout.item_del_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDelAccountSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below, with id
    // still holding the resource id that was not found.
    missingId: {
      id = 2131427775;
      RadioButtonView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The cast runs only after the child is found, so a root that is not a FrameLayout fails
      // with ClassCastException rather than the missing-id message.
      return new ItemDelAccountSuccessBinding((FrameLayout) rootView, radioButton);
    }
    // getResourceName turns the failing id into its resource name, so an absent radio button
    // yields "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
