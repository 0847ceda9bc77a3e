/*
 * Binds a layout rooted at a RadioGroupContainer holding six RadioContainer views, seven KLineTab
 * views, two ImageView icons and a LinearLayout. The inflate overloads inflate the layout and hand
 * its root to bind. bind resolves the sixteen children by id in a fixed order and stops at the
 * first one not found, reporting its resource name in a NullPointerException. The root is exposed
 * twice, through getRoot and as tabGroup, so both refer to the same view.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.RadioContainer;
import com.ixlatix.mvp.ui.widget.RadioGroupContainer;
import com.ixlatix.mvp.ui.widget.item.KLineTab;

public final class ItemKTabBinding implements ViewBinding {
  @NonNull
  private final RadioGroupContainer rootView;

  @NonNull
  public final RadioContainer containerFifth;

  @NonNull
  public final RadioContainer containerFirst;

  @NonNull
  public final RadioContainer containerFourth;

  @NonNull
  public final RadioContainer containerSecond;

  @NonNull
  public final RadioContainer containerSixth;

  @NonNull
  public final RadioContainer containerThird;

  @NonNull
  public final KLineTab fifth;

  @NonNull
  public final KLineTab first;

  @NonNull
  public final KLineTab fourth;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  /**
   * Found by id in bind; a separate view from the root tabGroup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final KLineTab second;

  @NonNull
  public final KLineTab seventh;

  @NonNull
  public final KLineTab sixth;

  /**
   * Same object as rootView, assigned from the root cast in bind rather than found by id.
   */
  @NonNull
  public final RadioGroupContainer tabGroup;

  @NonNull
  public final KLineTab third;

  /**
   * Only assigns fields; every null check happens in bind, the only caller of this private
   * constructor.
   */
  private ItemKTabBinding(@NonNull RadioGroupContainer rootView,
      @NonNull RadioContainer containerFifth, @NonNull RadioContainer containerFirst,
      @NonNull RadioContainer containerFourth, @NonNull RadioContainer containerSecond,
      @NonNull RadioContainer containerSixth, @NonNull RadioContainer containerThird,
      @NonNull KLineTab fifth, @NonNull KLineTab first, @NonNull KLineTab fourth,
      @NonNull ImageView iconFirst, @NonNull ImageView iconSecond, @NonNull LinearLayout layout,
      @NonNull KLineTab second, @NonNull KLineTab seventh, @NonNull KLineTab sixth,
      @NonNull RadioGroupContainer tabGroup, @NonNull KLineTab third) {
    this.rootView = rootView;
    this.containerFifth = containerFifth;
    this.containerFirst = containerFirst;
    this.containerFourth = containerFourth;
    this.containerSecond = containerSecond;
    this.containerSixth = containerSixth;
    this.containerThird = containerThird;
    this.fifth = fifth;
    this.first = first;
    this.fourth = fourth;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.layout = layout;
    this.second = second;
    this.seventh = seventh;
    this.sixth = sixth;
    this.tabGroup = tabGroup;
    this.third = third;
  }

  @Override
  @NonNull
  public RadioGroupContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params while attach stays off, so bind gets the layout's
    // root; attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_k_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKTabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookup order decides which id is reported: icons first, then containers, then layout, then
      // tabs. For example, if both iconSecond and third are absent, the message names iconSecond.
      id = R.id.iconFirst;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.iconSecond;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.containerFifth;
      RadioContainer containerFifth = ViewBindings.findChildViewById(rootView, id);
      if (containerFifth == null) {
        break missingId;
      }

      id = R.id.containerFirst;
      RadioContainer containerFirst = ViewBindings.findChildViewById(rootView, id);
      if (containerFirst == null) {
        break missingId;
      }

      id = R.id.containerFourth;
      RadioContainer containerFourth = ViewBindings.findChildViewById(rootView, id);
      if (containerFourth == null) {
        break missingId;
      }

      id = R.id.containerSecond;
      RadioContainer containerSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerSecond == null) {
        break missingId;
      }

      id = R.id.containerSixth;
      RadioContainer containerSixth = ViewBindings.findChildViewById(rootView, id);
      if (containerSixth == null) {
        break missingId;
      }

      id = R.id.containerThird;
      RadioContainer containerThird = ViewBindings.findChildViewById(rootView, id);
      if (containerThird == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root view itself is the tab group.
      RadioGroupContainer tabGroup = (RadioGroupContainer) rootView;

      // The root cast to RadioGroupContainer happens just before this lookup. A root of another
      // type throws ClassCastException there, before any tab is looked up.
      id = R.id.fifth;
      KLineTab fifth = ViewBindings.findChildViewById(rootView, id);
      if (fifth == null) {
        break missingId;
      }

      id = R.id.first;
      KLineTab first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.fourth;
      KLineTab fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.second;
      KLineTab second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.seventh;
      KLineTab seventh = ViewBindings.findChildViewById(rootView, id);
      if (seventh == null) {
        break missingId;
      }

      id = R.id.sixth;
      KLineTab sixth = ViewBindings.findChildViewById(rootView, id);
      if (sixth == null) {
        break missingId;
      }

      id = R.id.third;
      KLineTab third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      // Arguments follow the constructor's alphabetical parameter order, not the lookup order
      // above. Many share a type, so a swapped pair would still compile and bind the wrong view.
      return new ItemKTabBinding((RadioGroupContainer) rootView, containerFifth, containerFirst,
          containerFourth, containerSecond, containerSixth, containerThird, fifth, first, fourth,
          iconFirst, iconSecond, layout, second, seventh, sixth, tabGroup, third);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null; the
    // name comes from the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
