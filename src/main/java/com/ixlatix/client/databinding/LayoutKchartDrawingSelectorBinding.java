/*
 * Binds a chart drawing-tool selector layout that is merged into a supplied parent. The layout
 * holds thirteen image views, two masking views, an ObservableScrollView and one more view.
 * inflate attaches the layout's children to the parent and calls bind, which looks up all
 * seventeen views under the parent in a fixed order and builds the binding only if every one is
 * found. The first lookup that returns null stops the chain and produces a NullPointerException
 * naming that view's resource. The parent passed to inflate becomes the binding's root.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinomex.privates.R;
import com.ixlatix.mvvm.kline.view.ObservableScrollView;

public final class LayoutKchartDrawingSelectorBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * The thirteen drawingIcon fields are declared in text order (1, 10, 11, 12, 13, 2, ...) but
     * filled by the constructor in numeric order. Each one comes from one of the numeric-id
     * lookups in bind.
     */
    @NonNull
    public final AppCompatImageView drawingIcon1;
    @NonNull
    public final AppCompatImageView drawingIcon10;
    @NonNull
    public final AppCompatImageView drawingIcon11;
    @NonNull
    public final AppCompatImageView drawingIcon12;
    @NonNull
    public final AppCompatImageView drawingIcon13;
    @NonNull
    public final AppCompatImageView drawingIcon2;
    @NonNull
    public final AppCompatImageView drawingIcon3;
    @NonNull
    public final AppCompatImageView drawingIcon4;
    @NonNull
    public final AppCompatImageView drawingIcon5;
    @NonNull
    public final AppCompatImageView drawingIcon6;
    @NonNull
    public final AppCompatImageView drawingIcon7;
    @NonNull
    public final AppCompatImageView drawingIcon8;
    @NonNull
    public final AppCompatImageView drawingIcon9;
    /**
     * Filled from the scroll_bottom_mask view, not from a view named divider.
     */
    @NonNull
    public final View divider1;
    /**
     * Filled from the scroll_top_mask view.
     */
    @NonNull
    public final View divider2;
    /**
     * The scroll container resolved from R.id.scroll_view. It is typed as ObservableScrollView, so
     * the cast in bind fails if the layout holds a different class at that id.
     */
    @NonNull
    public final ObservableScrollView scrollView;
    /**
     * Resolved from R.id.view2 as a plain View.
     */
    @NonNull
    public final View view2;

    /**
     * Parameters follow the lookup order in bind: the thirteen icons by number, then the two
     * masks, the scroll view and view2. Swapping any two parameters of the same type would still
     * compile but would bind views to the wrong fields.
     */
    private LayoutKchartDrawingSelectorBinding(@NonNull View rootView, @NonNull AppCompatImageView drawingIcon1, @NonNull AppCompatImageView drawingIcon2, @NonNull AppCompatImageView drawingIcon3, @NonNull AppCompatImageView drawingIcon4, @NonNull AppCompatImageView drawingIcon5, @NonNull AppCompatImageView drawingIcon6, @NonNull AppCompatImageView drawingIcon7, @NonNull AppCompatImageView drawingIcon8, @NonNull AppCompatImageView drawingIcon9, @NonNull AppCompatImageView drawingIcon10, @NonNull AppCompatImageView drawingIcon11, @NonNull AppCompatImageView drawingIcon12, @NonNull AppCompatImageView drawingIcon13, @NonNull View divider1, @NonNull View divider2, @NonNull ObservableScrollView scrollView, @NonNull View view2) {
        this.rootView = rootView;
        this.drawingIcon1 = drawingIcon1;
        this.drawingIcon2 = drawingIcon2;
        this.drawingIcon3 = drawingIcon3;
        this.drawingIcon4 = drawingIcon4;
        this.drawingIcon5 = drawingIcon5;
        this.drawingIcon6 = drawingIcon6;
        this.drawingIcon7 = drawingIcon7;
        this.drawingIcon8 = drawingIcon8;
        this.drawingIcon9 = drawingIcon9;
        this.drawingIcon10 = drawingIcon10;
        this.drawingIcon11 = drawingIcon11;
        this.drawingIcon12 = drawingIcon12;
        this.drawingIcon13 = drawingIcon13;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.scrollView = scrollView;
        this.view2 = view2;
    }

    @NonNull
    public static LayoutKchartDrawingSelectorBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the throw at the end can name it.
        // It starts at the first icon's id.
        int id = 2131428754;
        // The thirteen image lookups that follow use literal ids in ascending numeric order. In
        // that order, they map to drawingIcon1 through drawingIcon13.
        AppCompatImageView rootView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428754);
        if (rootView2 != null) {
            id = 2131428772;
            AppCompatImageView rootView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428772);
            if (rootView3 != null) {
                id = 2131428797;
                AppCompatImageView rootView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428797);
                if (rootView4 != null) {
                    id = 2131428798;
                    AppCompatImageView rootView5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428798);
                    if (rootView5 != null) {
                        id = 2131428799;
                        AppCompatImageView rootView6 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428799);
                        if (rootView6 != null) {
                            id = 2131428820;
                            AppCompatImageView rootView7 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428820);
                            if (rootView7 != null) {
                                id = 2131428863;
                                AppCompatImageView rootView8 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428863);
                                if (rootView8 != null) {
                                    id = 2131428915;
                                    AppCompatImageView rootView9 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428915);
                                    if (rootView9 != null) {
                                        id = 2131428916;
                                        AppCompatImageView rootView10 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428916);
                                        if (rootView10 != null) {
                                            id = 2131428972;
                                            AppCompatImageView rootView11 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428972);
                                            if (rootView11 != null) {
                                                id = 2131428973;
                                                AppCompatImageView rootView12 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428973);
                                                if (rootView12 != null) {
                                                    id = 2131428988;
                                                    AppCompatImageView rootView13 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428988);
                                                    if (rootView13 != null) {
                                                        id = 2131428989;
                                                        AppCompatImageView rootView14 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428989);
                                                        if (rootView14 != null) {
                                                            // After the last image view, the remaining four
                                                            // lookups use named R.id constants instead of
                                                            // literal ids.
                                                            id = R.id.scroll_bottom_mask;
                                                            View rootView15 = ViewBindings.findChildViewById(rootView, R.id.scroll_bottom_mask);
                                                            if (rootView15 != null) {
                                                                id = R.id.scroll_top_mask;
                                                                View rootView16 = ViewBindings.findChildViewById(rootView, R.id.scroll_top_mask);
                                                                if (rootView16 != null) {
                                                                    id = R.id.scroll_view;
                                                                    // Cast to ObservableScrollView. A different view
                                                                    // class at scroll_view would throw
                                                                    // ClassCastException here rather than the
                                                                    // missing-view exception.
                                                                    ObservableScrollView rootView17 = (ObservableScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);
                                                                    if (rootView17 != null) {
                                                                        id = R.id.view2;
                                                                        View rootView18 = ViewBindings.findChildViewById(rootView, R.id.view2);
                                                                        if (rootView18 != null) {
                                                                            // Reached only when all seventeen lookups succeeded.
                                                                            // rootView2 to rootView14 are the icons, rootView15
                                                                            // and rootView16 are the bottom and top masks,
                                                                            // rootView17 is the scroll view and rootView18 is
                                                                            // view2.
                                                                            return new LayoutKchartDrawingSelectorBinding(rootView, rootView2, rootView3, rootView4, rootView5, rootView6, rootView7, rootView8, rootView9, rootView10, rootView11, rootView12, rootView13, rootView14, rootView15, rootView16, rootView17, rootView18);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null in the chain falls through to here. For example, if scroll_top_mask is absent,
        // id was last set to R.id.scroll_top_mask and the message contains its resource name;
        // scroll_view and view2 are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutKchartDrawingSelectorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        if (root != null) {
            // Attaches the inflated children to root so bind can find them there. The returned
            // binding's getRoot is root itself.
            inflater.inflate(R.layout.layout_kchart_drawing_selector, root);
            return bind(root);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
