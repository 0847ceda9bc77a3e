/*
 * Wraps a large header layout whose root is a ConstraintLayout and exposes every required part as
 * a typed final field. The parts are dividers, plain cells, text pairs, numeric and underlined
 * text views, a Group and a Space. inflate builds the tree from the layout resource and passes the
 * unattached root to bind. bind makes thirty id lookups in a fixed order, reusing one id variable,
 * and throws a NullPointerException naming the first missing view. contentLayout is not looked up
 * but taken from the root itself, so it and getRoot refer to one object. Only a fully found set
 * reaches the private constructor, so no field is ever null.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvp.ui.widget.view.DividerView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

public final class LayoutAssetsDetailItemHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DividerView dividerOne;

  @NonNull
  public final DividerView dividerTwo;

  @NonNull
  public final DividerView dividerThree;

  @NonNull
  public final DividerView dividerFour;

  @NonNull
  public final DividerView dividerFive;

  @NonNull
  public final TextView headTitleText;

  @NonNull
  public final TextView headValueText;

  /**
   * The five cells are typed as plain View, so only View methods can be called on them without a
   * further cast.
   */
  @NonNull
  public final View cellOne;

  @NonNull
  public final View cellTwo;

  @NonNull
  public final View cellThree;

  @NonNull
  public final View cellFour;

  @NonNull
  public final View cellFive;

  @NonNull
  public final TextView rowTitleText;

  @NonNull
  public final TextView rowSubtitleText;

  @NonNull
  public final UnderlineFontTextView firstTipText;

  @NonNull
  public final NumericalTextView firstNumberText;

  @NonNull
  public final UnderlineFontTextView secondTipText;

  @NonNull
  public final NumericalTextView secondNumberText;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references; which
   * views those are is set in the layout, not in this class.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * Same object as rootView; bind sets it by a cast, not by a lookup, so it can never be reported
   * as missing.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView leftLabelText;

  @NonNull
  public final TextView leftValueText;

  @NonNull
  public final TextView rightLabelText;

  @NonNull
  public final TextView rightValueText;

  /**
   * A Space draws nothing, but it is still required here; a layout without this id makes bind
   * throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView bottomLabelText;

  @NonNull
  public final TextView bottomValueText;

  @NonNull
  public final NumericalTextView thirdNumberText;

  @NonNull
  public final UnderlineFontTextView thirdTipText;

  @NonNull
  public final TextView footerLeftText;

  @NonNull
  public final TextView footerRightText;

  /**
   * Takes thirty-two positional arguments, many of them TextView, NumericalTextView or View.
   * Arguments of the same type can be swapped without a compile error, so bind's call must list
   * them in exactly this order. The constructor is private, so every argument has passed bind's
   * null check.
   */
  private LayoutAssetsDetailItemHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerView dividerOne, @NonNull DividerView dividerTwo,
      @NonNull DividerView dividerThree, @NonNull DividerView dividerFour,
      @NonNull DividerView dividerFive, @NonNull TextView headTitleText,
      @NonNull TextView headValueText, @NonNull View cellOne, @NonNull View cellTwo,
      @NonNull View cellThree, @NonNull View cellFour, @NonNull View cellFive,
      @NonNull TextView rowTitleText, @NonNull TextView rowSubtitleText,
      @NonNull UnderlineFontTextView firstTipText, @NonNull NumericalTextView firstNumberText,
      @NonNull UnderlineFontTextView secondTipText, @NonNull NumericalTextView secondNumberText,
      @NonNull Group contentGroup, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView leftLabelText, @NonNull TextView leftValueText,
      @NonNull TextView rightLabelText, @NonNull TextView rightValueText, @NonNull Space space,
      @NonNull TextView bottomLabelText, @NonNull TextView bottomValueText,
      @NonNull NumericalTextView thirdNumberText, @NonNull UnderlineFontTextView thirdTipText,
      @NonNull TextView footerLeftText, @NonNull TextView footerRightText) {
    this.rootView = rootView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.headTitleText = headTitleText;
    this.headValueText = headValueText;
    this.cellOne = cellOne;
    this.cellTwo = cellTwo;
    this.cellThree = cellThree;
    this.cellFour = cellFour;
    this.cellFive = cellFive;
    this.rowTitleText = rowTitleText;
    this.rowSubtitleText = rowSubtitleText;
    this.firstTipText = firstTipText;
    this.firstNumberText = firstNumberText;
    this.secondTipText = secondTipText;
    this.secondNumberText = secondNumberText;
    this.contentGroup = contentGroup;
    this.contentLayout = contentLayout;
    this.leftLabelText = leftLabelText;
    this.leftValueText = leftValueText;
    this.rightLabelText = rightLabelText;
    this.rightValueText = rightValueText;
    this.space = space;
    this.bottomLabelText = bottomLabelText;
    this.bottomValueText = bottomValueText;
    this.thirdNumberText = thirdNumberText;
    this.thirdTipText = thirdTipText;
    this.footerLeftText = footerLeftText;
    this.footerRightText = footerRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetsDetailItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must add the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetsDetailItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching is done separately
    // below, because inflating with attach true would return the parent, and bind must receive the
    // root.
    View root = inflater.inflate(R.layout.layout_assets_detail_item_head, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetsDetailItemHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup reuses id, so when control breaks out, id holds exactly the value that failed.
      // Raw numbers and R.id constants are handled the same way.
      id = 2131427495;
      DividerView dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = 2131427496;
      DividerView dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = 2131427497;
      DividerView dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = 2131427498;
      DividerView dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = 2131427499;
      DividerView dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = 2131427923;
      TextView headTitleText = ViewBindings.findChildViewById(rootView, id);
      if (headTitleText == null) {
        break missingId;
      }

      id = 2131427924;
      TextView headValueText = ViewBindings.findChildViewById(rootView, id);
      if (headValueText == null) {
        break missingId;
      }

      id = 2131428074;
      View cellOne = ViewBindings.findChildViewById(rootView, id);
      if (cellOne == null) {
        break missingId;
      }

      id = 2131428075;
      View cellTwo = ViewBindings.findChildViewById(rootView, id);
      if (cellTwo == null) {
        break missingId;
      }

      id = 2131428076;
      View cellThree = ViewBindings.findChildViewById(rootView, id);
      if (cellThree == null) {
        break missingId;
      }

      id = 2131428077;
      View cellFour = ViewBindings.findChildViewById(rootView, id);
      if (cellFour == null) {
        break missingId;
      }

      id = 2131428078;
      View cellFive = ViewBindings.findChildViewById(rootView, id);
      if (cellFive == null) {
        break missingId;
      }

      id = 2131428149;
      TextView rowTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rowTitleText == null) {
        break missingId;
      }

      id = 2131428150;
      TextView rowSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (rowSubtitleText == null) {
        break missingId;
      }

      id = 2131428214;
      UnderlineFontTextView firstTipText = ViewBindings.findChildViewById(rootView, id);
      if (firstTipText == null) {
        break missingId;
      }

      id = 2131428215;
      NumericalTextView firstNumberText = ViewBindings.findChildViewById(rootView, id);
      if (firstNumberText == null) {
        break missingId;
      }

      id = 2131428252;
      UnderlineFontTextView secondTipText = ViewBindings.findChildViewById(rootView, id);
      if (secondTipText == null) {
        break missingId;
      }

      id = 2131428253;
      NumericalTextView secondNumberText = ViewBindings.findChildViewById(rootView, id);
      if (secondNumberText == null) {
        break missingId;
      }

      id = 2131428410;
      // The Group is found like any other child and is required; a missing Group stops bind just
      // like a missing text view.
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      // The cast runs after the first nineteen lookups. If those all succeed but the root is not a
      // ConstraintLayout, bind throws ClassCastException here. If one of those nineteen is
      // missing, the NullPointerException comes first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.position_margin_hint_txt;
      TextView leftLabelText = ViewBindings.findChildViewById(rootView, id);
      if (leftLabelText == null) {
        break missingId;
      }

      id = R.id.position_margin_txt;
      TextView leftValueText = ViewBindings.findChildViewById(rootView, id);
      if (leftValueText == null) {
        break missingId;
      }

      id = R.id.pure_assets_balance_hint_txt;
      TextView rightLabelText = ViewBindings.findChildViewById(rootView, id);
      if (rightLabelText == null) {
        break missingId;
      }

      id = R.id.pure_assets_balance_txt;
      TextView rightValueText = ViewBindings.findChildViewById(rootView, id);
      if (rightValueText == null) {
        break missingId;
      }

      // Although the local shares the field's name, it is a separate variable and is passed on
      // only through the constructor call below.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.total_equity_hint_txt;
      TextView bottomLabelText = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabelText == null) {
        break missingId;
      }

      id = R.id.total_equity_txt;
      TextView bottomValueText = ViewBindings.findChildViewById(rootView, id);
      if (bottomValueText == null) {
        break missingId;
      }

      id = R.id.tv_bonus_after_deduction;
      NumericalTextView thirdNumberText = ViewBindings.findChildViewById(rootView, id);
      if (thirdNumberText == null) {
        break missingId;
      }

      id = R.id.tv_bonus_after_deduction_hint;
      UnderlineFontTextView thirdTipText = ViewBindings.findChildViewById(rootView, id);
      if (thirdTipText == null) {
        break missingId;
      }

      id = R.id.wallet_balance_hint_txt;
      TextView footerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (footerLeftText == null) {
        break missingId;
      }

      id = R.id.wallet_balance_txt;
      TextView footerRightText = ViewBindings.findChildViewById(rootView, id);
      if (footerRightText == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; this cannot fail, since the identical
      // cast above already succeeded.
      return new LayoutAssetsDetailItemHeadBinding((ConstraintLayout) rootView, dividerOne,
          dividerTwo, dividerThree, dividerFour, dividerFive, headTitleText, headValueText,
          cellOne, cellTwo, cellThree, cellFour, cellFive, rowTitleText, rowSubtitleText,
          firstTipText, firstNumberText, secondTipText, secondNumberText, contentGroup,
          contentLayout, leftLabelText, leftValueText, rightLabelText, rightValueText, space,
          bottomLabelText, bottomValueText, thirdNumberText, thirdTipText, footerLeftText,
          footerRightText);
    }
    // Example: if every lookup up to R.id.space succeeds and that one fails, id still holds
    // R.id.space, so the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
