/*
 * Binds a NestedScrollView-rooted dialog layout that exposes two image views, two
 * ConstraintLayouts, two RadioButtonViews and four FontTextViews. inflate builds the tree and
 * passes its root to bind. bind searches for the ten views in a fixed order and either wraps them
 * in a new instance or throws, naming the first ID it could not find. Fields are assigned only by
 * the private constructor, which bind alone calls, so they are non-null and never change after
 * binding.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.radiobutton.RadioButtonView;

public final class DialogFuturesAccountAssetModeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * imageView1, imageView2, layoutView1 and layoutView2 are all looked up by numeric literal IDs,
   * in that order.
   */
  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final ConstraintLayout layoutView1;

  @NonNull
  public final ConstraintLayout layoutView2;

  /**
   * radioButton1 comes from R.id.rb_multi_asset and radioButton2 from R.id.rb_single_asset. This
   * class sets no listener or grouping between them.
   */
  @NonNull
  public final RadioButtonView radioButton1;

  @NonNull
  public final RadioButtonView radioButton2;

  /**
   * textView1 and textView2 come from numeric literal IDs, textView3 from
   * R.id.tv_single_asset_desc_1 and textView4 from R.id.tv_single_asset_title.
   */
  @NonNull
  public final FontTextView textView1;

  @NonNull
  public final FontTextView textView2;

  @NonNull
  public final FontTextView textView3;

  @NonNull
  public final FontTextView textView4;

  private DialogFuturesAccountAssetModeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull ConstraintLayout layoutView1, @NonNull ConstraintLayout layoutView2,
      @NonNull RadioButtonView radioButton1, @NonNull RadioButtonView radioButton2,
      @NonNull FontTextView textView1, @NonNull FontTextView textView2,
      @NonNull FontTextView textView3, @NonNull FontTextView textView4) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.layoutView1 = layoutView1;
    this.layoutView2 = layoutView2;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesAccountAssetModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesAccountAssetModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView attaches the root once at most. parent
    // is required to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_futures_account_asset_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesAccountAssetModeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block and skips the remaining lookups and the return.
    // For example, if R.id.rb_single_asset is missing, the five lookups before it succeed, the
    // break leaves id at that value, and the exception names it.
    missingId: {
      id = 2131428876;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131428939;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131429110;
      ConstraintLayout layoutView1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutView1 == null) {
        break missingId;
      }

      id = 2131429155;
      ConstraintLayout layoutView2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutView2 == null) {
        break missingId;
      }

      id = R.id.rb_multi_asset;
      RadioButtonView radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.rb_single_asset;
      RadioButtonView radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = 2131431210;
      FontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131431211;
      FontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_single_asset_desc_1;
      FontTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_single_asset_title;
      FontTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The NestedScrollView cast requires the root element of the layout to be one.
      return new DialogFuturesAccountAssetModeBinding((NestedScrollView) rootView, imageView1,
          imageView2, layoutView1, layoutView2, radioButton1, radioButton2, textView1, textView2,
          textView3, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
