/*
 * Binds R.layout.layout_news_spot_countdown_view, whose root must be a FrameLayout. inflate builds
 * the tree and passes the root to bind. bind looks up three TextViews and one FontTextView in
 * field order, starting with tv_countdown and ending with tv_symbol. A missing view stops the
 * search and raises a NullPointerException naming its id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

@SuppressWarnings("all")
public final class LayoutNewsSpotCountdownViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final FontTextView fontTextView;

  private LayoutNewsSpotCountdownViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull FontTextView fontTextView) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.fontTextView = fontTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsSpotCountdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent, so the root's layout attributes are not turned into
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsSpotCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is left to addView, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_news_spot_countdown_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsSpotCountdownViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_countdown is found but the second view is not, textView3 and fontTextView are never
      // searched and the message names the second id.
      id = R.id.tv_countdown;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131431252;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131431253;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      // The generic result is cast to FontTextView at this assignment, so a plain TextView under
      // tv_symbol throws ClassCastException rather than breaking out to the missing-id message.
      FontTextView fontTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView == null) {
        break missingId;
      }

      // Casting to FrameLayout happens only after all four lookups succeed, and throws
      // ClassCastException for any other root type.
      return new LayoutNewsSpotCountdownViewBinding((FrameLayout) rootView, textView1, textView2,
          textView3, fontTextView);
    }
    // id still holds the lookup that returned null, since every failure leaves the block through a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
