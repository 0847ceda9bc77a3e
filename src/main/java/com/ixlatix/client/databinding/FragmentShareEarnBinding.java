/*
 * Binds four text children of R.layout.fragment_share_earn to typed fields. It uses the same
 * attach-to-parent inflate and ordered, fail-fast lookup as the copy-trade trader binding above:
 * inflate adds the children into parent and binds parent itself, and bind requires all four ids or
 * throws.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

/**
 * All fields are final and set only by the private constructor once bind has found every child.
 */
public final class FragmentShareEarnBinding implements ViewBinding {
    @NonNull
    public final NumericalTextView numericalFirst;
    @NonNull
    public final NumericalTextView numericalSecond;
    @NonNull
    private final View rootView;
    @NonNull
    public final FontTextView textFirst;
    @NonNull
    public final FontTextView textSecond;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    private FragmentShareEarnBinding(@NonNull View rootView, @NonNull FontTextView textFirst, @NonNull NumericalTextView numericalFirst, @NonNull FontTextView textSecond, @NonNull NumericalTextView numericalSecond) {
        this.rootView = rootView;
        this.textFirst = textFirst;
        this.numericalFirst = numericalFirst;
        this.textSecond = textSecond;
        this.numericalSecond = numericalSecond;
    }

    @NonNull
    public static FragmentShareEarnBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches the children to parent, so parent becomes the root
            // that bind searches and getRoot returns.
            inflater.inflate(R.layout.fragment_share_earn, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static FragmentShareEarnBinding bind(@NonNull View rootView) {
        int i;
        FontTextView textFirst = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.tv_today_earnings);
        if (textFirst != null) {
            NumericalTextView numericalFirst = (NumericalTextView) ViewBindings.findChildViewById(rootView, R.id.tv_today_earnings_value);
            if (numericalFirst != null) {
                FontTextView textSecond = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_earnings);
                if (textSecond != null) {
                    NumericalTextView numericalSecond = (NumericalTextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_earnings_value);
                    if (numericalSecond != null) {
                        return new FragmentShareEarnBinding(rootView, textFirst, numericalFirst, textSecond, numericalSecond);
                    }
                    i = R.id.tv_total_earnings_value;
                } else {
                    i = R.id.tv_total_earnings;
                }
            } else {
                i = R.id.tv_today_earnings_value;
            }
        } else {
            i = R.id.tv_today_earnings;
        }
        // Turns the first missing id into its resource name for the exception message. An id these
        // resources do not know makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
