/*
 * Binds the views of R.layout.item_assets_transaction_export_record to typed fields so callers can
 * reach them without looking each one up. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up every required child by id and passes them all to the private
 * constructor, so an instance exists only once all twelve children have been found. Each field is
 * final and set once, so the binding keeps pointing at the same views for the life of the tree.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemAssetsTransactionExportRecordBinding implements ViewBinding {
  /**
   * Root of the inflated layout: the view passed to bind, cast to ConstraintLayout there and
   * returned by getRoot. It is not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton actionButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView infoText4;

  @NonNull
  public final TextView infoText5;

  @NonNull
  public final TextView infoText6;

  @NonNull
  public final TextView infoText7;

  /**
   * Holds the view found under R.id.infoText8. The constructor stores its infoText8 argument here,
   * so code that wants that view must read text4.
   */
  @NonNull
  public final TextView text4;

  @NonNull
  public final FontTextView statusText;

  /**
   * Private, so instances come only from bind. The arguments arrive in the order bind finds them,
   * and bind supplies each one non-null.
   */
  private ItemAssetsTransactionExportRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton actionButton, @NonNull Guideline guideline,
      @NonNull View separatorView, @NonNull TextView infoText1, @NonNull TextView infoText2,
      @NonNull TextView infoText3, @NonNull TextView infoText4, @NonNull TextView infoText5,
      @NonNull TextView infoText6, @NonNull TextView infoText7, @NonNull TextView infoText8,
      @NonNull FontTextView statusText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.guideline = guideline;
    this.separatorView = separatorView;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.infoText5 = infoText5;
    this.infoText6 = infoText6;
    this.infoText7 = infoText7;
    this.text4 = infoText8;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsTransactionExportRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsTransactionExportRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here, so the returned view is the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.item_assets_transaction_export_record, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsTransactionExportRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Children are checked in a fixed order, and the first absent one decides the error. If
    // separatorView and infoText3 are both missing, the message names separatorView only.
    missingId: {
      id = R.id.actionButton;
      ObButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.infoText1;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = R.id.infoText2;
      TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = R.id.infoText3;
      TextView infoText3 = ViewBindings.findChildViewById(rootView, id);
      if (infoText3 == null) {
        break missingId;
      }

      id = R.id.infoText4;
      TextView infoText4 = ViewBindings.findChildViewById(rootView, id);
      if (infoText4 == null) {
        break missingId;
      }

      id = R.id.infoText5;
      TextView infoText5 = ViewBindings.findChildViewById(rootView, id);
      if (infoText5 == null) {
        break missingId;
      }

      id = R.id.infoText6;
      TextView infoText6 = ViewBindings.findChildViewById(rootView, id);
      if (infoText6 == null) {
        break missingId;
      }

      id = R.id.infoText7;
      TextView infoText7 = ViewBindings.findChildViewById(rootView, id);
      if (infoText7 == null) {
        break missingId;
      }

      // The view under this id is the one that ends up in the text4 field.
      id = R.id.infoText8;
      TextView infoText8 = ViewBindings.findChildViewById(rootView, id);
      if (infoText8 == null) {
        break missingId;
      }

      id = R.id.statusText;
      FontTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout. Otherwise a ClassCastException
      // is thrown even when every child was found.
      return new ItemAssetsTransactionExportRecordBinding((ConstraintLayout) rootView, actionButton,
          guideline, separatorView, infoText1, infoText2, infoText3, infoText4, infoText5,
          infoText6, infoText7, infoText8, statusText);
    }
    // Reached only through a break, so id holds the first missing child. getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
