/*
 * Binds item_security_layout by inflating it straight into a caller-supplied parent, which then
 * serves as the binding's root. The two ImageViews and the FontTextView are then looked up beneath
 * that parent in a fixed order, and the first one missing ends bind with an exception naming its
 * id. There is no parentless inflate, so a parent is required and checked for null first.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemSecurityLayoutBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever parent was passed in or whatever view bind was
   * given, not a node of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView status;

  @NonNull
  public final FontTextView securityText;

  private ItemSecurityLayoutBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull ImageView status, @NonNull FontTextView securityText) {
    this.rootView = rootView;
    this.icon = icon;
    this.status = status;
    this.securityText = securityText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecurityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent; its return value is dropped and
    // parent itself is bound, so lookups search everything under parent, including views it held
    // before.
    inflater.inflate(R.layout.item_security_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemSecurityLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks iv_icon, iv_status, then tv_security; if iv_icon and iv_status are found but
    // tv_security is not, id is R.id.tv_security when the message is built.
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_security;
      FontTextView securityText = ViewBindings.findChildViewById(rootView, id);
      if (securityText == null) {
        break missingId;
      }

      return new ItemSecurityLayoutBinding(rootView, icon, status, securityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
