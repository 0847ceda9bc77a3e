/*
 * Binds the item_futures_order_info layout, whose views are added straight into a caller-supplied
 * parent instead of under a root of their own. inflate inflates the layout into parent and then
 * calls bind on that same parent, so the binding's root is the parent view. The fields are the
 * amount and price numeric texts, a dashed line, a title, a start image, a view legs link and
 * three barriers. bind can also be used on a parent that already contains these views.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.DashLineHView;

public final class ItemFuturesOrderInfoBinding implements ViewBinding {
    /**
     * Typed View, not a layout class: the root is whatever parent was used, and bind does no cast,
     * so any view group containing the nine children is accepted.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final NumericalTextView amount;

    @NonNull
    public final DashLineHView line1;

    @NonNull
    public final NumericalTextView price;

    @NonNull
    public final FontTextView title;

    @NonNull
    public final Barrier barrier3;

    @NonNull
    public final Barrier barrier4;

    @NonNull
    public final ImageView start;

    @NonNull
    public final UnderlineFontTextView viewLegs;

    @NonNull
    public final Barrier viewLegsBarrier;

    private ItemFuturesOrderInfoBinding(@NonNull View rootView, @NonNull NumericalTextView amount,
            @NonNull DashLineHView line1, @NonNull NumericalTextView price,
            @NonNull FontTextView title, @NonNull Barrier barrier3, @NonNull Barrier barrier4,
            @NonNull ImageView start, @NonNull UnderlineFontTextView viewLegs,
            @NonNull Barrier viewLegsBarrier) {
        this.rootView = rootView;
        this.amount = amount;
        this.line1 = line1;
        this.price = price;
        this.title = title;
        this.barrier3 = barrier3;
        this.barrier4 = barrier4;
        this.start = start;
        this.viewLegs = viewLegs;
        this.viewLegsBarrier = viewLegsBarrier;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent, because this method always inflates into the parent
     * and binds against it.
     */
    @NonNull
    public static ItemFuturesOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, so the check gives a clear
        // NullPointerException naming the parameter before inflate is called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the given root, so the layout's children end up
        // inside parent and bind then searches parent itself.
        inflater.inflate(R.layout.item_futures_order_info, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemFuturesOrderInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // A failed lookup breaks out with id set to that view; with amount, line_1 and price
        // present but title absent, the exception names title.
        missingId: {
            id = R.id.amount;
            NumericalTextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.line_1;
            DashLineHView line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.price;
            NumericalTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.title;
            FontTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.barrier3;
            Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
            if (barrier3 == null) {
                break missingId;
            }

            id = R.id.barrier4;
            Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
            if (barrier4 == null) {
                break missingId;
            }

            id = R.id.start;
            ImageView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.view_legs;
            UnderlineFontTextView viewLegs = ViewBindings.findChildViewById(rootView, id);
            if (viewLegs == null) {
                break missingId;
            }

            id = R.id.view_legs_barrier;
            Barrier viewLegsBarrier = ViewBindings.findChildViewById(rootView, id);
            if (viewLegsBarrier == null) {
                break missingId;
            }

            // rootView is stored as passed, so getRoot returns the parent given to inflate.
            return new ItemFuturesOrderInfoBinding(rootView, amount, line1, price, title,
                    barrier3, barrier4, start, viewLegs, viewLegsBarrier);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
