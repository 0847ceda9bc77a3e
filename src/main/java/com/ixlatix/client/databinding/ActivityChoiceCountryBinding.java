/*
 * Binds the activity_choice_country layout, whose root is a LinearLayout, to eight typed children.
 * These include an InputTextView, a RecyclerView, a SideBar, a LoadingView and a TextView. Callers
 * inflate through inflate or bind an existing tree. Either way bind runs the lookups in sequence
 * and constructs the binding only when all eight are present. Otherwise it throws with the
 * resource name of the first absent id, so a binding object always holds non-null views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.bravirel.utolibs.widget.LoadingView;
import com.bravirel.utolibs.widget.SideBar;
import com.ixlatix.client.R;

public final class ActivityChoiceCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputTextView inputText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView textView;

  /**
   * Kept private so that every instance has passed the null checks in bind. Parameter order
   * mirrors both the field order and the lookup order.
   */
  private ActivityChoiceCountryBinding(@NonNull LinearLayout rootView,
      @NonNull InputTextView inputText, @NonNull ImageView imageView, @NonNull LinearLayout layout,
      @NonNull LoadingView loadingView, @NonNull ObToolbar toolbar,
      @NonNull RecyclerView recyclerView, @NonNull SideBar sideBar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.imageView = imageView;
    this.layout = layout;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. Attaching to parent happens only when
    // the flag asks for it, before bind runs.
    View root = inflater.inflate(R.layout.activity_choice_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceCountryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Eight lookups in field order. A missing view later in the list is only reported once every
    // earlier one is present.
    missingId: {
      id = 2131428626;
      InputTextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = 2131428806;
      // Found by literal id and typed as a plain ImageView, so any ImageView subclass under this
      // id also satisfies the cast.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429073;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // LoadingView and SideBar come from a library outside this package but are looked up like
      // any other view.
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.ob_toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rv_country;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // Named tv_empty_tips in resources but held in a generic textView field. The field name does
      // not carry the resource name.
      id = R.id.tv_empty_tips;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Requires a LinearLayout root. The cast fails with ClassCastException for any other root
      // type even if all lookups passed.
      return new ActivityChoiceCountryBinding((LinearLayout) rootView, inputText, imageView, layout,
          loadingView, toolbar, recyclerView, sideBar, textView);
    }
    // The message carries the full resource name, which is easier to trace in a crash report than
    // the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
