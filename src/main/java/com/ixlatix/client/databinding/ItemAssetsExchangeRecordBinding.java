/*
 * Binds the item_assets_exchange_record layout, a ConstraintLayout with five required children
 * (four TextView and one FontTextView), to typed fields. inflate creates the layout and passes it
 * to bind. bind searches for the children in declaration order and throws NullPointerException
 * naming the first one absent, so every field of a returned binding is non-null.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemAssetsExchangeRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    /**
     * The only FontTextView here. If a plain TextView sits at this ID, the cast on assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final FontTextView amountText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView detailText;

    private ItemAssetsExchangeRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateText,
            @NonNull TextView timeText, @NonNull FontTextView amountText, @NonNull TextView statusText,
            @NonNull TextView detailText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.timeText = timeText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAssetsExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAssetsExchangeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the layout root, and the parent only shapes its
        // layout params. The parent must not be null when attachToParent is true.
        View root = inflater.inflate(com.ixlatix.client.R.layout.item_assets_exchange_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAssetsExchangeRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that it names the view that failed. For example, if
            // dateText and timeText are found but amountText is not, the message names
            // amountText's ID.
            id = R.id.tv_close_qty;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText != null) {
                id = R.id.tv_close_qty_title;
                TextView timeText = ViewBindings.findChildViewById(rootView, id);
                if (timeText != null) {
                    id = R.id.tv_confirm_password_hint;
                    FontTextView amountText = ViewBindings.findChildViewById(rootView, id);
                    if (amountText != null) {
                        id = 2131431315;
                        TextView statusText = ViewBindings.findChildViewById(rootView, id);
                        if (statusText != null) {
                            id = 2131431318;
                            TextView detailText = ViewBindings.findChildViewById(rootView, id);
                            if (detailText != null) {
                                // Reached only after all five lookups succeed. The root must be a
                                // ConstraintLayout, or the cast throws.
                                return new ItemAssetsExchangeRecordBinding((ConstraintLayout) rootView, dateText,
                                        timeText, amountText, statusText, detailText);
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing ID into its resource name for the message, so a layout change that
        // drops a view is reported by name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
