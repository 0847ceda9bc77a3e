/*
 * Binds the views of a layout inflated into a parent the caller supplies: three ConstraintLayout
 * Group objects, three images and four text views. inflate appends the layout's views to the
 * parent and binds the parent itself, so the parent is the root. bind looks up the ten children by
 * id in a fixed order and throws on the first one missing, naming its resource. The instance
 * exists only when all ten are found.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewCurrencyOfficialLinkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Group grp1;

  @NonNull
  public final Group grp2;

  @NonNull
  public final Group grp3;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final FontTextView textView30;

  @NonNull
  public final FontTextView textView31;

  @NonNull
  public final FontTextView textView34;

  @NonNull
  public final FontTextView textView35;

  private ViewCurrencyOfficialLinkBinding(@NonNull View rootView, @NonNull Group grp1,
      @NonNull Group grp2, @NonNull Group grp3, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView4, @NonNull AppCompatImageView imageView6,
      @NonNull FontTextView textView30, @NonNull FontTextView textView31,
      @NonNull FontTextView textView34, @NonNull FontTextView textView35) {
    this.rootView = rootView;
    this.grp1 = grp1;
    this.grp2 = grp2;
    this.grp3 = grp3;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView34 = textView34;
    this.textView35 = textView35;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCurrencyOfficialLinkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation does not stop a null at run time; a null parent
    // fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the layout to parent and returns
    // parent, so bind searches the parent.
    inflater.inflate(R.layout.view_currency_official_link, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCurrencyOfficialLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw with id set to that view. For example, if imageView4
    // and textView35 are both missing, imageView4 is checked first, so the message names
    // imageView4.
    missingId: {
      id = R.id.grp1;
      // findChildViewById searches the descendants of rootView and returns null when no descendant
      // has the id.
      Group grp1 = ViewBindings.findChildViewById(rootView, id);
      if (grp1 == null) {
        break missingId;
      }

      id = R.id.grp2;
      Group grp2 = ViewBindings.findChildViewById(rootView, id);
      if (grp2 == null) {
        break missingId;
      }

      id = R.id.grp3;
      Group grp3 = ViewBindings.findChildViewById(rootView, id);
      if (grp3 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.textView30;
      FontTextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      FontTextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView34;
      FontTextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      FontTextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      // The arguments follow the constructor's order: groups, then images, then texts. Adding a
      // view means changing both the lookups and this call.
      return new ViewCurrencyOfficialLinkBinding(rootView, grp1, grp2, grp3, imageView2, imageView4,
          imageView6, textView30, textView31, textView34, textView35);
    }
    // The message carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
