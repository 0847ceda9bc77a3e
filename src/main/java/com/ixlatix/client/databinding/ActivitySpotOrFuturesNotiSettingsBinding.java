/*
 * Binds the activity_spot_or_futures_noti_settings layout to typed fields: six ToggleSettingsView
 * rows, captions, icons, value and title texts, a ConstraintLayout Group, a ViewStub, a divider
 * and a toolbar. inflate creates the tree from that layout and passes its root to bind. bind
 * checks each referenced id in turn, stops at the first one it cannot find, and throws with that
 * view's resource name. Only a fully resolved set of views reaches the private constructor. The
 * resulting binding keeps fixed references to those views under a LinearLayoutCompat root.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.item.ToggleSettingsView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivitySpotOrFuturesNotiSettingsBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot; bind casts it to LinearLayoutCompat, so the layout's
   * root element must be of that class.
   */
  @NonNull private final LinearLayoutCompat rootView;

  @NonNull public final ConstraintLayout contentLayout;

  /**
   * Typed as a plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull public final View dividerView;

  @NonNull public final TextView captionOne;

  @NonNull public final TextView captionTwo;

  /**
   * iconOne and iconTwo are ImageView while iconThree and iconFour are AppCompatImageView. Each
   * field's type must match, or be a superclass of, the class the layout actually uses for that
   * id.
   */
  @NonNull public final ImageView iconOne;

  @NonNull public final AppCompatImageView iconFour;

  @NonNull public final ImageView iconTwo;

  @NonNull public final AppCompatImageView iconThree;

  /**
   * Group is a ConstraintLayout helper that is itself a View, which is why it can be found by id
   * like the widgets.
   */
  @NonNull public final Group settingsGroup;

  @NonNull public final ToggleSettingsView toggleFive;

  @NonNull public final ToggleSettingsView toggleFour;

  @NonNull public final ToggleSettingsView toggleOne;

  @NonNull public final ToggleSettingsView toggleSix;

  @NonNull public final ToggleSettingsView toggleThree;

  @NonNull public final ToggleSettingsView toggleTwo;

  @NonNull public final ObToolbar toolbar;

  @NonNull public final TextView subtitleView;

  /**
   * Holds the stub placeholder itself, not whatever it later inflates.
   */
  @NonNull public final ViewStub stubView;

  @NonNull public final TextView titleView;

  @NonNull public final TextView valueOne;

  @NonNull public final TextView valueTwo;

  /**
   * Private and called only at the end of bind, once every lookup has returned a non-null view.
   */
  private ActivitySpotOrFuturesNotiSettingsBinding(
      @NonNull final LinearLayoutCompat rootView,
      @NonNull final ConstraintLayout contentLayout,
      @NonNull final View dividerView,
      @NonNull final TextView captionOne,
      @NonNull final TextView captionTwo,
      @NonNull final ImageView iconOne,
      @NonNull final AppCompatImageView iconFour,
      @NonNull final ImageView iconTwo,
      @NonNull final AppCompatImageView iconThree,
      @NonNull final Group settingsGroup,
      @NonNull final ToggleSettingsView toggleFive,
      @NonNull final ToggleSettingsView toggleFour,
      @NonNull final ToggleSettingsView toggleOne,
      @NonNull final ToggleSettingsView toggleSix,
      @NonNull final ToggleSettingsView toggleThree,
      @NonNull final ToggleSettingsView toggleTwo,
      @NonNull final ObToolbar toolbar,
      @NonNull final TextView subtitleView,
      @NonNull final ViewStub stubView,
      @NonNull final TextView titleView,
      @NonNull final TextView valueOne,
      @NonNull final TextView valueTwo) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.iconOne = iconOne;
    this.iconFour = iconFour;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.settingsGroup = settingsGroup;
    this.toggleFive = toggleFive;
    this.toggleFour = toggleFour;
    this.toggleOne = toggleOne;
    this.toggleSix = toggleSix;
    this.toggleThree = toggleThree;
    this.toggleTwo = toggleTwo;
    this.toolbar = toolbar;
    this.subtitleView = subtitleView;
    this.stubView = stubView;
    this.titleView = titleView;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    // Returns the root passed to bind, typed as LinearLayoutCompat.
    return rootView;
  }

  @NonNull
  public static ActivitySpotOrFuturesNotiSettingsBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflated root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpotOrFuturesNotiSettingsBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The parent is used only to build layout params for the root. attachToParent is applied by
    // the addView call below, which needs parent to be non-null.
    final View root =
        inflater.inflate(R.layout.activity_spot_or_futures_noti_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Fields are resolved against the newly inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySpotOrFuturesNotiSettingsBinding bind(
      @NonNull final View rootView) {
    // Tracks the id of the current lookup; after a break it still holds the id that returned null,
    // and the error message is built from it.
    int id;
    // Breaking out of this labelled block skips the constructor call and continues at the
    // exception code after it.
    missingId:
    {
      // The twenty-one lookups run in this fixed order, starting with caption_one. That order
      // decides which view is named when more than one is missing.
      id = R.id.caption_one;
      final TextView captionOne = ViewBindings.findChildViewById(rootView, id);
      if (captionOne == null) {
        break missingId;
      }

      id = R.id.caption_two;
      final TextView captionTwo = ViewBindings.findChildViewById(rootView, id);
      if (captionTwo == null) {
        break missingId;
      }

      id = R.id.icon_one;
      final ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.icon_two;
      final ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.title_view;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.settings_group;
      final Group settingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingsGroup == null) {
        break missingId;
      }

      // Unlike its neighbours, this lookup uses an integer literal rather than an R.id constant.
      // The ConstraintLayout must carry exactly this id, and the error path still resolves it to a
      // name through getResourceName.
      id = 2131427886;
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // Any View class is accepted here, so only a missing id, never a class mismatch, can end
      // bind at this step.
      final View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.toggle_one;
      final ToggleSettingsView toggleOne = ViewBindings.findChildViewById(rootView, id);
      if (toggleOne == null) {
        break missingId;
      }

      id = R.id.toggle_two;
      final ToggleSettingsView toggleTwo = ViewBindings.findChildViewById(rootView, id);
      if (toggleTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      // The AppCompatImageView type is checked when the generic result is assigned; a plain
      // ImageView under this id would throw ClassCastException rather than take the missing-view
      // path.
      final AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.icon_four;
      final AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.value_one;
      final TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.value_two;
      final TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toggle_three;
      final ToggleSettingsView toggleThree = ViewBindings.findChildViewById(rootView, id);
      if (toggleThree == null) {
        break missingId;
      }

      id = R.id.toggle_four;
      final ToggleSettingsView toggleFour = ViewBindings.findChildViewById(rootView, id);
      if (toggleFour == null) {
        break missingId;
      }

      id = R.id.stub_view;
      // bind must run before this stub is inflated. An inflated ViewStub replaces itself in its
      // parent, so this id would then be found only if the inflated view reuses it.
      final ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      id = R.id.toggle_five;
      final ToggleSettingsView toggleFive = ViewBindings.findChildViewById(rootView, id);
      if (toggleFive == null) {
        break missingId;
      }

      id = R.id.toggle_six;
      final ToggleSettingsView toggleSix = ViewBindings.findChildViewById(rootView, id);
      if (toggleSix == null) {
        break missingId;
      }

      // Argument order here follows the constructor's parameters, not the lookup order above. The
      // root cast requires a LinearLayoutCompat at the top of the layout.
      return new ActivitySpotOrFuturesNotiSettingsBinding(
          (LinearLayoutCompat) rootView,
          contentLayout,
          dividerView,
          captionOne,
          captionTwo,
          iconOne,
          iconFour,
          iconTwo,
          iconThree,
          settingsGroup,
          toggleFive,
          toggleFour,
          toggleOne,
          toggleSix,
          toggleThree,
          toggleTwo,
          toolbar,
          subtitleView,
          stubView,
          titleView,
          valueOne,
          valueTwo);
    }
    // Maps the failing id to its resource name. For example, if toggle_six is absent, every
    // earlier lookup passes, id ends as R.id.toggle_six, and the message names it.
    final String missingId = rootView.getResources().getResourceName(id);
    // Any missing view, at any step, produces this same exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
