/*
 * Keeps direct references to the views of the fragment_futures_rates layout so callers read fields
 * instead of searching the view tree again. Both inflate overloads build the layout and hand its
 * root to bind. bind looks up each required view below that root in a fixed order and passes them
 * all to the private constructor. The root must be a ScrollView, and the first required view that
 * cannot be found stops binding with a NullPointerException naming its resource. Every reference
 * is final and set once, so a binding never changes after creation.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.BoldNumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.FixedHorizontalScrollView;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate, and every field is non-null once one exists.
 */
public final class FragmentFuturesRatesBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and returned by getRoot, which declares the concrete
   * ScrollView type instead of plain View.
   */
  @NonNull
  private final ScrollView rootScrollView;

  @NonNull
  public final FontTextView fontTextView;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Guideline draws nothing and only anchors constraints, but bind still
   * requires it to be present.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to each view it references,
   * so changing it here also changes views held in other fields.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final FixedHorizontalScrollView horizontalScrollView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final FontTextView secondFontTextView;

  @NonNull
  public final BoldNumericalTextView firstNumericalTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final BoldNumericalTextView secondNumericalTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final FontTextView thirdFontTextView;

  @NonNull
  public final BoldNumericalTextView thirdNumericalTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final FontTextView fourthFontTextView;

  @NonNull
  public final BoldNumericalTextView fourthNumericalTextView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final TextView ninthTextView;

  /**
   * Stores views that bind has already checked, and performs no checks of its own. The argument
   * order in bind must match this list exactly, because many neighbouring parameters share a type
   * and a swap would still compile.
   */
  private FragmentFuturesRatesBinding(@NonNull ScrollView rootScrollView,
      @NonNull FontTextView fontTextView, @NonNull View divider, @NonNull Guideline guideline,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull Group group, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView firstTextView, @NonNull FixedHorizontalScrollView horizontalScrollView,
      @NonNull Space spacer, @NonNull Group secondGroup, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull FontTextView secondFontTextView,
      @NonNull BoldNumericalTextView firstNumericalTextView, @NonNull TextView fourthTextView,
      @NonNull BoldNumericalTextView secondNumericalTextView, @NonNull TextView fifthTextView,
      @NonNull TextView sixthTextView, @NonNull FontTextView thirdFontTextView,
      @NonNull BoldNumericalTextView thirdNumericalTextView, @NonNull TextView seventhTextView,
      @NonNull TextView eighthTextView, @NonNull FontTextView fourthFontTextView,
      @NonNull BoldNumericalTextView fourthNumericalTextView, @NonNull ImageView thirdImageView,
      @NonNull TextView ninthTextView) {
    this.rootScrollView = rootScrollView;
    this.fontTextView = fontTextView;
    this.divider = divider;
    this.guideline = guideline;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.group = group;
    this.constraintLayout = constraintLayout;
    this.firstTextView = firstTextView;
    this.horizontalScrollView = horizontalScrollView;
    this.spacer = spacer;
    this.secondGroup = secondGroup;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.secondFontTextView = secondFontTextView;
    this.firstNumericalTextView = firstNumericalTextView;
    this.fourthTextView = fourthTextView;
    this.secondNumericalTextView = secondNumericalTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.thirdFontTextView = thirdFontTextView;
    this.thirdNumericalTextView = thirdNumericalTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.fourthFontTextView = fourthFontTextView;
    this.fourthNumericalTextView = fourthNumericalTextView;
    this.thirdImageView = thirdImageView;
    this.ninthTextView = ninthTextView;
  }

  /**
   * Returns the exact view that bind received, cast to ScrollView, not a wrapper.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentFuturesRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so the call returns the layout's own root rather than
   * parent, while a non-null parent still supplies layout params. Attaching is done afterwards by
   * hand, so attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentFuturesRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_futures_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so a missing view throws even though the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Each lookup stores its resource ID in id first, then searches below rootView. The first null
   * result breaks out with id still naming that view. Example: if divider is absent, fontTextView
   * is found, id becomes R.id.divider, the lookup returns null, and the message names divider's
   * resource. Views are checked in field order, so only the earliest missing one is reported.
   */
  @NonNull
  public static FragmentFuturesRatesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only way to reach the error path below; a pass
    // with every view found returns from inside it.
    missingId: {
      id = R.id.fontTextView;
      // findChildViewById is generic, so the cast to FontTextView happens at this assignment. A
      // view of another class that has this ID throws ClassCastException instead of taking the
      // missing-view path.
      FontTextView fontTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }
      id = R.id.firstImageView;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }
      id = R.id.secondImageView;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }
      id = R.id.firstLinearLayout;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }
      id = R.id.secondLinearLayout;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }
      // This ConstraintLayout is a descendant found by ID; the root is still the ScrollView.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }
      id = R.id.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }
      id = R.id.horizontalScrollView;
      FixedHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }
      // A Space draws nothing, but removing it from the layout still makes bind throw.
      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }
      id = R.id.secondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }
      id = R.id.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }
      id = R.id.thirdTextView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }
      id = R.id.secondFontTextView;
      FontTextView secondFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondFontTextView == null) {
        break missingId;
      }
      id = R.id.firstNumericalTextView;
      BoldNumericalTextView firstNumericalTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstNumericalTextView == null) {
        break missingId;
      }
      id = R.id.fourthTextView;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }
      id = R.id.secondNumericalTextView;
      BoldNumericalTextView secondNumericalTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondNumericalTextView == null) {
        break missingId;
      }
      id = R.id.fifthTextView;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }
      id = R.id.sixthTextView;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }
      id = R.id.thirdFontTextView;
      FontTextView thirdFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdFontTextView == null) {
        break missingId;
      }
      id = R.id.thirdNumericalTextView;
      BoldNumericalTextView thirdNumericalTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdNumericalTextView == null) {
        break missingId;
      }
      id = R.id.seventhTextView;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }
      id = R.id.eighthTextView;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }
      id = R.id.fourthFontTextView;
      FontTextView fourthFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthFontTextView == null) {
        break missingId;
      }
      id = R.id.fourthNumericalTextView;
      BoldNumericalTextView fourthNumericalTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthNumericalTextView == null) {
        break missingId;
      }
      id = R.id.thirdImageView;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }
      // Last required lookup. Getting past it means all twenty-nine child views were found.
      id = R.id.ninthTextView;
      TextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
      if (ninthTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ScrollView, because none of the
      // lookups above check the root's type. Pass bind only the root of this layout.
      return new FragmentFuturesRatesBinding((ScrollView) rootView, fontTextView, divider,
          guideline, firstImageView, secondImageView, firstLinearLayout, secondLinearLayout, group,
          constraintLayout, firstTextView, horizontalScrollView, spacer, secondGroup,
          secondTextView, thirdTextView, secondFontTextView, firstNumericalTextView, fourthTextView,
          secondNumericalTextView, fifthTextView, sixthTextView, thirdFontTextView,
          thirdNumericalTextView, seventhTextView, eighthTextView, fourthFontTextView,
          fourthNumericalTextView, thirdImageView, ninthTextView);
    }
    // Turns the numeric ID of the first missing view into its full resource name so the message is
    // readable; this runs only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
