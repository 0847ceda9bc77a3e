/*
 * Binds a row of three FontTextView labels under a LinearLayout root to typed fields. inflate
 * creates the tree detached, adds it to parent only on request, and passes it to bind. bind finds
 * the labels in order by id and throws on the first missing one.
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

public final class ProxyBoardIndicatorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView firstLabel;

  @NonNull
  public final FontTextView secondLabel;

  @NonNull
  public final FontTextView thirdLabel;

  private ProxyBoardIndicatorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView firstLabel, @NonNull FontTextView secondLabel,
      @NonNull FontTextView thirdLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProxyBoardIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProxyBoardIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent can be null for a detached view; combined with attachToParent true, it fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.proxy_board_indicator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProxyBoardIndicatorLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means the child view with the current id is missing.
    int id;
    missingId: {
      // All three ids come from R.id and are looked up in sequence. If tv_text2 and tv_text3 are
      // both absent, the message names tv_text2, because the block is left at the first null.
      id = R.id.tv_text1;
      FontTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      FontTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      FontTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // Fields keep the lookup order: firstLabel, secondLabel and thirdLabel map to tv_text1,
      // tv_text2 and tv_text3. The root must be a LinearLayout.
      return new ProxyBoardIndicatorLayoutBinding((LinearLayout) rootView, firstLabel, secondLabel,
          thirdLabel);
    }
    // id still holds the failing value here, since only a break reaches these lines.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
