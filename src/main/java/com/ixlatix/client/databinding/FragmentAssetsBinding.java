/*
 * Binds the fragment_assets layout: a NoticeStatusMarqueeView alert view, a FontTabLayout, two
 * divider Views and a ViewPager2, inside a ConstraintLayout root. bind looks up five children by
 * ID but takes fragmentAssetsContentLayout directly from the root, so that field and getRoot
 * return the same object. Both inflate overloads build the view tree and finish through bind. The
 * resulting binding holds final references only.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.widget.NoticeStatusMarqueeView;

public final class FragmentAssetsBinding implements ViewBinding {
  /**
   * The inflated root, which is also stored in fragmentAssetsContentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoticeStatusMarqueeView fragmentAssetsAlertLayout;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field is always the same
   * instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fragmentAssetsContentLayout;

  @NonNull
  public final FontTabLayout fragmentAssetsTabLayout;

  /**
   * Typed as plain View, so any kind of view with this ID satisfies the binding.
   */
  @NonNull
  public final View fragmentAssetsTopTabLayoutDivider;

  @NonNull
  public final View fragmentAssetsTopTabLayoutDivider1;

  @NonNull
  public final ViewPager2 fragmentAssetsViewPager2;

  private FragmentAssetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoticeStatusMarqueeView fragmentAssetsAlertLayout,
      @NonNull ConstraintLayout fragmentAssetsContentLayout,
      @NonNull FontTabLayout fragmentAssetsTabLayout,
      @NonNull View fragmentAssetsTopTabLayoutDivider,
      @NonNull View fragmentAssetsTopTabLayoutDivider1,
      @NonNull ViewPager2 fragmentAssetsViewPager2) {
    this.rootView = rootView;
    this.fragmentAssetsAlertLayout = fragmentAssetsAlertLayout;
    this.fragmentAssetsContentLayout = fragmentAssetsContentLayout;
    this.fragmentAssetsTabLayout = fragmentAssetsTabLayout;
    this.fragmentAssetsTopTabLayoutDivider = fragmentAssetsTopTabLayoutDivider;
    this.fragmentAssetsTopTabLayoutDivider1 = fragmentAssetsTopTabLayoutDivider1;
    this.fragmentAssetsViewPager2 = fragmentAssetsViewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment; the caller places getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; a true attachToParent attaches it
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each missing child exits the block through break with id set to that child, so the exception
    // names the first gap in lookup order.
    missingId: {
      id = R.id.fragment_assets_alertLayout;
      NoticeStatusMarqueeView fragmentAssetsAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssetsAlertLayout == null) {
        break missingId;
      }

      // No lookup and no id change, because the root cannot be missing. Since this cast runs
      // before the later lookups, a root that is not a ConstraintLayout throws ClassCastException
      // even if later children are also missing.
      ConstraintLayout fragmentAssetsContentLayout = (ConstraintLayout) rootView;

      id = R.id.fragment_assets_tabLayout;
      FontTabLayout fragmentAssetsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssetsTabLayout == null) {
        break missingId;
      }

      id = R.id.fragment_assets_topTabLayoutDivider;
      View fragmentAssetsTopTabLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssetsTopTabLayoutDivider == null) {
        break missingId;
      }

      id = R.id.fragment_assets_topTabLayoutDivider_1;
      View fragmentAssetsTopTabLayoutDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssetsTopTabLayoutDivider1 == null) {
        break missingId;
      }

      id = R.id.fragment_assets_viewPager2;
      ViewPager2 fragmentAssetsViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssetsViewPager2 == null) {
        break missingId;
      }

      // Casting the root again is the same check as before and cannot fail at this point.
      return new FragmentAssetsBinding((ConstraintLayout) rootView, fragmentAssetsAlertLayout,
          fragmentAssetsContentLayout, fragmentAssetsTabLayout, fragmentAssetsTopTabLayoutDivider,
          fragmentAssetsTopTabLayoutDivider1, fragmentAssetsViewPager2);
    }
    // Builds the message from the resource name of the ID left in id by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
