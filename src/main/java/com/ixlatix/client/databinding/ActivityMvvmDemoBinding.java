/*
 * Binds the activity_mvvm_demo layout, whose root is a ConstraintLayout, to four button fields.
 * inflate builds the view tree and hands it to bind. bind looks up each button by id and
 * constructs the holder only when all four exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

public final class ActivityMvvmDemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSearch;

  /**
   * btnTabPrice, btnTabProduct and btnTabStock hold the buttons with ids normal_container_page,
   * normal_no_state_page and normal_state_page respectively.
   */
  @NonNull
  public final AppCompatButton btnTabPrice;

  @NonNull
  public final AppCompatButton btnTabProduct;

  @NonNull
  public final AppCompatButton btnTabStock;

  private ActivityMvvmDemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSearch, @NonNull AppCompatButton btnTabPrice,
      @NonNull AppCompatButton btnTabProduct, @NonNull AppCompatButton btnTabStock) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnTabPrice = btnTabPrice;
    this.btnTabProduct = btnTabProduct;
    this.btnTabStock = btnTabStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMvvmDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached, and the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMvvmDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params for parent but is added to it only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mvvm_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMvvmDemoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = 2131428321;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.normal_container_page;
      AppCompatButton btnTabPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnTabPrice == null) {
        break missingId;
      }

      id = R.id.normal_no_state_page;
      AppCompatButton btnTabProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnTabProduct == null) {
        break missingId;
      }

      id = R.id.normal_state_page;
      AppCompatButton btnTabStock = ViewBindings.findChildViewById(rootView, id);
      if (btnTabStock == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityMvvmDemoBinding((ConstraintLayout) rootView, btnSearch, btnTabPrice,
          btnTabProduct, btnTabStock);
    }
    // id holds the lookup that returned null, so the message names that button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
