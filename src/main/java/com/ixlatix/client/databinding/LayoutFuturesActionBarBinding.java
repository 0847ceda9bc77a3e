/*
 * Binds the action bar layout that R.layout.layout_futures_action_bar inflates, with a
 * ConstraintLayout root. That root holds a barrier, nine image views, a LinearLayout, a
 * TagsContainer, four FontTextViews and one plain View. inflate creates the root and hands it to
 * bind, which resolves each child in order and stops at the first missing id with a
 * NullPointerException naming it. The root is exposed twice, through getRoot and through
 * contentLayout, and both refer to the same object.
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

import com.ixlatix.app.view.TagsContainer;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutFuturesActionBarBinding implements ViewBinding {
  /**
   * Identical to contentLayout, since bind passes the same cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Not found by id: it is rootView itself cast to ConstraintLayout, so contentLayout == getRoot()
   * holds for every instance.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FontTextView fontTextView1;

  @NonNull
  public final FontTextView fontTextView2;

  @NonNull
  public final FontTextView fontTextView3;

  @NonNull
  public final FontTextView fontTextView4;

  /**
   * imageView1 to imageView9 are filled in the order bind checks them, which follows their numeric
   * ids from lowest to highest.
   */
  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final AppCompatImageView imageView7;

  @NonNull
  public final AppCompatImageView imageView8;

  @NonNull
  public final AppCompatImageView imageView9;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Holds view_action_bar_start_area. Because it is typed as a plain View, any view class at that
   * id satisfies the lookup.
   */
  @NonNull
  public final View separatorView;

  /**
   * Bound from tags_layout, so the view at that id must be a TagsContainer.
   */
  @NonNull
  public final TagsContainer tagsContainer;

  /**
   * The parameter order differs from the field order: the image views come first, then
   * linearLayout, tagsContainer and the font views, with separatorView last. The nine image views
   * share one type, so swapping two of them at a call site still compiles.
   */
  private LayoutFuturesActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull AppCompatImageView imageView5, @NonNull AppCompatImageView imageView6,
      @NonNull AppCompatImageView imageView7, @NonNull AppCompatImageView imageView8,
      @NonNull AppCompatImageView imageView9, @NonNull LinearLayout linearLayout,
      @NonNull TagsContainer tagsContainer, @NonNull FontTextView fontTextView1,
      @NonNull FontTextView fontTextView2, @NonNull FontTextView fontTextView3,
      @NonNull FontTextView fontTextView4, @NonNull View separatorView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.fontTextView1 = fontTextView1;
    this.fontTextView2 = fontTextView2;
    this.fontTextView3 = fontTextView3;
    this.fontTextView4 = fontTextView4;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.linearLayout = linearLayout;
    this.separatorView = separatorView;
    this.tagsContainer = tagsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuturesActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuturesActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the ConstraintLayout root itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_futures_action_bar, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all seventeen looked-up ids.
   */
  @NonNull
  public static LayoutFuturesActionBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break carries control to the throw with id still naming the failed lookup.
    missingId: {
      id = 2131427515;
      // The barrier is checked first, so its absence is reported even if other views are also
      // missing.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // This cast happens between the barrier lookup and the image lookups. A root that is not a
      // ConstraintLayout but has the barrier id therefore throws ClassCastException before any
      // image view is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131428506;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131428517;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131428518;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131428526;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131428748;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131428773;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = 2131428873;
      AppCompatImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = 2131428924;
      AppCompatImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = 2131428985;
      AppCompatImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = 2131429055;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      // Generic inference casts the result to TagsContainer, so a different view class at
      // tags_layout throws ClassCastException instead of breaking.
      TagsContainer tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.tv_change_rate;
      FontTextView fontTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView1 == null) {
        break missingId;
      }

      id = R.id.tv_contract_low_liquidity;
      FontTextView fontTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView2 == null) {
        break missingId;
      }

      id = R.id.tv_contract_name;
      FontTextView fontTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView3 == null) {
        break missingId;
      }

      id = 2131431180;
      FontTextView fontTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView4 == null) {
        break missingId;
      }

      id = R.id.view_action_bar_start_area;
      // This is the last lookup; reaching the return means all sixteen child ids were found.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as the root and once as the contentLayout field.
      return new LayoutFuturesActionBarBinding(contentLayout, barrier, contentLayout,
          imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7,
          imageView8, imageView9, linearLayout, tagsContainer, fontTextView1, fontTextView2,
          fontTextView3, fontTextView4, separatorView);
    }
    // The id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
