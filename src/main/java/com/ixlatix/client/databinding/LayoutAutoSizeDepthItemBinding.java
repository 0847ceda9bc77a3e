/*
 * Fills a caller's container with the depth item's children and binds the progress bar and two
 * text views found under it. Because the layout goes straight into the parent, the parent becomes
 * the binding's root. There is no inflate variant that leaves the views detached, and there is no
 * attach flag.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvp.ui.widget.view.DepthProgressBar;

/**
 * 盘口深度条目的 ViewBinding 绑定类，布局以 merge 方式填充到父容器中，映射进度条与两个文本视图。
 */
public final class LayoutAutoSizeDepthItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DepthProgressBar progressBar;

  @NonNull
  public final NumericalTextView numericalText;

  @NonNull
  public final TextView captionText;

  private LayoutAutoSizeDepthItemBinding(@NonNull View rootView,
      @NonNull DepthProgressBar progressBar, @NonNull NumericalTextView numericalText,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.numericalText = numericalText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoSizeDepthItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind is given parent
    // rather than a newly inflated root and searches it for the three children.
    inflater.inflate(R.layout.layout_auto_size_depth_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAutoSizeDepthItemBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so a break out of the labelled block leaves id on the missing
    // view and the exception below names it; for example, it reports text2 when only the caption
    // view is absent.
    int id;
    missingId: {
      id = R.id.progress_view;
      DepthProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text1;
      NumericalTextView numericalText = ViewBindings.findChildViewById(rootView, id);
      if (numericalText == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new LayoutAutoSizeDepthItemBinding(rootView, progressBar, numericalText, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
