/*
 * Binds the views of the one-way futures position list item layout so callers can reach each child
 * through a typed final field instead of searching by id. Callers either inflate the layout
 * through one of the inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up every child in a fixed order, and the first one it cannot find
 * aborts the whole binding with an exception naming that id. Once built, an instance only holds
 * references and does no further work.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.flowlayout.FlowLayout;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.ObSwitchView;

/**
 * Instances can only be created by bind, so every field is non-null by the time a caller sees the
 * object.
 */
public final class LayoutFuturesHoldListItemOneWayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three barriers are looked up by numeric resource id in bind, in the order first, second,
   * third.
   */
  @NonNull
  public final Barrier firstBarrier;

  @NonNull
  public final Barrier secondBarrier;

  @NonNull
  public final Barrier thirdBarrier;

  /**
   * Four ObButton children; which id feeds which button is fixed only by the lookup order in bind.
   */
  @NonNull
  public final ObButton firstButton;

  @NonNull
  public final ObButton secondButton;

  @NonNull
  public final ObButton thirdButton;

  @NonNull
  public final ObButton fourthButton;

  /**
   * Declared as plain View, so any view class carrying that id satisfies the binding.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  /**
   * Kept apart from the ImageView fields because its declared type is AppCompatImageView, so
   * callers get that API without a cast.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  /**
   * Bound to the view with id lottie_share.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Bound to switch_auto_add_deposit, while secondTextView is bound to tv_auto_add_deposit.
   */
  @NonNull
  public final ObSwitchView switchView;

  /**
   * Bound to the id top_divider, which in this layout must be a Space.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView secondTextView;

  /**
   * The numbered field names do not follow the ids; for example firstNumericalTextView is
   * tv_avg_open_price and its title is thirdTextView, so check bind before renaming or reusing a
   * field.
   */
  @NonNull
  public final NumericalTextView firstNumericalTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final UnderlineFontTextView firstUnderlineFontTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final FontTextView firstFontTextView;

  @NonNull
  public final FontTextView secondFontTextView;

  @NonNull
  public final NumericalTextView secondNumericalTextView;

  @NonNull
  public final UnderlineFontTextView secondUnderlineFontTextView;

  @NonNull
  public final NumericalTextView thirdNumericalTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final UnderlineFontTextView thirdUnderlineFontTextView;

  @NonNull
  public final NumericalTextView fourthNumericalTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final FontTextView thirdFontTextView;

  @NonNull
  public final NumericalTextView fifthNumericalTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final NumericalTextView sixthNumericalTextView;

  @NonNull
  public final UnderlineFontTextView fourthUnderlineFontTextView;

  @NonNull
  public final FontTextView fourthFontTextView;

  @NonNull
  public final FontTextView fifthFontTextView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final FontTextView sixthFontTextView;

  /**
   * Bound to vertical_guide1 and vertical_guide2 respectively.
   */
  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  /**
   * Only bind calls this, passing arguments positionally; many neighbouring parameters share a
   * type, so swapping two of them would still compile but wire the wrong views to fields.
   */
  private LayoutFuturesHoldListItemOneWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier firstBarrier, @NonNull Barrier secondBarrier, @NonNull Barrier thirdBarrier,
      @NonNull ObButton firstButton, @NonNull ObButton secondButton,
      @NonNull ObButton thirdButton, @NonNull ObButton fourthButton, @NonNull View dividerView,
      @NonNull FlowLayout flowLayout, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull ImageView fourthImageView,
      @NonNull TextView firstTextView, @NonNull LinearLayout firstLinearLayout,
      @NonNull LinearLayout secondLinearLayout, @NonNull LottieAnimationView animationView,
      @NonNull ObSwitchView switchView, @NonNull Space space, @NonNull TextView secondTextView,
      @NonNull NumericalTextView firstNumericalTextView, @NonNull TextView thirdTextView,
      @NonNull UnderlineFontTextView firstUnderlineFontTextView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull FontTextView firstFontTextView,
      @NonNull FontTextView secondFontTextView,
      @NonNull NumericalTextView secondNumericalTextView,
      @NonNull UnderlineFontTextView secondUnderlineFontTextView,
      @NonNull NumericalTextView thirdNumericalTextView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView, @NonNull UnderlineFontTextView thirdUnderlineFontTextView,
      @NonNull NumericalTextView fourthNumericalTextView, @NonNull TextView sixthTextView,
      @NonNull FontTextView thirdFontTextView, @NonNull NumericalTextView fifthNumericalTextView,
      @NonNull TextView seventhTextView, @NonNull NumericalTextView sixthNumericalTextView,
      @NonNull UnderlineFontTextView fourthUnderlineFontTextView,
      @NonNull FontTextView fourthFontTextView, @NonNull FontTextView fifthFontTextView,
      @NonNull TextView eighthTextView, @NonNull FontTextView sixthFontTextView,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline) {
    // Plain stores; the constructor does no checks because bind has already rejected every null.
    this.rootView = rootView;
    this.firstBarrier = firstBarrier;
    this.secondBarrier = secondBarrier;
    this.thirdBarrier = thirdBarrier;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.dividerView = dividerView;
    this.flowLayout = flowLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.appCompatImageView = appCompatImageView;
    this.fourthImageView = fourthImageView;
    this.firstTextView = firstTextView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.animationView = animationView;
    this.switchView = switchView;
    this.space = space;
    this.secondTextView = secondTextView;
    this.firstNumericalTextView = firstNumericalTextView;
    this.thirdTextView = thirdTextView;
    this.firstUnderlineFontTextView = firstUnderlineFontTextView;
    this.appCompatTextView = appCompatTextView;
    this.firstFontTextView = firstFontTextView;
    this.secondFontTextView = secondFontTextView;
    this.secondNumericalTextView = secondNumericalTextView;
    this.secondUnderlineFontTextView = secondUnderlineFontTextView;
    this.thirdNumericalTextView = thirdNumericalTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.thirdUnderlineFontTextView = thirdUnderlineFontTextView;
    this.fourthNumericalTextView = fourthNumericalTextView;
    this.sixthTextView = sixthTextView;
    this.thirdFontTextView = thirdFontTextView;
    this.fifthNumericalTextView = fifthNumericalTextView;
    this.seventhTextView = seventhTextView;
    this.sixthNumericalTextView = sixthNumericalTextView;
    this.fourthUnderlineFontTextView = fourthUnderlineFontTextView;
    this.fourthFontTextView = fourthFontTextView;
    this.fifthFontTextView = fifthFontTextView;
    this.eighthTextView = eighthTextView;
    this.sixthFontTextView = sixthFontTextView;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
  }

  /**
   * Returns the same object bind received as rootView, now typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from, so the
   * layout_* attributes on the root element are not applied until some container adds it.
   */
  @NonNull
  public static LayoutFuturesHoldListItemOneWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a parent and attachToParent true
   * the view is added to that parent before binding.
   */
  @NonNull
  public static LayoutFuturesHoldListItemOneWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params here
    // and attaching happens in the step below.
    View root = inflater.inflate(R.layout.layout_futures_hold_list_item_one_way, parent, false);
    // Attaching by hand keeps inflate returning the inflated root itself rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required child below rootView and builds the binding, or throws if any child is
   * absent.
   */
  @NonNull
  public static LayoutFuturesHoldListItemOneWayBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a failed lookup it names the view that was
    // not found.
    int id;
    // A labeled block: each failed lookup breaks out of it, which skips the return and falls
    // through to the throw at the end.
    missingId: {
      // id is set before each lookup; for example, if the first barrier is found but the second is
      // not, the break leaves id at 2131427541 and the error message names that resource.
      id = 2131427540;
      // findChildViewById returns null when no child has the id; if a child has the id but is not
      // a Barrier, the assignment throws ClassCastException instead of reaching the null check.
      Barrier firstBarrier = ViewBindings.findChildViewById(rootView, 2131427540);
      if (firstBarrier == null) {
        break missingId;
      }

      id = 2131427541;
      Barrier secondBarrier = ViewBindings.findChildViewById(rootView, 2131427541);
      if (secondBarrier == null) {
        break missingId;
      }

      id = 2131427542;
      Barrier thirdBarrier = ViewBindings.findChildViewById(rootView, 2131427542);
      if (thirdBarrier == null) {
        break missingId;
      }

      id = 2131427616;
      ObButton firstButton = ViewBindings.findChildViewById(rootView, 2131427616);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131427638;
      ObButton secondButton = ViewBindings.findChildViewById(rootView, 2131427638);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131427671;
      ObButton thirdButton = ViewBindings.findChildViewById(rootView, 2131427671);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131427676;
      ObButton fourthButton = ViewBindings.findChildViewById(rootView, 2131427676);
      if (fourthButton == null) {
        break missingId;
      }

      // Because the target type is View, this lookup can fail only by absence, never by class.
      id = 2131428049;
      View dividerView = ViewBindings.findChildViewById(rootView, 2131428049);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131428302;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, 2131428302);
      if (flowLayout == null) {
        break missingId;
      }

      id = 2131428505;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, 2131428505);
      if (firstImageView == null) {
        break missingId;
      }

      id = 2131428523;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, 2131428523);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131428753;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, 2131428753);
      if (thirdImageView == null) {
        break missingId;
      }

      id = 2131428780;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, 2131428780);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = 2131428862;
      ImageView fourthImageView = ViewBindings.findChildViewById(rootView, 2131428862);
      if (fourthImageView == null) {
        break missingId;
      }

      id = 2131428902;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, 2131428902);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131429035;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, 2131429035);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = 2131429146;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, 2131429146);
      if (secondLinearLayout == null) {
        break missingId;
      }

      // From here on the lookups use named R.id constants, which are ints just like the literal
      // ids above.
      id = R.id.lottie_share;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, R.id.lottie_share);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.switch_auto_add_deposit;
      ObSwitchView switchView = ViewBindings.findChildViewById(rootView, R.id.switch_auto_add_deposit);
      if (switchView == null) {
        break missingId;
      }

      // The top_divider id must resolve to a Space here, or the typed assignment fails.
      id = R.id.top_divider;
      Space space = ViewBindings.findChildViewById(rootView, R.id.top_divider);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_auto_add_deposit;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, R.id.tv_auto_add_deposit);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.tv_avg_open_price;
      NumericalTextView firstNumericalTextView = ViewBindings.findChildViewById(rootView, R.id.tv_avg_open_price);
      if (firstNumericalTextView == null) {
        break missingId;
      }

      id = R.id.tv_avg_open_price_title;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, R.id.tv_avg_open_price_title);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.tv_contract_earnings;
      UnderlineFontTextView firstUnderlineFontTextView = ViewBindings.findChildViewById(rootView, R.id.tv_contract_earnings);
      if (firstUnderlineFontTextView == null) {
        break missingId;
      }

      id = R.id.tv_contract_earnings_title;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, R.id.tv_contract_earnings_title);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.tv_contract_name;
      FontTextView firstFontTextView = ViewBindings.findChildViewById(rootView, R.id.tv_contract_name);
      if (firstFontTextView == null) {
        break missingId;
      }

      id = R.id.tv_contract_type;
      FontTextView secondFontTextView = ViewBindings.findChildViewById(rootView, R.id.tv_contract_type);
      if (secondFontTextView == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      NumericalTextView secondNumericalTextView = ViewBindings.findChildViewById(rootView, R.id.tv_deposit);
      if (secondNumericalTextView == null) {
        break missingId;
      }

      id = R.id.tv_deposit_title;
      UnderlineFontTextView secondUnderlineFontTextView = ViewBindings.findChildViewById(rootView, R.id.tv_deposit_title);
      if (secondUnderlineFontTextView == null) {
        break missingId;
      }

      id = R.id.tv_fair_price;
      NumericalTextView thirdNumericalTextView = ViewBindings.findChildViewById(rootView, R.id.tv_fair_price);
      if (thirdNumericalTextView == null) {
        break missingId;
      }

      id = R.id.tv_fair_price_title;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, R.id.tv_fair_price_title);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.tv_floatingPL;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, R.id.tv_floatingPL);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.tv_floatingPL_title;
      UnderlineFontTextView thirdUnderlineFontTextView = ViewBindings.findChildViewById(rootView, R.id.tv_floatingPL_title);
      if (thirdUnderlineFontTextView == null) {
        break missingId;
      }

      id = R.id.tv_force_close_price;
      NumericalTextView fourthNumericalTextView = ViewBindings.findChildViewById(rootView, R.id.tv_force_close_price);
      if (fourthNumericalTextView == null) {
        break missingId;
      }

      id = R.id.tv_force_close_price_title;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, R.id.tv_force_close_price_title);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.tv_go_protection;
      FontTextView thirdFontTextView = ViewBindings.findChildViewById(rootView, R.id.tv_go_protection);
      if (thirdFontTextView == null) {
        break missingId;
      }

      // The next pair binds a NumericalTextView and a TextView that are used together as value and
      // title, in the same way as the named pairs above.
      id = 2131431044;
      NumericalTextView fifthNumericalTextView = ViewBindings.findChildViewById(rootView, 2131431044);
      if (fifthNumericalTextView == null) {
        break missingId;
      }

      id = 2131431045;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, 2131431045);
      if (seventhTextView == null) {
        break missingId;
      }

      id = 2131431164;
      NumericalTextView sixthNumericalTextView = ViewBindings.findChildViewById(rootView, 2131431164);
      if (sixthNumericalTextView == null) {
        break missingId;
      }

      id = 2131431165;
      UnderlineFontTextView fourthUnderlineFontTextView = ViewBindings.findChildViewById(rootView, 2131431165);
      if (fourthUnderlineFontTextView == null) {
        break missingId;
      }

      id = 2131431291;
      FontTextView fourthFontTextView = ViewBindings.findChildViewById(rootView, 2131431291);
      if (fourthFontTextView == null) {
        break missingId;
      }

      id = 2131431306;
      FontTextView fifthFontTextView = ViewBindings.findChildViewById(rootView, 2131431306);
      if (fifthFontTextView == null) {
        break missingId;
      }

      // tv_side is bound into eighthTextView, the last plain TextView field.
      id = R.id.tv_side;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, R.id.tv_side);
      if (eighthTextView == null) {
        break missingId;
      }

      id = R.id.tv_under_protection;
      FontTextView sixthFontTextView = ViewBindings.findChildViewById(rootView, R.id.tv_under_protection);
      if (sixthFontTextView == null) {
        break missingId;
      }

      // The two guidelines are looked up last, so a layout missing earlier views reports those ids
      // first.
      id = R.id.vertical_guide1;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, R.id.vertical_guide1);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.vertical_guide2;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, R.id.vertical_guide2);
      if (secondGuideline == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout, and the arguments follow the constructor's parameter order.
      return new LayoutFuturesHoldListItemOneWayBinding((ConstraintLayout) rootView, firstBarrier,
          secondBarrier, thirdBarrier, firstButton, secondButton, thirdButton, fourthButton,
          dividerView, flowLayout, firstImageView, secondImageView, thirdImageView,
          appCompatImageView, fourthImageView, firstTextView, firstLinearLayout, secondLinearLayout,
          animationView, switchView, space, secondTextView, firstNumericalTextView, thirdTextView,
          firstUnderlineFontTextView, appCompatTextView, firstFontTextView, secondFontTextView,
          secondNumericalTextView, secondUnderlineFontTextView, thirdNumericalTextView,
          fourthTextView, fifthTextView, thirdUnderlineFontTextView, fourthNumericalTextView,
          sixthTextView, thirdFontTextView, fifthNumericalTextView, seventhTextView,
          sixthNumericalTextView, fourthUnderlineFontTextView, fourthFontTextView, fifthFontTextView,
          eighthTextView, sixthFontTextView, firstGuideline, secondGuideline);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, and throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying that resource name reports which required view the layout
    // lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
