/*
 * Binds a chart header layout of an icon, a tag view and five text views, with the root also
 * exposed as contentLayout. inflate creates the tree from the layout resource and passes the root
 * to bind. bind resolves the children in order and stops at the first missing one. The resulting
 * fields are final, so the binding stays tied to the views it found at construction.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;

public final class LayoutHorizontalChartTopInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind stores the root under both fields.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final FontTextView secondText;

  @NonNull
  public final FontTextView thirdText;

  @NonNull
  public final FontTextView fourthText;

  @NonNull
  public final FontTextView fifthText;

  private LayoutHorizontalChartTopInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView iconImage,
      @NonNull FontTextView firstText, @NonNull TagView tagView, @NonNull FontTextView secondText,
      @NonNull FontTextView thirdText, @NonNull FontTextView fourthText,
      @NonNull FontTextView fifthText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.tagView = tagView;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalChartTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalChartTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root, so bind always receives the layout root itself. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_horizontal_chart_top_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalChartTopInfoBinding bind(@NonNull View rootView) {
    // Records which ID is being resolved so the error path can name it.
    int id;
    missingId: {
      // The root doubles as contentLayout. This is a cast rather than a lookup, so a root of the
      // wrong type throws ClassCastException here instead of taking the missing-ID path.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Lookups run in this order, and the first null result decides which ID the exception
      // reports.
      id = 2131428761;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_cur_time;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_futures_type;
      // If the view carrying this ID is not a TagView, the assignment throws ClassCastException
      // rather than breaking to the missing-ID path.
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = 2131431319;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131431328;
      FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      FontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.tv_up_down;
      FontTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // All seven children were found. The root is cast again and passed as both rootView and
      // contentLayout.
      return new LayoutHorizontalChartTopInfoBinding((ConstraintLayout) rootView, contentLayout,
          iconImage, firstText, tagView, secondText, thirdText, fourthText, fifthText);
    }
    // Names the first missing child. For example, if only tv_symbol is absent, the first four
    // lookups pass and the message names tv_symbol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
