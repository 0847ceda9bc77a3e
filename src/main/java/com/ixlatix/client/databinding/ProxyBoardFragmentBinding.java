/*
 * Binds a fragment screen layout to typed fields under a LinearLayout root: an action button, a
 * list container, two icons, a content ConstraintLayout and two text labels. inflate builds the
 * tree and optionally attaches it. bind then resolves the seven children in a fixed order and
 * builds the holder only when all are present. The first absent child stops the search and becomes
 * a NullPointerException carrying its resource name.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ProxyBoardFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObButton actionButton;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FontTextView firstLabel;

  @NonNull
  public final FontTextView secondLabel;

  private ProxyBoardFragmentBinding(@NonNull LinearLayout rootView, @NonNull ObButton actionButton,
      @NonNull LinearLayout listLayout, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull FontTextView firstLabel, @NonNull FontTextView secondLabel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.listLayout = listLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.contentLayout = contentLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProxyBoardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProxyBoardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; parent, if non-null, only supplies layout params. The
    // separate addView means attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.proxy_board_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProxyBoardFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block means the child view with the current id is missing.
    int id;
    missingId: {
      // Five of the seven ids are numeric constants, and they are required just like the R.id
      // ones. Since id is set before each lookup, the failing id is always the one reported.
      id = 2131427642;
      ObButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131428590;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131428732;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131428751;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131429048;
      // contentLayout is a descendant ConstraintLayout found by id, unlike the root, which is a
      // LinearLayout. findChildViewById does not check the class, so a view of another type under
      // this id would fail on the assignment cast.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The two labels come last, so a layout missing both reports only the note label, the first
      // of them checked.
      id = R.id.tv_card_note;
      FontTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      FontTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found; a different root type
      // throws ClassCastException at this point.
      return new ProxyBoardFragmentBinding((LinearLayout) rootView, actionButton, listLayout,
          firstIcon, secondIcon, contentLayout, firstLabel, secondLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
