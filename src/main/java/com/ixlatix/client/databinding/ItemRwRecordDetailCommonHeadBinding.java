/*
 * Inflates or wraps the item_rw_record_detail_common_head layout and keeps typed references to its
 * ConstraintLayout root and three text views. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order and either returns a fully filled holder or throws an error
 * naming the first id it could not find. The fields are final, so a holder never refers to a
 * partly bound layout.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemRwRecordDetailCommonHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView appTextView;

  @NonNull
  public final FontTextView fontTextView;

  @NonNull
  public final TextView textView;

  private ItemRwRecordDetailCommonHeadBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView appTextView, @NonNull FontTextView fontTextView,
      @NonNull TextView textView) {
    this.root = root;
    this.appTextView = appTextView;
    this.fontTextView = fontTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRwRecordDetailCommonHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRwRecordDetailCommonHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching is done by hand afterwards, which means attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_rw_record_detail_common_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRwRecordDetailCommonHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id is assigned before each lookup, so after a break it still names the absent view. For
    // example, if only textView is missing, the first two lookups pass and the error names
    // R.id.textView.
    missingId: {
      id = R.id.appTextView;
      AppCompatTextView appTextView = ViewBindings.findChildViewById(rootView, id);
      if (appTextView == null) {
        break missingId;
      }

      id = R.id.fontTextView;
      FontTextView fontTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of another type fails
      // here with ClassCastException.
      return new ItemRwRecordDetailCommonHeadBinding((ConstraintLayout) rootView, appTextView,
          fontTextView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
