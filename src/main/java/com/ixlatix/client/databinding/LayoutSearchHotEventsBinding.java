/*
 * Binds a layout whose views are inflated directly into a required parent, which becomes the root
 * of the binding. inflate attaches the content and then calls bind on that parent. bind resolves
 * two TextViews, a LinearLayout, an ImageView and a FlexboxLayout in a fixed order, and throws
 * naming the first ID it cannot find. Fields are final and set only after all five lookups
 * succeed.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.ixlatix.client.R;

/**
 * Binds layout_search_hot_events.
 */
public final class LayoutSearchHotEventsBinding implements ViewBinding {
  /**
   * Declared as View because it holds the caller's parent, whatever its type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  private LayoutSearchHotEventsBinding(@NonNull View rootView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout, @NonNull TextView textView1, @NonNull ImageView imageView, @NonNull FlexboxLayout flexboxLayout) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.linearLayout = linearLayout;
    this.textView1 = textView1;
    this.imageView = imageView;
    this.flexboxLayout = flexboxLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the content is added straight to it, and this class offers no
   * parent-free inflate.
   */
  @NonNull
  public static LayoutSearchHotEventsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Run-time guard, since the annotation alone does not reject null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so a second call on the same parent duplicates
    // the children.
    inflater.inflate(R.layout.layout_search_hot_events, parent);
    // Binds the parent, under which the new children now sit.
    return bind(parent);
  }

  @NonNull
  public static LayoutSearchHotEventsBinding bind(@NonNull View rootView) {
    int id;
    // The label groups the lookups so that any miss jumps to the error path with id still naming
    // it.
    missingId: {
      // Lookups follow declaration order, so with text_view2 and image_view both absent only
      // text_view2 is reported.
      id = R.id.text_view2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.text_view1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // R.id.image_view is also used by another layout, but the search stays beneath rootView, so
      // only this layout's view matches.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; rootView is kept uncast.
      return new LayoutSearchHotEventsBinding(rootView, textView2, linearLayout, textView1, imageView, flexboxLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
