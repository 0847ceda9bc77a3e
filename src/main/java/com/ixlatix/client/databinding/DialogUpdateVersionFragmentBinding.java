/*
 * Binds the dialog_update_version_fragment layout, whose root is a ConstraintLayout, to thirteen
 * typed fields: a Barrier, four ObButtons, an ImageView, a LinearLayout, a nested
 * ConstraintLayout, four FontTextViews and the root itself. The inflate overloads create the tree
 * and hand it to bind. bind resolves each child by id in a fixed order and builds the binding only
 * when every lookup succeeds. Otherwise it throws with the name of the first missing id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogUpdateVersionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final ObButton contentButton1;

  @NonNull
  public final ObButton contentButton2;

  @NonNull
  public final ObButton contentButton3;

  @NonNull
  public final ImageView contentCharacter;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * A ConstraintLayout found by id inside the root, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Not looked up by id: bind sets it to the root view, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ObButton upgradeMandatoryBtn;

  @NonNull
  public final FontTextView titleView;

  @NonNull
  public final FontTextView upgradeMessageTextView2;

  @NonNull
  public final FontTextView upgradeMessageTextView3;

  @NonNull
  public final FontTextView upgradeMessageTextView4;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private DialogUpdateVersionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier contentBarrier, @NonNull ObButton contentButton1,
      @NonNull ObButton contentButton2, @NonNull ObButton contentButton3,
      @NonNull ImageView contentCharacter, @NonNull LinearLayout contentContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout root,
      @NonNull ObButton upgradeMandatoryBtn, @NonNull FontTextView titleView,
      @NonNull FontTextView upgradeMessageTextView2, @NonNull FontTextView upgradeMessageTextView3,
      @NonNull FontTextView upgradeMessageTextView4) {
    this.rootView = rootView;
    this.contentBarrier = contentBarrier;
    this.contentButton1 = contentButton1;
    this.contentButton2 = contentButton2;
    this.contentButton3 = contentButton3;
    this.contentCharacter = contentCharacter;
    this.contentContainer = contentContainer;
    this.contentLayout = contentLayout;
    this.root = root;
    this.upgradeMandatoryBtn = upgradeMandatoryBtn;
    this.titleView = titleView;
    this.upgradeMessageTextView2 = upgradeMessageTextView2;
    this.upgradeMessageTextView3 = upgradeMessageTextView3;
    this.upgradeMessageTextView4 = upgradeMessageTextView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params for the root. The addView below
    // does the attaching and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_version_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionFragmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first miss. If contentBarrier and contentButton1 are found but
      // contentButton2 is not, id holds contentButton2 at the break, the message names it, and the
      // later ids are never checked.
      id = R.id.contentBarrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.contentButton1;
      ObButton contentButton1 = ViewBindings.findChildViewById(rootView, id);
      if (contentButton1 == null) {
        break missingId;
      }

      id = R.id.contentButton2;
      ObButton contentButton2 = ViewBindings.findChildViewById(rootView, id);
      if (contentButton2 == null) {
        break missingId;
      }

      id = R.id.contentButton3;
      ObButton contentButton3 = ViewBindings.findChildViewById(rootView, id);
      if (contentButton3 == null) {
        break missingId;
      }

      id = R.id.contentCharacter;
      ImageView contentCharacter = ViewBindings.findChildViewById(rootView, id);
      if (contentCharacter == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup. A root that is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.upgradeMandatoryBtn;
      ObButton upgradeMandatoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeMandatoryBtn == null) {
        break missingId;
      }

      id = R.id.titleView;
      FontTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.upgradeMessageTextView2;
      FontTextView upgradeMessageTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (upgradeMessageTextView2 == null) {
        break missingId;
      }

      id = R.id.upgradeMessageTextView3;
      FontTextView upgradeMessageTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (upgradeMessageTextView3 == null) {
        break missingId;
      }

      id = R.id.upgradeMessageTextView4;
      FontTextView upgradeMessageTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (upgradeMessageTextView4 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Four ObButtons and four
      // FontTextViews share types, so swapping two of them would still compile but bind the wrong
      // views.
      return new DialogUpdateVersionFragmentBinding((ConstraintLayout) rootView, contentBarrier,
          contentButton1, contentButton2, contentButton3, contentCharacter, contentContainer,
          contentLayout, root, upgradeMandatoryBtn, titleView,
          upgradeMessageTextView2, upgradeMessageTextView3, upgradeMessageTextView4);
    }
    // getResourceName yields the full name, in the package:type/entry form, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
