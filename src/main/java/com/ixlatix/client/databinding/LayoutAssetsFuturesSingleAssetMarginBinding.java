/*
 * Gives typed access to the single-asset margin layout, which holds three groups of an underlined
 * font text view followed by a numerical text view. Both inflate methods end in bind, which can
 * also wrap a root inflated elsewhere. bind resolves the six children in group order: primary,
 * then secondary, then tertiary. If any child is missing, the whole binding fails with a
 * NullPointerException that names it, so a partly filled binding is never returned.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

public final class LayoutAssetsFuturesSingleAssetMarginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The six child fields come in primary, secondary and tertiary groups. Each group is an
     * UnderlineFontTextView followed by a NumericalTextView, and bind checks them in this same
     * order.
     */
    @NonNull
    public final UnderlineFontTextView primaryUnderlineText;

    @NonNull
    public final NumericalTextView primaryNumericalText;

    @NonNull
    public final UnderlineFontTextView secondaryUnderlineText;

    @NonNull
    public final NumericalTextView secondaryNumericalText;

    @NonNull
    public final UnderlineFontTextView tertiaryUnderlineText;

    @NonNull
    public final NumericalTextView tertiaryNumericalText;

    private LayoutAssetsFuturesSingleAssetMarginBinding(@NonNull ConstraintLayout rootView,
            @NonNull UnderlineFontTextView primaryUnderlineText,
            @NonNull NumericalTextView primaryNumericalText,
            @NonNull UnderlineFontTextView secondaryUnderlineText,
            @NonNull NumericalTextView secondaryNumericalText,
            @NonNull UnderlineFontTextView tertiaryUnderlineText,
            @NonNull NumericalTextView tertiaryNumericalText) {
        this.rootView = rootView;
        this.primaryUnderlineText = primaryUnderlineText;
        this.primaryNumericalText = primaryNumericalText;
        this.secondaryUnderlineText = secondaryUnderlineText;
        this.secondaryNumericalText = secondaryNumericalText;
        this.tertiaryUnderlineText = tertiaryUnderlineText;
        this.tertiaryNumericalText = tertiaryNumericalText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind received, cast to ConstraintLayout when the binding was
        // built.
        return rootView;
    }

    @NonNull
    public static LayoutAssetsFuturesSingleAssetMarginBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are ignored until the caller attaches the
        // view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAssetsFuturesSingleAssetMarginBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here with attachToRoot false applies its layout params without adding the
        // view; a true attachToParent requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.layout_assets_futures_single_asset_margin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAssetsFuturesSingleAssetMarginBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in constructor-argument order. For example, if the secondary numerical
            // view is absent, the first three lookups succeed and id is left at the fourth value,
            // so the exception names that view.
            id = 2131427470;
            UnderlineFontTextView primaryUnderlineText = ViewBindings.findChildViewById(rootView, id);
            if (primaryUnderlineText == null) {
                break missingId;
            }

            id = 2131427471;
            NumericalTextView primaryNumericalText = ViewBindings.findChildViewById(rootView, id);
            if (primaryNumericalText == null) {
                break missingId;
            }

            id = 2131427477;
            UnderlineFontTextView secondaryUnderlineText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryUnderlineText == null) {
                break missingId;
            }

            id = 2131427478;
            NumericalTextView secondaryNumericalText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryNumericalText == null) {
                break missingId;
            }

            id = R.id.wallet_balance_convert_hint_txt;
            UnderlineFontTextView tertiaryUnderlineText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryUnderlineText == null) {
                break missingId;
            }

            id = R.id.wallet_balance_convert_txt;
            NumericalTextView tertiaryNumericalText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryNumericalText == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null; a root of any type other than
            // ConstraintLayout fails here with ClassCastException.
            return new LayoutAssetsFuturesSingleAssetMarginBinding((ConstraintLayout) rootView,
                    primaryUnderlineText, primaryNumericalText, secondaryUnderlineText, secondaryNumericalText, tertiaryUnderlineText, tertiaryNumericalText);
        }
        // The resource name is resolved only on failure, so a successful bind never calls
        // getResources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
