/*
 * Binds a voucher-linked position row: one currency symbol text plus seven FontTextViews for
 * history number and price, leverage, margin, two profit values and a status. bind resolves them
 * one by one in that order, and the first null lookup aborts the whole binding with a
 * NullPointerException naming that id. The inflate overloads only build the tree from
 * item_futures_voucher_bind_position and then call bind, so both paths share the same checks.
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

public final class ItemFuturesVoucherBindPositionBinding implements ViewBinding {
    /**
     * Declared as a plain TextView while the other seven texts are FontTextView, so the element
     * under currencySymbolText only needs to be a TextView or a subclass.
     */
    @NonNull
    public final TextView currencySymbolText;
    @NonNull
    public final FontTextView historyNumText;
    @NonNull
    public final FontTextView historyPriceText;
    @NonNull
    public final FontTextView leverageText;
    @NonNull
    public final FontTextView marginText;
    @NonNull
    public final FontTextView profitTxt;
    /**
     * Bound to its own id profitTxt2 and kept separate from profitTxt; the constructor tells the
     * two apart only by position.
     */
    @NonNull
    public final FontTextView profitTxt2;
    @NonNull
    public final FontTextView statusText;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The seven FontTextView parameters are distinguished only by position, so reordering them
     * here or at the call in bind would compile but swap the texts.
     */
    private ItemFuturesVoucherBindPositionBinding(@NonNull ConstraintLayout root, @NonNull TextView textView, @NonNull FontTextView fontTextView, @NonNull FontTextView fontTextView2, @NonNull FontTextView fontTextView3, @NonNull FontTextView fontTextView4, @NonNull FontTextView fontTextView5, @NonNull FontTextView fontTextView6, @NonNull FontTextView fontTextView7) {
        rootView = root;

        currencySymbolText = textView;

        historyNumText = fontTextView;

        historyPriceText = fontTextView2;

        leverageText = fontTextView3;

        marginText = fontTextView4;

        profitTxt = fontTextView5;

        profitTxt2 = fontTextView6;

        statusText = fontTextView7;

    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFuturesVoucherBindPositionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with a null parent and no attaching; the caller receives a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFuturesVoucherBindPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachParent) {
        // A non-null parent only shapes the root's layout params. Adding the view is left to the
        // check below, where attachParent true with a null parent fails.
        View view = inflater.inflate(R.layout.item_futures_voucher_bind_position, parent, false);
        if (attachParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemFuturesVoucherBindPositionBinding bind(@NonNull View view) {
        int id;
        // Every lookup sets id before searching, so a break leaves the failing view's id in place
        // for the message.
        missingId: {
            id = R.id.currencySymbolText;
            TextView currencySymbolText = ViewBindings.findChildViewById(view, id);
            if (currencySymbolText == null) {
                break missingId;
            }
            id = R.id.historyNumText;
            FontTextView historyNumText = ViewBindings.findChildViewById(view, id);
            if (historyNumText == null) {
                break missingId;
            }
            id = R.id.historyPriceText;
            FontTextView historyPriceText = ViewBindings.findChildViewById(view, id);
            if (historyPriceText == null) {
                break missingId;
            }
            id = R.id.leverageText;
            FontTextView leverageText = ViewBindings.findChildViewById(view, id);
            if (leverageText == null) {
                break missingId;
            }
            id = R.id.marginText;
            FontTextView marginText = ViewBindings.findChildViewById(view, id);
            if (marginText == null) {
                break missingId;
            }
            id = R.id.profitTxt;
            FontTextView profitTxt = ViewBindings.findChildViewById(view, id);
            if (profitTxt == null) {
                break missingId;
            }
            id = R.id.profitTxt2;
            FontTextView profitTxt2 = ViewBindings.findChildViewById(view, id);
            if (profitTxt2 == null) {
                break missingId;
            }
            id = R.id.statusText;
            FontTextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText == null) {
                break missingId;
            }
            // Needs a ConstraintLayout root; otherwise this cast throws ClassCastException.
            return new ItemFuturesVoucherBindPositionBinding((ConstraintLayout) view, currencySymbolText, historyNumText, historyPriceText, leverageText, marginText, profitTxt, profitTxt2, statusText);
        }
        // Reached only via break; the full resource name makes the missing view identifiable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
