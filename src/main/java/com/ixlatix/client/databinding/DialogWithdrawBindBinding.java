/*
 * Binds the dialog_withdraw_bind layout, a LinearLayout root with three ItemSecurity views and a
 * FontTextView, to typed fields. inflate creates the tree, and bind resolves each child by id,
 * throwing with the first missing id's name.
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
import com.ixlatix.uicomponents.widget.ItemSecurity;

public final class DialogWithdrawBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three ItemSecurity views are taken by the constructor and looked up in the order one,
   * three, two, matching the ids security_item_one, security_item_three and security_item_two.
   */
  @NonNull
  public final ItemSecurity securityItemOne;

  @NonNull
  public final ItemSecurity securityItemThree;

  @NonNull
  public final ItemSecurity securityItemTwo;

  @NonNull
  public final FontTextView finishContentText;

  private DialogWithdrawBindBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSecurity securityItemOne, @NonNull ItemSecurity securityItemThree,
      @NonNull ItemSecurity securityItemTwo, @NonNull FontTextView finishContentText) {
    this.rootView = rootView;
    this.securityItemOne = securityItemOne;
    this.securityItemThree = securityItemThree;
    this.securityItemTwo = securityItemTwo;
    this.finishContentText = finishContentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_withdraw_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawBindBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // If security_item_one is found but security_item_three is not, the break leaves id at
      // security_item_three and the message names it. security_item_two and finishContentText are
      // then never checked.
      id = R.id.security_item_one;
      ItemSecurity securityItemOne = ViewBindings.findChildViewById(rootView, id);
      if (securityItemOne == null) {
        break missingId;
      }

      id = R.id.security_item_three;
      ItemSecurity securityItemThree = ViewBindings.findChildViewById(rootView, id);
      if (securityItemThree == null) {
        break missingId;
      }

      id = R.id.security_item_two;
      ItemSecurity securityItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (securityItemTwo == null) {
        break missingId;
      }

      id = R.id.finishContentText;
      FontTextView finishContentText = ViewBindings.findChildViewById(rootView, id);
      if (finishContentText == null) {
        break missingId;
      }

      // All three ItemSecurity arguments share a type, so swapping two would compile but bind the
      // wrong views. A root that is not a LinearLayout throws ClassCastException here.
      return new DialogWithdrawBindBinding((LinearLayout) rootView, securityItemOne,
          securityItemThree, securityItemTwo, finishContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
