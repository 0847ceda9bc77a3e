/*
 * Binds the demo-trading bonus layout, rooted in a ConstraintLayout, to an image, two text views,
 * a button and a font text view. Inflation always ends in bind, which looks the five children up
 * in a fixed order and builds the binding only once every one is found; otherwise it throws
 * NullPointerException naming the first absent id. All fields are final and set only by the
 * private constructor.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ActivityFuturesDemoTradingBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton button;

  @NonNull
  public final FontTextView fontTextView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Parameters come in lookup order, not field declaration order; textView1 and textView2 share a
   * type, so swapping them in the call from bind would still compile but wire the wrong views.
   */
  private ActivityFuturesDemoTradingBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull ObButton button,
      @NonNull FontTextView fontTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.button = button;
    this.fontTextView = fontTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuturesDemoTradingBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuturesDemoTradingBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind always receives the layout root
    // itself; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_futures_demo_trading_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuturesDemoTradingBonusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A miss at any step breaks out of this block, skipping the constructor call and reaching the
    // exception below.
    missingId: {
      // The ids in this method are integer literals, not R.id fields, so a view renamed or removed
      // in the layout is only noticed at run time through the exception below.
      id = 2131428001;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131428004;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131428005;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131428006;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131428007;
      FontTextView fontTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ActivityFuturesDemoTradingBonusBinding((ConstraintLayout) rootView, imageView,
          textView1, textView2, button, fontTextView);
    }
    // getResourceName turns the integer id back into its full package:type/name form so the
    // message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
