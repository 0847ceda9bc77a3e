/*
 * Binds a banner layout whose views are inflated straight into a caller's parent, which then
 * serves as the binding's root. inflate attaches the layout's children to parent and binds parent,
 * so getRoot hands back that same group. bind requires a text indicator and a ViewPager2, and
 * throws if either is absent.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewAutoPlayBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FontTextView tvIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private ViewAutoPlayBannerBinding(@NonNull View rootView, @NonNull FontTextView tvIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvIndicator = tvIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected with a NullPointerException whose message is "parent", before
   * anything is inflated. The layout is attached on inflation because parent is given without an
   * attach flag.
   */
  @NonNull
  public static ViewAutoPlayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_auto_play_banner, parent);
    return bind(parent);
  }

  /**
   * The indicator text is checked before the pager, so a root lacking both reports tv_indicator.
   * No cast is applied to rootView.
   */
  @NonNull
  public static ViewAutoPlayBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_indicator;
      FontTextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ViewAutoPlayBannerBinding(rootView, tvIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
