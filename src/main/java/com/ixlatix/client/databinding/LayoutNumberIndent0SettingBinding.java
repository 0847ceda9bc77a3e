/*
 * Binds R.layout.layout_number_indent_0_setting, whose root must be a LinearLayout. inflate builds
 * the tree and passes its root to bind. bind finds an ImageView, an UnderlineFontTextView and a
 * FontTextView, in that order, and stores them with the root. If a view is missing, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

@SuppressWarnings("all")
public final class LayoutNumberIndent0SettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final UnderlineFontTextView underlineTextView;

  @NonNull
  public final FontTextView textView;

  private LayoutNumberIndent0SettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull UnderlineFontTextView underlineTextView,
      @NonNull FontTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.underlineTextView = underlineTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumberIndent0SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the tree is inflated detached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumberIndent0SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_number_indent_0_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumberIndent0SettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image view is checked first; if it is absent, neither text view is searched and only
      // this id is reported.
      id = 2131428880;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131431237;
      // The generic lookup is cast to UnderlineFontTextView at this assignment, so a view of
      // another class under this id fails with ClassCastException instead of the missing-id
      // message.
      UnderlineFontTextView underlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (underlineTextView == null) {
        break missingId;
      }

      id = 2131431238;
      FontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException after all three
      // children were found.
      return new LayoutNumberIndent0SettingBinding((LinearLayout) rootView, imageView,
          underlineTextView, textView);
    }
    // Builds the message from the resource name of the id that failed, or throws
    // Resources.NotFoundException if that id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
