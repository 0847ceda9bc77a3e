/*
 * Binds the activity_manage_account layout, whose root is a LinearLayout holding two nested
 * LinearLayouts and four FontTextViews. The static inflate methods create the views and defer to
 * bind. bind resolves the six children by id in a fixed order and passes them to the private
 * constructor, or throws with the name of the first id it could not find. Instances only hold
 * references; nothing is looked up again after bind returns.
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

public final class ActivityManageAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers get the concrete root type without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final FontTextView fontTextOne;

  @NonNull
  public final FontTextView fontTextTwo;

  @NonNull
  public final FontTextView fontTextThree;

  @NonNull
  public final FontTextView fontTextFour;

  /**
   * Only bind calls this, after all six lookups have returned views, so every field is non-null.
   */
  private ActivityManageAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull FontTextView fontTextOne, @NonNull FontTextView fontTextTwo,
      @NonNull FontTextView fontTextThree, @NonNull FontTextView fontTextFour) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.fontTextOne = fontTextOne;
    this.fontTextTwo = fontTextTwo;
    this.fontTextThree = fontTextThree;
    this.fontTextFour = fontTextFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller is responsible for placing the returned
   * root.
   */
  @NonNull
  public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manage_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and each of the six ids must be found by
   * ViewBindings.findChildViewById under it. The ids are tried from firstLayout through
   * fontTextFour.
   */
  @NonNull
  public static ActivityManageAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.fontTextOne;
      FontTextView fontTextOne = ViewBindings.findChildViewById(rootView, id);
      if (fontTextOne == null) {
        break missingId;
      }

      id = R.id.fontTextTwo;
      FontTextView fontTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (fontTextTwo == null) {
        break missingId;
      }

      id = R.id.fontTextThree;
      FontTextView fontTextThree = ViewBindings.findChildViewById(rootView, id);
      if (fontTextThree == null) {
        break missingId;
      }

      id = R.id.fontTextFour;
      FontTextView fontTextFour = ViewBindings.findChildViewById(rootView, id);
      if (fontTextFour == null) {
        break missingId;
      }

      // Reached only after six successful lookups; a root that is not a LinearLayout fails at this
      // cast.
      return new ActivityManageAccountBinding((LinearLayout) rootView, firstLayout, secondLayout,
          fontTextOne, fontTextTwo, fontTextThree, fontTextFour);
    }
    // id names the view whose lookup failed; for a missing fontTextThree, the message ends with
    // id/fontTextThree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
