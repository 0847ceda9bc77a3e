/*
 * Wraps the inflated futures-trading-rules layout, a LinearLayout root holding one
 * AppCompatImageView and eighteen FontTextView children, and exposes each child as a final public
 * field so callers need no further view lookups. Both inflate overloads end in bind, which
 * resolves the children in a fixed order and either builds the binding through the private
 * constructor or throws once a child is absent. A binding is built only from a complete set of
 * views, so every field is non-null after construction, and it holds no other state.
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

/**
 * ViewBinding for {@link com.ixlatix.client.R.layout#view_futures_trading_rules}.
 */
public final class ViewFuturesTradingRulesBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FontTextView text1;

  @NonNull
  public final FontTextView text2;

  @NonNull
  public final FontTextView text3;

  @NonNull
  public final FontTextView text4;

  @NonNull
  public final FontTextView text5;

  @NonNull
  public final FontTextView text6;

  @NonNull
  public final FontTextView text7;

  @NonNull
  public final FontTextView text8;

  @NonNull
  public final FontTextView text9;

  @NonNull
  public final FontTextView text10;

  @NonNull
  public final FontTextView text11;

  @NonNull
  public final FontTextView text12;

  @NonNull
  public final FontTextView text13;

  @NonNull
  public final FontTextView text14;

  @NonNull
  public final FontTextView text15;

  @NonNull
  public final FontTextView text16;

  @NonNull
  public final FontTextView text17;

  @NonNull
  public final FontTextView text18;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument in the inflated tree.
   */
  private ViewFuturesTradingRulesBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView icon, @NonNull FontTextView text1, @NonNull FontTextView text2,
      @NonNull FontTextView text3, @NonNull FontTextView text4, @NonNull FontTextView text5,
      @NonNull FontTextView text6, @NonNull FontTextView text7, @NonNull FontTextView text8,
      @NonNull FontTextView text9, @NonNull FontTextView text10, @NonNull FontTextView text11,
      @NonNull FontTextView text12, @NonNull FontTextView text13, @NonNull FontTextView text14,
      @NonNull FontTextView text15, @NonNull FontTextView text16, @NonNull FontTextView text17,
      @NonNull FontTextView text18) {
    this.root = root;
    this.icon = icon;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.text15 = text15;
    this.text16 = text16;
    this.text17 = text17;
    this.text18 = text18;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root's layout attributes have no container to build LayoutParams from, and
   * the returned view stays detached until a caller adds it.
   */
  @NonNull
  public static ViewFuturesTradingRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFuturesTradingRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters and the returned view is the
    // layout root itself, which bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.view_futures_trading_rules, parent, false);
    // When attachToParent is true, parent must be non-null or the addView call throws a
    // NullPointerException; adding after inflation still hands bind the layout root rather than
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere; rootView must be a LinearLayout, because the
   * cast at construction throws ClassCastException otherwise.
   */
  @NonNull
  public static ViewFuturesTradingRulesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the resource that
    // failed. For example, if text3 and text7 are both absent, the text3 check breaks first and
    // only text3 is reported.
    missingId: {
      id = R.id.icon;
      // findChildViewById searches beneath rootView and returns null instead of throwing when no
      // view carries the id; its generic result type comes from the local variable.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text1;
      FontTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      FontTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      FontTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      FontTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      FontTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      FontTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      FontTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text8;
      FontTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text9;
      FontTextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.text10;
      FontTextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.text11;
      FontTextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.text12;
      FontTextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.text13;
      FontTextView text13 = ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.text14;
      FontTextView text14 = ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      id = R.id.text15;
      FontTextView text15 = ViewBindings.findChildViewById(rootView, id);
      if (text15 == null) {
        break missingId;
      }

      id = R.id.text16;
      FontTextView text16 = ViewBindings.findChildViewById(rootView, id);
      if (text16 == null) {
        break missingId;
      }

      id = R.id.text17;
      FontTextView text17 = ViewBindings.findChildViewById(rootView, id);
      if (text17 == null) {
        break missingId;
      }

      id = R.id.text18;
      FontTextView text18 = ViewBindings.findChildViewById(rootView, id);
      if (text18 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast here is where a wrong root type
      // surfaces.
      return new ViewFuturesTradingRulesBinding((LinearLayout) rootView, icon, text1, text2, text3,
          text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14, text15,
          text16, text17, text18);
    }
    // Runs only on the failure path, turning the numeric id left by the break into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.ixlatix.client:id/text5".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
