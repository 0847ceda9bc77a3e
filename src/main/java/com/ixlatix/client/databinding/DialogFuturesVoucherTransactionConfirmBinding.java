/*
 * Binds the dialog_futures_voucher_transaction_confirm layout, a LinearLayout root with 29
 * required child views: ConstraintLayout containers, a ConstraintLayout Group, a SliderBar, a
 * ProgressBar, a TradeSegmented control, two NumericalTextView values, a FontTextView and a run of
 * plain TextViews. inflate inflates the layout and hands the root to bind. bind looks up every
 * child by id in one fixed sequence and passes them to the private constructor in the same
 * sequence. Because the binding is immutable and built only through bind, every public field is
 * non-null once an instance exists.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.tablayout.TradeSegmented;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.SliderBar;

public final class DialogFuturesVoucherTransactionConfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers can use LinearLayout methods without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references,
   * so changing this one field's visibility can affect several views of the layout at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ConstraintLayout containerOne;

  @NonNull
  public final ConstraintLayout containerTwo;

  @NonNull
  public final ConstraintLayout containerThree;

  @NonNull
  public final SliderBar sliderBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout containerFour;

  @NonNull
  public final TradeSegmented tradeSegmented;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NumericalTextView numericalValue;

  /**
   * The declared field types must match the classes used in the layout. findChildViewById returns
   * its generic type unchecked, so a mismatch throws ClassCastException at the assignment in bind,
   * not NullPointerException.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final NumericalTextView numericalValueTwo;

  @NonNull
  public final TextView labelTen;

  @NonNull
  public final FontTextView fontText;

  @NonNull
  public final TextView labelEleven;

  @NonNull
  public final TextView labelTwelve;

  @NonNull
  public final TextView labelThirteen;

  @NonNull
  public final TextView labelFourteen;

  @NonNull
  public final TextView labelFifteen;

  @NonNull
  public final TextView labelSixteen;

  @NonNull
  public final TextView labelSeventeen;

  /**
   * Private, so an instance comes only from bind, which guarantees every argument was found. The
   * parameter order must stay aligned with the single call in bind: many parameters share the type
   * TextView, so swapping two of them would still compile and silently bind the wrong views.
   */
  private DialogFuturesVoucherTransactionConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Group group, @NonNull ConstraintLayout containerOne,
      @NonNull ConstraintLayout containerTwo, @NonNull ConstraintLayout containerThree,
      @NonNull SliderBar sliderBar, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout containerFour, @NonNull TradeSegmented tradeSegmented,
      @NonNull TextView titleText, @NonNull NumericalTextView numericalValue,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix,
      @NonNull TextView labelSeven, @NonNull TextView labelEight, @NonNull TextView labelNine,
      @NonNull NumericalTextView numericalValueTwo, @NonNull TextView labelTen,
      @NonNull FontTextView fontText, @NonNull TextView labelEleven,
      @NonNull TextView labelTwelve, @NonNull TextView labelThirteen,
      @NonNull TextView labelFourteen, @NonNull TextView labelFifteen,
      @NonNull TextView labelSixteen, @NonNull TextView labelSeventeen) {
    this.rootView = rootView;
    this.group = group;
    this.containerOne = containerOne;
    this.containerTwo = containerTwo;
    this.containerThree = containerThree;
    this.sliderBar = sliderBar;
    this.progressBar = progressBar;
    this.containerFour = containerFour;
    this.tradeSegmented = tradeSegmented;
    this.titleText = titleText;
    this.numericalValue = numericalValue;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.numericalValueTwo = numericalValueTwo;
    this.labelTen = labelTen;
    this.fontText = fontText;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.labelThirteen = labelThirteen;
    this.labelFourteen = labelFourteen;
    this.labelFifteen = labelFifteen;
    this.labelSixteen = labelSixteen;
    this.labelSeventeen = labelSeventeen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root then gets no container layout parameters and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static DialogFuturesVoucherTransactionConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that inflate returns the layout's own root rather than
   * parent, which is what bind needs. When attachToParent is true the root is added afterwards,
   * which requires a non-null parent.
   */
  @NonNull
  public static DialogFuturesVoucherTransactionConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_futures_voucher_transaction_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 29 children of rootView and builds the binding, or throws NullPointerException
   * naming the first id not found. The lookup order decides which id is reported when several are
   * absent. For example, if both labelTen and labelSixteen were missing, the first 20 lookups
   * succeed, labelTen fails as the 21st, and only its name appears in the message.
   */
  @NonNull
  public static DialogFuturesVoucherTransactionConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The labeled block gives every failed lookup a single exit: break skips the constructor call
    // and lands on the error code below with id still holding the failed id.
    missingId: {
      // The Group is looked up like any other child and must be present, even though it is a
      // helper rather than a drawn widget.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.containerOne;
      ConstraintLayout containerOne = ViewBindings.findChildViewById(rootView, id);
      if (containerOne == null) {
        break missingId;
      }

      id = R.id.containerTwo;
      ConstraintLayout containerTwo = ViewBindings.findChildViewById(rootView, id);
      if (containerTwo == null) {
        break missingId;
      }

      id = R.id.containerThree;
      ConstraintLayout containerThree = ViewBindings.findChildViewById(rootView, id);
      if (containerThree == null) {
        break missingId;
      }

      id = R.id.sliderBar;
      SliderBar sliderBar = ViewBindings.findChildViewById(rootView, id);
      if (sliderBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.containerFour;
      ConstraintLayout containerFour = ViewBindings.findChildViewById(rootView, id);
      if (containerFour == null) {
        break missingId;
      }

      id = R.id.tradeSegmented;
      TradeSegmented tradeSegmented = ViewBindings.findChildViewById(rootView, id);
      if (tradeSegmented == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // numericalValue and numericalValueTwo share a type, so only the id tells them apart;
      // swapping the two ids would still compile and bind.
      id = R.id.numericalValue;
      NumericalTextView numericalValue = ViewBindings.findChildViewById(rootView, id);
      if (numericalValue == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.labelSix;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.labelSeven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.labelEight;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.labelNine;
      TextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.numericalValueTwo;
      NumericalTextView numericalValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (numericalValueTwo == null) {
        break missingId;
      }

      id = R.id.labelTen;
      TextView labelTen = ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = R.id.fontText;
      FontTextView fontText = ViewBindings.findChildViewById(rootView, id);
      if (fontText == null) {
        break missingId;
      }

      id = R.id.labelEleven;
      TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
      if (labelEleven == null) {
        break missingId;
      }

      id = R.id.labelTwelve;
      TextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
      if (labelTwelve == null) {
        break missingId;
      }

      id = R.id.labelThirteen;
      TextView labelThirteen = ViewBindings.findChildViewById(rootView, id);
      if (labelThirteen == null) {
        break missingId;
      }

      id = R.id.labelFourteen;
      TextView labelFourteen = ViewBindings.findChildViewById(rootView, id);
      if (labelFourteen == null) {
        break missingId;
      }

      id = R.id.labelFifteen;
      TextView labelFifteen = ViewBindings.findChildViewById(rootView, id);
      if (labelFifteen == null) {
        break missingId;
      }

      id = R.id.labelSixteen;
      TextView labelSixteen = ViewBindings.findChildViewById(rootView, id);
      if (labelSixteen == null) {
        break missingId;
      }

      id = R.id.labelSeventeen;
      TextView labelSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (labelSeventeen == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The cast assumes the
      // layout root is a LinearLayout and throws ClassCastException otherwise.
      return new DialogFuturesVoucherTransactionConfirmBinding((LinearLayout) rootView, group,
          containerOne, containerTwo, containerThree, sliderBar, progressBar, containerFour,
          tradeSegmented, titleText, numericalValue, labelOne, labelTwo, labelThree, labelFour,
          labelFive, labelSix, labelSeven, labelEight, labelNine, numericalValueTwo, labelTen,
          fontText, labelEleven, labelTwelve, labelThirteen, labelFourteen, labelFifteen,
          labelSixteen, labelSeventeen);
    }
    // Reached only through a break, so id is the failing lookup's id. getResourceName expands it
    // to the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here ensures no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
