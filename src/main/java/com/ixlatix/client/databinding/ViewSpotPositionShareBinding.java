/*
 * Binds the view_spot_position_share layout's children into typed fields: a Barrier, a Group and
 * ten FontTextView labels. The layout is inflated straight into a caller's parent, and that parent
 * then serves as the binding root, so the labels are looked up beneath it. bind resolves each
 * child in a fixed order and builds the binding only when all twelve are found. Otherwise it
 * throws a NullPointerException naming the first missing id. An instance holds nothing beyond
 * these final references.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewSpotPositionShareBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group group;

  @NonNull
  public final FontTextView firstLabel;

  @NonNull
  public final FontTextView secondLabel;

  @NonNull
  public final FontTextView thirdLabel;

  @NonNull
  public final FontTextView fourthLabel;

  @NonNull
  public final FontTextView fifthLabel;

  @NonNull
  public final FontTextView sixthLabel;

  @NonNull
  public final FontTextView seventhLabel;

  @NonNull
  public final FontTextView eighthLabel;

  @NonNull
  public final FontTextView ninthLabel;

  @NonNull
  public final FontTextView tenthLabel;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewSpotPositionShareBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull Group group, @NonNull FontTextView firstLabel, @NonNull FontTextView secondLabel,
      @NonNull FontTextView thirdLabel, @NonNull FontTextView fourthLabel,
      @NonNull FontTextView fifthLabel, @NonNull FontTextView sixthLabel,
      @NonNull FontTextView seventhLabel, @NonNull FontTextView eighthLabel,
      @NonNull FontTextView ninthLabel, @NonNull FontTextView tenthLabel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.group = group;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null because the layout's content is added directly under it and the
   * binding roots at it. getRoot later returns that same parent.
   */
  @NonNull
  public static ViewSpotPositionShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the argument's name instead of leaving inflate or bind to fail later with a
    // less clear error.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated content to parent.
    // Its return value is not needed because all lookups go through parent.
    inflater.inflate(R.layout.view_spot_position_share, parent);
    // Binds parent itself, so getRoot returns parent and the child lookups run beneath it.
    return bind(parent);
  }

  @NonNull
  public static ViewSpotPositionShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id that
    // failed. Control cannot fall off the end, because the last step returns. Example: barrier
    // found but group absent leaves id = R.id.group, and the exception names that id.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.first_label;
      FontTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      FontTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.third_label;
      FontTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      FontTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.fifth_label;
      FontTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.sixth_label;
      FontTextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.seventh_label;
      FontTextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.eighth_label;
      FontTextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = R.id.ninth_label;
      FontTextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = R.id.tenth_label;
      FontTextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenthLabel == null) {
        break missingId;
      }

      return new ViewSpotPositionShareBinding(rootView, barrier, group, firstLabel, secondLabel,
          thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel, eighthLabel, ninthLabel,
          tenthLabel);
    }
    // getResourceName gives the id in "package:type/entry" form, so the message shows a readable
    // name instead of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
