/*
 * Binding for item_announcement_title, whose root is the single bound FontTextView. bind does no
 * lookups: it rejects null, casts the root, and passes it as both getRoot and titleText.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemAnnouncementTitleBinding implements ViewBinding {
    @NonNull
    private final FontTextView rootView;

    /**
     * Same object as rootView; there is no separate child view behind this field.
     */
    @NonNull
    public final FontTextView titleText;

    private ItemAnnouncementTitleBinding(@NonNull FontTextView rootView,
            @NonNull FontTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FontTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAnnouncementTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAnnouncementTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; attaching is done by addView below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_announcement_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAnnouncementTitleBinding bind(@NonNull View rootView) {
        // Needed because a null would otherwise pass the cast below and leave both fields null.
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a FontTextView.
        FontTextView view = (FontTextView) rootView;

        return new ItemAnnouncementTitleBinding(view, view);
    }
}
