/*
 * Holds typed references to the views of the fragment_spot_current_entrust layout: a
 * ConstraintLayout root with a button, a checkbox, an empty view, a RecyclerView and a
 * NestedScrollView. inflate builds the view tree and hands its root to bind. bind can also be
 * called alone on a tree that already exists. bind looks up the five children in a fixed order and
 * throws on the first one that is absent, so a binding it returns has every field set. getRoot
 * returns the same view that bind received.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.widget.CheckBoxView;

/**
 * A view binding for layout {@code R.layout.fragment_spot_current_entrust}.
 */
public final class FragmentSpotCurrentEntrustBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton button;

  @NonNull
  public final CheckBoxView checkBox;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so bind is the only way to create an instance, and it runs only after all five
   * lookups have succeeded.
   */
  private FragmentSpotCurrentEntrustBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ObButton button, @NonNull final CheckBoxView checkBox,
      @NonNull final View emptyView, @NonNull final RecyclerView recyclerView,
      @NonNull final NestedScrollView scrollView) {
    this.rootView = rootView;
    this.button = button;
    this.checkBox = checkBox;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentSpotCurrentEntrustBinding bind(@NonNull final View root) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below it; success returns
    // from inside it, so the code after the block runs only on failure. The label and the local
    // String share the name missingId, which Java allows because labels have their own namespace.
    missingId: {
      id = R.id.button;
      // findChildViewById searches beneath root and returns null when no view carries the id; for
      // example, if button exists but check_box_view does not, the break happens with id set to
      // R.id.check_box_view and the last three views are never looked up.
      final ObButton button = ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }

      // The id here is check_box_view, not the check_box id used by the order-confirm bindings.
      id = R.id.check_box_view;
      final CheckBoxView checkBox = ViewBindings.findChildViewById(root, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.empty_view;
      final View emptyView = ViewBindings.findChildViewById(root, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      final NestedScrollView scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      // root must itself be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new FragmentSpotCurrentEntrustBinding((ConstraintLayout) root, button, checkBox,
          emptyView, recyclerView, scrollView);
    }
    // getResourceName yields the full "package:type/entry" form, so the message names the layout
    // id of the first view that was not found.
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSpotCurrentEntrustBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // With no parent and no attach, the root's layout params are not generated for any container,
    // and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotCurrentEntrustBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without attaching; attaching is done separately below. A true attachToParent
    // therefore needs a non-null parent, or addView throws NullPointerException.
    final View root = inflater.inflate(R.layout.fragment_spot_current_entrust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, root is already in parent when the
    // exception is thrown.
    return bind(root);
  }
}
