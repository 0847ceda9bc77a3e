/*
 * Wraps the item_futures_rates_layout view tree, a LinearLayout root with five text views whose
 * ids are day1, day30, day7, flexible and plus. The inflate overloads create the tree and pass its
 * root to bind. bind looks the five text views up once and returns a binding whose fields are
 * final, or throws naming the first view that is absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;

public final class ItemFuturesRatesLayoutBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView day1;

    @NonNull
    public final TextView day30;

    @NonNull
    public final TextView day7;

    @NonNull
    public final TextView flexible;

    @NonNull
    public final TextView plus;

    /**
     * Parameter order follows the lookup order in bind, with day30 before day7.
     */
    private ItemFuturesRatesLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView day1,
            @NonNull TextView day30, @NonNull TextView day7, @NonNull TextView flexible,
            @NonNull TextView plus) {
        this.rootView = rootView;
        this.day1 = day1;
        this.day30 = day30;
        this.day7 = day7;
        this.flexible = flexible;
        this.plus = plus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFuturesRatesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFuturesRatesLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_futures_rates_layout, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFuturesRatesLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is set before each lookup so the throw below reports the exact missing view; if day1
        // and day30 resolve but day7 does not, the message names day7, and flexible and plus are
        // never searched.
        missingId: {
            id = R.id.day1;
            TextView day1 = ViewBindings.findChildViewById(rootView, id);
            if (day1 == null) {
                break missingId;
            }

            id = R.id.day30;
            TextView day30 = ViewBindings.findChildViewById(rootView, id);
            if (day30 == null) {
                break missingId;
            }

            id = R.id.day7;
            TextView day7 = ViewBindings.findChildViewById(rootView, id);
            if (day7 == null) {
                break missingId;
            }

            id = R.id.flexible;
            TextView flexible = ViewBindings.findChildViewById(rootView, id);
            if (flexible == null) {
                break missingId;
            }

            id = R.id.plus;
            TextView plus = ViewBindings.findChildViewById(rootView, id);
            if (plus == null) {
                break missingId;
            }

            return new ItemFuturesRatesLayoutBinding((LinearLayout) rootView, day1, day30, day7,
                    flexible, plus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
