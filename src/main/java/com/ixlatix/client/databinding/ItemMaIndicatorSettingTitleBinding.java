/*
 * Gives typed access to the four title text views of one title row under a LinearLayout root. Both
 * inflate paths go through bind, which finds the titles in order. If one is missing, bind throws
 * with that title's resource name.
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

public final class ItemMaIndicatorSettingTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Four fields of one type, matched to the layout's children only by id.
   */
  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView thirdTitle;

  @NonNull
  public final TextView fourthTitle;

  private ItemMaIndicatorSettingTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstTitle, @NonNull TextView secondTitle, @NonNull TextView thirdTitle,
      @NonNull TextView fourthTitle) {
    this.rootView = rootView;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    this.thirdTitle = thirdTitle;
    this.fourthTitle = fourthTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaIndicatorSettingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row, so layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaIndicatorSettingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself, which bind needs as its root.
    // With attachToRoot true, it would return parent instead.
    View root = inflater.inflate(R.layout.item_ma_indicator_setting_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaIndicatorSettingTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The searches run from first to fourth. If thirdTitle is missing, id is R.id.thirdTitle,
    // fourthTitle is never looked up, and the exception names thirdTitle.
    missingId: {
      id = R.id.firstTitle;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.secondTitle;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.thirdTitle;
      TextView thirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitle == null) {
        break missingId;
      }

      id = R.id.fourthTitle;
      TextView fourthTitle = ViewBindings.findChildViewById(rootView, id);
      if (fourthTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if the bound root is not a LinearLayout.
      return new ItemMaIndicatorSettingTitleBinding((LinearLayout) rootView, firstTitle,
          secondTitle, thirdTitle, fourthTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
