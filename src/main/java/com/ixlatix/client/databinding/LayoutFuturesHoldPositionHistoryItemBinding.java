/*
 * Binds the views of the futures position history item layout to typed fields so callers can reach
 * each child without searching by id. inflate inflates the layout and hands the root to bind,
 * which checks every required child in a fixed order and fails on the first one it cannot find.
 * The same numeric ids can map to different view classes than in other bindings, because each
 * layout defines its own tree.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

/**
 * Instances come only from bind, so every field is non-null and fixed once a caller holds the
 * object.
 */
public final class LayoutFuturesHoldPositionHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * The Space here is bound to 2131428049, while dividerView is bound to 2131428377.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound to tv_close_qty, with firstTextView as its title, tv_close_qty_title.
   */
  @NonNull
  public final NumericalTextView numericalTextView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final FontTextView fontTextView;

  /**
   * Bound to tv_contract_type, which this binding requires only to be a TextView.
   */
  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final UnderlineFontTextView underlineFontTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  /**
   * Only bind calls this; the parameters are mostly TextViews in sequence, so argument order must
   * match the field meanings exactly.
   */
  private LayoutFuturesHoldPositionHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Space space, @NonNull View dividerView,
      @NonNull ImageView imageView, @NonNull NumericalTextView numericalTextView,
      @NonNull TextView firstTextView, @NonNull FontTextView fontTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull UnderlineFontTextView underlineFontTextView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView, @NonNull TextView sixthTextView,
      @NonNull TextView seventhTextView, @NonNull Guideline firstGuideline,
      @NonNull Guideline secondGuideline) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.space = space;
    this.dividerView = dividerView;
    this.imageView = imageView;
    this.numericalTextView = numericalTextView;
    this.firstTextView = firstTextView;
    this.fontTextView = fontTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.underlineFontTextView = underlineFontTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root element's layout_* attributes are not applied until it is added to
   * a container.
   */
  @NonNull
  public static LayoutFuturesHoldPositionHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when true, the root is added to parent
   * before binding.
   */
  @NonNull
  public static LayoutFuturesHoldPositionHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the method always returns the layout's own root, using parent
    // only for layout params.
    View root = inflater.inflate(R.layout.layout_futures_hold_position_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the sixteen required children below rootView and builds the binding, or throws naming
   * the first missing id.
   */
  @NonNull
  public static LayoutFuturesHoldPositionHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and leads to the throw.
    missingId: {
      // id is set before each lookup; if, say, the ImageView is absent, id stays at 2131428933 and
      // the message names that resource.
      id = 2131427540;
      // Returns null when no child has the id; a child with the id but an incompatible class
      // throws ClassCastException on assignment.
      Barrier barrier = ViewBindings.findChildViewById(rootView, 2131427540);
      if (barrier == null) {
        break missingId;
      }

      id = 2131428049;
      Space space = ViewBindings.findChildViewById(rootView, 2131428049);
      if (space == null) {
        break missingId;
      }

      id = 2131428377;
      View dividerView = ViewBindings.findChildViewById(rootView, 2131428377);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131428933;
      ImageView imageView = ViewBindings.findChildViewById(rootView, 2131428933);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_close_qty;
      NumericalTextView numericalTextView = ViewBindings.findChildViewById(rootView, R.id.tv_close_qty);
      if (numericalTextView == null) {
        break missingId;
      }

      id = R.id.tv_close_qty_title;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, R.id.tv_close_qty_title);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.tv_contract_name;
      FontTextView fontTextView = ViewBindings.findChildViewById(rootView, R.id.tv_contract_name);
      if (fontTextView == null) {
        break missingId;
      }

      id = R.id.tv_contract_type;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, R.id.tv_contract_type);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131431122;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, 2131431122);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131431361;
      UnderlineFontTextView underlineFontTextView = ViewBindings.findChildViewById(rootView, 2131431361);
      if (underlineFontTextView == null) {
        break missingId;
      }

      id = 2131431363;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, 2131431363);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.tv_side;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, R.id.tv_side);
      if (fifthTextView == null) {
        break missingId;
      }

      // tv_time and tv_time_title feed sixthTextView and seventhTextView.
      id = R.id.tv_time;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, R.id.tv_time_title);
      if (seventhTextView == null) {
        break missingId;
      }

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

      // The cast fails with ClassCastException if the root is not a ConstraintLayout; the
      // arguments follow the constructor's order.
      return new LayoutFuturesHoldPositionHistoryItemBinding((ConstraintLayout) rootView, barrier,
          space, dividerView, imageView, numericalTextView, firstTextView, fontTextView,
          secondTextView, thirdTextView, underlineFontTextView, fourthTextView, fifthTextView,
          sixthTextView, seventhTextView, firstGuideline, secondGuideline);
    }
    // Reached only after a break; getResourceName throws Resources.NotFoundException if the id has
    // no entry in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
