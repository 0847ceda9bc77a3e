/*
 * Gives typed access to the item_bottom_search_list layout, a LinearLayout root with one
 * FontTextView named tvContent, in the same shape as ItemRecyclerTitleBinding. The one-argument
 * inflate creates a detached view, and the three-argument form can add it to a parent. Both end in
 * bind, which finds tvContent or throws an exception naming its resource.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemBottomSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FontTextView tvContent;

  private ItemBottomSearchListBinding(@NonNull LinearLayout root,
      @NonNull FontTextView tvContent) {
    this.root = root;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBottomSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the item stays detached and gets no parent-derived layout params; passing
    // the container with false gives those params without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_search_list, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, after inflation has
    // already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSearchListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvContent;
      FontTextView tvContent = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemBottomSearchListBinding((LinearLayout) rootView, tvContent);
    }
    // This is reachable only through the break, so id is the tvContent id and the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
