/*
 * Inflates the dialog_unable_receive_email_code layout and exposes four TextViews. They are found
 * at the tv_content and tv_customer_service ids, a third id, and the tv_sub_title id. bind checks
 * them in that order and, at the first one absent, throws a NullPointerException naming its
 * resource. inflate creates the root, optionally adds it to a parent, and then delegates to bind.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

public final class DialogUnableReceiveEmailCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textFour;

  /**
   * bind passes the texts in lookup order: textOne is the tv_content view, textTwo
   * tv_customer_service, textThree the third lookup and textFour tv_sub_title.
   */
  private DialogUnableReceiveEmailCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnableReceiveEmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are derived for the root at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnableReceiveEmailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(com.ixlatix.client.R.layout.dialog_unable_receive_email_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnableReceiveEmailCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      // For example, if tv_content is found but this id is not, id keeps this value at the break
      // and the message names tv_customer_service.
      id = R.id.tv_customer_service;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131431026;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new DialogUnableReceiveEmailCodeBinding((LinearLayout) rootView, textOne, textTwo,
          textThree, textFour);
    }
    // getResourceName throws Resources.NotFoundException instead of returning a name if the id is
    // not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
