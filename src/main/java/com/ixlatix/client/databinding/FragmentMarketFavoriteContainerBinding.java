/*
 * Wraps the fragment_market_favorite_container layout: a ConstraintLayout root with a divider, an
 * image, a tab layout and a ViewPager2. inflate builds the tree and passes its root to bind. bind
 * checks the four children in that order and returns a populated binding, or throws naming the
 * first child that is absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.tablayout.FontTabLayout;

public final class FragmentMarketFavoriteContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Typed as a plain View, so whatever view carries that id is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after every lookup returned non-null.
   */
  private FragmentMarketFavoriteContainerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View dividerView, @NonNull AppCompatImageView imageView,
      @NonNull FontTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.imageView = imageView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMarketFavoriteContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketFavoriteContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce suitable layout params; whether to
    // attach is decided just below.
    View root = inflater.inflate(R.layout.fragment_market_favorite_container, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root; any other type fails the cast in the
   * return once all four children are found.
   */
  @NonNull
  public static FragmentMarketFavoriteContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the
    // view that was not found.
    missingId: {
      id = 2131428073;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131428804;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when the divider, image, tab layout and pager were all found.
      return new FragmentMarketFavoriteContainerBinding((ConstraintLayout) rootView, dividerView,
          imageView, tabLayout, viewPager);
    }
    // getResourceName converts the failing id into its resource name for the exception message,
    // and throws Resources.NotFoundException itself if these resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
