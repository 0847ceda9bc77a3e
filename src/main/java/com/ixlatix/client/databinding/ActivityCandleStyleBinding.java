/*
 * Binds the activity_candle_style layout, whose root is a LinearLayout, to typed fields for its
 * child views. These are five LinearLayouts, an AppCompatImageView, a RadioGroupView and six
 * FontTextViews. Inflating goes through inflate, which always ends by calling bind. bind looks up
 * each child under rootView, aborting at the first absent one. Only a complete set reaches the
 * private constructor, which is why every field can be declared non-null and final.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.radiobutton.RadioGroupView;

public final class ActivityCandleStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * layout1 through layout5 are numbered in the order of the ascending literal ids bind finds them
   * by: 2131428686, 2131428687, 2131428688, 2131428690 and 2131428708.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * radioGroup and fontText6 are the only children found through R.id names. The rest use literal
   * ids.
   */
  @NonNull
  public final RadioGroupView radioGroup;

  /**
   * fontText1 through fontText6 follow the same lookup order as the layouts. The first five ids
   * ascend from 2131431046 to 2131431310, and the sixth comes from R.id.tv_solid.
   */
  @NonNull
  public final FontTextView fontText1;

  @NonNull
  public final FontTextView fontText2;

  @NonNull
  public final FontTextView fontText3;

  @NonNull
  public final FontTextView fontText4;

  @NonNull
  public final FontTextView fontText5;

  @NonNull
  public final FontTextView fontText6;

  /**
   * Callers cannot construct this directly. bind is the single path in, and it passes the thirteen
   * children in declaration order.
   */
  private ActivityCandleStyleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull LinearLayout layout5, @NonNull AppCompatImageView imageView,
      @NonNull RadioGroupView radioGroup, @NonNull FontTextView fontText1,
      @NonNull FontTextView fontText2, @NonNull FontTextView fontText3,
      @NonNull FontTextView fontText4, @NonNull FontTextView fontText5,
      @NonNull FontTextView fontText6) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.imageView = imageView;
    this.radioGroup = radioGroup;
    this.fontText1 = fontText1;
    this.fontText2 = fontText2;
    this.fontText3 = fontText3;
    this.fontText4 = fontText4;
    this.fontText5 = fontText5;
    this.fontText6 = fontText6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCandleStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root stands alone
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCandleStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and lets the next step add the view. This keeps
    // a single code path into bind.
    View root = inflater.inflate(R.layout.activity_candle_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCandleStyleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Thirteen lookups run top to bottom, and each break skips straight past the constructor call
    // to the error.
    missingId: {
      id = 2131428686;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = 2131428687;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = 2131428688;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = 2131428690;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = 2131428708;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = 2131428904;
      // The declared type is AppCompatImageView, so the view under this id must be that class or a
      // subclass for the assignment's cast to succeed.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroupView radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = 2131431046;
      FontTextView fontText1 = ViewBindings.findChildViewById(rootView, id);
      if (fontText1 == null) {
        break missingId;
      }

      id = 2131431047;
      FontTextView fontText2 = ViewBindings.findChildViewById(rootView, id);
      if (fontText2 == null) {
        break missingId;
      }

      id = 2131431048;
      FontTextView fontText3 = ViewBindings.findChildViewById(rootView, id);
      if (fontText3 == null) {
        break missingId;
      }

      id = 2131431127;
      FontTextView fontText4 = ViewBindings.findChildViewById(rootView, id);
      if (fontText4 == null) {
        break missingId;
      }

      id = 2131431310;
      FontTextView fontText5 = ViewBindings.findChildViewById(rootView, id);
      if (fontText5 == null) {
        break missingId;
      }

      id = R.id.tv_solid;
      FontTextView fontText6 = ViewBindings.findChildViewById(rootView, id);
      if (fontText6 == null) {
        break missingId;
      }

      // Reached only after all thirteen children were found. The root must be a LinearLayout for
      // this cast to succeed.
      return new ActivityCandleStyleBinding((LinearLayout) rootView, layout1, layout2, layout3,
          layout4, layout5, imageView, radioGroup, fontText1, fontText2, fontText3, fontText4,
          fontText5, fontText6);
    }
    // Resolves the id left over from the failed lookup into its resource name. An id with no
    // resource entry makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
