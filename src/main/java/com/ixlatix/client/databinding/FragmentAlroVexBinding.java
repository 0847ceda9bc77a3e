/*
 * Wraps the views of the fragment_hot_category layout in one typed object, so callers reach a
 * bubble chart, two icons, a barrier and two text views without doing their own lookups. Either
 * inflate overload creates the view tree and passes its root to bind. bind finds each required
 * child by id in a fixed order and then builds the instance. The fields are final, so a binding
 * stays tied to the tree it was made from, and a missing child stops construction with a
 * NullPointerException that names the id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.home.alrovex.BubbleChartView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentAlroVexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleChartView bubbleChartView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView secondIconImage;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  private FragmentAlroVexBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleChartView bubbleChartView, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull Barrier barrier, @NonNull AppCompatImageView secondIconImage,
      @NonNull FontTextView titleText, @NonNull FontTextView subtitleText) {
    this.rootView = rootView;
    this.bubbleChartView = bubbleChartView;
    this.linearLayout = linearLayout;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.barrier = barrier;
    this.secondIconImage = secondIconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlroVexBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container and no attach, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlroVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent is still used to build layout
    // params for the root. When attachToParent is true the parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_hot_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlroVexBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that was tried, so
    // the code after the block can name exactly the view that was not found.
    missingId: {
      id = R.id.bubble_chart_view;
      BubbleChartView bubbleChartView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleChartView == null) {
        break missingId;
      }

      id = R.id.hot_category_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // No lookup here: contentLayout is the root itself cast to ConstraintLayout. A root of
      // another type fails here with a ClassCastException rather than the missing-view exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rightBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.second_icon_image;
      AppCompatImageView secondIconImage = ViewBindings.findChildViewById(rootView, id);
      if (secondIconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new FragmentAlroVexBinding((ConstraintLayout) rootView, bubbleChartView,
          linearLayout, iconImage, contentLayout, barrier, secondIconImage, titleText, subtitleText);
    }
    // Turns the failing id into its resource name; for example, a missing title view gives a
    // message ending in id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
