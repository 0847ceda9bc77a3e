/*
 * Wraps the fragment_limit_tips layout so callers reach its ten required child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds every child by id and stops at the first one that is absent,
 * throwing an error that names it; otherwise it builds the binding through the private
 * constructor. Once built, the instance only holds view references and does no further lookups.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.view.EntrustTipsHelpfulView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.radiobutton.RadioButtonView;
import com.ixlatix.uicomponents.widget.radiobutton.RadioGroupView;

public final class FragmentLimitTipsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object bind was given, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootScrollView;

  @NonNull
  public final RadioGroupView radioGroup;

  @NonNull
  public final EntrustTipsHelpfulView entrustTipsHelpful;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RadioButtonView radioButtonOne;

  @NonNull
  public final RadioButtonView radioButtonTwo;

  @NonNull
  public final FontTextView fontTextOne;

  @NonNull
  public final FontTextView fontTextTwo;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewTwo;

  @NonNull
  public final TextView textViewThree;

  private FragmentLimitTipsBinding(@NonNull ScrollView rootScrollView,
      @NonNull RadioGroupView radioGroup, @NonNull EntrustTipsHelpfulView entrustTipsHelpful,
      @NonNull AppCompatImageView imageView, @NonNull RadioButtonView radioButtonOne,
      @NonNull RadioButtonView radioButtonTwo, @NonNull FontTextView fontTextOne,
      @NonNull FontTextView fontTextTwo, @NonNull TextView textViewOne,
      @NonNull TextView textViewTwo, @NonNull TextView textViewThree) {
    this.rootScrollView = rootScrollView;
    this.radioGroup = radioGroup;
    this.entrustTipsHelpful = entrustTipsHelpful;
    this.imageView = imageView;
    this.radioButtonOne = radioButtonOne;
    this.radioButtonTwo = radioButtonTwo;
    this.fontTextOne = fontTextOne;
    this.fontTextTwo = fontTextTwo;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.textViewThree = textViewThree;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Convenience form with no container: the view gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentLimitTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params that suit parent,
    // and leaves attaching to the check below.
    View root = inflater.inflate(R.layout.fragment_limit_tips, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The root is added before bind runs, so if a child is missing the
    // exception comes after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be this layout's ScrollView root. Otherwise the cast in the return
   * throws ClassCastException, which only happens after all ten lookups succeed.
   */
  @NonNull
  public static FragmentLimitTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, so only a run
    // with no missing view reaches the return inside it.
    missingId: {
      id = 2131427703;
      RadioGroupView radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = 2131428478;
      EntrustTipsHelpfulView entrustTipsHelpful = ViewBindings.findChildViewById(rootView, id);
      if (entrustTipsHelpful == null) {
        break missingId;
      }

      id = 2131428832;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first is reported.
      // For example, if both radio views are gone, id still holds R.id.radio_buy at the break and
      // the message names radio_buy.
      id = R.id.radio_buy;
      RadioButtonView radioButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOne == null) {
        break missingId;
      }

      id = R.id.radio_sell;
      RadioButtonView radioButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTwo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FontTextView fontTextOne = ViewBindings.findChildViewById(rootView, id);
      if (fontTextOne == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      FontTextView fontTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (fontTextTwo == null) {
        break missingId;
      }

      id = 2131431064;
      TextView textViewOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = 2131431065;
      TextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      id = 2131431066;
      TextView textViewThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewThree == null) {
        break missingId;
      }

      return new FragmentLimitTipsBinding((ScrollView) rootView, radioGroup, entrustTipsHelpful,
          imageView, radioButtonOne, radioButtonTwo, fontTextOne, fontTextTwo, textViewOne,
          textViewTwo, textViewThree);
    }
    // Reached only through a break. getResourceName turns the recorded id into its
    // package:type/entry name, and throws Resources.NotFoundException itself if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
