/*
 * Wraps the dialog_futures_multi_asset_margin_desc layout, a LinearLayout holding a title and two
 * content texts, in an object with one final field per view. inflate creates the views and
 * delegates to bind. bind finds the three children by id in order and throws a
 * NullPointerException at the first one that is absent.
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
import com.ixlatix.client.R;

/**
 * Binds dialog_futures_multi_asset_margin_desc.
 */
public final class DialogFuturesMultiAssetMarginDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText1;

  @NonNull
  public final TextView contentText2;

  /**
   * Private so instances come only from bind, once every argument has been found non-null.
   */
  private DialogFuturesMultiAssetMarginDescBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView contentText1, @NonNull TextView contentText2) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentText1 = contentText1;
    this.contentText2 = contentText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesMultiAssetMarginDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesMultiAssetMarginDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_futures_multi_asset_margin_desc, parent, false);
    // Calling with attachToParent true and a null parent throws at addView, so callers passing
    // true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesMultiAssetMarginDescBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup: each break jumps past the return
    // straight to the error code below.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_text1;
      TextView contentText1 = ViewBindings.findChildViewById(rootView, id);
      if (contentText1 == null) {
        break missingId;
      }

      id = R.id.content_text2;
      TextView contentText2 = ViewBindings.findChildViewById(rootView, id);
      if (contentText2 == null) {
        break missingId;
      }

      // Reached only when title_text, content_text1 and content_text2 were all found under the
      // root.
      return new DialogFuturesMultiAssetMarginDescBinding((LinearLayout) rootView, titleText, contentText1, contentText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
