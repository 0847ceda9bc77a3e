/*
 * Gives typed, non-null access to the views of the layout_assets_btc_contain_in_process_coin
 * layout, whose root is a ConstraintLayout. Both inflate overloads inflate the layout and then
 * delegate to bind, which can also be called directly on an existing root. bind looks up the
 * required children one at a time, throws a NullPointerException naming the first id it cannot
 * find, and otherwise passes every view to the private constructor. The resulting object only
 * stores these references in final fields and has no other state.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.textview.BoldNumericalTextView;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

/**
 * View binding for the BTC "contain in process" coin assets layout.
 */
public final class LayoutAssetsBtcContainInProcessCoinBinding implements ViewBinding {
    /**
     * The root returned by getRoot; bind also passes this same object as wrapLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final FontTextView btcQuantity;

    /**
     * Typed as a plain View, so any kind of view under that id is accepted without a type check.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final AppCompatImageView secondaryIcon;

    /**
     * Filled from the root itself rather than by an id lookup, so it never triggers a missing-view
     * failure.
     */
    @NonNull
    public final ConstraintLayout wrapLayout;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * This field and the two below hold module_item1, module_item2 and module_item3.
     */
    @NonNull
    public final ObButton obButton1;

    @NonNull
    public final ObButton obButton2;

    @NonNull
    public final ObButton obButton3;

    /**
     * This field and the two below hold total_assets_cny_tv, total_assets_title_tv and
     * total_assets_tv, in that order.
     */
    @NonNull
    public final NumericalTextView numericalTextView;

    @NonNull
    public final FontTextView btcReserveRatio;

    @NonNull
    public final BoldNumericalTextView btcReserveRatioFont2;

    @NonNull
    public final FontTextView btcReserveRatioFont;

    /**
     * This field and the two below hold tv_today_pnl_title, tv_today_pnl_value and unit_txt, in
     * that order.
     */
    @NonNull
    public final UnderlineFontTextView btcQuantityFont;

    @NonNull
    public final FontTextView textView21;

    @NonNull
    public final TextView btcQuantityFont11;

    /**
     * Private so that the only way to get an instance is through bind, after every view has been
     * found.
     */
    private LayoutAssetsBtcContainInProcessCoinBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group group, @NonNull AppCompatImageView icon,
            @NonNull Barrier barrier, @NonNull FontTextView btcQuantity,
            @NonNull View divider, @NonNull ImageView imageView1,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull AppCompatImageView secondaryIcon, @NonNull ConstraintLayout wrapLayout,
            @NonNull LinearLayout linearLayout, @NonNull ObButton obButton1,
            @NonNull ObButton obButton2, @NonNull ObButton obButton3,
            @NonNull NumericalTextView numericalTextView, @NonNull FontTextView btcReserveRatio,
            @NonNull BoldNumericalTextView btcReserveRatioFont2,
            @NonNull FontTextView btcReserveRatioFont,
            @NonNull UnderlineFontTextView btcQuantityFont,
            @NonNull FontTextView textView21, @NonNull TextView btcQuantityFont11) {
        this.rootView = rootView;
        this.group = group;
        this.icon = icon;
        this.barrier = barrier;
        this.btcQuantity = btcQuantity;
        this.divider = divider;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.secondaryIcon = secondaryIcon;
        this.wrapLayout = wrapLayout;
        this.linearLayout = linearLayout;
        this.obButton1 = obButton1;
        this.obButton2 = obButton2;
        this.obButton3 = obButton3;
        this.numericalTextView = numericalTextView;
        this.btcReserveRatio = btcReserveRatio;
        this.btcReserveRatioFont2 = btcReserveRatioFont2;
        this.btcReserveRatioFont = btcReserveRatioFont;
        this.btcQuantityFont = btcQuantityFont;
        this.textView21 = textView21;
        this.btcQuantityFont11 = btcQuantityFont11;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent is used for layout params and nothing is
     * attached.
     */
    @NonNull
    public static LayoutAssetsBtcContainInProcessCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAssetsBtcContainInProcessCoinBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the inflater returns this layout's root and not the
        // parent; a non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.layout_assets_btc_contain_in_process_coin, parent, false);
        // When attachToParent is true the parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAssetsBtcContainInProcessCoinBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks to the throw after this block with id still holding the value
        // that was not found; falling through to the return means every required view exists.
        missingId: {
            id = 2131427472;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment; a view of another type under this id throws ClassCastException rather
            // than reporting it as missing.
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = 2131427473;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = 2131427529;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = 2131427646;
            FontTextView btcQuantity = ViewBindings.findChildViewById(rootView, id);
            if (btcQuantity == null) {
                break missingId;
            }

            id = 2131428079;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131428566;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = 2131428574;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = 2131428923;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = 2131428959;
            AppCompatImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondaryIcon == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException before
            // the remaining lookups run.
            ConstraintLayout wrapLayout = (ConstraintLayout) rootView;

            id = 2131429170;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.module_item1;
            ObButton obButton1 = ViewBindings.findChildViewById(rootView, id);
            if (obButton1 == null) {
                break missingId;
            }

            id = R.id.module_item2;
            ObButton obButton2 = ViewBindings.findChildViewById(rootView, id);
            if (obButton2 == null) {
                break missingId;
            }

            id = R.id.module_item3;
            ObButton obButton3 = ViewBindings.findChildViewById(rootView, id);
            if (obButton3 == null) {
                break missingId;
            }

            id = R.id.total_assets_cny_tv;
            NumericalTextView numericalTextView = ViewBindings.findChildViewById(rootView, id);
            if (numericalTextView == null) {
                break missingId;
            }

            id = R.id.total_assets_title_tv;
            FontTextView btcReserveRatio = ViewBindings.findChildViewById(rootView, id);
            if (btcReserveRatio == null) {
                break missingId;
            }

            id = R.id.total_assets_tv;
            BoldNumericalTextView btcReserveRatioFont2 = ViewBindings.findChildViewById(rootView, id);
            if (btcReserveRatioFont2 == null) {
                break missingId;
            }

            // The only raw numeric id in the lookups from module_item1 onward; it is resolved the
            // same way as the R.id constants around it.
            id = 2131431287;
            FontTextView btcReserveRatioFont = ViewBindings.findChildViewById(rootView, id);
            if (btcReserveRatioFont == null) {
                break missingId;
            }

            id = R.id.tv_today_pnl_title;
            UnderlineFontTextView btcQuantityFont = ViewBindings.findChildViewById(rootView, id);
            if (btcQuantityFont == null) {
                break missingId;
            }

            id = R.id.tv_today_pnl_value;
            FontTextView textView21 = ViewBindings.findChildViewById(rootView, id);
            if (textView21 == null) {
                break missingId;
            }

            id = R.id.unit_txt;
            TextView btcQuantityFont11 = ViewBindings.findChildViewById(rootView, id);
            if (btcQuantityFont11 == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null; arguments are in the
            // constructor's order.
            return new LayoutAssetsBtcContainInProcessCoinBinding((ConstraintLayout) rootView, group,
                    icon, barrier, btcQuantity, divider, imageView1, imageView2, imageView3,
                    secondaryIcon, wrapLayout, linearLayout, obButton1, obButton2, obButton3,
                    numericalTextView, btcReserveRatio, btcReserveRatioFont2, btcReserveRatioFont,
                    btcQuantityFont, textView21, btcQuantityFont11);
        }
        // Turns the id left over from the failed lookup into its full resource name, for example
        // one ending in id/tv_today_pnl_value; an id without a name makes this call throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
