/*
 * Binds a chart-share layout whose root is a LinearLayout holding an image and three text views.
 * inflate creates the layout without attaching it, optionally adds it to the parent itself, then
 * calls bind on the new root. bind casts that root to LinearLayout and looks up the four children,
 * throwing a NullPointerException that names the first missing id. The one-argument inflate is
 * shorthand for a detached inflate with no parent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

public final class LayoutKLineTradingChartShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    private LayoutKLineTradingChartShareBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.icon = icon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static LayoutKLineTradingChartShareBinding bind(@NonNull View rootView) {
        // Lookups run in the order icon, first text view, tv_symbol, tv_title. id is updated
        // before each one so a failure reports the correct resource name.
        int id = 2131428932;
        AppCompatImageView rootView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428932);
        if (rootView2 != null) {
            id = 2131431277;
            TextView rootView3 = (TextView) ViewBindings.findChildViewById(rootView, 2131431277);
            if (rootView3 != null) {
                id = R.id.tv_symbol;
                TextView rootView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_symbol);
                if (rootView4 != null) {
                    id = R.id.tv_title;
                    TextView rootView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                    if (rootView5 != null) {
                        // rootView must be a LinearLayout or this cast throws. tv_symbol is stored
                        // as secondText and tv_title as thirdText.
                        return new LayoutKLineTradingChartShareBinding((LinearLayout) rootView, rootView2, rootView3, rootView4, rootView5);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutKLineTradingChartShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutKLineTradingChartShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater use parent only for layout parameters without
        // attaching, so attachment is decided solely by attachToParent. A true attachToParent
        // needs a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.layout_k_line_trading_chart_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
