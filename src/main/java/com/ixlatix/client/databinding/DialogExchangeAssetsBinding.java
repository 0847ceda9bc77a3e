/*
 * Collects typed references to the thirteen child views of an asset exchange dialog, among them a
 * button, two Groups, an image, a scroll container, a list and several text views. The two inflate
 * methods build the view tree and pass its root to bind. bind looks each view up in a fixed order
 * under the root and stops at the first one it cannot find, throwing with that view's resource
 * name. When every lookup succeeds, the private constructor stores the views in final fields that
 * share objects with the tree returned by getRoot.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogExchangeAssetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton exchangeButton;

  /**
   * Like secondGroup, a ConstraintLayout Group: setting its visibility applies to every view it
   * references, so the two groups can switch sections of the dialog on or off as units.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final ImageView iconImage;

  /**
   * A NestedScrollView can contain a nested scrolling child such as a RecyclerView and coordinate
   * scrolling with it.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final RecyclerView assetsList;

  @NonNull
  public final FontTextView headerText;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueFive;

  /**
   * Declared as plain View, so its lookup accepts any view class at that id.
   */
  @NonNull
  public final View dividerView;

  private DialogExchangeAssetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton exchangeButton, @NonNull Group firstGroup, @NonNull Group secondGroup,
      @NonNull ImageView iconImage, @NonNull NestedScrollView contentScrollView,
      @NonNull RecyclerView assetsList, @NonNull FontTextView headerText,
      @NonNull TextView valueOne, @NonNull TextView valueTwo, @NonNull TextView valueThree,
      @NonNull TextView valueFour, @NonNull TextView valueFive, @NonNull View dividerView) {
    this.rootView = rootView;
    this.exchangeButton = exchangeButton;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.iconImage = iconImage;
    this.contentScrollView = contentScrollView;
    this.assetsList = assetsList;
    this.headerText = headerText;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; with true it would return the
    // parent and bind would search the wrong view.
    View root = inflater.inflate(com.ixlatix.client.R.layout.dialog_exchange_assets, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeAssetsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets a failed lookup skip the return and fall through to the throw, with
    // id left at the failing value.
    missingId: {
      // Lookups run in this order, so when several views are missing, the error names the earliest
      // one, for example firstGroup before iconImage.
      id = 2131427622;
      ObButton exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      id = 2131428326;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = 2131428350;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = 2131428712;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.material_hour_tv;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.position_divider;
      // If the view at this id exists but is not a RecyclerView, the assignment throws a
      // ClassCastException rather than the missing-view error.
      RecyclerView assetsList = ViewBindings.findChildViewById(rootView, id);
      if (assetsList == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FontTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_content_head;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = 2131431139;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = 2131431140;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = 2131431383;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = 2131431384;
      TextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      id = R.id.tv_step2_tips;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the root cast can still throw a ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogExchangeAssetsBinding((ConstraintLayout) rootView, exchangeButton,
          firstGroup, secondGroup, iconImage, contentScrollView, assetsList, headerText, valueOne,
          valueTwo, valueThree, valueFour, valueFive, dividerView);
    }
    // Only reached after a break; converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
