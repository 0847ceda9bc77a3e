/*
 * Gives typed access to the twenty-two child views of the activity_account_security layout, whose
 * root must be a LinearLayout. A caller either inflates the layout through one of the two inflate
 * methods or hands an already inflated root to bind. Both routes end in bind, which looks each
 * view up by id in a fixed order and passes them all to the private constructor. The resulting
 * object holds only final references, so it reflects the views as they were found at bind time.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ItemSecurity;
import com.ixlatix.uicomponents.widget.ObSwitchView;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.SettingItemView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every public field is
 * non-null once construction succeeds, because bind refuses to build an instance while any lookup
 * fails.
 */
public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four securityItem fields map to ids security_item_1 through security_item_4, written in
   * snake case unlike most other ids here.
   */
  @NonNull
  public final ItemSecurity securityItem1;

  @NonNull
  public final ItemSecurity securityItem2;

  @NonNull
  public final ItemSecurity securityItem3;

  @NonNull
  public final ItemSecurity securityItem4;

  /**
   * Bound from ids ImageView1 to ImageView4, whose names start with a capital letter.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final ObSwitchView switchView;

  @NonNull
  public final SettingItemView settingItem1;

  @NonNull
  public final SettingItemView settingItem2;

  @NonNull
  public final SettingItemView settingItem3;

  @NonNull
  public final SettingItemView settingItem4;

  @NonNull
  public final SettingItemView settingItem5;

  @NonNull
  public final SettingItemView settingItem6;

  @NonNull
  public final SettingItemView settingItem7;

  @NonNull
  public final SettingItemView settingItem8;

  @NonNull
  public final SettingItemView settingItem9;

  /**
   * Found under R.id.accountSecurityTitle rather than an id named after the field, so renaming
   * that id in the layout must be matched in bind.
   */
  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final FontTextView footerText;

  /**
   * Private so that instances come only from bind, after every view has been found; parameter
   * order must match the argument list built in bind.
   */
  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSecurity securityItem1, @NonNull ItemSecurity securityItem2,
      @NonNull ItemSecurity securityItem3, @NonNull ItemSecurity securityItem4,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ObToolbar toolbar, @NonNull ObSwitchView switchView,
      @NonNull SettingItemView settingItem1, @NonNull SettingItemView settingItem2,
      @NonNull SettingItemView settingItem3, @NonNull SettingItemView settingItem4,
      @NonNull SettingItemView settingItem5, @NonNull SettingItemView settingItem6,
      @NonNull SettingItemView settingItem7, @NonNull SettingItemView settingItem8,
      @NonNull SettingItemView settingItem9, @NonNull FontTextView titleText,
      @NonNull TextView valueText, @NonNull FontTextView footerText) {
    this.rootView = rootView;
    this.securityItem1 = securityItem1;
    this.securityItem2 = securityItem2;
    this.securityItem3 = securityItem3;
    this.securityItem4 = securityItem4;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.toolbar = toolbar;
    this.switchView = switchView;
    this.settingItem1 = settingItem1;
    this.settingItem2 = settingItem2;
    this.settingItem3 = settingItem3;
    this.settingItem4 = settingItem4;
    this.settingItem5 = settingItem5;
    this.settingItem6 = settingItem6;
    this.settingItem7 = settingItem7;
    this.settingItem8 = settingItem8;
    this.settingItem9 = settingItem9;
    this.titleText = titleText;
    this.valueText = valueText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must place getRoot into the hierarchy itself.
   */
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root.
    // Attaching is left false here and done by hand below, so bind always receives the layout's
    // own root rather than the parent, which the LinearLayout cast depends on.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; the block is
    // left normally only by returning, so the code after it runs just on failure. Example: if
    // settingItem5 is absent, id still holds R.id.settingItem5 at the break, and the lookups for
    // settingItem6 onward are skipped.
    missingId: {
      id = R.id.security_item_1;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // generic result is cast to the variable's type, so a view of the wrong class here fails
      // with ClassCastException rather than null.
      ItemSecurity securityItem1 = ViewBindings.findChildViewById(rootView, id);
      if (securityItem1 == null) {
        break missingId;
      }

      id = R.id.security_item_2;
      ItemSecurity securityItem2 = ViewBindings.findChildViewById(rootView, id);
      if (securityItem2 == null) {
        break missingId;
      }

      id = R.id.security_item_3;
      ItemSecurity securityItem3 = ViewBindings.findChildViewById(rootView, id);
      if (securityItem3 == null) {
        break missingId;
      }

      id = R.id.security_item_4;
      ItemSecurity securityItem4 = ViewBindings.findChildViewById(rootView, id);
      if (securityItem4 == null) {
        break missingId;
      }

      id = R.id.ImageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ImageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ImageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ImageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.switchView;
      ObSwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.settingItem1;
      SettingItemView settingItem1 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem1 == null) {
        break missingId;
      }

      id = R.id.settingItem2;
      SettingItemView settingItem2 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem2 == null) {
        break missingId;
      }

      id = R.id.settingItem3;
      SettingItemView settingItem3 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem3 == null) {
        break missingId;
      }

      id = R.id.settingItem4;
      SettingItemView settingItem4 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem4 == null) {
        break missingId;
      }

      id = R.id.settingItem5;
      SettingItemView settingItem5 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem5 == null) {
        break missingId;
      }

      id = R.id.settingItem6;
      SettingItemView settingItem6 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem6 == null) {
        break missingId;
      }

      id = R.id.settingItem7;
      SettingItemView settingItem7 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem7 == null) {
        break missingId;
      }

      id = R.id.settingItem8;
      SettingItemView settingItem8 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem8 == null) {
        break missingId;
      }

      id = R.id.settingItem9;
      SettingItemView settingItem9 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem9 == null) {
        break missingId;
      }

      id = R.id.accountSecurityTitle;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.footerText;
      FontTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all twenty-two lookups succeed; a root of
      // another type throws ClassCastException here.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, securityItem1,
          securityItem2, securityItem3, securityItem4, imageView1, imageView2, imageView3,
          imageView4, toolbar, switchView, settingItem1, settingItem2, settingItem3, settingItem4,
          settingItem5, settingItem6, settingItem7, settingItem8, settingItem9, titleText, valueText,
          footerText);
    }
    // Reached only through a break; getResourceName turns the recorded id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
