/*
 * Binds the fragment_entrust_simple_tips layout: a NestedScrollView root holding the tips_text
 * FontTextView. inflate creates the tree from the layout resource and passes its root to bind.
 * bind can also be used on an existing view, and it fails if tips_text is absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentEntrustSimpleTipsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FontTextView tipsText;

  private FragmentEntrustSimpleTipsBinding(@NonNull NestedScrollView rootView,
      @NonNull FontTextView tipsText) {
    this.rootView = rootView;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntrustSimpleTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from its XML attributes and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntrustSimpleTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. parent is attached afterwards only on
    // request and must then be non-null.
    View root = inflater.inflate(R.layout.fragment_entrust_simple_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntrustSimpleTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, any failure message names tips_text.
      id = R.id.tips_text;
      FontTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The cast needs a NestedScrollView root; any other root type throws ClassCastException even
      // when tips_text exists.
      return new FragmentEntrustSimpleTipsBinding((NestedScrollView) rootView, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
