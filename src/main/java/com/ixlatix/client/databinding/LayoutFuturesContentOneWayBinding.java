/*
 * Wraps the view tree of the layout_futures_content_one_way resource, holding typed references to
 * its required views together with two nested bindings for the included left and right sections.
 * inflate creates the tree and calls bind. bind checks each id in a fixed order and binds the left
 * section with LayoutFuturesContentLeftOneWayBinding.bind and the right one with
 * LayoutFuturesContentRightBinding.bind. It then either builds the object through the private
 * constructor or throws, naming the first id it could not find.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.view.AssessCountdownView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;

public final class LayoutFuturesContentOneWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AssessCountdownView assessCountdown;

  /**
   * Nested binding for the included left section; its views are reached through it, for example
   * layoutLeft.viewFirst, not through fields of this class.
   */
  @NonNull
  public final LayoutFuturesContentLeftOneWayBinding layoutLeft;

  @NonNull
  public final LayoutFuturesContentRightBinding layoutRight;

  @NonNull
  public final ImageView openLongBtnIv;

  @NonNull
  public final ImageView openShortBtnIv;

  @NonNull
  public final LinearLayout openLongLayout;

  @NonNull
  public final ProgressBar openLongProgressbar;

  @NonNull
  public final TextView openLongTv;

  @NonNull
  public final LinearLayout openShortLayout;

  @NonNull
  public final ProgressBar openShortProgressbar;

  @NonNull
  public final TextView openShortTv;

  @NonNull
  public final NoticeStatusView statusNotice;

  /**
   * Kept as a plain View because bind checks only that a view with this id exists.
   */
  @NonNull
  public final View subDivision;

  @NonNull
  public final ConstraintLayout tabContentLayout;

  @NonNull
  public final ConstraintLayout tradeFooterLayout;

  /**
   * Stores what bind prepared without checks; the two nested bindings arrive already bound, and
   * the argument order at the end of bind must match this parameter list.
   */
  private LayoutFuturesContentOneWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AssessCountdownView assessCountdown,
      @NonNull LayoutFuturesContentLeftOneWayBinding layoutLeft,
      @NonNull LayoutFuturesContentRightBinding layoutRight, @NonNull ImageView openLongBtnIv,
      @NonNull ImageView openShortBtnIv, @NonNull LinearLayout openLongLayout,
      @NonNull ProgressBar openLongProgressbar, @NonNull TextView openLongTv,
      @NonNull LinearLayout openShortLayout, @NonNull ProgressBar openShortProgressbar,
      @NonNull TextView openShortTv, @NonNull NoticeStatusView statusNotice, @NonNull View subDivision,
      @NonNull ConstraintLayout tabContentLayout, @NonNull ConstraintLayout tradeFooterLayout) {
    this.rootView = rootView;
    this.assessCountdown = assessCountdown;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.openLongBtnIv = openLongBtnIv;
    this.openShortBtnIv = openShortBtnIv;
    this.openLongLayout = openLongLayout;
    this.openLongProgressbar = openLongProgressbar;
    this.openLongTv = openLongTv;
    this.openShortLayout = openShortLayout;
    this.openShortProgressbar = openShortProgressbar;
    this.openShortTv = openShortTv;
    this.statusNotice = statusNotice;
    this.subDivision = subDivision;
    this.tabContentLayout = tabContentLayout;
    this.tradeFooterLayout = tradeFooterLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuturesContentOneWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuturesContentOneWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the left section's binding, attachToRoot stays false so root is this layout's own
    // root, and parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.layout_futures_content_one_way, parent, false);
    if (attachToParent) {
      // parent must be non-null here; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A problem inside the left section surfaces from LayoutFuturesContentLeftOneWayBinding.bind as
   * its own NullPointerException naming the inner id, or a ClassCastException if that section's
   * root is not a ConstraintLayout; only ids checked directly here reach the message at the end.
   */
  @NonNull
  public static LayoutFuturesContentOneWayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so a break reports the view that was actually missing.
      id = R.id.assessCountdown;
      AssessCountdownView assessCountdown = ViewBindings.findChildViewById(rootView, id);
      if (assessCountdown == null) {
        break missingId;
      }

      id = R.id.layoutLeft;
      View layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }
      // The left section is bound before layoutRight and the remaining views are checked, so a
      // missing inner view there is reported even if later views are absent too.
      LayoutFuturesContentLeftOneWayBinding binding_layoutLeft = LayoutFuturesContentLeftOneWayBinding.bind(layoutLeft);

      id = R.id.layoutRight;
      View layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }
      // Same pattern for the right section; whatever its bind throws propagates unchanged.
      LayoutFuturesContentRightBinding binding_layoutRight = LayoutFuturesContentRightBinding.bind(layoutRight);

      id = R.id.openLongBtnIv;
      ImageView openLongBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (openLongBtnIv == null) {
        break missingId;
      }

      id = R.id.openShortBtnIv;
      ImageView openShortBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (openShortBtnIv == null) {
        break missingId;
      }

      id = R.id.openLongLayout;
      LinearLayout openLongLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLongLayout == null) {
        break missingId;
      }

      id = R.id.openLongProgressbar;
      ProgressBar openLongProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (openLongProgressbar == null) {
        break missingId;
      }

      id = R.id.openLongTv;
      TextView openLongTv = ViewBindings.findChildViewById(rootView, id);
      if (openLongTv == null) {
        break missingId;
      }

      id = R.id.openShortLayout;
      LinearLayout openShortLayout = ViewBindings.findChildViewById(rootView, id);
      if (openShortLayout == null) {
        break missingId;
      }

      id = R.id.openShortProgressbar;
      ProgressBar openShortProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (openShortProgressbar == null) {
        break missingId;
      }

      id = R.id.openShortTv;
      TextView openShortTv = ViewBindings.findChildViewById(rootView, id);
      if (openShortTv == null) {
        break missingId;
      }

      id = R.id.statusNotice;
      NoticeStatusView statusNotice = ViewBindings.findChildViewById(rootView, id);
      if (statusNotice == null) {
        break missingId;
      }

      id = R.id.subDivision;
      View subDivision = ViewBindings.findChildViewById(rootView, id);
      if (subDivision == null) {
        break missingId;
      }

      id = R.id.tabContentLayout;
      ConstraintLayout tabContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabContentLayout == null) {
        break missingId;
      }

      id = R.id.tradeFooterLayout;
      ConstraintLayout tradeFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeFooterLayout == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or this cast throws ClassCastException after
      // every child and both sections were bound.
      return new LayoutFuturesContentOneWayBinding((ConstraintLayout) rootView, assessCountdown,
          binding_layoutLeft, binding_layoutRight, openLongBtnIv, openShortBtnIv, openLongLayout,
          openLongProgressbar, openLongTv, openShortLayout, openShortProgressbar, openShortTv,
          statusNotice, subDivision, tabContentLayout, tradeFooterLayout);
    }
    // Reached only through a break, with id holding the first missing id in check order;
    // getResourceName gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
