/*
 * Gives typed access to the views of the dialog_k_line_settings layout, whose root is a
 * NestedScrollView. The layout holds chart-type radios, toggles, theme radios, order checkboxes,
 * spacers, a barrier, texts and five repeated feature items. Both inflate overloads inflate the
 * layout and pass its root to bind. bind resolves each required child by id in a fixed order, and
 * each feature item's view is wrapped in its own ItemFeatureIconWithTextBinding. If any lookup
 * comes back null, bind throws a NullPointerException naming that id. The private constructor
 * stores these final references once, with no other state.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.kline.settings.view.FuturesOrdersCheckboxView;
import com.ixlatix.app.kline.settings.view.KLineSettingToggleView;
import com.ixlatix.app.kline.settings.view.SpotOrdersCheckboxView;
import com.ixlatix.app.kline.settings.view.ThemeRadioButton;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.radiobutton.RadioButtonView;
import com.ixlatix.uicomponents.widget.radiobutton.RadioGroupView;

public final class DialogKLineSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a NestedScrollView. It is the same object as the public scrollView
   * field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A Barrier is a ConstraintLayout helper, yet it is still a View found by id, so a layout
   * without it fails bind like any other missing child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final KLineSettingToggleView candlestickToggle;

  @NonNull
  public final RadioButtonView linearRadio;

  @NonNull
  public final RadioButtonView candleRadio;

  @NonNull
  public final KLineSettingToggleView volumeToggle;

  @NonNull
  public final ThemeRadioButton themeLightRadio;

  @NonNull
  public final ThemeRadioButton themeDarkRadio;

  @NonNull
  public final ThemeRadioButton themeSystemRadio;

  @NonNull
  public final Space leftSpace;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final FuturesOrdersCheckboxView futuresOrdersCheckbox;

  /**
   * The five feature item fields hold nested bindings rather than views. The included item's own
   * children are reached through each binding, and its root through that binding's getRoot.
   */
  @NonNull
  public final ItemFeatureIconWithTextBinding featureItemOne;

  @NonNull
  public final ItemFeatureIconWithTextBinding featureItemTwo;

  @NonNull
  public final ItemFeatureIconWithTextBinding featureItemThree;

  @NonNull
  public final ItemFeatureIconWithTextBinding featureItemFour;

  @NonNull
  public final ItemFeatureIconWithTextBinding featureItemFive;

  @NonNull
  public final RadioGroupView themeRadioGroup;

  /**
   * Not looked up by id: bind fills it with the root itself, so scrollView and getRoot() refer to
   * one object.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final SpotOrdersCheckboxView spotOrdersCheckbox;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final FontTextView hintText;

  @NonNull
  public final FontTextView footerText;

  private DialogKLineSettingsBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrier,
      @NonNull KLineSettingToggleView candlestickToggle, @NonNull RadioButtonView linearRadio,
      @NonNull RadioButtonView candleRadio, @NonNull KLineSettingToggleView volumeToggle,
      @NonNull ThemeRadioButton themeLightRadio, @NonNull ThemeRadioButton themeDarkRadio,
      @NonNull ThemeRadioButton themeSystemRadio, @NonNull Space leftSpace,
      @NonNull Space rightSpace, @NonNull FuturesOrdersCheckboxView futuresOrdersCheckbox,
      @NonNull ItemFeatureIconWithTextBinding featureItemOne,
      @NonNull ItemFeatureIconWithTextBinding featureItemTwo,
      @NonNull ItemFeatureIconWithTextBinding featureItemThree,
      @NonNull ItemFeatureIconWithTextBinding featureItemFour,
      @NonNull ItemFeatureIconWithTextBinding featureItemFive,
      @NonNull RadioGroupView themeRadioGroup, @NonNull NestedScrollView scrollView,
      @NonNull Space bottomSpace, @NonNull SpotOrdersCheckboxView spotOrdersCheckbox,
      @NonNull FontTextView titleText, @NonNull FontTextView subtitleText,
      @NonNull FontTextView hintText, @NonNull FontTextView footerText) {
    // Every argument was checked non-null in bind before this constructor runs, which keeps the
    // NonNull annotations on the fields true.
    this.rootView = rootView;
    this.barrier = barrier;
    this.candlestickToggle = candlestickToggle;
    this.linearRadio = linearRadio;
    this.candleRadio = candleRadio;
    this.volumeToggle = volumeToggle;
    this.themeLightRadio = themeLightRadio;
    this.themeDarkRadio = themeDarkRadio;
    this.themeSystemRadio = themeSystemRadio;
    this.leftSpace = leftSpace;
    this.rightSpace = rightSpace;
    this.futuresOrdersCheckbox = futuresOrdersCheckbox;
    this.featureItemOne = featureItemOne;
    this.featureItemTwo = featureItemTwo;
    this.featureItemThree = featureItemThree;
    this.featureItemFour = featureItemFour;
    this.featureItemFive = featureItemFive;
    this.themeRadioGroup = themeRadioGroup;
    this.scrollView = scrollView;
    this.bottomSpace = bottomSpace;
    this.spotOrdersCheckbox = spotOrdersCheckbox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKLineSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and gives it no layout parameters from a container, because no
    // parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKLineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and never attaches. Attaching happens
    // below when requested, which needs parent to be non-null, so that bind always sees the layout
    // root.
    View root = inflater.inflate(R.layout.dialog_k_line_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKLineSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in this order: barrier, toggles and radios, spacers, futures checkbox, feature
      // items one to five, theme group, bottom space, spot checkbox, then the four texts. The
      // first null decides the reported id.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.candlestick_toggle;
      KLineSettingToggleView candlestickToggle = ViewBindings.findChildViewById(rootView, id);
      if (candlestickToggle == null) {
        break missingId;
      }

      id = R.id.linear_radio;
      RadioButtonView linearRadio = ViewBindings.findChildViewById(rootView, id);
      if (linearRadio == null) {
        break missingId;
      }

      id = R.id.candle_radio;
      RadioButtonView candleRadio = ViewBindings.findChildViewById(rootView, id);
      if (candleRadio == null) {
        break missingId;
      }

      id = R.id.volume_toggle;
      KLineSettingToggleView volumeToggle = ViewBindings.findChildViewById(rootView, id);
      if (volumeToggle == null) {
        break missingId;
      }

      id = R.id.theme_light_radio;
      ThemeRadioButton themeLightRadio = ViewBindings.findChildViewById(rootView, id);
      if (themeLightRadio == null) {
        break missingId;
      }

      id = R.id.theme_dark_radio;
      ThemeRadioButton themeDarkRadio = ViewBindings.findChildViewById(rootView, id);
      if (themeDarkRadio == null) {
        break missingId;
      }

      id = R.id.theme_system_radio;
      ThemeRadioButton themeSystemRadio = ViewBindings.findChildViewById(rootView, id);
      if (themeSystemRadio == null) {
        break missingId;
      }

      id = R.id.left_space;
      Space leftSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftSpace == null) {
        break missingId;
      }

      id = R.id.right_space;
      Space rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.futures_orders_checkbox;
      FuturesOrdersCheckboxView futuresOrdersCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (futuresOrdersCheckbox == null) {
        break missingId;
      }

      // For each feature item the included view is found first and bound second. A missing
      // container therefore breaks out with the item's id before any nested bind is tried.
      id = R.id.feature_item_one;
      View featureItemOne = ViewBindings.findChildViewById(rootView, id);
      if (featureItemOne == null) {
        break missingId;
      }
      // The found view becomes the root of the nested binding, so featureItemOne in the finished
      // binding is this wrapper, not the raw view. The same find-then-bind pair repeats for items
      // two to five.
      ItemFeatureIconWithTextBinding binding_featureItemOne = ItemFeatureIconWithTextBinding.bind(featureItemOne);

      id = R.id.feature_item_two;
      View featureItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (featureItemTwo == null) {
        break missingId;
      }
      ItemFeatureIconWithTextBinding binding_featureItemTwo = ItemFeatureIconWithTextBinding.bind(featureItemTwo);

      id = R.id.feature_item_three;
      View featureItemThree = ViewBindings.findChildViewById(rootView, id);
      if (featureItemThree == null) {
        break missingId;
      }
      ItemFeatureIconWithTextBinding binding_featureItemThree = ItemFeatureIconWithTextBinding.bind(featureItemThree);

      id = R.id.feature_item_four;
      View featureItemFour = ViewBindings.findChildViewById(rootView, id);
      if (featureItemFour == null) {
        break missingId;
      }
      ItemFeatureIconWithTextBinding binding_featureItemFour = ItemFeatureIconWithTextBinding.bind(featureItemFour);

      id = R.id.feature_item_five;
      View featureItemFive = ViewBindings.findChildViewById(rootView, id);
      if (featureItemFive == null) {
        break missingId;
      }
      ItemFeatureIconWithTextBinding binding_featureItemFive = ItemFeatureIconWithTextBinding.bind(featureItemFive);

      id = R.id.theme_radio_group;
      RadioGroupView themeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (themeRadioGroup == null) {
        break missingId;
      }

      // This step sets no id and cannot break out, because the root is cast instead of searched. A
      // root that is not a NestedScrollView throws ClassCastException here, before the remaining
      // lookups run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // id moves on from theme_radio_group only here. If bottom_space is missing, the error names
      // bottom_space, not the scroll view.
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.spot_orders_checkbox;
      SpotOrdersCheckboxView spotOrdersCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (spotOrdersCheckbox == null) {
        break missingId;
      }

      id = R.id.kline_settings_title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      FontTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      FontTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups and all five nested binds have succeeded.
      // rootView is passed both as the root and, through scrollView, as a named field.
      return new DialogKLineSettingsBinding((NestedScrollView) rootView, barrier, candlestickToggle,
          linearRadio, candleRadio, volumeToggle, themeLightRadio, themeDarkRadio, themeSystemRadio,
          leftSpace, rightSpace, futuresOrdersCheckbox, binding_featureItemOne, binding_featureItemTwo,
          binding_featureItemThree, binding_featureItemFour, binding_featureItemFive,
          themeRadioGroup, scrollView, bottomSpace, spotOrdersCheckbox, titleText, subtitleText,
          hintText, footerText);
    }
    // id holds the id of the lookup that returned null. If feature_item_three is absent, for
    // example, the message ends with that resource's full name as resolved by rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
