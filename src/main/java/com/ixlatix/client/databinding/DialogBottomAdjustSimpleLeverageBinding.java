/*
 * Holds typed references to the views of the dialog_bottom_adjust_simple_leverage layout under a
 * LinearLayout root. inflate builds the layout and passes its root to bind. bind finds six
 * required children in a fixed order, wraps the included top section in its own binding, and
 * either returns a complete instance or throws on the first missing ID.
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
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.UnderlineCheckBoxView;

public final class DialogBottomAdjustSimpleLeverageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UnderlineCheckBoxView checkBox;

  /**
   * Filled from the view whose ID is title, not one named after this field.
   */
  @NonNull
  public final FontTextView labelText;

  @NonNull
  public final FontTextView valueText;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  /**
   * Binding for the included topSection layout, which gives access to its children.
   */
  @NonNull
  public final ViewSimpleLeverageTopBinding topSection;

  private DialogBottomAdjustSimpleLeverageBinding(@NonNull LinearLayout rootView,
      @NonNull UnderlineCheckBoxView checkBox, @NonNull FontTextView labelText,
      @NonNull FontTextView valueText, @NonNull RecyclerView primaryList,
      @NonNull RecyclerView secondaryList, @NonNull ViewSimpleLeverageTopBinding topSection) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.labelText = labelText;
    this.valueText = valueText;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAdjustSimpleLeverageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAdjustSimpleLeverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's root rather than the parent.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_bottom_adjust_simple_leverage, parent, false);
    // Needs a non-null parent when true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAdjustSimpleLeverageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so the exception below can name the exact ID that was
      // missing. For example, if checkBox is found but title is not, id still holds R.id.title
      // when the block breaks.
      id = R.id.checkBox;
      UnderlineCheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      FontTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.primary_list;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.secondary_list;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.topSection;
      View topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }
      // Only runs after the null check above, so the nested bind always gets a real view.
      ViewSimpleLeverageTopBinding binding_topSection = ViewSimpleLeverageTopBinding.bind(topSection);

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogBottomAdjustSimpleLeverageBinding((LinearLayout) rootView, checkBox,
          labelText, valueText, primaryList, secondaryList, binding_topSection);
    }
    // getResourceName turns the numeric ID into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
