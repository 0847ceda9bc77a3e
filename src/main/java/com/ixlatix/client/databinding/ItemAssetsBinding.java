/*
 * Binds one row of the item_assets layout: an icon, a name, a symbol, two NumericalTextView
 * amounts, a line view and a tag, all inside a ConstraintLayout root. bind looks up the seven
 * children by id in a fixed order, stops at the first missing one, and throws a
 * NullPointerException with its resource name. The root itself is cast rather than searched, and
 * it is stored both as the root and as itemLayout. The inflate overloads create the tree and
 * delegate to bind.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemAssetsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final FontTextView itemName;

    @NonNull
    public final TextView itemSymbol;

    @NonNull
    public final NumericalTextView itemAmount;

    /**
     * Found at R.id.line, so the field and its id have different names.
     */
    @NonNull
    public final View spaceView;

    /**
     * Same object as rootView; bind passes the cast root into both slots.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    /**
     * Found at R.id.total_amount_tv; itemTag below comes from R.id.tv_suspended, so search by
     * those ids rather than by field names.
     */
    @NonNull
    public final NumericalTextView itemValue;

    @NonNull
    public final FontTextView itemTag;

    private ItemAssetsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icon, @NonNull FontTextView itemName,
            @NonNull TextView itemSymbol, @NonNull NumericalTextView itemAmount,
            @NonNull View spaceView, @NonNull ConstraintLayout itemLayout,
            @NonNull NumericalTextView itemValue, @NonNull FontTextView itemTag) {
        this.rootView = rootView;
        this.icon = icon;
        this.itemName = itemName;
        this.itemSymbol = itemSymbol;
        this.itemAmount = itemAmount;
        this.spaceView = spaceView;
        this.itemLayout = itemLayout;
        this.itemValue = itemValue;
        this.itemTag = itemTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAssetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAssetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens through addView below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_assets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAssetsBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds its resource id for the error message.
        int id;
        // Each break exits with id holding the failed lookup, so only the first missing view is
        // named; the success path returns from inside the block.
        missingId: {
            // The first four ids are numeric literals rather than R.id constants; getResourceName
            // still turns any of them into a name for the message.
            id = 2131427474;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = 2131427970;
            FontTextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = 2131427974;
            TextView itemSymbol = ViewBindings.findChildViewById(rootView, id);
            if (itemSymbol == null) {
                break missingId;
            }

            id = 2131429194;
            NumericalTextView itemAmount = ViewBindings.findChildViewById(rootView, id);
            if (itemAmount == null) {
                break missingId;
            }

            id = R.id.line;
            View spaceView = ViewBindings.findChildViewById(rootView, id);
            if (spaceView == null) {
                break missingId;
            }

            // The cast sits between lookups, so a wrong root type throws ClassCastException only
            // after icon through spaceView were found, and before itemValue and itemTag are
            // checked.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            id = R.id.total_amount_tv;
            NumericalTextView itemValue = ViewBindings.findChildViewById(rootView, id);
            if (itemValue == null) {
                break missingId;
            }

            id = R.id.tv_suspended;
            FontTextView itemTag = ViewBindings.findChildViewById(rootView, id);
            if (itemTag == null) {
                break missingId;
            }

            // itemLayout is passed twice, once as the root returned by getRoot and once as the
            // public itemLayout field.
            return new ItemAssetsBinding(itemLayout, icon, itemName, itemSymbol, itemAmount,
                    spaceView, itemLayout, itemValue, itemTag);
        }
        // Reached only through a break; turns the failing id into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
