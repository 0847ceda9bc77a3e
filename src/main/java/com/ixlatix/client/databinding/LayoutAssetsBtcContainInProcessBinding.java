/*
 * Gives typed, non-null access to the views of the layout_assets_btc_contain_in_process layout,
 * whose root is a ConstraintLayout. Callers either inflate the layout through one of the two
 * inflate overloads or hand an existing root to bind. Both routes end in bind, which looks up each
 * required child by id, stops at the first one that is absent and throws a NullPointerException
 * naming it. When every view is found, bind passes them all to the private constructor, which
 * stores them in final fields. A binding object therefore exists only when all its views are
 * present.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.ixlatix.app.assets.pnlanalyze.TouchLineChart;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.BoldNumericalTextView;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

/**
 * View binding for the BTC "contain in process" assets layout.
 */
public final class LayoutAssetsBtcContainInProcessBinding implements ViewBinding {

    /**
     * The inflated root that getRoot returns; bind passes the same cast root again as wrapLayout,
     * so both fields refer to one object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final FontTextView btcQuantity;

    @NonNull
    public final FontTextView btcQuantityFont1;

    @NonNull
    public final FontTextView btcReserveRatio;

    @NonNull
    public final FontTextView btcReserveRatioFont;

    @NonNull
    public final FontTextView btcReserveRatioFont2;

    @NonNull
    public final ImageButton imageView4;

    @NonNull
    public final Group imageView6Group;

    @NonNull
    public final AppCompatImageView imageView6;

    /**
     * Not found by id: bind fills it with the root view itself, so this field can never be the
     * cause of a missing-view failure.
     */
    @NonNull
    public final ConstraintLayout wrapLayout;

    @NonNull
    public final LinearLayout minorAsset;

    /**
     * Holds the view with id line_chart_large.
     */
    @NonNull
    public final TouchLineChart touchLineChart;

    /**
     * Holds the view with id line_chart_small.
     */
    @NonNull
    public final LineChart btcPrices;

    @NonNull
    public final ObButton obButton1;

    @NonNull
    public final ObButton obButton2;

    @NonNull
    public final ObButton obButton3;

    /**
     * Holds the view with id recycler_view_notification.
     */
    @NonNull
    public final RecyclerView btcReserve;

    /**
     * This field and the two below hold the views with ids total_assets_cny_tv,
     * total_assets_title_tv and total_assets_tv, in that order.
     */
    @NonNull
    public final NumericalTextView btcUsdrtFont1;

    @NonNull
    public final FontTextView btcUsdrt;

    @NonNull
    public final BoldNumericalTextView btcUsdrtFont;

    /**
     * This field and the two below hold the views with ids tv_today_pnl_title, tv_today_pnl_value
     * and unit_txt, in that order.
     */
    @NonNull
    public final UnderlineFontTextView textView20;

    @NonNull
    public final FontTextView textView21;

    @NonNull
    public final TextView textView17;

    /**
     * Private so that instances come only from bind, after every argument has been checked against
     * null; it does nothing but store them.
     */
    private LayoutAssetsBtcContainInProcessBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView2, @NonNull Barrier barrier,
            @NonNull FontTextView btcQuantity, @NonNull FontTextView btcQuantityFont1,
            @NonNull FontTextView btcReserveRatio, @NonNull FontTextView btcReserveRatioFont,
            @NonNull FontTextView btcReserveRatioFont2, @NonNull ImageButton imageView4,
            @NonNull Group imageView6Group, @NonNull AppCompatImageView imageView6,
            @NonNull ConstraintLayout wrapLayout, @NonNull LinearLayout minorAsset,
            @NonNull TouchLineChart touchLineChart, @NonNull LineChart btcPrices,
            @NonNull ObButton obButton1, @NonNull ObButton obButton2,
            @NonNull ObButton obButton3, @NonNull RecyclerView btcReserve,
            @NonNull NumericalTextView btcUsdrtFont1, @NonNull FontTextView btcUsdrt,
            @NonNull BoldNumericalTextView btcUsdrtFont,
            @NonNull UnderlineFontTextView textView20, @NonNull FontTextView textView21,
            @NonNull TextView textView17) {
        this.rootView = rootView;
        this.imageView2 = imageView2;
        this.barrier = barrier;
        this.btcQuantity = btcQuantity;
        this.btcQuantityFont1 = btcQuantityFont1;
        this.btcReserveRatio = btcReserveRatio;
        this.btcReserveRatioFont = btcReserveRatioFont;
        this.btcReserveRatioFont2 = btcReserveRatioFont2;
        this.imageView4 = imageView4;
        this.imageView6Group = imageView6Group;
        this.imageView6 = imageView6;
        this.wrapLayout = wrapLayout;
        this.minorAsset = minorAsset;
        this.touchLineChart = touchLineChart;
        this.btcPrices = btcPrices;
        this.obButton1 = obButton1;
        this.obButton2 = obButton2;
        this.obButton3 = obButton3;
        this.btcReserve = btcReserve;
        this.btcUsdrtFont1 = btcUsdrtFont1;
        this.btcUsdrt = btcUsdrt;
        this.btcUsdrtFont = btcUsdrtFont;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView17 = textView17;
    }

    /**
     * Returns the root the binding was built from, which is the view a caller must attach itself
     * after inflating without a parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes get no
     * parent to build layout params from; same as inflate(inflater, null, false).
     */
    @NonNull
    public static LayoutAssetsBtcContainInProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAssetsBtcContainInProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than the parent, while a non-null parent is still used to build the root's layout
        // params.
        View root = inflater.inflate(R.layout.layout_assets_btc_contain_in_process, parent, false);
        // Attaching is done by hand instead; when attachToParent is true, parent must not be null
        // or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so a layout that lacks any required id fails at
        // inflation time, not on first use of a field.
        return bind(root);
    }

    @NonNull
    public static LayoutAssetsBtcContainInProcessBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labelled block straight to the throw below.
        // Because id is set just before each lookup, it still holds the id that was not found. The
        // return at the end is reached only when all lookups succeed.
        missingId: {
            // Raw numeric ids and R.id constants are resolved the same way: findChildViewById
            // searches the root's children and their descendants, never the root itself, and
            // yields null when nothing matches.
            id = 2131427473;
            AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = 2131427549;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = 2131427591;
            FontTextView btcQuantity = ViewBindings.findChildViewById(rootView, id);
            if (btcQuantity == null) {
                break missingId;
            }

            id = 2131427592;
            FontTextView btcQuantityFont1 = ViewBindings.findChildViewById(rootView, id);
            if (btcQuantityFont1 == null) {
                break missingId;
            }

            id = 2131427593;
            FontTextView btcReserveRatio = ViewBindings.findChildViewById(rootView, id);
            if (btcReserveRatio == null) {
                break missingId;
            }

            id = 2131427594;
            FontTextView btcReserveRatioFont = ViewBindings.findChildViewById(rootView, id);
            if (btcReserveRatioFont == null) {
                break missingId;
            }

            id = 2131427595;
            FontTextView btcReserveRatioFont2 = ViewBindings.findChildViewById(rootView, id);
            if (btcReserveRatioFont2 == null) {
                break missingId;
            }

            id = 2131427636;
            ImageButton imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = 2131428400;
            Group imageView6Group = ViewBindings.findChildViewById(rootView, id);
            if (imageView6Group == null) {
                break missingId;
            }

            id = 2131428959;
            AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            // The root is cast, not looked up; a root that is not a ConstraintLayout throws
            // ClassCastException here rather than the missing-view error.
            ConstraintLayout wrapLayout = (ConstraintLayout) rootView;

            id = 2131429170;
            LinearLayout minorAsset = ViewBindings.findChildViewById(rootView, id);
            if (minorAsset == null) {
                break missingId;
            }

            id = R.id.line_chart_large;
            TouchLineChart touchLineChart = ViewBindings.findChildViewById(rootView, id);
            if (touchLineChart == null) {
                break missingId;
            }

            id = R.id.line_chart_small;
            LineChart btcPrices = ViewBindings.findChildViewById(rootView, id);
            if (btcPrices == null) {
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

            id = R.id.recycler_view_notification;
            RecyclerView btcReserve = ViewBindings.findChildViewById(rootView, id);
            if (btcReserve == null) {
                break missingId;
            }

            id = R.id.total_assets_cny_tv;
            NumericalTextView btcUsdrtFont1 = ViewBindings.findChildViewById(rootView, id);
            if (btcUsdrtFont1 == null) {
                break missingId;
            }

            id = R.id.total_assets_title_tv;
            FontTextView btcUsdrt = ViewBindings.findChildViewById(rootView, id);
            if (btcUsdrt == null) {
                break missingId;
            }

            id = R.id.total_assets_tv;
            BoldNumericalTextView btcUsdrtFont = ViewBindings.findChildViewById(rootView, id);
            if (btcUsdrtFont == null) {
                break missingId;
            }

            id = R.id.tv_today_pnl_title;
            UnderlineFontTextView textView20 = ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            id = R.id.tv_today_pnl_value;
            FontTextView textView21 = ViewBindings.findChildViewById(rootView, id);
            if (textView21 == null) {
                break missingId;
            }

            id = R.id.unit_txt;
            TextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly; the root appears twice,
            // as rootView and again inside wrapLayout.
            return new LayoutAssetsBtcContainInProcessBinding((ConstraintLayout) rootView,
                    imageView2, barrier, btcQuantity, btcQuantityFont1, btcReserveRatio,
                    btcReserveRatioFont, btcReserveRatioFont2, imageView4, imageView6Group,
                    imageView6, wrapLayout, minorAsset, touchLineChart, btcPrices, obButton1,
                    obButton2, obButton3, btcReserve, btcUsdrtFont1, btcUsdrt, btcUsdrtFont,
                    textView20, textView21, textView17);
        }
        // Example: if the lookup for R.id.module_item2 returned null, id still equals that
        // constant here and the message ends with its full name in package:id/module_item2 form.
        // An id with no resource name makes getResourceName throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException whose message carries the
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
