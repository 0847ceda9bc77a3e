/*
 * Builds typed references to the views of the user info settings screen layout. Either inflate
 * overload creates the view tree from the layout resource, optionally adds it to a parent, and
 * passes the root to bind. bind looks up each required child by id and hands the whole set to the
 * private constructor. Fields are set once and never reassigned, so a binding stays tied to the
 * tree it was built from. If any required child is missing, bind throws a NullPointerException
 * that names the resource, and no binding is returned.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.SettingItemView;

public final class ActivityUserInfoSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the same object as rootView: bind fills it by casting the root, not by looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ObToolbar obToolbar;

  @NonNull
  public final LinearLayoutCompat superLayoutContent;

  @NonNull
  public final SettingItemView tvAvatar;

  @NonNull
  public final SettingItemView tvChangePassword;

  @NonNull
  public final FontTextView tvNickname;

  @NonNull
  public final SettingItemView tvValuationMethod;

  @NonNull
  public final FontTextView tvVisitors;

  @NonNull
  public final View view;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final SettingItemView itemUid;

  @NonNull
  public final SettingItemView itemNickname;

  @NonNull
  public final SettingItemView itemEmail;

  @NonNull
  public final SettingItemView itemMobile;

  private ActivityUserInfoSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout layoutContent,
      @NonNull ObToolbar obToolbar, @NonNull LinearLayoutCompat superLayoutContent,
      @NonNull SettingItemView tvAvatar, @NonNull SettingItemView tvChangePassword,
      @NonNull FontTextView tvNickname, @NonNull SettingItemView tvValuationMethod,
      @NonNull FontTextView tvVisitors, @NonNull View view, @NonNull ImageView ivAvatar,
      @NonNull SettingItemView itemUid, @NonNull SettingItemView itemNickname,
      @NonNull SettingItemView itemEmail, @NonNull SettingItemView itemMobile) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutContent = layoutContent;
    this.obToolbar = obToolbar;
    this.superLayoutContent = superLayoutContent;
    this.tvAvatar = tvAvatar;
    this.tvChangePassword = tvChangePassword;
    this.tvNickname = tvNickname;
    this.tvValuationMethod = tvValuationMethod;
    this.tvVisitors = tvVisitors;
    this.view = view;
    this.ivAvatar = ivAvatar;
    this.itemUid = itemUid;
    this.itemNickname = itemNickname;
    this.itemEmail = itemEmail;
    this.itemMobile = itemMobile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so parent only supplies layout params; with
    // true the inflater would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_user_info_setting, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoSettingBinding bind(@NonNull View rootView) {
    // Each missing child keeps its id and breaks out to the error below.
    int id;
    // Lookups run in a fixed order, so when several children are missing only the first is
    // reported; if tvNickname and itemEmail are both absent, the message names tvNickname.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Runs before the remaining lookups and throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.obToolbar;
      ObToolbar obToolbar = ViewBindings.findChildViewById(rootView, id);
      if (obToolbar == null) {
        break missingId;
      }

      id = R.id.superLayoutContent;
      LinearLayoutCompat superLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (superLayoutContent == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      SettingItemView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      SettingItemView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      FontTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvValuationMethod;
      SettingItemView tvValuationMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvValuationMethod == null) {
        break missingId;
      }

      id = R.id.tvVisitors;
      FontTextView tvVisitors = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitors == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.itemUid;
      SettingItemView itemUid = ViewBindings.findChildViewById(rootView, id);
      if (itemUid == null) {
        break missingId;
      }

      id = R.id.itemNickname;
      SettingItemView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.itemEmail;
      SettingItemView itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.itemMobile;
      SettingItemView itemMobile = ViewBindings.findChildViewById(rootView, id);
      if (itemMobile == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root is passed twice, as rootView and
      // as layoutContent.
      return new ActivityUserInfoSettingBinding((ConstraintLayout) rootView, imageView,
          layoutContent, obToolbar, superLayoutContent, tvAvatar, tvChangePassword, tvNickname,
          tvValuationMethod, tvVisitors, view, ivAvatar, itemUid, itemNickname, itemEmail, itemMobile);
    }
    // Turns the numeric id into its full name of the form package:id/entry, so the error names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
