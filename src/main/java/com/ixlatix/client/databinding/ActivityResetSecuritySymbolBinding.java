/*
 * Binds the four child views of layout activity_reset_security_symbol to typed, non-null fields.
 * The inflate overloads create the view tree and pass its root to bind. bind looks up each view by
 * id, throws NullPointerException naming the first missing one, and otherwise builds the binding
 * through the private constructor.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.bravirel.utolibs.widget.LoadingView;

public final class ActivityResetSecuritySymbolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final InputTextView inputText;

  /**
   * A LoadingView from the com.bravirel.utolibs widget package, looked up through
   * R.id.loading_view.
   */
  @NonNull
  public final LoadingView loadingView;

  /**
   * Uses R.id.toolbar, the same id name as the question-list binding; lookups are confined to this
   * binding's own tree.
   */
  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityResetSecuritySymbolBinding(@NonNull LinearLayout root,
      @NonNull InputTextView inputText, @NonNull LoadingView loadingView,
      @NonNull ObToolbar toolbar, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.inputText = inputText;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityResetSecuritySymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetSecuritySymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; attaching is done only by the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_security_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetSecuritySymbolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.symbol_input_text;
      InputTextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.symbol_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityResetSecuritySymbolBinding((LinearLayout) rootView, inputText, loadingView,
          toolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
