/*
 * Gives typed, null-checked access to the views of the layout_assets_five layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass a tree they already inflated straight to bind. bind resolves
 * eight child views by ID in a fixed order and hands them to the private constructor, so a binding
 * object exists only when all of them were found. Every field is final, and getRoot returns the
 * root so callers can place the tree in their UI.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;

public final class LayoutAssetsFiveBinding implements ViewBinding {
    /**
     * This is the same object bind received, narrowed to ConstraintLayout; it is kept private and
     * exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final InputTextView inputTextView;

    @NonNull
    public final FontTextView fontTextView;

    @NonNull
    public final FlexboxLayout flexboxLayout;

    @NonNull
    public final CheckBoxView firstCheckBox;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    @NonNull
    public final CheckBoxView secondCheckBox;

    @NonNull
    public final FontTextView titleTextView;

    private LayoutAssetsFiveBinding(@NonNull ConstraintLayout rootView,
        @NonNull InputTextView inputTextView, @NonNull FontTextView fontTextView,
        @NonNull FlexboxLayout flexboxLayout, @NonNull CheckBoxView firstCheckBox,
        @NonNull AppCompatImageView imageView, @NonNull LinearLayoutCompat linearLayout,
        @NonNull CheckBoxView secondCheckBox, @NonNull FontTextView titleTextView) {
        this.rootView = rootView;
        this.inputTextView = inputTextView;
        this.fontTextView = fontTextView;
        this.flexboxLayout = flexboxLayout;
        this.firstCheckBox = firstCheckBox;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.secondCheckBox = secondCheckBox;
        this.titleTextView = titleTextView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and stays
     * detached until the caller adds it.
     */
    public static @NonNull LayoutAssetsFiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while telling the inflater not to attach lets it build layout params for
     * parent; attaching happens separately below. A true attachToParent needs a non-null parent,
     * since parent.addView is called on it.
     */
    public static @NonNull LayoutAssetsFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_assets_five, parent, false);
        if (attachToParent) {
            // Because attaching happens after inflation, the binding's root is the inflated layout
            // itself rather than parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing ID. A view of the wrong type under an
     * ID fails earlier, with ClassCastException at the assignment, because findChildViewById is
     * generic in its return type.
     */
    public static @NonNull LayoutAssetsFiveBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every lookup one shared failure exit. Each step writes id before
        // searching, so after a break id still names the view that was not found.
        missingId: {
            id = R.id.inputTextView;
            // findChildViewById searches the children of rootView rather than rootView itself, so
            // the root's own ID cannot satisfy a lookup.
            InputTextView inputTextView = ViewBindings.findChildViewById(rootView, id);
            if (inputTextView == null) {
                break missingId;
            }

            id = R.id.fontTextView;
            FontTextView fontTextView = ViewBindings.findChildViewById(rootView, id);
            if (fontTextView == null) {
                break missingId;
            }

            id = R.id.flexboxLayout;
            FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayout == null) {
                break missingId;
            }

            id = R.id.firstCheckBox;
            CheckBoxView firstCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (firstCheckBox == null) {
                break missingId;
            }

            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.secondCheckBox;
            CheckBoxView secondCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (secondCheckBox == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            FontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; bind on any other view
            // gets this far and throws ClassCastException.
            return new LayoutAssetsFiveBinding((ConstraintLayout) rootView, inputTextView,
                fontTextView, flexboxLayout, firstCheckBox, imageView, linearLayout, secondCheckBox,
                titleTextView);
        }
        // Example: if firstCheckBox is absent, the four earlier lookups succeed and id holds
        // R.id.firstCheckBox. The message then ends with that ID's full resource name in
        // package:type/entry form, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
