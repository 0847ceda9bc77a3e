/*
 * Gives typed access to nine views of the text-input layout: the FontEditText, the clear icon,
 * start and end FrameLayouts, the ConstraintLayout container, a Guideline, and FontTextViews for
 * the title, floating title and error. inflate adds the layout's views to the supplied parent and
 * binds that parent, so getRoot returns the parent itself. bind resolves every id in turn and
 * never builds a partial binding. The first child not found stops the lookups and raises a
 * NullPointerException naming that id.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.edit.FontEditText;
import com.ixlatix.uicomponents.text.FontTextView;

/**
 * Every field is final and set once in the private constructor, so a binding always refers to the
 * views it was built with. Newly inflated views need a new bind call.
 */
public final class ViewInputTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FontEditText editText;

  @NonNull
  public final Guideline endStartGuideline;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final FrameLayout endLayout;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final FrameLayout startLayout;

  @NonNull
  public final FontTextView errorView;

  @NonNull
  public final FontTextView floatingTitleView;

  @NonNull
  public final FontTextView titleView;

  private ViewInputTextBinding(@NonNull View rootView, @NonNull FontEditText editText,
      @NonNull Guideline endStartGuideline, @NonNull ImageView clearIcon,
      @NonNull FrameLayout endLayout, @NonNull ConstraintLayout inputContainer,
      @NonNull FrameLayout startLayout, @NonNull FontTextView errorView,
      @NonNull FontTextView floatingTitleView, @NonNull FontTextView titleView) {
    this.rootView = rootView;
    this.editText = editText;
    this.endStartGuideline = endStartGuideline;
    this.clearIcon = clearIcon;
    this.endLayout = endLayout;
    this.inputContainer = inputContainer;
    this.startLayout = startLayout;
    this.errorView = errorView;
    this.floatingTitleView = floatingTitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Lookups run in this order: editText, guideline, clear icon, end, container, start, error,
    // floating title, title. When several children are absent, the earliest one in this list is
    // reported.
    missingId: {
      id = R.id.editText;
      FontEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.guideline_end_start;
      Guideline endStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endStartGuideline == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.layout_end;
      FrameLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.layout_input_container;
      ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.layout_start;
      FrameLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.tv_error;
      FontTextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.tv_floating_title;
      FontTextView floatingTitleView = ViewBindings.findChildViewById(rootView, id);
      if (floatingTitleView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewInputTextBinding(rootView, editText, endStartGuideline, clearIcon, endLayout,
          inputContainer, startLayout, errorView, floatingTitleView, titleView);
    }
    // This is reached only via break, so id holds the id whose lookup returned null. The message
    // carries its resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check enforces the @NonNull contract at runtime, since the annotation alone does not
    // stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload adds the layout's views to parent and returns
    // parent, so bind searches parent for the nine ids.
    inflater.inflate(R.layout.view_input_text, parent);
    return bind(parent);
  }
}
