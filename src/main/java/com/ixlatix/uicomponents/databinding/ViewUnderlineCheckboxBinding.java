/*
 * Binds a checkbox row made of a MaterialCheckBox, an AppCompatImageView and an
 * UnderlineFontTextView. bind finds them under the root in that order and throws a
 * NullPointerException with the resource name of the first one missing. inflate adds the layout's
 * views to a required parent and binds that parent. The resulting binding's root is therefore the
 * parent, and its three fields are final and always non-null.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

public final class ViewUnderlineCheckboxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final UnderlineFontTextView textview;

  private ViewUnderlineCheckboxBinding(@NonNull View rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull AppCompatImageView ivTip,
      @NonNull UnderlineFontTextView textview) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivTip = ivTip;
    this.textview = textview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnderlineCheckboxBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the error path knows which ID failed.
    int id;
    // Only a break reaches the code after this block, because a full match returns from inside it.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.textview;
      // Assigning the result to UnderlineFontTextView means a view of another class under this ID
      // fails with ClassCastException instead of the missing-view error.
      UnderlineFontTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new ViewUnderlineCheckboxBinding(rootView, checkbox, ivTip, textview);
    }
    // For example, if checkbox is found but iv_tip is not, id is R.id.iv_tip and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewUnderlineCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since inflation must attach into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_underline_checkbox, parent);
    // bind runs on parent, where the inflated checkbox, image and text views now sit as children.
    return bind(parent);
  }
}
