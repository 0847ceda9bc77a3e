/*
 * Binds a dialog layout with a LinearLayout root that holds an image view, a ConstraintLayout, a
 * title text view, and four UnderlineFontTextViews, each looked up just before a FontTextView.
 * inflate builds the tree and passes the root to bind. bind looks up eleven views in a fixed order
 * and wraps them with the root, or throws with the name of the first missing ID. The private
 * constructor, called only by bind, is the only place fields are set, so a returned instance has
 * every view present.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

public final class DialogFuturesAccountRiskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout layoutView;

  /**
   * underlineTextView1 and textView1 come from R.id.tv_available_margin_label and
   * R.id.tv_available_margin_value, forming a label and value pair.
   */
  @NonNull
  public final UnderlineFontTextView underlineTextView1;

  @NonNull
  public final FontTextView textView1;

  /**
   * underlineTextView2, textView2, underlineTextView3 and textView3 are found by numeric literal
   * IDs, each underline view just before its plain text view.
   */
  @NonNull
  public final UnderlineFontTextView underlineTextView2;

  @NonNull
  public final FontTextView textView2;

  @NonNull
  public final UnderlineFontTextView underlineTextView3;

  @NonNull
  public final FontTextView textView3;

  /**
   * textView4 comes from R.id.tv_title and, unlike the other plain text fields, has no underline
   * view looked up just before it.
   */
  @NonNull
  public final FontTextView textView4;

  @NonNull
  public final UnderlineFontTextView underlineTextView4;

  /**
   * textView5 pairs with underlineTextView4, which come from R.id.tv_total_contribution_value and
   * R.id.tv_total_contribution_label.
   */
  @NonNull
  public final FontTextView textView5;

  /**
   * Takes the views in bind's lookup order, which interleaves underline and plain text views.
   * Several arguments share a type, so a call in the wrong order would still compile.
   */
  private DialogFuturesAccountRiskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout layoutView,
      @NonNull UnderlineFontTextView underlineTextView1, @NonNull FontTextView textView1,
      @NonNull UnderlineFontTextView underlineTextView2, @NonNull FontTextView textView2,
      @NonNull UnderlineFontTextView underlineTextView3, @NonNull FontTextView textView3,
      @NonNull FontTextView textView4, @NonNull UnderlineFontTextView underlineTextView4,
      @NonNull FontTextView textView5) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutView = layoutView;
    this.underlineTextView1 = underlineTextView1;
    this.textView1 = textView1;
    this.underlineTextView2 = underlineTextView2;
    this.textView2 = textView2;
    this.underlineTextView3 = underlineTextView3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.underlineTextView4 = underlineTextView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesAccountRiskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesAccountRiskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only lends layout parameters during inflation. The root is
    // attached by addView, so a null parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.dialog_futures_account_risk_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesAccountRiskDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131428872;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429108;
      ConstraintLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.tv_available_margin_label;
      // The generic result takes its type from the variable, so if the view at this ID is not an
      // UnderlineFontTextView, the assignment throws ClassCastException before the null check is
      // reached.
      UnderlineFontTextView underlineTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (underlineTextView1 == null) {
        break missingId;
      }

      id = R.id.tv_available_margin_value;
      FontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131431200;
      UnderlineFontTextView underlineTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (underlineTextView2 == null) {
        break missingId;
      }

      id = 2131431201;
      FontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131431240;
      UnderlineFontTextView underlineTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (underlineTextView3 == null) {
        break missingId;
      }

      id = 2131431241;
      FontTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_total_contribution_label;
      UnderlineFontTextView underlineTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (underlineTextView4 == null) {
        break missingId;
      }

      id = R.id.tv_total_contribution_value;
      FontTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Only reached when all eleven views were found.
      return new DialogFuturesAccountRiskDetailBinding((LinearLayout) rootView, imageView,
          layoutView, underlineTextView1, textView1, underlineTextView2, textView2,
          underlineTextView3, textView3, textView4, underlineTextView4, textView5);
    }
    // id holds the ID from the last assignment before the break, so the message names that view,
    // for example R.id.tv_title if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
