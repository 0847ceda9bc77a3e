/*
 * Binds the item_country layout, a ConstraintLayout root, to six child views: five text views and
 * one ImageView. inflate builds the views and passes the root to bind, which finds each child by
 * id in field order and stores them with the root in a new instance. The first absent view ends
 * bind with a NullPointerException naming its id, so every field of a returned binding is set.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final AppCompatTextView dialCodeText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final FontTextView checkText;

  private ItemCountryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull ImageView flagImage, @NonNull TextView codeText,
      @NonNull AppCompatTextView dialCodeText, @NonNull TextView extraText,
      @NonNull FontTextView checkText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.flagImage = flagImage;
    this.codeText = codeText;
    this.dialCodeText = dialCodeText;
    this.extraText = extraText;
    this.checkText = checkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and its layout attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater. The root is added to parent below only when
    // requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // break leaves id at the failing lookup. For example, with nameText, flagImage and codeText
    // found but dialCodeText absent, the exception names R.id.dialCodeText and the last two ids
    // are never looked up.
    missingId: {
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.dialCodeText;
      // The result is assigned to an AppCompatTextView. A view of another type with this id causes
      // a ClassCastException at this assignment rather than the missing-view exception.
      AppCompatTextView dialCodeText = ViewBindings.findChildViewById(rootView, id);
      if (dialCodeText == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.checkText;
      FontTextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemCountryBinding((ConstraintLayout) rootView, nameText, flagImage, codeText,
          dialCodeText, extraText, checkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
