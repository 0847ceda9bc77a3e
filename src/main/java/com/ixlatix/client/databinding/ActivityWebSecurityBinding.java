/*
 * Binds the views of the web security layout: a confirm button, a toolbar and two text views
 * inside a LinearLayout root. inflate creates the view tree and passes it to bind. bind looks up
 * each child by id in a fixed order and, on the first one that is absent, throws a
 * NullPointerException carrying that id's resource name. A binding is returned only after every
 * field has been found non-null.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityWebSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObButton btnConfirm;

  @NonNull
  public final ObToolbar toolbarTop;

  @NonNull
  public final FontTextView txtTitle;

  @NonNull
  public final FontTextView txtWebsite;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityWebSecurityBinding(@NonNull LinearLayout rootView, @NonNull ObButton btnConfirm,
      @NonNull ObToolbar toolbarTop, @NonNull FontTextView txtTitle,
      @NonNull FontTextView txtWebsite) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.toolbarTop = toolbarTop;
    this.txtTitle = txtTitle;
    this.txtWebsite = txtWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView below attaches only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebSecurityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported when several are missing: the button first,
    // then the toolbar, the warning tip and the URL text.
    missingId: {
      id = 2131427690;
      ObButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ob_toolbar;
      ObToolbar toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      id = R.id.tv_warning_tip;
      // Field names and ids differ: txtTitle is the view with id tv_warning_tip, and txtWebsite is
      // tv_web_url.
      FontTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.tv_web_url;
      FontTextView txtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (txtWebsite == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWebSecurityBinding((LinearLayout) rootView, btnConfirm, toolbarTop,
          txtTitle, txtWebsite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
