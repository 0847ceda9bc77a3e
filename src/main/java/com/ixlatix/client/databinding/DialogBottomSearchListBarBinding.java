/*
 * Holds typed references to the views of the dialog_bottom_search_list_bar layout, whose root is a
 * LinearLayoutCompat. The layout has a search input with a clear icon, a container, an included
 * sidebar, a result list, and cancel and confirm texts. inflate creates the layout and hands its
 * root to bind. bind looks up the seven children in order and wraps the sidebar in its own
 * binding. It returns an instance only when all seven are found, and otherwise throws for the
 * first missing ID.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogBottomSearchListBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final InputTextView searchInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout container;

  /**
   * Binding for the included sidebar layout rather than its raw view, so the sidebar's children
   * are reached through it.
   */
  @NonNull
  public final LayoutSidebarBinding sidebar;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final FontTextView cancelText;

  /**
   * Exposed alongside cancelText; what either one does on click is set by callers.
   */
  @NonNull
  public final FontTextView confirmText;

  private DialogBottomSearchListBarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull InputTextView searchInput, @NonNull ImageView clearIcon,
      @NonNull LinearLayout container, @NonNull LayoutSidebarBinding sidebar,
      @NonNull RecyclerView resultList, @NonNull FontTextView cancelText,
      @NonNull FontTextView confirmText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.container = container;
    this.sidebar = sidebar;
    this.resultList = resultList;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSearchListBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSearchListBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is false, so the result is this layout's root, which
    // bind needs. The parent, when given, still provides layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_search_list_bar, parent, false);
    // A null parent with true fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSearchListBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each ID goes into id before its lookup, so after any break id names exactly the view that
      // was missing. Views later in the sequence are not checked once one fails.
      id = R.id.search_input;
      InputTextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Finds the included sidebar as a plain View; it is wrapped only after the null check.
      id = R.id.sidebar;
      View sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }
      // Converts the sidebar root into its own binding so it can be stored in the typed field.
      LayoutSidebarBinding binding_sidebar = LayoutSidebarBinding.bind(sidebar);

      // Checked after the sidebar, so when both the sidebar and the result list are missing, the
      // error names the sidebar.
      id = R.id.result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      FontTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      FontTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayoutCompat; a plain LinearLayout root would throw
      // ClassCastException.
      return new DialogBottomSearchListBarBinding((LinearLayoutCompat) rootView, searchInput,
          clearIcon, container, binding_sidebar, resultList, cancelText, confirmText);
    }
    // Reached only through a break; getResourceName produces a name such as
    // package:id/confirm_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
