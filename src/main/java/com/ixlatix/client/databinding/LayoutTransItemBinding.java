/*
 * Binds a row layout of three text views to typed fields, with the root LinearLayout exposed
 * twice, through getRoot and as contentLayout. inflate creates the tree without attaching it,
 * optionally adds it to the parent, and passes it to bind. bind looks up the three children in
 * order and throws on the first one that is absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class LayoutTransItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final LinearLayout contentLayout;

  private LayoutTransItemBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the imported R class. Inflating without attaching lets parent
    // supply layout params only, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_trans_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransItemBinding bind(@NonNull View rootView) {
    // Leaving the block means the child view with the current id is missing.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so the root itself cannot satisfy these
      // ids. The three lookups run in order, and the first null one ends the block with id still
      // set to it.
      id = R.id.text1;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // No lookup is needed here: contentLayout is the root view itself, so this field and getRoot
      // return the same object. The cast fails with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new LayoutTransItemBinding((LinearLayout) rootView, firstText, secondText, thirdText,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
