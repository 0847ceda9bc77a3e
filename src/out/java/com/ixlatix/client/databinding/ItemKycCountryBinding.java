/*
 * Binds R.layout.item_kyc_country, a ConstraintLayout holding a name, a flag image, a code text
 * and a dial code text. The inflate overloads create the tree and call bind on its root. bind
 * looks up the four children by id and builds the binding from them. Each lookup's result is
 * assigned to a local of its field's type, so a child of an unexpected class fails at that
 * assignment rather than later.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemKycCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView nameText;

  @NonNull
  public final ImageView flagImage;

  /**
   * An AppCompatTextView, unlike the two FontTextView fields.
   */
  @NonNull
  public final AppCompatTextView codeText;

  @NonNull
  public final FontTextView dialCodeText;

  private ItemKycCountryBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView nameText,
      @NonNull ImageView flagImage, @NonNull AppCompatTextView codeText,
      @NonNull FontTextView dialCodeText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.flagImage = flagImage;
    this.codeText = codeText;
    this.dialCodeText = dialCodeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKycCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKycCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root. parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_kyc_country, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKycCountryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Checks run nameText, flagImage, codeText, dialCodeText. For example, with flagImage and
    // dialCodeText both missing, the error names flagImage.
    missingId: {
      id = R.id.nameText;
      FontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.codeText;
      AppCompatTextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.dialCodeText;
      FontTextView dialCodeText = ViewBindings.findChildViewById(rootView, id);
      if (dialCodeText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemKycCountryBinding((ConstraintLayout) rootView, nameText, flagImage, codeText,
          dialCodeText);
    }
    // Reached only by a break, so id is the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
