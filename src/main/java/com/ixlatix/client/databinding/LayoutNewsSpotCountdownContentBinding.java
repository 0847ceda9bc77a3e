/*
 * Binds R.layout.layout_news_spot_countdown_content, which holds four CountDownView children under
 * a LinearLayoutCompat root. inflate builds the tree and passes its root to bind. bind finds the
 * four views in field order and stores them with the root. If a view is missing, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.model.entity.market.CountDownView;

@SuppressWarnings("all")
public final class LayoutNewsSpotCountdownContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CountDownView countDownView1;

  @NonNull
  public final CountDownView countDownView2;

  @NonNull
  public final CountDownView countDownView3;

  @NonNull
  public final CountDownView countDownView4;

  private LayoutNewsSpotCountdownContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CountDownView countDownView1, @NonNull CountDownView countDownView2,
      @NonNull CountDownView countDownView3, @NonNull CountDownView countDownView4) {
    this.rootView = rootView;
    this.countDownView1 = countDownView1;
    this.countDownView2 = countDownView2;
    this.countDownView3 = countDownView3;
    this.countDownView4 = countDownView4;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsSpotCountdownContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so it stays detached and no container layout params are
    // generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsSpotCountdownContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false and attaching is done by addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_news_spot_countdown_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not on parent, so the search cannot pick up views from
    // elsewhere in the parent's tree.
    return bind(root);
  }

  @NonNull
  public static LayoutNewsSpotCountdownContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four lookups run in field order; if only the third view is missing, the first two are
      // found, the message names the third id, and countDownView4 is never searched.
      id = 2131427862;
      CountDownView countDownView1 = ViewBindings.findChildViewById(rootView, id);
      if (countDownView1 == null) {
        break missingId;
      }

      id = 2131427863;
      CountDownView countDownView2 = ViewBindings.findChildViewById(rootView, id);
      if (countDownView2 == null) {
        break missingId;
      }

      id = 2131427864;
      CountDownView countDownView3 = ViewBindings.findChildViewById(rootView, id);
      if (countDownView3 == null) {
        break missingId;
      }

      id = 2131427865;
      CountDownView countDownView4 = ViewBindings.findChildViewById(rootView, id);
      if (countDownView4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout whose root is another class fails with
      // ClassCastException even though all four children were found.
      return new LayoutNewsSpotCountdownContentBinding((LinearLayoutCompat) rootView, countDownView1,
          countDownView2, countDownView3, countDownView4);
    }
    // Reached only by a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
