/*
 * Binds the views of a layout that is inflated straight into a parent the caller supplies. It
 * gives typed, non-null references to a content ConstraintLayout, a button, a number input, an
 * image, a second ConstraintLayout and seven text views. inflate adds the layout's views to the
 * parent and then hands the parent itself to bind, so the parent becomes the binding's root. bind
 * looks up each child by id in a fixed order and stops at the first one it cannot find, throwing
 * with that id's resource name. An instance is built only when all twelve lookups succeed.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class TrackOrderNonTriggerEditBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ObButton button;

  @NonNull
  public final NumberInputView numberInput;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  @NonNull
  public final FontTextView thirdText;

  @NonNull
  public final FontTextView fourthText;

  @NonNull
  public final FontTextView fifthText;

  @NonNull
  public final FontTextView sixthText;

  @NonNull
  public final FontTextView seventhText;

  /**
   * The parameters carry the names of the lookup ids, but the fields use other names: articule
   * becomes contentLayout, orderConfirm becomes imageView and regularConfirm becomes layout.
   * textView through textView7 become firstText through seventhText, in that order.
   */
  private TrackOrderNonTriggerEditBinding(@NonNull View rootView,
      @NonNull ConstraintLayout articule, @NonNull ObButton button, @NonNull NumberInputView numberInput,
      @NonNull AppCompatImageView orderConfirm, @NonNull ConstraintLayout regularConfirm,
      @NonNull FontTextView textView, @NonNull FontTextView textView2, @NonNull FontTextView textView3,
      @NonNull FontTextView textView4, @NonNull FontTextView textView5, @NonNull FontTextView textView6,
      @NonNull FontTextView textView7) {
    this.rootView = rootView;
    this.contentLayout = articule;
    this.button = button;
    this.numberInput = numberInput;
    this.imageView = orderConfirm;
    this.layout = regularConfirm;
    this.firstText = textView;
    this.secondText = textView2;
    this.thirdText = textView3;
    this.fourthText = textView4;
    this.fifthText = textView5;
    this.sixthText = textView6;
    this.seventhText = textView7;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackOrderNonTriggerEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation does not stop a null at run time; a null parent
    // fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the layout's views to parent
    // and returns parent, so bind searches parent.
    inflater.inflate(R.layout.track_order_non_trigger_edit, parent);
    return bind(parent);
  }

  @NonNull
  public static TrackOrderNonTriggerEditBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, past the return, to the throw below, with id
    // still set to that lookup. For example, if button and every later view are missing, the
    // checks stop at button, so the message names button.
    missingId: {
      id = R.id.articule;
      ConstraintLayout articule = ViewBindings.findChildViewById(rootView, id);
      if (articule == null) {
        break missingId;
      }

      id = R.id.button;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.number_input;
      NumberInputView numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.order_confirm;
      AppCompatImageView orderConfirm = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirm == null) {
        break missingId;
      }

      id = R.id.regular_confirm;
      ConstraintLayout regularConfirm = ViewBindings.findChildViewById(rootView, id);
      if (regularConfirm == null) {
        break missingId;
      }

      id = R.id.textView;
      FontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      FontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      FontTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      FontTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      FontTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      FontTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      FontTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so no field is null.
      return new TrackOrderNonTriggerEditBinding(rootView, articule, button, numberInput,
          orderConfirm, regularConfirm, textView, textView2, textView3, textView4, textView5,
          textView6, textView7);
    }
    // getResourceName turns the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
