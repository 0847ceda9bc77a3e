/*
 * Binds a LinearLayout-rooted layout with a toolbar, a search input field, a TextView label, a
 * RecyclerView and a SideBar index bar. The inflate overloads produce a root and pass it to bind,
 * which resolves the five views in declaration order. The first view it cannot find is reported by
 * resource name through a NullPointerException. Once built, the binding's fields are final and
 * non-null, so callers can use them without checks.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirel.utolibs.widget.SideBar;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

/**
 * Binds layout_kyc_country.
 */
public final class LayoutKycCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final InputTextView searchEditText;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBar indexBar;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private LayoutKycCountryBinding(@NonNull LinearLayout rootView, @NonNull ObToolbar toolbar, @NonNull InputTextView searchEditText, @NonNull TextView indexText, @NonNull RecyclerView recyclerView, @NonNull SideBar indexBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchEditText = searchEditText;
    this.indexText = indexText;
    this.recyclerView = recyclerView;
    this.indexBar = indexBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKycCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKycCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here and may be null.
    View root = inflater.inflate(R.layout.layout_kyc_country, parent, false);
    // Adding by hand after inflating detached means the returned root is the layout's own
    // LinearLayout, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKycCountryBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before looking up its view, so the break carries the ID that failed out
    // of the block.
    missingId: {
      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The search field is looked up after the toolbar; if both were missing, only the toolbar ID
      // would appear in the message.
      id = R.id.search_edit_text;
      InputTextView searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.index_text;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The SideBar comes from a separate widget library and is checked last, so it is reported
      // only when the four views before it were found.
      id = R.id.index_bar;
      SideBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new LayoutKycCountryBinding((LinearLayout) rootView, toolbar, searchEditText, indexText, recyclerView, indexBar);
    }
    // Converts the int ID to its "package:type/entry" resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
